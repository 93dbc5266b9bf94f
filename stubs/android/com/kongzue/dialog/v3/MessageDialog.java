// Stand-in for the unserved Kongzue DialogV3 3.1.x: a message dialog shown as a platform
// AlertDialog. OK is BUTTON_POSITIVE and closes unless its listener returns true; cancel is
// BUTTON_NEGATIVE and just closes.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class MessageDialog extends BaseDialog {
    protected final AppCompatActivity activity;
    private String title;
    private String message;
    private String okText = "确定";
    protected String cancelText;
    private OnDialogButtonClickListener okListener;

    protected MessageDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static MessageDialog build(AppCompatActivity activity) {
        return new MessageDialog(activity);
    }

    public MessageDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MessageDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * The style argument is ignored here, so the dialog is always a platform AlertDialog. In
     * DialogV3 the style picks the dialog's own drawn look.
     */
    public MessageDialog setStyle(DialogSettings.STYLE style) {
        return this;
    }

    public MessageDialog setOkButton(String text) {
        okText = text;
        return this;
    }

    public MessageDialog setOkButton(String text, OnDialogButtonClickListener listener) {
        okListener = listener;
        return setOkButton(text);
    }

    public MessageDialog setCancelButton(String text) {
        cancelText = text;
        return this;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setView(contentView()).setPositiveButton(okText, null);
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, null);
        }
        AlertDialog shown = builder.show();
        dialog = shown;
        shown.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (!onOk(v)) {
                doDismiss();
            }
        });
    }

    protected View contentView() {
        return null;
    }

    protected boolean onOk(View v) {
        return okListener != null && okListener.onClick(this, v);
    }
}
