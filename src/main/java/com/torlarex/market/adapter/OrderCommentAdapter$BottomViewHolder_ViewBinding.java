/*
 * Connects the fields of the bottom row holder to views found by id inside an inflated row view,
 * and clears them again on unbind. ButterKnife.bind in BottomViewHolder's constructor locates this
 * class by name and calls its constructor with the holder and the row view.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class OrderCommentAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private OrderCommentAdapter.BottomViewHolder target;

  public OrderCommentAdapter$BottomViewHolder_ViewBinding(OrderCommentAdapter.BottomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.logisticsEvaluationBar = Utils.findRequiredViewAsType(source, R.id.logistics_evaluation_bar, "field 'logisticsEvaluationBar'", MaterialRatingBar.class);
    target.attitudeEvaluationBar = Utils.findRequiredViewAsType(source, R.id.attitude_evaluation_bar, "field 'attitudeEvaluationBar'", MaterialRatingBar.class);
    target.anonymousEvaluationButton = Utils.findRequiredViewAsType(source, R.id.anonymous_evaluation_button, "field 'anonymousEvaluationButton'", ImageView.class);
    target.summitButton = Utils.findRequiredViewAsType(source, R.id.summit_button, "field 'summitButton'", Button.class);
  }

  @Override
  public void unbind() {
    OrderCommentAdapter.BottomViewHolder target = this.target;
    // target is set to null before the fields are cleared, so unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logisticsEvaluationBar = null;
    target.attitudeEvaluationBar = null;
    target.anonymousEvaluationButton = null;
    target.summitButton = null;
  }
}
