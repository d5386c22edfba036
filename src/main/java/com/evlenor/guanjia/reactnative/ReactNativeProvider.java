/*
 * Exposes the module's operations behind the "/reactnative/provider" route. Events go out through
 * HermesEventBus, and every other call hands off to the ReactNativeManager singleton.
 */
package com.evlenor.guanjia.reactnative;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.corelib.module.common.BaseProvider;
import com.evlenor.guanjia.corelib.module.reactnative.IReactNativeProvider;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeEvent;

import xiaofei.library.hermeseventbus.HermesEventBus;

@Route(path = "/reactnative/provider")
public class ReactNativeProvider extends BaseProvider implements IReactNativeProvider {

  @Override
  public void init(Context context) {
    super.init(context);
  }

  @Override
  public void postEvent(ReactNativeEvent event) {
    HermesEventBus.getDefault().post(event);
  }

  @Override
  public void clearCache() {
    // Goes through startUpdate, which starts ReactNativeService with the ACTION_UPDATE action.
    ReactNativeManager.getInstance(context).startUpdate();
  }

  @Override
  public void reloadPages() {
    // Delegates to clearBundles, which calls the bundle cache manager's clearCache.
    ReactNativeManager.getInstance(context).clearBundles();
  }

  @Override
  public void openPage(String componentName) {
    // The name becomes the service intent's action; a null or empty name starts the service with
    // no action.
    ReactNativeManager.getInstance(context).startService(componentName);
  }
}
