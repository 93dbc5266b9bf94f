/*
 * Looks up the three views of a HomeModuleGoodsAdapter1.ViewHolder by id through ButterKnife's
 * Utils, stores them in its fields, and nulls them again in unbind.
 */
package com.torlarex.market.adapter.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.shehuan.niv.NiceImageView;

public class HomeModuleGoodsAdapter1$ViewHolder_ViewBinding implements Unbinder {
  private HomeModuleGoodsAdapter1.ViewHolder target;

  public HomeModuleGoodsAdapter1$ViewHolder_ViewBinding(HomeModuleGoodsAdapter1.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is absent from
    // source or the view is not of the given class.
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", NiceImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeModuleGoodsAdapter1.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImg = null;
    target.nameTextView = null;
    target.priceTextView = null;
  }
}
