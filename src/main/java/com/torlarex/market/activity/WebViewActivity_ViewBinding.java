/*
 * Binds WebViewActivity's toolbar more-button, progress web view and navigation bar to its fields,
 * with no click handlers. unbind clears the three fields once, then calls the base unbind.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;
import com.torlarex.market.view.MyNavigationView;
import com.torlarex.market.weight.ProgressWebView;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout and casts the view to the field's
    // type.
    target.mIbToolbarMore = Utils.findRequiredViewAsType(source, R.id.ibToolbarMore, "field 'mIbToolbarMore'", ImageButton.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", ProgressWebView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyNavigationView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbToolbarMore = null;
    target.mWebView = null;
    target.actionBar = null;

    super.unbind();
  }
}
