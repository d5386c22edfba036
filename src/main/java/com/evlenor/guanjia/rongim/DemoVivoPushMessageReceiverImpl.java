/*
 * An empty subclass of the vivo push SDK's client receiver; all of its behavior is inherited.
 */
package com.evlenor.guanjia.rongim;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class DemoVivoPushMessageReceiverImpl extends OpenClientPushMessageReceiver {
}
