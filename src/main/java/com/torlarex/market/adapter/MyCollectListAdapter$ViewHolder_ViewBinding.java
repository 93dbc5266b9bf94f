/*
 * Fills the seven views of a collected-goods row into a MyCollectListAdapter.ViewHolder. Five are
 * checked against a concrete widget type and two are plain Views; unbind nulls all of them. A
 * missing id makes construction fail.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;

public class MyCollectListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyCollectListAdapter.ViewHolder target;

    public MyCollectListAdapter$ViewHolder_ViewBinding(MyCollectListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.checkButton = Utils.findRequiredViewAsType(source, R.id.check_button, "field 'checkButton'", ImageView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
        target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
        // These two are fetched without a type check because the holder declares them as View and
        // only toggles their visibility.
        target.wrongView = Utils.findRequiredView(source, R.id.wrong_view, "field 'wrongView'");
        target.unSaleView = Utils.findRequiredView(source, R.id.un_sale_view, "field 'unSaleView'");
    }

    @Override
    public void unbind() {
        MyCollectListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so a second unbind fails on the null check before
        // touching any field.
        this.target = null;

        target.checkButton = null;
        target.imageView = null;
        target.titleTextView = null;
        target.subtitleTextView = null;
        target.priceTextView = null;
        target.wrongView = null;
        target.unSaleView = null;
    }
}
