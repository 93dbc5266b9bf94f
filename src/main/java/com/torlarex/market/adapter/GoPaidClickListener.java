/*
 * Click handler for the "go pay" button on unpaid orders; it forwards the view, order and the row
 * position fixed at construction to the adapter's listener.
 */
package com.torlarex.market.adapter;

import android.view.View;

import com.torlarex.market.net.bean.OrderBean;

class GoPaidClickListener implements View.OnClickListener{
    final OrderListAdapter adapter;
    final OrderBean order;
    final int position;

    GoPaidClickListener(OrderListAdapter adapter, OrderBean order, int position) {
        this.adapter = adapter;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.mClickListener.goPaidButtonClicked(v,order,position);
    }

}
