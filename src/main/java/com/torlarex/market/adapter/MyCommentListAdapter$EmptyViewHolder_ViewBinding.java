/*
 * Connects the three views of the empty-list placeholder row to an EmptyViewHolder by looking them
 * up in the row's view, and later clears those references through unbind.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;

public class MyCommentListAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private MyCommentListAdapter.EmptyViewHolder target;

  public MyCommentListAdapter$EmptyViewHolder_ViewBinding(MyCommentListAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, and the quoted
    // field name appears in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    MyCommentListAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.button = null;
  }
}
