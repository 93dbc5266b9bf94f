/*
 * Binds the three header text views and the flow list of the cancel-flow screen into the activity,
 * and clears them on unbind. The decor view is the default root, so the content view must already
 * be set. Every lookup throws if its id is missing or the view is of another type. unbind nulls
 * the fields, then lets the base binding clear its own, and it throws if called twice.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;

public class OrderCancelFlowActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderCancelFlowActivity target;

  @UiThread
  public OrderCancelFlowActivity_ViewBinding(OrderCancelFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCancelFlowActivity_ViewBinding(OrderCancelFlowActivity target, View source) {
    super(target, source);

    this.target = target;

    target.orderNoTextView = Utils.findRequiredViewAsType(source, R.id.order_no_text_view, "field 'orderNoTextView'", TextView.class);
    target.orderCancelReasonTextView = Utils.findRequiredViewAsType(source, R.id.order_cancel_reason_text_view, "field 'orderCancelReasonTextView'", TextView.class);
    target.orderCancelStatusTextView = Utils.findRequiredViewAsType(source, R.id.order_cancel_status_text_view, "field 'orderCancelStatusTextView'", TextView.class);
    // This list_view id is shared with the other list screens; it only has to be unique within
    // this layout.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    OrderCancelFlowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNoTextView = null;
    target.orderCancelReasonTextView = null;
    target.orderCancelStatusTextView = null;
    target.listView = null;

    super.unbind();
  }
}
