/*
 * Butter Knife binding for a goods-row holder: the constructor fills nine view fields from the
 * source view, including the gift image, name, quantity and the gift_view container, and unbind
 * clears them. Each lookup is required and throws if its id is missing, naming the field in the
 * message.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.zhy.autolayout.AutoLinearLayout;

public class OrderCreateGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderCreateGoodsListAdapter.ViewHolder target;

  public OrderCreateGoodsListAdapter$ViewHolder_ViewBinding(
      OrderCreateGoodsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups run in declaration order, so the first id missing from the inflated layout stops
    // binding and leaves the later fields null.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.quantity_text_view, "field 'quantityTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
    target.giftImageView = Utils.findRequiredViewAsType(source, R.id.gift_image_view, "field 'giftImageView'", ImageView.class);
    target.giftNameTextView = Utils.findRequiredViewAsType(source, R.id.gift_name_text_view, "field 'giftNameTextView'", TextView.class);
    target.giftQuantityTextView = Utils.findRequiredViewAsType(source, R.id.gift_quantity_text_view, "field 'giftQuantityTextView'", TextView.class);
    // gift_view must be an AutoLinearLayout, or the type check in findRequiredViewAsType throws.
    target.giftView = Utils.findRequiredViewAsType(source, R.id.gift_view, "field 'giftView'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderCreateGoodsListAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a second unbind throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.imageView = null;
    target.nameTextView = null;
    target.subtitleTextView = null;
    target.quantityTextView = null;
    target.priceTextView = null;
    target.giftImageView = null;
    target.giftNameTextView = null;
    target.giftQuantityTextView = null;
    target.giftView = null;
  }
}
