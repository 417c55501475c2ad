package com.valnenex.yooyoodayztwo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubHttpServer;

/** Test helper: starts the app from its launcher intent and drives the screen the way a person does. */
public final class Screen {
    private Screen() {
    }

    /**
     * Points the app's HTTP constants at the local stub server, then starts the launcher activity.
     * The local broadcast manager is a process singleton: screens of earlier tests are dropped from it.
     */
    public static Activity launch() {
        try {
            java.lang.reflect.Field f = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        http = StubHttpServer.start().baseUrl();
        StubHttpServer.pointAppAt(http);
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        return start(intent);
    }

    /** The address of the HTTP stand-in the app talks to. */
    public static String http;

    private static final java.util.Map<Activity, ActivityController<Activity>> CONTROLLERS = new java.util.WeakHashMap<>();

    public static Activity start(Intent intent) {
        ActivityController<Activity> c = Robolectric.buildActivity(activityClass(intent), intent);
        Activity a = c.setup().get();
        CONTROLLERS.put(a, c);
        idle(300);
        return a;
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (and the time it skips) so cloud callbacks and delayed posts arrive. */
    public static void idle(long millis) {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(Math.min(50, Math.max(1, millis / 20)));
            } catch (InterruptedException ignored) {
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 20));
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The activity that the given one started last (null if none), started in turn; the given one
     * then stops, and is destroyed if it finished, as the system does.
     */
    public static Activity next(Activity from) {
        Intent i = Shadows.shadowOf(from).getNextStartedActivity();
        if (i == null) return null;
        Activity a = start(i);
        ActivityController<Activity> c = CONTROLLERS.get(from);
        if (c != null) {
            c.pause().stop();
            if (from.isFinishing()) c.destroy();
        }
        return a;
    }

    public static View find(Activity a, String idName) {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = a.getWindow().getDecorView().findViewById(id);
        if (v == null) throw new AssertionError("no view " + idName + " on " + a.getClass().getSimpleName());
        return v;
    }

    /** The row of a RecyclerView whose texts contain the given one, scrolled into view. */
    public static View row(Activity a, String listId, String text) {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) find(a, listId);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            androidx.recyclerview.widget.RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && findText(h.itemView, text, false) != null) return h.itemView;
        }
        throw new AssertionError("no row with " + text + " in " + listId);
    }

    public static String text(View v) {
        StringBuilder sb = new StringBuilder();
        dump(v, 0, sb);
        return sb.toString();
    }

    public static void click(View v, String idName) {
        v.findViewById(v.getResources().getIdentifier(idName, "id", v.getContext().getPackageName())).performClick();
        idle(1500);
    }

    public static void type(Activity a, String idName, String text) {
        ((EditText) find(a, idName)).setText(text);
    }

    public static void click(Activity a, String idName) {
        find(a, idName).performClick();
        idle(1500);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the button with the given text in the dialog shown last. */
    public static void clickInDialog(String text) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        if (d == null) throw new AssertionError("no dialog");
        View b = findText(d.getWindow().getDecorView(), text, true);
        if (b == null) throw new AssertionError("no " + text + " in the dialog");
        b.performClick();
        idle(3000);
    }

    /** The texts the dialog shown last (still open) shows, or "" without one. */
    public static String dialogText() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return "";
        StringBuilder sb = new StringBuilder();
        dump(d.getWindow().getDecorView(), 0, sb);
        return sb.toString();
    }

    private static View findText(View v, String text, boolean exact) {
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString();
            if (exact ? t.equals(text) : t.contains(text)) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text, exact);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The texts the screen shows, one per line, indented by depth; hidden views are left out. */
    public static String text(Activity a) {
        StringBuilder sb = new StringBuilder();
        dump(a.getWindow().getDecorView(), 0, sb);
        return sb.toString();
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            for (int i = 0; i < depth; i++) sb.append(' ');
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
