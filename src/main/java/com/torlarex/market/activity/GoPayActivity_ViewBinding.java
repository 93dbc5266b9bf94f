/*
 * Connects a GoPayActivity to its layout. Each required view is looked up by id and stored in the
 * activity's fields. The Alipay, WeChat and create buttons all send their clicks to the single
 * onViewClicked, which tells them apart by view id. Those three views are also kept here so unbind
 * can detach their listeners; unbind may run only once and clears the activity's fields before the
 * base binding clears its own.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class GoPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoPayActivity target;

  private View alipayButtonView;

  private View wechatButtonView;

  private View createButtonView;

  @UiThread
  public GoPayActivity_ViewBinding(GoPayActivity target) {
    // Searches the window's decor view, so every id below must be in the activity's current
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoPayActivity_ViewBinding(final GoPayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view has another type, and it names
    // the field from the quoted text.
    target.totalPriceTextView = Utils.findRequiredViewAsType(source, R.id.total_price_text_view, "field 'totalPriceTextView'", TextView.class);
    target.totalPriceTextView2 = Utils.findRequiredViewAsType(source, R.id.total_price_text_view2, "field 'totalPriceTextView2'", TextView.class);
    target.alipaySelectImage = Utils.findRequiredViewAsType(source, R.id.alipay_select_Image, "field 'alipaySelectImage'", ImageView.class);
    // The untyped view is found first because it serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.alipay_button, "field 'alipayButton' and method 'onViewClicked'");
    target.alipayButton = Utils.castView(view, R.id.alipay_button, "field 'alipayButton'", AutoLinearLayout.class);
    alipayButtonView = view;
    // Debouncing drops repeated taps until the main thread's next loop pass, so one quick double
    // tap on create_button asks for only one payment order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wechatSelectImage = Utils.findRequiredViewAsType(source, R.id.wechat_select_Image, "field 'wechatSelectImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wechat_button, "field 'wechatButton' and method 'onViewClicked'");
    target.wechatButton = Utils.castView(view, R.id.wechat_button, "field 'wechatButton'", AutoLinearLayout.class);
    wechatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_button, "field 'createButton' and method 'onViewClicked'");
    target.createButton = Utils.castView(view, R.id.create_button, "field 'createButton'", Button.class);
    createButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    GoPayActivity target = this.target;
    // A second call fails here instead of touching listener views that are already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalPriceTextView = null;
    target.totalPriceTextView2 = null;
    target.alipaySelectImage = null;
    target.alipayButton = null;
    target.wechatSelectImage = null;
    target.wechatButton = null;
    target.createButton = null;
    target.priceTextView = null;

    // Listeners are cleared so the kept views no longer reference the activity.
    alipayButtonView.setOnClickListener(null);
    alipayButtonView = null;
    wechatButtonView.setOnClickListener(null);
    wechatButtonView = null;
    createButtonView.setOnClickListener(null);
    createButtonView = null;

    // The base binding's fields are cleared last, after this class's own.
    super.unbind();
  }
}
