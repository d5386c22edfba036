/*
 * Lets a browser page drive its host screen's toolbar title, menu, left button, toolbar, status
 * bar and theme colours, and back handling; BrowserDialogActivity implements it for
 * BrowserFragment.
 */
package com.evlenor.guanjia.corelib.h5;

import android.view.View;

import com.evlenor.guanjia.corelib.h5.bean.H5MenuData;
import com.evlenor.guanjia.corelib.h5.bean.H5SelectMenuData;
import com.evlenor.guanjia.corelib.h5.bean.H5TitleLeftButtonData;

public interface BrowserDialogView {
    void setTitle(String title);

    void showMenu(H5MenuData data, View.OnClickListener listener);

    void showSelectMenu(H5SelectMenuData data, View.OnClickListener listener);

    void showLeftButton(H5TitleLeftButtonData data, View.OnClickListener listener);

    void setToolbarColor(String colorText);

    void setStatusBarColor(String colorText);

    void setThemeColor(String colorText);

    void setBackPressedListener(View.OnClickListener listener);
}
