/*
 * Builds a white title bar in code from three text views stacked in one FrameLayout, each filling
 * the bar's height: back at the start, the title centred and the right button at the end. The
 * constructor reads the layout attributes and recycles the TypedArray before it builds any
 * children. Afterwards setTitle, setRightBtnText and setRightBtnListener change only the title and
 * right views.
 */
package com.torlarex.market.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torlarex.market.R;

/**
 * The title bar: a back button that finishes the screen, the title, and an optional right button.
 * Title, right text and back visibility come from the layout (navTitle, navRightText, navBackVisible).
 */
public class MyNavigationView extends FrameLayout {
    private final TextView titleView;
    private final TextView rightBtn;

    public MyNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyNavigationView);
        String title = a.getString(R.styleable.MyNavigationView_navTitle);
        String rightText = a.getString(R.styleable.MyNavigationView_navRightText);
        // Back shows unless the layout sets navBackVisible to false.
        boolean backVisible = a.getBoolean(R.styleable.MyNavigationView_navBackVisible, true);
        a.recycle();
        setBackgroundColor(Color.WHITE);

        TextView backBtn = addText("返回", Gravity.START | Gravity.CENTER_VERTICAL, 14);
        backBtn.setVisibility(backVisible ? VISIBLE : GONE);
        // The view's context must be an Activity, because the click casts it to one and finishes
        // that screen.
        backBtn.setOnClickListener(v -> ((Activity) getContext()).finish());
        titleView = addText(title, Gravity.CENTER, 17);
        rightBtn = addText(rightText, Gravity.END | Gravity.CENTER_VERTICAL, 14);
    }

    /**
     * The layout gravity places each child within the bar, while its own text gravity stays
     * centred. sp is the text size in scaled pixels, and the side padding is 12dp, for example
     * 36px at density 3.
     */
    private TextView addText(String text, int gravity, int sp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setRightBtnText(String text) {
        rightBtn.setText(text);
    }

    public void setRightBtnListener(View.OnClickListener listener) {
        rightBtn.setOnClickListener(listener);
    }
}
