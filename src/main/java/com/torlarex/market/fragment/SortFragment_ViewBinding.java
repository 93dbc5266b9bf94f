/*
 * Binds the sort fragment's layout views to its fields and forwards taps on the search and reload
 * buttons to its onViewClicked. The constructor looks up each required view by id and attaches
 * debouncing listeners to the two buttons, keeping each button in its own View field. unbind nulls
 * the fragment's fields, detaches both listeners and throws if it is called again. The binding
 * must be built after the layout is inflated.
 */
package com.torlarex.market.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.zhy.autolayout.AutoRelativeLayout;

import pl.droidsonroids.gif.GifImageView;

public class SortFragment_ViewBinding implements Unbinder {
  private SortFragment target;

  /**
   * The search button view, kept so unbind can detach its listener after target.searchButton has
   * been nulled.
   */
  private View searchButtonView;

  /**
   * The reload button view, kept for the same reason.
   */
  private View reloadButtonView;

  public SortFragment_ViewBinding(final SortFragment target, View source) {
    this.target = target;

    View view;
    target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", ListView.class);
    target.sortGrid = Utils.findRequiredViewAsType(source, R.id.sort_grid, "field 'sortGrid'", GridView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", ListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HorizontalScrollView.class);
    // Found once untyped and then cast, so the field, the stored reference and the listener all
    // use one object.
    view = Utils.findRequiredView(source, R.id.search_button, "field 'searchButton' and method 'onViewClicked'");
    target.searchButton = Utils.castView(view, R.id.search_button, "field 'searchButton'", TextView.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gif_view, "field 'gifView'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.reload_button, "field 'reloadButton' and method 'onViewClicked'");
    target.reloadButton = Utils.castView(view, R.id.reload_button, "field 'reloadButton'", Button.class);
    reloadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    SortFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryList = null;
    target.sortGrid = null;
    target.goodsList = null;
    target.scrollView = null;
    target.searchButton = null;
    target.gifView = null;
    target.reloadButton = null;
    target.loadingView = null;

    // The listeners capture the fragment, so removing them drops that reference from the views.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    reloadButtonView.setOnClickListener(null);
    reloadButtonView = null;
  }
}
