/*
 * Connects OrderCreateActivity's view fields and click handler to its layout for ButterKnife. The
 * constructor finds each view by id under the source view, casts it to the field's type and
 * assigns it. It also attaches a debouncing click listener to the address, coupon and pay views,
 * which forwards to onViewClicked. unbind undoes all of this in one pass and may be called only
 * once; a second call throws.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;
import com.torlarex.market.view.InListView;
import com.torlarex.market.view.MyNavigationView;
import com.zhy.autolayout.AutoLinearLayout;

public class OrderCreateActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private OrderCreateActivity target;

  /**
   * Kept only so unbind can detach the listener; the same holds for the two fields below.
   */
  private View addressViewClickTarget;

  private View couponViewClickTarget;

  private View payButtonClickTarget;

  public OrderCreateActivity_ViewBinding(OrderCreateActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCreateActivity_ViewBinding(final OrderCreateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyNavigationView.class);
    target.addressDetailTextView = Utils.findRequiredViewAsType(source, R.id.address_detail_text_view, "field 'addressDetailTextView'", TextView.class);
    target.addressCustomerTextView = Utils.findRequiredViewAsType(source, R.id.address_customer_text_view, "field 'addressCustomerTextView'", TextView.class);
    // Found as a plain View first, because the same view is both cast into the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.address_view, "field 'addressView' and method 'onViewClicked'");
    target.addressView = Utils.castView(view, R.id.address_view, "field 'addressView'", AutoLinearLayout.class);
    addressViewClickTarget = view;
    // Debouncing drops rapid repeat clicks, so a quick double tap does not open two screens or
    // call createOrder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.goodsListView = Utils.findRequiredViewAsType(source, R.id.goods_list_view, "field 'goodsListView'", InListView.class);
    target.goodsQuantityTextView = Utils.findRequiredViewAsType(source, R.id.goods_quantity_text_view, "field 'goodsQuantityTextView'", TextView.class);
    target.couponPriceTextView = Utils.findRequiredViewAsType(source, R.id.coupon_price_text_view, "field 'couponPriceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_view, "field 'couponView' and method 'onViewClicked'");
    target.couponView = Utils.castView(view, R.id.coupon_view, "field 'couponView'", AutoLinearLayout.class);
    couponViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.goodsPriceTextView = Utils.findRequiredViewAsType(source, R.id.goods_price_text_view, "field 'goodsPriceTextView'", TextView.class);
    target.shippingPriceTextView = Utils.findRequiredViewAsType(source, R.id.shipping_price_text_view, "field 'shippingPriceTextView'", TextView.class);
    target.remarkTextView = Utils.findRequiredViewAsType(source, R.id.remark_text_view, "field 'remarkTextView'", EditText.class);
    target.totalPriceTextView = Utils.findRequiredViewAsType(source, R.id.total_price_text_view, "field 'totalPriceTextView'", TextView.class);
    // Same pattern for the pay button, whose clicks lead to createOrder.
    view = Utils.findRequiredView(source, R.id.pay_button, "field 'payButton' and method 'onViewClicked'");
    target.payButton = Utils.castView(view, R.id.pay_button, "field 'payButton'", Button.class);
    payButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderCreateActivity target = this.target;
    // Reading and clearing target first makes a second unbind fail fast instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.addressDetailTextView = null;
    target.addressCustomerTextView = null;
    target.addressView = null;
    target.goodsListView = null;
    target.goodsQuantityTextView = null;
    target.couponPriceTextView = null;
    target.couponView = null;
    target.goodsPriceTextView = null;
    target.shippingPriceTextView = null;
    target.remarkTextView = null;
    target.totalPriceTextView = null;
    target.payButton = null;
    target.bottomView = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners.
    addressViewClickTarget.setOnClickListener(null);
    addressViewClickTarget = null;
    couponViewClickTarget.setOnClickListener(null);
    couponViewClickTarget = null;
    payButtonClickTarget.setOnClickListener(null);
    payButtonClickTarget = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
