/*
 * Connects a ViewHolderGoodsShow1 to the views of its inflated item layout. The constructor fills
 * the holder's background image and horizontal RecyclerView fields by id. unbind clears them
 * again, after which this binding cannot be used.
 */
package com.torlarex.market.adapter.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;

public class HomeModuleAdapter$ViewHolderGoodsShow1_ViewBinding implements Unbinder {
  private HomeModuleAdapter.ViewHolderGoodsShow1 target;

  public HomeModuleAdapter$ViewHolderGoodsShow1_ViewBinding(HomeModuleAdapter.ViewHolderGoodsShow1 target,
      View source) {
    this.target = target;

    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.background_view, "field 'backgroundView'", ImageView.class);
    target.listHorizontal = Utils.findRequiredViewAsType(source, R.id.list_horizontal, "field 'listHorizontal'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeModuleAdapter.ViewHolderGoodsShow1 target = this.target;
    // Target is cleared before the fields are nulled, so a second unbind fails here rather than
    // touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundView = null;
    target.listHorizontal = null;
  }
}
