/*
 * Edits a delivery address passed in as an AddressBean under the "address" extra, filling the form
 * from an existing address or starting with a blank one. The place is picked in
 * AMapSearchActivity, and its result fills the address text fields and sets the zip code,
 * administrative code and coordinates on the bean. The action bar's right button copies every form
 * field back into the same bean and sends it to the presenter, inserting when the bean has no
 * address id and updating otherwise.
 */
package com.torlarex.market.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.AddressEditContacts;
import com.torlarex.market.net.bean.AddressBean;
import com.torlarex.market.presenter.AddressEditPresenter;
import com.torlarex.market.uitils.UIUtils;
import com.torlarex.market.view.MyNavigationView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.autolayout.AutoLinearLayout;

public class AddressEditActivity extends BaseActivity<AddressEditContacts.View, AddressEditPresenter> implements AddressEditContacts.View {

    @BindView(R.id.action_bar)
    MyNavigationView actionBar;
    @BindView(R.id.name_text)
    EditText nameEditText;
    @BindView(R.id.rb_Male)
    RadioButton maleRadioButton;
    @BindView(R.id.rb_FeMale)
    RadioButton femaleRadioButton;
    @BindView(R.id.rg_gender)
    RadioGroup genderRadioGroup;
    @BindView(R.id.mobile_text)
    EditText mobileEditText;
    @BindView(R.id.address_select_text)
    TextView addressSelectTextView;
    @BindView(R.id.address_select_button)
    AutoLinearLayout addressSelectButton;
    @BindView(R.id.address_detail_edit_text)
    EditText addressDetailEditText;
    @BindView(R.id.rb_family)
    RadioButton familyRadioButton;
    @BindView(R.id.rb_company)
    RadioButton companyRadioButton;
    @BindView(R.id.rb_school)
    RadioButton schoolRadioButton;
    @BindView(R.id.rb_other)
    RadioButton otherRadioButton;
    @BindView(R.id.rg_tag)
    RadioGroup tagRadioGroup;
    @BindView(R.id.is_default_switch)
    Switch isDefaultSwitch;

    /**
     * The bean taken from the intent; the form reads from it and the save button writes back into
     * it.
     */
    AddressBean address;
    /**
     * Becomes true only once the map picker has returned data; a new address cannot be saved
     * before that.
     */
    boolean selectedAddress = false;

    @Override
    public void initView() {
        super.initView();
        // The caller must pass an AddressBean; a null address id marks a new address.
        address = (AddressBean) getIntent().getSerializableExtra("address");
        if (address.getAddressId()!=null){
            actionBar.setTitle("修改收货地址");
            nameEditText.setText(address.getName());
            mobileEditText.setText(address.getPhoneNo());
            // Gender 0 checks male and 1 checks female; any other value leaves both unchecked.
            int gender = address.getGender();
            switch (gender){
                case 0:maleRadioButton.setChecked(true);
                    break;
                case 1: femaleRadioButton.setChecked(true);
                    break;
            }
            addressSelectTextView.setText(address.getAddressPua());
            addressDetailEditText.setText(address.getAddressDetail());
            // Each stored label is matched against the four tag buttons; a label not among them
            // leaves no tag checked.
            if ("家".equals(address.getLabel())){
                familyRadioButton.setChecked(true);
            }else if ("公司".equals(address.getLabel())){
                companyRadioButton.setChecked(true);
            }else if ("学校".equals(address.getLabel())){
                schoolRadioButton.setChecked(true);
            }else if ("其他".equals(address.getLabel())){
                otherRadioButton.setChecked(true);
            }
            // The flag is compared with equals, so only the value 1 turns the switch on and any
            // other value turns it off.
            if (address.getDefaultFlag().equals(1)){
                isDefaultSwitch.setChecked(true);
            }else {
                isDefaultSwitch.setChecked(false);
            }

        }else {
            actionBar.setTitle("新增收货地址");
        }
    }

    @OnClick(R.id.address_select_button)
    public void onViewClicked(View v) {
        if (v.getId() == R.id.address_select_button) {
            Intent intent = new Intent(this, AMapSearchActivity.class);
            // Request code 1 is what onActivityResult checks to recognise the picker's result.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Pressing the right button saves: it fills the bean from the form, then inserts or
        // updates.
        actionBar.setRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取名字
                address.setName(nameEditText.getText().toString());
                //获取手机号
                address.setPhoneNo(mobileEditText.getText().toString());
                //获取性别
                int id = genderRadioGroup.getCheckedRadioButtonId();
                // When no gender is checked the id is -1, matches no case, and the bean keeps its
                // previous gender; the tag switch below behaves the same.
                switch (id) {
                    case R.id.rb_Male:
                        address.setGender(0);
                        break;
                    case R.id.rb_FeMale:
                        address.setGender(1);
                        break;
                }
                //获取地址
                address.setAddressPua(addressSelectTextView.getText().toString());
                //获取详细地址
                address.setAddressDetail(addressDetailEditText.getText().toString());
                //获取标签
                id = tagRadioGroup.getCheckedRadioButtonId();
                switch (id) {
                    case R.id.rb_family:
                        address.setLabel("家");
                        break;
                    case R.id.rb_company:
                        address.setLabel("公司");
                        break;
                    case R.id.rb_school:
                        address.setLabel("学校");
                        break;
                    case R.id.rb_other:
                        address.setLabel("其他");
                        break;
                }
                //获取是否是默认地址
                if (isDefaultSwitch.isChecked()) {
                    address.setDefaultFlag(1);
                } else {
                    address.setDefaultFlag(0);
                }
                // A new address must have a place picked on the map first; an existing one can be
                // saved without picking again, keeping its stored coordinates.
                if (address.getAddressId()==null){
                    if (!selectedAddress){
                        showMsg("请选择收货地址");
                        return;
                    }
                    mPresenter.insertAddress(address);
                }else {
                    mPresenter.updateAddress(address);
                }
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; the presence of data is the test for a picked place.
        if (requestCode == 1) {
            // Data is null when the picker closes without a row being tapped, and then the form
            // and bean stay as they were.
            if (data != null) {
                addressSelectTextView.setText(data.getStringExtra("address"));
                addressDetailEditText.setText(data.getStringExtra("detail"));

                // The zip code, administrative code and coordinates go only into the bean, not the
                // form; the picker's cityCode and title extras are not read.
                address.setZipCode(data.getStringExtra("zipCode"));
                address.setAdministrativeCode(data.getStringExtra("administrativeCode"));

                // A missing coordinate reads as 0.0.
                address.setLatitude(data.getDoubleExtra("latitude",0.0));
                address.setLongitude(data.getDoubleExtra("longitude",0.0));
                selectedAddress = true;
            }
        }
    }

    @Override
    protected AddressEditPresenter createPresenter() {
        return new AddressEditPresenter();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showLoading() {

    }
    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void onError(Throwable e) {

    }

}
