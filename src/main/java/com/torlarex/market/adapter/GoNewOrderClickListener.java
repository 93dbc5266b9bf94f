/*
 * Click handler for the "order again" button on completed orders; it forwards the view, order and
 * the row position fixed at construction to the adapter's listener.
 */
package com.torlarex.market.adapter;

import android.view.View;

import com.torlarex.market.net.bean.OrderBean;

class GoNewOrderClickListener implements View.OnClickListener{

    final OrderListAdapter adapter;
    final OrderBean order;
    final int position;

    GoNewOrderClickListener(OrderListAdapter adapter, OrderBean order, int position) {
        this.adapter = adapter;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.mClickListener.goNewOrderButtonClicked(v,order,position);
    }
}
