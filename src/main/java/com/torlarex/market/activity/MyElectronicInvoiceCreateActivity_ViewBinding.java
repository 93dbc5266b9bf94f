/*
 * Connects the create-invoice activity's annotated fields to views in the given root view, and
 * routes submit-button clicks to onViewClicked. The constructor looks up every view by id and
 * casts it; a missing or mistyped view makes ButterKnife throw an error naming the field in its
 * description string. The unbind method reverses this: it nulls each field, detaches the click
 * listener, and then lets the base binding clear its part.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;
import com.torlarex.market.view.MyNavigationView;
import com.zhy.autolayout.AutoLinearLayout;

public class MyElectronicInvoiceCreateActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind. Its null state is how a second unbind is detected.
     */
    private MyElectronicInvoiceCreateActivity target;

    /**
     * Kept only so unbind can remove the click listener from the submit button.
     */
    private View summitButtonView;

    @UiThread
    public MyElectronicInvoiceCreateActivity_ViewBinding(MyElectronicInvoiceCreateActivity target) {
        // With no root given, the window's decor view is searched, so any view in the activity's
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyElectronicInvoiceCreateActivity_ViewBinding(MyElectronicInvoiceCreateActivity target, View source) {
        // The base binding binds its own fields before this class binds the subclass fields.
        super(target, source);

        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyNavigationView.class);
        target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
        target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
        target.rgStatus = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'rgStatus'", RadioGroup.class);
        target.buyernameView = Utils.findRequiredViewAsType(source, R.id.buyername_view, "field 'buyernameView'", AutoLinearLayout.class);
        target.buyernameEditText = Utils.findRequiredViewAsType(source, R.id.buyername_edit_text, "field 'buyernameEditText'", EditText.class);
        target.taxNumberEditText = Utils.findRequiredViewAsType(source, R.id.tax_number_edit_text, "field 'taxNumberEditText'", EditText.class);
        target.taxNumberView = Utils.findRequiredViewAsType(source, R.id.tax_number_view, "field 'taxNumberView'", AutoLinearLayout.class);
        target.buyertelEditText = Utils.findRequiredViewAsType(source, R.id.buyertel_edit_text, "field 'buyertelEditText'", EditText.class);
        target.buyertelView = Utils.findRequiredViewAsType(source, R.id.buyertel_view, "field 'buyertelView'", AutoLinearLayout.class);
        target.buyeraddressEditText = Utils.findRequiredViewAsType(source, R.id.buyeraddress_edit_text, "field 'buyeraddressEditText'", EditText.class);
        target.buyeraddressView = Utils.findRequiredViewAsType(source, R.id.buyeraddress_view, "field 'buyeraddressView'", AutoLinearLayout.class);
        target.buyeraccountEditText = Utils.findRequiredViewAsType(source, R.id.buyeraccount_edit_text, "field 'buyeraccountEditText'", EditText.class);
        target.buyeraccountView = Utils.findRequiredViewAsType(source, R.id.buyeraccount_view, "field 'buyeraccountView'", AutoLinearLayout.class);
        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'emailEditText'", EditText.class);
        target.buyerphoneEditText = Utils.findRequiredViewAsType(source, R.id.buyerphone_edit_text, "field 'buyerphoneEditText'", EditText.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, and the description names both
        // in case the view is missing.
        view = Utils.findRequiredView(source, R.id.summit_button, "field 'summitButton' and method 'onViewClicked'");
        target.summitButton = Utils.castView(view, R.id.summit_button, "field 'summitButton'", Button.class);
        summitButtonView = view;
        // The debouncing listener drops a second click that arrives before it has re-enabled
        // itself on the main thread. This keeps a quick double tap from opening two confirmation
        // dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyElectronicInvoiceCreateActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.rbCompany = null;
        target.rbPersonal = null;
        target.rgStatus = null;
        target.buyernameView = null;
        target.buyernameEditText = null;
        target.taxNumberEditText = null;
        target.taxNumberView = null;
        target.buyertelEditText = null;
        target.buyertelView = null;
        target.buyeraddressEditText = null;
        target.buyeraddressView = null;
        target.buyeraccountEditText = null;
        target.buyeraccountView = null;
        target.emailEditText = null;
        target.buyerphoneEditText = null;
        target.priceTextView = null;
        target.summitButton = null;

        // Removing the listener stops the button from keeping a reference to the activity through
        // the click callback.
        summitButtonView.setOnClickListener(null);
        summitButtonView = null;

        // Called last, so the base class clears its bindings only after this subclass's fields are
        // cleared.
        super.unbind();
    }
}
