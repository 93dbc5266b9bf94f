package com.torlarex.market.base;

import android.view.View;

import butterknife.Unbinder;

/**
 * Base of the activities' bindings. BaseActivity binds no views of its own, so this only guards
 * against a second unbind.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
