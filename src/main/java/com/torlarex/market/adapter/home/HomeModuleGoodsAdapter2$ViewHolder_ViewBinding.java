/*
 * Looks up the image view and the two text views of a HomeModuleGoodsAdapter2.ViewHolder by id
 * through ButterKnife's Utils, stores them in its fields, and nulls them again in unbind.
 */
package com.torlarex.market.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;

public class HomeModuleGoodsAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private HomeModuleGoodsAdapter2.ViewHolder target;

  public HomeModuleGoodsAdapter2$ViewHolder_ViewBinding(HomeModuleGoodsAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing from
    // source or the view has another class.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeModuleGoodsAdapter2.ViewHolder target = this.target;
    // Setting target to null on the first call makes any later unbind throw instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.nameTextView = null;
    target.priceTextView = null;
  }
}
