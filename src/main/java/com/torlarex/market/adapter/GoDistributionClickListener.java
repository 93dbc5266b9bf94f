/*
 * Click handler for the "remind to ship" button on awaiting-shipment orders; it forwards the view,
 * order and the position fixed at construction to the adapter's listener.
 */
package com.torlarex.market.adapter;

import android.view.View;

import com.torlarex.market.net.bean.OrderBean;

class GoDistributionClickListener implements View.OnClickListener{
    final OrderListAdapter adapter;
    final OrderBean order;
    final int position;

    GoDistributionClickListener(OrderListAdapter adapter, OrderBean order, int position) {
        this.adapter = adapter;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.mClickListener.goDistributionButtonClicked(v,order,position);
    }
}
