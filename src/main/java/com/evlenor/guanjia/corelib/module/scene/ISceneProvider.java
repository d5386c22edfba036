/*
 * ARouter service contract for scene popups: show an entity for an action, check an action, close
 * after a delay, query visibility.
 */
package com.evlenor.guanjia.corelib.module.scene;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.evlenor.guanjia.corelib.module.scene.data.SceneEntity;

/**
 * 描述：场景弹窗提供类
 */
public interface ISceneProvider extends IProvider {

    void showScene(String action, SceneEntity entity);

    void checkScene(String action);

    void closeScene(long delaySeconds);

    boolean isSceneVisible();
}
