/*
 * Shows the outcome of a payment for one order and offers the next step. initData reads the pay
 * type, the order and either a result flag or a trade status from the launching intent, and
 * reduces them to isSuccess. updateView then fills the header, the texts and the order rows from
 * that flag and the order. The next button reads the same flag to choose between opening the order
 * details and returning to payment, and it passes the order along. Views are bound through
 * ButterKnife in onCreate, and the presenter does no visible work here.
 */
package com.torlarex.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.PayResultContacts;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.presenter.PayResultPresenter;
import com.torlarex.market.uitils.UIUtils;
import com.torlarex.market.view.MyNavigationView;
import com.torlarex.market.view.SettingBtnView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Locale;

public class PayResultActivity extends BaseActivity<PayResultContacts.View, PayResultPresenter> implements PayResultContacts.View {


    @BindView(R.id.action_bar)
    MyNavigationView actionBar;
    @BindView(R.id.header_image_view)
    ImageView headerImageView;
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.sub_title_text_view)
    TextView subTitleTextView;
    @BindView(R.id.order_no_view)
    SettingBtnView orderNoView;
    @BindView(R.id.pay_type_view)
    SettingBtnView payTypeView;
    @BindView(R.id.pay_price_view)
    SettingBtnView payPriceView;
    @BindView(R.id.next_button)
    Button nextButton;
    /**
     * Decides both what the screen shows and where the next button leads. It stays false unless
     * initData finds a success signal.
     */
    private boolean isSuccess = false;
    private OrderBean order;

    private String payType;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // The payType and order extras are expected to be present: payType is compared with
        // equals, and order is read in updateView and onViewClicked without null checks.
        payType = intent.getStringExtra("payType");
        order = (OrderBean) intent.getSerializableExtra("order");
        // Any pay type other than the two known values keeps isSuccess false and also leaves the
        // pay-type row untouched in updateView.
        if (payType.equals("wechat")) {
            isSuccess = intent.getBooleanExtra("isSuccess", false);
        } else if (payType.equals("alipay")) {
            // Only the status TRADE_SUCCESS counts as paid. Every other listed status, and any
            // unlisted one, leaves isSuccess false.
            String payResult  = intent.getStringExtra("alipayResult");
            if (payResult.equals("WAIT_BUYER_PAY")){
                isSuccess = false;
            }else if (payResult.equals("TRADE_CLOSED")){
                isSuccess = false;
            }else if (payResult.equals("TRADE_SUCCESS")){
                isSuccess = true;
            }else if (payResult.equals("TRADE_FINISHED")){
                isSuccess = false;
            }
        }
        updateView();
    }

    public void updateView() {
        if (isSuccess) {
            actionBar.setTitle("支付成功");
            headerImageView.setImageDrawable(getDrawable(R.drawable.img_pay_success_header));
            titleTextView.setText("支付成功");
            subTitleTextView.setText("感谢您对我们的信任与支持，欢迎下次再来！");
            nextButton.setText("查看订单详情");
        } else {
            actionBar.setTitle("支付失败");
            headerImageView.setImageDrawable(getDrawable(R.drawable.img_pay_fail_header));
            titleTextView.setText("支付失败");
            subTitleTextView.setText("请重新支付，如超时订单将取消");
            // On failure the amount row is hidden, although its text is still set further down.
            payPriceView.setVisibility(View.GONE);
            nextButton.setText("去支付");
        }
        orderNoView.setRightText(order.getOrderNo());
        if (payType.equals("wechat")) {
            payTypeView.setRightText("微信支付");
            payTypeView.setRightImage(R.drawable.icon_pay_type_wechat);
        } else if (payType.equals("alipay")) {
            payTypeView.setRightText("支付宝支付");
            payTypeView.setRightImage(R.drawable.icon_pay_type_alipay);
        }
        // Locale.CHINA fixes the number format, so the amount gets a decimal point and two places
        // whatever the device locale is.
        payPriceView.setRightText(String.format(Locale.CHINA, "¥%.2f", order.getTotalPrice()));
    }


    /**
     * On success this opens the order detail screen with only the order id. On failure it reopens
     * payment with the whole serializable order under orderDetail.
     */
    @OnClick(R.id.next_button)
    public void onViewClicked() {
        if (isSuccess) {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("orderId", order.getOrderId());
            jumpToActivityAndClearTask(intent);
        } else {
            Intent intent = new Intent(this, GoPayActivity.class);
            intent.putExtra("orderDetail", order);
            jumpToActivityAndClearTask(intent);
        }

    }


    @Override
    protected PayResultPresenter createPresenter() {
        return new PayResultPresenter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable t) {
        System.out.println(t);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
