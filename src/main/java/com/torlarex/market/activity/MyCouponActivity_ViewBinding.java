/*
 * Connects MyCouponActivity's annotated fields to views found under a root view, routes clicks on
 * the coupon radio group to onViewClicked, and undoes all of it in unbind. The one-argument
 * constructor uses the activity window's decor view as that root. Every lookup is required, so a
 * layout missing any of these IDs fails during construction instead of leaving a field null.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;
import com.torlarex.market.view.MyNavigationView;

public class MyCouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCouponActivity target;

  /**
   * Held apart from target so unbind can still remove the click listener after the target's fields
   * are cleared.
   */
  private View couponRadioGroupView;

  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    super(target, source);

    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyNavigationView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    View view = Utils.findRequiredView(source, R.id.rg_coupon, "field 'couponRadioGroup' and method 'onViewClicked'");
    target.couponRadioGroup = Utils.castView(view, R.id.rg_coupon, "field 'couponRadioGroup'", RadioGroup.class);
    couponRadioGroupView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.unUseRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_un_use, "field 'unUseRadioButton'", RadioButton.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.rg_bottom_line, "field 'bottomLine'", ImageView.class);
    target.couponListView = Utils.findRequiredViewAsType(source, R.id.coupon_list_view, "field 'couponListView'", ListView.class);
  }

  @Override
  public void unbind() {
    MyCouponActivity target = this.target;
    // unbind may run once only; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.couponRadioGroup = null;
    target.unUseRadioButton = null;
    target.bottomLine = null;
    target.couponListView = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    couponRadioGroupView.setOnClickListener(null);
    couponRadioGroupView = null;

    super.unbind();
  }
}
