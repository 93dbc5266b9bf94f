// Stand-in for the unserved SmartRefreshLayout 1.1.x: a SwipeRefreshLayout (for its spinner)
// around one scrolling child. A drag of 48dp or more that ends with the child at its top starts a
// refresh; one upwards that ends with the child at its bottom starts a load-more. Each calls the
// app's listener once and runs until finishRefresh / finishLoadMore, which do nothing when idle.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // Named in full: SwipeRefreshLayout's own OnRefreshListener hides the import in here.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The spinner's own pull gesture ends here too; startRefresh runs once per refresh.
        super.setOnRefreshListener(this::startRefresh);
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        // Load-more comes on with its listener unless the app switched it by hand.
        if (!manualLoadMore) {
            enableLoadMore = listener != null;
        }
    }

    // The enabled state of the SwipeRefreshLayout is the refresh switch.
    public void setEnableRefresh(boolean enable) {
        setEnabled(enable);
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
        manualLoadMore = true;
    }

    // Bounce-only scrolling has no counterpart here; pull-to-refresh stays on, as MineFragment expects.
    public void setEnablePureScrollMode(boolean enable) {
    }

    public void finishRefresh(boolean success) {
        refreshing = false;
        setRefreshing(false);
    }

    public void finishLoadMore(boolean success) {
        loading = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            float min = 48 * getResources().getDisplayMetrics().density;
            // The SwipeRefreshLayout adds its spinner first, so the content is the last child.
            View content = getChildAt(getChildCount() - 1);
            if (dy >= min && isEnabled() && !content.canScrollVertically(-1)) {
                startRefresh();
            } else if (-dy >= min && enableLoadMore && loadMoreListener != null && !content.canScrollVertically(1)) {
                loading = true;
                loadMoreListener.onLoadMore(this);
            }
        }
        return handled;
    }

    private void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            // Nothing else would end it, so it closes by itself after three seconds.
            postDelayed(() -> finishRefresh(true), 3000);
        }
    }
}
