/*
 * Builds one multipart form from a list of picked images plus the feedback text and the anonymous
 * flag. It then posts that form through the API client's summitFeedback.
 */
package com.torlarex.market.net.model;

import com.luck.picture.lib.entity.LocalMedia;
import com.torlarex.market.contacts.FeedBackContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseObjectBean;

import io.reactivex.Flowable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackModel implements FeedBackContacts.Model {

    @Override
    public Flowable<BaseObjectBean<Object>> summitFeedBack(List<LocalMedia> localMedia, String content, int anonymousFlag) {
        // Numbers the image fields 1, 2, 3 in order.
        int index = 1;

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (LocalMedia media : localMedia) {
            // Reads the compressed path, so each LocalMedia must already carry one; a null path
            // makes the File constructor throw NullPointerException.
            File file = new File(media.getCompressPath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            // With two images the parts are named optionsImage1File and optionsImage2File. An
            // empty list adds no image parts but still sends the text fields.
            builder.addFormDataPart("optionsImage" + index++ + "File", file.getName(), requestBody);
        }
        builder.addFormDataPart("opinionsContent", content);
        // The int flag travels as text, for example 1 becomes "1".
        builder.addFormDataPart("anonymousFlag", anonymousFlag + "");
        return RetrofitClient.getInstance().getApi().summitFeedback(builder.build());
    }

}
