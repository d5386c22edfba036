package com.evlenor.guanjia.module.plus.memo.memoadd.presenter2;

import com.evlenor.guanjia.baselib.mvp.presenter.Releasable;
import com.evlenor.guanjia.module.plus.memo.memoadd.bean.NotifyTypeEntity;

import java.util.Date;
import java.util.List;

/**
 * Presenter for the memo add and edit page. Load and save methods return nothing; their results
 * come back later as events.
 */
public interface MemoAddPresenterContract extends Releasable {
    // 加载所有的标签
    void loadTags();

    // 根据房源ID查询房源信息
    void loadHouseInfo(long houseID);

    /**
     * 保存备注
     *
     * @param isEditAction    true：编辑备注；否则为新建备注
     * @param memoID          当isEditAction为true时有效
     * @param memoContent     备注的内容
     * @param houseId         房源的ID
     * @param custName        客户名字
     * @param custPhone       客户手机号码
     * @param notifyTime      开始提醒的时间
     * @param endNotifyTime   停止提醒的时间
     * @param notifyType      提醒的重复类型
     * @param tags            所有的标签
     * @param imageUrls       所有大图的URL
     * @param imgUthumbnailUrls 所有的缩略图的地址
     */
    void saveMemo(
            boolean isEditAction,
            long memoID,
            String memoContent,
            long houseId,
            String custName,
            String custPhone,
            Date notifyTime,
            Date endNotifyTime,
            int notifyType,
            List<String> tags,
            List<String> imageUrls,
            List<String> imgUthumbnailUrls);

    // 根据提醒ID拉取一个Memo的实体类
    void loadMemo(long memoID);

    /**
     * 设置提醒的ID
     */
    void setMemoId(long memoId);

    /**
     * Type values start at -1 (no reminder), so an entry's list index is always its type plus one.
     */
    List<NotifyTypeEntity> getNotifyTypes();

    /**
     * 设置当前的页面状态
     */
    void setEditMode(boolean isEditAction);
}
