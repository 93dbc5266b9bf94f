package com.torlarex.market.uitils;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Counts down on a button: while counting it is disabled, shows the seconds left and uses the
 * counting colour; when done its text and state come back, in the normal colour.
 */
public class CountDownUtil {
    private final TextView view;
    private long millis = 60000;
    private int normalColor;
    private int countingColor;

    public CountDownUtil(TextView view) {
        this.view = view;
        normalColor = view.getCurrentTextColor();
        countingColor = normalColor;
    }

    public CountDownUtil setCountDownMillis(long millis) {
        this.millis = millis;
        return this;
    }

    /**
     * Colour resources: the first when idle, the second while counting.
     */
    public CountDownUtil setCountDownColor(int normalColorRes, int countingColorRes) {
        normalColor = ContextCompat.getColor(view.getContext(), normalColorRes);
        countingColor = ContextCompat.getColor(view.getContext(), countingColorRes);
        return this;
    }

    public void start() {
        final CharSequence text = view.getText();
        view.setEnabled(false);
        view.setTextColor(countingColor);
        new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                view.setText(text);
                view.setTextColor(normalColor);
                view.setEnabled(true);
            }
        }.start();
    }
}
