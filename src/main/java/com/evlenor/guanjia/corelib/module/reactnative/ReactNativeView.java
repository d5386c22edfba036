/*
 * View contract for a screen hosting React Native. It covers back handling, the loading dialog,
 * selection menu data and file choosing, whose results return through a React Native callback.
 */
package com.evlenor.guanjia.corelib.module.reactnative;

import com.evlenor.guanjia.corelib.choosefiles.ChooseFilesData;
import com.evlenor.guanjia.corelib.module.reactnative.data.RNSelectMenuData;
import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

public interface ReactNativeView extends DefaultHardwareBackBtnHandler {

    void onBackPressed3();

    /**设置选择菜单数据 */
    void setSelectMenuData(RNSelectMenuData menus);

    void hideLoadingDialog();

    void showLoadingDialog();

    /**
     * 自定义选择文件回调
     *
     * @param data 选择文件时传递的数据
     * @param callBack 异步结果回调
     */
    void chooseFiles(ChooseFilesData data, Callback callBack);
}
