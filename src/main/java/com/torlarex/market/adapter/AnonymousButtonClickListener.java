/*
 * Toggles the order comment's anonymity choice when the bottom row's icon is tapped, storing it on
 * the adapter so that a rebuilt row shows the same state.
 */
package com.torlarex.market.adapter;

import android.view.View;

import com.torlarex.market.R;

class AnonymousButtonClickListener implements View.OnClickListener {

    final OrderCommentAdapter adapter;

    final OrderCommentAdapter.BottomViewHolder viewHolder;

    AnonymousButtonClickListener(OrderCommentAdapter adapter, OrderCommentAdapter.BottomViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // Only the values 0 and 1 switch; any other flag value leaves both the flag and the icon
        // as they are.
        if (adapter.anonymousEvaluationFlag == 0) {
            adapter.anonymousEvaluationFlag = 1;
            viewHolder.anonymousEvaluationButton.setImageDrawable(adapter.mContext.getDrawable(R.drawable.icon_address_selected));
        } else if (adapter.anonymousEvaluationFlag == 1) {
            adapter.anonymousEvaluationFlag = 0;
            viewHolder.anonymousEvaluationButton.setImageDrawable(adapter.mContext.getDrawable(R.drawable.icon_address_unselected));
        }
    }
}
