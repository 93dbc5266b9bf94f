/*
 * Collects feedback text, up to three images and an anonymity choice, and hands them to the
 * presenter on submit. The image grid's adapter holds the picked media. Tapping a slot with null
 * media opens the gallery picker, preloaded with the current picks. The picker's result replaces
 * the adapter's list in onActivityResult. The anonymous toggle flips a flag and its background,
 * and a text listener keeps a length counter current. Both the action bar's right button and
 * goFeedBackHistoryActivity open the feedback history screen.
 */
package com.torlarex.market.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.torlarex.market.R;
import com.torlarex.market.adapter.FeedBackImageAdapter;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.FeedBackContacts;
import com.torlarex.market.presenter.FeedBackPresenter;
import com.torlarex.market.uitils.UIUtils;
import com.torlarex.market.view.MyNavigationView;
import com.shehuan.niv.NiceImageView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;
import java.util.Locale;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity<FeedBackContacts.View, FeedBackPresenter>
        implements FeedBackContacts.View, FeedBackImageAdapter.ClickListener {

    @BindView(R.id.action_bar)
    MyNavigationView actionBar;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.image_grid_view)
    GridView imageGridView;
    @BindView(R.id.feedback_anonymous_button)
    NiceImageView anonymousButton;
    @BindView(R.id.text_size_text_view)
    TextView textSizeTextView;


    private FeedBackImageAdapter adapter;
    /**
     * Sent as the anonymity choice on submit. It starts false, and each tap on the anonymous
     * button flips it.
     */
    private boolean anonymousFlag = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData() {
        super.initData();
        // The activity is passed as the adapter's click listener, so taps on grid slots arrive in
        // itemClicked.
        adapter = new FeedBackImageAdapter(this, this);
        imageGridView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        actionBar.setRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 去反馈历史
                jumpToActivity(FeedBackHistoryActivity.class);
            }
        });

    }

    @OnClick({R.id.feedback_anonymous_button, R.id.summit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_anonymous_button:
                // The flag and the background always change together, so the drawable shown
                // matches what will be submitted.
                if (anonymousFlag) {
                    anonymousFlag = false;
                    anonymousButton.setBackground(getDrawable(R.drawable.login_un_agree_btn_bg));
                } else {
                    anonymousFlag = true;
                    anonymousButton.setBackground(getDrawable(R.drawable.login_agree_btn_bg));
                }
                break;
            case R.id.summit_btn:
                // Passes the adapter's current media, the raw text and the flag in one call. Any
                // checks on them happen outside this activity.
                mPresenter.summit(adapter.getMdatas(), editText.getText().toString(), anonymousFlag);
                break;
        }
    }

    @OnTextChanged(value = R.id.edit_text)
    public void onTextChanged(CharSequence charSequence) {
        // Shows the current length against 200, so 37 characters become "37/200". This line only
        // displays the count.
        textSizeTextView.setText(String.format(Locale.CHINA, "%d/200", charSequence.length()));
    }


    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    public void onError(Throwable e) {
        System.out.println(e);
        showMsg(getString(R.string.network_error));
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));

    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void itemClicked(View v, LocalMedia media, Integer position) {
        // Only a null media, the empty slot, opens the picker. Taps on existing images do nothing
        // here.
        if (media == null) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(3)
                    .minSelectNum(0)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .imageFormat(".png")
                    .isZoomAnim(true)
                    .setOutputCameraPath("/CustomPath")
                    .compress(true)
                    .cropCompressQuality(90)
                    .minimumCompressSize(1024)
                    .selectionMedia(adapter.getMdatas())
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves the adapter's list unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        List<LocalMedia> mLocalMedia = PictureSelector.obtainMultipleResult(data);
                        // Replaces the adapter's list outright with the picker's full selection.
                        // This is correct because the picker was preloaded with the earlier picks.
                        adapter.setMdatas(mLocalMedia);
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void goFeedBackHistoryActivity() {
        // Opens the same history screen as the action bar's right button.
        jumpToActivity(FeedBackHistoryActivity.class);
    }
}
