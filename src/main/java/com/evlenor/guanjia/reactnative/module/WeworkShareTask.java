/*
 * Runs the WeCom mini-program share on the main thread for ShareModule and holds every share
 * argument as fields that the loader, the consumer and the error handler read. run checks that
 * WeCom is installed, showing a toast if not, and that a top activity exists. It then shows the
 * loading dialog and starts a Flowable: WeworkBitmapLoader downloads on an IO thread,
 * WeworkBitmapConsumer shares on the main thread, and WeworkErrorConsumer hides the dialog on
 * failure.
 */
package com.evlenor.guanjia.reactnative.module;

import com.evlenor.guanjia.support.ActivityStackUtils;
import com.evlenor.guanjia.support.InstalledAppChecker;
import com.evlenor.guanjia.support.LoadingDialogUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.reactnative.R;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class WeworkShareTask implements Runnable {

    final ShareModule shareModule;

    final String imageUrl;
    final String corpId;
    final String agentId;
    /**
     * Holds the appSchema argument; WeworkBitmapConsumer replaces it when it is empty.
     */
    final String schema;
    final String title;
    final String description;
    final String webpageUrl;
    /**
     * Holds the path argument, which is passed to WeWorkShare as the page path.
     */
    final String pagePath;

    WeworkShareTask(ShareModule shareModule, String imageUrl, String corpId, String agentId, String schema, String title, String description, String webpageUrl, String pagePath) {
        this.shareModule = shareModule;
        this.imageUrl = imageUrl;
        this.corpId = corpId;
        this.agentId = agentId;
        this.schema = schema;
        this.title = title;
        this.description = description;
        this.webpageUrl = webpageUrl;
        this.pagePath = pagePath;
    }

    @Override
    public void run() {
        if (!InstalledAppChecker.isWeComInstalled()) {
            ToastUtils.showShort(R.string.reactnative_share_install_wework_tips);
            return;
        }
        BaseActivity currentActivity = ActivityStackUtils.getTopBaseActivity();
        if (currentActivity == null) {
            return;
        }
        LoadingDialogUtils.showTopLoading();
        Flowable.create(new WeworkBitmapLoader(this), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeworkBitmapConsumer(this), new WeworkErrorConsumer(this));
    }

}
