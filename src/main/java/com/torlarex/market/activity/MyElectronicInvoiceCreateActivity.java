/*
 * Collects the electronic-invoice details for one order and passes them to the presenter. The
 * order arrives as the serializable intent extra "order", and its total price is shown in the
 * price label. The typeFlag field holds the selected invoice title: 2 for company, 1 for personal.
 * The radio group listener updates typeFlag and shows or hides the five company-only rows. The
 * submit button first opens a confirmation dialog summarising what was entered, and only that
 * dialog's submit button calls the presenter. A successful result comes back through
 * summitSuccess, which closes the screen.
 */
package com.torlarex.market.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.dialog.v3.CustomDialog;
import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.MyElectronicInvoiceCreateContacts;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.presenter.MyElectronicInvoiceCreatePresenter;
import com.torlarex.market.uitils.UIUtils;
import com.torlarex.market.view.MyNavigationView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Locale;

public class MyElectronicInvoiceCreateActivity extends BaseActivity<MyElectronicInvoiceCreateContacts.View,MyElectronicInvoiceCreatePresenter> implements MyElectronicInvoiceCreateContacts.View {

    @BindView(R.id.action_bar)
    MyNavigationView actionBar;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;
    @BindView(R.id.rg_status)
    RadioGroup rgStatus;
    @BindView(R.id.buyername_view)
    AutoLinearLayout buyernameView;
    @BindView(R.id.buyername_edit_text)
    EditText buyernameEditText;
    @BindView(R.id.tax_number_edit_text)
    EditText taxNumberEditText;
    @BindView(R.id.tax_number_view)
    AutoLinearLayout taxNumberView;
    @BindView(R.id.buyertel_edit_text)
    EditText buyertelEditText;
    @BindView(R.id.buyertel_view)
    AutoLinearLayout buyertelView;
    @BindView(R.id.buyeraddress_edit_text)
    EditText buyeraddressEditText;
    @BindView(R.id.buyeraddress_view)
    AutoLinearLayout buyeraddressView;
    @BindView(R.id.buyeraccount_edit_text)
    EditText buyeraccountEditText;
    @BindView(R.id.buyeraccount_view)
    AutoLinearLayout buyeraccountView;
    @BindView(R.id.email_edit_text)
    EditText emailEditText;
    @BindView(R.id.buyerphone_edit_text)
    EditText buyerphoneEditText;
    @BindView(R.id.price_text_view)
    TextView priceTextView;
    @BindView(R.id.summit_button)
    Button summitButton;
    // 抬头类型: 2 企业, 1 个人
    Integer typeFlag = 2;
    /**
     * Assigned in initData. The same object later supplies getOrderId and getOrderNo when the
     * dialog's submit button is tapped.
     */
    OrderBean order;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_electronic_invoice_create;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected MyElectronicInvoiceCreatePresenter createPresenter() {
        return new MyElectronicInvoiceCreatePresenter();
    }

