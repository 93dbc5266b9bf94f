/*
 * Connects CartFragment's annotated fields to views found by id in the given root view, and
 * attaches debouncing click listeners to the select-all and order buttons. Both listeners forward
 * to the same onViewClicked method. Because the lookups are the required kind, a missing view
 * fails while the view is being bound. unbind clears every field and listener, and a second call
 * throws.
 */
package com.torlarex.market.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.view.MyNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  /**
   * Keeps the clicked views so unbind can detach their listeners after the target's fields are
   * cleared.
   */
  private View checkButtonView;

  private View createButtonView;

  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyNavigationView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.check_button, "field 'checkButton' and method 'onViewClicked'");
    target.checkButton = Utils.castView(view, R.id.check_button, "field 'checkButton'", ImageView.class);
    checkButtonView = view;
    // Clicks go through DebouncingOnClickListener, so rapid repeat taps are filtered before
    // onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.totalPriceTextView = Utils.findRequiredViewAsType(source, R.id.total_price_text_view, "field 'totalPriceTextView'", TextView.class);
    target.shippingPriceTextView = Utils.findRequiredViewAsType(source, R.id.shipping_price_text_view, "field 'shippingPriceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_button, "field 'createButton' and method 'onViewClicked'");
    target.createButton = Utils.castView(view, R.id.create_button, "field 'createButton'", Button.class);
    createButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // The target is cleared on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.recyclerView = null;
    target.refreshView = null;
    target.checkButton = null;
    target.totalPriceTextView = null;
    target.shippingPriceTextView = null;
    target.createButton = null;
    target.bottomView = null;

    // Detaching the listeners stops their reference to the fragment from staying on the views.
    checkButtonView.setOnClickListener(null);
    checkButtonView = null;
    createButtonView.setOnClickListener(null);
    createButtonView = null;
  }
}
