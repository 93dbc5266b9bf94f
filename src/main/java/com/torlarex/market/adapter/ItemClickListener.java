/*
 * Click handler for one search-result row, passing that row's view, POI item and position to the
 * adapter's ClickListener.
 */
package com.torlarex.market.adapter;

import android.view.View;

// 防重复点击由 ClickAspect 织入 onClick
  class ItemClickListener implements View.OnClickListener {
    final AMapSearchResulltListAdapter adapter;final int position;
    @Override
    public void onClick(View view) {
        // The item is read from the adapter's list when the click happens, at the position fixed
        // when the row was built.
        adapter.mClickListener.itemClicked(view,adapter.mdatas.get(position),position);
    }
    ItemClickListener(AMapSearchResulltListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
}
