// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout (com.scwang.smartrefresh.layout), not served by
// any registry here: a FrameLayout around the list. Dragging down while the list is at its top refreshes;
// dragging up while it is at its end loads more, until finishLoadMore(.., .., true) says there is no more
// data (a refresh or setNoMoreData(false) clears that). No new refresh or load starts while one runs. No animations.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Refreshing, loading and noMoreData are three plain flags here, and no header or footer view is
 * shown; the library draws both and moves through its own RefreshState values.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int NONE = 0, PULL_DOWN = 1, PULL_UP = 2;
    private static final float TRIGGER_DP = 48;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final float trigger;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;

    private float downY;
    private float dragY;
    private int mode = NONE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = Math.max(touchSlop + 1, TRIGGER_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) return false;
        refreshing = true;
        noMoreData = false;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    // With no refresh listener the flag is dropped at once; the library instead
                    // ends such a refresh by itself after a delay.
                    refreshing = false;
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The flag clears at once; the library ends the refresh only after the header's finishing
        // animation.
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (noMoreData) SmartRefreshLayout.this.noMoreData = true;
            }
        };
        if (delayed > 0) {
            main.postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    /**
     * Watches every touch before the children do (so a child's requestDisallowInterceptTouchEvent cannot hide
     * the gesture): once a drag passes the touch slop in a direction the list cannot scroll, the children get
     * a cancel and the drag is ours until the finger lifts.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode != NONE) {
                    track(ev);
                    return true;
                }
                if (track(ev) != NONE) {
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_UP:
                if (mode != NONE) {
                    track(ev);
                    release();
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return super.dispatchTouchEvent(ev);
            default:
                return mode != NONE || super.dispatchTouchEvent(ev);
        }
    }

    private void startGesture(MotionEvent ev) {
        downY = ev.getY();
        dragY = 0;
        mode = NONE;
    }

    /** Follows the drag; picks a direction once it passes the touch slop where the list cannot scroll further. */
    private int track(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (mode == NONE) {
            if (dy > touchSlop && canPullDown()) {
                mode = PULL_DOWN;
            } else if (dy < -touchSlop && canPullUp()) {
                mode = PULL_UP;
            }
        }
        if (mode == PULL_DOWN) dragY = Math.max(dragY, dy);
        if (mode == PULL_UP) dragY = Math.min(dragY, dy);
        return mode;
    }

    private void release() {
        int released = mode;
        float drag = dragY;
        mode = NONE;
        dragY = 0;
        if (released == PULL_DOWN && drag >= trigger && canPullDown()) {
            refreshing = true;
            noMoreData = false;
            // onRefresh runs inside the touch event, right on release; the library calls it once
            // the header has opened.
            refreshListener.onRefresh(this);
        } else if (released == PULL_UP && -drag >= trigger && canPullUp()) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    private boolean canPullDown() {
        return refreshListener != null && !refreshing && !loading && !canContentScroll(-1);
    }

    private boolean canPullUp() {
        return loadMoreListener != null && !refreshing && !loading && !noMoreData && !canContentScroll(1);
    }

    private boolean canContentScroll(int direction) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return content != null && content.canScrollVertically(direction);
    }
}
