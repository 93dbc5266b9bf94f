/*
 * Lets the user view and edit their face image, birthday, gender and nickname, each shown on a
 * SettingBtnView row. initView fills the rows from values stored in SPUtil and builds the birthday
 * picker once. Clicks open a gallery, the picker, a bottom menu or an input dialog, and each
 * choice goes to the presenter's matching update call. The updateXxxView callbacks of the
 * contract's View interface write the new value back to SPUtil before refreshing the row, so the
 * next initView and the nickname prefill see it.
 */
package com.torlarex.market.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.InputDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.SettingCustomerInfoContacts;
import com.torlarex.market.presenter.SettingCustomerInfoPresenter;
import com.torlarex.market.uitils.DateUtils;
import com.torlarex.market.uitils.SPUtil;
import com.torlarex.market.uitils.StringUtils;
import com.torlarex.market.uitils.UIUtils;
import com.torlarex.market.view.SettingBtnView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class SettingCustomerInfoActivity extends BaseActivity<SettingCustomerInfoContacts.View, SettingCustomerInfoPresenter> implements SettingCustomerInfoContacts.View {

    @BindView(R.id.setting_customer_info_face_btn)
    SettingBtnView faceBtn;
    @BindView(R.id.setting_customer_info_birthday_btn)
    SettingBtnView birthdayBtn;
    @BindView(R.id.setting_customer_info_gender_btn)
    SettingBtnView genderBtn;
    @BindView(R.id.setting_customer_info_nickname_btn)
    SettingBtnView nicknameBtn;


    /**
     * Built once in initView and only shown on a birthday click, so initView must have run before
     * that click is handled.
     */
    TimePickerView pvTime;


    @Override
    public void initView() {
        super.initView();
        // The stored face value is a string handed straight to the row's right-hand image; when
        // nothing is stored, the default is an empty string.
        faceBtn.setRightImage((String) SPUtil.getInstance().getData("face", ""));

        String birthday = (String) SPUtil.getInstance().getData("birthday", "");
        birthdayBtn.setValueView((String) SPUtil.getInstance().getData("birthday", ""));
        nicknameBtn.setValueView((String) SPUtil.getInstance().getData("nickname", ""));
        // Gender is stored as an int; 0 and 1 map to the two labels and anything else, including
        // the -1 default when nothing is stored, shows "未知".
        switch ((int) SPUtil.getInstance().getData("gender", -1)) {
            case 0:
                genderBtn.setValueView("男");
                break;
            case 1:
                genderBtn.setValueView("女");
                break;
            default:
                genderBtn.setValueView("未知");
                break;
        }

        // The picker opens on today unless a birthday is stored; if DateUtils.getDate returns null
        // for the stored text, requireNonNull throws a NullPointerException here.
        Calendar selectedDate = Calendar.getInstance();
        if (!StringUtils.isEmpty(birthday)) {
            selectedDate.setTime(Objects.requireNonNull(DateUtils.getDate(birthday, "yyyy-MM-dd")));
        }
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 0);
        // The upper bound is the current moment, so the picker offers no date after today.
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());

        //时间选择器
        pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            mPresenter.updateBirthday(DateUtils.getDate(date, "yyyy-MM-dd"));
        }).setCancelText("取消")
                .setSubmitText("确认")
                .setTitleText("生日")
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .setLabel("年", "月", "日", "时", "", "")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }


    @OnClick({R.id.setting_customer_info_face_btn, R.id.setting_customer_info_birthday_btn, R.id.setting_customer_info_gender_btn, R.id.setting_customer_info_nickname_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_customer_info_face_btn:
                // Opens the gallery for exactly one image (min and max are both 1), allows taking
                // a photo and compresses it; the pick comes back through onActivityResult under
                // CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .imageFormat(".png")
                        .isZoomAnim(true)
                        .setOutputCameraPath("/CustomPath")
                        .compress(true)
                        .cropCompressQuality(90)
                        .minimumCompressSize(1024)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.setting_customer_info_birthday_btn:
                pvTime.show();
                break;
            case R.id.setting_customer_info_gender_btn:

                // The menu order fixes the index sent to the presenter: "男" is 0 and "女" is 1, the
                // same numbers updateGenderView and initView map back to labels, so reordering the
                // list would swap genders.
                BottomMenu.build(this)
                        .setMenuTextList(new String[]{"男", "女"})
                        .setStyle(DialogSettings.STYLE.STYLE_IOS)
                        .setTitle("性别")
                        .setOnMenuItemClickListener(new OnMenuItemClickListener() {
                            @Override
                            public void onClick(String text, int index) {
                                mPresenter.updateGender(index);
                            }
                        }).show();
                break;
            case R.id.setting_customer_info_nickname_btn:
                InputDialog.build(this)
                        .setStyle(DialogSettings.STYLE.STYLE_IOS)
                        .setTitle("设置昵称")
                        .setMessage(null)
                        .setHintText("请输入昵称")
                        .setInputText((String) SPUtil.getInstance().getData("nickname", ""))
                        .setOnOkButtonClickListener((baseDialog, v, inputStr) -> {
                            // The raw input string goes to the presenter unchecked; this screen
                            // does no length or empty check.
                            mPresenter.updateNickname(inputStr);
                            return false;
                        }).show();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and other request codes fall through to the empty
        // default.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Takes only the first item, relying on the single-selection limits set when
                    // the gallery was opened.
                    mPresenter.updateFace(selectList.get(0));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting_customer_info;
    }

    @Override
    protected SettingCustomerInfoPresenter createPresenter() {
        return new SettingCustomerInfoPresenter();
    }


    @Override
    public void onError(Throwable e) {
        // Prints the error and shows the generic network-error string for every failure.
        System.out.println(e);
        showMsg(getString(R.string.network_error));
    }


    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when the activity reaches ON_DESTROY, so
        // presenter callbacks do not reach a destroyed screen.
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
    public void updateBirthdayView(String birthday) {
        // Saving before updating the row keeps SPUtil and the row in step for the next initView.
        SPUtil.getInstance().saveData("birthday", birthday);
        birthdayBtn.setValueView(birthday);
    }

    @Override
    public void updateNicknameView(String nickname) {
        SPUtil.getInstance().saveData("nickname", nickname);
        nicknameBtn.setValueView(nickname);
    }

    @Override
    public void updateGenderView(int gender) {
        // Any int is stored as given; values other than 0 or 1 still display as "未知".
        SPUtil.getInstance().saveData("gender", gender);
        switch (gender) {
            case 0:
                genderBtn.setValueView("男");
                break;
            case 1:
                genderBtn.setValueView("女");
                break;
            default:
                genderBtn.setValueView("未知");
                break;
        }
    }

    @Override
    public void updateFaceView(String face) {
        SPUtil.getInstance().saveData("face", face);
        // Reads the value back from SPUtil rather than using the argument, so the row shows
        // exactly what was stored.
        faceBtn.setRightImage((String) SPUtil.getInstance().getData("face", ""));
    }

}
