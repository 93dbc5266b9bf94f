/*
 * Connects WechatRegisterActivity's annotated fields to views found under a source view and sends
 * clicks on both buttons to onViewClicked. The constructor looks up each view by id, fills the
 * target's fields and attaches debouncing click listeners. unbind undoes this exactly once,
 * clearing fields and listeners before the base class clears its own.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;

public class WechatRegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WechatRegisterActivity target;

  /**
   * Button views are kept here so unbind can detach their listeners after the target's fields are
   * nulled.
   */
  private View getCodeButtonView;

  private View nextButtonView;

  public WechatRegisterActivity_ViewBinding(WechatRegisterActivity target) {
    // With no source given, views are searched under the window's decor view, which holds the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public WechatRegisterActivity_ViewBinding(final WechatRegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.faceImageView = Utils.findRequiredViewAsType(source, R.id.face_image_view, "field 'faceImageView'", CircularImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.mobileEditText = Utils.findRequiredViewAsType(source, R.id.mobile_edit_text, "field 'mobileEditText'", EditText.class);
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.code_edit_text, "field 'codeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_button, "field 'getCodeButton' and method 'onViewClicked'");
    target.getCodeButton = Utils.castView(view, R.id.get_code_button, "field 'getCodeButton'", Button.class);
    getCodeButtonView = view;
    // Debouncing drops a click that arrives right after another, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onViewClicked'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WechatRegisterActivity target = this.target;
    // Unbinding twice is an error: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these releases the activity's references to its views.
    target.faceImageView = null;
    target.nameTextView = null;
    target.mobileEditText = null;
    target.codeEditText = null;
    target.getCodeButton = null;
    target.nextButton = null;

    getCodeButtonView.setOnClickListener(null);
    getCodeButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    // The base class unbinds last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
