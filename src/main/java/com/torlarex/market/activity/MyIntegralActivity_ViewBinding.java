/*
 * Binds the eight required views of the points screen onto the activity's package-visible fields.
 * On unbind it clears them and then lets the base binding clear its own.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;
import com.torlarex.market.view.MyNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyIntegralActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyIntegralActivity target;

  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // Without an explicit root, lookups search the window's decor view, so the layout must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyIntegralActivity_ViewBinding(MyIntegralActivity target, View source) {
    // The base binding runs first, so base-class views are bound before this screen's own fields.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the field name is
    // put in the message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyNavigationView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.myIntegralTextView = Utils.findRequiredViewAsType(source, R.id.my_integral_text_view, "field 'myIntegralTextView'", TextView.class);
    target.myExpireIntegralTextView = Utils.findRequiredViewAsType(source, R.id.my_expire_integral_text_view, "field 'myExpireIntegralTextView'", TextView.class);
    target.rbCoupon = Utils.findRequiredViewAsType(source, R.id.rb_coupon, "field 'rbCoupon'", RadioButton.class);
    target.rgMyIntegral = Utils.findRequiredViewAsType(source, R.id.rg_my_integral, "field 'rgMyIntegral'", RadioGroup.class);
    target.gridTitleViews = Utils.findRequiredViewAsType(source, R.id.grid_title_views, "field 'gridTitleViews'", TextView.class);
  }

  @Override
  public void unbind() {
    MyIntegralActivity target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.refreshView = null;
    target.gridView = null;
    target.myIntegralTextView = null;
    target.myExpireIntegralTextView = null;
    target.rbCoupon = null;
    target.rgMyIntegral = null;
    target.gridTitleViews = null;

    // Base bindings are cleared last, after this screen's fields.
    super.unbind();
  }
}
