/*
 * Shows the user's points balance and a grid of coupons that can be bought with points, and lets
 * the user refresh the list, open the points order history, or confirm a coupon exchange. initData
 * builds the coupon adapter over an empty list and asks the presenter for the first batch and for
 * the points summary. The presenter answers through the View callbacks below, which end the
 * refresh animation and swap in the new data. typeFlag picks which request getNewData and
 * getMoreData send, and pageFlag tracks the page number. Tapping a coupon's button opens a dialog
 * whose confirm button sends the exchange request.
 */
package com.torlarex.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kongzue.dialog.v3.CustomDialog;
import com.torlarex.market.R;
import com.torlarex.market.adapter.MyIntegralExchangeCouponGridAdapter;
import com.torlarex.market.adapter.MyIntegralGoodsGridAdapter;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.MyIntegralContacts;
import com.torlarex.market.net.bean.CouponBean;
import com.torlarex.market.net.bean.IntegralDetail;
import com.torlarex.market.net.bean.IntegralGoodsBean;
import com.torlarex.market.presenter.MyIntegralPresenter;
import com.torlarex.market.uitils.DateUtils;
import com.torlarex.market.uitils.UIUtils;
import com.torlarex.market.view.MyNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 我的积分
 */
public class MyIntegralActivity extends BaseActivity<MyIntegralContacts.View, MyIntegralPresenter>
    implements MyIntegralContacts.View, MyIntegralGoodsGridAdapter.ClickListener, MyIntegralExchangeCouponGridAdapter.ClickListener {


    @BindView(R.id.action_bar)
    MyNavigationView actionBar;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.my_integral_text_view)
    TextView myIntegralTextView;
    @BindView(R.id.my_expire_integral_text_view)
    TextView myExpireIntegralTextView;
    @BindView(R.id.rb_coupon)
    RadioButton rbCoupon;
    @BindView(R.id.rg_my_integral)
    RadioGroup rgMyIntegral;
    @BindView(R.id.grid_title_views)
    TextView gridTitleViews;

    private List<IntegralGoodsBean> integralGoodsList;
    private MyIntegralExchangeCouponGridAdapter couponGridAdapter;
    private List<CouponBean> couponList;
    private int pageFlag = 1;//分页标识
    private int typeFlag = 1;//列表类型：0-积分商品；1-优惠券

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_integral;
    }

    @Override
    public void initData() {
        super.initData();
        integralGoodsList = new ArrayList<>();
        couponList = new ArrayList<>();


        couponGridAdapter = new MyIntegralExchangeCouponGridAdapter(couponList, this, this);
        gridView.setAdapter(couponGridAdapter);

        getNewData();//请求数据
        refreshView.setEnableLoadMore(false);
        mPresenter.getIntegralDetail();//获取个人积分信息
    }

    @Override
    public void initListener() {
        super.initListener();

        refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getNewData();
            }
        });

        actionBar.setRightBtnListener(v -> jumpToActivity(MyIntegralOrderActivity.class));

        // Only the coupon tab is handled, and only when the grid is not already showing coupons.
        // In that case it reinstalls the coupon adapter, reloads, and turns off load-more, because
        // the coupon request takes no page and getMoreData sends nothing in coupon mode.
        rgMyIntegral.setOnCheckedChangeListener((radioGroup, checkId) -> {
            if (checkId == R.id.rb_coupon && typeFlag != 1) {
                typeFlag = 1;
                gridView.setAdapter(couponGridAdapter);
                getNewData();
                refreshView.setEnableLoadMore(false);
            }
        });

    }

    /**
     * Resets paging and requests the first batch for the current list type. The coupon request
     * takes no page number, while goods are requested by page.
     */
    public void getNewData() {
        pageFlag = 1;
        switch (typeFlag) {
            case 1:
                mPresenter.getExChangeCoupon();
                break;
            case 0:
                mPresenter.getIntegralGoodsByPage(pageFlag);
                break;
        }
    }

    /**
     * Advances pageFlag before requesting, so after a fresh load the first load-more asks for page
     * 2. In coupon mode the counter still grows, but nothing is requested.
     */
    public void getMoreData() {
        pageFlag++;
        switch (typeFlag) {
            case 1:
                break;
            case 0:
                mPresenter.getIntegralGoodsByPage(pageFlag);
                break;
        }
    }

    /**
     * Replaces the stored goods list with the first page and stops the refresh animation.
     */
    @Override
    public void setIntegralGoodsList(List<IntegralGoodsBean> list) {
        refreshView.finishRefresh(true);
        integralGoodsList = list;
    }

    /**
     * Appends a later page onto the list object last stored by setIntegralGoodsList and ends the
     * load-more animation.
     */
    @Override
    public void addIntegralGoodsList(List<IntegralGoodsBean> list) {
        refreshView.finishLoadMore(true);
        integralGoodsList.addAll(list);
    }

    @Override
    public void updateView(IntegralDetail integralDetail) {
        myIntegralTextView.setText(String.format(Locale.CHINA, "%d", integralDetail.getTotalIntegral()));
        // The expiry text names 12-31 of the current year, taking the year as four digits from
        // today's date. The soon-to-expire amount is therefore always described as lapsing at the
        // end of this year.
        myExpireIntegralTextView.setText(String.format(Locale.CHINA, "%d积分将于%s-12-31过期，请尽快使用",
                integralDetail.getSoonExpireIntegral(), DateUtils.format(new Date(), "yyyy")));
    }

    @Override
    public void setExchangeCouponList(List<CouponBean> list) {
        refreshView.finishRefresh(true);
        // The adapter is handed the new list and redrawn, so the grid shows exactly what the
        // presenter last returned.
        couponList = list;
        couponGridAdapter.setMdatas(couponList);
        couponGridAdapter.notifyDataSetChanged();
    }


    @Override
    public void itemClicked(View view, IntegralGoodsBean mData, Integer position) {
    }

    @Override
    public void buttonClicked(View view, CouponBean mData, Integer position) {
        // Screen density is captured here so the dialog can turn its width in dp into pixels.
        float density = getResources().getDisplayMetrics().density;
        CustomDialog.show(this, R.layout.dialog_coupon, new CouponExchangeDialogBinder(this, density, mData));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected MyIntegralPresenter createPresenter() {
        return new MyIntegralPresenter();
    }

    @Override
    public void onError(Throwable e) {
        System.out.println(e);
        // showMsg ends the refresh and load-more indicators too.
        showMsg(getString(R.string.network_error));
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams wrapped with this converter are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMsg(String msg) {
        refreshView.finishLoadMore(false);
        refreshView.finishRefresh(false);
        UIUtils.showToast(msg);
    }

    @Override
    public void buttonClicked(View view, IntegralGoodsBean mData, Integer position) {
        // The goods id travels as an extra under the exact key integralGoodsId.
        Intent intent = new Intent(this, CreateIntegralOrderActivity.class);
        intent.putExtra("integralGoodsId", mData.getIntegralGoodsId());
        jumpToActivity(intent);
    }

    /*
     * Fills the coupon exchange dialog for one coupon: it sets a minimum width, writes the price and
     * the points cost, and attaches the cancel and confirm handlers. Each handler is given this binder
     * and the dialog, so it can reach the activity, the coupon and the dialog it must close.
     */
    static class CouponExchangeDialogBinder implements CustomDialog.OnBindView {

        final MyIntegralActivity activity;
        final float density;
        final CouponBean bean;

        CouponExchangeDialogBinder(MyIntegralActivity activity, float density, CouponBean bean) {
            this.activity = activity;
            this.density = density;
            this.bean = bean;
        }

        @Override
        public void onBind(CustomDialog customdialog, View rootView) {
            // Dialog最小宽度
            rootView.setMinimumWidth((int) (318 * density));
            TextView priceTextView = rootView.findViewById(R.id.price_text_view);
            TextView integralTextView = rootView.findViewById(R.id.integral_text_view);
            Button cancelButton = rootView.findViewById(R.id.cancel_button);
            Button summitButton = rootView.findViewById(R.id.summit_btn);
            // The price is rounded to a whole number, so 9.6 shows as ¥10.
            priceTextView.setText(String.format(Locale.CHINA, "¥%.0f", bean.getPrice()));
            integralTextView.setText(String.format(Locale.CHINA, "%d", bean.getIntegral()));
            cancelButton.setOnClickListener(new CancelClickListener(this, customdialog));
            summitButton.setOnClickListener(new ConfirmClickListener(this, customdialog));
        }

        /*
         * Cancel handler of the coupon exchange dialog: it keeps the dialog it was built for and only
         * dismisses it, so no exchange request is sent.
         */
        static class CancelClickListener implements View.OnClickListener {

            final CouponExchangeDialogBinder binder;
            final CustomDialog dialog;


            CancelClickListener(CouponExchangeDialogBinder binder, CustomDialog dialog) {
                this.binder = binder;
                this.dialog = dialog;
            }

            // 取消：关闭对话框
            @Override
            public void onClick(View v) {
                dialog.doDismiss();
            }
        }

        /*
         * Confirm handler of the coupon exchange dialog: it sends the chosen coupon's id to the activity's
         * presenter, then dismisses the dialog without waiting for the reply.
         */
        static class ConfirmClickListener implements View.OnClickListener {

            final CouponExchangeDialogBinder binder;
            final CustomDialog dialog;

            ConfirmClickListener(CouponExchangeDialogBinder binder, CustomDialog dialog) {
                this.binder = binder;
                this.dialog = dialog;
            }

            // 确认：用积分兑换优惠券后关闭对话框
            @Override
            public void onClick(View v) {
                binder.activity.mPresenter.exChangeCoupon(binder.bean.getCouponId());
                dialog.doDismiss();
            }
        }
    }
}
