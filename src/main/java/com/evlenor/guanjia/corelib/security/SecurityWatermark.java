/*
 * Lays a full-screen SecurityInfoView over an activity's decor view at 4% opacity. The watermark
 * text is the user's alias followed by the last four digits of their phone number. show builds the
 * text, drops any earlier overlay and adds a new one. refresh rewrites the text of the current
 * overlay, and remove detaches it. release removes the overlay and clears the activity, so it must
 * be the last call. Each public method catches and prints any exception, so a failure leaves the
 * screen without a watermark instead of crashing.
 */
package com.evlenor.guanjia.corelib.security;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.module.user.IUserProvider;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;

public class SecurityWatermark {

    private final String tag = SecurityWatermark.class.getSimpleName();

    private Context context;
    private BaseActivity activity;
    private SecurityInfoView watermarkView;

    public SecurityWatermark(BaseActivity activity) {
        this.activity = activity;
        // The view is built with the application context; the activity is kept only to reach its
        // window.
        context = activity.getApplicationContext();
    }

    // 构建安全信息
    private String buildSecurityInfo() {
        IUserProvider userProvider = ProviderRouter.getUserProvider();
        UserInfo userInfo = userProvider != null ? userProvider.getUserInfo() : null;
        String userName = "";
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getAliasName())) {
                userName = userInfo.getAliasName();
            }
        }

        String tel = "";
        if (userInfo != null) {
            tel = !TextUtils.isEmpty(userInfo.getPhone()) ? userInfo.getPhone() : "";
        }
        if (!TextUtils.isEmpty(tel) && tel.length() > 4) {
            // Numbers of four characters or fewer are kept whole.
            tel = tel.substring(tel.length() - 4);
        }
        return userName + tel;
    }


    // 展示安全信息
    public void show() {
        try {
            String securityInfo = buildSecurityInfo();

            // 获取根视图
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
            // 移除原有的安全信息视图
            if (watermarkView != null) {
                // Removing the previous overlay first stops repeated show calls from stacking
                // watermarks.
                rootView.removeView(watermarkView);
            }

            // 设置安全信息视图布局参数
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // 创建安全信息视图
            watermarkView = new SecurityInfoView(context);
            // 设置安全信息
            watermarkView.setSecurityInfo(securityInfo);
            // 设置透明度
            watermarkView.setAlpha(0.04f);
            // 添加安全信息视图到根视图
            rootView.addView(watermarkView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
        // remove runs before the activity is cleared, because it needs the activity's window.
        remove();
        activity = null;
    }

    public void refresh() {
        try {
            // Before the first show, there is no view, so refresh does nothing.
            if (watermarkView != null) {
                String securityInfo = buildSecurityInfo();
                watermarkView.setSecurityInfo(securityInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 从根视图中移除安全水印
    public void remove() {
        try {
            // The view reference is kept after removal, so a later show removes it again without
            // effect and then adds a new one.
            if (watermarkView != null) {
                // 获取根视图
                ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
                // 从根视图中移除安全信息视图
                rootView.removeView(watermarkView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
