/*
 * Binds the goods-detail screen's views into fields of GoodsDetailActivity and routes taps on four
 * buttons to its onViewClicked. The constructor looks up each view id under a root view, checks it
 * against the declared type and assigns it straight onto the activity's package-visible fields.
 * Four of those views also get a debounced click listener and are remembered in this object.
 * unbind reverses the work: it clears every field, detaches the four listeners and then lets the
 * base binding release its own views. A binding may be unbound once; a second call throws.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;
import com.torlarex.market.view.MyNavigationView;
import com.torlarex.market.weight.ProgressWebView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhy.autolayout.AutoLinearLayout;

public class GoodsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private GoodsDetailActivity target;

  /**
   * The four click-target views are kept here, apart from the activity's fields, so unbind can
   * still remove their listeners after those fields have been nulled.
   */
  private View customerServiceButtonView;

  private View cartButtonView;

  private View collectButtonView;

  private View summitButtonView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content layout must already
   * be set; otherwise every required lookup below fails.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    // The base binding runs first, so the base class's views are resolved before this subclass
    // assigns its own.
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException naming the quoted field if the id
    // is missing from the layout or the view has another type. A layout edit that drops or retypes
    // one of these views therefore fails at bind time rather than later, when the view is used.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyNavigationView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
    target.goodsCommentFaceImage = Utils.findRequiredViewAsType(source, R.id.goods_comment_face_image, "field 'goodsCommentFaceImage'", ImageView.class);
    target.goodsCommentNicknameView = Utils.findRequiredViewAsType(source, R.id.goods_comment_nickname_view, "field 'goodsCommentNicknameView'", TextView.class);
    target.goodsCommentMoreButton = Utils.findRequiredViewAsType(source, R.id.goods_comment_more_button, "field 'goodsCommentMoreButton'", AutoLinearLayout.class);
    target.goodsCommentView = Utils.findRequiredViewAsType(source, R.id.goods_comment_view, "field 'goodsCommentView'", AutoLinearLayout.class);
    target.recommendGoodsGrid = Utils.findRequiredViewAsType(source, R.id.recommend_goods_grid, "field 'recommendGoodsGrid'", GridView.class);
    target.detailView = Utils.findRequiredViewAsType(source, R.id.detail_view, "field 'detailView'", AutoLinearLayout.class);
    View view;
    // Click targets use a two-step lookup, findRequiredView and then castView, so the error text
    // can name both the field and the onViewClicked method that depends on the view.
    view = Utils.findRequiredView(source, R.id.customer_service_button, "field 'customerServiceButton' and method 'onViewClicked'");
    target.customerServiceButton = Utils.castView(view, R.id.customer_service_button, "field 'customerServiceButton'", AutoLinearLayout.class);
    customerServiceButtonView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once. All four buttons share that one handler,
    // which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_button, "field 'cartButton' and method 'onViewClicked'");
    target.cartButton = Utils.castView(view, R.id.cart_button, "field 'cartButton'", AutoLinearLayout.class);
    cartButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // collectButtonImageView is bound as a plain field with no listener; only the collect_button
    // container reacts to taps.
    target.collectButtonImageView = Utils.findRequiredViewAsType(source, R.id.collect_button_image_view, "field 'collectButtonImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.collect_button, "field 'collectButton' and method 'onViewClicked'");
    target.collectButton = Utils.castView(view, R.id.collect_button, "field 'collectButton'", AutoLinearLayout.class);
    collectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The submit button is the only click target typed as Button; the other three are
    // AutoLinearLayout containers.
    view = Utils.findRequiredView(source, R.id.summit_btn, "field 'summitBtn' and method 'onViewClicked'");
    target.summitBtn = Utils.castView(view, R.id.summit_btn, "field 'summitBtn'", Button.class);
    summitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.giftView = Utils.findRequiredViewAsType(source, R.id.gift_view, "field 'giftView'", AutoLinearLayout.class);
    target.giftImageView = Utils.findRequiredViewAsType(source, R.id.gift_image_view, "field 'giftImageView'", ImageView.class);
    target.giftNameTextView = Utils.findRequiredViewAsType(source, R.id.gift_name_text_view, "field 'giftNameTextView'", TextView.class);
    target.giftDetailTextView = Utils.findRequiredViewAsType(source, R.id.gift_detail_text_view, "field 'giftDetailTextView'", TextView.class);
    target.giftQuantityTextView = Utils.findRequiredViewAsType(source, R.id.gift_quantity_text_view, "field 'giftQuantityTextView'", TextView.class);
    target.goodsCommentImageView1 = Utils.findRequiredViewAsType(source, R.id.goods_comment_image_view_1, "field 'goodsCommentImageView1'", ImageView.class);
    target.goodsCommentImageView2 = Utils.findRequiredViewAsType(source, R.id.goods_comment_image_view_2, "field 'goodsCommentImageView2'", ImageView.class);
    target.goodsCommentImageView3 = Utils.findRequiredViewAsType(source, R.id.goods_comment_image_view_3, "field 'goodsCommentImageView3'", ImageView.class);
    target.goodsCommentImageView = Utils.findRequiredViewAsType(source, R.id.goods_comment_image_view, "field 'goodsCommentImageView'", AutoLinearLayout.class);
    target.goodsCommentTimeView = Utils.findRequiredViewAsType(source, R.id.goods_comment_time_view, "field 'goodsCommentTimeView'", TextView.class);
    target.goodsCommentTextView = Utils.findRequiredViewAsType(source, R.id.goods_comment_text_view, "field 'goodsCommentTextView'", TextView.class);
    // descriptionTextView is checked as a ProgressWebView, so the layout must declare that class
    // for this id or binding throws.
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", ProgressWebView.class);
    target.measurementUnitTextView = Utils.findRequiredViewAsType(source, R.id.measurement_unit_text_view, "field 'measurementUnitTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any re-entry trips the guard above.
    this.target = null;

    // Nulling the activity's fields lets the view hierarchy be collected even while the activity
    // object lives on.
    target.actionBar = null;
    target.banner = null;
    target.nameTextView = null;
    target.subtitleTextView = null;
    target.priceTextView = null;
    target.goodsCommentFaceImage = null;
    target.goodsCommentNicknameView = null;
    target.goodsCommentMoreButton = null;
    target.goodsCommentView = null;
    target.recommendGoodsGrid = null;
    target.detailView = null;
    target.customerServiceButton = null;
    target.cartButton = null;
    target.collectButtonImageView = null;
    target.collectButton = null;
    target.summitBtn = null;
    target.giftView = null;
    target.giftImageView = null;
    target.giftNameTextView = null;
    target.giftDetailTextView = null;
    target.giftQuantityTextView = null;
    target.goodsCommentImageView1 = null;
    target.goodsCommentImageView2 = null;
    target.goodsCommentImageView3 = null;
    target.goodsCommentImageView = null;
    target.goodsCommentTimeView = null;
    target.goodsCommentTextView = null;
    target.descriptionTextView = null;
    target.measurementUnitTextView = null;

    // Every listener captured target, so leaving a listener in place would keep the activity
    // reachable from its view.
    customerServiceButtonView.setOnClickListener(null);
    customerServiceButtonView = null;
    cartButtonView.setOnClickListener(null);
    cartButtonView = null;
    collectButtonView.setOnClickListener(null);
    collectButtonView = null;
    summitButtonView.setOnClickListener(null);
    summitButtonView = null;

    // Base unbind runs last, after this subclass has released everything it added.
    super.unbind();
  }
}
