/*
 * Copies the six guess-like row views into the holder's fields and nulls them again on unbind. It
 * rejects a second unbind the same way as the other row bindings.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;

public class CartRecyclerAdapter$GuessLikeViewHolder_ViewBinding implements Unbinder {
    private CartRecyclerAdapter.GuessLikeViewHolder target;

    public CartRecyclerAdapter$GuessLikeViewHolder_ViewBinding(CartRecyclerAdapter.GuessLikeViewHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
        // The minus and add ids are bound as ImageView here, so the guess-like layout must use
        // image views for them; TextView would fail the type check.
        target.minusButton = Utils.findRequiredViewAsType(source, R.id.minus_button, "field 'minusButton'", ImageView.class);
        target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.quantity_text_view, "field 'quantityTextView'", TextView.class);
        target.addButton = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'addButton'", ImageView.class);
    }

    @Override
    public void unbind() {
        CartRecyclerAdapter.GuessLikeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.nameTextView = null;
        target.priceTextView = null;
        target.minusButton = null;
        target.quantityTextView = null;
        target.addButton = null;
    }
}
