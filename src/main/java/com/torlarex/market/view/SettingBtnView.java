/*
 * Builds a horizontal settings row in code. A label with weight 1 takes all spare width, followed
 * by a value text, a 40dp square image and a right text, each 8dp from the view before it. The
 * constructor reads the two layout attributes and recycles the TypedArray before adding children.
 * Later, setValueView and setRightText fill the texts, and either setRightImage overload shows the
 * image, from a resource id or loaded by Glide from a url.
 */
package com.torlarex.market.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torlarex.market.R;

/**
 * A settings row: the label on the left, then on the right a value, an image and a text. The label
 * and the right text come from the layout (settingLabel, settingRightText); the image is hidden
 * until one is set.
 */
public class SettingBtnView extends LinearLayout {
    private final TextView valueView;
    private final ImageView rightImage;
    private final TextView rightText;

    public SettingBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingBtnView);
        String label = a.getString(R.styleable.SettingBtnView_settingLabel);
        String right = a.getString(R.styleable.SettingBtnView_settingRightText);
        a.recycle();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(16);
        setPadding(pad, 0, pad, 0);

        // A width of 0 with weight 1 lets the label absorb whatever the right-hand views leave,
        // which pushes them to the end of the row.
        addText(label, Color.parseColor("#333333"), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        valueView = addText(null, Color.parseColor("#999999"), rightParams(LayoutParams.WRAP_CONTENT));
        rightImage = new ImageView(context);
        rightImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Takes no space until a setRightImage call makes it visible.
        rightImage.setVisibility(GONE);
        addView(rightImage, rightParams(dp(40)));
        rightText = addText(right, Color.parseColor("#666666"), rightParams(LayoutParams.WRAP_CONTENT));
    }

    /**
     * Converts dp to pixels and truncates the result: dp(40) at density 2.625 is 105.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Uses the same size for width and height, so WRAP_CONTENT wraps both dimensions and dp(40)
     * gives a square.
     */
    private LayoutParams rightParams(int size) {
        LayoutParams params = new LayoutParams(size, size);
        params.leftMargin = dp(8);
        return params;
    }

    private TextView addText(String text, int color, LayoutParams params) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(view, params);
        return view;
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public void setValueView(String text) {
        valueView.setText(text);
    }

    public void setRightImage(int resId) {
        rightImage.setImageResource(resId);
        rightImage.setVisibility(VISIBLE);
    }

    /**
     * Loads the image at url; the default face shows while loading and when it fails.
     */
    public void setRightImage(String url) {
        // Made visible before the load starts, so the placeholder shows while the url is fetched.
        rightImage.setVisibility(VISIBLE);
        Glide.with(this).load(url).placeholder(R.drawable.img_face_default).error(R.drawable.img_face_default).into(rightImage);
    }
}
