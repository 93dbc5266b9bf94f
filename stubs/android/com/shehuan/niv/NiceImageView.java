// Stand-in for the unserved NiceImageView library: an image view clipped to rounded corners of
// the layout's app:corner_radius (square when absent).
package com.shehuan.niv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

public class NiceImageView extends AppCompatImageView {
    private float radius;

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only corner_radius is read here, unlike NiceImageView, which also reads attributes such
        // as is_circle, border_width and border_color.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("corner_radius".equals(attrs.getAttributeName(i))) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrs.getAttributeNameResource(i)});
                radius = a.getDimension(0, 0);
                a.recycle();
            }
        }
        if (radius > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            setClipToOutline(true);
        }
    }
}
