/*
 * Exposes the settings module's stored switches to other modules through ISettingsProvider,
 * registered under the route /settings/provider. Each method reads the SettingsStore singleton,
 * using the context inherited from BaseProvider. Values therefore reflect whatever SettingsStore
 * last persisted and are true when never set.
 */
package com.evlenor.guanjia.settings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.corelib.module.common.BaseProvider;
import com.evlenor.guanjia.corelib.module.settings.ISettingsProvider;
import com.evlenor.guanjia.settings.cache.SettingsStore;

/**
 * Settings模块提供者实现
 */
@Route(path = "/settings/provider")
public class SettingsProvider extends BaseProvider implements ISettingsProvider {

  @Override
  public boolean isImPushEnabled() {
    return SettingsStore.getInstance(context).isImPushEnabled();
  }

  @Override
  public boolean isJobOrderPushEnabled() {
    return SettingsStore.getInstance(context).isJobOrderPushEnabled();
  }

  @Override
  public boolean isCaptureInfoEnabled() {
    return SettingsStore.getInstance(context).isCaptureInfoEnabled();
  }

  @Override
  public boolean isQuickMenuEnable() {
    return SettingsStore.getInstance(context).isQuickMenuEnabled();
  }

  @Override
  public boolean isPushEnabled() {

    return SettingsStore.getInstance(context).isQuickMenuEnabled();
  }
}
