/*
 * Looks up the seven widgets of a goods row by id in the inflated view and assigns them to a
 * SortGoodsListAdapter.ViewHolder, checking each view's type. unbind nulls the same fields so the
 * holder stops referencing the row. ButterKnife's required lookups fail with an exception naming
 * the field if an id is absent from the layout, so the layout must contain every one of these ids.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;

public class SortGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortGoodsListAdapter.ViewHolder target;

  public SortGoodsListAdapter$ViewHolder_ViewBinding(SortGoodsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
    // The minus and add buttons are ImageViews, not Buttons, and must be declared that way in the
    // layout for the type check to pass.
    target.minusButton = Utils.findRequiredViewAsType(source, R.id.minus_button, "field 'minusButton'", ImageView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.quantity_text_view, "field 'quantityTextView'", TextView.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'addButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    SortGoodsListAdapter.ViewHolder target = this.target;
    // Clearing twice throws because target is nulled by the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.priceTextView = null;
    target.minusButton = null;
    target.quantityTextView = null;
    target.addButton = null;
  }
}
