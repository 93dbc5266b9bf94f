/*
 * Shows the signed-in user's profile summary (avatar, nickname, points, coupons and order counts
 * by status) and sends taps on its entries to other screens. On start and on each resume it reads
 * the "isLogin" flag from SPUtil. If the flag is set it asks MinePresenter for the data, and the
 * presenter answers through updateMineInfoView, hideLoading or onError; otherwise it draws an
 * empty bean so every field falls back to its default. Pull-to-refresh repeats the same fetch, and
 * once the first layout is done the top bar's background fades in as the page scrolls.
 */
package com.torlarex.market.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.torlarex.market.R;
import com.torlarex.market.activity.AddressListActivity;
import com.torlarex.market.activity.FeedBackActivity;
import com.torlarex.market.activity.LoginActivity;
import com.torlarex.market.activity.MyBalanceActivity;
import com.torlarex.market.activity.MyCollectActivity;
import com.torlarex.market.activity.MyCommentActivity;
import com.torlarex.market.activity.MyCouponActivity;
import com.torlarex.market.activity.MyIntegralActivity;
import com.torlarex.market.activity.MyMessageActivity;
import com.torlarex.market.activity.OrderListActivity;
import com.torlarex.market.activity.SettingActivity;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.base.BaseFragment;
import com.torlarex.market.contacts.MineContacts;
import com.torlarex.market.net.bean.MineInfoBean;
import com.torlarex.market.presenter.MinePresenter;
import com.torlarex.market.uitils.SPUtil;
import com.torlarex.market.uitils.UIUtils;
import com.torlarex.market.weight.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

public class MineFragment extends BaseFragment<MineContacts.View, MinePresenter> implements MineContacts.View, EasyPermissions.PermissionCallbacks {

    /**
     * Holds the instance handed out by getInstance; once created, the same fragment object is
     * returned on every later call.
     */
    private static MineFragment mineFragment;
    @BindView(R.id.mine_refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.mine_scrollview)
    ObservableScrollView mineScrollView;
    @BindView(R.id.mine_nav_view)
    AutoRelativeLayout mineNavView;
    @BindView(R.id.mine_head_view)
    AutoRelativeLayout mineHeadView;
    @BindView(R.id.mine_face_btn)
    CircularImageView faceImgView;
    @BindView(R.id.mine_nickname_btn)
    TextView nicknameTextView;
    @BindView(R.id.mine_coupon_text)
    TextView couponTextView;
    @BindView(R.id.mine_integral_text)
    TextView integralTextView;
    @BindView(R.id.mine_order_unpaid_count)
    TextView unpaidCountView;
    @BindView(R.id.mine_order_unconfirm_count)
    TextView unconfirmCountView;
    @BindView(R.id.mine_order_distribution_count)
    TextView distributionCountView;
    @BindView(R.id.mine_order_unevaluation_count)
    TextView unevaluationCountView;

    /**
     * Scroll distance in pixels over which the nav bar goes from fully transparent to opaque; it
     * stays zero until the first layout pass sets it.
     */
    private int imageHeight;

    /**
     * Creates the shared instance lazily on the first call; the null check is not synchronized, so
     * calls are expected on a single thread.
     */
    public static MineFragment getInstance() {
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }

