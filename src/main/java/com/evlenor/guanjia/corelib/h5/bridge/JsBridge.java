/*
 * Exposes the H5 page's native calls to JavaScript through @JavascriptInterface methods, with
 * asynchronous results going back through a DSBridge CompletionHandler. Each method is a thin
 * guard that forwards to an H5JsBridge built in the constructor for the same H5WebHost. Every
 * entry point first checks that the H5JsBridge is still present, then checks the argument's type,
 * and otherwise returns without doing anything. release() drops the host and detaches and clears
 * the H5JsBridge, which turns every later JavaScript call into a no-op.
 */
package com.evlenor.guanjia.corelib.h5.bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.evlenor.guanjia.corelib.h5.H5WebHost;

import wendu.dsbridge.CompletionHandler;

public class JsBridge {

    private static final String TAG = "a";

    /**
     * Host that supplies the Activity and WebView; set to null by release(), after which both
     * private getters return null.
     */
    private H5WebHost page;
    // Does the actual work behind each JS call; cleared in release()
    private H5JsBridge handler;

    /**
     * Each JsBridge builds its own H5JsBridge bound to the same host, so both objects serve one
     * page until release().
     */
    public JsBridge(H5WebHost page) {
        this.page = page;
        this.handler = new H5JsBridge(page);
    }

    /**
     * Returns null if the bridge was built with a null host or after release() has run.
     */
    private Activity getActivity() {
        return page != null ? page.getActivity() : null;
    }


    private WebView getWebView() {
        return page != null ? page.getWebView() : null;
    }

    /**
     * The page reference is dropped first, then the H5JsBridge is detached and nulled; a second
     * call is harmless because the null check skips the detach.
     */
    public void release() {
        page = null;
        if (handler != null) {
            handler.detach();
            handler = null;
        }
    }

    /**
     * The JavaScript argument is ignored here, as it is in closePage, hideLoadingDialog and
     * showLoadingDialog.
     */
    @JavascriptInterface
    public void appCheckUpdate(Object object) {
        if (handler == null) return ;
        handler.appCheckUpdate();
    }

    /**
     * The CompletionHandler parameter shadows the field, which is why the H5JsBridge is reached as
     * this.handler. If the bridge is released or the argument is not a String, the method returns
     * without ever calling the JavaScript callback.
     */
    @JavascriptInterface
    public void chooseFiles(Object object, CompletionHandler<String> handler) {
        if (this.handler == null) return ;
        if (object != null && object instanceof String) {
            this.handler.chooseFiles((String) object, handler);
        }
    }

    @JavascriptInterface
    public void closePage(Object object) {
        if (handler == null) return ;
        handler.closePage();
    }

