/*
 * H5 page used as the grid tab's data page; it turns page requests into actions for its host
 * instead of handling them itself. Mask data is posted to the host as GridTabMaskSetter. Taps on
 * the top mask (GridTabSimple) or the bottom mask (DefaultObjectCache) come back over EventBus and
 * call the JavaScript handler named by the mask's action. openUrl only records a handler name,
 * which is called when the page is selected, and loading dialogs are suppressed while the page is
 * not selected.
 */
package com.evlenor.guanjia.module.grid.tab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evlenor.guanjia.corelib.h5.BrowserFragment;
import com.evlenor.guanjia.corelib.h5.bean.H5SelectMenuData;
import com.evlenor.guanjia.corelib.h5.bean.H5SetMaskData;
import com.evlenor.guanjia.module.grid.tab.mask.GridTabMaskSetter;
import com.evlenor.guanjia.module.grid.tab.mask.GridTabSimple;
import com.evlenor.guanjia.module.main.holder.DefaultObjectCache;
import com.evlenor.guanjia.module.main.TabBarVisibilityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class H5GridDataTabFragment extends BrowserFragment {

    private H5SetMaskData maskData;
    private String pendingAction;

    /**
     * The boolean tells the page which mask was tapped: true for the top mask, false for the
     * bottom one. When no action is stored, nothing is called.
     */
    private void dispatchMaskClick(boolean fromTopMask) {
        if (isDestroy()) {
            return;
        }

        String action = maskData != null ? maskData.getAction() :
                null;
        if (TextUtils.isEmpty(action)) {
            return;
        }

        webView.callHandler(action, new Object[] {fromTopMask}, null);
    }

    @Override
    public void setMask(H5SetMaskData maskData) {
        this.maskData = maskData;
        GridTabMaskSetter setter = new GridTabMaskSetter();
        setter.setData(maskData);
        EventBus.getDefault().post(setter);
    }
    
    @Override
    public void openUrl(String url) {
        // No URL is loaded here. The string is kept and used as a handler name each time this page
        // is marked selected, and it is never cleared.
        pendingAction = url;
    }
    
    @Override
    public void setSelectMenu(final H5SelectMenuData menuData) {
        // A null menu is ignored, which leaves any earlier menu in place. The action is read when
        // the menu is clicked.
        if (getTitleBar() != null && menuData != null) {
            getTitleBar().showSelectMenu(menuData, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (webView == null) {
                        return;
                    }
                    
                    String action = menuData.getAction();
                    if (TextUtils.isEmpty(action)) {
                        return;
                    }
                    
                    webView.callHandler(action, null, null);
                }
            });
        }
    }
    
    @Override
    public void markSelected() {
        super.markSelected();

        if (!TextUtils.isEmpty(pendingAction)) {
            webView.callHandler(pendingAction, null, null);
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGridTabTopMaskClickEvent(GridTabSimple result) {
        dispatchMaskClick(true);
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMainBottomMaskClickEvent(DefaultObjectCache result) {
        dispatchMaskClick(false);
    }
    
    @Override
    public void showLoadingDialog() {
        // The page stays alive offscreen, so a loading dialog is shown only while this tab is
        // selected.
        if (!isSelected) {
            return;
        }

        super.showLoadingDialog();
    }
    
    @Override
    public void setBackEnabled(boolean enabled) {
        final TabBarVisibilityEvent event = new TabBarVisibilityEvent();
        event.setData(enabled);
        EventBus.getDefault().post(event);
    }

    public static H5GridDataTabFragment newInstance2(Bundle bundle, String url) {
        H5GridDataTabFragment fragment = new H5GridDataTabFragment();

        Bundle params = bundle;
        if (params == null) {
            params = new Bundle();
        }

        params.putString("BrowserFragment.BUNDLE_EXTRA_URL", url);
        // 禁止刷新
        params.putBoolean("canRefresh", false);

        fragment.setArguments(params);
        return fragment;
    }
}
