/*
 * Binds the three image slots of a ViewHolderPropagandaThreeImageType1 to image_view_1,
 * image_view_2 and image_view_3 of its layout. unbind nulls all three.
 */
package com.torlarex.market.adapter.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.shehuan.niv.NiceImageView;

public class HomeModuleAdapter$ViewHolderPropagandaThreeImageType1_ViewBinding implements Unbinder {
  private HomeModuleAdapter.ViewHolderPropagandaThreeImageType1 target;

  public HomeModuleAdapter$ViewHolderPropagandaThreeImageType1_ViewBinding(HomeModuleAdapter.ViewHolderPropagandaThreeImageType1 target,
      View source) {
    this.target = target;

    // All three lookups are required even when the adapter loads fewer images, so the layout must
    // always contain all three ids.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.image_view_1, "field 'imageView1'", NiceImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.image_view_2, "field 'imageView2'", NiceImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.image_view_3, "field 'imageView3'", NiceImageView.class);
  }

  @Override
  public void unbind() {
    HomeModuleAdapter.ViewHolderPropagandaThreeImageType1 target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
  }
}
