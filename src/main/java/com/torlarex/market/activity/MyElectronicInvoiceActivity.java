/*
 * Lists the customer's orders a page at a time in a pull-to-refresh list, so one can be chosen for
 * an electronic invoice. A refresh calls loadNewData, which resets pageFlag to 1 and asks for page
 * 1; a load-more asks for pageFlag + 1, and only a successful addOrderList advances pageFlag. The
 * presenter answers with setOrderList to replace rows, addOrderList to append them, or showMsg on
 * failure, each ending the matching indicator. Tapping a row redraws the list and shows the submit
 * button only while the adapter reports a selected order, which the button sends to the
 * invoice-creation screen.
 */
package com.torlarex.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlarex.market.R;
import com.torlarex.market.adapter.MyElectronicInvoiceOrderAdapter;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.MyElectronicInvoiceContacts;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.presenter.MyElectronicInvoicePresenter;
import com.torlarex.market.uitils.UIUtils;
import com.torlarex.market.view.MyNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class MyElectronicInvoiceActivity extends BaseActivity<MyElectronicInvoiceContacts.View, MyElectronicInvoicePresenter> implements MyElectronicInvoiceContacts.View, MyElectronicInvoiceOrderAdapter.ClickListener {

    @BindView(R.id.action_bar)
    MyNavigationView actionBar;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.summit_btn)
    Button summitBtn;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    private MyElectronicInvoiceOrderAdapter adapter;

    /**
     * Last page shown, 1-based. It is reset by loadNewData and advanced by addOrderList; it is null
     * until the first load.
     */
    private Integer pageFlag;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_electronic_invoice;
    }

    @Override
    public void initData() {
        super.initData();
        // The reply to this first request fills the adapter created in initView.
        loadNewData();
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new MyElectronicInvoiceOrderAdapter(this, this);
        listView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // One listener serves both gestures: pulling down restarts at page 1, pulling up asks for
        // the next page.
        refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loacMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNewData();
            }
        });
        actionBar.setRightBtnListener((View view) -> {
            jumpToActivity(MyElectronicInvoiceHistoryActivity.class);
        });
    }

    @Override
    public void itemClicked(View view,OrderBean bean, Integer position) {
        // Redraws first so the row shows its new state, then sets the button from the adapter's
        // current selection.
        adapter.notifyDataSetChanged();
        if (adapter.getSelectedOrder() != null) {
            summitBtn.setVisibility(View.VISIBLE);
        } else {
            summitBtn.setVisibility(View.GONE);
        }
    }


    public void loadNewData() {
        pageFlag = 1;
        mPresenter.getInvoiceOrderList(this.pageFlag);
    }

    public void loacMoreData() {
        // pageFlag is left unchanged here: with pageFlag 3 this asks for page 4, and pageFlag
        // becomes 4 only in addOrderList, so a failed load-more leaves it at 3 and the next pull
        // asks for 4 again.
        mPresenter.getInvoiceOrderList(this.pageFlag + 1);
    }

    @Override
    public void showMsg(String msg) {
        // Both indicators are ended as failed, since the message may answer either a refresh or a
        // load-more.
        refreshView.finishLoadMore(false);
        refreshView.finishRefresh(false);
        UIUtils.showToast(msg);
    }

    @Override
    public void setOrderList(List<OrderBean> list) {
        // Only the refresh indicator is ended, because full replacements answer loadNewData.
        refreshView.finishRefresh(true);
        adapter.setMdatas(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addOrderList(List<OrderBean> list) {
        // The only place the page advances, and only after a page has arrived.
        pageFlag++;
        refreshView.finishLoadMore(true);
        adapter.addMDatas(list);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.summit_btn)
    public void onViewClicked() {
        Intent intent = new Intent(MyElectronicInvoiceActivity.this, MyElectronicInvoiceCreateActivity.class);
        // The selected order goes in the order extra; the button is shown only while it is
        // non-null.
        intent.putExtra("order", adapter.getSelectedOrder());
        jumpToActivity(intent);
    }

    @Override
    protected MyElectronicInvoicePresenter createPresenter() {
        return new MyElectronicInvoicePresenter();
    }

    @Override
    public void onError(Throwable e) {
        System.out.println(e);
        // showMsg ends the refresh and load-more indicators too.
        showMsg(getString(R.string.network_error));
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Rx streams converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }
}
