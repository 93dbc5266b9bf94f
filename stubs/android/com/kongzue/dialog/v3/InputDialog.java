// Stand-in for the unserved Kongzue DialogV3 3.1.x: a message dialog holding one text field
// (id android.R.id.edit) whose text goes to the OK listener.
package com.kongzue.dialog.v3;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.DialogSettings;

public class InputDialog extends MessageDialog {
    private String hintText;
    private String inputText;
    private EditText editText;
    private OnInputDialogButtonClickListener inputListener;

    private InputDialog(AppCompatActivity activity) {
        super(activity);
        cancelText = "取消";
    }

    public static InputDialog build(AppCompatActivity activity) {
        return new InputDialog(activity);
    }

    @Override
    public InputDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public InputDialog setMessage(String message) {
        super.setMessage(message);
        return this;
    }

    @Override
    public InputDialog setStyle(DialogSettings.STYLE style) {
        return this;
    }

    public InputDialog setHintText(String hintText) {
        this.hintText = hintText;
        return this;
    }

    public InputDialog setInputText(String inputText) {
        this.inputText = inputText;
        return this;
    }

    public InputDialog setOnOkButtonClickListener(OnInputDialogButtonClickListener listener) {
        inputListener = listener;
        return this;
    }

    @Override
    protected View contentView() {
        editText = new EditText(activity);
        editText.setId(android.R.id.edit);
        editText.setHint(hintText);
        editText.setText(inputText);
        return editText;
    }

    @Override
    protected boolean onOk(View v) {
        return inputListener != null && inputListener.onClick(this, v, editText.getText().toString());
    }
}
