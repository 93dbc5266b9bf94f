/*
 * Lets the user pick one of their usable coupons for an order, or choose none, and returns the
 * choice to the calling screen. The order arrives in the "orderDetail" extra and is handed to the
 * adapter. The result of the presenter's getCanUseCoupon comes back through setCouponList, which
 * swaps the adapter's data and redraws the list. Either choice ends with RESULT_OK and a
 * "customerCoupon" extra.
 */
package com.torlarex.market.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlarex.market.R;
import com.torlarex.market.adapter.MyCouponListAdapter;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.CouponSelectContacts;
import com.torlarex.market.net.bean.CustomerCouponBean;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.presenter.CouponSelectPresenter;
import com.torlarex.market.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class CouponSelectActivity
        extends BaseActivity<CouponSelectContacts.View, CouponSelectPresenter>
        implements CouponSelectContacts.View, MyCouponListAdapter.ClickListener {


    @BindView(R.id.no_coupon_button)
    TextView noCouponButton;
    @BindView(R.id.coupon_list_view)
    ListView couponListView;
    /**
     * Starts empty so the adapter has data before the presenter responds; each setCouponList call
     * replaces it.
     */
    private List<CustomerCouponBean> customerCouponList = new ArrayList<>();
    private MyCouponListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {
        super.initData();
        // The cast expects the extra to hold an OrderBean; if the extra is missing, null is passed
        // on to the adapter.
        OrderBean orderBean = (OrderBean) getIntent().getSerializableExtra("orderDetail");

        mPresenter.getCanUseCoupon();

        adapter = new MyCouponListAdapter(customerCouponList, CouponSelectActivity.this, CouponSelectActivity.this);
        adapter.setOrderDetail(orderBean);
        couponListView.setAdapter(adapter);
    }

    @Override
    public void setCouponList(List<CustomerCouponBean> couponList) {
        customerCouponList=couponList;
        updateView();
    }

    public void updateView() {
        // The adapter is given the new list reference, because reassigning customerCouponList
        // alone would not change what it shows.
        adapter.setMdatas(customerCouponList);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.no_coupon_button)
    public void onViewClicked() {
        Intent intent=new Intent();
        // Choosing none returns a new, empty CustomerCouponBean rather than leaving out the extra,
        // so the caller always finds the "customerCoupon" key.
        intent.putExtra("customerCoupon",new CustomerCouponBean());
        setResult(Activity.RESULT_OK,intent);
        finishAfterTransition();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_coupon_select;
    }

    @Override
    protected CouponSelectPresenter createPresenter() {
        return new CouponSelectPresenter();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed to standard output, and the list stays as it was.
        System.out.println(e);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void itemClicked(CustomerCouponBean data, Integer position) {
        Intent intent=new Intent();
        intent.putExtra("customerCoupon",data);
        setResult(Activity.RESULT_OK,intent);
        finishAfterTransition();
    }
}
