/*
 * Connects MainFragment to its inflated layout. The constructor looks up each required view by id
 * and stores it in the matching fragment field. For the module, reload, search and city buttons,
 * it also installs debouncing click listeners that forward to onViewClicked. unbind reverses this
 * by clearing the fields and listeners, and it can succeed only once, because a second call finds
 * no target and throws.
 */
package com.torlarex.market.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.weight.ObservableScrollView;
import com.torlarex.market.weight.StatusBarHeightView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhy.autolayout.AutoRelativeLayout;

import pl.droidsonroids.gif.GifImageView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and a null value marks the bindings as released.
   */
  private MainFragment target;

  /**
   * Kept so that unbind can detach the click listener; the search and city buttons have no
   * fragment field and are reachable only through these references.
   */
  private View moduleButtonView;

  private View reloadButtonView;

  private View searchButtonView;

  private View cityButtonView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the quoted field, when the view is missing or has another
    // type.
    target.scroll_mainfrag = Utils.findRequiredViewAsType(source, R.id.scroll_mainfrag, "field 'scroll_mainfrag'", ObservableScrollView.class);
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", StatusBarHeightView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.al_main_top = Utils.findRequiredViewAsType(source, R.id.al_main_top, "field 'al_main_top'", AutoRelativeLayout.class);
    target.bannerbg = Utils.findRequiredViewAsType(source, R.id.bannerbg, "field 'bannerbg'", ImageView.class);
    target.menuGridView = Utils.findRequiredViewAsType(source, R.id.menu_grid_view, "field 'menuGridView'", GridView.class);
    target.moduleList = Utils.findRequiredViewAsType(source, R.id.module_list, "field 'moduleList'", ListView.class);
    // The module and reload buttons are both fields and click sources, so the view is found once,
    // then cast and given a listener.
    view = Utils.findRequiredView(source, R.id.module_button, "field 'moduleButton' and method 'onViewClicked'");
    target.moduleButton = Utils.castView(view, R.id.module_button, "field 'moduleButton'", Button.class);
    moduleButtonView = view;
    // The listener forwards to onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cityTextView = Utils.findRequiredViewAsType(source, R.id.city_text_view, "field 'cityTextView'", TextView.class);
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
    // The search and city buttons are only click sources, so their views are looked up without
    // being cast or stored in the fragment.
    view = Utils.findRequiredView(source, R.id.search_button, "method 'onViewClicked'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_button, "method 'onViewClicked'");
    cityButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll_mainfrag = null;
    target.status_bar = null;
    target.banner = null;
    target.al_main_top = null;
    target.bannerbg = null;
    target.menuGridView = null;
    target.moduleList = null;
    target.moduleButton = null;
    target.cityTextView = null;
    target.gifView = null;
    target.reloadButton = null;
    target.loadingView = null;

    // Detaching the listeners removes the views' references to the anonymous listeners that hold
    // the fragment.
    moduleButtonView.setOnClickListener(null);
    moduleButtonView = null;
    reloadButtonView.setOnClickListener(null);
    reloadButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    cityButtonView.setOnClickListener(null);
    cityButtonView = null;
  }
}
