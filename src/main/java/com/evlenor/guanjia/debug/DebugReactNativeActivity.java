/*
 * Screen for launching a React Native container in debug mode. It builds a
 * "/reactnative/container" scheme URL from three text fields and shows it in routerValue. It then
 * navigates to whatever URL that field holds, so the generated URL can be edited before opening.
 */
package com.evlenor.guanjia.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.debug.databinding.DebugReactNativeActivityBinding;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/debug/reactnative")
public class DebugReactNativeActivity extends BaseActivity {

    private DebugReactNativeActivityBinding binding;

    /**
     * The NEW_TASK flag allows starting from a non-activity context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DebugReactNativeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.debug_react_native_activity);
        initView();
    }

    private void initView() {
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.titleText.setText("ReactNative调试");
        binding.createRouter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Generating overwrites any hand-edited URL in the field.
                String url = buildContainerUrl();
                binding.routerValue.setText(url);
            }
        });
        binding.openRn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = binding.routerValue.getText().toString();
                // An empty field is first filled with a freshly built URL; non-empty text is used
                // exactly as typed.
                if(TextUtils.isEmpty(url)){
                    url = buildContainerUrl();
                    binding.routerValue.setText(url);
                }
                RouteNavigator.navigateByUri(url);
            }
        });
    }

    private String buildContainerUrl() {
        try {
            // Example: module name "App" and path "index" give the params bundleAssetName,
            // jsMainModulePath=index, moduleName=App and debug=true. Only the module path is
            // URL-encoded, so a path like a/b becomes a%2Fb.
            Map<String, String> params = new HashMap<String, String>();
            String bundleAsset = binding.bundleAssetName.getText().toString();
            String modulePath = binding.mainModulePath.getText().toString();
            String moduleName = binding.moduleName.getText().toString();
            params.put("bundleAssetName", bundleAsset);
            params.put("jsMainModulePath", URLEncoder.encode(modulePath, "UTF-8"));
            params.put("moduleName", moduleName);
            params.put("debug", "true");
            return RouteNavigator.buildSchemeUrl("/reactnative/container", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
