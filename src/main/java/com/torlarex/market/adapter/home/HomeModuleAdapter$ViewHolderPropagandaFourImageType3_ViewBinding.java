/*
 * Fills the four NiceImageView fields of a ViewHolderPropagandaFourImageType3 by id from the given
 * root view. It clears them when unbind is called.
 */
package com.torlarex.market.adapter.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.shehuan.niv.NiceImageView;

public class HomeModuleAdapter$ViewHolderPropagandaFourImageType3_ViewBinding implements Unbinder {
  private HomeModuleAdapter.ViewHolderPropagandaFourImageType3 target;

  public HomeModuleAdapter$ViewHolderPropagandaFourImageType3_ViewBinding(HomeModuleAdapter.ViewHolderPropagandaFourImageType3 target,
      View source) {
    this.target = target;

    // The quoted field description only feeds the error message raised when image_view_1 is
    // missing or of the wrong type.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.image_view_1, "field 'imageView1'", NiceImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.image_view_2, "field 'imageView2'", NiceImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.image_view_3, "field 'imageView3'", NiceImageView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.image_view_4, "field 'imageView4'", NiceImageView.class);
  }

  @Override
  public void unbind() {
    HomeModuleAdapter.ViewHolderPropagandaFourImageType3 target = this.target;
    // Unbinding is one-shot: the first call clears target, and any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;
  }
}