    @Override
    public void initData() {
        super.initData();
        this.order = (OrderBean) getIntent().getSerializableExtra("order");
        // Locale.CHINA keeps '.' as the decimal separator whatever the device locale is. For
        // example, a total of 12.5 is shown as "¥12.50".
        this.priceTextView.setText(String.format(Locale.CHINA,"¥%.2f",this.order.getTotalPrice()));
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each branch compares against typeFlag first, so checking the already selected type
        // changes nothing. Because typeFlag starts at 2, checking company the first time leaves
        // the rows as the layout declared them.
        this.rgStatus.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.rb_company:
                    if (typeFlag != 2) {
                        typeFlag = 2;
                        buyernameView.setVisibility(View.VISIBLE);
                        taxNumberView.setVisibility(View.VISIBLE);
                        buyertelView.setVisibility(View.VISIBLE);
                        buyeraddressView.setVisibility(View.VISIBLE);
                        buyeraccountView.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.rb_personal:
                    if (typeFlag != 1) {
                        typeFlag = 1;
                        // Hiding a row only hides it. Text already typed stays in the edit texts
                        // and is still sent on submit, with typeFlag telling the two cases apart.
                        buyernameView.setVisibility(View.GONE);
                        taxNumberView.setVisibility(View.GONE);
                        buyertelView.setVisibility(View.GONE);
                        buyeraddressView.setVisibility(View.GONE);
                        buyeraccountView.setVisibility(View.GONE);
                    }
                    break;
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        // The error goes to standard output, and the user sees only the generic network-error
        // string.
        System.out.println(e);
        showMsg(getString(R.string.network_error));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams bound with this converter are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(MyElectronicInvoiceCreateActivity.this,Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void summitSuccess() {
        showMsg("提交成功");
        // The screen closes only after the presenter reports success; on error it stays open with
        // the fields kept.
        finishAfterTransition();
    }

    @OnClick(R.id.summit_button)
    public void onViewClicked() {
        // Converts the dialog's 318 dp minimum width to pixels; at density 3.0 that is 954 px.
        float density = getResources().getDisplayMetrics().density;
        CustomDialog.show(this, R.layout.dialog_electronic_invoice, new CustomDialog.OnBindView(){
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        v.setMinimumWidth((int) (318 * density));
                        TextView textView = v.findViewById(R.id.text_view);
                        Button cancelButton = v.findViewById(R.id.cancel_button);
                        // This local button belongs to the dialog and shadows the activity's own
                        // summitButton field.
                        Button summitButton = v.findViewById(R.id.summit_btn);
                        // Company summaries always show the buyer name and tax number, even when
                        // empty. Phone, address and bank account lines appear only when non-empty.
                        // Personal summaries show just the type and title lines. Both kinds end
                        // with the contact phone and email, and the email line has no trailing
                        // newline.
                        StringBuilder contentStrBuf = new StringBuilder();
                        if (typeFlag == 2) {
                            contentStrBuf.append("发票类型:电子发票 \n").append("抬头:企业\n");
                            contentStrBuf.append(String.format(Locale.CHINA, "购方名称:%s\n", buyernameEditText.getText().toString()));
                            contentStrBuf.append(String.format(Locale.CHINA, "税号:%s\n", taxNumberEditText.getText().toString()));
                            if (buyertelEditText.getText().length() > 0) {
                                contentStrBuf.append(String.format(Locale.CHINA, "购方电话:%s\n", buyertelEditText.getText().toString()));
                            }
                            if (buyeraddressEditText.getText().length() > 0) {
                                contentStrBuf.append(String.format(Locale.CHINA, "购方地址:%s\n", buyeraddressEditText.getText().toString()));
                            }
                            if (buyeraccountEditText.getText().length() > 0) {
                                contentStrBuf.append(String.format(Locale.CHINA, "购方银行账号及开户行地址:%s\n", buyeraccountEditText.getText().toString()));
                            }
                        } else {
                            contentStrBuf.append("发票类型:电子发票 \n").append("抬头:个人\n");
                        }
                        contentStrBuf.append(String.format(Locale.CHINA, "联系电话:%s\n", buyerphoneEditText.getText().toString()));
                        contentStrBuf.append(String.format(Locale.CHINA, "电子邮箱:%s", emailEditText.getText().toString()));
                        textView.setText(contentStrBuf.toString());
                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                        summitButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The field values are read at the moment of the tap, not when the
                                // dialog was built. All eight text fields are sent whatever the
                                // title type, next to the order id, the order number and typeFlag.
                                // The dialog is dismissed right away, before the result arrives
                                // through summitSuccess or onError.
                                mPresenter.summit(order.getOrderId(), order.getOrderNo(), typeFlag, buyernameEditText.getText().toString(), taxNumberEditText.getText().toString(), buyertelEditText.getText().toString(), buyeraddressEditText.getText().toString(), buyeraccountEditText.getText().toString(), buyerphoneEditText.getText().toString(), emailEditText.getText().toString());
                                dialog.doDismiss();
                            }
                        });
                    }
                }
        );
    }
}
