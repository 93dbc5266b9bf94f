/*
 * Shows a paged message list with pull-to-refresh and load-more. initView attaches the adapter and
 * initData asks for page 1. The refresh listener sends gestures to loadNewData or loadMoreData,
 * and both pass pageFlag to the presenter. The presenter answers through setMessageList, which
 * replaces the rows, or addMessageList, which appends them. Both callbacks need the adapter from
 * initView to exist, so a response must not arrive before the view is set up.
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
import com.torlarex.market.adapter.MyMessageListAdapter;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.MyMessageContacts;
import com.torlarex.market.net.bean.MyMessageBean;
import com.torlarex.market.presenter.MyMessagePresenter;
import com.torlarex.market.uitils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class MyMessageActivity extends BaseActivity<MyMessageContacts.View, MyMessagePresenter> implements
        MyMessageContacts.View,
        MyMessageListAdapter.ClickListener {


    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;


    /**
     * The last page shown. Refresh resets it to 1 and each load-more asks for the next page and adds
     * one when it arrives, so a refresh followed by two load-mores asks for pages 1, 2 and 3.
     */
    private int pageFlag;

    private MyMessageListAdapter adapter;


    @Override
    protected MyMessagePresenter createPresenter() {
        return new MyMessagePresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_message;
    }

    @Override
    public void initView() {
        super.initView();
        // The activity is both the adapter's context and its click listener, which is why
        // itemClicked is implemented here.
        adapter = new MyMessageListAdapter(this, this);
        listView.setAdapter(adapter);

    }

    @Override
    public void initData() {
        super.initData();

        loadNewData();

    }

    @Override
    public void initListener() {
        super.initListener();
        refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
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


    public void loadNewData() {
        // Refresh always starts over at page 1, whatever page was reached before.
        pageFlag = 1;
        mPresenter.getMessageList(pageFlag);
    }

    public void loadMoreData() {
        mPresenter.getMessageList(pageFlag + 1);
    }

    @Override
    public void setMessageList(List<MyMessageBean> messageList) {

        // Ends the pull-to-refresh indicator as a success before the list is replaced.
        refreshView.finishRefresh(true);
        adapter.setMdatas(messageList);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void addMessageList(List<MyMessageBean> messageList) {

        pageFlag += 1;
        // Ends the load-more indicator, then appends the new page after the rows already held by
        // the adapter.
        refreshView.finishLoadMore(true);
        adapter.addMdatas(messageList);
        adapter.notifyDataSetChanged();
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
        // showMsg ends the refresh and load-more indicators too.
        showMsg(getString(R.string.network_error));
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions that use this converter are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        refreshView.finishLoadMore(false);
        refreshView.finishRefresh(false);
        UIUtils.showToast(msg);
    }

    @Override
    public void itemClicked(View v, MyMessageBean messageBean, Integer position) {

    }


}
