/*
 * Shows a splash screen with a three-second countdown on a skip button, then opens MainActivity
 * either when the countdown ends or when the button is tapped. Timer callbacks post the label text
 * through a Handler, which sets it on the button. Both paths go through toMainActivity, whose
 * canJump flag lets the jump and finish happen only once.
 */
package com.torlarex.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlarex.market.MainActivity;
import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.AdvertContacts;
import com.torlarex.market.presenter.AdvertPresenter;
import com.torlarex.market.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Locale;

public class AdvertActivity
        extends BaseActivity<AdvertContacts.View, AdvertPresenter>
        implements AdvertContacts.View {

    private CountDownTimer timer;

    @BindView(R.id.next_button)
    TextView nextButton;
    /**
     * Label updates arrive as Message objects whose obj holds the text; the handler is bound to
     * the looper of the thread that constructs the activity.
     */
    private Handler handler=new Handler(){

        @Override
        public void handleMessage(Message msg) {
            nextButton.setText(msg.obj.toString());
        }
    };
    /**
     * Starts true and flips to false on the first jump, so a tap racing the timer's finish cannot
     * start MainActivity twice.
     */
    boolean  canJump=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class sees the flag during its own setup.
        setAddFlag(false);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Ticks come at about 3000, 2000 and 1000 ms left; millisUntilFinished/1000+1 shows 3, 2
        // and 1 even when a tick arrives a little early, such as at 2995 ms.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Message message=new Message();
                message.obj= String.format(Locale.CHINA,"跳过（%ds）",millisUntilFinished/1000+1);
                handler.sendMessage(message);
            }

            @Override
            public void onFinish() {
                Message message=new Message();
                // The finish label is set to zero directly rather than formatted, since onFinish
                // gets no remaining time.
                message.obj= "跳过（0s）";
                handler.sendMessage(message);
                toMainActivity();
            }
        };
        timer.start();

    }
    @OnClick(R.id.next_button)
    public void onViewClicked() {
        // Disabling the button blocks further taps, and cancelling the timer stops onFinish from
        // also calling toMainActivity.
        nextButton.setEnabled(false);
        timer.cancel();
        toMainActivity();
    }

    /**
     * Leaving the splash early stops the countdown, so no late tick or finish reaches it.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        // Passing null removes every pending message, so no queued label update touches the button
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void toMainActivity(){
        if (canJump){
            canJump=false;
            // Finishing removes the splash from the back stack, so Back from MainActivity does not
            // return here.
            jumpToActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_advert;
    }

    @Override
    protected AdvertPresenter createPresenter() {
        return new AdvertPresenter();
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
}
