package com.evlenor.guanjia.corelib.module.settings;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider interface; callers obtain the implementation by route path.
 */
public interface ISettingsProvider extends IProvider {
    boolean isPushEnabled();

    boolean isCaptureInfoEnabled();

    boolean isJobOrderPushEnabled();

    boolean isImPushEnabled();

    /**
     * The quick-menu switch (the same flag isPushEnabled reads), under the name BaseActivity
     * calls.
     */
    boolean isQuickMenuEnable();

}
