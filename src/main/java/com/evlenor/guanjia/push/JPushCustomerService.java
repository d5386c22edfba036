/*
 * An empty subclass of the JPush common service that adds no behavior of its own.
 */
package com.evlenor.guanjia.push;

import cn.jpush.android.service.JCommonService;

public class JPushCustomerService extends JCommonService {
}
