/*
 * Shows a plate photo beside a row of one-character edit boxes that start filled with a plate
 * number passed in by start. The user can fix boxes, run Baidu OCR plate recognition again on the
 * same image file, or confirm to open the car search with the joined characters. onCreate reads
 * the URI and number through readIntentExtras and returns early once that has finished the
 * activity, so initView and fillNumberViews run only with both values present. The number field is
 * shared state: a successful OCR callback replaces it and refills the boxes, and box visibility
 * marks how many characters belong to the plate.
 */
package com.evlenor.guanjia.module.home.car.recognize;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.databinding.HomeCarRecoginzeActivityBinding;
import com.evlenor.guanjia.module.home.car.common.bean.RecoginzeResultEntity;
import com.evlenor.guanjia.module.home.car.search.CarSearchActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.File;
import java.net.URI;

public class CarRecoginzeActivity extends BaseActivity {

    private final String TAG = CarRecoginzeActivity.class.getSimpleName();

    /**
     * Extra keys written by start and read back by readIntentExtras; both sides must use the same
     * names.
     */
    private static final String KEY_FILE_URI = "fileUri";
    private static final String KEY_NUMBER = "number";

    private HomeCarRecoginzeActivityBinding binding;

    /**
     * Image shown in the header and sent to OCR; recognizePlate can only use it when it is a file:
     * URI, since it is turned into a java.io.File.
     */
    private Uri imageUri;
    /**
     * Current plate text, one character per visible edit box; replaced by each successful
     * recognition.
     */
    private String number;

