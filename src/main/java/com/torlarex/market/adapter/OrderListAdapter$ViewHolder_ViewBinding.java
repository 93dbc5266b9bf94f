/*
 * Connects an OrderListAdapter.ViewHolder's fields to the views inside one inflated order row and
 * later releases them. The constructor resolves each view by resource id in the given row, and
 * unbind drops the references so the holder no longer keeps the row's views alive.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.view.InListView;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, and that null is how a second unbind call is
   * detected.
   */
  private OrderListAdapter.ViewHolder target;

  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source row for the id and casts the result to the given class.
    // Butter Knife's findRequiredViewAsType throws an IllegalStateException naming the quoted
    // field if the id is missing from the layout or the view has another type.
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status_text_view, "field 'statusTextView'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", ImageView.class);
    target.goodsListView = Utils.findRequiredViewAsType(source, R.id.goods_list_view, "field 'goodsListView'", InListView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.quantity_text_view, "field 'quantityTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", Button.class);
    target.maybeTimeTextView = Utils.findRequiredViewAsType(source, R.id.maybe_time_text_view, "field 'maybeTimeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    // Unbinding twice is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the row's views be collected even if the holder object itself
    // stays referenced.
    target.timeTextView = null;
    target.statusTextView = null;
    target.deleteBtn = null;
    target.goodsListView = null;
    target.quantityTextView = null;
    target.priceTextView = null;
    target.nextButton = null;
    target.maybeTimeTextView = null;
  }
}
