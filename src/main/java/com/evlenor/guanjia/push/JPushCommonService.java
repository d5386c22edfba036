package com.evlenor.guanjia.push;

import cn.jpush.android.service.JCommonService;

/**
 * 服务
 */
public class JPushCommonService extends JCommonService {

}
