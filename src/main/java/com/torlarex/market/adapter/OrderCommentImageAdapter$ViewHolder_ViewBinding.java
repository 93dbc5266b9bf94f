/*
 * Butter Knife binding for the comment-image holder: the constructor stores the target and fills
 * its imageView from the source view, and unbind empties it.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;

public class OrderCommentImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderCommentImageAdapter.ViewHolder target;

  public OrderCommentImageAdapter$ViewHolder_ViewBinding(OrderCommentImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderCommentImageAdapter.ViewHolder target = this.target;
    // The target is cleared before the field, so a second call to unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
