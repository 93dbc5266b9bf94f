/*
 * Shows the customer's coupons in a list, filtered by one of three statuses picked through a radio
 * group. initData builds the adapter over an empty list and asks the presenter for status 0. Each
 * tab change stores the new status in statusFlag, moves the underline to that tab's index and
 * reloads. The presenter replies through setCustomerCouponList, which replaces the list, or
 * addCustomerCouponList, which appends to it; both hand the list to the adapter and redraw.
 * Tapping a coupon calls goBottomActivity and switches the first entry of MyApp.activities, cast
 * to MainActivity, to item 1.
 */
package com.torlarex.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlarex.market.MainActivity;
import com.torlarex.market.R;
import com.torlarex.market.adapter.MyCouponListAdapter;
import com.torlarex.market.app.AppConst;
import com.torlarex.market.app.MyApp;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.MyCouponContacts;
import com.torlarex.market.net.bean.CustomerCouponBean;
import com.torlarex.market.presenter.MyCouponPresenter;
import com.torlarex.market.uitils.RadioGroupBottomLineAnimationHelper;
import com.torlarex.market.uitils.UIUtils;
import com.torlarex.market.view.MyNavigationView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity<MyCouponContacts.View, MyCouponPresenter> implements MyCouponContacts.View, MyCouponListAdapter.ClickListener {
    /**
     * Backing list for the adapter: setCustomerCouponList replaces it and addCustomerCouponList
     * extends it, so appends go onto whatever the latest full load returned.
     */
    private List<CustomerCouponBean> customerCouponList;

    @BindView(R.id.action_bar)
    MyNavigationView actionBar;
    @BindView(R.id.rg_coupon)
    RadioGroup couponRadioGroup;
    @BindView(R.id.rb_un_use)
    RadioButton unUseRadioButton;
    @BindView(R.id.rg_bottom_line)
    ImageView bottomLine;
    @BindView(R.id.coupon_list_view)
    ListView couponListView;

    /**
     * Status sent to the presenter, 0, 1 or 2 for the un-used, used and over-time tabs; it starts
     * at 0, the value the first load in initData uses.
     */
    private int statusFlag = 0;

    private MyCouponListAdapter adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initData() {
        super.initData();
        customerCouponList = new ArrayList<>();
        // The activity fills both remaining arguments, since it implements
        // MyCouponListAdapter.ClickListener and receives itemClicked.
        adapter = new MyCouponListAdapter(customerCouponList, this, this);
        couponListView.setAdapter(adapter);
        // Loading after the adapter is attached matters because the presenter's reply writes into
        // the adapter.
        loadNewData();
    }

    @Override
    public void initListener() {
        super.initListener();
        actionBar.setRightBtnListener((View view) -> {
            Intent intent = new Intent(MyCouponActivity.this, WebViewActivity.class);
            // The page address is the base URL plus a fixed path, sent with a fixed title as the
            // url and title extras.
            intent.putExtra("url", AppConst.getBaseUrl() + "customer/articleInfo/coupon_agreement");
            intent.putExtra("title", "优惠卷协议");
            jumpToActivity(intent);
        });
        // startAnimation takes the tab index, which in each case below equals the status value set
        // beside it.
        RadioGroupBottomLineAnimationHelper helper = new RadioGroupBottomLineAnimationHelper(this, bottomLine, 20.0F, 20.0F, 3.0F, 50.0F);
        couponRadioGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            // Each case sets statusFlag before loadNewData, because loadNewData reads the field;
            // other IDs do nothing.
            switch (checkedId) {
                case R.id.rb_un_use:
                    helper.startAnimation(0);
                    statusFlag = 0;
                    loadNewData();
                    break;
                case R.id.rb_used:
                    helper.startAnimation(1);
                    statusFlag = 1;
                    loadNewData();
                    break;
                case R.id.rb_over_time:
                    helper.startAnimation(2);
                    statusFlag = 2;
                    loadNewData();
                    break;
            }
        });
    }

    public void loadNewData() {
        // Sends only the status, with no page value, so every load asks for the full list of that
        // status.
        mPresenter.getCustomerCouponList(statusFlag);
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void setCustomerCouponList(List<CustomerCouponBean> customerCouponList) {
        // Keeps the delivered list itself rather than a copy, so a later addCustomerCouponList
        // appends to that same list.
        this.customerCouponList = customerCouponList;
        adapter.setMdatas(customerCouponList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addCustomerCouponList(List<CustomerCouponBean> list) {
        // Appends in place, then gives the adapter the same list again and redraws.
        this.customerCouponList.addAll(list);
        adapter.setMdatas(this.customerCouponList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void itemClicked(CustomerCouponBean bean,Integer position) {
        goBottomActivity();
        ((MainActivity) MyApp.activities.get(0)).getBbl().setCurrentItem(1);
    }

    @OnClick(R.id.rg_coupon)
    public void onViewClicked() {
    }

    @Override
    protected MyCouponPresenter createPresenter() {
        return new MyCouponPresenter();
    }

    @Override
    public void onError(Throwable e) {
        System.out.println(e);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Rx streams converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // MyCouponActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }
}
