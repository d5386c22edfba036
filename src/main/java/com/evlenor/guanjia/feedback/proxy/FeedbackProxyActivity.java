/*
 * Takes an optional image path from the launching intent, compresses it on a background pool,
 * uploads the result through UploadModel and then opens the feedback edit page on the "/common/h5"
 * route, finishing itself afterward. With no image it opens the page at once. Compression
 * callbacks drive the first steps and UploadEvent posts drive the rest: the in-progress code shows
 * the loading dialog, failure opens the page without an image, and success passes the first
 * returned entity's override value. The model must exist before compression starts, because every
 * compression outcome calls model.uploadImage.
 */
package com.evlenor.guanjia.feedback.proxy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.baselib.utils.compress.ImageCompressCallbackAdapter;
import com.evlenor.guanjia.baselib.utils.compress.ImageCompressor;
import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.feedback.R;
import com.evlenor.guanjia.feedback.databinding.FeedbackProxyActivityBinding;
import com.evlenor.guanjia.feedback.proxy.bean.UploadEntity;
import com.evlenor.guanjia.feedback.proxy.event.UploadEvent;
import com.evlenor.guanjia.feedback.proxy.model.UploadModel;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 反馈入口的代理Activity，压缩并上传图片后跳转到 H5 页面
 */
@Route(path = "/feedback/proxy")
public class FeedbackProxyActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller passes the local image path.
     */
    private static final String KEY_IMGE = "image";

    private FeedbackProxyActivityBinding binding;

    /**
     * Created in onCreate before compressImage runs, since both the success and error callbacks of
     * the compressor call it.
     */
    private UploadModel model;

    /**
     * 要上传的图片地址
     */
    private String image;

    /**
     * Builds two params, hideToolBar=true and url, where url is the feedback edit URL for the
     * image, URL-encoded in UTF-8 so it stays one query value inside the scheme URL. A null image
     * is passed unchanged to getFeedbackEditUrl.
     */
    private void openWebPage(@Nullable String image) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("hideToolBar", "true");
            params.put("url", URLEncoder.encode(ApiConfig.PageUrls.getFeedbackEditUrl(image), "UTF-8"));
            RouteNavigator.navigateByUri(RouteNavigator.buildSchemeUrl("/common/h5",
                    params));
        } catch (Exception e) {
            // Any exception is printed and not rethrown, and the callers go on to finish the
            // activity either way.
            e.printStackTrace();
        }
    }

    /**
     * Leaves image null when there is no intent or no extra; onCreate treats that as having no
     * image.
     */
    private void readImageExtra() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        image = intent.getStringExtra(KEY_IMGE);
    }

    private void compressImage() {
        ThreadUtils.executeOnPool(new Runnable() {
            @Override
            public void run() {
                // Output goes to the app-specific pictures directory, which is created first if
                // absent so the compressor has somewhere to write.
                File filesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (!filesDir.exists()) {
                    filesDir.mkdirs();
                }
                String outputDir = filesDir.getAbsolutePath();
                ImageCompressor.compressImage(getApplicationContext(), image, outputDir, 100, new ImageCompressCallbackAdapter() {
                    @Override
                    public void onSuccess(String src, String outPath) {
                        super.onSuccess(src, outPath);
                        // Uploads the compressed copy at outPath, not the source file.
                        model.uploadImage(outPath);
                    }

                    @Override
                    public void onStart(String src) {
                        super.onStart(src);
                        showLoadingDialog();
                    }

                    @Override
                    public void onError(String src, Throwable throwable) {
                        super.onError(src, throwable);
                        // 压缩失败时上传原图
                        model.uploadImage(src);
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.feedback_proxy_activity);
        readImageExtra();
        model = new UploadModel(getApplicationContext());
        // TextUtils.isEmpty is true for both null and "", so either case skips compression and
        // upload.
        if (TextUtils.isEmpty(image)) {
            openWebPage(null);
            finish();
        } else {
            compressImage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUploadFileEvent(UploadEvent event) {
        // Events that arrive after the activity is destroyed are dropped, so no dialog or
        // navigation is attempted on it.
        if (isDestroy()) {
            return;
        }
        // The case values are the same codes UploadModel sets; any other code is ignored.
        switch (event.getType4()) {
            // 上传中
            case 2147483646:
                showLoadingDialog();
                break;
            // 上传失败
            case 2147483644:
                hideLoadingDialog();
                openWebPage(null);
                finish();
                break;
            // 上传成功
            case 2147483645:
                UploadEntity entity = event.getData();
                // uri stays null when the upload returned no entity, so the page then opens
                // without an image, as on failure.
                String uri = null;
                if (entity != null) {
                    uri =  entity.getOverride();
                }
                hideLoadingDialog();
                openWebPage(uri);
                finish();
                break;
        }
    }

}
