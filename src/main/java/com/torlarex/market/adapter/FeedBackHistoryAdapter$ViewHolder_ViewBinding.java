/*
 * Wires one feedback history row into a FeedBackHistoryAdapter.ViewHolder. The constructor finds
 * six views by id and casts each to its field type, failing with an error that names the field if
 * an id is missing. unbind releases all six fields and works only once.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.torlarex.market.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FeedBackHistoryAdapter$ViewHolder_ViewBinding implements Unbinder{
  private FeedBackHistoryAdapter.ViewHolder target;

  public FeedBackHistoryAdapter$ViewHolder_ViewBinding(FeedBackHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The view found under face_image_view must really be a CircularImageView, because the lookup
    // casts it to that type.
    target.faceImageView = Utils.findRequiredViewAsType(source, R.id.face_image_view, "field 'faceImageView'", CircularImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
    target.opinionsContentTextView = Utils.findRequiredViewAsType(source, R.id.opinions_content_text_view, "field 'opinionsContentTextView'", TextView.class);
    target.replyTextView = Utils.findRequiredViewAsType(source, R.id.reply_text_view, "field 'replyTextView'", TextView.class);
    // replyView is the container that the adapter hides when a feedback entry has no reply.
    // replyTextView sits inside that reply area.
    target.replyView = Utils.findRequiredViewAsType(source, R.id.reply_view, "field 'replyView'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    FeedBackHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a second unbind call throw instead of nulling the fields
    // again.
    this.target = null;

    target.faceImageView = null;
    target.nameTextView = null;
    target.timeTextView = null;
    target.opinionsContentTextView = null;
    target.replyTextView = null;
    target.replyView = null;
  }
}
