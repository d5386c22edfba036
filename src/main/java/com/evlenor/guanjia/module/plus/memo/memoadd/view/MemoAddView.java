/*
 * Screen contract driven by the memo add presenter: it shows the house, memo and tags, reports a
 * successful save, closes the screen, and supplies the analytics page name and level that are read
 * once when the presenter builds its model.
 */
package com.evlenor.guanjia.module.plus.memo.memoadd.view;

import com.evlenor.guanjia.baselib.mvp.view.LoadingView;
import com.evlenor.guanjia.module.plus.memo.common.bean.MemoEntity;
import com.evlenor.guanjia.module.plus.memo.memoadd.bean.HouseInfoEntity;
import com.evlenor.guanjia.module.plus.memo.tagedit.bean.TagEntity;

import java.util.ArrayList;

public interface MemoAddView
        extends LoadingView
{
    // 显示房源的信息
    void showHouseInfo(
            HouseInfoEntity houseInfoEntity);

    // 显示备注的信息
    void showMemo(
            MemoEntity result);

    // 提醒保存成功
    void onSaveSuccess();

    // 关闭当前的窗口
    void exit();

    // 显示出所有标签的信息
    void showTags(ArrayList<TagEntity> tags);

    String getStatisticsName();

    int getStatisticsLevel();
}
