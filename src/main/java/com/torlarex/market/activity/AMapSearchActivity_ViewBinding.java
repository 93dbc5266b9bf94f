/*
 * Connects AMapSearchActivity's fields to its layout views and forwards text changes in the search
 * box to the activity's onTextChanged. The constructor finds each view by id and assigns it,
 * throwing if a required view is missing, and attaches a TextWatcher to the search box. unbind
 * clears those fields, detaches the watcher and may run only once.
 */
package com.torlarex.market.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;

public class AMapSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AMapSearchActivity target;

  private View searchEditTextView;

  private TextWatcher searchEditTextWatcher;

  @UiThread
  public AMapSearchActivity_ViewBinding(AMapSearchActivity target) {
    // With no root view given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AMapSearchActivity_ViewBinding(final AMapSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_edit_text, "field 'searchEditText' and method 'onTextChanged'");
    target.searchEditText = Utils.castView(view, R.id.search_edit_text, "field 'searchEditText'", EditText.class);
    searchEditTextView = view;
    // Only onTextChanged forwards to the activity; the before and after hooks are empty.
    searchEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    target.listView = Utils.findRequiredViewAsType(source, R.id.amap_search_list_view, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    AMapSearchActivity target = this.target;
    // A second unbind throws, since the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.searchEditText = null;
    target.listView = null;

    ((TextView) searchEditTextView).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextWatcher = null;
    searchEditTextView = null;

    super.unbind();
  }
}
