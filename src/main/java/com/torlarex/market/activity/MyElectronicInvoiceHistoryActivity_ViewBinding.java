/*
 * Binds the action bar, list and refresh layout of the electronic invoice history screen onto the
 * activity's fields. On unbind it clears them again, and the base binding handles its own part on
 * both sides.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;
import com.torlarex.market.view.MyNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyElectronicInvoiceHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyElectronicInvoiceHistoryActivity target;

  public MyElectronicInvoiceHistoryActivity_ViewBinding(
      MyElectronicInvoiceHistoryActivity target) {
    // Without an explicit root, lookups search the window's decor view, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyElectronicInvoiceHistoryActivity_ViewBinding(MyElectronicInvoiceHistoryActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyNavigationView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyElectronicInvoiceHistoryActivity target = this.target;
    // A second unbind call throws, because the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.listView = null;
    target.refreshView = null;

    super.unbind();
  }
}
