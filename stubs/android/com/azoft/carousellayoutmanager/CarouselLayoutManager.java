// Stand-in for the unserved CarouselLayoutManager (com.azoft): a horizontal carousel. The item
// nearest the middle is the centre item; up to maxVisibleItems items on each side overlap it, the
// nearer drawn over the farther, and the post-layout listener is given each item's distance from
// the centre. The items loop (the app builds only the circular carousel); layout positions are
// adapter positions.
package com.azoft.carousellayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public interface PostLayoutListener {
        void transformChild(View child, float itemPositionToCenterDiff);
    }

    public interface OnCenterItemSelectionListener {
        void onCenterItemChanged(int adapterPosition);
    }

    private final List<OnCenterItemSelectionListener> selectionListeners = new ArrayList<>();
    private PostLayoutListener postLayoutListener;
    private int maxVisibleItems = 2;
    // Pixels scrolled per item, and pixels scrolled from item 0.
    private int step;
    private int scroll;
    private int centerItem = RecyclerView.NO_POSITION;

    // Only the horizontal circular carousel is used, so neither argument is read.
    public CarouselLayoutManager(int orientation, boolean circleLayout) {
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        selectionListeners.add(listener);
    }

    public int getCenterItemPosition() {
        int count = getItemCount();
        if (count == 0 || step == 0) {
            return RecyclerView.NO_POSITION;
        }
        return Math.floorMod(Math.round(scroll / (float) step), count);
    }

    // Pixels to scroll so that the nearest item sits exactly in the middle.
    int getOffsetToCenter() {
        return step == 0 ? 0 : Math.round(scroll / (float) step) * step - scroll;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        // Always true in this stub, whereas the library's manager scrolls horizontally only when
        // built with horizontal orientation, and vertically otherwise.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (step == 0) {
            return 0;
        }
        scroll += dx;
        fill(recycler);
        return dx;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int count = getItemCount();
        if (step == 0 || count == 0) {
            return;
        }
        int diff = Math.floorMod(position - getCenterItemPosition() + count / 2, count) - count / 2;
        recyclerView.smoothScrollBy(diff * step + getOffsetToCenter(), 0);
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count > 0) {
            if (step == 0) {
                View first = recycler.getViewForPosition(0);
                addView(first);
                measureChildWithMargins(first, 0, 0);
                step = Math.max(1, getDecoratedMeasuredWidth(first) * 3 / 5);
                detachAndScrapView(first, recycler);
            }
            float current = scroll / (float) step;
            int center = Math.round(current);
            int before = Math.min(maxVisibleItems, (count - 1) / 2);
            int after = Math.min(maxVisibleItems, count / 2);
            for (int k = Math.max(before, after); k >= 0; k--) {
                if (k <= before) {
                    place(recycler, center - k, current);
                }
                if (k != 0 && k <= after) {
                    place(recycler, center + k, current);
                }
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        int newCenter = getCenterItemPosition();
        if (newCenter != centerItem) {
            centerItem = newCenter;
            for (OnCenterItemSelectionListener listener : selectionListeners) {
                listener.onCenterItemChanged(newCenter);
            }
        }
    }

    private void place(RecyclerView.Recycler recycler, int index, float current) {
        View child = recycler.getViewForPosition(Math.floorMod(index, getItemCount()));
        addView(child);
        measureChildWithMargins(child, 0, 0);
        int width = getDecoratedMeasuredWidth(child);
        int height = getDecoratedMeasuredHeight(child);
        float diff = index - current;
        int left = (getWidth() - width) / 2 + Math.round(diff * step);
        int top = (getHeight() - height) / 2;
        layoutDecorated(child, left, top, left + width, top + height);
        if (postLayoutListener != null) {
            postLayoutListener.transformChild(child, diff);
        }
    }
}
