package com.evlenor.guanjia.module.plus.memo.memoadd.presenter;

import com.evlenor.guanjia.baselib.mvp.model.Destroyable;

import java.util.Date;
import java.util.List;

/**
 * Methods return nothing; in MemoAddModelImpl results arrive as events (MemoCommitEvent,
 * HouseInfoEvent, MemoDetailEvent).
 */
public interface MemoAddModel extends Destroyable {
    /**
     * 提交备忘录
     *
     * @param isEdit       是否修改
     * @param memoId       备忘录id
     * @param content      备注内容
     * @param houseId      楼盘Id
     * @param customer     客户姓名
     * @param phone        客户电话
     * @param trigger      通知时间
     * @param expiredDate  过期时间
     * @param priorityType 通知类型
     * @param images       上传到服务器的路径
     * @param thumbnails   缩略图路径
     * @param files        所有文件路径
     */
    void commitMemo(boolean isEdit, long memoId, String content, long houseId, String customer, String phone,
                    Date trigger, Date expiredDate, int priorityType, List<String> images, List<String> thumbnails,
                    List<String> files);

    /**
     * Loads one house with its customers; the result comes as a HouseInfoEvent.
     */
    void loadHouseInfo(long houseId);

    /**
     * 加载备忘录详情
     *
     * @param memoId 备忘录id
     */
    void loadMemoDetail(long memoId);

}
