/*
 * Connects a FeedBackActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It then attaches listeners that send anonymous-button and
 * submit clicks to the activity's onClick, and each text edit to its onTextChanged. The views that
 * carry listeners, and the text watcher itself, are kept in fields so that unbind can detach them
 * later. The constructor must run on the UI thread once the layout is in place; unbind reverses it
 * and may be called only once.
 */
package com.torlarex.market.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;
import com.torlarex.market.view.MyNavigationView;
import com.shehuan.niv.NiceImageView;

public class FeedBackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedBackActivity target;

  private View anonymousButtonView;

  private View editTextView;

  private TextWatcher editTextWatcher;

  private View summitButtonView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyNavigationView.class);
    target.imageGridView = Utils.findRequiredViewAsType(source, R.id.image_grid_view, "field 'imageGridView'", GridView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.feedback_anonymous_button, "field 'anonymousButton' and method 'onClick'");
    target.anonymousButton = Utils.castView(view, R.id.feedback_anonymous_button, "field 'anonymousButton'", NiceImageView.class);
    anonymousButtonView = view;
    // DebouncingOnClickListener drops further clicks until the main thread's next loop pass, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textSizeTextView = Utils.findRequiredViewAsType(source, R.id.text_size_text_view, "field 'textSizeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_text, "field 'editText' and method 'onTextChanged'");
    target.editText = Utils.castView(view, R.id.edit_text, "field 'editText'", EditText.class);
    editTextView = view;
    // Only onTextChanged is forwarded, and only with the new text; the start, count and after
    // arguments are discarded, and the before and after callbacks do nothing.
    editTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(editTextWatcher);
    // The submit button has no activity field; only its listener is bound, and the view is kept
    // just so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.summit_btn, "method 'onClick'");
    summitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind fails here instead of trying to detach listeners from views that are already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.imageGridView = null;
    target.anonymousButton = null;
    target.textSizeTextView = null;
    target.editText = null;

    // Listeners are detached so the views no longer reach the activity; the text watcher has to be
    // removed by the same instance added at bind time, which is why it was stored.
    anonymousButtonView.setOnClickListener(null);
    anonymousButtonView = null;
    ((TextView) editTextView).removeTextChangedListener(editTextWatcher);
    editTextWatcher = null;
    editTextView = null;
    summitButtonView.setOnClickListener(null);
    summitButtonView = null;

    // The base binding clears its own fields last.
    super.unbind();
  }
}
