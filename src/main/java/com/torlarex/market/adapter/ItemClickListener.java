/*
 * Click handler for one search-result row, passing that row's view, POI item and position to the
 * adapter's ClickListener.
 * Built with an OrderListAdapter and an order instead, it reports that order and position to the
 * order list's ClickListener.
 */
package com.torlarex.market.adapter;

import android.view.View;

import com.torlarex.market.net.bean.OrderBean;

  class ItemClickListener implements View.OnClickListener {
    final AMapSearchResulltListAdapter adapter;final int position;
    /**
     * Captures the order and row position at bind time. A tap anywhere on the row reports them to
     * itemClicked.
     */
    final OrderListAdapter orderAdapter;
    final OrderBean order;

    @Override
    public void onClick(View view) {
        if (orderAdapter != null) {
            orderAdapter.mClickListener.itemClicked(view,order,position);
            return;
        }
        // The item is read from the adapter's list when the click happens, at the position fixed
        // when the row was built.
        adapter.mClickListener.itemClicked(view,adapter.mdatas.get(position),position);
    }
    ItemClickListener(AMapSearchResulltListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
        this.orderAdapter = null;
        this.order = null;
    }

    ItemClickListener(OrderListAdapter adapter, OrderBean order, int position) {
        this.adapter = null;
        this.orderAdapter = adapter;
        this.order = order;
        this.position = position;
    }
}
