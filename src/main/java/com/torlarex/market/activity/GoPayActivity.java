/*
 * Lets the user pick Alipay or WeChat for an order passed in the starting intent, then starts the
 * payment. The create button hands the chosen type and the order to the presenter, which calls
 * back goAlipay or goWechatPay with the payment data. Alipay runs on a worker thread and posts its
 * result to mHandler, which then asks the presenter for the order's server-side status. WeChat
 * runs in WXPayEntryActivity and returns an error code to onActivityResult. showWechatPayRequest
 * and showAlipayResult open PayResultActivity with the order, the channel and the outcome.
 */
package com.torlarex.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.GoPayContacts;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.net.bean.PayResult;
import com.torlarex.market.net.bean.WechatPayBean;
import com.torlarex.market.net.bean.WxPayOrderQueryResult;
import com.torlarex.market.presenter.GoPayPresenter;
import com.torlarex.market.uitils.UIUtils;
import com.torlarex.market.wxapi.WXPayEntryActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Locale;
import java.util.Map;

public class GoPayActivity extends BaseActivity<GoPayContacts.View, GoPayPresenter> implements GoPayContacts.View {
    /**
     * Payment type sent to the presenter: 1 means Alipay and 2 means WeChat, which is the default
     * before any choice.
     */
    private int payTypeFlag = 2;
    /**
     * Order read from the intent extra "orderDetail" in initData; every payment step reads its
     * total, id or number from it.
     */
    private OrderBean orderDetail;

    @BindView(R.id.total_price_text_view)
    TextView totalPriceTextView;
    @BindView(R.id.total_price_text_view2)
    TextView totalPriceTextView2;
    @BindView(R.id.alipay_select_Image)
    ImageView alipaySelectImage;
    @BindView(R.id.alipay_button)
    AutoLinearLayout alipayButton;
    @BindView(R.id.wechat_select_Image)
    ImageView wechatSelectImage;
    @BindView(R.id.wechat_button)
    AutoLinearLayout wechatButton;
    @BindView(R.id.create_button)
    Button createButton;
    @BindView(R.id.price_text_view)
    TextView priceTextView;

    @Override
    public void initData() {
        super.initData();

        orderDetail = (OrderBean) getIntent().getSerializableExtra("orderDetail");
        // Shows two decimals after a yuan sign; for example, a total of 12.5 shows as ¥12.50.
        priceTextView.setText(String.format(Locale.CHINA, "¥%.2f", orderDetail.getTotalPrice()));
    }

    @OnClick({R.id.alipay_button, R.id.wechat_button, R.id.create_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alipay_button:
                payTypeFlag = 1;
                // Both check images are set on each choice, so the shown selection matches
                // payTypeFlag.
                alipaySelectImage.setImageDrawable(getDrawable(R.drawable.icon_address_selected));
                wechatSelectImage.setImageDrawable(getDrawable(R.drawable.icon_address_unselected));
                break;
            case R.id.wechat_button:
                payTypeFlag = 2;
                alipaySelectImage.setImageDrawable(getDrawable(R.drawable.icon_address_unselected));
                wechatSelectImage.setImageDrawable(getDrawable(R.drawable.icon_address_selected));
                break;
            case R.id.create_button:
                // Sends whichever type was picked last, or 2 if the user made no choice.
                mPresenter.createPayOrder(payTypeFlag, orderDetail);
                break;
            default:
                break;
        }

    }

    @Override
    public void goWechatPay(WechatPayBean wechatBean) {
        Intent intent = new Intent(this, WXPayEntryActivity.class);
        intent.putExtra("data", wechatBean);
        // Request code 1 is the one onActivityResult checks for the WeChat outcome.
        startActivityForResult(intent, 1);
    }

    @Override
    public void showWechatPayRequest(WxPayOrderQueryResult result) {
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("order", orderDetail);
        intent.putExtra("payType", "wechat");    //微信支付通道。

        // Only a trade state of exactly "SUCCESS" sets isSuccess; any other state opens the same
        // page without that extra.
        if (result.getTradeState().equals("SUCCESS")) { //如果支付成功
            intent.putExtra("isSuccess", true);
            jumpToActivityAndClearTask(intent);
        } else {                                        //否则展示支付失败页面。
            jumpToActivityAndClearTask(intent);
        }
    }

    @Override
    public void goAlipay(final String data) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(GoPayActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(data, true);
                Log.i("msp", result.toString());
                // The result map travels in msg.obj to mHandler. That handler was created along
                // with the activity, so its handleMessage runs on that thread rather than on this
                // worker thread.
                Message msg = new Message();
                msg.obj = result;


                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    @Override
    public void showAlipayResult(String result) {
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("order", orderDetail);
        intent.putExtra("payType", "alipay");    //支付宝支付通道。
        intent.putExtra("alipayResult", result);    //支付宝返回的结果字段。
        jumpToActivityAndClearTask(intent);
    }


    private Handler mHandler = new Handler() {
        // Whatever the SDK reported, the order id is sent to the presenter for a status check with
        // the server.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // 支付宝支付结果处理。
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            //向服务器查询这个订单的支付结果。
            mPresenter.queryAlipayOrderStatus(orderDetail.getOrderId());
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1, the WeChat screen, are handled; a missing result intent
        // is ignored.
        if (requestCode == 1) {
            if (data != null) {
                // A missing errCode counts as ERR_COMM, a payment error.
                int code = data.getIntExtra("errCode", BaseResp.ErrCode.ERR_COMM);
                switch (code) {
                    case BaseResp.ErrCode.ERR_OK://支付成功
                        // The WeChat success check uses the order number, while the Alipay check
                        // uses the order id.
                        mPresenter.getWechatOrder(orderDetail.getOrderNo());
                        break;
                    case BaseResp.ErrCode.ERR_COMM://支付异常
                        showMsg("支付异常");
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL://取消支付
                        showMsg("取消支付");
                        break;
                    // Any other code shows nothing.
                    default:
                        break;
                }
            }
        }
    }


    @Override
    protected GoPayPresenter createPresenter() {
        return new GoPayPresenter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_go_pay;
    }

    @Override
    public void onError(Throwable e) {
        System.out.println(e);
        showMsg(getString(R.string.network_error));
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Presenter subscriptions bound here are disposed at ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity after the base
        // creation has run.
        ButterKnife.bind(this);
    }

}
