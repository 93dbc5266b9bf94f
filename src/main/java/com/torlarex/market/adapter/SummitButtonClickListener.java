/*
 * Hands the adapter's live comment list and current bottom-row values to its ClickListener when
 * submit is tapped.
 */
package com.torlarex.market.adapter;

import android.view.View;

class SummitButtonClickListener implements View.OnClickListener {
    final OrderCommentAdapter adapter;

    SummitButtonClickListener(OrderCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.mClickListener.summitButtonClicked(adapter.goodsCommentList, adapter.anonymousEvaluationFlag, adapter.attitudeEvaluation, adapter.logisticsEvaluation);
    }
}