    private void initView() {
        // 初始化工具栏
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.titleText.setText(R.string.home_car_recoginze_title);

        // 填充图片
        Glide.with(this).load(imageUri).into(binding.img);

        // 填充车牌号码
        fillNumberViews();

        binding.redo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-recognizes the original image, not the edited text, so a successful result
                // overwrites whatever the user typed into the boxes.
                recognizePlate(imageUri);
            }
        });

        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitNumber();
            }
        });
    }

    // 搜索车辆
    private void submitNumber() {
        // Characters are joined in child order, so the keyword follows the left-to-right box
        // order; children that are not EditText, such as separators, add nothing.
        StringBuilder keyword = new StringBuilder();
        int childCount = binding.numEditContainer.getChildCount();
        for (int childIndex = 0; childIndex < childCount; ++childIndex) {
            View childView = binding.numEditContainer.getChildAt(childIndex);
            if (childView instanceof EditText) {
                // 获取 EditText 的内容
                EditText editText = (EditText) childView;
                String text = editText.getText() != null ? editText.getText().toString() : null;
                text = text != null ? text.trim() : null;
                // An empty hidden box is skipped silently, but an empty visible box stops the
                // submit with a toast; e.g. a 7-character plate in 8 boxes leaves the eighth
                // hidden and still submits.
                if (TextUtils.isEmpty(text)) {
                    // 只对可见的 EditText 做空白检测
                    if (editText.getVisibility() == View.VISIBLE) {
                        // 提示用户填满所有文本框
                        ToastUtils.showShort(R.string.home_car_recoginze_empty_tips);
                        return;
                    }
                } else {
                    // 拼接EditText内容到字符串中
                    keyword.append(text);
                }
            }
        }
        // Covers the case where every box is hidden or empty, so an empty keyword never reaches
        // the search screen.
        if (keyword.length() == 0) {
            // 提示用户填满所有文本框
            ToastUtils.showShort(R.string.home_car_recoginze_empty_tips);
            return;
        }

        // 跳转到车辆搜索
        CarSearchActivity.startWithKeyword(this, keyword.toString());

    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        imageUri = intent.getParcelableExtra(KEY_FILE_URI);
        number = intent.getStringExtra(KEY_NUMBER);
        // A missing URI or empty number finishes the activity; onCreate checks isFinishing right
        // after this call.
        if (imageUri == null || TextUtils.isEmpty(number)) {
            finish();
        }
    }

    // 根据number自动填充号码EditText
    private void fillNumberViews() {
        int childCount = binding.numEditContainer.getChildCount();
        int length = number.length();
        // childIndex walks every child while stringIndex advances only on EditText children, so
        // non-edit children consume no characters; e.g. "AB123" with 8 boxes fills five and hides
        // three.
        for (int childIndex = 0, stringIndex = 0; childIndex < childCount; ++childIndex) {
            View childView = binding.numEditContainer.getChildAt(childIndex);
            if (childView instanceof EditText) {
                EditText editText = (EditText) childView;
                if (stringIndex < length) {
                    // 填充编辑框，并显示
                    editText.setText(number.substring(stringIndex, stringIndex + 1));
                    editText.setVisibility(View.VISIBLE);
                    ++stringIndex;
                } else {
                    // 清空编辑框，隐藏对应 EditText
                    editText.setText(null);
                    editText.setVisibility(View.GONE);
                }
            }
        }
    }

    private void recognizePlate(final Uri uri) {
        if (uri == null) {
            ToastUtils.showShort(R.string.home_car_recoginze_fail_tips);
            return;
        }
        File file = null;
        try {
            // Going through java.net.URI means only an absolute file: URI yields a File; any other
            // form throws, the trace is printed, and the null file leads to the failure toast.
            file = new File(new URI(uri.toString()));
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        if (file == null) {
            ToastUtils.showShort(R.string.home_car_recoginze_fail_tips);
            return;
        }

        OcrRequestParams params = new OcrRequestParams();
        params.setImageFile(file);
        // The dialog is hidden in both callbacks unless the activity is already destroyed.
        showLoadingDialog();
        OCR.getInstance(getApplicationContext()).recognizeLicensePlate(params, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                // The callback can arrive after the screen is gone; returning first keeps it from
                // touching the views or dialog of a destroyed activity.
                if (isDestroy()) {
                    return;
                }
                hideLoadingDialog();
                String jsonRes = result != null ? result.getJsonRes() : null;
                Log.i(TAG, "onResult :" + jsonRes);
                if (TextUtils.isEmpty(jsonRes)) {
                    ToastUtils.showShort(R.string.home_car_recoginze_fail_tips);
                    return;
                }
                RecoginzeResultEntity entity = new Gson().fromJson(jsonRes, RecoginzeResultEntity.class);
                // The plate string comes from words_result.number; a null entity, a missing
                // words_result or an empty number all count as failure.
                String number = entity != null && entity.getWords_result() != null ? entity.getWords_result().getNumber() : null;
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.showShort(R.string.home_car_recoginze_fail_tips);
                    return;
                }
                // The qualified name writes the activity field, not the local of the same name, so
                // fillNumberViews lays out the new plate.
                CarRecoginzeActivity.this.number = number;
                fillNumberViews();
                ToastUtils.showShort(R.string.home_car_recoginze_success_tips);
            }

            @Override
            public void onError(OCRError error) {
                if (isDestroy()) {
                    return;
                }
                hideLoadingDialog();
                String message = error.getMessage();
                Log.i(TAG, "onError :" + message);
                ToastUtils.showShort(R.string.home_car_recoginze_fail_tips);
            }
        });
    }

    public static void start(Context context, Uri imageUri, String carNumber) {
        Intent intent = new Intent(context, CarRecoginzeActivity.class);
        intent.putExtra(KEY_FILE_URI, imageUri);
        intent.putExtra(KEY_NUMBER, carNumber);
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context such as the application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载布局文件
        binding = DataBindingUtil.setContentView(this, R.layout.home_car_recoginze_activity);
        // 读取Intent中的参数
        readIntentExtras();
        // A missing extra finished the screen in readIntentExtras; its views are not filled.
        if (isFinishing()) {
            return;
        }
        // 初始化视图
        initView();
    }
}
