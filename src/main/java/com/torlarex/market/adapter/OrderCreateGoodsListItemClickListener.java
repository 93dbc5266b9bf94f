/*
 * Click handler for a goods row that holds the adapter, the goods bound to the row and its
 * position, and passes the goods and position to the adapter's ClickListener when the row is
 * clicked.
 */
package com.torlarex.market.adapter;

import android.view.View;

import com.torlarex.market.net.bean.GoodsES;

class OrderCreateGoodsListItemClickListener implements View.OnClickListener {
    final int position;

    @Override
    public void onClick(View view) {
        adapter.mClickListener.itemClicked(view, goods, position);
    }

    final OrderCreateGoodsListAdapter adapter;
    final GoodsES goods;

    OrderCreateGoodsListItemClickListener(OrderCreateGoodsListAdapter adapter, GoodsES goods, int position) {
        this.adapter = adapter;
        this.goods = goods;
        this.position = position;

    }
}
