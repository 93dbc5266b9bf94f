/*
 * Connects the single thumbnail ImageView of a goods item to
 * MyElectronicInvoiceOrderGoodsAdapter.ViewHolder. unbind clears it and throws if called a second
 * time.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;

public class MyElectronicInvoiceOrderGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyElectronicInvoiceOrderGoodsAdapter.ViewHolder target;

  public MyElectronicInvoiceOrderGoodsAdapter$ViewHolder_ViewBinding(
      MyElectronicInvoiceOrderGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with the quoted field name if image_view is missing or is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyElectronicInvoiceOrderGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
