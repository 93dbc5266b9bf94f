// Stand-in for the unserved Kongzue DialogV3 3.1.x: the base of its dialogs, which the app closes
// with doDismiss().
package com.kongzue.dialog.util;

import android.app.Dialog;

public abstract class BaseDialog {
    protected Dialog dialog;

    public void doDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
