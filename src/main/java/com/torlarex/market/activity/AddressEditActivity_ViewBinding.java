/*
 * Wires the views of an AddressEditActivity layout into the activity's fields with ButterKnife and
 * routes clicks on the address picker row to the activity's onViewClicked. The constructor looks
 * up each view by id in the source view, casts it to the field's type and assigns it. unbind later
 * nulls every one of those fields and detaches the click listener. Construction must come before
 * unbind, and unbind may run only once per instance.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;
import com.torlarex.market.view.MyNavigationView;
import com.zhy.autolayout.AutoLinearLayout;

public class AddressEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity; it is null after unbind, which is how a second unbind
   * is detected.
   */
  private AddressEditActivity target;

  /**
   * The raw view that gets the click listener, kept so unbind can remove that listener without
   * going through the activity's field.
   */
  private View addressSelectButtonView;

  /**
   * With no explicit root, lookups search the whole decor view of the activity's window.
   */
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    // The base binding runs first and binds whatever fields the parent activity class declares.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has another type, so a layout change shows up at bind time rather than as a later null.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyNavigationView.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameEditText'", EditText.class);
    target.mobileEditText = Utils.findRequiredViewAsType(source, R.id.mobile_text, "field 'mobileEditText'", EditText.class);
    target.genderRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'genderRadioGroup'", RadioGroup.class);
    target.tagRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_tag, "field 'tagRadioGroup'", RadioGroup.class);
    target.maleRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_Male, "field 'maleRadioButton'", RadioButton.class);
    target.femaleRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_FeMale, "field 'femaleRadioButton'", RadioButton.class);
    target.familyRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_family, "field 'familyRadioButton'", RadioButton.class);
    target.companyRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'companyRadioButton'", RadioButton.class);
    target.schoolRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_school, "field 'schoolRadioButton'", RadioButton.class);
    target.otherRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'otherRadioButton'", RadioButton.class);
    // The picker row is found untyped first because the same view serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.address_select_button, "field 'addressSelectButton' and method 'onViewClicked'");
    target.addressSelectButton = Utils.castView(view, R.id.address_select_button, "field 'addressSelectButton'", AutoLinearLayout.class);
    addressSelectButtonView = view;
    // The debouncing listener filters repeated taps in quick succession; the tapped view is passed
    // through so the activity can tell which view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.addressSelectTextView = Utils.findRequiredViewAsType(source, R.id.address_select_text, "field 'addressSelectTextView'", TextView.class);
    target.addressDetailEditText = Utils.findRequiredViewAsType(source, R.id.address_detail_edit_text, "field 'addressDetailEditText'", EditText.class);
    target.isDefaultSwitch = Utils.findRequiredViewAsType(source, R.id.is_default_switch, "field 'isDefaultSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    AddressEditActivity target = this.target;
    // A second call fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.nameEditText = null;
    target.mobileEditText = null;
    target.genderRadioGroup = null;
    target.tagRadioGroup = null;
    target.maleRadioButton = null;
    target.femaleRadioButton = null;
    target.familyRadioButton = null;
    target.companyRadioButton = null;
    target.schoolRadioButton = null;
    target.otherRadioButton = null;
    target.addressSelectButton = null;
    target.addressSelectTextView = null;
    target.addressDetailEditText = null;
    target.isDefaultSwitch = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    addressSelectButtonView.setOnClickListener(null);
    addressSelectButtonView = null;

    // Parent fields are cleared after this class's own fields, the reverse of the order used in
    // the constructor.
    super.unbind();
  }
}
