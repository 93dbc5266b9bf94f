/*
 * Connects CreateIntegralOrderActivity's annotated fields to views found by id, sends taps on
 * three rows to its onViewClicked, and reverses all of this in unbind. The one-argument
 * constructor searches the activity window's decor view, while the two-argument one accepts any
 * root view. Each lookup throws if the id is missing or the view has the wrong type, and the
 * quoted field name goes into the message. The three clickable views are kept in fields so that
 * unbind can detach their listeners.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;
import com.torlarex.market.view.MyNavigationView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class CreateIntegralOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind clears it, and a null value marks the binding as already
   * released.
   */
  private CreateIntegralOrderActivity target;

  /**
   * These clickable views are held only so that unbind can remove their click listeners.
   */
  private View deliveryTypeButtonClickTarget;
  private View shopViewClickTarget;
  private View addressViewClickTarget;

  @UiThread
  public CreateIntegralOrderActivity_ViewBinding(CreateIntegralOrderActivity target) {
    // Uses the whole window's decor view as the search root, so every id in the activity layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateIntegralOrderActivity_ViewBinding(final CreateIntegralOrderActivity target,
      View source) {
    // The base binding handles the fields declared in BaseActivity before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyNavigationView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.integralTextView = Utils.findRequiredViewAsType(source, R.id.integral_text_view, "field 'integralTextView'", TextView.class);
    target.integralTimeTextView = Utils.findRequiredViewAsType(source, R.id.integral_time_text_view, "field 'integralTimeTextView'", TextView.class);
    target.deliveryTypeTextView = Utils.findRequiredViewAsType(source, R.id.delivery_type_text_view, "field 'deliveryTypeTextView'", TextView.class);
    // Looks the view up as a plain View first, because the same instance serves both the field
    // cast and the click listener.
    view = Utils.findRequiredView(source, R.id.delivery_type_button, "field 'deliveryTypeButton' and method 'onViewClicked'");
    target.deliveryTypeButton = Utils.castView(view, R.id.delivery_type_button, "field 'deliveryTypeButton'", AutoRelativeLayout.class);
    deliveryTypeButtonClickTarget = view;
    // The debouncing listener drops rapid repeat taps, so a single tap cannot open the same menu
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopNameTextView = Utils.findRequiredViewAsType(source, R.id.shop_name_text_view, "field 'shopNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_view, "field 'shopView' and method 'onViewClicked'");
    target.shopView = Utils.castView(view, R.id.shop_view, "field 'shopView'", AutoLinearLayout.class);
    shopViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailTextView = Utils.findRequiredViewAsType(source, R.id.detail_text_view, "field 'detailTextView'", TextView.class);
    target.integralGoodsDetailView = Utils.findRequiredViewAsType(source, R.id.integral_goods_detail_view, "field 'integralGoodsDetailView'", AutoLinearLayout.class);
    target.summitButton = Utils.findRequiredViewAsType(source, R.id.summit_button, "field 'summitButton'", Button.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address_text_view, "field 'addressTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_view, "field 'addressView' and method 'onViewClicked'");
    target.addressView = Utils.castView(view, R.id.address_view, "field 'addressView'", AutoLinearLayout.class);
    addressViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateIntegralOrderActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.banner = null;
    target.nameTextView = null;
    target.integralTextView = null;
    target.integralTimeTextView = null;
    target.deliveryTypeTextView = null;
    target.deliveryTypeButton = null;
    target.shopNameTextView = null;
    target.shopView = null;
    target.detailTextView = null;
    target.integralGoodsDetailView = null;
    target.summitButton = null;
    target.addressTextView = null;
    target.addressView = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    deliveryTypeButtonClickTarget.setOnClickListener(null);
    deliveryTypeButtonClickTarget = null;
    shopViewClickTarget.setOnClickListener(null);
    shopViewClickTarget = null;
    addressViewClickTarget.setOnClickListener(null);
    addressViewClickTarget = null;

    // The base class is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
