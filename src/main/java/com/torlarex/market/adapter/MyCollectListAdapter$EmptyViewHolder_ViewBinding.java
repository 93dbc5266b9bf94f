/*
 * Fills the image, text and button views of the empty-list placeholder into a
 * MyCollectListAdapter.EmptyViewHolder, and clears them again on unbind.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;

public class MyCollectListAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
    private MyCollectListAdapter.EmptyViewHolder target;

    public MyCollectListAdapter$EmptyViewHolder_ViewBinding(MyCollectListAdapter.EmptyViewHolder target,
                                                            View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
        // The button must exist in the placeholder layout even though the adapter hides it.
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
        MyCollectListAdapter.EmptyViewHolder target = this.target;
        // A null target means unbind already ran. The holder reference is cleared before the
        // views, so a repeated call throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.textView = null;
        target.button = null;
    }
}
