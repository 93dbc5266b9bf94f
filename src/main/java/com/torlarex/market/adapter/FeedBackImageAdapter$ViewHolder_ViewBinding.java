/*
 * Binds the holder's image field to the view with id image_view inside an item view and clears it
 * again on unbind; the lookup fails if that id is missing from the layout.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;

public class FeedBackImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedBackImageAdapter.ViewHolder target;

  public FeedBackImageAdapter$ViewHolder_ViewBinding(FeedBackImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedBackImageAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
