/*
 * Gives each fragment the same setup as BaseActivity: layout, bound views and attached presenter,
 * then the three init hooks. onDestroyView undoes the presenter and the bindings.
 */
package com.torlarex.market.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the layout, binds the views, attaches the presenter and runs initView, initListener and
 * initData in that order.
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment {
    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(provideContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The unchecked cast holds only if the subclass implements V.
            mPresenter.attachView((V) this);
        }
        // initView receives the inflated root, since the fragment's own getView is not yet set
        // here.
        initView(view);
        initListener();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Clears the ButterKnife bindings, so bound view fields must not be used after this point.
        unbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int provideContentViewId();

    protected abstract P createPresenter();

    public void initView(View rootView) {
    }

    public void initListener() {
    }

    public void initData() {
    }
}
