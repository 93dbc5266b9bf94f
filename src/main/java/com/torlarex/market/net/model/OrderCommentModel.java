/*
 * Supports rating an order through three separate requests that the caller drives: read the order
 * detail, upload the chosen pictures, then send the evaluation with its goods comments as a JSON
 * string. This model does not link the upload result to the evaluation.
 */
package com.torlarex.market.net.model;

import com.luck.picture.lib.entity.LocalMedia;
import com.torlarex.market.contacts.OrderCommentContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.OrderBean;

import io.reactivex.Flowable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OrderCommentModel implements OrderCommentContacts.Model {
    @Override
    public Flowable<BaseObjectBean<OrderBean>> getOrderDetailById(Long orderId) {
        return RetrofitClient.getInstance().getApi().getOrderDetail(orderId);
    }

    @Override
    public Flowable<BaseObjectBean<String>> updateImage(List<LocalMedia> list) {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (LocalMedia media : list) {
            // The compressed copy's path is used, so each LocalMedia must have one, because a null
            // path makes the File constructor throw.
            File file = new File(media.getCompressPath());
            builder.addFormDataPart("goodsImgFiles", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
        }

        // An empty list leaves the builder without parts, and in that case OkHttp's build() throws
        // IllegalStateException.
        return RetrofitClient.getInstance().getApi().updateImage(builder.build());
    }

    @Override
    public Flowable<BaseObjectBean<Object>> evaluationOrder(Long orderId, Integer anonymousEvaluationFlag, Integer logisticsEvaluation, Integer attitudeEvaluation, String goodsCommentListJson) {
        return RetrofitClient.getInstance().getApi().evaluationOrder(orderId, anonymousEvaluationFlag, logisticsEvaluation, attitudeEvaluation, goodsCommentListJson);
    }

}