        return mineFragment;
    }


    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
        super.initData();

        // The boxed default false makes the cast unbox whatever SPUtil stored under "isLogin"; a
        // stored value of another type would throw ClassCastException here.
        boolean isLogin = (Boolean) SPUtil.getInstance().getData("isLogin", false);
        if (isLogin) {
            mPresenter.getMineInfo();
        } else {
            // A bean with nothing set drives updateMineInfoView into its fallbacks, provided its
            // getters return null: the logo avatar, the login prompt text, zero points and
            // coupons, and hidden order badges.
            MineInfoBean mineInfoBean = new MineInfoBean();
            updateMineInfoView(mineInfoBean);
        }
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);



    }

    @Override
    public void onResume() {
        super.onResume();

        // The same check as initData runs again on every resume, so a login or logout made on
        // another screen shows up when the user returns here.
        boolean isLogin = (Boolean) SPUtil.getInstance().getData("isLogin", false);
        if (isLogin) {
            mPresenter.getMineInfo();
        } else {
            MineInfoBean mineInfoBean = new MineInfoBean();
            updateMineInfoView(mineInfoBean);
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        // Reruns the profile fetch; the spinner is stopped by hideLoading on success or by onError
        // on failure.
        refreshView.setOnRefreshListener(refreshLayout -> {
            mPresenter.getMineInfo();
        });
        refreshView.setEnablePureScrollMode(true);
        refreshView.setEnableLoadMore(false);

        mineNavView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the height is read and the scroll listener installed only
                // once, not again on every later layout pass.
                mineNavView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // The fade spans twice the nav bar's height, which is only known after layout and
                // is why this waits for the callback; a 60 px bar gives 120.
                imageHeight = mineNavView.getHeight() * 2;

                // With imageHeight 120 and scroll y = 30, scale is 0.25 and alpha 63.75, truncated
                // to 63; at y = 0 or less the bar is clear, and beyond 120 it is fully opaque.
                mineScrollView.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
                    if (y <= 0) {
                        // All three branches use the same RGB color, so only the alpha changes
                        // while scrolling.
                        mineNavView.setBackgroundColor(Color.argb(0, 255, 140, 95));
                    } else if ((y > 0) && (y <= imageHeight)) {
                        float scale = y / (float) imageHeight;
                        float alpha = 255 * scale;
                        mineNavView.setBackgroundColor(Color.argb((int) alpha, 255, 140, 95));
                    } else {
                        mineNavView.setBackgroundColor(Color.argb(255, 255, 140, 95));
                    }
                });
            }
        });
    }



    @OnClick({R.id.mine_setting_btn, R.id.mine_face_btn, R.id.mine_nickname_btn, R.id.mine_coupon_btn, R.id.mine_collect_btn, R.id.mine_integral_btn,
            R.id.mine_wallet_btn, R.id.mine_address_btn, R.id.mine_invoice_btn, R.id.mine_message_btn, R.id.mine_customer_service_btn,
            R.id.mine_order_all_btn, R.id.mine_order_unpaid_btn, R.id.mine_order_unconfirm_btn, R.id.mine_order_distribution_btn, R.id.mine_order_unevaluation_btn,
            R.id.mine_order_cancel_btn, R.id.mine_feedback_btn, R.id.mine_comment_btn})
    public void onViewClicked(View view) {
        // Every entry requires login, customer service and settings included; a logged-out tap
        // only opens LoginActivity and goes no further.
        boolean isLogin = (Boolean) SPUtil.getInstance().getData("isLogin", false);
        if (!isLogin) {
            Intent mIntent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
            startActivity(mIntent);
            return;
        }

        switch (view.getId()) {
            // The avatar, the nickname and the settings button all lead to the same settings
            // screen.
            case R.id.mine_setting_btn:
            case R.id.mine_face_btn:
            case R.id.mine_nickname_btn:
                ((BaseActivity) getActivity()).jumpToActivity(SettingActivity.class);
                break;
            case R.id.mine_collect_btn:
                ((BaseActivity) getActivity()).jumpToActivity(MyCollectActivity.class);
                break;
            case R.id.mine_coupon_btn:
                ((BaseActivity) getActivity()).jumpToActivity(MyCouponActivity.class);
                break;
            case R.id.mine_address_btn:
                ((BaseActivity) getActivity()).jumpToActivity(AddressListActivity.class);
                break;
            // The order list reads statusFlag; "all" and "cancelled" both send 0, so the cancel
            // button opens the unfiltered list.
            case R.id.mine_order_all_btn:
            case R.id.mine_order_cancel_btn:
                Intent allIntent = new Intent(getContext(), OrderListActivity.class);
                allIntent.putExtra("statusFlag", 0);
                ((BaseActivity) getActivity()).jumpToActivity(allIntent);
                break;
            // Unpaid, unconfirmed, distribution and unevaluated send 1 to 4, the same statuses
            // whose counts appear as badges in updateMineInfoView.
            case R.id.mine_order_unpaid_btn:
                Intent unpaidIntent = new Intent(getContext(), OrderListActivity.class);
                unpaidIntent.putExtra("statusFlag", 1);
                ((BaseActivity) getActivity()).jumpToActivity(unpaidIntent);
                break;
            case R.id.mine_order_unconfirm_btn:
                Intent unconfirmIntent = new Intent(getContext(), OrderListActivity.class);
                unconfirmIntent.putExtra("statusFlag", 2);
                ((BaseActivity) getActivity()).jumpToActivity(unconfirmIntent);
                break;
            case R.id.mine_order_distribution_btn:
                Intent distributionIntent = new Intent(getContext(), OrderListActivity.class);
                distributionIntent.putExtra("statusFlag", 3);
                ((BaseActivity) getActivity()).jumpToActivity(distributionIntent);
                break;
            case R.id.mine_order_unevaluation_btn:
                Intent unevaluationIntent = new Intent(getContext(), OrderListActivity.class);
                unevaluationIntent.putExtra("statusFlag", 4);
                ((BaseActivity) getActivity()).jumpToActivity(unevaluationIntent);
                break;
            case R.id.mine_integral_btn:
                ((BaseActivity) getActivity()).jumpToActivity(MyIntegralActivity.class);
                break;
            case R.id.mine_wallet_btn:
                ((BaseActivity) getActivity()).jumpToActivity(MyBalanceActivity.class);
                break;
            case R.id.mine_invoice_btn:
                // Invoices have no screen; tapping only shows a toast.
                UIUtils.showToast("电子发票即将上线，如需电子发票请联系客服");
                break;
            case R.id.mine_message_btn:
                ((BaseActivity) getActivity()).jumpToActivity(MyMessageActivity.class);
                break;
            case R.id.mine_customer_service_btn:
                tel();
                break;
            case R.id.mine_feedback_btn:
                ((BaseActivity) getActivity()).jumpToActivity(FeedBackActivity.class);
                break;
            case R.id.mine_comment_btn:
                ((BaseActivity) getActivity()).jumpToActivity(MyCommentActivity.class);
                break;
        }
    }

    /**
     * With CALL_PHONE already granted, shows an iOS-style confirm dialog whose OK button places
     * the call; otherwise it only asks for the permission. A grant does not reopen the dialog,
     * because onPermissionsGranted is empty, so the user has to tap again.
     */
    public void tel(){
        String[] permissions = {Manifest.permission.CALL_PHONE};

        if(EasyPermissions.hasPermissions(getContext(), permissions)){
            //show dialog
            MessageDialog.build((AppCompatActivity) getContext())
                    .setTitle("呼叫电话")
                    .setMessage("12345678900")
                    .setStyle(DialogSettings.STYLE.STYLE_IOS)
                    .setOkButton("呼叫", new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // ACTION_CALL dials straight away instead of opening the dialer, which
                            // is why this path is guarded by the CALL_PHONE check.
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:12345678900");
                            callIntent.setData(data);
                            ((BaseActivity) getActivity()).jumpToActivity(callIntent);
                            return false;
                        }
                    }).setCancelButton("取消")
                    .show();
        }else {
            // The request code comes back through onRequestPermissionsResult and then on to the
            // EasyPermissions callbacks at the end of the class.
            EasyPermissions.requestPermissions(this, "拨打电话所需权限", 10003, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions pick which of onPermissionsGranted or
        // onPermissionsDenied to call.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Marks the refresh as succeeded; onError passes false instead, so the header can show the
        // matching end state.
        refreshView.finishRefresh(true);
    }

    @Override
    public void onError(Throwable e) {
        refreshView.finishRefresh(false);
        System.out.println(e);
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void updateMineInfoView(MineInfoBean infoBean) {
        // A null face URL gives the built-in logo; otherwise Glide loads the URL and shows the
        // same logo while loading and if the load fails.
        if (infoBean.getFace() == null) {
            faceImgView.setImageResource(R.drawable.icon_login_logo);
        } else {
            Glide.with(this)
                    .load(infoBean.getFace())
                    .placeholder(R.drawable.icon_login_logo)
                    .error(R.drawable.icon_login_logo)
                    .into(faceImgView);
        }

        // A null nickname is taken to mean logged out, so the field shows the login/register
        // prompt.
        if (infoBean.getNickname() == null) {
            nicknameTextView.setText("登录/注册");
        } else {
            nicknameTextView.setText(infoBean.getNickname());
        }

        if (infoBean.getIntegral() == null) {
            integralTextView.setText("0");
        } else {
            // "%d" accepts only integral values and prints plain digits without grouping, so 1234
            // shows as "1234".
            integralTextView.setText(String.format(Locale.CHINA, "%d", infoBean.getIntegral()));
        }

        if (infoBean.getCountCoupon() == null) {
            couponTextView.setText("0");
        } else {
            couponTextView.setText(String.format(Locale.CHINA, "%d", infoBean.getCountCoupon()));
        }

        // Null and zero both hide the badge, and INVISIBLE rather than GONE keeps its space in the
        // layout; a count of 3 makes it visible with the text "3".
        if (infoBean.getCountOrderUnpaid() == null || infoBean.getCountOrderUnpaid() == 0) {
            unpaidCountView.setVisibility(View.INVISIBLE);
        } else {
            unpaidCountView.setVisibility(View.VISIBLE);
            unpaidCountView.setText(String.format(Locale.CHINA, "%d", infoBean.getCountOrderUnpaid()));
        }

        if (infoBean.getCountOrderNotConfirm() == null || infoBean.getCountOrderNotConfirm() == 0) {
            unconfirmCountView.setVisibility(View.INVISIBLE);
        } else {
            unconfirmCountView.setVisibility(View.VISIBLE);
            unconfirmCountView.setText(String.format(Locale.CHINA, "%d", infoBean.getCountOrderNotConfirm()));
        }

        if (infoBean.getCountOrderDistribution() == null || infoBean.getCountOrderDistribution() == 0) {
            distributionCountView.setVisibility(View.INVISIBLE);
        } else {
            distributionCountView.setVisibility(View.VISIBLE);
            distributionCountView.setText(String.format(Locale.CHINA, "%d", infoBean.getCountOrderDistribution()));
        }

        if (infoBean.getCountOrderNotEvaluation() == null || infoBean.getCountOrderNotEvaluation() == 0) {
            unevaluationCountView.setVisibility(View.INVISIBLE);
        } else {
            unevaluationCountView.setVisibility(View.VISIBLE);
            unevaluationCountView.setText(String.format(Locale.CHINA, "%d", infoBean.getCountOrderNotEvaluation()));
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when the fragment reaches ON_DESTROY, so no
        // view update lands on a destroyed fragment.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
