package com.torlarex.market.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * What every screen's contract View offers its presenter: lifecycle-bound disposal, loading state
 * and errors.
 */
public interface BaseView {
    <T> AutoDisposeConverter<T> bindAutoDispose();

    void showLoading();

    void hideLoading();

    void onError(Throwable e);
}
