/*
 * Declares the callbacks that drive the patrol home screen. A caller pushes month statistics,
 * today's tasks, sub tasks, district lists, map task items, patrol info, sign-in success and
 * location updates into it. It also reads back the current location, progress, statistics level
 * and statistics name. Showing and hiding the loading state come from LoadingView, which it
 * extends.
 */
package com.evlenor.guanjia.patrol.main.view;

import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.evlenor.guanjia.baselib.mvp.view.LoadingView;
import com.evlenor.guanjia.patrol.common.PatrolBean;
import com.evlenor.guanjia.patrol.main.data.CurMonthPatrolEntity;
import com.evlenor.guanjia.patrol.main.data.HousesDistrict;
import com.evlenor.guanjia.patrol.main.data.SubTaskEntity;
import com.evlenor.guanjia.patrol.main.data.TasksMapEntity;
import com.evlenor.guanjia.patrol.main.data.TodayTaskEntity;

import java.util.List;

/**
 * Every member is abstract, so an implementing screen supplies all of them, including finish to
 * close the page.
 */
public interface PatrolHomeView extends LoadingView {
    // 显示当月巡逻
    void showMonthStatistics(CurMonthPatrolEntity curMonthPatrolEntity);

    // 设置开始时间
    void setStartTime(long startTime);

    // 显示统计信息
    void showStatistics();

    // 获取当前定位
    Location getCurrentLocation();

    // 更新定位
    void updateLocation(AMapLocation location);

    // 显示地图
    void showMap();

    // 显示今日任务
    void showTodayTasks(List<TodayTaskEntity> tasks);

    // 显示子任务列表
    void showSubTasks(List<SubTaskEntity> subTasks);

    // 显示分期列表
    void showDistricts(List<HousesDistrict> data, HousesDistrict distrct);

    // 显示地图任务子项
    void showTasksOnMap(List<TasksMapEntity> tasksMapEntities);

    // 获取进度
    float getProgress();

    // 设置进度
    void setProgress(float progress);

    // 获取统计级别
    int getStatisticsLevel();

    // 获取统计名称
    String getStatisticsName();

    // 隐藏综合统计
    void hideStatistics();

    // 缩放
    void setMapZoom(float v);

    // 显示巡逻信息
    void showPatrolInfo(PatrolBean contentData);

    // 显示签到成功信息
    void showSignSuccess();

    // 刷新
    void refreshPatrolState();

    // 停止下拉刷新
    void hideRefreshing();

    // 没有巡更任务
    void showNoTask();

    // 关闭页面
    void finish();
}
