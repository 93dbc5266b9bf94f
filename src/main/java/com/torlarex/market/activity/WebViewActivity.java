/*
 * Opens a web page inside the app, taking both the page address and the title bar text from the
 * starting Intent.
 */
package com.torlarex.market.activity;

import android.widget.ImageButton;

import butterknife.BindView;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.view.MyNavigationView;
import com.torlarex.market.weight.ProgressWebView;

/**
 * Shows the page at the "url" extra, with the "title" extra in the title bar.
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.ibToolbarMore)
    ImageButton mIbToolbarMore;
    @BindView(R.id.webview)
    ProgressWebView mWebView;
    @BindView(R.id.action_bar)
    MyNavigationView actionBar;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, so BaseActivity skips attachView and detachView for this screen.
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        // Runs from BaseActivity.onCreate after binding, so both views are already set; a missing
        // extra yields null.
        actionBar.setTitle(getIntent().getStringExtra("title"));
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
