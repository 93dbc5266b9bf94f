/*
 * Paged list of the user's own goods comments, with pull-to-refresh and load-more. initView
 * attaches the adapter, initData requests page 1, and the refresh layout's listener calls
 * loadNewData or loadMoreData. The presenter replies through setCommentList, which replaces the
 * adapter's rows, or addCommentList, which appends rows and advances pageFlag. Errors print the
 * throwable and show a network message.
 */
package com.torlarex.market.activity;

import android.os.Bundle;
import android.widget.ListView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlarex.market.R;
import com.torlarex.market.adapter.MyCommentListAdapter;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.MyCommentContacts;
import com.torlarex.market.net.bean.GoodsCommentBean;
import com.torlarex.market.net.bean.PageBean;
import com.torlarex.market.presenter.MyCommentPresenter;
import com.torlarex.market.uitils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class MyCommentActivity extends BaseActivity<MyCommentContacts.View, MyCommentPresenter> implements MyCommentContacts.View, MyCommentListAdapter.ClickListener {


    @BindView(R.id.list_view)
    ListView listView;
    private MyCommentListAdapter adapter;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    /**
     * Highest page loaded so far, starting at 1.
     */
    private Integer pageFlag = 1;

    @Override
    public void initView() {
        super.initView();

        // The activity serves as both context and click listener for the adapter.
        adapter = new MyCommentListAdapter(this, this);
        listView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNewData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        loadNewData();
    }

    public void loadNewData() {
        // A refresh restarts paging at 1 before asking the presenter.
        pageFlag = 1;
        mPresenter.getMyComment(pageFlag);
    }

    public void loadMoreData() {
        // Requests the next page without advancing pageFlag; addCommentList does that on success.
        // With pageFlag 1, page 2 is requested, and pageFlag becomes 2 when it arrives.
        mPresenter.getMyComment(pageFlag + 1);
    }

    @Override
    public void setCommentList(PageBean<GoodsCommentBean> pageBean) {
        refreshView.finishRefresh(true);
        // The page's records replace the adapter's current rows.
        adapter.setMdatas(pageBean.getRecords());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addCommentList(PageBean<GoodsCommentBean> pageBean) {
        // The page is counted only once its data has arrived, so a failed load-more retries the
        // same page.
        pageFlag++;
        refreshView.finishLoadMore(true);
        adapter.addMdatas(pageBean.getRecords());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected MyCommentPresenter createPresenter() {
        return new MyCommentPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onError(Throwable e) {
        System.out.println(e);
        showMsg(getString(R.string.network_error));
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {

        // Streams converted with this are disposed at ON_DESTROY, so comment pages are not
        // delivered to a destroyed screen.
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
        // Both indicators are stopped as failed, covering whichever of refresh or load-more was
        // active.
        refreshView.finishLoadMore(false);
        refreshView.finishRefresh(false);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_comment;
    }
}
