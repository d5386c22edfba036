/*
 * Base router provider that keeps the Context handed to init in a protected field for subclasses
 * to use later.
 */
package com.evlenor.guanjia.corelib.module.common;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * <p>
 *    描述:代理基类
 * </p>
 *   ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━<br>
 */
public class BaseProvider implements IProvider {
    protected Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
