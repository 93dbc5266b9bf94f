/*
 * Wires IntegralOrderDetailActivity's layout into its fields and connects three buttons to its
 * onViewClicked. The constructor resolves nine display views by id and type. It also attaches a
 * debounced listener to the customer-service, phone and next buttons and keeps those three views
 * in this object. unbind nulls the activity's fields, removes the three listeners and then defers
 * to the base binding. Only one unbind per instance is allowed.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;

public class IntegralOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntegralOrderDetailActivity target;

  private View customerServiceButtonView;

  private View phoneButtonView;

  private View nextButtonView;

  public IntegralOrderDetailActivity_ViewBinding(IntegralOrderDetailActivity target) {
    // Using the decor view as root means the activity's layout must be attached before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralOrderDetailActivity_ViewBinding(final IntegralOrderDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type throws IllegalStateException with the quoted field
    // name.
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status_text_view, "field 'statusTextView'", TextView.class);
    target.statusSubTextView = Utils.findRequiredViewAsType(source, R.id.status_sub_text_view, "field 'statusSubTextView'", TextView.class);
    target.integralGoodsImageView = Utils.findRequiredViewAsType(source, R.id.integral_goods_image_view, "field 'integralGoodsImageView'", ImageView.class);
    target.integralGoodsNameTextView = Utils.findRequiredViewAsType(source, R.id.integral_goods_name_text_view, "field 'integralGoodsNameTextView'", TextView.class);
    target.integralGoodsIntegralTextView = Utils.findRequiredViewAsType(source, R.id.integral_goods_integral_text_view, "field 'integralGoodsIntegralTextView'", TextView.class);
    target.integralTextView = Utils.findRequiredViewAsType(source, R.id.integral_text_view, "field 'integralTextView'", TextView.class);
    target.integralOrderNoTextView = Utils.findRequiredViewAsType(source, R.id.integral_order_no_text_view, "field 'integralOrderNoTextView'", TextView.class);
    target.createTimeTextView = Utils.findRequiredViewAsType(source, R.id.create_time_text_view, "field 'createTimeTextView'", TextView.class);
    target.redemptionCodeTextView = Utils.findRequiredViewAsType(source, R.id.redemption_code_text_view, "field 'redemptionCodeTextView'", TextView.class);
    View view;
    // These buttons are only click targets, not activity fields. The lookup therefore checks that
    // the view exists but not its type, and the error text names only the method.
    view = Utils.findRequiredView(source, R.id.customer_service_button, "method 'onViewClicked'");
    customerServiceButtonView = view;
    // Debouncing collapses a fast double tap into one onViewClicked call, so tel() or the jump to
    // the points screen runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_button, "method 'onViewClicked'");
    phoneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onViewClicked'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralOrderDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusTextView = null;
    target.statusSubTextView = null;
    target.integralGoodsImageView = null;
    target.integralGoodsNameTextView = null;
    target.integralGoodsIntegralTextView = null;
    target.integralTextView = null;
    target.integralOrderNoTextView = null;
    target.createTimeTextView = null;
    target.redemptionCodeTextView = null;

    // Each listener holds the activity through target, so removing the listeners stops the views
    // from keeping the activity alive.
    customerServiceButtonView.setOnClickListener(null);
    customerServiceButtonView = null;
    phoneButtonView.setOnClickListener(null);
    phoneButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }
}
