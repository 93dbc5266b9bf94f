/*
 * Connects a FeedBackHistoryActivity to its layout by looking up the list and refresh views by id
 * and storing them in the activity's fields. unbind clears those fields once and then lets the
 * base binding clear its own.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeedBackHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedBackHistoryActivity target;

  @UiThread
  public FeedBackHistoryActivity_ViewBinding(FeedBackHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackHistoryActivity_ViewBinding(FeedBackHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the id is absent from the decor view or if the view has another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FeedBackHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshView = null;

    super.unbind();
  }
}
