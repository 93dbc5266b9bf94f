/*
 * Hooks MyBalanceActivity's integral and coupon buttons to its onViewClicked through debounced
 * click listeners. It keeps the raw views so unbind can detach them, and stores neither button in
 * an activity field. unbind throws if called twice; otherwise it clears both listeners before the
 * base binding releases its own state.
 */
package com.torlarex.market.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;

public class MyBalanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyBalanceActivity target;

  private View integralButtonView;

  private View couponButtonView;

  public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBalanceActivity_ViewBinding(final MyBalanceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with a message naming onViewClicked if the layout lacks this id, so a missing button
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.integral_button, "method 'onViewClicked'");
    integralButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_button, "method 'onViewClicked'");
    couponButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyBalanceActivity target = this.target;
    // A null target means unbind already ran. Clearing it before the listeners makes a repeat call
    // fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    integralButtonView.setOnClickListener(null);
    integralButtonView = null;
    couponButtonView.setOnClickListener(null);
    couponButtonView = null;

    super.unbind();
  }
}
