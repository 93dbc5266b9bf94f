/*
 * Shows the user's electronic-invoice history page by page in a list view inside a pull-to-refresh
 * layout. A refresh resets the page counter to 1 and asks the presenter for that page. Load-more
 * asks for the next page. The presenter answers through setElectronicInvoic, which replaces the
 * adapter's rows, or addElectronicInvoic, which appends them and advances the counter. Errors end
 * both indicators and show a toast.
 */
package com.torlarex.market.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlarex.market.R;
import com.torlarex.market.adapter.MyElectronicInvoiceHistoryAdapter;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.MyElectronicInvoiceHistoryContacts;
import com.torlarex.market.net.bean.ElectronicInvoiceBean;
import com.torlarex.market.presenter.MyElectronicInvoiceHistoryPresenter;
import com.torlarex.market.uitils.UIUtils;
import com.torlarex.market.view.MyNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class MyElectronicInvoiceHistoryActivity extends BaseActivity<MyElectronicInvoiceHistoryContacts.View,MyElectronicInvoiceHistoryPresenter> implements MyElectronicInvoiceHistoryContacts.View, MyElectronicInvoiceHistoryAdapter.ClickListener {

    @BindView(R.id.action_bar)
    MyNavigationView actionBar;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    /**
     * The last page whose data was applied. For example, after a refresh it is 1, load-more
     * requests 2, and it becomes 2 only once that page arrives.
     */
    private Integer pageFlag;// 页码
    private MyElectronicInvoiceHistoryAdapter adapter;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_electronic_invoice_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void initData() {
        super.initData();
        // 加载发票记录
        loadNewData();
    }

    @Override
    public void initView() {
        super.initView();
        // The activity passes itself as the adapter's click listener, which routes row clicks to
        // itemClicked.
        adapter = new MyElectronicInvoiceHistoryAdapter(MyElectronicInvoiceHistoryActivity.this,this);
        this.listView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        this.refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadNewData();
            }
        });
    }

    @Override
    public void itemClicked(View view, ElectronicInvoiceBean item, Integer pos) {

    }
    /**
     * 加载最新数据
     */
    public void loadNewData() {
        // Reset before the request, so a later load-more counts from page 1 even if this refresh
        // fails.
        pageFlag = 1;
        mPresenter.getInvoicHistoryByPage(pageFlag);
    }

    /**
     * 加载更多数据
     */
    public void loadMoreData() {
        // The counter is not advanced here, so a failed load-more requests the same page again
        // next time.
        mPresenter.getInvoicHistoryByPage(pageFlag+1);
    }

    @Override
    public void setElectronicInvoic(List<ElectronicInvoiceBean> datas) {
        // Ends the pull-to-refresh animation as successful before the list is replaced.
        this.refreshView.finishRefresh(true);
        this.adapter.setMdatas(datas);
        this.adapter.notifyDataSetChanged();
    }

    @Override

    public void addElectronicInvoic(List<ElectronicInvoiceBean> datas) {
        // Advanced only here, once the next page has arrived and been appended.
        pageFlag = pageFlag+1;
        this.refreshView.finishLoadMore(true);
        this.adapter.addMdatas(datas);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected MyElectronicInvoiceHistoryPresenter createPresenter() {
        return new MyElectronicInvoiceHistoryPresenter();
    }

    @Override
    public void onError(Throwable e) {
        System.out.println(e);
        // showMsg ends the refresh and load-more indicators too.
        showMsg(getString(R.string.network_error));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams bound with this converter are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(MyElectronicInvoiceHistoryActivity.this,Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        // Both indicators are ended as failed, because the message may follow either a refresh or
        // a load-more.
        refreshView.finishLoadMore(false);
        refreshView.finishRefresh(false);
        UIUtils.showToast(msg);
    }

}
