/*
 * Looks up the empty-cart row's button in the inflated row view and stores it on the holder.
 * unbind clears that field, and a second unbind throws because the target is nulled first.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;

public class CartRecyclerAdapter$CartNoGoodsViewHolder_ViewBinding implements Unbinder {
    private CartRecyclerAdapter.CartNoGoodsViewHolder target;

    public CartRecyclerAdapter$CartNoGoodsViewHolder_ViewBinding(CartRecyclerAdapter.CartNoGoodsViewHolder target, View source) {
        this.target = target;

        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
        CartRecyclerAdapter.CartNoGoodsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.button = null;
    }
}
