/*
 * Shows one points-redemption order passed in through the launching Intent, and offers a phone
 * call or a jump to the points screen. initData reads the serialized IntegralOrderBean from the
 * extra "integralOrder", and updateView copies its fields into the views that ButterKnife.bind
 * filled in onCreate. Taps on the customer-service button and the phone button both go through
 * tel(). tel() either shows a call confirmation dialog or, without CALL_PHONE, asks for that
 * permission through EasyPermissions; onRequestPermissionsResult forwards the system's answer back
 * to EasyPermissions.
 */
package com.torlarex.market.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.torlarex.market.R;
import com.torlarex.market.app.AppConst;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.IntegralOrderDetailContacts;
import com.torlarex.market.net.bean.IntegralOrderBean;
import com.torlarex.market.presenter.IntegralOrderDetailPresenter;
import com.torlarex.market.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 积分订单
 */
public class IntegralOrderDetailActivity extends BaseActivity<IntegralOrderDetailContacts.View, IntegralOrderDetailPresenter> implements IntegralOrderDetailContacts.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.status_text_view)
    TextView statusTextView;
    @BindView(R.id.status_sub_text_view)
    TextView statusSubTextView;
    @BindView(R.id.integral_goods_image_view)
    ImageView integralGoodsImageView;
    @BindView(R.id.integral_goods_name_text_view)
    TextView integralGoodsNameTextView;
    @BindView(R.id.integral_goods_integral_text_view)
    TextView integralGoodsIntegralTextView;
    @BindView(R.id.integral_text_view)
    TextView integralTextView;
    @BindView(R.id.integral_order_no_text_view)
    TextView integralOrderNoTextView;
    @BindView(R.id.create_time_text_view)
    TextView createTimeTextView;
    @BindView(R.id.redemption_code_text_view)
    TextView redemptionCodeTextView;
    /**
     * Null until initData runs, and it stays null if the extra is missing; updateView then throws
     * a NullPointerException on its first getter.
     */
    private IntegralOrderBean integralOrder;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_integral_order_detail;
    }


    @Override
    public void initData() {
        super.initData();
        // The cast only succeeds if the sender put an IntegralOrderBean under this exact key.
        integralOrder = (IntegralOrderBean) getIntent().getSerializableExtra("integralOrder");
        updateView();

    }

    /**
     * Needs both integralOrder and the bound views. It only writes to views, so it can run again
     * after integralOrder changes.
     */
    public void updateView() {
        integralOrder.getIntegralOrderStatus();
        Integer haveOrderStatus = AppConst.INTEGRAL_STATUS.INTEGRAL_HAVE_ORDER;
        // Glide shows img_face_default while loading and img_face_error if the thumbnail fails to
        // load. with(this) ties the request to this activity's lifecycle.
        Glide.with(this).load(integralOrder.getIntegralGoodsThumbnail()).placeholder(R.drawable.img_face_default).error(R.drawable.img_face_error).into(integralGoodsImageView);
        integralGoodsNameTextView.setText(integralOrder.getIntegralGoodsName());
        // The same points value feeds two labels with different suffixes: 500 becomes "500积分" here
        // and "500分" on the next line. %d needs an integer type, otherwise format throws.
        integralGoodsIntegralTextView.setText(String.format(Locale.CHINA, "%d积分", integralOrder.getIntegral()));
        integralTextView.setText(String.format(Locale.CHINA, "%d分", integralOrder.getIntegral()));
        integralOrderNoTextView.setText(integralOrder.getIntegralOrderNo());
        createTimeTextView.setText(integralOrder.getCreateTime());
        redemptionCodeTextView.setText(integralOrder.getRedemptionCode());

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate relies on the content view being set there; the fields
        // above stay null until this runs.
        ButterKnife.bind(this);
    }


    @Override
    protected IntegralOrderDetailPresenter createPresenter() {
        return new IntegralOrderDetailPresenter();
    }

    @Override
    public void onError(Throwable e) {
        System.out.println(e);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Rx streams passed through this converter are disposed when the activity reaches
        // ON_DESTROY.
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

    @OnClick({R.id.customer_service_button, R.id.next_button, R.id.phone_button})
    public void onViewClicked(View view) {
        // customer_service_button and phone_button share one case, so both open the same call
        // flow. Ids not listed in @OnClick never reach this switch.
        switch (view.getId()) {
            case R.id.customer_service_button:
            case R.id.phone_button:
                tel();
                break;
            case R.id.next_button:
                //跳转我的积分
                Intent intent = new Intent(IntegralOrderDetailActivity.this, MyIntegralActivity.class);
                // CLEAR_TOP finishes every activity stacked above an existing MyIntegralActivity
                // in the task, this screen included, so Back does not return to this order.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                jumpToActivity(intent);
                break;

        }
    }


    public void tel() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        // Even with the permission already granted, the user must confirm in a dialog before
        // ACTION_CALL starts the call.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission
            MessageDialog.build(IntegralOrderDetailActivity.this)
                    .setTitle("呼叫电话")
                    .setMessage("12345678901")
                    .setStyle(DialogSettings.STYLE.STYLE_IOS)
                    .setOkButton("呼叫", new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // ACTION_CALL places the call directly instead of opening the dialer,
                            // which is why CALL_PHONE is checked first.
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:12345678901"));
                            jumpToActivity(intent);
                            return false;
                        }
                    }).setCancelButton("取消").show();

        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "拨打电话所需权限", 10003, perms);
        }
    }

    /**
     * Both callbacks are empty, so granting the permission does not open the call dialog. The user
     * has to tap again, and tel() then takes the granted branch.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is what lets EasyPermissions dispatch to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
