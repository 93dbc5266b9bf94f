/*
 * Lets the user rate each item of an order, attach up to three pictures per request code, and
 * submit the result. initData reads the order id and asks the presenter for the order;
 * setOrderDetail then stores it and loads its goods into the adapter. Picking images leaves the
 * activity through PictureSelector, returns in onActivityResult, passes through
 * presenter.updateImage and comes back as setImageList, keyed by request code. A submit turns the
 * adapter's comments into JSON and sends them with three scores; on success the screen shows a
 * toast and closes.
 */
package com.torlarex.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.torlarex.market.R;
import com.torlarex.market.adapter.OrderCommentAdapter;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.OrderCommentContacts;
import com.torlarex.market.net.bean.GoodsCommentBean;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.presenter.OrderCommentPresenter;
import com.torlarex.market.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class OrderCommentActivity extends BaseActivity<OrderCommentContacts.View, OrderCommentPresenter> implements
        OrderCommentContacts.View,
        OrderCommentAdapter.ClickListener {

    @BindView(R.id.list_view)
    ListView listView;

    /**
     * Set only by setOrderDetail. A submit made before the order has loaded fails when it reads
     * the order id.
     */
    private OrderBean orderDetail;

    private OrderCommentAdapter adapter;


    @Override
    protected OrderCommentPresenter createPresenter() {
        return new OrderCommentPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_comment;
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new OrderCommentAdapter(this, this);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // A missing "orderId" extra falls back to 0, and the presenter is then asked for order 0.
        Long orderId = getIntent().getLongExtra("orderId", 0L);
        mPresenter.getOrderDetailById(orderId);


    }

    @Override
    public void setOrderDetail(OrderBean orderBean) {
        orderDetail = orderBean;
        adapter.setMdatas(orderBean.getOrderGoodsList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setImageList(int requestCode, List<LocalMedia> selectList, String localPath) {
        // The request code tells the adapter which row the picked images belong to.
        adapter.setImageList(requestCode, selectList, localPath);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void summitSuccess() {
        showMsg("评价成功");
        // finishAfterTransition closes the screen and plays a shared-element exit transition if
        // one is set.
        finishAfterTransition();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        System.out.println(e);
        showMsg(getString(R.string.network_error));
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }


    @Override
    public void imageGridClicked(LocalMedia media, final Integer requestCode, List<LocalMedia> selectedList) {
        // A null media means the empty add-image cell was tapped; tapping an existing image does
        // nothing here.
        if (media == null) {
            // selectedList preselects the row's current images, so the limit of three counts them.
            // The row's requestCode is passed to forResult, so the result comes back to this row.
            PictureSelector.create(this)
                    //参数值包括： PictureMimeType.ofAll(), ofImage(), ofVideo(),ofAudio()
                    .openGallery(PictureMimeType.ofImage())
                    //最大图片选择数量
                    .maxSelectNum(3)
                    //最小选择数量
                    .minSelectNum(0)
                    //每行显示个数
                    .imageSpanCount(4)
                    //多选 or 单选：PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .selectionMode(PictureConfig.MULTIPLE)
                    //是否可预览图片：true or false
                    .previewImage(true)
                    //是否打开相机：true or false
                    .isCamera(true)
                    //拍照保存图片格式后缀
                    .imageFormat(".png")
                    //图片列表点击 缩放效果：效果 or 无：true or false
                    .isZoomAnim(true)
                    //设置拍照路径
                    .setOutputCameraPath("/CustomPath")
                    //是否压缩：true or false
                    .compress(true)
                    //裁剪质量：int
                    .cropCompressQuality(90)
                    //压缩大小：int
                    .minimumCompressSize(1024)
                    .selectionMedia(selectedList)
                    //结果返回：forResult / 原结果
                    .forResult(requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Every RESULT_OK is treated as a picture result, whatever its request code; a cancelled
        // pick changes nothing.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            mPresenter.updateImage(requestCode, selectList);
        }
    }

    @Override
    public void summitButtonClicked(List<GoodsCommentBean> commentBeanList, Integer anonymousEvaluationFlag, Integer attitudeEvaluation, Integer logisticsEvaluation) {

        Gson gson = new Gson();


        // The values are passed as anonymity flag, logistics, attitude, which is not the anonymity
        // flag, attitude, logistics order they arrive in.
        mPresenter.summitOrderComment(orderDetail.getOrderId(), anonymousEvaluationFlag, logisticsEvaluation, attitudeEvaluation, gson.toJson(commentBeanList));


    }


}
