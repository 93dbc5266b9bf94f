/*
 * Shows the cancellation state of one order and a list of its flow entries, and lets the user call
 * customer service from a row. initData reads the order from the intent, asks the presenter for
 * the flow list by order id, and fills the header at once from the intent data. The presenter then
 * delivers the list through setFlowList. The call button checks CALL_PHONE first; if it is
 * missing, the permission is requested and the results go through EasyPermissions. Granting leaves
 * the call undone, because onPermissionsGranted is empty, so the user must tap again.
 */
package com.torlarex.market.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.torlarex.market.R;
import com.torlarex.market.adapter.OrderCancelFlowListAdapter;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.OrderCancelFlowContacts;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.net.bean.OrderFlowBean;
import com.torlarex.market.presenter.OrderCancelFlowPresenter;
import com.torlarex.market.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class OrderCancelFlowActivity extends BaseActivity<OrderCancelFlowContacts.View, OrderCancelFlowPresenter> implements
        OrderCancelFlowContacts.View,
        OrderCancelFlowListAdapter.ClickListener
        , EasyPermissions.PermissionCallbacks {

    @BindView(R.id.order_no_text_view)
    TextView orderNoTextView;
    @BindView(R.id.order_cancel_reason_text_view)
    TextView orderCancelReasonTextView;
    @BindView(R.id.order_cancel_status_text_view)
    TextView orderCancelStatusTextView;
    @BindView(R.id.list_view)
    ListView listView;


    /**
     * Read from the "orderDetail" intent extra as a serialized OrderBean. The caller must supply
     * it, because a missing extra makes initData throw on getOrderId.
     */
    private OrderBean orderDetail;

    private OrderCancelFlowListAdapter adapter;


    @Override
    protected OrderCancelFlowPresenter createPresenter() {
        return new OrderCancelFlowPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_cancel_flow;
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new OrderCancelFlowListAdapter(this, this);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();

        orderDetail = (OrderBean) getIntent().getSerializableExtra("orderDetail");
        mPresenter.getFlowListByOrderId(orderDetail.getOrderId());

        // The header is drawn from the intent data right away, without waiting for the flow list
        // request.
        updateView();

    }


    public void updateView() {
        orderNoTextView.setText(orderDetail.getOrderNo());
        orderCancelReasonTextView.setText(orderDetail.getCancelReason());
        // Status 6 shows "cancellation under review" and any other value shows "cancelled
        // successfully". The test uses equals against Integer 6, so a status of 6 held in another
        // numeric type falls into the else branch, and a null status throws.
        if (orderDetail.getOrderStatus().equals(6)) {
            orderCancelStatusTextView.setText("取消审核中");
        } else {
            orderCancelStatusTextView.setText("取消成功");
        }
    }


    @Override
    public void setFlowList(List<OrderFlowBean> orderFlowList) {

        adapter.setMdatas(orderFlowList);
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
        showMsg(getString(R.string.network_error));
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }


    @Override
    public void customerServiceButtonClicked(View v, Integer position) {
        // The row position is not used; every row calls the same number.
        tel();
    }


    public void tel() {

        String[] perms = {Manifest.permission.CALL_PHONE};

        // The dialog opens only if the permission is already held; otherwise the permission is
        // requested and nothing else happens.
        if (EasyPermissions.hasPermissions(this, perms)) {

            MessageDialog.build(this)
                    .setTitle("呼叫电话")
                    .setMessage("10000000000")
                    .setStyle(DialogSettings.STYLE.STYLE_IOS)
                    .setOkButton("呼叫", new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // ACTION_CALL places the call straight away without opening the
                            // dialer, which is why CALL_PHONE is checked before this.
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + "10000000000"));
                            jumpToActivity(intent);
                            return false;
                        }
                    })
                    .setCancelButton("取消")
                    .show();

        } else {
            // Request code 10003 comes back through onRequestPermissionsResult; the string is the
            // rationale shown to the user.
            EasyPermissions.requestPermissions(this, "拨打电话所需权限", 10003, perms);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions maps the result onto the onPermissionsGranted and onPermissionsDenied
        // callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Granting does not retry the call, so the user has to press the button again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NotNull List<String> perms) {


    }

    /**
     * When the permission is denied the screen stays as it is, with no message shown.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NotNull List<String> perms) {

    }


}
