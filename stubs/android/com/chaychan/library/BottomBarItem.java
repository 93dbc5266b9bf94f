// Stand-in for the unserved BottomBarLayout library: one tab of the bar, an icon over a label,
// taken from the layout's app:iconNormal, app:iconSelected and app:itemText. The selected tab shows
// its selected icon and an orange label, the others their normal icon and a grey label.
package com.chaychan.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBarItem extends LinearLayout {
    private final ImageView icon;
    private final TextView text;
    private Drawable iconNormal;
    private Drawable iconSelected;

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        text = new TextView(context);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(icon, new LayoutParams(size, size));
        text.setGravity(Gravity.CENTER);
        addView(text);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (name.equals("iconNormal") || name.equals("iconSelected") || name.equals("itemText")) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrs.getAttributeNameResource(i)});
                if (name.equals("itemText")) {
                    text.setText(a.getString(0));
                } else if (name.equals("iconNormal")) {
                    iconNormal = a.getDrawable(0);
                } else {
                    iconSelected = a.getDrawable(0);
                }
                a.recycle();
            }
        }
        setStatus(false);
    }

    void setStatus(boolean selected) {
        icon.setImageDrawable(selected && iconSelected != null ? iconSelected : iconNormal);
        text.setTextColor(selected ? 0xFFFF8C5F : 0xFF999999);
    }
}
