/*
 * Finds the integral-order screen's views inside a root view and stores them in the activity's
 * fields, and clears those fields again on unbind. The one-argument constructor uses the window's
 * decor view as the root, so it can only run after the activity's content view is set. The
 * two-argument constructor lets the base binding fill its own fields first, and then looks up
 * eight views by id. Each lookup throws if the id is missing or the view has another type, so the
 * layout must contain every one of these views.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;
import com.torlarex.market.view.MyNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyIntegralOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept only so that unbind can reach the activity; a null value marks the binding as already
   * cleared.
   */
  private MyIntegralOrderActivity target;

  @UiThread
  public MyIntegralOrderActivity_ViewBinding(MyIntegralOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralOrderActivity_ViewBinding(MyIntegralOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyNavigationView.class);
    target.rbStatusUnFinish = Utils.findRequiredViewAsType(source, R.id.rb_status_un_finish, "field 'rbStatusUnFinish'", RadioButton.class);
    target.rbStatusFinish = Utils.findRequiredViewAsType(source, R.id.rb_status_finish, "field 'rbStatusFinish'", RadioButton.class);
    target.rbOverTimes = Utils.findRequiredViewAsType(source, R.id.rb_over_times, "field 'rbOverTimes'", RadioButton.class);
    target.rgIntegralOrderStatus = Utils.findRequiredViewAsType(source, R.id.rg_integral_order_status, "field 'rgIntegralOrderStatus'", RadioGroup.class);
    // rgBottomLine is looked up as an ImageView, so the view with this id in the layout must be of
    // that type.
    target.rgBottomLine = Utils.findRequiredViewAsType(source, R.id.rg_bottom_line, "field 'rgBottomLine'", ImageView.class);
    target.integralOrderListView = Utils.findRequiredViewAsType(source, R.id.integral_order_list_view, "field 'integralOrderListView'", ListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyIntegralOrderActivity target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.rbStatusUnFinish = null;
    target.rbStatusFinish = null;
    target.rbOverTimes = null;
    target.rgIntegralOrderStatus = null;
    target.rgBottomLine = null;
    target.integralOrderListView = null;
    target.refreshView = null;

    // The base binding is cleared last, after this class has cleared its own fields.
    super.unbind();
  }
}
