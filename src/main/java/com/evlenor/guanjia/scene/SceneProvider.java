/*
 * Routed entry point at /scene/provider that maps each ISceneProvider call onto the SceneManager
 * singleton, using the context inherited from BaseProvider.
 */
package com.evlenor.guanjia.scene;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.corelib.module.common.BaseProvider;
import com.evlenor.guanjia.corelib.module.scene.ISceneProvider;
import com.evlenor.guanjia.corelib.module.scene.data.SceneEntity;

/**
 * 弹框模块 对外接口
 */
@Route(path = "/scene/provider")
public class SceneProvider extends BaseProvider implements ISceneProvider {


    @Override
    public void closeScene(long flag) {
        // Whichever of these methods runs first creates the singleton with this provider's
        // context.
        SceneManager.getInstance(context).sendKnowledgeCallback(flag);
    }

    @Override
    public boolean isSceneVisible() {
        // Visibility here is only the manager's enabled flag.
        return SceneManager.getInstance(context).isEnabled();
    }

    @Override
    public void showScene(String url, SceneEntity sceneEntity) {
        SceneManager.getInstance(context).open(url, sceneEntity);
    }

    @Override
    public void checkScene(String url) {
        SceneManager.getInstance(context).fetchKnowledge(url);
    }


}
