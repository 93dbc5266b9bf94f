/*
 * Wires SearchActivity's annotated fields to the views in its layout. Clicks on the back, right
 * and delete views all go to the single onViewClicked handler, which tells them apart by id.
 * unbind reverses this: it clears the fields, detaches the three click listeners and then lets the
 * base class finish.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kongzue.stacklabelview.StackLabel;
import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchActivity target;

  private View backButtonView;

  private View rightButtonView;

  private View deleteBtnView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // When no explicit source is given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each clickable view is found once, cast to its field type and kept in a private field, so
    // that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onViewClicked'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", AutoLinearLayout.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so the switch on getId in onViewClicked picks the
        // action.
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up and stored on the activity. A missing id or
    // a wrong view type fails with a message naming the field.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onViewClicked'");
    target.rightButton = Utils.castView(view, R.id.right_button, "field 'rightButton'", AutoLinearLayout.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onViewClicked'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", ImageView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.historyLabelView = Utils.findRequiredViewAsType(source, R.id.history_label_view, "field 'historyLabelView'", StackLabel.class);
    target.historyView = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'historyView'", AutoLinearLayout.class);
    target.hotLabelView = Utils.findRequiredViewAsType(source, R.id.hot_label_view, "field 'hotLabelView'", StackLabel.class);
    target.hotView = Utils.findRequiredViewAsType(source, R.id.hot_view, "field 'hotView'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.searchView = null;
    target.rightButton = null;
    target.deleteBtn = null;
    target.historyLabelView = null;
    target.historyView = null;
    target.hotLabelView = null;
    target.hotView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;

    // The base class unbinds last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
