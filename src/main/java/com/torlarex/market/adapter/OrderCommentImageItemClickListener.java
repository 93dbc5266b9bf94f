/*
 * Forwards a cell click to the adapter's ClickListener, looking the item up at click time, so the
 * add cell reports null and the adapter's current list is passed along.
 */
package com.torlarex.market.adapter;

import android.view.View;

class OrderCommentImageItemClickListener implements View.OnClickListener {
    final int position;

    @Override
    public void onClick(View view) {
        adapter.mClickListener.itemClicked(view, adapter.getItem(position), position, adapter.parentIndex, adapter.mdatas);
    }

    final OrderCommentImageAdapter adapter;

    OrderCommentImageItemClickListener(OrderCommentImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;

    }
}
