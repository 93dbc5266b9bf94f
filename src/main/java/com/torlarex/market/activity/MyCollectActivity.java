/*
 * Paged list of the user's favourite goods, with a manage mode for bulk deletion. initData builds
 * the adapter over collectList and asks the presenter for page 1. Pull-to-refresh repeats that,
 * load-more requests the page after pageFlag, and the presenter answers through setCollectList or
 * addCollectList. The action bar's right button toggles check mode via setCanCheck, which shows
 * the bottom bar; the select-all button and adapter callbacks keep the check icon in step with the
 * adapter's id list. Tapping an item opens GoodsDetailActivity with its goods, and delete sends
 * the selected ids to the presenter.
 */
package com.torlarex.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlarex.market.R;
import com.torlarex.market.adapter.MyCollectListAdapter;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.MyCollectContacts;
import com.torlarex.market.net.bean.CollectBean;
import com.torlarex.market.presenter.MyCollectPresenter;
import com.torlarex.market.uitils.UIUtils;
import com.torlarex.market.view.MyNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity<MyCollectContacts.View, MyCollectPresenter> implements MyCollectContacts.View, MyCollectListAdapter.ClickListener {

    @BindView(R.id.action_bar)
    MyNavigationView actionBar;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.check_button)
    ImageView checkButton;
    @BindView(R.id.delete_btn)
    Button deleteBtn;
    @BindView(R.id.bottom_view)
    AutoLinearLayout bottomView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    /**
     * Backing list shared with the adapter. setCollectList replaces it with the presenter's list,
     * and addCollectList appends to whichever list is current.
     */
    private List<CollectBean> collectList = new ArrayList<>();
    MyCollectListAdapter adapter;
    /**
     * Last page shown. 1 is the first page.
     */
    private int pageFlag = 1;

    @Override
    public void initData() {
        super.initData();

        // The activity is passed twice: once as context and once as the listener that receives
        // item and selection callbacks.
        adapter = new MyCollectListAdapter(collectList, this, this);
        listView.setAdapter(adapter);
        // The first page is requested only after the adapter exists, because setCollectList writes
        // to it.
        loadNewData();
    }


    @Override
    public void initListener() {
        super.initListener();

        actionBar.setRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's own flag decides the current mode, so each tap flips it.
                if (adapter.isCanCheck()) {
                    setCanCheck(false);

                } else {
                    setCanCheck(true);
                }
            }
        });

        refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                loadNewData();
            }
        });

    }


    @Override
    public void loadNewData() {
       // Resetting before the request makes a refresh restart paging at 1, even after several
       // load-more pages.
       pageFlag = 1;
       mPresenter.getCollectList(pageFlag);

    }

    public void loadMoreData() {
        // pageFlag is not advanced here; addCollectList increments it only when the page arrives,
        // so a failed load-more asks for the same page next time. Example: with pageFlag 2, page 3
        // is requested, and pageFlag becomes 3 on success.
        mPresenter.getCollectList(pageFlag + 1);

    }
    @Override
    public void setCollectList(List<CollectBean> collectList) {
        refreshView.finishRefresh(true);
        // Replaces the reference rather than copying into it, so the adapter and later appends use
        // the presenter's list.
        this.collectList = collectList;
        adapter.setMdatas(this.collectList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addCollectList(List<CollectBean> collectList) {
        pageFlag++;
        refreshView.finishLoadMore(true);
        this.collectList.addAll(collectList);
        adapter.setMdatas(this.collectList);
        adapter.notifyDataSetChanged();

    }

    @OnClick({R.id.check_button, R.id.delete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_button:
                // Select-all acts as a toggle. When the selected count equals the adapter's row
                // count, it clears the selection; otherwise it selects every row's goods id. With
                // 5 rows and 5 ids it clears; with 3 of 5 selected it selects all 5. An empty list
                // counts as fully selected (0 equals 0) and takes the clear branch.
                if (adapter.getIdList().size() == adapter.getCount()) {
                    checkButton.setImageDrawable(getDrawable(R.drawable.icon_address_unselected));
                    adapter.setIdList(new ArrayList<>());
                } else {
                    checkButton.setImageDrawable(getDrawable(R.drawable.icon_address_selected));
                    List<Long> idlist = new ArrayList<>();
                    for (CollectBean collect : adapter.getMdatas()) {
                        idlist.add(collect.getGoodsES().getGoodsId());
                    }
                    adapter.setIdList(idlist);
                }
                // Redraws the rows so their check marks follow the new id list.
                adapter.notifyDataSetChanged();
                break;
            case R.id.delete_btn:
                // Sends whatever ids are currently selected, which may be an empty list.
                mPresenter.deleteCollect(adapter.getIdList());
                break;
        }
    }


    @Override
    public void setCanCheck(boolean canCheck) {
        // The adapter is told first so rows render checkboxes or not. The bottom bar, the right
        // button's label and, on exit, the select-all icon follow the mode.
        adapter.setCanCheck(canCheck);
        if (canCheck) {
            bottomView.setVisibility(View.VISIBLE);
            actionBar.setRightBtnText("完成");

        } else {
            bottomView.setVisibility(View.GONE);
            checkButton.setImageDrawable(getDrawable(R.drawable.icon_address_unselected));
            actionBar.setRightBtnText("管理");
        }
    }

    @Override
    public void buttonClicked(View view, CollectBean item, Integer position) {
        // The item's goods object travels to the detail screen under the "goods" extra.
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        intent.putExtra("goods", item.getGoodsES());
        jumpToActivity(intent);
    }

    @Override
    public void buttonClicked(View view, List<Long> idList, Integer type) {
        // Called by the adapter after a row's selection changes. The select-all icon shows as
        // selected only when the id list is as long as the row count.
        if (idList.size() == adapter.getCount()) {
            checkButton.setImageDrawable(getDrawable(R.drawable.icon_address_selected));
        } else {
            checkButton.setImageDrawable(getDrawable(R.drawable.icon_address_unselected));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected MyCollectPresenter createPresenter() {
        return new MyCollectPresenter();
    }


    @Override
    public void onError(Throwable e) {
        System.out.println(e);
        // showMsg ends the refresh and load-more indicators too.
        showMsg(getString(R.string.network_error));
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {

        // Streams converted with this are disposed at ON_DESTROY, so list results stop once the
        // screen is destroyed.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));

    }

    @Override
    public void showMsg(String msg) {
        // Both indicators are finished as failed, so whichever of refresh or load-more was running
        // stops.
        refreshView.finishLoadMore(false);
        refreshView.finishRefresh(false);
        UIUtils.showToast(msg);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_collect;
    }
}
