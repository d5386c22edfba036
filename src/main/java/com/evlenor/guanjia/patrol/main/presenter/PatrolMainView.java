package com.evlenor.guanjia.patrol.main.presenter;

import android.graphics.Bitmap;

import com.amap.api.maps.model.LatLng;
import com.evlenor.guanjia.baselib.mvp.presenter.Releasable;
import com.evlenor.guanjia.patrol.main.data.HousesDistrict;
import com.evlenor.guanjia.patrol.manager.databases.entities.PatrolLocationPointEntity;

import java.util.List;

/**
 * <p>巡逻</p>
 *
 */
public interface PatrolMainView extends Releasable {

    /**
     * 隐藏 Loading
     */
    void hideLoading();

    /**
     * 显示 Loading
     */
    void showLoading();

    /**
     * 开始巡逻
     */
    void startPatrol();

    /**
     * 更新巡逻标题
     * @param title 标题
     */
    void setTitle(String title);

    /**
     * 获取当前巡逻时长
     * @return 巡逻时长
     */
    long getPatrolDuration();

    /**
     * 获取当前分期
     * @return HousesDistrict
     */
    HousesDistrict getDistrict();

    /**
     * 显示定位点
     * @param data List<PatrolLocationPointEntity>
     * @param patrolId 巡逻ID
     */
    void showLocationPoints(List<PatrolLocationPointEntity> data, long patrolId);

    /**
     * 设置巡逻ID
     * @param patrolId 巡逻ID
     */
    void setPatrolId(long patrolId);

    /**
     * 没有巡逻点
     */
    void showEmpty();

    /**
     * 取消定位
     */
    void stopLocation();

    /**
     * Counterpart of stopLocation. Whether a repeated call restarts location or is ignored is up
     * to the implementing view.
     */
    void startLocation();

    //<editor-fold desc="地图操作">

    //设置地图级别
    void setZoom(float zoom);

    // 分期
    void setDistrict(HousesDistrict district);

    // 楼栋
    void setBuildingId(long buildingId);

    // 当前任务
    void setTaskId(long taskId);

    //添加标志物
    void addMarker(String tip, LatLng latLng, Bitmap bitmap);
    //刷新地图
    void refreshMap();
    //显示签到对话框
    void showSignDialog();
    //签到成功
    void onSignSuccess();
    //清除标志点位
    void clearMarkers();
    //移动到地图中心点
    void moveToCurrentLocation();
    //</editor-fold>
}
