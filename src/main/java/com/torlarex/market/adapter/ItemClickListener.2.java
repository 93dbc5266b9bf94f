package com.torlarex.market.adapter;

import android.view.View;

import com.torlarex.market.net.bean.OrderBean;

// 防重复点击由 ClickAspect 在编译时织入 onClick
class ItemClickListener implements View.OnClickListener{
    /**
     * Captures the order and row position at bind time. A tap anywhere on the row reports them to
     * itemClicked.
     */
    final OrderListAdapter adapter;
    final OrderBean order;
    final int position;

    ItemClickListener(OrderListAdapter adapter, OrderBean order, int position) {
        this.adapter = adapter;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.mClickListener.itemClicked(v,order,position);
    }
}
