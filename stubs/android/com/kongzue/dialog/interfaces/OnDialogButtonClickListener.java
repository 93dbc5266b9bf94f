// Stand-in for the unserved Kongzue DialogV3 3.1.x: a dialog button callback; returning true keeps
// the dialog open.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v);
}
