/*
 * Binds the holder's seven fields, the image, the name, subtitle, price and quantity texts and the
 * minus and add buttons, to their views by id inside an item view, and nulls them all again on
 * unbind.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;

public class GoodsDetailRecommendGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailRecommendGridAdapter.ViewHolder target;

  public GoodsDetailRecommendGridAdapter$ViewHolder_ViewBinding(
      GoodsDetailRecommendGridAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if that id is absent, so the
    // item layout must contain all seven ids.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
    target.minusButton = Utils.findRequiredViewAsType(source, R.id.minus_button, "field 'minusButton'", ImageView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.quantity_text_view, "field 'quantityTextView'", TextView.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'addButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailRecommendGridAdapter.ViewHolder target = this.target;
    // Throws on a second unbind; target is cleared before the fields, so the binding keeps no
    // reference to the holder afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.nameTextView = null;
    target.subtitleTextView = null;
    target.priceTextView = null;
    target.minusButton = null;
    target.quantityTextView = null;
    target.addButton = null;
  }
}
