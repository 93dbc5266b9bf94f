/*
 * Wires the empty-state row of the address list into an AddressListAdapter.EmptyViewHolder: the
 * constructor finds the image, text and button by id in the row and casts each to its field type,
 * failing with an error that names the field if an id is missing. unbind nulls those fields again
 * and works once.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;

public class AddressListAdapter$EmptyViewHolder_ViewBinding implements Unbinder{
  private AddressListAdapter.EmptyViewHolder target;

  public AddressListAdapter$EmptyViewHolder_ViewBinding(AddressListAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    AddressListAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call reaches the null check above
    // and throws.
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.button = null;
  }
}
