/*
 * Covers rating an order: load the order by id, upload picked images, then submit an evaluation.
 * Every model call returns a Flowable wrapped in BaseObjectBean, and the view receives the order,
 * image results, a success signal, errors and messages.
 */
package com.torlarex.market.contacts;

import com.luck.picture.lib.entity.LocalMedia;
import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.OrderBean;

import io.reactivex.Flowable;

import java.util.List;

public interface OrderCommentContacts {

    interface Presenter {

        void getOrderDetailById(Long orderId);

        /**
         * The model's updateImage takes no position and yields a single String, while the view's
         * setImageList takes a position, the list and a url, so this position is what ties an
         * upload result to the slot that asked for it.
         */
        void updateImage(int position, List<LocalMedia> list);

        /**
         * The arguments match the model's evaluationOrder one for one; the anonymous flag and both
         * ratings are boxed Integers, so null is a legal value for them.
         */
        void summitOrderComment(Long orderId, Integer anonymousEvaluationFlag, Integer logisticsEvaluation, Integer attitudeEvaluation, String content);
    }


    interface View extends BaseView {

        void setOrderDetail(OrderBean bean);

        void setImageList(int position, List<LocalMedia> list, String url);

        void summitSuccess();

        void onError(Throwable e);

        void showMsg(String msg);
    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<String>> updateImage(List<LocalMedia> list);

        Flowable<BaseObjectBean<OrderBean>> getOrderDetailById(Long orderId);

        Flowable<BaseObjectBean<Object>> evaluationOrder(Long orderId, Integer anonymousEvaluationFlag, Integer logisticsEvaluation, Integer attitudeEvaluation, String content);
    }
}
