/*
 * Persists four boolean feature switches in an MMKV store named after this class, opened in
 * multi-process mode so other processes read the same values. A lazily created singleton wraps it.
 * Each getter reopens the store by ID and reads its key, and each setter writes its key at once.
 */
package com.evlenor.guanjia.settings.cache;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.tencent.mmkv.MMKV;

public class SettingsStore extends BaseModel {

  /**
   * Equals "SettingsStore", the class's simple name, so renaming the class would open a different
   * store and leave the saved values behind.
   */
  private final String storeId = SettingsStore.class.getSimpleName(); // MMKV本地缓存名

  private final String imPushKey = "KEY_IM_PUSH";
  private final String jobOrderPushKey = "KEY_JOBORDER_PUSH";
  private final String captureInfoKey = "KEY_CAPTURE_INFO_ENABLE";
  private final String quickMenuKey = "KEY_QUICK_MENU_ENABLE";

  private static SettingsStore instance;

  private SettingsStore(Context context) {
    super(context);
  }

  /**
   * Double-checked locking creates one instance on the first call; the context passed on any later
   * call is ignored.
   */
  public static SettingsStore getInstance(Context context) {
    if (instance == null) {
      synchronized (SettingsStore.class) {
        if (instance == null) {
          instance = new SettingsStore(context);
        }
      }
    }
    return instance;
  }

  public boolean isCaptureInfoEnabled() {
    // A missing key reads as true, so every switch counts as enabled until its setter first stores
    // false.
    return MMKV.mmkvWithID(storeId, MMKV.MULTI_PROCESS_MODE).getBoolean(captureInfoKey, true);
  }

  public boolean isImPushEnabled() {
    return MMKV.mmkvWithID(storeId, MMKV.MULTI_PROCESS_MODE).getBoolean(imPushKey, true);
  }

  public boolean isJobOrderPushEnabled() {
    return MMKV.mmkvWithID(storeId, MMKV.MULTI_PROCESS_MODE).getBoolean(jobOrderPushKey, true);
  }

  public boolean isQuickMenuEnabled() {
    return MMKV.mmkvWithID(storeId, MMKV.MULTI_PROCESS_MODE).getBoolean(quickMenuKey, true);
  }

  public void setCaptureInfoEnabled(boolean enabled) {
    MMKV.mmkvWithID(storeId, MMKV.MULTI_PROCESS_MODE).putBoolean(captureInfoKey, enabled);
  }

  public void setImPushEnabled(boolean enabled) {
    MMKV.mmkvWithID(storeId, MMKV.MULTI_PROCESS_MODE).putBoolean(imPushKey, enabled);
  }

  public void setJobOrderPushEnabled(boolean enabled) {
    MMKV.mmkvWithID(storeId, MMKV.MULTI_PROCESS_MODE).putBoolean(jobOrderPushKey, enabled);
  }

  public void setQuickMenuEnabled(boolean enabled) {
    MMKV.mmkvWithID(storeId, MMKV.MULTI_PROCESS_MODE).putBoolean(quickMenuKey, enabled);
  }

}
