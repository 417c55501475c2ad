// Stand-in for SmartRefreshLayout 1.0.x (pull to refresh / load more), written for this project.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Hosts one content view full size. Pulling down past the header height (or autoRefresh) starts a
 * refresh, pulling up at the end starts a load-more; finishRefresh/finishLoadmore end them.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ClassicsHeader header;
    private final TextView footer;
    private final int touchSlop;
    private final int headerHeight;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean loading;
    private boolean enableLoadmore = true;
    private boolean loadmoreFinished;
    private boolean dragging;
    private float downY;
    private int offset;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = new ClassicsHeader(context);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        // The footer text never changes here, while SmartRefreshLayout's ClassicsFooter switches
        // its text for the pull-up, release, loading and finished states.
        footer.setText("正在加载...");
        addView(header);
        addView(footer);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(w, h);
        int hs = MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY);
        header.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), hs);
        footer.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), hs);
        View content = content();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(Math.max(0, w - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, h - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        int h = b - t;
        header.layout(0, -headerHeight, w, 0);
        footer.layout(0, h, w, h + headerHeight);
        View content = content();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        }
    }

    /**
     * Every child, content included, jumps straight to the new translation, while
     * SmartRefreshLayout animates the header and content back into place.
     */
    private void moveTo(int y) {
        offset = y;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(y);
        }
    }

    private boolean canLoadmore() {
        return enableLoadmore && !loadmoreFinished && listener instanceof OnRefreshLoadmoreListener;
    }

    /** Starts a drag once the finger moved past the slop where the content cannot scroll further. */
    private boolean shouldDrag(float dy) {
        if (refreshing || loading) {
            return false;
        }
        View content = content();
        if (dy > touchSlop) {
            return content == null || !content.canScrollVertically(-1);
        }
        return dy < -touchSlop && canLoadmore() && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = shouldDrag(ev.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging) {
                    dragging = shouldDrag(dy);
                }
                if (dragging) {
                    int y = (int) (dy / 2);
                    y = y > 0 ? Math.min(y, 2 * headerHeight) : Math.max(y, -2 * headerHeight);
                    header.setText(y >= headerHeight ? ClassicsHeader.REFRESH_HEADER_RELEASE : ClassicsHeader.REFRESH_HEADER_PULLDOWN);
                    moveTo(y);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= headerHeight) {
                        startRefresh();
                    } else if (offset <= -headerHeight && canLoadmore()) {
                        startLoadmore();
                    } else {
                        moveTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        refreshing = true;
        header.setText(ClassicsHeader.REFRESH_HEADER_REFRESHING);
        moveTo(headerHeight);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        loading = true;
        moveTo(-headerHeight);
        ((OnRefreshLoadmoreListener) listener).onLoadmore(this);
    }

    /** Starts a refresh on the next main-loop turn, so a listener set right after this call still gets it. */
    public void autoRefresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!refreshing && !loading) {
                    startRefresh();
                }
            }
        });
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    /** Ends the refresh; the header shows the finish or failure text briefly before it closes. */
    public void finishRefresh(boolean success) {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        header.setText(success ? ClassicsHeader.REFRESH_HEADER_FINISH : ClassicsHeader.REFRESH_HEADER_FAILED);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!refreshing && !loading && !dragging) {
                    moveTo(0);
                }
            }
        }, success ? 200 : 800);
    }

    public void finishLoadmore() {
        if (loading) {
            loading = false;
            // The footer closes at once and shows no finished text, while SmartRefreshLayout first
            // shows the footer's finished state.
            moveTo(0);
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }
}
