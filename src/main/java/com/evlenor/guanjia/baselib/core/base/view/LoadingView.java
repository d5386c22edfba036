package com.evlenor.guanjia.baselib.core.base.view;

/**
 * A screen that can show and hide the blocking loading dialog.
 * com.evlenor.guanjia.baselib.mvp.view.LoadingView extends it, so every BaseActivity and
 * BaseFragment is one.
 */
public interface LoadingView {
    void showLoadingDialog();

    void hideLoadingDialog();
}
