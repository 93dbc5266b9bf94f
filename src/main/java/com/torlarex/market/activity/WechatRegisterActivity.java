/*
 * Lets a user who signed in through WeChat bind a phone number, showing the WeChat avatar and
 * nickname taken from the CustomerBean in the starting intent. The typed number goes to the
 * presenter to request a code. The customer's info id, number and code go to the presenter to bind
 * the number. The presenter answers through the View methods here, which start a countdown on the
 * code button or show a toast.
 */
package com.torlarex.market.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.WechatRegisterContacts;
import com.torlarex.market.net.bean.CustomerBean;
import com.torlarex.market.presenter.WechatRegisterPresenter;
import com.torlarex.market.uitils.CountDownUtil;
import com.torlarex.market.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * 登录绑定手机号
 * 头像与昵称显示微信的
 */
public class WechatRegisterActivity extends BaseActivity<WechatRegisterContacts.View, WechatRegisterPresenter> implements WechatRegisterContacts.View {
    @BindView(R.id.face_image_view)
    CircularImageView faceImageView;
    @BindView(R.id.name_text_view)
    TextView nameTextView;
    @BindView(R.id.mobile_edit_text)
    EditText mobileEditText;
    @BindView(R.id.code_edit_text)
    EditText codeEditText;
    @BindView(R.id.get_code_button)
    Button getCodeButton;

    @BindView(R.id.next_button)
    Button nextButton;
    /**
     * Set once in initData from the "customer" intent extra; onViewClicked later reads its info id
     * from it.
     */
    private CustomerBean customer;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wechat_register;
    }

    @Override
    public void initData() {
        super.initData();
        // Precondition: the starting intent must carry a CustomerBean under "customer", since the
        // next two lines dereference it.
        customer =(CustomerBean) getIntent().getSerializableExtra("customer");
        // The placeholder shows while the avatar loads, and the error image replaces it if loading
        // fails.
        Glide.with(this).load(customer.getFace()).placeholder(R.drawable.img_face_default).error(R.drawable.img_face_error).into(faceImageView);
        nameTextView.setText(customer.getNickname());
    }

    @OnClick({R.id.get_code_button, R.id.next_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_button:
                // No format check happens here; the raw text goes straight to the presenter, even
                // when empty.
                mPresenter.getCode(mobileEditText.getText().toString());
                break;
            case R.id.next_button:
                // Number and code are sent exactly as typed, so either may be empty.
                mPresenter.bindingPhoneNo(customer.getInfoId(), mobileEditText.getText().toString(),codeEditText.getText().toString());
                break;
        }
    }

    @Override
    public void codeBtnToStart() {
        // A new CountDownUtil is built on every call, tied to the get-code button.
        // 60000 ms makes a 60-second countdown on the button, drawn with the two colours given.
        new CountDownUtil(getCodeButton).setCountDownMillis(60000).setCountDownColor(android.R.color.black, android.R.color.darker_gray).start();
    }

    @Override
    protected WechatRegisterPresenter createPresenter() {
        return new WechatRegisterPresenter();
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
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions converted with this are disposed when the activity reaches ON_DESTROY, so
        // later results do not reach a destroyed screen.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);

    }


}
