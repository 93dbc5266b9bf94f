package com.torlarex.market.uitils;

import android.content.Context;
import android.widget.ImageView;

/**
 * Slides a tab underline under the centre of tab index. The tabs share the screen width less the
 * left and right margins (dp) equally; lineWidth (dp) is the underline's width.
 */
public class RadioGroupBottomLineAnimationHelper {
    private final ImageView line;
    private final float left;
    private final float tabWidth;
    private final float lineWidth;

    public RadioGroupBottomLineAnimationHelper(Context context, ImageView line, float marginLeft, float marginRight,
                                               float tabCount, float lineWidth) {
        this.line = line;
        float density = context.getResources().getDisplayMetrics().density;
        float width = context.getResources().getDisplayMetrics().widthPixels;
        this.left = marginLeft * density;
        this.tabWidth = (width - left - marginRight * density) / tabCount;
        this.lineWidth = lineWidth * density;
        line.setTranslationX(positionOf(0));
    }

    private float positionOf(int index) {
        return left + tabWidth * index + (tabWidth - lineWidth) / 2;
    }

    public void startAnimation(int index) {
        line.animate().translationX(positionOf(index)).setDuration(200).start();
    }
}
