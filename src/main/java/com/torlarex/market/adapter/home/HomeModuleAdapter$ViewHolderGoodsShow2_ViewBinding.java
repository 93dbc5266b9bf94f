/*
 * Binds the four views of a ViewHolderGoodsShow2 from an inflated item layout: the background
 * image, the title, the subtitle and the goods grid. unbind releases them again. ButterKnife.bind
 * in the holder's constructor locates this class by the holder's class name, so the name has to
 * stay in step with the holder.
 */
package com.torlarex.market.adapter.home;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.shehuan.niv.NiceImageView;

public class HomeModuleAdapter$ViewHolderGoodsShow2_ViewBinding implements Unbinder {
  private HomeModuleAdapter.ViewHolderGoodsShow2 target;

  public HomeModuleAdapter$ViewHolderGoodsShow2_ViewBinding(HomeModuleAdapter.ViewHolderGoodsShow2 target,
      View source) {
    this.target = target;

    // The field is typed NiceImageView here, so the layout's background_view must be that view
    // class or the lookup fails.
    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.background_view, "field 'backgroundView'", NiceImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    HomeModuleAdapter.ViewHolderGoodsShow2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundView = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.gridView = null;
  }
}
