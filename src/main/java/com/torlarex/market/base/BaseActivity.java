package com.torlarex.market.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torlarex.market.app.MyApp;

/**
 * Sets the layout, binds the views, attaches the presenter and runs initView, initListener and
 * initData in that order. Registers itself in MyApp.activities unless setAddFlag(false) was called
 * before onCreate.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity {
    public P mPresenter;
    private Unbinder unbinder;
    private boolean addFlag = true;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        unbinder = ButterKnife.bind(this);
        if (addFlag) {
            MyApp.activities.add(this);
        }
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        unbinder.unbind();
        MyApp.activities.remove(this);
        super.onDestroy();
    }

    protected abstract int provideContentViewId();

    protected abstract P createPresenter();

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    public void setAddFlag(boolean add) {
        this.addFlag = add;
    }

    public void jumpToActivity(Intent intent) {
        startActivity(intent);
    }

    public void jumpToActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Starts the target and finishes this screen, so back does not return here.
     */
    public void jumpToActivityAndClearTask(Intent intent) {
        startActivity(intent);
        finish();
    }

    public void jumpToActivityAndClearTask(Class<?> cls) {
        jumpToActivityAndClearTask(new Intent(this, cls));
    }

    /**
     * Finishes every registered activity above the first one (MainActivity).
     */
    public void goBottomActivity() {
        for (int i = MyApp.activities.size() - 1; i > 0; i--) {
            Activity activity = MyApp.activities.get(i);
            activity.finish();
        }
    }
}
