/*
 * Looks up the order detail screen's views under a root view, stores them in the activity's
 * fields, and sends clicks on nine of those views to the activity's single onViewClicked method.
 * Each clickable view is also kept in a private reference field, so unbind can detach its listener
 * after the activity's own fields have been cleared. A binding is meant to be built once and
 * unbound once: unbind nulls the target, clears every field and listener it set, and a second call
 * throws.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;
import com.torlarex.market.view.InListView;
import com.torlarex.market.view.MyNavigationView;
import com.zhy.autolayout.AutoLinearLayout;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null once unbind has run, and unbind reads it first, using null as the sign that the
   * bindings were already cleared.
   */
  private OrderDetailActivity target;

  /**
   * These references duplicate views that are also stored on the target, because unbind nulls the
   * target's fields before it removes listeners and still needs the views to do that.
   */
  private View cancelViewRef;
  private View customerServiceButtonRef;
  private View phoneButtonRef;
  private View goCommentButtonRef;
  private View goNewOrderButtonRef;
  private View inDistributionButtonRef;
  private View goCancelButtonRef;
  private View goPayButtonRef;
  private View goDistributionButtonRef;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be in
    // the window, or each required lookup below fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // The base binding runs first and binds whatever the base activity declares before the fields
    // below are set.
    super(target, source);

    this.target = target;

    // Reused for each clickable view, which needs both a field assignment and a listener from the
    // same lookup.
    View view;
    // A required lookup throws IllegalStateException if the id is absent or the view has a
    // different type; the quoted text only names the field in that error message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyNavigationView.class);
    target.statusTitleTextView = Utils.findRequiredViewAsType(source, R.id.status_title_text_view, "field 'statusTitleTextView'", TextView.class);
    target.statusSubTextView = Utils.findRequiredViewAsType(source, R.id.status_sub_text_view, "field 'statusSubTextView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", AutoLinearLayout.class);
    target.goodsListView = Utils.findRequiredViewAsType(source, R.id.goods_list_view, "field 'goodsListView'", InListView.class);
    target.goodsQuantityTextView = Utils.findRequiredViewAsType(source, R.id.goods_quantity_text_view, "field 'goodsQuantityTextView'", TextView.class);
    target.goodsView = Utils.findRequiredViewAsType(source, R.id.goods_view, "field 'goodsView'", AutoLinearLayout.class);
    target.cancelTextView = Utils.findRequiredViewAsType(source, R.id.cancel_text_view, "field 'cancelTextView'", TextView.class);
    // The view is found untyped first and then cast, so the same View can fill the field and also
    // receive the click listener; the message names both the field and the method in case the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.cancel_view, "field 'cancelView' and method 'onViewClicked'");
    target.cancelView = Utils.castView(view, R.id.cancel_view, "field 'cancelView'", AutoLinearLayout.class);
    cancelViewRef = view;
    // The debouncing listener drops taps that arrive in quick succession, and every listener in
    // this constructor forwards to the same onViewClicked, so the activity has to tell the views
    // apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.goodsPriceTextView = Utils.findRequiredViewAsType(source, R.id.goods_price_text_view, "field 'goodsPriceTextView'", TextView.class);
    target.couponPriceTextView = Utils.findRequiredViewAsType(source, R.id.coupon_price_text_view, "field 'couponPriceTextView'", TextView.class);
    target.shippingPriceTextView = Utils.findRequiredViewAsType(source, R.id.shipping_price_text_view, "field 'shippingPriceTextView'", TextView.class);
    target.payTypeTextView = Utils.findRequiredViewAsType(source, R.id.pay_type_text_view, "field 'payTypeTextView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", AutoLinearLayout.class);
    target.orderNoTextView = Utils.findRequiredViewAsType(source, R.id.order_no_text_view, "field 'orderNoTextView'", TextView.class);
    target.createTimeTextView = Utils.findRequiredViewAsType(source, R.id.create_time_text_view, "field 'createTimeTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address_text_view, "field 'addressTextView'", TextView.class);
    target.remarkTextView = Utils.findRequiredViewAsType(source, R.id.remark_text_view, "field 'remarkTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_service_button, "field 'customerServiceButton' and method 'onViewClicked'");
    // Cast to AutoLinearLayout rather than Button, so the layout element acting as this button
    // must be that layout type or the cast check throws.
    target.customerServiceButton = Utils.castView(view, R.id.customer_service_button, "field 'customerServiceButton'", AutoLinearLayout.class);
    customerServiceButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_button, "field 'phoneButton' and method 'onViewClicked'");
    target.phoneButton = Utils.castView(view, R.id.phone_button, "field 'phoneButton'", AutoLinearLayout.class);
    phoneButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.integralTextView = Utils.findRequiredViewAsType(source, R.id.integral_text_view, "field 'integralTextView'", TextView.class);
    target.integralView = Utils.findRequiredViewAsType(source, R.id.integral_view, "field 'integralView'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.go_comment_button, "field 'goCommentButton' and method 'onViewClicked'");
    // From here on, the action controls are cast to Button, so giving them another widget type in
    // the layout would make this cast check fail.
    target.goCommentButton = Utils.castView(view, R.id.go_comment_button, "field 'goCommentButton'", Button.class);
    goCommentButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_new_order_button, "field 'goNewOrderButton' and method 'onViewClicked'");
    target.goNewOrderButton = Utils.castView(view, R.id.go_new_order_button, "field 'goNewOrderButton'", Button.class);
    goNewOrderButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.in_distribution_button, "field 'inDistributionButton' and method 'onViewClicked'");
    target.inDistributionButton = Utils.castView(view, R.id.in_distribution_button, "field 'inDistributionButton'", Button.class);
    inDistributionButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_cancel_button, "field 'goCancelButton' and method 'onViewClicked'");
    target.goCancelButton = Utils.castView(view, R.id.go_cancel_button, "field 'goCancelButton'", Button.class);
    goCancelButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_pay_button, "field 'goPayButton' and method 'onViewClicked'");
    target.goPayButton = Utils.castView(view, R.id.go_pay_button, "field 'goPayButton'", Button.class);
    goPayButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_distribution_button, "field 'goDistributionButton' and method 'onViewClicked'");
    target.goDistributionButton = Utils.castView(view, R.id.go_distribution_button, "field 'goDistributionButton'", Button.class);
    goDistributionButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These plain lookups come after the clickable ones only by position; each lookup is
    // independent, so reordering them changes nothing.
    target.infoView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'infoView'", AutoLinearLayout.class);
    target.payTypeView = Utils.findRequiredViewAsType(source, R.id.pay_type_view, "field 'payTypeView'", AutoLinearLayout.class);
    target.totalPriceTextView = Utils.findRequiredViewAsType(source, R.id.total_price_text_view, "field 'totalPriceTextView'", TextView.class);
    target.couponView = Utils.findRequiredViewAsType(source, R.id.coupon_view, "field 'couponView'", AutoLinearLayout.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.remark_view, "field 'remarkView'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything else, so any later
    // call hits the null check and throws instead of clearing the fields twice.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the activity no longer holds references to
    // views of a discarded layout.
    target.actionBar = null;
    target.statusTitleTextView = null;
    target.statusSubTextView = null;
    target.statusView = null;
    target.goodsListView = null;
    target.goodsQuantityTextView = null;
    target.goodsView = null;
    target.cancelTextView = null;
    target.cancelView = null;
    target.goodsPriceTextView = null;
    target.couponPriceTextView = null;
    target.shippingPriceTextView = null;
    target.payTypeTextView = null;
    target.priceView = null;
    target.orderNoTextView = null;
    target.createTimeTextView = null;
    target.addressTextView = null;
    target.remarkTextView = null;
    target.customerServiceButton = null;
    target.phoneButton = null;
    target.integralTextView = null;
    target.integralView = null;
    target.goCommentButton = null;
    target.goNewOrderButton = null;
    target.inDistributionButton = null;
    target.goCancelButton = null;
    target.goPayButton = null;
    target.goDistributionButton = null;
    target.infoView = null;
    target.payTypeView = null;
    target.totalPriceTextView = null;
    target.couponView = null;
    target.remarkView = null;

    // Removing each listener takes the anonymous listener object, which captures the target, off
    // the view; the reference field is then cleared so this binding keeps no view either.
    cancelViewRef.setOnClickListener(null);
    cancelViewRef = null;
    customerServiceButtonRef.setOnClickListener(null);
    customerServiceButtonRef = null;
    phoneButtonRef.setOnClickListener(null);
    phoneButtonRef = null;
    goCommentButtonRef.setOnClickListener(null);
    goCommentButtonRef = null;
    goNewOrderButtonRef.setOnClickListener(null);
    goNewOrderButtonRef = null;
    inDistributionButtonRef.setOnClickListener(null);
    inDistributionButtonRef = null;
    goCancelButtonRef.setOnClickListener(null);
    goCancelButtonRef = null;
    goPayButtonRef.setOnClickListener(null);
    goPayButtonRef = null;
    goDistributionButtonRef.setOnClickListener(null);
    goDistributionButtonRef = null;

    // The base binding clears its own bindings last, mirroring the constructor, where it bound
    // first.
    super.unbind();
  }
}
