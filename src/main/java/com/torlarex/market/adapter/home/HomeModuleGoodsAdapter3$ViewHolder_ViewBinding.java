/*
 * Wires the row views of a HomeModuleGoodsAdapter3.ViewHolder to the widgets in an inflated layout
 * and later releases them. The constructor fills all six holder fields from the source view, and
 * unbind clears them and may succeed only once per binding.
 */
package com.torlarex.market.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;

public class HomeModuleGoodsAdapter3$ViewHolder_ViewBinding implements Unbinder {
  private HomeModuleGoodsAdapter3.ViewHolder target;

  public HomeModuleGoodsAdapter3$ViewHolder_ViewBinding(HomeModuleGoodsAdapter3.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain all six ids.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
    target.minusButton = Utils.findRequiredViewAsType(source, R.id.minus_button, "field 'minusButton'", ImageView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.quantity_text_view, "field 'quantityTextView'", TextView.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'addButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeModuleGoodsAdapter3.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call fail here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.nameTextView = null;
    target.priceTextView = null;
    target.minusButton = null;
    target.quantityTextView = null;
    target.addButton = null;
  }
}
