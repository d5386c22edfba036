/*
 * A Reactive Streams subscriber that splits a BaseBean result into success and failure callbacks.
 * onSubscribe requests without limit. onNext stores the bean, passes the data of code "0" to
 * onDataReceived, and otherwise runs handleErrorCode and then showMessage. onError reuses the last
 * stored bean's code and message, or falls back to a generic text. Subclasses override
 * onDataReceived or onSuccess, and showMessage or onFailure.
 */
package com.evlenor.guanjia.corelib.network;

import android.text.TextUtils;

import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.corelib.module.update.IAppUpdateProvider;
import com.blankj.utilcode.util.NetworkUtils;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class ResultObserver<T> implements Subscriber<BaseBean<T>> {

  private static final String logTag = "d";
  /**
   * Set on every onNext and never cleared, so getData, the getters and onError see the latest
   * bean; getData needs an onNext to have happened first.
   */
  private BaseBean<T> result;

  /**
   * Only suppresses the event for code 103; codes 105 and 666 are handled either way.
   */
  private boolean silent = false;

  protected BaseBean<T> getResult() {
    return result;
  }

  /** = getResult. */
  protected BaseBean<T> getBaseBean() {
    return result;
  }

  /** = getResult. */
  protected BaseBean<T> getLastResult() {
    return result;
  }

  public T getData() {
    return result.getData();
  }

  /**
   * A failed request's message. Hands on to onFailure, the name another version of the
   * observers overrides; most observers override this one.
   */
  public void showMessage(String message) {
    onFailure(message);
  }

  public void onFailure(String message) {
  }

  public boolean isSilent() {
    return silent;
  }

  @Override
  public void onNext(BaseBean<T> t) {
    this.result = t;

    if ("0".equals(t.getCode())) {
      // Exceptions from subclass callbacks are printed and swallowed here, so they do not reach
      // onError.
      try {
        onDataReceived(t.getData());
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      try {
        handleErrorCode();
        if (!TextUtils.isEmpty(t.getMsg())) {
          showMessage(t.getMsg());
        } else {
          showMessage("请求失败，请稍后再试");
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public void setSilent(boolean silent) {
    this.silent = silent;
  }

  @Override
  public void onSubscribe(Subscription s) {
    // 请求全部数据，否则不会回调 onNext
    s.request(Long.MAX_VALUE);
  }

  @Override
  public void onError(Throwable t) {
    // Being offline takes priority: no error code is handled and the stored message is ignored.
    if (!NetworkUtils.isConnected()) {
      showMessage("请检查您的网络连接");
    } else {
      handleErrorCode();
      if (result != null && !TextUtils.isEmpty(result.getMsg())) {
        showMessage(result.getMsg());
      } else {
        showMessage("请求失败，请稍后再试");
      }
    }
  }

  @Override
  public void onComplete() {
  }

  /**
   * A successful request's data. Hands on to onSuccess, the name another version of the
   * observers overrides; most observers override this one.
   */
  public void onDataReceived(T t) {
    onSuccess(t);
  }

  public void onSuccess(T t) {
  }

  private void handleErrorCode() {
    // 处理错误码
    if (result != null) {
      String errCode = result.getCode();

      // 105，或非静默时的 103，通过事件发出错误码
      if ("105".equals(errCode) || (!silent && "103".equals(errCode))) {
        StringMap map = new StringMap();
        map.setData(result.getCode());
        org.greenrobot.eventbus.EventBus.getDefault().post(map);
      } else if ("666".equals(errCode)) {
        IAppUpdateProvider appUpdateProvider = ProviderRouter.getAppUpdateProvider();
        if (appUpdateProvider != null) {
          appUpdateProvider.checkUpdate();
        }
      }
    }
  }
}
