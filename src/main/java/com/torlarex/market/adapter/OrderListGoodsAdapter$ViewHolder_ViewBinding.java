/*
 * Binds the views of one ordered-goods row into the fields of an OrderListGoodsAdapter.ViewHolder,
 * and clears those fields again on unbind. The constructor does every lookup at once, so a missing
 * or wrongly typed view fails while the row is being bound. The binding keeps the holder only
 * until unbind, which may run once.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.zhy.autolayout.AutoLinearLayout;

public class OrderListGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListGoodsAdapter.ViewHolder target;

  public OrderListGoodsAdapter$ViewHolder_ViewBinding(OrderListGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class, and the quoted field name appears in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.quantity_text_view, "field 'quantityTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
    target.giftNameTextView = Utils.findRequiredViewAsType(source, R.id.gift_name_text_view, "field 'giftNameTextView'", TextView.class);
    target.giftQuantityTextView = Utils.findRequiredViewAsType(source, R.id.gift_quantity_text_view, "field 'giftQuantityTextView'", TextView.class);
    target.giftView = Utils.findRequiredViewAsType(source, R.id.gift_view, "field 'giftView'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderListGoodsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding no longer holds the
    // holder.
    this.target = null;

    target.imageView = null;
    target.nameTextView = null;
    target.subtitleTextView = null;
    target.quantityTextView = null;
    target.priceTextView = null;
    target.giftNameTextView = null;
    target.giftQuantityTextView = null;
    target.giftView = null;
  }
}
