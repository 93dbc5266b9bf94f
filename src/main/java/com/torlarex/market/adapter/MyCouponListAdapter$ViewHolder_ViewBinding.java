/*
 * Finds each view of one coupon list row inside a source view by its id and stores it on a
 * MyCouponListAdapter.ViewHolder, then clears those references on unbind. The constructor fills
 * all eight fields at once, and unbind empties them; unbind can succeed only once per binding,
 * because a second call finds no target and throws.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyCouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCouponListAdapter.ViewHolder target;

  public MyCouponListAdapter$ViewHolder_ViewBinding(MyCouponListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only goes into the error raised when the id is absent from the source
    // view or the view there has another type.
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
    target.leftTextView = Utils.findRequiredViewAsType(source, R.id.left_text_view, "field 'leftTextView'", TextView.class);
    target.limitPriceTextView = Utils.findRequiredViewAsType(source, R.id.limit_price_text_view, "field 'limitPriceTextView'", TextView.class);
    target.expiredTimeTextView = Utils.findRequiredViewAsType(source, R.id.expired_time_text_view, "field 'expiredTimeTextView'", TextView.class);
    // The use button is looked up as an AutoRelativeLayout, not a Button, so the row layout must
    // hold that type under this id.
    target.useButton = Utils.findRequiredViewAsType(source, R.id.use_button, "field 'useButton'", AutoRelativeLayout.class);
    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    target.usedImageView = Utils.findRequiredViewAsType(source, R.id.used_image_view, "field 'usedImageView'", ImageView.class);
    target.useButtonTextView = Utils.findRequiredViewAsType(source, R.id.use_button_text_view, "field 'useButtonTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCouponListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a repeated unbind call hits the null
    // check above instead of clearing fields twice.
    this.target = null;

    target.priceTextView = null;
    target.leftTextView = null;
    target.limitPriceTextView = null;
    target.expiredTimeTextView = null;
    target.useButton = null;
    target.topImage = null;
    target.usedImageView = null;
    target.useButtonTextView = null;
  }
}
