/*
 * Shows the user's past feedback in a list with pull-to-refresh. initData builds the adapter,
 * attaches it to the list and requests the first load. Every refresh repeats the same request
 * through the presenter, which answers through setFeedBackHistoryList on success or onError on
 * failure. Load-more is turned off, so each load replaces the whole list.
 */
package com.torlarex.market.activity;

import android.widget.ListView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import com.torlarex.market.R;
import com.torlarex.market.adapter.FeedBackHistoryAdapter;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.FeedBackHistoryContacts;
import com.torlarex.market.net.bean.FeedBackBean;
import com.torlarex.market.presenter.FeedBackHistoryPresenter;
import com.torlarex.market.uitils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class FeedBackHistoryActivity extends BaseActivity<FeedBackHistoryContacts.View,FeedBackHistoryPresenter> implements FeedBackHistoryContacts.View, FeedBackHistoryAdapter.ClickListener {

    private FeedBackHistoryAdapter adapter;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    @Override
    public void initData() {
        super.initData();

        // The activity is passed twice: as the context and as the adapter's ClickListener.
        adapter = new FeedBackHistoryAdapter(FeedBackHistoryActivity.this,this);
        listView.setAdapter(adapter);
        loadNewData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Paging is not used; the pull gesture is the only way to reload after the first load.
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener((refreshlayout)->{
            loadNewData();
        });
    }


    public void loadNewData(){
        // Fetches the full list; the result comes back later through setFeedBackHistoryList or
        // onError.
        mPresenter.getFeedBackHistoryList();
    }


    @Override
    public void setFeedBackHistoryList(List<FeedBackBean> feedBackHistoryList) {
        // Stops the refresh indicator; on a failure showMsg stops it.
        refreshView.finishRefresh(true);
        // Replaces the adapter's data instead of appending to it, then redraws the list.
        adapter.setMdatas(feedBackHistoryList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feed_back_history;
    }

    @Override
    protected FeedBackHistoryPresenter createPresenter() {
        return new FeedBackHistoryPresenter();
    }

    @Override
    public void onError(Throwable e) {
        System.out.println(e);
        // showMsg ends the refresh and load-more indicators too.
        showMsg(getString(R.string.network_error));
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Requests subscribed with this converter are disposed when the activity reaches
        // ON_DESTROY, so late results do not reach destroyed views.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        // Both indicators end in the failed state, whether the message came from a refresh or from
        // an error.
        refreshView.finishLoadMore(false);
        refreshView.finishRefresh(false);
        UIUtils.showToast(msg);
    }


}
