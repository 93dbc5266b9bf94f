// Stand-in for the unserved Kongzue DialogV3 3.1.x: a menu shown as a platform AlertDialog list at
// the bottom of the screen. Tapping entry i reports its text and i, then closes; "取消" closes.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.DialogSettings;

import java.util.List;

public class BottomMenu {
    private final AppCompatActivity activity;
    private String[] menuTexts;
    private String title;
    private OnMenuItemClickListener listener;

    private BottomMenu(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static BottomMenu build(AppCompatActivity activity) {
        return new BottomMenu(activity);
    }

    public BottomMenu setMenuTextList(String[] menuTexts) {
        this.menuTexts = menuTexts;
        return this;
    }

    public BottomMenu setMenuTextList(List<String> menuTexts) {
        return setMenuTextList(menuTexts.toArray(new String[0]));
    }

    public BottomMenu setStyle(DialogSettings.STYLE style) {
        return this;
    }

    public BottomMenu setTitle(String title) {
        this.title = title;
        return this;
    }

    public BottomMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(activity).setTitle(title)
                .setItems(menuTexts, (d, which) -> {
                    if (listener != null) {
                        listener.onClick(menuTexts[which], which);
                    }
                })
                .setNegativeButton("取消", null)
                .show().getWindow().setGravity(Gravity.BOTTOM);
    }
}
