/*
 * Finds the four text views of one invoice history row by id and stores them on a
 * MyElectronicInvoiceHistoryAdapter.ViewHolder, then clears them on unbind. unbind can succeed
 * only once, because the target is set to null before the fields are cleared, and a second call
 * throws.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;

public class MyElectronicInvoiceHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyElectronicInvoiceHistoryAdapter.ViewHolder target;

  public MyElectronicInvoiceHistoryAdapter$ViewHolder_ViewBinding(
      MyElectronicInvoiceHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when the id is absent from the source
    // view or the view there is not a TextView.
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status_text_view, "field 'statusTextView'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MyElectronicInvoiceHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTextView = null;
    target.statusTextView = null;
    target.nameTextView = null;
    target.priceTextView = null;
  }
}
