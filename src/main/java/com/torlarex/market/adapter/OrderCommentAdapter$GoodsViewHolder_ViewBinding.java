/*
 * Fills each view field of a goods row holder by finding its id in the row view and casting it to
 * the field's type, then nulls those fields on unbind so the holder drops its views. The holder's
 * ButterKnife.bind call reaches this class by its name, and OrderCommentAdapter.getView reads the
 * fields right after the holder is constructed.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.zhy.autolayout.AutoLinearLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class OrderCommentAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private OrderCommentAdapter.GoodsViewHolder target;

  public OrderCommentAdapter$GoodsViewHolder_ViewBinding(OrderCommentAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message; openButton and commentView are both taken as AutoLinearLayout.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.appraisalBar = Utils.findRequiredViewAsType(source, R.id.appraisal_bar, "field 'appraisalBar'", MaterialRatingBar.class);
    target.openButton = Utils.findRequiredViewAsType(source, R.id.open_button, "field 'openButton'", AutoLinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.imageGridView = Utils.findRequiredViewAsType(source, R.id.image_grid_view, "field 'imageGridView'", GridView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'commentView'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderCommentAdapter.GoodsViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTextView = null;
    target.appraisalBar = null;
    target.openButton = null;
    target.editText = null;
    target.imageGridView = null;
    target.commentView = null;
  }
}
