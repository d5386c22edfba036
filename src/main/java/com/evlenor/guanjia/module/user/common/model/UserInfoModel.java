package com.evlenor.guanjia.module.user.common.model;

import android.content.Context;
import android.text.TextUtils;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.user.api.AccountDetailService;
import com.evlenor.guanjia.module.user.event.StringStateEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Saves the profile edits of the "my info" page (accountDetail/updateAccountDetail) and posts
 * StringStateEvent, 1：请求中，2：成功，3：失败 (SessionManager reloads the user info on 2).
 */
public class UserInfoModel extends BaseModel {
    private AccountDetailService api;

    public UserInfoModel(Context context, String name, int level) {
        super(context, name, level);
        api = NetClient.getShortRetrofit().create(AccountDetailService.class);
    }

    /**
     * Only non-empty values are sent: the caller passes null for every field that did not change.
     *
     * @param avatarPath local path of the new avatar, or null
     * @param sex        new sex label, or null
     * @param aliasName  new nickname, or null
     * @param birthday   new birthday (yyyy-MM-dd), or null
     */
    public void updateUserInfo(String avatarPath, String sex, String aliasName, String birthday) {
        final EventBus eventBus = EventBus.getDefault();
        final StringStateEvent event = new StringStateEvent();
        event.setType(1);
        eventBus.post(event);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (!TextUtils.isEmpty(avatarPath)) {
            File file = new File(avatarPath);
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        if (!TextUtils.isEmpty(sex)) {
            builder.addFormDataPart("sex", sex);
        }
        if (!TextUtils.isEmpty(aliasName)) {
            builder.addFormDataPart("aliasName", aliasName);
        }
        if (!TextUtils.isEmpty(birthday)) {
            builder.addFormDataPart("birthday", birthday);
        }
        api.updateAccountDetail(builder.build(), UrlUtils.encodeUrl(getName()), getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onDataReceived(String data) {
                        final StringStateEvent event = new StringStateEvent();
                        event.setType(2);
                        event.setData(data);
                        eventBus.post(event);
                    }

                    @Override
                    public void showMessage(String msg) {
                        final StringStateEvent event = new StringStateEvent();
                        event.setType(3);
                        event.setExtra(msg);
                        eventBus.post(event);
                    }
                });
    }
}
