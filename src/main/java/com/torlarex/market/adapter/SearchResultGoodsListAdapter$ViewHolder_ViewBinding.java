/*
 * Binds the views of one search-result row, including the minus and add image buttons and the
 * quantity text, into a SearchResultGoodsListAdapter.ViewHolder. The constructor looks up each
 * required view by id in source and casts it to the field's type, so a bad layout fails at bind
 * time. unbind nulls every field and can run only once.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;

public class SearchResultGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultGoodsListAdapter.ViewHolder target;

  public SearchResultGoodsListAdapter$ViewHolder_ViewBinding(SearchResultGoodsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
    // The minus and add controls are looked up as ImageView, so their layout views must be
    // ImageViews or one of their subclasses.
    target.minusButton = Utils.findRequiredViewAsType(source, R.id.minus_button, "field 'minusButton'", ImageView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.quantity_text_view, "field 'quantityTextView'", TextView.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'addButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchResultGoodsListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.imageView = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.priceTextView = null;
    target.minusButton = null;
    target.quantityTextView = null;
    target.addButton = null;
  }
}
