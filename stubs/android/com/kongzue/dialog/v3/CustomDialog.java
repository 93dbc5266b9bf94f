// Stand-in for the unserved Kongzue DialogV3 3.1.x: a dialog showing one of the app's layouts,
// handed to the app's OnBindView before it shows; it stays open until doDismiss().
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {
    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    public static CustomDialog show(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog();
        View view = LayoutInflater.from(activity).inflate(layoutResId, null);
        onBindView.onBind(customDialog, view);
        customDialog.dialog = new AlertDialog.Builder(activity).setView(view).show();
        return customDialog;
    }
}
