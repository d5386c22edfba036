package com.evlenor.guanjia.module.main;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.corelib.module.common.BaseProvider;
import com.evlenor.guanjia.corelib.module.main.IMainProvider;

/**
 * Hands other modules the main screen's class, so that they decide how to start it.
 */
@Route(path = "/main/provider")
public class MainProvider extends BaseProvider implements IMainProvider {

    @Override
    public Class getMainActivityClass() {
        return MainActivity.class;
    }
}
