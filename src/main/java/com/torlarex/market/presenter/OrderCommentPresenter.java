/*
 * Drives the order review screen with three requests. It fetches the order detail, uploads picked
 * media, and submits the evaluation. Each method runs only while a view is attached. Each pairs
 * showLoading with hideLoading in both the result and error callbacks. Each branches on the
 * response code in the same way: 1 calls the view's success method, 1000 also clears "isLogin" in
 * SPUtil, and anything else shows the server message. The upload and the submission are separate
 * requests; this class does not order or combine them.
 */
package com.torlarex.market.presenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.OrderCommentContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.model.OrderCommentModel;
import com.torlarex.market.uitils.SPUtil;

import java.util.List;

public class OrderCommentPresenter extends BasePresenter<OrderCommentContacts.View> implements OrderCommentContacts.Presenter {
    /**
     * Created with the presenter; every request in this class goes through this one model
     * instance.
     */
    private OrderCommentContacts.Model model = new OrderCommentModel();


    @Override
    public void getOrderDetailById(Long orderId) {
        // With no attached view nothing happens: no loading indicator and no request.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getOrderDetailById(orderId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        mView.setOrderDetail(bean.getData());
                    } else if (bean.getCode() == 1000) {
                        SPUtil.getInstance().saveData("isLogin",false);
                        mView.showMsg(bean.getMessage());
                    } else {
                        mView.showMsg(bean.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError(e);
                    mView.hideLoading();
                });
    }

    @Override
    public void updateImage(int position, List<LocalMedia> mediaList) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // Only the media list goes to the model. The position and the list stay in the closure and
        // come back to setImageList with the response data, so the view gets the same values it
        // passed in.
        model.updateImage(mediaList)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        mView.setImageList(position,mediaList,bean.getData());
                    } else if (bean.getCode() == 1000) {
                        SPUtil.getInstance().saveData("isLogin",false);
                        mView.showMsg(bean.getMessage());
                    } else {
                        mView.showMsg(bean.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    // Unlike the other error handlers in this file, this one shows a fixed message
                    // before passing the throwable to onError.
                    mView.showMsg("后台异常");
                    mView.onError(e);
                    mView.hideLoading();
                });
    }

    /**
     * The anonymity flag, the two scores and the content go to the model as given; no range or
     * null check is done here.
     */
    @Override
    public void summitOrderComment(Long orderId, Integer anonymousEvaluationFlag, Integer logisticsEvaluation, Integer attitudeEvaluation, String content) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The presenter's summitOrderComment calls the model's evaluationOrder. On code 1 the view
        // gets summitSuccess with no data.
        model.evaluationOrder(orderId,anonymousEvaluationFlag,logisticsEvaluation,attitudeEvaluation,content)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        mView.summitSuccess();
                    } else if (bean.getCode() == 1000) {
                        SPUtil.getInstance().saveData("isLogin",false);
                        mView.showMsg(bean.getMessage());
                    } else {
                        mView.showMsg(bean.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError(e);
                    mView.hideLoading();
                });
    }
}
