package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (no registry serves that library): a layout around one list
 * that calls onRefresh when the list is pulled down while at its top, and onLoadMore when it is
 * pulled up while at its end, by more than a threshold. The list follows the finger by half the
 * drag and springs back on release. Only the calls the app makes: setEnableRefresh,
 * setEnableLoadMore, setOnRefreshLoadMoreListener, finishRefresh, finishLoadMoreWithNoMoreData.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    private final float pullThreshold;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private OnRefreshLoadMoreListener listener;

    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;

    private float downY;
    // 1 while pulling down, -1 while pulling up, 0 when not pulling
    private int pullDirection;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullThreshold = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                pullDirection = pullDirectionFor(ev.getY() - downY);
                break;
        }
        return pullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing under the finger took the touch: follow it from here.
                downY = ev.getY();
                pullDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pullDirection == 0) {
                    pullDirection = pullDirectionFor(dy);
                }
                if (content != null && pullDirection != 0) {
                    content.setTranslationY(pullDirection > 0 ? Math.max(0, dy) / 2 : Math.min(0, dy) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    release(dy);
                }
                pullDirection = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * A drag past the touch slop starts a pull only where the list can't scroll further that way
     * and the matching action may run now.
     */
    private int pullDirectionFor(float dy) {
        View content = getContent();
        if (dy > touchSlop && canRefresh() && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -touchSlop && canLoadMore() && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    private void release(float dy) {
        if (pullDirection > 0 && dy >= pullThreshold && canRefresh()) {
            refreshing = true;
            // A refresh reloads the list, so loading more may find data again.
            noMoreData = false;
            listener.onRefresh(this);
        } else if (pullDirection < 0 && -dy >= pullThreshold && canLoadMore()) {
            loading = true;
            listener.onLoadMore(this);
        }
    }

    private boolean canRefresh() {
        return enableRefresh && listener != null && !refreshing && !loading;
    }

    private boolean canLoadMore() {
        return enableLoadMore && listener != null && !refreshing && !loading && !noMoreData;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
