/*
 * Shows the user's saved addresses in a pull-to-refresh list and lets them add, edit or delete
 * one, or mark one as the default. It can also return a chosen address to the caller. The
 * presenter fetches the list and hands it back through setAddressList or onError, and each of
 * these ends the refresh spinner with success or failure. Add and edit open AddressEditActivity
 * for a result, and any return from that screen triggers a fresh fetch. When the screen is started
 * with the boolean extra "forResult" set to true, tapping a row finishes it with that address as
 * the result.
 */
package com.torlarex.market.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import com.torlarex.market.R;
import com.torlarex.market.adapter.AddressListAdapter;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.AddressListContacts;
import com.torlarex.market.net.bean.AddressBean;
import com.torlarex.market.presenter.AddressListPresenter;
import com.torlarex.market.uitils.UIUtils;
import com.torlarex.market.view.MyNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity
        extends BaseActivity<AddressListContacts.View, AddressListPresenter>
        implements AddressListContacts.View, AddressListAdapter.ClickListener {


    @BindView(R.id.action_bar)
    MyNavigationView actionBar;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.address_list_list_view)
    ListView listView;
    /**
     * Backing list shared with the adapter; it is replaced wholesale whenever a new list arrives.
     */
    private List<AddressBean> lists;
    private AddressListAdapter adapter;

    /**
     * Read from the launching intent in initData; false when the extra is absent.
     */
    private boolean forResult;

    @Override
    public void initView() {
        super.initView();
        // An empty list lets the ListView have an adapter before the first fetch completes.
        lists = new ArrayList<>();
        adapter = new AddressListAdapter(lists, AddressListActivity.this, AddressListActivity.this);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        forResult = getIntent().getBooleanExtra("forResult",false);
        // The fetch starts only after forResult is set, so the mode is known before any rows can
        // be tapped.
        mPresenter.getMyAddress();
    }

    @Override
    public void setAddressList(List<AddressBean> addressList) {
        // Stops the pull-to-refresh animation whether the fetch came from a pull or from startup.
        refreshView.finishRefresh(true);
        this.lists = addressList;
        // A new adapter is built over the incoming list rather than reusing the old one, so the
        // view shows exactly the latest fetch.
        adapter = new AddressListAdapter(lists, AddressListActivity.this, AddressListActivity.this);
        listView.setAdapter(adapter);
    }

    @Override
    public void updateView() {
        mPresenter.getMyAddress();
    }

    @Override
    public void initListener() {
        super.initListener();

        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getMyAddress();
            }
        });
        // Only pull-down refresh is used; the list has no paging.
        refreshView.setEnableLoadMore(false);

        actionBar.setRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddressListActivity.this, AddressEditActivity.class);
                // A new, empty AddressBean is passed so that adding sends the same "address" extra
                // to the edit screen as editing does.
                intent.putExtra("address", new AddressBean());
                startActivityForResult(intent, 1001);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after every return from the edit screen, whatever the request or result code, so
        // a cancelled edit also refetches.
        updateView();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected AddressListPresenter createPresenter() {
        return new AddressListPresenter();
    }

    @Override
    public void onError(Throwable e) {
        refreshView.finishRefresh(false);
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
    public void defaultBtnClicked(View view, AddressBean data, Integer position) {
        // Only the address id is passed to the presenter; the displayed list is not changed here.
        mPresenter.updateDefaultAddress(data.getAddressId());
    }

    @Override
    public void deleteBtnClicked(View view, AddressBean data, Integer position) {
        mPresenter.deleteAddress(data.getAddressId());
    }

    @Override
    public void editBtnClicked(View view, AddressBean data, Integer position) {
        Intent intent = new Intent(AddressListActivity.this, AddressEditActivity.class);
        intent.putExtra("address", data);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void itemClicked(View view, AddressBean data, Integer position) {
        // Outside result mode, row taps do nothing; only the default, delete and edit buttons act.
        if (forResult){
            Intent intent=new Intent();
            intent.putExtra("address", data);
            setResult(Activity.RESULT_OK,intent);
            finishAfterTransition();
        }
    }
}
