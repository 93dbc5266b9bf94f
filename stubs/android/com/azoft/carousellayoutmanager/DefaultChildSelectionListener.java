// Stand-in for the unserved CarouselLayoutManager (com.azoft): takes over the taps on the
// carousel's items. A tap on the centre item goes to the listener; a tap on another item scrolls
// it to the centre.
package com.azoft.carousellayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DefaultChildSelectionListener implements RecyclerView.OnChildAttachStateChangeListener {
    public interface OnCenterItemClickListener {
        void onCenterItemClicked(RecyclerView recyclerView, CarouselLayoutManager carouselLayoutManager, View v);
    }

    private final OnCenterItemClickListener listener;
    private final RecyclerView recyclerView;
    private final CarouselLayoutManager layoutManager;

    private DefaultChildSelectionListener(OnCenterItemClickListener listener, RecyclerView recyclerView,
                                          CarouselLayoutManager layoutManager) {
        this.listener = listener;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
    }

    public static DefaultChildSelectionListener initCenterItemListener(OnCenterItemClickListener listener,
            RecyclerView recyclerView, CarouselLayoutManager layoutManager) {
        DefaultChildSelectionListener taps = new DefaultChildSelectionListener(listener, recyclerView, layoutManager);
        recyclerView.addOnChildAttachStateChangeListener(taps);
        return taps;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        view.setOnClickListener(v -> {
            int position = recyclerView.getChildLayoutPosition(v);
            if (position == layoutManager.getCenterItemPosition()) {
                listener.onCenterItemClicked(recyclerView, layoutManager, v);
            } else {
                recyclerView.smoothScrollToPosition(position);
            }
        });
    }

    /**
     * Empty in this stub, so a detached item keeps its click listener. The library's listener
     * clears it with setOnClickListener(null) on detach. Either way, attach sets it again.
     */
    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }
}
