/*
 * Looks up the order list screen's ten views under a root view and stores them in
 * OrderListActivity's fields, without attaching any click listeners; unbind clears those fields
 * again. A binding is unbound once, and a second unbind throws.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;
import com.torlarex.market.view.MyNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderListActivity target;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Searches from the window's decor view, so the layout must already be set, or each required
    // lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    // The base binding runs first, and this class then fills only the fields declared on
    // OrderListActivity.
    super(target, source);

    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyNavigationView.class);
    target.rbStatusAll = Utils.findRequiredViewAsType(source, R.id.rb_status_all, "field 'rbStatusAll'", RadioButton.class);
    target.rbStatusUnPaid = Utils.findRequiredViewAsType(source, R.id.rb_status_un_paid, "field 'rbStatusUnPaid'", RadioButton.class);
    target.rbStatusUnConfirm = Utils.findRequiredViewAsType(source, R.id.rb_status_un_confirm, "field 'rbStatusUnConfirm'", RadioButton.class);
    target.rbStatusDistribution = Utils.findRequiredViewAsType(source, R.id.rb_status_distribution, "field 'rbStatusDistribution'", RadioButton.class);
    target.rbStatusFinish = Utils.findRequiredViewAsType(source, R.id.rb_status_finish, "field 'rbStatusFinish'", RadioButton.class);
    target.rgOrderStatus = Utils.findRequiredViewAsType(source, R.id.rg_order_status, "field 'rgOrderStatus'", RadioGroup.class);
    target.rgBottomLine = Utils.findRequiredViewAsType(source, R.id.rg_bottom_line, "field 'rgBottomLine'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Nulls the target before clearing the fields, so a second call fails the null check instead
    // of repeating the work; the base binding is cleared last.
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.rbStatusAll = null;
    target.rbStatusUnPaid = null;
    target.rbStatusUnConfirm = null;
    target.rbStatusDistribution = null;
    target.rbStatusFinish = null;
    target.rgOrderStatus = null;
    target.rgBottomLine = null;
    target.listView = null;
    target.refreshView = null;

    super.unbind();
  }
}
