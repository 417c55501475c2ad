package com.valnenex.yooyoodayztwo;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs the app from its launcher intent and prints what the screen
 * shows. -Dsteps="type:login_name=13800000001;click:login_button" drives it (ids by name); after
 * each click the screen that is shown then, or a newly started one, is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Activity a = Screen.launch();
        print(a);
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (step.isEmpty()) continue;
            String[] kv = step.split(":", 2);
            if (kv[0].equals("type")) {
                String[] idText = kv[1].split("=", 2);
                Screen.type(a, idText[0], idText[1]);
            } else if (kv[0].equals("click")) {
                Screen.click(a, kv[1]);
                Activity n = Screen.next(a);
                if (n != null) a = n;
                print(a);
            }
        }
    }

    private static void print(Activity a) {
        System.out.println("=== " + a.getClass().getName());
        System.out.println(Screen.text(a));
    }
}
