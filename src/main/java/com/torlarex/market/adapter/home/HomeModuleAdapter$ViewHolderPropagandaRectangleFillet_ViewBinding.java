/*
 * Binds the single image field of a ViewHolderPropagandaRectangleFillet to image_view in its
 * layout and nulls it again on unbind.
 */
package com.torlarex.market.adapter.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.shehuan.niv.NiceImageView;

public class HomeModuleAdapter$ViewHolderPropagandaRectangleFillet_ViewBinding implements Unbinder {
  private HomeModuleAdapter.ViewHolderPropagandaRectangleFillet target;

  public HomeModuleAdapter$ViewHolderPropagandaRectangleFillet_ViewBinding(HomeModuleAdapter.ViewHolderPropagandaRectangleFillet target,
      View source) {
    this.target = target;

    // Fails during holder construction if the layout has no image_view or it is not a
    // NiceImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", NiceImageView.class);
  }

  @Override
  public void unbind() {
    HomeModuleAdapter.ViewHolderPropagandaRectangleFillet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
