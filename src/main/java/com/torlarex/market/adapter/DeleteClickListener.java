/*
 * Click handler for an order row's delete icon; it forwards the clicked view, the order and the
 * row position fixed at construction to the adapter's listener.
 */
package com.torlarex.market.adapter;

import android.view.View;

import com.torlarex.market.net.bean.OrderBean;

class DeleteClickListener implements View.OnClickListener{

    final OrderListAdapter adapter;
    final OrderBean order;
    final int position;

    DeleteClickListener(OrderListAdapter adapter, OrderBean order, int position) {
        this.adapter = adapter;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.mClickListener.deleteButtonClicked(v,order,position);
    }
}
