/*
 * Fills the eight view fields of an OrderCancelFlowListAdapter.ViewHolder from a timeline row and
 * clears them again on unbind. The four plain views only need to exist, while the text views and
 * the info layout are also cast to their declared types. unbind may run only once, after
 * construction.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.zhy.autolayout.AutoLinearLayout;

public class OrderCancelFlowListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderCancelFlowListAdapter.ViewHolder target;

  public OrderCancelFlowListAdapter$ViewHolder_ViewBinding(
      OrderCancelFlowListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView only checks that the id is present. The typed lookups below also throw when
    // the view has the wrong class.
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.pointNormal = Utils.findRequiredView(source, R.id.point_normal, "field 'pointNormal'");
    target.pointNow = Utils.findRequiredView(source, R.id.point_now, "field 'pointNow'");
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    target.customerServiceButton = Utils.findRequiredViewAsType(source, R.id.customer_service_button, "field 'customerServiceButton'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'infoView'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderCancelFlowListAdapter.ViewHolder target = this.target;
    // Nulling target first makes any later unbind throw, and clearing the fields drops the
    // holder's references to the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineTop = null;
    target.lineBottom = null;
    target.pointNormal = null;
    target.pointNow = null;
    target.textView = null;
    target.customerServiceButton = null;
    target.timeTextView = null;
    target.infoView = null;
  }
}
