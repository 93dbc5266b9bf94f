/*
 * Binds CouponSelectActivity's "no coupon" button and coupon list to its fields with ButterKnife,
 * and routes taps on the button to onViewClicked through a debouncing listener. unbind reverses
 * this: it nulls both fields, detaches the listener and then lets the base binding clean up.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;

public class CouponSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CouponSelectActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View noCouponButtonView;

  public CouponSelectActivity_ViewBinding(CouponSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponSelectActivity_ViewBinding(final CouponSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Looked up untyped first because one view feeds both the field and the listener.
    view = Utils.findRequiredView(source, R.id.no_coupon_button, "field 'noCouponButton' and method 'onViewClicked'");
    target.noCouponButton = Utils.castView(view, R.id.no_coupon_button, "field 'noCouponButton'", TextView.class);
    noCouponButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.couponListView = Utils.findRequiredViewAsType(source, R.id.coupon_list_view, "field 'couponListView'", ListView.class);
  }

  @Override
  public void unbind() {
    CouponSelectActivity target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noCouponButton = null;
    target.couponListView = null;

    noCouponButtonView.setOnClickListener(null);
    noCouponButtonView = null;

    super.unbind();
  }
}
