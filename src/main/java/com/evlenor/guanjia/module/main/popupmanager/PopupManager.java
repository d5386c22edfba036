/*
 * Queues popups received through PopupPresenter and shows them one at a time in a MainPopupDialog.
 * If the load reports a message, or the list is empty, it shows the push-permission guide instead.
 * The singleton registers itself on the default EventBus in its constructor, so it receives
 * PopupPageCache events posted after that point. loadPopups asks the presenter to fetch. The
 * main-thread handler stores the returned list and calls showNextPopup, which removes the head
 * item, shows it, and moves on to the next item when the dialog is closed.
 */
package com.evlenor.guanjia.module.main.popupmanager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.module.main.popup.data.PopupEntity;
import com.evlenor.guanjia.module.main.popup.view.MainPopupDialog;
import com.evlenor.guanjia.module.main.popup.cache.PopupPageCache;
import com.evlenor.guanjia.module.main.popup.presenter.PopupPresenter;
import com.evlenor.guanjia.module.main.pushguide.PushGuideManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class PopupManager {

    private static PopupManager instance;

    /**
     * Creates the instance lazily with double-checking; the first caller's context is kept and
     * later arguments are ignored.
     */
    public static PopupManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PopupManager.class) {
                if (instance == null) {
                    instance = new PopupManager(context);
                }
            }
        }
        return instance;
    }

    private PopupPresenter popupLoader;
    /**
     * Non-null while a popup is on screen; showNextPopup will not open a second one.
     */
    private MainPopupDialog dialog;
    /**
     * Pending popups, consumed from the front; each data event replaces the whole list.
     */
    private List<PopupEntity> popups;
    private Context context;

    private PopupManager(Context context) {
        this.context = context;
        // The presenter gets the application context, while this class keeps the context it was
        // given.
        popupLoader = new PopupPresenter(context.getApplicationContext());
        EventBus.getDefault().register(this);
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetPopupListEvent(PopupPageCache event) {
        // Only the message code (MAX_VALUE - 3) and the data code (MAX_VALUE - 2) are handled; the
        // pre-request event falls to default.
        switch (event.getType()) {
            case Integer.MAX_VALUE - 3:
                PushGuideManager.getInstance(context).showIfAllowed();
                break;
            case Integer.MAX_VALUE - 2:
                List<PopupEntity> entities = event.getData().getContent();
                // Assigned even when null, which makes later showNextPopup calls return early.
                popups = entities;
                if (entities == null || entities.isEmpty()) {
                    PushGuideManager.getInstance(context).showIfAllowed();
                } else {
                    showNextPopup();
                }
                break;
            default:
                break;
        }
    }

    public void loadPopups() {
        if (popupLoader != null) {
            popupLoader.loadPopups();
        }
    }

    /**
     * Returns without acting when the queue is empty, a dialog is open, or the top activity is not
     * MainActivity. In the last case the popup stays queued for a later call.
     */
    public void showNextPopup() {
        if (popups == null || popups.isEmpty()) {
            return;
        }
        if (dialog != null) {
            return;
        }
        Activity context = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (context == null || !(context instanceof MainActivity)) {
            return;
        }
        // Removing before showing means each popup opens at most once; e.g. a list of three
        // shrinks to two when the first one opens.
        PopupEntity entity = popups.remove(0);
        dialog = new MainPopupDialog(context);
        // Clearing dialog before the recursive call is what lets the dialog != null guard pass for
        // the next popup.
        dialog.setCloseListener((View v) -> {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            showNextPopup();
        });
        // Only a BtnInfoEntity tag with a non-empty action navigates. After navigating, the dialog
        // is dismissed but the next popup is not shown.
        dialog.setActionListener((View v) -> {
            Object tag = v.getTag();
            if (tag == null) {
                return;
            }
            if (!(tag instanceof PopupEntity.BtnInfoEntity)) {
                return;
            }
            PopupEntity.BtnInfoEntity btnInfo = (PopupEntity.BtnInfoEntity) tag;
            String uri = btnInfo.getBtnAction();
            if (TextUtils.isEmpty(uri)) {
                return;
            }
            RouteNavigator.navigateByUri(uri);
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        });
        dialog.bindPopup(entity);
        dialog.show();
        // A non-empty popupAfter key asks the presenter for a follow-up load by that key while
        // this dialog is showing.
        if (popupLoader != null && !TextUtils.isEmpty(entity.getPopupAfter())) {
            popupLoader.loadByKey(entity.getPopupAfter());
        }
    }
}
