/*
 * Updates the customer's profile through one multipart form that carries only the fields the
 * caller supplies. Each null argument is left out, so a caller can change just the nickname, for
 * example.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.SettingCustomerInfoContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.CustomerBean;

import io.reactivex.Flowable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SettingCustomerInfoModel implements SettingCustomerInfoContacts.Model {

    @Override
    public Flowable<BaseObjectBean<CustomerBean>> updateCustomerInfo(String avatarLocalPath, String nickName, Integer gender, String birthday) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (avatarLocalPath!=null){
            File file = new File(avatarLocalPath);
            builder.addFormDataPart("face",file.getName(),
                    RequestBody.create(MediaType.parse("image/*"),file));
        }
        if (nickName!=null){
            builder.addFormDataPart("nickname",nickName);
        }
        if (gender!=null){
            // Gender is sent as its decimal text, so 1 becomes "1".
            builder.addFormDataPart("gender",String.valueOf(gender));
        }
        if (birthday!=null){
            builder.addFormDataPart("birthday",birthday);
        }
        // If all four arguments are null, the builder has no parts and build() throws
        // IllegalStateException.
        return RetrofitClient.getInstance().getApi().updateCustomerInfo(builder.build());
    }

}
