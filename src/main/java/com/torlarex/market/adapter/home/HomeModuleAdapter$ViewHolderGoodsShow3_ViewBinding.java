/*
 * Binds the single grid field of a ViewHolderGoodsShow3 to the hot_view GridView of its layout and
 * nulls it on unbind.
 */
package com.torlarex.market.adapter.home;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;

public class HomeModuleAdapter$ViewHolderGoodsShow3_ViewBinding implements Unbinder {
  private HomeModuleAdapter.ViewHolderGoodsShow3 target;

  public HomeModuleAdapter$ViewHolderGoodsShow3_ViewBinding(HomeModuleAdapter.ViewHolderGoodsShow3 target,
      View source) {
    this.target = target;

    target.hotView = Utils.findRequiredViewAsType(source, R.id.hot_view, "field 'hotView'", GridView.class);
  }

  @Override
  public void unbind() {
    HomeModuleAdapter.ViewHolderGoodsShow3 target = this.target;
    // A second unbind call throws, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotView = null;
  }
}
