/*
 * Binds the five NiceImageView slots of a ViewHolderPropagandaFiveImageType1 to image_view_1
 * through image_view_5 of its layout. unbind nulls all five, so the holder stops referencing the
 * views.
 */
package com.torlarex.market.adapter.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.shehuan.niv.NiceImageView;

public class HomeModuleAdapter$ViewHolderPropagandaFiveImageType1_ViewBinding implements Unbinder {
  private HomeModuleAdapter.ViewHolderPropagandaFiveImageType1 target;

  public HomeModuleAdapter$ViewHolderPropagandaFiveImageType1_ViewBinding(HomeModuleAdapter.ViewHolderPropagandaFiveImageType1 target,
      View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks one of the five ids, construction fails with an
    // exception that names the field string given here.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.image_view_1, "field 'imageView1'", NiceImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.image_view_2, "field 'imageView2'", NiceImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.image_view_3, "field 'imageView3'", NiceImageView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.image_view_4, "field 'imageView4'", NiceImageView.class);
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.image_view_5, "field 'imageView5'", NiceImageView.class);
  }

  @Override
  public void unbind() {
    HomeModuleAdapter.ViewHolderPropagandaFiveImageType1 target = this.target;
    // Guards against a repeated unbind; target is cleared before the fields, so the check trips on
    // the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.imageView5 = null;
  }
}
