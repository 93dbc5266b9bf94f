/*
 * Wires the views of an inflated layout into the fields of a MineFragment and routes every
 * clickable view to its single onViewClicked method. The constructor looks up each view by id in
 * the source tree and casts it where a typed field needs it. It keeps each clickable view in its
 * own View field and attaches a debouncing listener to it. unbind reverses all of this: it nulls
 * the fragment's fields, detaches each listener and drops the stored views, and it may run only
 * once. The constructor must run after the layout exists.
 */
package com.torlarex.market.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.torlarex.market.R;
import com.torlarex.market.weight.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Implements Unbinder so the holder can release every binding with one unbind call; one instance
 * serves one fragment and one view tree.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private MineFragment target;

  /**
   * The nickname view, kept here besides target.nicknameTextView so unbind can still remove its
   * listener after the fragment's field is nulled.
   */
  private View nicknameButtonView;

  /**
   * The avatar view behind faceImgView, kept for the same reason as the nickname view.
   */
  private View faceButtonView;

  /**
   * 消息button
   */
  private View messageButtonView;

  /**
   * 积分
   */
  private View integralButtonView;

  /**
   * 优惠券button
   */
  private View couponButtonView;

  /**
   * 全部订单
   */
  private View orderAllButtonView;

  /**
   * 待付款
   */
  private View orderUnpaidButtonView;

  /**
   * 待收货
   */
  private View orderUnconfirmButtonView;

  /**
   * 待配送
   */
  private View orderDistributionButtonView;

  /**
   * 待评价
   */
  private View orderUnevaluationButtonView;

  /**
   * 已取消
   */
  private View orderCancelButtonView;

  /**
   * 钱包
   */
  private View walletButtonView;

  /**
   * 收藏
   */
  private View collectButtonView;

  /**
   * 发票
   */
  private View invoiceButtonView;

  /**
   * 收货地址
   */
  private View addressButtonView;

  /**
   * 意见反馈
   */
  private View feedbackButtonView;

  /**
   * 用户吐槽
   */
  private View commentButtonView;

  /**
   * 客服button
   */
  private View customerServiceButtonView;

  /**
   * 设置button
   */
  private View settingButtonView;

  /**
   * Every lookup is required, so a layout lacking any of these ids makes construction fail instead
   * of leaving a field null. Each listener forwards the clicked view to target.onViewClicked, so
   * that one method has to tell all the buttons apart by view id.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast for a field where there is one,
    // stored for unbind, then given its listener.
    View view;
    // findRequiredViewAsType does lookup and cast in one step; the description string only names
    // the field in the error raised when the view is missing or of the wrong type.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.mine_refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.mineScrollView = Utils.findRequiredViewAsType(source, R.id.mine_scrollview, "field 'mineScrollView'", ObservableScrollView.class);
    target.mineNavView = Utils.findRequiredViewAsType(source, R.id.mine_nav_view, "field 'mineNavView'", AutoRelativeLayout.class);
    target.mineHeadView = Utils.findRequiredViewAsType(source, R.id.mine_head_view, "field 'mineHeadView'", AutoRelativeLayout.class);
    // The nickname text is both a field and a click target, so the view is found once untyped and
    // then cast, keeping one object for the field, the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.mine_nickname_btn, "field 'nicknameTextView' and method 'onViewClicked'");
    target.nicknameTextView = Utils.castView(view, R.id.mine_nickname_btn, "field 'nicknameTextView'", TextView.class);
    nicknameButtonView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run the task it posts after the first click, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two counters are display-only; the integral and coupon taps are bound to separate
    // button views further down.
    target.integralTextView = Utils.findRequiredViewAsType(source, R.id.mine_integral_text, "field 'integralTextView'", TextView.class);
    target.couponTextView = Utils.findRequiredViewAsType(source, R.id.mine_coupon_text, "field 'couponTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_face_btn, "field 'faceImgView' and method 'onViewClicked'");
    target.faceImgView = Utils.castView(view, R.id.mine_face_btn, "field 'faceImgView'", CircularImageView.class);
    faceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Four order-status count labels, one for each status button bound below; none of them is
    // clickable.
    target.unpaidCountView = Utils.findRequiredViewAsType(source, R.id.mine_order_unpaid_count, "field 'unpaidCountView'", TextView.class);
    target.unconfirmCountView = Utils.findRequiredViewAsType(source, R.id.mine_order_unconfirm_count, "field 'unconfirmCountView'", TextView.class);
    target.distributionCountView = Utils.findRequiredViewAsType(source, R.id.mine_order_distribution_count, "field 'distributionCountView'", TextView.class);
    target.unevaluationCountView = Utils.findRequiredViewAsType(source, R.id.mine_order_unevaluation_count, "field 'unevaluationCountView'", TextView.class);
    // The message button has no fragment field; the reference stored here is the only one, and
    // unbind needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.mine_message_btn, "method 'onViewClicked'");
    messageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_integral_btn, "method 'onViewClicked'");
    integralButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_coupon_btn, "method 'onViewClicked'");
    couponButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order entries follow (all, unpaid, unconfirmed, distribution, unevaluated, cancelled),
    // and each one feeds the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.mine_order_all_btn, "method 'onViewClicked'");
    orderAllButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_unpaid_btn, "method 'onViewClicked'");
    orderUnpaidButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_unconfirm_btn, "method 'onViewClicked'");
    orderUnconfirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_distribution_btn, "method 'onViewClicked'");
    orderDistributionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_unevaluation_btn, "method 'onViewClicked'");
    orderUnevaluationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_cancel_btn, "method 'onViewClicked'");
    orderCancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining entries, from wallet to settings, are bound like the message button, with no
    // fragment field.
    view = Utils.findRequiredView(source, R.id.mine_wallet_btn, "method 'onViewClicked'");
    walletButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collect_btn, "method 'onViewClicked'");
    collectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_invoice_btn, "method 'onViewClicked'");
    invoiceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_address_btn, "method 'onViewClicked'");
    addressButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback_btn, "method 'onViewClicked'");
    feedbackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_comment_btn, "method 'onViewClicked'");
    commentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_customer_service_btn, "method 'onViewClicked'");
    customerServiceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_btn, "method 'onViewClicked'");
    settingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's fields first and then the click bindings; a second call throws instead
   * of silently repeating the work.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // The local copy lets the fields below be nulled after this.target is already cleared, so a
    // second call sees null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the fragment from holding views of a layout that is gone; fragment code
    // must not use these fields after this point.
    target.refreshView = null;
    target.mineScrollView = null;
    target.mineNavView = null;
    target.mineHeadView = null;
    target.nicknameTextView = null;
    target.integralTextView = null;
    target.couponTextView = null;
    target.faceImgView = null;
    target.unpaidCountView = null;
    target.unconfirmCountView = null;
    target.distributionCountView = null;
    target.unevaluationCountView = null;

    // Each listener captures the fragment, so removing them keeps the fragment from staying
    // reachable through any view that outlives the binding.
    nicknameButtonView.setOnClickListener(null);
    nicknameButtonView = null;
    faceButtonView.setOnClickListener(null);
    faceButtonView = null;
    messageButtonView.setOnClickListener(null);
    messageButtonView = null;
    integralButtonView.setOnClickListener(null);
    integralButtonView = null;
    couponButtonView.setOnClickListener(null);
    couponButtonView = null;
    orderAllButtonView.setOnClickListener(null);
    orderAllButtonView = null;
    orderUnpaidButtonView.setOnClickListener(null);
    orderUnpaidButtonView = null;
    orderUnconfirmButtonView.setOnClickListener(null);
    orderUnconfirmButtonView = null;
    orderDistributionButtonView.setOnClickListener(null);
    orderDistributionButtonView = null;
    orderUnevaluationButtonView.setOnClickListener(null);
    orderUnevaluationButtonView = null;
    orderCancelButtonView.setOnClickListener(null);
    orderCancelButtonView = null;
    walletButtonView.setOnClickListener(null);
    walletButtonView = null;
    collectButtonView.setOnClickListener(null);
    collectButtonView = null;
    invoiceButtonView.setOnClickListener(null);
    invoiceButtonView = null;
    addressButtonView.setOnClickListener(null);
    addressButtonView = null;
    feedbackButtonView.setOnClickListener(null);
    feedbackButtonView = null;
    commentButtonView.setOnClickListener(null);
    commentButtonView = null;
    customerServiceButtonView.setOnClickListener(null);
    customerServiceButtonView = null;
    settingButtonView.setOnClickListener(null);
    settingButtonView = null;
  }
}
