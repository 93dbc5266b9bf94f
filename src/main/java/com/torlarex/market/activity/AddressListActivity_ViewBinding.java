/*
 * Binds the refresh layout, address list and navigation bar of AddressListActivity to its fields
 * with ButterKnife, and clears them again on unbind. No click listeners are set here, so unbind
 * only has fields to null before handing off to the base binding.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;
import com.torlarex.market.view.MyNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddressListActivity target;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Lookups default to the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.address_list_list_view, "field 'listView'", ListView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyNavigationView.class);
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // Guards against unbinding twice; the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.listView = null;
    target.actionBar = null;

    super.unbind();
  }
}
