/*
 * Shows the settings page: onCreate inflates settings_main_activity through data binding, then
 * initView gives each row a click handler that records an analytics event and opens its target.
 * Targets include the React Native account screen via a scheme URL, the withdraw route, the
 * notification, other and about screens, an update check, and the privacy page in the browser.
 * Logout goes through one confirmation dialog, built on first use and torn down in onDestroy.
 * onResume starts and onStop ends a timed analytics event of the same name, so each visible
 * stretch of the page is measured.
 */
package com.evlenor.guanjia.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.corelib.h5.BrowserActivity;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeUrlUtils;
import com.evlenor.guanjia.corelib.module.update.IAppUpdateProvider;
import com.evlenor.guanjia.corelib.module.user.IUserProvider;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.settings.databinding.SettingsMainActivityBinding;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/settings/main")
public class SettingsMainActivity extends BaseActivity {

  private static final String TAG = SettingsMainActivity.class.getSimpleName();

  private SettingsMainActivityBinding binding;
  private CommonDialog logoutDialog;

  /**
   * Needs binding to be set, so it runs only after setContentView in onCreate; it only wires the
   * title and click listeners and loads no data.
   */
  private void initView() {
    binding.toolbar.titleText.setText(R.string.settings_title);
    binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    //账户管理
    binding.accountManagerText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ZhugeTracker.trackEvent("我的-设置-点击账户管理");
        //跳转到RN账户管理界面
        try {
          // Any exception while building the bundle name or the scheme URL is printed and
          // swallowed, so the tap does nothing instead of crashing the page.
          Map<String, String> params = new HashMap<>();
          String bundleName = ReactNativeUrlUtils.appendPreSuffix("com.evlenor.guanjia.mine.account");
          params.put("bundleName", bundleName);
          // The container route receives the account bundle name under the bundleName parameter of
          // the built URI.
          RouteNavigator.navigateByUri(RouteNavigator.buildSchemeUrl("/reactnative/container", params));
        }catch (Exception e){
          e.printStackTrace();
        }
      }
    });

    binding.withdrawText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        RouteNavigator.navigateByPath("/account/withdraw");
      }
    });

    //通知设置
    binding.notificationText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        ZhugeTracker.trackEvent("我的-设置-通知设置页面");
        NotificationSettingsActivity.start(getApplicationContext());
      }
    });
    //其他设置
    binding.otherText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ZhugeTracker.trackEvent("我的-设置-其他设置页面");
        OtherSettingsActivity.start(getApplicationContext());
      }
    });
    //版本更新
    binding.updateText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        ZhugeTracker.trackEvent("我的-设置-版本更新");
        IAppUpdateProvider provider = ProviderRouter.getAppUpdateProvider();
        // A null provider makes the tap a no-op, after the event has already been tracked.
        if (provider != null) {
          provider.checkUpdate();
        }
      }
    });
    //隐私政策
    binding.privacyPolicyText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ZhugeTracker.trackEvent("我的-设置-隐私政策");
        String privacyPolicyUrl = ApiConfig.PageUrls.getPrivacyPolicyUrl();
        BrowserActivity.start(SettingsMainActivity.this, "大管家隐私政策", privacyPolicyUrl);
      }
    });
    //关于我们
    binding.aboutText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ZhugeTracker.trackEvent("我的-设置-点击关于我们");
        AboutActivity.start(v.getContext());
      }
    });
    binding.logoutText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showLogoutDialog();
      }
    });
  }

  /**
   * The dialog is built once and reused; if it is already showing the method returns early, so
   * repeated taps cannot stack dialogs or swap its listener.
   */
  private void showLogoutDialog() {
    if (null == logoutDialog) {
      logoutDialog = new CommonDialog(this);
      logoutDialog.setCancelable(false);
      logoutDialog.setTitle(R.string.app_name);
      logoutDialog.setContentText(R.string.settings_logout_msg);
      logoutDialog.setCancelText(R.string.settings_common_cancel);
      logoutDialog.setOkText(R.string.settings_common_ok);
    }
    if (logoutDialog.isShowing()) {
      return;
    }
    logoutDialog.setListener(new CommonDialog.CommonDialogListener() {
      @Override
      public void onOkClick(CommonDialog dialog) {
        // On confirm the event is tracked with 状态=成功 and the toast is shown before logout is
        // requested, so both happen whatever the logout call then does.
        Map<String, String> logoutParams = new HashMap<String, String>();
        logoutParams.put("状态","成功");
        ZhugeTracker.trackEventWithProps("我的-设置-退出登录", logoutParams);
        dialog.dismiss();
        ToastUtils.showShort("退出成功");
        IUserProvider provider = ProviderRouter.getUserProvider();
        if (provider != null) {
          provider.logout();
        }
      }

      @Override
      public void onCancelClick(CommonDialog dialog) {
        dialog.dismiss();
      }
    });
    logoutDialog.show();
  }

  /**
   * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity Context, such as the application
   * context.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, SettingsMainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // binding must be assigned before initView, which dereferences it for every row.
    binding = DataBindingUtil.setContentView(this, R.layout.settings_main_activity);
    initView();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Dismissing and clearing both listeners drops the dialog's references to this activity;
    // nulling the field makes a later showLogoutDialog build a new dialog.
    if (logoutDialog != null) {
      logoutDialog.dismiss();
      logoutDialog.setListener(null);
      logoutDialog.setOnShowListener(null);
      logoutDialog = null;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Paired by name with endEvent in onStop; the two strings must stay identical for the timing
    // to match.
    ZhugeTracker.startEvent("我的-进入设置页面");
  }

  @Override
  public void onStop() {
    super.onStop();
    ZhugeTracker.endEvent("我的-进入设置页面");
  }

  @Override
  public int getStatisticsLevel() {
    // Fixed level and name returned to BaseActivity's statistics hooks for this page.
    return 2;
  }

  @Override
  public String getStatisticsName() {
    return "我的-设置";
  }
}