    /**
     * Like every String-argument method below, a null or non-String argument is dropped with no
     * call and no error sent back to JavaScript; instanceof alone would already reject null.
     */
    @JavascriptInterface
    public void commitData(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.commitData((String) object);
        }
    }

    @JavascriptInterface
    public void copyText(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.copyText((String) object);
        }
    }

    /**
     * Synchronous result returned straight to JavaScript; after release() JavaScript receives
     * null, the same value getMachineCode and getPhoneInfos give.
     */
    @JavascriptInterface
    public String getAccessToken(Object object) {
        if (handler == null) return null;
        return handler.getAccessToken();
    }

    /**
     * No argument is read; only the JavaScript callback is handed on. It goes unanswered if the
     * bridge was already released.
     */
    @JavascriptInterface
    public void getLocation(Object object, CompletionHandler<String> handler) {
        if (this.handler == null) return ;
        this.handler.getLocation(handler);
    }

    @JavascriptInterface
    public String getMachineCode(Object object) {
        if (handler == null) return null;
        return handler.getMachineCode();
    }

    @JavascriptInterface
    public String getPhoneInfos(Object object) {
        if (handler == null) return null;
        return handler.getPhoneInfos();
    }

    @JavascriptInterface
    public void hideLoadingDialog(Object object) {
        if (handler == null) return ;
        handler.hideLoadingDialog();
    }

    @JavascriptInterface
    public void launch(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.launch((String) object);
        }
    }

    @JavascriptInterface
    public void openApp(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.openApp((String) object);
        }
    }

    @JavascriptInterface
    public void phoneCall(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.phoneCall((String) object);
        }
    }

    @JavascriptInterface
    public void reloadH5Data(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.reloadH5Data((String) object);
        }
    }

    /**
     * Same guards as chooseFiles: the callback is only passed on, and so only answered, when the
     * bridge is live and the argument is a String.
     */
    @JavascriptInterface
    public void saveImgToAlbum(Object object, CompletionHandler<String> handler) {
        if (this.handler == null) return ;
        if (object != null && object instanceof String) {
            this.handler.saveImgToAlbum((String) object, handler);
        }
    }

    @JavascriptInterface
    public void sendH5NotifyEvent(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.sendH5NotifyEvent((String) object);
        }
    }

    @JavascriptInterface
    public void setLeftButton(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.setLeftButton((String) object);
        }
    }

    @JavascriptInterface
    public void setMask(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.setMask((String) object);
        }
    }

    @JavascriptInterface
    public void setMenuButton(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.setMenuButton((String) object);
        }
    }

    @JavascriptInterface
    public void setPageHideCallback(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.setPageHideCallback((String) object);
        }
    }

    @JavascriptInterface
    public void setPageShowCallback(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.setPageShowCallback((String) object);
        }
    }

    @JavascriptInterface
    public void setPageTitle(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.setPageTitle((String) object);
        }
    }

    @JavascriptInterface
    public void setSelectMenu(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.setSelectMenu((String) object);
        }
    }

    @JavascriptInterface
    public void setStatusAndTitleBarColor(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.setStatusAndTitleBarColor((String) object);
        }
    }

    @JavascriptInterface
    public void setStatusBarColor(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.setStatusBarColor((String) object);
        }
    }

    @JavascriptInterface
    public void setTitleBarColor(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.setTitleBarColor((String) object);
        }
    }

    @JavascriptInterface
    public void shareH5ToWechat(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.shareH5ToWechat((String) object);
        }
    }

    @JavascriptInterface
    public void shareH5ToWework(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.shareH5ToWework((String) object);
        }
    }

    @JavascriptInterface
    public void shareImgToWechat(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.shareImgToWechat((String) object);
        }
    }

    @JavascriptInterface
    public void shareImgToWework(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.shareImgToWework((String) object);
        }
    }

    @JavascriptInterface
    public void shareMiniProgramToWechat(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.shareMiniProgramToWechat((String) object);
        }
    }

    @JavascriptInterface
    public void shareMiniProgramToWework(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.shareMiniProgramToWework((String) object);
        }
    }

    @JavascriptInterface
    public void shareTextToWechat(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.shareTextToWechat((String) object);
        }
    }

    @JavascriptInterface
    public void shareTextToWework(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.shareTextToWework((String) object);
        }
    }

    /**
     * The argument is ignored; pairs with hideLoadingDialog above.
     */
    @JavascriptInterface
    public void showLoadingDialog(Object object) {
        if (handler == null) return ;
        handler.showLoadingDialog();
    }

    @JavascriptInterface
    public void speechRecognition(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.speechRecognition((String) object);
        }
    }

    @JavascriptInterface
    public void takeOverBackPressed(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.takeOverBackPressed((String) object);
        }
    }

    @JavascriptInterface
    public void toast(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.toast((String) object);
        }
    }

    /**
     * Only a JavaScript boolean that arrives as a Boolean is accepted, and the cast unboxes it. A
     * string such as "true" fails instanceof and is ignored.
     */
    @JavascriptInterface
    public void updateTabbarState(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof Boolean) {
            handler.updateTabbarState((boolean) object);
        }
    }

    /**
     * Last forwarding method; it follows the same null-handler and String-type guards as the ones
     * above it.
     */
    @JavascriptInterface
    public void zhugeIOTrack(Object object) {
        if (handler == null) return ;
        if (object != null && object instanceof String) {
            handler.zhugeIOTrack((String) object);
        }
    }
}
