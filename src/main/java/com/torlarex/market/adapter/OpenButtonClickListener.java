/*
 * Expands one goods row's comment area on tap and records that in the adapter's isOpenList, which
 * getView reads to keep the row expanded when it is rebuilt.
 */
package com.torlarex.market.adapter;

import android.view.View;

class OpenButtonClickListener implements View.OnClickListener {

    final OrderCommentAdapter adapter;

    final OrderCommentAdapter.GoodsViewHolder viewHolder;

    final int position;

    OpenButtonClickListener(OrderCommentAdapter adapter, OrderCommentAdapter.GoodsViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        viewHolder.openButton.setVisibility(View.GONE);
        viewHolder.commentView.setVisibility(View.VISIBLE);
        adapter.isOpenList.set(position, true);
    }
}
