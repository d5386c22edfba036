/*
 * Contract that a page host offers to the JavaScript bridges. SystemWebView.bindHost wraps one
 * host in both H5JsBridge and JsBridge, which use it to reach the activity, fragment and WebView,
 * run scripts, navigate, show loading and messages, and restyle the title bar.
 */
package com.evlenor.guanjia.corelib.h5;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.evlenor.guanjia.corelib.choosefiles.ChooseFilesData;
import com.evlenor.guanjia.corelib.h5.bean.H5MenuData;
import com.evlenor.guanjia.corelib.h5.bean.H5SelectMenuData;
import com.evlenor.guanjia.corelib.h5.bean.H5SetMaskData;
import com.evlenor.guanjia.corelib.h5.bean.H5TitleLeftButtonData;

public interface H5WebHost {
    Activity getActivity();

    Fragment getFragment();

    WebView getWebView();

    void showLoadingDialog();

    void hideLoadingDialog();

    void evaluateScript(String script);

    void openUrl(String url);

    void goBack();

    void showMessage(String message);

    void setTitle(String title);

    void setSubtitle(String title);

    void setLeftButton(H5TitleLeftButtonData buttonData);

    void setMenu(H5MenuData menuData);

    void setSelectMenu(H5SelectMenuData selectDatas);

    void setToolbarColor(String colorText);

    void setStatusBarColor(String colorText);

    void setBackEnabled(boolean enabled);

    void setMask(H5SetMaskData maskData);

    /**
     * Returns its result later through the dsbridge CompletionHandler instead of a return value.
     */
    void chooseFiles(ChooseFilesData chooseFilesData, wendu.dsbridge.CompletionHandler<String> completionHandler);

    void callJsFunction(String functionName);
}
