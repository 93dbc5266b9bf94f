/*
 * Connects SearchResultActivity's annotated fields to views in its layout and routes both button
 * clicks to its onViewClicked. The constructor looks up each view by id and throws if one is
 * missing or has the wrong type. unbind reverses this exactly once, nulling the fields and
 * detaching both listeners.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class SearchResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private SearchResultActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still remove their listeners after those
   * fields are cleared.
   */
  private View backButtonView;
  private View rightButtonView;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.backButtonImage = Utils.findRequiredViewAsType(source, R.id.back_button_image, "field 'backButtonImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onViewClicked'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", AutoLinearLayout.class);
    backButtonView = view;
    // The debouncing listener filters rapid repeat clicks before they reach onViewClicked, which
    // then picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.rightButtonText = Utils.findRequiredViewAsType(source, R.id.right_button_text, "field 'rightButtonText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onViewClicked'");
    target.rightButton = Utils.castView(view, R.id.right_button, "field 'rightButton'", AutoLinearLayout.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // Fails fast on a second unbind instead of touching an activity that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButtonImage = null;
    target.backButton = null;
    target.searchView = null;
    target.rightButtonText = null;
    target.rightButton = null;
    target.listView = null;
    target.refreshView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;

    // The base class's bindings are released last, after this class's own.
    super.unbind();
  }
}
