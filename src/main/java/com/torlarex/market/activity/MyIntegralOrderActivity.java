/*
 * Lists the user's points orders under three status tabs, with pull-to-refresh and load-more
 * paging. Choosing a tab moves the underline, stores the status in rgFlag and reloads from page 1.
 * Refresh and load-more reuse that status, so every request sends the current page and status
 * together. The presenter answers through setIntegralOrderList for a first page and
 * addIntegralOrderList for later pages; both end whichever animation is running and redraw the
 * list. Tapping an order opens its detail screen with the whole order attached.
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

import com.torlarex.market.R;
import com.torlarex.market.adapter.MyIntegralOrderListAdapter;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.MyIntegralOrderContacts;
import com.torlarex.market.net.bean.IntegralOrderBean;
import com.torlarex.market.presenter.MyIntegralOrderPresenter;
import com.torlarex.market.uitils.RadioGroupBottomLineAnimationHelper;
import com.torlarex.market.uitils.UIUtils;
import com.torlarex.market.view.MyNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分订单
 */
public class MyIntegralOrderActivity extends BaseActivity<MyIntegralOrderContacts.View, MyIntegralOrderPresenter>
        implements MyIntegralOrderContacts.View, MyIntegralOrderListAdapter.ClickListener {


    @BindView(R.id.action_bar)
    MyNavigationView actionBar;
    @BindView(R.id.rb_status_un_finish)
    RadioButton rbStatusUnFinish;
    @BindView(R.id.rb_status_finish)
    RadioButton rbStatusFinish;
    @BindView(R.id.rb_over_times)
    RadioButton rbOverTimes;
    @BindView(R.id.rg_integral_order_status)
    RadioGroup rgIntegralOrderStatus;
    @BindView(R.id.rg_bottom_line)
    ImageView rgBottomLine;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.integral_order_list_view)
    ListView integralOrderListView;


    private List<IntegralOrderBean> integralOrderList;
    private MyIntegralOrderListAdapter adapter;
    private int pageFlag = 1;//分页标识
    private int rgFlag = 0;//列表类型：0-待完成；1-已完成；2-已过期;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_integral_order;
    }

    @Override
    public void initData() {
        super.initData();
        integralOrderList = new ArrayList<>();
        adapter = new MyIntegralOrderListAdapter(integralOrderList, this, this);
        integralOrderListView.setAdapter(adapter);
        // Checking the first tab fires the checked-change listener set in initListener, which is
        // the only path to the first load here. That listener must already be registered when this
        // line runs.
        rbStatusUnFinish.setChecked(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The helper animates the underline image between tab positions, and startAnimation
        // receives the tab index 0, 1 or 2.
        RadioGroupBottomLineAnimationHelper bottomLineAnimationHelper = new RadioGroupBottomLineAnimationHelper(this,
                rgBottomLine, 0, 0, 3, 50);
        // Only the three known tab ids are handled; any other id leaves rgFlag and the list
        // unchanged.
        rgIntegralOrderStatus.setOnCheckedChangeListener((radioGroup, checkId) -> {
                    switch (checkId) {
                        case R.id.rb_status_un_finish://待完成
                            bottomLineAnimationHelper.startAnimation(0);
                            rgFlag = 0;
                            loadNewData();//加载新数据
                            break;
                        case R.id.rb_status_finish:
                            bottomLineAnimationHelper.startAnimation(1);
                            rgFlag = 1;
                            loadNewData();//加载新数据
                            break;
                        case R.id.rb_over_times:
                            bottomLineAnimationHelper.startAnimation(2);
                            rgFlag = 2;
                            loadNewData();//加载新数据
                            break;
                    }
                }
        );
        refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();//加载更多
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNewData();//加载新数据
            }
        });
    }

    public void loadNewData() {
        pageFlag = 1;
        mPresenter.getIntegralOrderByPage(pageFlag, rgFlag);
    }

    /**
     * Asks for the page after the last one shown, with the same rgFlag; addIntegralOrderList
     * advances pageFlag once that page has arrived.
     */
    public void loadMoreData() {
        mPresenter.getIntegralOrderByPage(pageFlag + 1, rgFlag);
    }

    @Override
    public void setIntegralOrderList(List<IntegralOrderBean> list) {
        // Both the load-more and the refresh animation are ended, whichever one started the
        // request.
        refreshView.finishLoadMore(true);
        refreshView.finishRefresh(true);
        // The list object passed in becomes the backing list, so later pages are appended directly
        // into it.
        integralOrderList = list;
        adapter.setMdatas(integralOrderList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addIntegralOrderList(List<IntegralOrderBean> list) {
        pageFlag++;
        refreshView.finishLoadMore(true);
        refreshView.finishRefresh(true);
        // Appends into the list last stored by setIntegralOrderList, then hands it to the adapter
        // again before redrawing.
        integralOrderList.addAll(list);
        adapter.setMdatas(integralOrderList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void itemClicked(View view, IntegralOrderBean mData, Integer position) {
        Intent intent = new Intent(this, IntegralOrderDetailActivity.class);
        // The whole bean goes as the integralOrder extra, so its type must be Serializable or
        // Parcelable for this call to compile.
        intent.putExtra("integralOrder", mData);
        jumpToActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected MyIntegralOrderPresenter createPresenter() {
        return new MyIntegralOrderPresenter();
    }

    @Override
    public void onError(Throwable e) {
        System.out.println(e);
        // showMsg ends the refresh and load-more indicators too.
        showMsg(getString(R.string.network_error));
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams wrapped with this converter are disposed at ON_DESTROY.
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
}
