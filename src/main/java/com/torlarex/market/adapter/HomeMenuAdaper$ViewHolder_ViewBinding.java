/*
 * Fills the image and name views of a HomeMenuAdaper.ViewHolder from an inflated menu row, and
 * later clears them. Unbind drops the holder reference before nulling the views, so a second call
 * fails.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.shehuan.niv.NiceImageView;

public class HomeMenuAdaper$ViewHolder_ViewBinding implements Unbinder {
    private HomeMenuAdaper.ViewHolder target;

    public HomeMenuAdaper$ViewHolder_ViewBinding(HomeMenuAdaper.ViewHolder target, View source) {
        this.target = target;

        // If the layout lacks this id, or the view has a different type, the lookup fails at once,
        // and the quoted field name appears in the error.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", NiceImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeMenuAdaper.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.nameTextView = null;
    }
}
