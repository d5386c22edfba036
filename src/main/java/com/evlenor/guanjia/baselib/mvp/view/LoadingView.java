package com.evlenor.guanjia.baselib.mvp.view;

/**
 * The view side of an MVP pair (implemented by BaseActivity and BaseFragment): the loading
 * dialog, and whether the screen is already destroyed (results arriving later are dropped).
 */
public interface LoadingView extends com.evlenor.guanjia.baselib.core.base.view.LoadingView {
    @Override
    void showLoadingDialog();

    @Override
    void hideLoadingDialog();

    boolean isDestroy();
}
