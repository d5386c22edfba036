/*
 * Submits changes to a customer's basic information as a multipart form and reports each stage by
 * posting one CustomerTypes object on the default EventBus. submit posts status 1, then compresses
 * the avatar through ImageCompressor. The compression callback builds the form and sends it with
 * CustomerEditApi.saveCustomer on NetClient's scheduler. The same object is posted again with
 * status 2 on success, or with status 3 and a message when either compression or the request
 * fails. On success a user-info update event also goes to the React Native provider when one
 * exists.
 */
package com.evlenor.guanjia.module.customer.edit.submit;

import android.content.Context;
import android.text.TextUtils;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.route.customer.CustomerTypes;
import com.evlenor.guanjia.corelib.fileupload.ImageCompressor;
import com.evlenor.guanjia.corelib.module.reactnative.IReactNativeProvider;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeEvent;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.customer.edit.api.CustomerEditApi;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 修改业户信息
 */
public class CustomerEditSubmitter extends BaseModel {
    /**
     * Created once per submitter from NetClient's short Retrofit instance, so every submit on this
     * object uses the same API proxy.
     */
    private CustomerEditApi api = NetClient.getShortRetrofit().create(CustomerEditApi.class);

    public CustomerEditSubmitter(Context context) {
        super(context);
    }

    /**
     * 提交业户基础信息数据
     *
     * @param customerId 业户id
     * @param name       业户名称
     * @param sex        业户性别
     * @param phone      业户手机号
     * @param birthday   业户生日
     * @param remark     业户备注
     * @param path       业户头像本地地址
     */
    public void submit(long customerId, String name, int sex, String phone, String birthday, String remark, String path) {

        // One status object is changed and posted again at each stage, so subscribers receive the
        // same instance with status 1 and later 2 or 3.
        final CustomerTypes message = new CustomerTypes();
        // Status 1 is posted before compression starts, so listeners see progress for the whole
        // operation, not just the upload.
        message.setStatus(1);
        org.greenrobot.eventbus.EventBus.getDefault().post(message);

        //压缩文件
        ImageCompressor.compressImage(path, new ImageCompressor.FileCallback() {

            @Override
            public void onSuccess(String imagePath) {
                // The form is built only after compression succeeds, and it uses the compressed
                // path rather than the path argument.
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                // id and phone are always sent; name, birthday and remark are sent only when they
                // are non-empty.
                builder.addFormDataPart("id", String.valueOf(customerId));
                builder.addFormDataPart("phone", phone);
                if (!TextUtils.isEmpty(name)) {
                    builder.addFormDataPart("name", name);
                }
                // Only 0 and 1 are sent for sex; any other value, such as -1, leaves the field out
                // of the form.
                if (sex == 0 || sex == 1) {
                    builder.addFormDataPart("sex", String.valueOf(sex));
                }
                if (!TextUtils.isEmpty(birthday)) {
                    builder.addFormDataPart("birthday", birthday);
                }
                if (!TextUtils.isEmpty(remark)) {
                    builder.addFormDataPart("remark", remark);
                }

                // When compression yields no path, the request carries no file part and only the
                // text fields are sent.
                if (!TextUtils.isEmpty(imagePath)) {
                    RequestBody imgBody = RequestBody.create(MediaType.parse("image/*"), new File(imagePath));
                    // The part's file name is the text after the last '/'. For example,
                    // "/cache/x/a.jpg" gives "a.jpg", and a path with no '/' gives index -1 + 1 =
                    // 0, which keeps the whole string.
                    builder.addFormDataPart("file", imagePath.substring(imagePath.lastIndexOf('/') + 1), imgBody);
                }
                MultipartBody multipartBody = builder.build();
                // subscribeOn runs the upload on NetClient's scheduler; the result is then
                // reported through ResultObserver's two callbacks below.
                api.saveCustomer(multipartBody)
                        .subscribeOn(NetClient.getRxScheduler())
                        .subscribe(new ResultObserver<Object>(){
                            @Override
                            public void showMessage(String msg) {
                                // Request errors reported through showMessage end the operation
                                // with status 3 and the given text.
                                message.setStatus(3);
                                message.setMessage(msg);
                                org.greenrobot.eventbus.EventBus.getDefault().post(message);
                            }

                            @Override
                            public void onDataReceived(Object result) {
                                message.setStatus(2);
                                org.greenrobot.eventbus.EventBus.getDefault().post(message);
                                //客户信息修改成功后通知RN页面更新信息
                                IReactNativeProvider provider = ProviderRouter.getReactNativeProvider();
                                // Without a provider, only the EventBus status 2 is posted and no
                                // React Native event is sent.
                                if (provider != null) {
                                    ReactNativeEvent event = new ReactNativeEvent();
                                    event.setEventName("EVENT_USER_INFO_UPDATE");
                                    provider.postEvent(event);
                                }
                            }
                        });
            }

            @Override
            public void onFailure(Throwable e) {
                // A compression failure ends the operation before any request is made, posting
                // status 3 with the exception's message.
                message.setStatus(3);
                message.setMessage(e.getMessage());
                org.greenrobot.eventbus.EventBus.getDefault().post(message);
            }
        });
    }

}
