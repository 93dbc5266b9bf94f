/*
 * Connects the views of one invoice order row to the fields of
 * MyElectronicInvoiceOrderAdapter.ViewHolder, and later disconnects them. The constructor runs
 * through ButterKnife.bind. It looks up six views by id in the row and stores each one on the
 * holder. unbind clears the same six fields and the held target, and it may run only once.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;

public class MyElectronicInvoiceOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how a repeated unbind is detected.
   */
  private MyElectronicInvoiceOrderAdapter.ViewHolder target;

  public MyElectronicInvoiceOrderAdapter$ViewHolder_ViewBinding(
      MyElectronicInvoiceOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent from the row or the view is
    // of another type.
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
    target.selectImage = Utils.findRequiredViewAsType(source, R.id.select_image, "field 'selectImage'", ImageView.class);
    target.goodsGrid = Utils.findRequiredViewAsType(source, R.id.goods_grid, "field 'goodsGrid'", GridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HorizontalScrollView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.quantity_text_view, "field 'quantityTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MyElectronicInvoiceOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTextView = null;
    target.selectImage = null;
    target.goodsGrid = null;
    target.scrollView = null;
    target.quantityTextView = null;
    target.priceTextView = null;
  }
}
