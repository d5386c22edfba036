/*
 * An empty subclass of the JPush message receiver; all of its behavior is inherited.
 */
package com.evlenor.guanjia.push;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushCustomerMessageReceiver extends JPushMessageReceiver {
}
