package com.evlenor.guanjia.corelib.module.camera;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.evlenor.guanjia.corelib.base.BaseActivity;

/**
 * <p>
 * 描述:水印拍照模块提供业务方调用接口
 * </p>
 * ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━<br>
 */
public interface ICameraProvider extends IProvider {

    /**
     * 启动水印拍照
     *
     * @param imgPath       拍照后根据此路径去取加水印后的图片
     * @param projectId     添加水印所用的项目id
     * @param houseId       添加水印的所用的房屋id
     * @param requestTag    拍照的请求标记
     */
    void startTakePhoto(final BaseActivity activity, String imgPath, long projectId, long houseId,String requestTag,
                        BaseActivity.ResultCallback finishCallback);

    /**
     * 启动水印拍照
     *
     * @param imgPath     拍照后根据此路径去取加水印后的图片
     * @param projectId   添加水印所用的项目id
     * @param houseId     添加水印的所用的房屋id
     * @param scene       水印相机的场景类型
     * @param forceReturn 是否强制返回
     */
    void startWaterMarkCamera(BaseActivity activity, String imgPath, long projectId, long houseId, int scene,
                              boolean forceReturn);

    /**
     * 清除所有图片的缓存信息
     */
    void clearImageCache();

    /**
     * 是否有缓存的图片
     */
    boolean hasCachedImage(final String cacheKey);
    /**
     * Uses the same cache key as hasCachedImage. Call that first, because this gives no way to
     * tell a missing entry from a stored value.
     */
    long getImageTimestamp(final String cacheKey);
}
