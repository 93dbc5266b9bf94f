/*
 * Connects one coupon exchange card to the four fields of
 * MyIntegralExchangeCouponGridAdapter.ViewHolder: the price, description and integral text plus
 * the exchange button. unbind nulls those fields and the target. A second call to unbind throws
 * IllegalStateException.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;

public class MyIntegralExchangeCouponGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyIntegralExchangeCouponGridAdapter.ViewHolder target;

  public MyIntegralExchangeCouponGridAdapter$ViewHolder_ViewBinding(
      MyIntegralExchangeCouponGridAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup casts to the given class and fails with the quoted field name when the id is
    // missing or the type differs.
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    target.integralTextView = Utils.findRequiredViewAsType(source, R.id.integral_text_view, "field 'integralTextView'", TextView.class);
    target.exchangeButton = Utils.findRequiredViewAsType(source, R.id.exchange_button, "field 'exchangeButton'", Button.class);
  }

  @Override
  public void unbind() {
    MyIntegralExchangeCouponGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that a repeated unbind hits the check above.
    this.target = null;

    target.priceTextView = null;
    target.descriptionTextView = null;
    target.integralTextView = null;
    target.exchangeButton = null;
  }
}
