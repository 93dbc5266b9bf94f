/*
 * Binds the two NiceImageView fields of a ViewHolderPropagandaTwoImageLr to image_view_1 and
 * image_view_2 in its layout. It clears them in unbind.
 */
package com.torlarex.market.adapter.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.shehuan.niv.NiceImageView;

public class HomeModuleAdapter$ViewHolderPropagandaTwoImageLr_ViewBinding implements Unbinder {
  private HomeModuleAdapter.ViewHolderPropagandaTwoImageLr target;

  public HomeModuleAdapter$ViewHolderPropagandaTwoImageLr_ViewBinding(HomeModuleAdapter.ViewHolderPropagandaTwoImageLr target,
      View source) {
    this.target = target;

    // A missing or mistyped id stops holder construction with an exception naming this field.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.image_view_1, "field 'imageView1'", NiceImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.image_view_2, "field 'imageView2'", NiceImageView.class);
  }

  @Override
  public void unbind() {
    HomeModuleAdapter.ViewHolderPropagandaTwoImageLr target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView1 = null;
    target.imageView2 = null;
  }
}
