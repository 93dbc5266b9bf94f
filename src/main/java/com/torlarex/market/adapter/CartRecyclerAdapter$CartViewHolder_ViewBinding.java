/*
 * Copies the fourteen cart-row views from the inflated row view into the holder's fields, then
 * nulls them all on unbind. The minus and add controls are typed as TextView here, matching the
 * cart layout, while the guess-like row binds the same ids as ImageView.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CartRecyclerAdapter$CartViewHolder_ViewBinding implements Unbinder {
    private CartRecyclerAdapter.CartViewHolder target;

    public CartRecyclerAdapter$CartViewHolder_ViewBinding(CartRecyclerAdapter.CartViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the row layout or the view found there
        // has another type, so a layout change that drops or retypes a view fails when the row is
        // created, not later.
        target.checkButton = Utils.findRequiredViewAsType(source, R.id.check_button, "field 'checkButton'", ImageView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
        target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
        target.minusButton = Utils.findRequiredViewAsType(source, R.id.minus_button, "field 'minusButton'", TextView.class);
        target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.quantity_text_view, "field 'quantityTextView'", TextView.class);
        target.addButton = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'addButton'", TextView.class);
        target.giftNameTextView = Utils.findRequiredViewAsType(source, R.id.gift_name_text_view, "field 'giftNameTextView'", TextView.class);
        target.giftQuantityTextView = Utils.findRequiredViewAsType(source, R.id.gift_quantity_text_view, "field 'giftQuantityTextView'", TextView.class);
        target.giftView = Utils.findRequiredViewAsType(source, R.id.gift_view, "field 'giftView'", AutoLinearLayout.class);
        target.unSaleView = Utils.findRequiredViewAsType(source, R.id.un_sale_view, "field 'unSaleView'", ImageView.class);
        target.quantityLayout = Utils.findRequiredViewAsType(source, R.id.quantity_layout, "field 'quantityLayout'", AutoLinearLayout.class);
    }

    @Override
    public void unbind() {
        CartRecyclerAdapter.CartViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so a repeated unbind reaches the
        // check above and throws instead of clearing twice.
        this.target = null;

        target.checkButton = null;
        target.imageView = null;
        target.deleteBtn = null;
        target.nameTextView = null;
        target.subtitleTextView = null;
        target.priceTextView = null;
        target.minusButton = null;
        target.quantityTextView = null;
        target.addButton = null;
        target.giftNameTextView = null;
        target.giftQuantityTextView = null;
        target.giftView = null;
        target.unSaleView = null;
        target.quantityLayout = null;
    }
}
