/*
 * Routing screen for "/grid/handoverResult" that reads an id extra and passes it, with a React
 * Native bundle name, to the "/reactnative/container" route. It finishes within the same onCreate.
 * The id travels from the intent through the id field into the route parameters, so
 * readIdFromIntent must run before launchReactNativeResult.
 */
package com.evlenor.guanjia.module.grid.handover;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeUrlUtils;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.databinding.GridHandoverResultProxyActivityBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * 打开交接结果的RN页面后立即关闭
 */
@Route(path = "/grid/handoverResult")
public class GridHandoverResultProxyActivity extends BaseActivity {
    
    private final String TAG = GridHandoverResultProxyActivity.class.getSimpleName();
    
    private static final String KEY_ID = "id";
    
    private String id;

    private GridHandoverResultProxyActivityBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.grid_handover_result_proxy_activity);
        readIdFromIntent();
        launchReactNativeResult();
        // Finishing runs whether or not navigation worked, so the screen closes in every case that
        // reaches here.
        finish();
    }
    
    private void readIdFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // Stays null when there is no intent or no extra, and that null is still passed on as the
        // id parameter.
        id = intent.getStringExtra(KEY_ID);
    }
    
    private void launchReactNativeResult() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("bundleName",
                    ReactNativeUrlUtils
                            .appendPreSuffix(
                                    "com.evlenor.guanjia.grid.gridHandoverResult"));
            params.put(KEY_ID, id);
            String uri = RouteNavigator.buildUri(
                    "/reactnative/container", params);
            RouteNavigator.navigate(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}
