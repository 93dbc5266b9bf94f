/*
 * Fills a SortCategoryListAdapter.ViewHolder's checkedView and textView from an inflated row
 * through ButterKnife's required-view lookups, and clears both fields again on unbind.
 */
package com.torlarex.market.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;

public class SortCategoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortCategoryListAdapter.ViewHolder target;

  public SortCategoryListAdapter$ViewHolder_ViewBinding(SortCategoryListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkedView = Utils.findRequiredView(source, R.id.checked_view, "field 'checkedView'");
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    SortCategoryListAdapter.ViewHolder target = this.target;
    // After the first unbind the target is already null, so each binding can be cleared only once
    // and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedView = null;
    target.textView = null;
  }
}
