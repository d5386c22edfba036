/*
 * Entry screen of the vehicle lookup. A typed plate goes through submitKeyword's checks to
 * CarSearchActivity. The camera path opens TakePhotoActivity and receives its answer as a
 * TakePhotoEvent on the EventBus. It then turns the file URI into a File, sends it to the OCR
 * SDK's licence plate recogniser and, when a number comes back, opens CarRecoginzeActivity. Each
 * asynchronous callback checks isDestroy() first, so a closing screen ignores late results.
 */
package com.evlenor.guanjia.module.home.car.input;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.photo.take.TakePhotoActivity;
import com.evlenor.guanjia.corelib.photo.take.event.TakePhotoEvent;
import com.evlenor.guanjia.databinding.HomeCarInputActivityBinding;
import com.evlenor.guanjia.module.home.car.common.bean.RecoginzeResultEntity;
import com.evlenor.guanjia.module.home.car.recognize.CarRecoginzeActivity;
import com.evlenor.guanjia.module.home.car.search.CarSearchActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import java.io.File;
import java.net.URI;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Entry of the vehicle lookup: type a plate number and search, or photograph a plate, recognise
 * it and correct it on CarRecoginzeActivity before searching.
 */
@Route(path = "/car/main")
public class CarInputActivity extends BaseActivity {

    /**
     * Tags this screen's photo requests, so TakePhotoEvents meant for other screens are ignored.
     */
    private static final String PHOTO_REQUEST_TAG = CarInputActivity.class.getName();

    /**
     * Set in onCreate before initView runs; all view access goes through it.
     */
    private HomeCarInputActivityBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, CarInputActivity.class);
        // NEW_TASK lets callers pass a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Wires the back icon, the search button and the recognise area. It is called once from
     * onCreate, after the binding exists.
     */
    private void initView() {
        binding.toolbar.titleText.setText(R.string.home_car_input_title);
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.inputSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitKeyword();
            }
        });

        binding.recognizeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePlatePhoto();
            }
        });
    }

    /**
     * The same rules as CarSearchActivity: not blank and at least 5 characters.
     */
    private void submitKeyword() {
        Editable editable = binding.inputEdit.getText();
        // The input is trimmed first, so spaces alone count as empty and outer spaces do not count
        // toward the length. For example, " A1234 " passes as A1234, while "A123" is stopped by
        // the length check.
        String keyword = editable != null ? editable.toString().trim() : "";
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShort(R.string.home_car_input_empty_tips);
            return;
        }
        if (keyword.length() < 5) {
            ToastUtils.showShort(R.string.home_car_input_detail_tips);
            return;
        }
        CarSearchActivity.startWithKeyword(this, keyword);
    }

    /**
     * Uses startActivity, not a result request. The photo is expected back as a TakePhotoEvent in
     * handleTakePhotoEvent, matched by the requestTag extra set here.
     */
    private void takePlatePhoto() {
        Intent intent = new Intent(this, TakePhotoActivity.class);
        intent.putExtra("mode", TakePhotoActivity.MODE_CAMERA);
        intent.putExtra("requestTag", PHOTO_REQUEST_TAG);
        startActivity(intent);
    }

    /**
     * Status 1 is a photo (4: photo taken but not cropped, also usable), 2 cancelled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleTakePhotoEvent(TakePhotoEvent event) {
        // An event can arrive while the screen is being destroyed; it is then dropped.
        if (isDestroy()) {
            return;
        }
        if (!PHOTO_REQUEST_TAG.equals(event.getRequestTag())) {
            return;
        }
        int status = event.getStatus();
        // A cancel, any other status or a missing URI leaves the screen unchanged, with no message
        // shown.
        if ((status == 1 || status == 4) && event.getUri() != null) {
            recognizePlate(event.getUri());
        }
    }

    /**
     * Recognises the plate on the photo and opens the correction screen with the number found.
     */
    private void recognizePlate(final Uri uri) {
        // new File(URI) accepts only absolute, hierarchical file: URIs. A content: URI therefore
        // throws, leaves file null and ends in the failure toast below.
        File file = null;
        try {
            file = new File(new URI(uri.toString()));
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        if (file == null || !file.exists()) {
            ToastUtils.showShort(R.string.home_car_recoginze_fail_tips);
            return;
        }

        OcrRequestParams params = new OcrRequestParams();
        params.setImageFile(file);
        // The dialog stays up until one of the two callbacks hides it. If the screen is destroyed
        // first, both callbacks return before hiding it.
        showLoadingDialog();
        OCR.getInstance(getApplicationContext()).recognizeLicensePlate(params, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                if (isDestroy()) {
                    return;
                }
                hideLoadingDialog();
                // A null result, empty JSON, a missing words_result or an empty number all end in
                // the same failure toast.
                String jsonRes = result != null ? result.getJsonRes() : null;
                RecoginzeResultEntity entity = null;
                if (!TextUtils.isEmpty(jsonRes)) {
                    entity = new Gson().fromJson(jsonRes, RecoginzeResultEntity.class);
                }
                String number = entity != null && entity.getWords_result() != null ? entity.getWords_result().getNumber() : null;
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.showShort(R.string.home_car_recoginze_fail_tips);
                    return;
                }
                // Passes the original photo URI along with the recognised number, so the next
                // screen can show both for correction.
                CarRecoginzeActivity.start(CarInputActivity.this, uri, number);
            }

            @Override
            public void onError(OCRError error) {
                if (isDestroy()) {
                    return;
                }
                hideLoadingDialog();
                ToastUtils.showShort(R.string.home_car_recoginze_fail_tips);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.home_car_input_activity);
        initView();
    }

    /**
     * A fixed statistics page name and level (2) that this screen reports through its BaseActivity
     * overrides.
     */
    @Override
    public String getStatisticsName() {
        return "移动端-车辆查询";
    }

    @Override
    public int getStatisticsLevel() {
        return 2;
    }
}
