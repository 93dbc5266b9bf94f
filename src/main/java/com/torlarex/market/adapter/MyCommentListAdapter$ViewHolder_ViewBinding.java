/*
 * Fills the twelve view fields of a comment row holder from the inflated row: the constructor
 * looks each one up by id and casts it to the declared type, and unbind clears them again. The
 * constructor must run before the holder's fields are used. Unbind may be called only once per
 * binding, because it discards the target before clearing.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.zhy.autolayout.AutoLinearLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MyCommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCommentListAdapter.ViewHolder target;

  public MyCommentListAdapter$ViewHolder_ViewBinding(MyCommentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a mismatched widget class stops binding with an error naming the field, so
    // the row layout must contain all twelve ids.
    target.goodsCommentFaceImage = Utils.findRequiredViewAsType(source, R.id.goods_comment_face_image, "field 'goodsCommentFaceImage'", ImageView.class);
    target.goodsCommentNicknameView = Utils.findRequiredViewAsType(source, R.id.goods_comment_nickname_view, "field 'goodsCommentNicknameView'", TextView.class);
    target.goodsCommentTimeView = Utils.findRequiredViewAsType(source, R.id.goods_comment_time_view, "field 'goodsCommentTimeView'", TextView.class);
    target.appraisalBar = Utils.findRequiredViewAsType(source, R.id.appraisal_bar, "field 'appraisalBar'", MaterialRatingBar.class);
    target.goodsCommentTextView = Utils.findRequiredViewAsType(source, R.id.goods_comment_text_view, "field 'goodsCommentTextView'", TextView.class);
    target.goodsCommentImageView1 = Utils.findRequiredViewAsType(source, R.id.goods_comment_image_view_1, "field 'goodsCommentImageView1'", ImageView.class);
    target.goodsCommentImageView2 = Utils.findRequiredViewAsType(source, R.id.goods_comment_image_view_2, "field 'goodsCommentImageView2'", ImageView.class);
    target.goodsCommentImageView3 = Utils.findRequiredViewAsType(source, R.id.goods_comment_image_view_3, "field 'goodsCommentImageView3'", ImageView.class);
    // The image strip is a layout container, not an ImageView; the adapter hides this whole
    // container when a comment has no first image.
    target.goodsCommentImageView = Utils.findRequiredViewAsType(source, R.id.goods_comment_image_view, "field 'goodsCommentImageView'", AutoLinearLayout.class);
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goods_image_view, "field 'goodsImageView'", ImageView.class);
    target.goodsNameTextView = Utils.findRequiredViewAsType(source, R.id.goods_name_text_view, "field 'goodsNameTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCommentListAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder before clearing its fields means this binding no longer refers to the
    // holder once unbind returns.
    this.target = null;

    target.goodsCommentFaceImage = null;
    target.goodsCommentNicknameView = null;
    target.goodsCommentTimeView = null;
    target.appraisalBar = null;
    target.goodsCommentTextView = null;
    target.goodsCommentImageView1 = null;
    target.goodsCommentImageView2 = null;
    target.goodsCommentImageView3 = null;
    target.goodsCommentImageView = null;
    target.goodsImageView = null;
    target.goodsNameTextView = null;
    target.priceTextView = null;
  }
}
