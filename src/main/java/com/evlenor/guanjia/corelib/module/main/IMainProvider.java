/*
 * ARouter provider contract that returns the main activity's class as a raw Class.
 */
package com.evlenor.guanjia.corelib.module.main;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMainProvider extends IProvider {
    Class getMainActivityClass();
}
