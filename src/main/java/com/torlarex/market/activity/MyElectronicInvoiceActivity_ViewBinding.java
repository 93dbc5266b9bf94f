/*
 * Wires MyElectronicInvoiceActivity's annotated fields to views under a root view, sends debounced
 * clicks on the submit button to onViewClicked, and clears all of it in unbind. The one-argument
 * constructor roots the lookups at the activity window's decor view. Every ID is required, so a
 * layout lacking one fails at construction.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;
import com.torlarex.market.view.MyNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyElectronicInvoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyElectronicInvoiceActivity target;

  /**
   * Held so unbind can detach the listener after the target's fields are nulled.
   */
  private View summitBtnView;

  public MyElectronicInvoiceActivity_ViewBinding(MyElectronicInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyElectronicInvoiceActivity_ViewBinding(final MyElectronicInvoiceActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyNavigationView.class);
    // A single lookup feeds both the field and the click handler, so its description names both.
    View view = Utils.findRequiredView(source, R.id.summit_btn, "field 'summitBtn' and method 'onViewClicked'");
    target.summitBtn = Utils.castView(view, R.id.summit_btn, "field 'summitBtn'", Button.class);
    summitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyElectronicInvoiceActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.summitBtn = null;
    target.listView = null;
    target.refreshView = null;

    // Detaching the listener releases the activity captured by the anonymous listener.
    summitBtnView.setOnClickListener(null);
    summitBtnView = null;

    super.unbind();
  }
}
