/*
 * Binds the two title text fields of a ViewHolderTitle1 from its item layout. unbind releases them
 * so the holder no longer points at the views.
 */
package com.torlarex.market.adapter.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlarex.market.R;

public class HomeModuleAdapter$ViewHolderTitle1_ViewBinding implements Unbinder {
  private HomeModuleAdapter.ViewHolderTitle1 target;

  public HomeModuleAdapter$ViewHolderTitle1_ViewBinding(HomeModuleAdapter.ViewHolderTitle1 target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    // en_title_text_view must exist as a TextView in the title layout, or the lookup fails.
    target.enTitleTextView = Utils.findRequiredViewAsType(source, R.id.en_title_text_view, "field 'enTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeModuleAdapter.ViewHolderTitle1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.enTitleTextView = null;
  }
}
