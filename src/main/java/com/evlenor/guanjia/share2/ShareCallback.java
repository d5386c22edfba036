package com.evlenor.guanjia.share2;

import com.evlenor.lib.core.R;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Each share outcome maps to one core string resource passed to ToastUtils.showShort; onStart does nothing, so
 * only the finished, failed and cancelled outcomes produce output.
 */
public class ShareCallback implements UMShareListener {
    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtils.showShort(R.string.core_common_share_succ);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtils.showShort(R.string.core_common_share_fail);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.showShort(R.string.core_common_share_cancle);
    }
}
