/*
 * Shows one order's detail screen. initData reads the order id from the launching intent and asks
 * the presenter for that order. The presenter hands the order back through setOrderDetail, which
 * stores it and redraws through updateView. updateView fills in prices, address, remarks and
 * goods, hides every action button, then shows only those that fit the order status, and starts a
 * payment countdown for unpaid orders. Clicks either open another screen with the order or call
 * the presenter to remind, cancel or refill the cart. orderDetail is the state every handler
 * reads, and it stays null until the first fetch returns.
 */
package com.torlarex.market.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.torlarex.market.MainActivity;
import com.torlarex.market.R;
import com.torlarex.market.adapter.OrderListGoodsAdapter;
import com.torlarex.market.app.MyApp;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.OrderDetailContacts;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.net.bean.OrderGoodsBean;
import com.torlarex.market.presenter.OrderDetailPresenter;
import com.torlarex.market.uitils.DateUtils;
import com.torlarex.market.uitils.MapUtils;
import com.torlarex.market.uitils.SPUtil;
import com.torlarex.market.uitils.StringUtils;
import com.torlarex.market.uitils.UIUtils;
import com.torlarex.market.view.InListView;
import com.torlarex.market.view.MyNavigationView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the presenter's view, as the click listener for goods rows in the list adapter, and as
 * the receiver of EasyPermissions results for the phone-call permission.
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailContacts.View, OrderDetailPresenter> implements OrderDetailContacts.View, OrderListGoodsAdapter.ClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.action_bar)
    MyNavigationView actionBar;

    @BindView(R.id.info_view)
    AutoLinearLayout infoView;
    @BindView(R.id.status_title_text_view)
    TextView statusTitleTextView;
    @BindView(R.id.status_sub_text_view)
    TextView statusSubTextView;
    @BindView(R.id.customer_service_button)
    AutoLinearLayout customerServiceButton;
    @BindView(R.id.phone_button)
    AutoLinearLayout phoneButton;
    @BindView(R.id.status_view)
    AutoLinearLayout statusView;

    @BindView(R.id.goods_view)
    AutoLinearLayout goodsView;
    @BindView(R.id.goods_quantity_text_view)
    TextView goodsQuantityTextView;
    @BindView(R.id.goods_list_view)
    InListView goodsListView;

    @BindView(R.id.price_view)
    AutoLinearLayout priceView;
    @BindView(R.id.goods_price_text_view)
    TextView goodsPriceTextView;
    @BindView(R.id.coupon_price_text_view)
    TextView couponPriceTextView;
    @BindView(R.id.coupon_view)
    AutoLinearLayout couponView;
    @BindView(R.id.shipping_price_text_view)
    TextView shippingPriceTextView;
    @BindView(R.id.total_price_text_view)
    TextView totalPriceTextView;

    @BindView(R.id.cancel_view)
    AutoLinearLayout cancelView;
    @BindView(R.id.cancel_text_view)
    TextView cancelTextView;

    @BindView(R.id.order_no_text_view)
    TextView orderNoTextView;
    @BindView(R.id.create_time_text_view)
    TextView createTimeTextView;
    @BindView(R.id.pay_type_text_view)
    TextView payTypeTextView;

    @BindView(R.id.pay_type_view)
    AutoLinearLayout payTypeView;
    @BindView(R.id.address_text_view)
    TextView addressTextView;
    @BindView(R.id.remark_view)
    AutoLinearLayout remarkView;
    @BindView(R.id.remark_text_view)
    TextView remarkTextView;
    @BindView(R.id.integral_view)
    AutoLinearLayout integralView;
    @BindView(R.id.integral_text_view)
    TextView integralTextView;

    @BindView(R.id.go_pay_button)
    Button goPayButton;
    @BindView(R.id.go_cancel_button)
    Button goCancelButton;
    @BindView(R.id.go_distribution_button)
    Button goDistributionButton;
    @BindView(R.id.in_distribution_button)
    Button inDistributionButton;
    @BindView(R.id.go_comment_button)
    Button goCommentButton;
    @BindView(R.id.go_new_order_button)
    Button goNewOrderButton;

    /**
     * Rebuilt on every updateView call so the list always shows the latest fetched goods.
     */
    private OrderListGoodsAdapter adapter;
    /**
     * Replaced on each successful fetch. The cancel dialog also writes the chosen cancel reason
     * into this same object before it is sent.
     */
    OrderBean orderDetail;
    // The unpaid countdown; stopped on every redraw and when the screen goes.
    private CountDownTimer countDownTimer;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        System.out.println(e);
        showMsg(getString(R.string.network_error));
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Ties the presenter's streams to this screen, so they are disposed at ON_DESTROY and no
        // result arrives at a destroyed view.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields, which stay null until this call returns.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no later tick posts text for views that are being
        // torn down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // A missing "orderId" extra falls back to 0, and that 0 is still sent to the presenter.
        Long orderId = intent.getLongExtra("orderId", 0L);
        mPresenter.getOrderDetailById(orderId);
    }

    @Override
    public void setOrderDetail(OrderBean orderBean) {
        this.orderDetail = orderBean;
        updateView();
    }

    @Override
    public void remindOrderSuccess() {
        showMsg("提醒订单成功");
        // Fetches the order again instead of editing it locally, so the redraw hides the remind
        // button once the server's remind flag is no longer 0.
        mPresenter.getOrderDetailById(orderDetail.getOrderId());
    }

    @Override
    public void cancelOrderSuccess() {
        showMsg("取消订单成功");
        // Same refetch: the server's new status picks the case that updateView shows.
        mPresenter.getOrderDetailById(orderDetail.getOrderId());
    }

    /**
     * Runs after the presenter accepts the merged cart built by the new-order button. The goods
     * ids of this order are marked as checked in the main screen before moving to its tab at index
     * 2.
     */
    @Override
    public void updateShoppintCartSuccess() {

        // Collects ids in list order; a goods id that appears twice in the order is added twice.
        List<Long> ids = new ArrayList<>();
        for (OrderGoodsBean goodsBean : orderDetail.getOrderGoodsList()){
            ids.add(goodsBean.getGoodsId());
        }
        ((MainActivity)MyApp.activities.get(0)).setCheckGoodsIdArray(ids);

        // This expects MyApp.activities to hold the main screen at index 0, because the cast
        // throws a ClassCastException otherwise.
        goBottomActivity();

        ((MainActivity)MyApp.activities.get(0)).getBbl().setCurrentItem(2);

    }

    /**
     * Created with the main thread's looper when the activity is built, so each countdown string
     * is set on the status subtitle from that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            statusSubTextView.setText(msg.obj.toString());
        }
    };

    /**
     * Safe to call again at any time: every status-dependent view is reset to GONE before the
     * switch, so stale buttons from an earlier status never stay visible. A status outside 0 to 6
     * leaves all buttons hidden and keeps the previous titles.
     */
    public void updateView(){

        if (orderDetail == null){
            return;
        }

        adapter = new OrderListGoodsAdapter(this, this);
        adapter.setMdatas(orderDetail.getOrderGoodsList());
        goodsListView.setAdapter(adapter);

        // The count is the number of goods rows, not the sum of their quantities. For example, 2
        // of one item plus 1 of another shows 2.
        goodsQuantityTextView.setText(String.format(Locale.CHINA,"共 %d 件商品", orderDetail.getOrderGoodsList().size()));

        goodsPriceTextView.setText(String.format(Locale.CHINA,"¥%.2f",orderDetail.getGoodsPrice()));

        // A null coupon price hides the whole coupon row instead of showing zero.
        if (orderDetail.getCouponPrice() != null) {
            couponPriceTextView.setText(String.format(Locale.CHINA,"-¥%.2f",orderDetail.getCouponPrice()));
        } else {
            couponView.setVisibility(View.GONE);
        }

        // A flag of 0 means the fee is charged and shown as an amount. Any other value shows the
        // free-delivery label.
        if (orderDetail.getFreeDistributionFlag().equals(0)) {
            shippingPriceTextView.setText(String.format(Locale.CHINA,"¥%.2f",orderDetail.getDistributionFee()));
        } else {
            shippingPriceTextView.setText("免配送费");
        }

        totalPriceTextView.setText(String.format(Locale.CHINA,"¥%.2f", orderDetail.getTotalPrice()));

        orderNoTextView.setText(orderDetail.getOrderNo());
        createTimeTextView.setText(orderDetail.getCreateTime());

        // The two address parts are joined with a newline, so they render as two lines.
        addressTextView.setText(String.format(Locale.CHINA,"%s\n%s",orderDetail.getAddressPua(),orderDetail.getAddressDetail()));

        // An empty remark hides the remark row rather than leaving a blank label.
        if (StringUtils.isEmpty(orderDetail.getRemarks())) {
            remarkView.setVisibility(View.GONE);
        } else {
            remarkTextView.setText(orderDetail.getRemarks());
        }

        if (orderDetail.getIntegral() != null) {
            integralTextView.setText(String.format(Locale.CHINA,"+%d分",orderDetail.getIntegral()));
        } else {
            integralView.setVisibility(View.GONE);
        }

        // Only codes 1 and 2 have labels. Any other code leaves the text unchanged.
        if (orderDetail.getPayType() != null) {
            if (orderDetail.getPayType() == 1) {
                payTypeTextView.setText("支付宝");
            }
            if (orderDetail.getPayType() == 2) {
                payTypeTextView.setText("微信");
            }
        }

        cancelView.setVisibility(View.GONE);
        payTypeView.setVisibility(View.GONE);
        goPayButton.setVisibility(View.GONE);
        goCancelButton.setVisibility(View.GONE);
        goDistributionButton.setVisibility(View.GONE);
        inDistributionButton.setVisibility(View.GONE);
        goCommentButton.setVisibility(View.GONE);
        goNewOrderButton.setVisibility(View.GONE);
        // Stops the timer from the previous redraw so two countdowns never write the subtitle at
        // once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        switch (orderDetail.getOrderStatus()){
            case 0: // 待支付
                // The expiry is the order's create time with "30" added via
                // DateUtils.addMinutes. An unparsable create time goes straight into that call.
                Date expiredTime = DateUtils.addMinutes(DateUtils.getDate(orderDetail.getCreateTime(), "yyyy-MM-dd HH:mm:ss"),"30");
                // An expiry already in the past skips the timer and shows the timeout title at
                // once, with no countdown text.
                if (expiredTime.after(new Date())){
                    // The value is used as seconds until expiry. For example, if it is 1050, the
                    // timer runs 1,050,000 ms and fires a tick about every 1000 ms.
                    Long seconds = DateUtils.secondsBetween(expiredTime,new Date());

                    countDownTimer =  new CountDownTimer(seconds * 1000L,1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Each tick recomputes the remaining time from the clock instead of
                            // trusting millisUntilFinished. With 1050 seconds left, 1050/60 = 17
                            // and 1050%60 = 30, shown as 17：30.
                            Long leftSeconds = DateUtils.secondsBetween(expiredTime,new Date());
                            Message message = new Message();
                            message.obj = String.format(Locale.CHINA, "您的订单已提交，支付时间剩余%02d：%02d秒", leftSeconds/60, leftSeconds%60);
                            // Each tick sends a new Message through the handler rather than
                            // setting the text directly.
                            handler.sendMessage(message);
                        }

                        @Override
                        public void onFinish() {
                            // When the countdown runs out, only the title switches to timeout; the
                            // pay and cancel buttons stay visible until the next redraw.
                            statusTitleTextView.setText("支付超时");
                        }
                    };

                    countDownTimer.start();

                    statusTitleTextView.setText("待支付");
                } else {
                    statusTitleTextView.setText("支付超时");
                }

                cancelView.setVisibility(View.GONE);
                payTypeView.setVisibility(View.GONE);
                // An unpaid order offers both pay and cancel, even after it has timed out.
                goPayButton.setVisibility(View.VISIBLE);
                goCancelButton.setVisibility(View.VISIBLE);
                break;

            case 1: // 待配送
                statusTitleTextView.setText("待配送");
                statusSubTextView.setText("正在为您配货中");

                goCancelButton.setVisibility(View.VISIBLE);
                // The remind button appears only while the remind flag is 0, so one reminder per
                // order shows up from the server's copy.
                if (orderDetail.getRemindFlag() == 0) {
                    goDistributionButton.setVisibility(View.VISIBLE);
                } else {
                    goDistributionButton.setVisibility(View.GONE);
                }
                break;
            case 2: // 配送中
                statusTitleTextView.setText("配送中");
                statusSubTextView.setText("您的订单预计30分钟内送达");
                inDistributionButton.setVisibility(View.VISIBLE);
                break;

            case 3: // 已完成
                statusTitleTextView.setText("已完成");
                statusSubTextView.setText("您的订单已完成，感谢您的光临");
                goCommentButton.setVisibility(View.VISIBLE);
                goNewOrderButton.setVisibility(View.VISIBLE);
                break;

           // Status 4 reads the same as 3 but offers no comment button, only ordering again.
           case 4: // 已完成
                statusTitleTextView.setText("已完成");
                statusSubTextView.setText("您的订单已完成，感谢您的光临");
                goNewOrderButton.setVisibility(View.VISIBLE);
                break;

            case 5: // 已取消
                // Only statuses 5 and 6 show the cancel row, which opens the cancel-flow screen
                // when tapped.
                cancelView.setVisibility(View.VISIBLE);
                statusTitleTextView.setText("已取消");
                statusSubTextView.setText("您的订单已取消，期待您下次光临");
                goNewOrderButton.setVisibility(View.VISIBLE);

                cancelTextView.setText("已完成");
                break;

            case 6: // 取消审核中
                cancelView.setVisibility(View.VISIBLE);
                statusTitleTextView.setText("取消审核中");
                statusSubTextView.setText("您的订单取消审核中，请耐心等待");
                goNewOrderButton.setVisibility(View.VISIBLE);

                cancelTextView.setText("审核中");
                break;
        }
    }

    @OnClick({R.id.phone_button, R.id.customer_service_button, R.id.cancel_view, R.id.go_pay_button, R.id.go_cancel_button, R.id.go_distribution_button, R.id.go_comment_button, R.id.go_new_order_button, R.id.in_distribution_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Both the phone button and the customer-service button go through the same
            // permission-checked call.
            case R.id.phone_button:
            case R.id.customer_service_button:
                tel();
                break;
            case R.id.cancel_view: {
                Intent intent = new Intent(this, OrderCancelFlowActivity.class);
                // Sends the whole order object as an extra, so the target screen works from this
                // fetched copy.
                intent.putExtra("orderDetail",orderDetail);
                jumpToActivity(intent);
            }
            break;

            case R.id.go_pay_button: {
                Intent intent = new Intent(this, GoPayActivity.class);
                intent.putExtra("orderDetail",orderDetail);
                jumpToActivity(intent);
            }
            break;
            case R.id.go_distribution_button:
                // On success the presenter calls remindOrderSuccess, which fetches the order
                // again.
                mPresenter.remindOrder(orderDetail.getOrderId());
                break;

            case R.id.in_distribution_button:
                break;

            case R.id.go_cancel_button: {

                // Converts the 300 dp minimum width into pixels. For example, density 2.0 gives
                // 600 px.
                float scale = getResources().getDisplayMetrics().density;
                CustomDialog.show(this, R.layout.dialog_order_cancel, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dialog,View view) {
                        view.setMinimumWidth((int)(300 * scale));
                        // Resets the reason to the first option each time the dialog opens, so a
                        // choice left over from an earlier dialog is not sent.
                        orderDetail.setCancelReason("不喜欢，不想要");
                        AutoLinearLayout reasonBtn1 = view.findViewById(R.id.reason_btn_1);
                        ImageView reasonBtn1Image = view.findViewById(R.id.reason_btn_1_image);
                        AutoLinearLayout reasonBtn2 = view.findViewById(R.id.reason_btn_2);
                        ImageView reasonBtn2Image = view.findViewById(R.id.reason_btn_2_image);
                        AutoLinearLayout reasonBtn3 = view.findViewById(R.id.reason_btn_3);
                        ImageView reasonBtn3Image = view.findViewById(R.id.reason_btn_3_image);
                        AutoLinearLayout reasonBtnOther = view.findViewById(R.id.reason_btn_other);
                        ImageView reasonBtnOtherImage = view.findViewById(R.id.reason_btn_other_image);
                        EditText otherEditText = view.findViewById(R.id.other_edit_text);
                        Button summitButton = view.findViewById(R.id.summit_btn);

                        // The four option handlers share one pattern: mark the tapped icon
                        // selected, clear the other three, and store that option's reason text on
                        // orderDetail.
                        reasonBtn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reasonBtn1Image.setImageDrawable(getDrawable(R.drawable.icon_address_selected));
                                reasonBtn2Image.setImageDrawable(getDrawable(R.drawable.icon_address_unselected));
                                reasonBtn3Image.setImageDrawable(getDrawable(R.drawable.icon_address_unselected));
                                reasonBtnOtherImage.setImageDrawable(getDrawable(R.drawable.icon_address_unselected));
                                otherEditText.setVisibility(View.GONE);
                                orderDetail.setCancelReason("不喜欢，不想要");
                            }
                        });

                        reasonBtn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reasonBtn1Image.setImageDrawable(getDrawable(R.drawable.icon_address_unselected));
                                reasonBtn2Image.setImageDrawable(getDrawable(R.drawable.icon_address_selected));
                                reasonBtn3Image.setImageDrawable(getDrawable(R.drawable.icon_address_unselected));
                                reasonBtnOtherImage.setImageDrawable(getDrawable(R.drawable.icon_address_unselected));
                                otherEditText.setVisibility(View.GONE);
                                orderDetail.setCancelReason("未按约定时间发货");
                            }
                        });

                        reasonBtn3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reasonBtn1Image.setImageDrawable(getDrawable(R.drawable.icon_address_unselected));
                                reasonBtn2Image.setImageDrawable(getDrawable(R.drawable.icon_address_unselected));
                                reasonBtn3Image.setImageDrawable(getDrawable(R.drawable.icon_address_selected));
                                reasonBtnOtherImage.setImageDrawable(getDrawable(R.drawable.icon_address_unselected));
                                otherEditText.setVisibility(View.GONE);
                                orderDetail.setCancelReason("骑手一直未送到");
                            }
                        });

                        reasonBtnOther.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reasonBtn1Image.setImageDrawable(getDrawable(R.drawable.icon_address_unselected));
                                reasonBtn2Image.setImageDrawable(getDrawable(R.drawable.icon_address_unselected));
                                reasonBtn3Image.setImageDrawable(getDrawable(R.drawable.icon_address_unselected));
                                reasonBtnOtherImage.setImageDrawable(getDrawable(R.drawable.icon_address_selected));
                                otherEditText.setVisibility(View.VISIBLE);
                                // Stores a marker reason; on submit, this marker switches the sent
                                // text to the typed free text.
                                orderDetail.setCancelReason("其他");
                            }
                        });

                        summitButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When the other option is chosen, the edit text's content is sent
                                // as typed, including an empty string. Otherwise the stored reason
                                // text is sent.
                                if (orderDetail.getCancelReason().equals("其他")){
                                    mPresenter.orderCancel(orderDetail.getOrderId(), otherEditText.getText().toString());
                                } else {
                                    mPresenter.orderCancel(orderDetail.getOrderId(), orderDetail.getCancelReason());
                                }

                                // The dialog closes right after the request is issued, before its
                                // result is known. Success then comes back through
                                // cancelOrderSuccess.
                                dialog.doDismiss();
                            }
                        });
                    }
                });
            }
            break;

            case R.id.go_comment_button:{
                Intent intent = new Intent(this, OrderCommentActivity.class);
                // Passes only the id, so the comment screen loads what it needs on its own.
                intent.putExtra("orderId",orderDetail.getOrderId());
                jumpToActivity(intent);
            }
            break;

            case R.id.go_new_order_button:{
                List<OrderGoodsBean> orderGoodsBeans = orderDetail.getOrderGoodsList();
                // The locally saved cart maps goods id strings to quantity strings.
                Map<String,String> cartMap = SPUtil.getInstance().getMap("shopping_cart");
                // Merges by taking the larger of the cart and order quantity for each goods id.
                // For example, cart 1 and order 3 stores 3, while cart 5 and order 3 keeps 5. A
                // stored value that is not a number makes Integer.parseInt throw.
                for (OrderGoodsBean orderGoodsBean:orderGoodsBeans){
                    Integer quantity = 0;
                    if (cartMap.get(orderGoodsBean.getGoodsId().toString()) !=null ){
                        quantity = Integer.parseInt(cartMap.get(orderGoodsBean.getGoodsId().toString())) ;
                    }

                    if (orderGoodsBean.getQuantity() > quantity ) {
                        quantity = orderGoodsBean.getQuantity();
                    }

                    cartMap.put(orderGoodsBean.getGoodsId().toString(),quantity.toString());
                }

                // Saved locally before the server call, so the local cart holds the merge even if
                // the request fails.
                SPUtil.getInstance().saveMap("shopping_cart",cartMap);

                // The whole merged cart is sent as JSON. On success, updateShoppintCartSuccess
                // switches to the cart tab.
                mPresenter.updateShoppintCart(MapUtils.transMapToJsonObject(cartMap));

            }
            break;
        }
    }

    @Override
    public void itemClicked(View view, OrderGoodsBean orderGoodsBean, Integer position) {
        // Tapping a goods row opens that goods' detail screen by id.
        Intent intent = new Intent(this,GoodsDetailActivity.class);
        intent.putExtra("goodsId", orderGoodsBean.getGoodsId());
        jumpToActivity(intent);
    }

    public void tel() {
        String perms[] = {Manifest.permission.CALL_PHONE};
        // With the permission already granted, a confirmation dialog appears first and the call
        // only starts from its OK button. Otherwise the request is made with code 10003.
        if (EasyPermissions.hasPermissions(this, perms)) {
            MessageDialog.build(this)
                    .setTitle("呼叫电话")
                    .setMessage("10000000000")
                    .setStyle(DialogSettings.STYLE.STYLE_IOS)
                    .setOkButton("呼叫", new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // ACTION_CALL dials without further user input, which is why the
                            // CALL_PHONE permission is checked before this point.
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:10000000000"));
                            jumpToActivity(intent);
                            return false;
                        }
                    })
                    .setCancelButton("取消")
                    .show();
        } else {
            EasyPermissions.requestPermissions(this, "拨打电话所需权限", 10003, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can dispatch it to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
}
