/*
 * Runs the patrol home screen: a map plus two bottom layouts, one shown while idle (month
 * statistics, today's tasks, a start button) and one shown while a patrol runs (timer, counters,
 * sub-tasks, entry buttons, a hold-to-end button). PatrolPresenter drives the screen through the
 * PatrolHomeView callbacks. The PatrolManager singleton holds the patrol state that the redraw
 * methods read: whether a patrol is running or suspended, the track points, and the sign, task and
 * event points. showStatistics rebuilds the map overlays from that state, and showTasksOnMap adds
 * clickable task markers whose info windows list buildings and tasks. onCreate must bind the
 * layout and forward onCreate to the MapView before initView fetches the map, and the presenter is
 * created only after initView returns; ending a patrol goes through updateLocation, which draws
 * the final track and passes a map screenshot to the presenter.
 */
package com.evlenor.guanjia.patrol.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.baselib.views.CircleProgressbar;
import com.evlenor.guanjia.baselib.views.ThrottledClickListener;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.config.ConfigManager;
import com.evlenor.guanjia.d.permission.GpsStatusChecker;
import com.evlenor.guanjia.d.permission.MapUtil;
import com.evlenor.guanjia.corelib.base.BaseShowSceneActivity;
import com.evlenor.guanjia.corelib.configs.data.ConfigEntity;
import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.corelib.location.LocationUtils;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeUrlUtils;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.patrol.R;
import com.evlenor.guanjia.patrol.common.PatrolBean;
import com.evlenor.guanjia.patrol.common.PatrolSignPointEntity;
import com.evlenor.guanjia.patrol.common.PatrolTaskPointEntity;
import com.evlenor.guanjia.patrol.databinding.PatrolMainActivityBinding;
import com.evlenor.guanjia.patrol.databinding.PatrolMainTaskMarkerBuildingViewBinding;
import com.evlenor.guanjia.patrol.databinding.PatrolMainTaskMarkerBulidingsWindowBinding;
import com.evlenor.guanjia.patrol.databinding.PatrolMainTaskMarkerGatherViewBinding;
import com.evlenor.guanjia.patrol.databinding.PatrolMainTaskMarkerPanelInfoWindowBinding;
import com.evlenor.guanjia.patrol.eventadd.PatrolEventAddActivity;
import com.evlenor.guanjia.patrol.eventlist.PatrolEventListActivity;
import com.evlenor.guanjia.patrol.logging.PatrolLogger;
import com.evlenor.guanjia.patrol.logging.PatrolTiming;
import com.evlenor.guanjia.patrol.main.data.CurMonthPatrolEntity;
import com.evlenor.guanjia.patrol.main.data.HousesDistrict;
import com.evlenor.guanjia.patrol.main.data.MapBuildingEntity;
import com.evlenor.guanjia.patrol.main.data.MapTaskEntity;
import com.evlenor.guanjia.patrol.main.data.SubTaskEntity;
import com.evlenor.guanjia.patrol.main.data.TasksMapEntity;
import com.evlenor.guanjia.patrol.main.data.TodayTaskEntity;
import com.evlenor.guanjia.patrol.main.presenter.PatrolMainView;
import com.evlenor.guanjia.patrol.main.presenter.PatrolPresenter;
import com.evlenor.guanjia.patrol.main.view.PatrolHomeView;
import com.evlenor.guanjia.patrol.main.view.PatrolMarkerBuildingAdapter;
import com.evlenor.guanjia.patrol.main.view.PatrolMarkerTaskAdapter;
import com.evlenor.guanjia.patrol.main.view.PatrolPrecinctAdapter;
import com.evlenor.guanjia.patrol.main.view.PatrolSubTaskAdapter;
import com.evlenor.guanjia.patrol.main.view.PatrolTodayTaskAdapter;
import com.evlenor.guanjia.patrol.main.view.SignPointMarkerLoader;
import com.evlenor.guanjia.patrol.main.view.SignSuccessDialog;
import com.evlenor.guanjia.patrol.main.view.TaskPointMarkerLoader;
import com.evlenor.guanjia.patrol.manager.PatrolManager;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

/**
 * des:巡查首页
 */
@Route(path = "/patrol/main")
public class PatrolActivity extends BaseShowSceneActivity implements PatrolHomeView {

    /**
     * Intent extra key read by readTaskId; when the extra is absent, taskId stays at 0.
     */
    private static final String KEY_TASK_ID = "taskId";

    private static final String TAG = PatrolActivity.class.getSimpleName();

    /**
     * Assigned in onCreate only after initView has run, so nothing that runs during initView can
     * use it; several listeners and the debounce runnable check it for null for this reason.
     */
    private PatrolMainView presenter;
    private long taskId;//任务id
    private LayoutInflater layoutInflater;

    private PatrolMainActivityBinding binding;
    private PatrolPrecinctAdapter patrolPrecinctAdapter;
    private PatrolTodayTaskAdapter todayTaskAdapter;
    private PatrolSubTaskAdapter subTaskAdapter;

    /**
     * Both counts are rewritten by showSubTasks; the countdown finish handler compares them to
     * decide whether to warn about unfinished sub-tasks, and showFinishDialog prints the finished
     * count and the difference.
     */
    private int totalSubTaskCount = 0;//子任务数量
    private int finishSubTaskCount = 0;//完成子任务数量
    /**
     * Decoded on first use by addEventMarkers, reused on later redraws, decoded again only if
     * recycled, and recycled in onDestroy.
     */
    private Bitmap eventPointBitmap = null;//事件标记图标

    /**
     * Loaders that addSignMarkers starts for sign points whose icon has to be fetched from a URL;
     * they are kept so that the next redraw and onDestroy can cancel and release them.
     */
    private List<SignPointMarkerLoader> signBitmapRunnables;//签到点图标
    /**
     * Keyed by the AMap marker id. The marker click listener uses it to find the photo behind a
     * tapped sign marker, and the same map is handed to SignPointMarkerLoader instances that run
     * on worker threads, which is why it is a concurrent map.
     */
    private Map<String, PatrolSignPointEntity> addSignMarkerMap = new ConcurrentHashMap<>();//已经添加的签到点（线程安全）

    private List<TaskPointMarkerLoader> taskBitmapRunnables;//任务点图标
    /**
     * Same role as addSignMarkerMap, for task points: keyed by marker id, read by the click
     * listener, and shared with TaskPointMarkerLoader instances on worker threads.
     */
    private Map<String, PatrolTaskPointEntity> addTaskMarkerMap = new ConcurrentHashMap<>();//已经添加的任务点（线程安全）

    private Bitmap tasksMapPointBitmap = null;//地图标记图标
    private List<TasksMapEntity> tasksMapEntities;//首页地图标记实体（任务、楼栋、子任务等）
    /**
     * Keyed by the Marker object itself rather than its id. The click, info-window and
     * info-window-click listeners use it to find the entity behind a task-map marker, and
     * clearTasksMapMarkers walks its keys to remove every such marker.
     */
    private Map<Marker, TasksMapEntity> tasksMapMarkerMap = new ConcurrentHashMap<>();//地图标记markerEntity映射（任务、楼栋、子任务等）

    /**
     * At most one track line exists at a time, because drawPatrolPolyline removes the previous
     * line before it adds a new one.
     */
    private Polyline patrolPolyline;//巡查路线轨迹
    /**
     * Once either close button sets this, it stays true for the life of the activity; setProgress
     * then keeps the weak-signal tips hidden but still switches to the weak-signal text.
     */
    private boolean hasCloseWeakGPSTips = false;//是否手动关闭弱信号提示
    /**
     * Makes onResume schedule the one-second automatic relocate only on the first resume.
     */
    private boolean hasFirstRelocate = false;//是否已经执行过首次重新定位
    /**
     * Set when either precinct animation starts and cleared in that animation's end callback;
     * while it is true, showPrecinctPanel and hidePrecinctPanel return early and onBackPressed
     * ignores the press.
     */
    private boolean isPrecinctAnimation;//是否正在进行小区选择面板切换动画
    /**
     * Zoom level last forwarded to the presenter. It starts at 18, the level both locate buttons
     * zoom to; the camera listener ignores changes of less than 0.5 from it, and getProgress
     * returns it.
     */
    private float curRequestMapZoomLevel = 18f;//当前地图请求任务的缩放比例
    private boolean isTouchingMap = false;//用户是否正在触摸地图

    /**
     * Each of these two bindings is inflated once and then reused by createTaskMarker to render
     * every marker of its kind into a bitmap.
     */
    private PatrolMainTaskMarkerBuildingViewBinding markerBuildingViewBinding;
    private PatrolMainTaskMarkerGatherViewBinding markerGatherViewBinding;

    /**
     * Created on the first qualifying camera change and reused afterwards; cancelling and
     * re-posting it gives the 500 ms debounce on zoom requests.
     */
    private Runnable delayGetTasksMapRunnable;//防抖
    /**
     * Non-null only while the auto-suspend notice from showNoTask is open; dismissAutoSuspendTips
     * dismisses it and resets the field to null.
     */
    private CommonDialog autoSuspendTipsDialog;//无子任务（暂停）提示

    /**
     * Fetched from the MapView in hideRefreshing; getCurrentLocation returns null while it is
     * still null.
     */
    private AMap aMap;
    /**
     * Set to true when updateLocation starts the end-of-patrol capture, and back to false in
     * hideRefreshing.
     */
    private boolean isScreenShot;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readTaskId();
        Context context = getApplicationContext();
        // The AMap privacy consent calls come before the layout, and therefore the map view, is
        // created, because the SDK expects consent to be recorded before any map or location use.
        AMapLocationClient.updatePrivacyAgree(context, true);
        AMapLocationClient.updatePrivacyShow(context, true, true);
        layoutInflater = LayoutInflater.from(this);
        binding = DataBindingUtil.setContentView(this, R.layout.patrol_main_activity);
        // Forwarding onCreate to the MapView must happen before initView, because hideRefreshing
        // inside initView calls getMap and attaches every map listener.
        binding.mapView.onCreate(savedInstanceState);
        initView();
        // The presenter receives the application context and this activity as its view; the three
        // calls that follow run right after construction, in this order.
        presenter = new PatrolPresenter(context, this);
        presenter.startPatrol();
        presenter.moveToCurrentLocation();
        presenter.showSignDialog();

        // Tracks the patrol-start step. The page name and level come from getStatisticsName and
        // getStatisticsLevel; every other property is a fixed label/value pair that reports
        // success.
        Map<String, Object> params = new HashMap<>();
        String triggerName = "任务名称";
        String triggerName_V = "走动";
        String pageName = getStatisticsName();
        int pageLevel = getStatisticsLevel();
        String submit = "是否提交成功";
        String submit_V = "是";
        String errorReason = "失败原因";
        String errorReason_V = "成功";
        params.put(triggerName, triggerName_V);
        params.put("当前页面名称", pageName);
        params.put("页面所属层级", pageLevel);
        params.put(submit, submit_V);
        params.put(errorReason, errorReason_V);
        ZhugeTracker.trackEventWithProps("任务步骤一(开始)提交", params);
    }

    /**
     * Configures the map: the location-dot style and icon, gesture and control settings, and every
     * marker, info-window and camera listener. It also resets isScreenShot and turns the location
     * dot back on after updateLocation has turned it off for the end capture.
     */
    @Override
    public void hideRefreshing() {
        isScreenShot = false;
        aMap = binding.mapView.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        // The location style updates every 5000 ms, and each update reaches onLocationUpdated,
        // which redraws the track line.
        myLocationStyle.interval(5000);
        // A transparent stroke and fill, together with a stroke width of 0, leave only the custom
        // icon visible, without an accuracy circle around it.
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.patrol_map_current_loction);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        myLocationStyle.myLocationIcon(descriptor);// 设置小蓝点的图标
        myLocationStyle.strokeWidth(0);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);

        aMap.setOnMyLocationChangeListener(location -> onLocationUpdated(location));

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setTiltGesturesEnabled(true);
        // Caps zoom at 20 and forwards every map touch to onMapTouch, which reacts only to drags.
        aMap.setMaxZoomLevel(20);
        aMap.setOnMapTouchListener(event -> onMapTouch(event));

        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                // Any marker tap first closes the expanded bottom column.
                if (isBottomPanelVisible()) {
                    collapseBottomPanel();
                }
                // Sign and task points are looked up by marker id and task-map entries by the
                // Marker object. A sign point's URL takes precedence over a task point's, and the
                // task-map branch runs only when neither lookup yields a non-empty photo URL.
                String markerId = marker.getId();
                PatrolSignPointEntity signPointEntity = addSignMarkerMap.get(markerId);
                PatrolTaskPointEntity taskPointEntity = addTaskMarkerMap.get(markerId);
                TasksMapEntity tasksMapEntity = tasksMapMarkerMap.get(marker);

                String photoUrl = null;
                if (signPointEntity != null) {
                    photoUrl = signPointEntity.getUrl();
                } else if (taskPointEntity != null) {
                    photoUrl = taskPointEntity.getUrl();
                }
                // A photo URL opens the shared photo viewer at index 0. The URL is wrapped in a
                // one-element JSON array and URL-encoded as the urls parameter; if encoding fails,
                // the error is printed and the viewer opens with the index only.
                if (!TextUtils.isEmpty(photoUrl)) {
                    ArrayList<String> photos = new ArrayList<>();
                    photos.add(photoUrl);
                    Map<String, String> params = new HashMap<>();
                    params.put("index", String.valueOf(0));
                    try {
                        if (!photos.isEmpty()) {
                            JSONArray jsonArray = new JSONArray();
                            for (String photo : photos) {
                                jsonArray.put(photo);
                            }
                            String urls = jsonArray.toString();
                            params.put("urls", URLEncoder.encode(urls, "UTF-8"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String url = RouteNavigator.buildSchemeUrl("/common/photo", params);
                    RouteNavigator.navigateByUri(url);
                } else if (tasksMapEntity != null) {
                    if (tasksMapEntity.isExpand()) {//列表已展开
                        tasksMapEntity.setExpand(false);
                        tasksMapEntity.setExpandBuliding(null);
                        marker.hideInfoWindow();
                    } else {
                        collapseTaskMarkers();
                        if (isSubTaskPanelVisible()) {
                            expandSubTaskPanel();
                        }
                        tasksMapEntity.setExpand(true);
                        marker.showInfoWindow();
                    }
                } else {
                    // Markers that have neither a photo nor a task-map entry, such as the start
                    // marker, return false, so the click is not consumed.
                    return false;
                }
                return true;
            }
        };

        aMap.setOnMarkerClickListener(markerClickListener);
        // AMap asks this adapter for a fresh view each time a window is shown. The click handlers
        // inside change the entity's expanded building and then hide and re-show the window, which
        // makes this adapter run again with the new state.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {

            @Override
            public View getInfoWindow(Marker marker) {
                TasksMapEntity tasksMapEntity = tasksMapMarkerMap.get(marker);

                if (tasksMapEntity != null) {
                    // A gathered marker with no building chosen yet shows the list of its
                    // buildings; picking one stores it as the expanded building, and the re-shown
                    // window then lists that building's tasks.
                    if (tasksMapEntity.isGather() && tasksMapEntity.getExpandBuliding() == null) {
                        PatrolMainTaskMarkerBulidingsWindowBinding bindingBuilding = DataBindingUtil.inflate(layoutInflater, R.layout.patrol_main_task_marker_bulidings_window, null, false);
                        List<MapBuildingEntity> tasks = tasksMapEntity.getTasks();

                        BaseQuickAdapter<MapBuildingEntity, BaseViewHolder> buildingAdapter = new PatrolMarkerBuildingAdapter(getApplicationContext(), R.layout.patrol_main_task_marker_building_item, tasks);
                        buildingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Object tag = view.getTag();
                                if (tag != null && tag instanceof MapBuildingEntity) {
                                    MapBuildingEntity mapBuildingEntity = (MapBuildingEntity) tag;
                                    tasksMapEntity.setExpandBuliding(mapBuildingEntity);
                                    marker.hideInfoWindow();
                                    marker.showInfoWindow();
                                }
                            }
                        });
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        bindingBuilding.buildingRecyclerView.setLayoutManager(layoutManager);
                        bindingBuilding.buildingRecyclerView.setAdapter(buildingAdapter);

                        return bindingBuilding.getRoot();
                    } else {
                        // Otherwise the window lists tasks. For a gathered marker these are the
                        // chosen building's tasks, with a back row that clears the choice and
                        // returns to the building list; for a single-building marker they are its
                        // own building tasks, with no back row.
                        PatrolMainTaskMarkerPanelInfoWindowBinding bindingPanelInfo = DataBindingUtil.inflate(layoutInflater, R.layout.patrol_main_task_marker_panel_info_window, null, false);

                        List<MapTaskEntity> tasks = null;
                        if (tasksMapEntity.isGather()) {
                            bindingPanelInfo.backLayout.setVisibility(View.VISIBLE);
                            bindingPanelInfo.backLayout.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    tasksMapEntity.setExpandBuliding(null);
                                    marker.hideInfoWindow();
                                    marker.showInfoWindow();
                                }
                            });

                            MapBuildingEntity buildingEntity = tasksMapEntity.getExpandBuliding();
                            if (buildingEntity != null) {
                                bindingPanelInfo.buildingName.setVisibility(View.VISIBLE);
                                bindingPanelInfo.buildingName.setText("楼栋：" + buildingEntity.getName());
                                tasks = buildingEntity.getTasks();
                            }
                        } else {
                            tasks = tasksMapEntity.getBuildingTasks();
                        }

                        // Tapping a task opens its route URL; a task without a URL does nothing.
                        BaseQuickAdapter<MapTaskEntity, BaseViewHolder> adapter = new PatrolMarkerTaskAdapter(getApplicationContext(), R.layout.patrol_main_task_marker_task_item, tasks);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Object tag = view.getTag();
                                if (tag != null && tag instanceof MapTaskEntity) {
                                    MapTaskEntity entity = (MapTaskEntity) tag;
                                    String url = entity.getUrl();
                                    if (TextUtils.isEmpty(url)) {
                                        return;
                                    }
                                    RouteNavigator.navigateByUri(url);
                                }
                            }
                        });

                        bindingPanelInfo.taskRecyclerView.setAdapter(adapter);

                        return bindingPanelInfo.getRoot();
                    }
                } else {
                    // Markers that are not in tasksMapMarkerMap, such as sign, task and start
                    // markers, get an empty TextView as their window.
                    return new TextView(getApplicationContext());
                }
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });

        // Tapping an open window closes it and resets the entity's expansion, so the next tap on
        // the marker opens it again at the building list.
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {

            @Override
            public void onInfoWindowClick(Marker marker) {
                if (isBottomPanelVisible()) {
                    collapseBottomPanel();
                }
                marker.hideInfoWindow();

                TasksMapEntity tasksMapEntity = tasksMapMarkerMap.get(marker);
                if (tasksMapEntity != null) {
                    tasksMapEntity.setExpand(false);
                    tasksMapEntity.setExpandBuliding(null);
                }
            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Camera changes that finish after the activity is destroyed are ignored.
                if (isDestroy()) {
                    return;
                }

                // Small zoom changes are dropped. For example, with the current level at 18, a
                // finish at 18.3 (difference 0.3) returns here; a finish at 16.8 (difference 1.2)
                // is stored and requested 500 ms later.
                float newZoom = cameraPosition.zoom;
                if (Math.abs(newZoom - curRequestMapZoomLevel) < 0.5f) {
                    return;
                }
                curRequestMapZoomLevel = newZoom;
                // A change that arrives while a request is still pending cancels that request and
                // re-posts the same runnable, so only the last change in a burst reaches the
                // presenter.
                if (delayGetTasksMapRunnable != null) {
                    ThreadUtils.cancelWorkTask(delayGetTasksMapRunnable);
                } else {
                    delayGetTasksMapRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // Runs on a worker thread through postWorkerDelayed. It reads
                            // curRequestMapZoomLevel when it runs rather than when it was posted,
                            // so the latest stored zoom is the one sent.
                            if (isDestroy()) {
                                return;
                            }

                            if (presenter != null) {
                                presenter.setZoom(curRequestMapZoomLevel);
                            }
                        }
                    };
                }
                ThreadUtils.postWorkerDelayed(delayGetTasksMapRunnable, 500);
            }
        });
    }

    /**
     * The address and point pass through unchanged to presenter.addMarker together with the
     * captured bitmap; the capture time is recorded in PatrolTiming first.
     */
    private void captureMapForEnd(String address, LatLng latLng) {
        AMap.OnMapScreenShotListener listener = new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                PatrolTiming.endPatrolScreenShotTime = System.currentTimeMillis();
                PatrolLogger.log("PatrolActivity - 结束走动 - 地图截屏成功，开始请求服务器结束走动");
                presenter.addMarker(address, latLng, bitmap);
            }

            // Only the single-argument callback passes the capture on; this two-argument variant
            // does nothing.
            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {

            }
        };
        aMap.getMapScreenShot(listener);
    }

    /**
     * 地图位置更改
     *
     * @param location 当前位置
     */

    private void onLocationUpdated(Location location) {
        // The location argument is not used: getPatrolLatLngs reads the map's current location
        // itself when the line is rebuilt.
        refreshPatrolPolyline();
    }

    /**
     * 地图点击事件
     *
     * @param event 事件
     */
    private void onMapTouch(MotionEvent event) {
        // Only drags change the panels. ACTION_MOVE sets isTouchingMap and hides the sub-task list
        // and the bottom column; every other action, including ACTION_UP, clears the flag, so a
        // plain tap leaves both panels as they are.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_MOVE) {
            isTouchingMap = true;
            if (isSubTaskPanelVisible()) {
                expandSubTaskPanel();
            }
            if (isBottomPanelVisible()) {
                collapseBottomPanel();
            }
        } else {
            isTouchingMap = false;
        }
    }

    /**
     * Hold-to-end gesture. A press enlarges the button, shows the hint and starts the countdown if
     * it is at 0; releasing or cancelling resets the countdown, and its onReset callback then
     * hides the hint and shrinks the button. Only a completed countdown reaches onFinish.
     */
    private boolean onEndButtonTouch(View view, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
                binding.patrolingContainer.circleProgressBar.reset();
                break;
            case MotionEvent.ACTION_UP:
                binding.patrolingContainer.circleProgressBar.reset();
                break;
            case MotionEvent.ACTION_DOWN:
                if (isBottomPanelVisible()) {
                    collapseBottomPanel();
                }
                resizeProgressButton(true);
                showEndButton();
                if (binding.patrolingContainer.circleProgressBar.getProgress() == 0) {
                    binding.patrolingContainer.circleProgressBar.start();
                }
                break;
        }
        // Returning true for every action consumes the DOWN event, which Android requires for this
        // view to keep receiving the UP and CANCEL events of the same gesture.
        return true;
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * 显示结束按钮
     */
    private void showEndButton() {
        binding.patrolingContainer.endTips.setVisibility(View.VISIBLE);
    }

    /**
     * The reverse of collapseBottomPanel. z becomes visible, so isBottomPanelVisible returns true
     * afterwards, and the left margin is SizeUtils.dp2px(5) instead of SizeUtils.dp2px(10).
     */
    private void showCollapsedPanel() {
        binding.patrolingContainer.moreEntrance.setVisibility(View.GONE);
        binding.patrolingContainer.packupEntrance.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.patrolingContainer.firstColumn.getLayoutParams();
        layoutParams.leftMargin = SizeUtils.dp2px(5);
        binding.patrolingContainer.firstColumn.setLayoutParams(layoutParams);
        binding.patrolingContainer.secondColumn.setVisibility(View.VISIBLE);
    }

    /**
     * Each tap on pause builds a new dialog. Confirm tracks the choice and calls
     * presenter.stopLocation(); cancel only tracks the choice and closes the dialog.
     */
    private void showPauseDialog() {
        CommonDialog confirmDialog = new CommonDialog(PatrolActivity.this);
        confirmDialog.setTitleText("提醒");
        confirmDialog.setContentText("暂停走动期间轨迹和时长将不进行记录，是否确定暂停走动？");
        confirmDialog.setCancelText("取消");
        confirmDialog.setOkText("确认");
        confirmDialog.setListener(new CommonDialog.CommonDialogListener() {

            @Override
            public void onOkClick(CommonDialog dialog) {
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "暂停提醒-确认");
                presenter.stopLocation();
                confirmDialog.dismiss();
            }

            @Override
            public void onCancelClick(CommonDialog dialog) {
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "暂停提醒-取消");
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    private void showFinishDialog() {
        CommonDialog confirmDialog = new CommonDialog(PatrolActivity.this);
        confirmDialog.setTitleText("提示");
        confirmDialog.setCloseVisibility(View.GONE);
        // With 5 sub-tasks of which 3 are finished, the message reads 3 done and 5 - 3 = 2 left.
        // Confirm calls presenter.hideLoading(), the same call the countdown makes directly when
        // no sub-task is left unfinished.
        confirmDialog.setContentText("您本次走动的巡查子任务只完成了" + finishSubTaskCount + "项，还有" + (totalSubTaskCount - finishSubTaskCount) + "项未完成，是否确认结束走动？");
        confirmDialog.setCancelText("取消");
        confirmDialog.setOkText("确认结束");
        confirmDialog.setListener(new CommonDialog.CommonDialogListener() {

            @Override
            public void onOkClick(CommonDialog dialog) {
                presenter.hideLoading();
                confirmDialog.dismiss();
            }

            @Override
            public void onCancelClick(CommonDialog dialog) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    private void showEndPatrolDialog() {
        ConfigEntity configEntity = ConfigManager.getInstance(getApplicationContext()).getConfig();
        ConfigEntity.PatrolConfig patrolConfig = null;
        if (configEntity != null) {
            patrolConfig = configEntity.getPatrolConfig();
        }
        // The minute figure comes from the patrol config and falls back to 5 when the config or
        // its patrol section is null. It only fills in the message; confirm calls
        // presenter.clearMarkers(), the same call as setMapZoom's confirm.
        int patrolEndMin = 5;
        if (patrolConfig != null) {
            patrolEndMin = patrolConfig.getPatrolEndMin();
        }
        CommonDialog confirmDialog = new CommonDialog(PatrolActivity.this);
        confirmDialog.setTitleText("提示");
        confirmDialog.setCloseVisibility(View.GONE);
        confirmDialog.setContentText("您的走动时长未超过" + patrolEndMin + "分钟，系统将不会保存走动记录，是否确认结束？");
        confirmDialog.setCancelText("取消");
        confirmDialog.setOkText("确认结束");
        confirmDialog.setListener(new CommonDialog.CommonDialogListener() {

            @Override
            public void onOkClick(CommonDialog dialog) {
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "结束提示-确认结束");
                presenter.clearMarkers();
                confirmDialog.dismiss();
            }

            @Override
            public void onCancelClick(CommonDialog dialog) {
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "结束提示-取消");
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * 显示小区选择面板
     */
    private void showPrecinctPanel() {
        // The root is made visible before the slide-in so that the animation can be seen; the
        // arrow switches to the up icon only when the content animation ends.
        if (binding.projectSelectContainer.getRoot().getVisibility() == View.VISIBLE) {
            return;
        }
        if (isPrecinctAnimation) {
            return;
        }
        isPrecinctAnimation = true;
        binding.projectSelectContainer.getRoot().setVisibility(View.VISIBLE);
        Animation contentAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.patrol_precinct_select_in);
        contentAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isPrecinctAnimation = false;
                binding.projectGpsContainer.projectArrow.setImageResource(R.drawable.patrol_main_project_up_arrow);
                binding.projectSelectContainer.precinctRecyclerView.clearAnimation();
                binding.projectSelectContainer.precinctMask.clearAnimation();
            }
        });
        binding.projectSelectContainer.precinctRecyclerView.clearAnimation();
        binding.projectSelectContainer.precinctRecyclerView.setAnimation(contentAnim);
        Animation maskAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.patrol_precinct_mask_in);
        binding.projectSelectContainer.precinctMask.clearAnimation();
        binding.projectSelectContainer.precinctMask.startAnimation(maskAnim);
    }

    /**
     * 展开子任务面板
     */
    private void collapseSubTaskPanel() {
        // Shows the sub-task list and puts the toggle into its unselected state with the collapse
        // text. expandSubTaskPanel is its exact reverse, and isSubTaskPanelVisible tells the two
        // states apart by the list's visibility.
        binding.patrolingContainer.subTaskExpand.setText("收起");
        binding.patrolingContainer.subTaskExpand.setSelected(false);
        binding.patrolingContainer.subTaskRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the caller pass any Context, including a non-activity one such
     * as the application context. No task id extra is added, so readTaskId leaves taskId at 0.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PatrolActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Called on every location update. While a patrol runs, the line is rebuilt only when the
     * activity is resumed, and onResume's showStatistics redraws it anyway. Outside a patrol, any
     * existing line is removed.
     */
    private void refreshPatrolPolyline() {
        if (PatrolManager.getInstance().isPatroling()) {
            if (!isResume()) {
                return;
            }
            List<LatLng> latlngs = getPatrolLatLngs();
            drawPatrolPolyline(latlngs);
        } else {
            if (patrolPolyline != null) {
                patrolPolyline.remove();
            }
        }
    }

    /**
     * Width and height get the same value, keeping the button square: SizeUtils.dp2px(98) while pressed,
     * SizeUtils.dp2px(84) after release, reset or finish.
     */
    private void resizeProgressButton(boolean isLarge) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.patrolingContainer.endBg.getLayoutParams();
        int oldWidth = layoutParams.width;
        int newWidth = isLarge ? SizeUtils.dp2px(98) : SizeUtils.dp2px(84);
        layoutParams.width = newWidth;
        layoutParams.height = newWidth;
        binding.patrolingContainer.endBg.setLayoutParams(layoutParams);
    }

    /**
     * The toolbar shows the patrolling title and project label only while PatrolManager reports an
     * active patrol; initTopBar and showSignSuccess both refresh it.
     */
    private void updatePatrolControls() {
        if (PatrolManager.getInstance().isPatroling()) {
            binding.toolbar.titleNormal.setVisibility(View.GONE);
            binding.toolbar.titlePatrolling.setVisibility(View.VISIBLE);
            binding.toolbar.projectValue.setVisibility(View.VISIBLE);
        } else {
            binding.toolbar.titleNormal.setVisibility(View.VISIBLE);
            binding.toolbar.titlePatrolling.setVisibility(View.GONE);
            binding.toolbar.projectValue.setVisibility(View.GONE);
        }
    }

    /**
     * 终止子线程
     */
    private void clearSignBitmapTasks() {
        // Each loader is cancelled on the worker queue and then released, and the list is emptied
        // so that the next addSignMarkers starts fresh. A null list, before the first
        // addSignMarkers or after onDestroy, makes this a no-op.
        if (signBitmapRunnables == null) {
            return;
        }
        if (!signBitmapRunnables.isEmpty()) {
            for (SignPointMarkerLoader signPointMarkerLoader : signBitmapRunnables) {
                ThreadUtils.cancelWorkTask(signPointMarkerLoader);
                signPointMarkerLoader.release();
            }
        }
        signBitmapRunnables.clear();
    }

    /**
     * 终止子线程
     */
    private void clearTaskBitmapTasks() {
        // Same cancel-release-clear sequence as clearSignBitmapTasks, for the task-point loaders.
        if (taskBitmapRunnables == null) {
            return;
        }
        if (!taskBitmapRunnables.isEmpty()) {
            for (TaskPointMarkerLoader taskPointMarkerLoader : taskBitmapRunnables) {
                ThreadUtils.cancelWorkTask(taskPointMarkerLoader);
                taskPointMarkerLoader.release();
            }
        }
        taskBitmapRunnables.clear();
    }

    /**
     * 清除地图标记
     */
    private void clearTasksMapMarkers() {
        // Markers that are already removed are skipped; the map is then cleared, so it holds no
        // entries for removed markers. An empty map is left untouched.
        if (tasksMapMarkerMap != null && !tasksMapMarkerMap.isEmpty()) {
            for (Marker marker : tasksMapMarkerMap.keySet()) {
                if (!marker.isRemoved()) {
                    marker.hideInfoWindow();
                    marker.remove();
                }
            }
            tasksMapMarkerMap.clear();
        }
    }

    /**
     * Calling this when no notice is open does nothing.
     */
    private void dismissAutoSuspendTips() {
        if (autoSuspendTipsDialog != null) {
            autoSuspendTipsDialog.dismiss();
            autoSuspendTipsDialog = null;
        }
    }

    /**
     * 折叠子任务点
     */
    private void collapseTaskMarkers() {
        // Closes every expanded task-map window and resets each entity's chosen building, so
        // reopening any of them starts again at the building list.
        if (tasksMapMarkerMap != null && !tasksMapMarkerMap.isEmpty()) {
            TasksMapEntity tasksMapEntity;
            for (Marker marker : tasksMapMarkerMap.keySet()) {
                tasksMapEntity = tasksMapMarkerMap.get(marker);
                if (tasksMapEntity.isExpand()) {
                    tasksMapEntity.setExpand(false);
                    tasksMapEntity.setExpandBuliding(null);
                    marker.hideInfoWindow();
                }
            }
        }
    }

    /**
     * 延迟自动定位
     */
    private void delayRelocate() {
        // After one second the idle locate button is pressed through triggerLocate, which does
        // nothing once the activity is destroyed.
        binding.mapView.postDelayed(() -> triggerLocate(), 1000);
    }

    /**
     * 添加事件标记
     */
    private List<Marker> addEventMarkers() {
        if (eventPointBitmap == null || eventPointBitmap.isRecycled()) {
            eventPointBitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.patrol_main_map_event);
        }
        // Adds one marker with an empty title for each of PatrolManager's event points, all
        // sharing the cached icon.
        return MapUtil.addMarkers(getApplicationContext(), aMap, PatrolManager.getInstance().getEventLatLngs(), eventPointBitmap, "");
    }

    /**
     * 添加签到点标记
     */
    private void addSignMarkers() {
        // The list is created on first use so that loaders can be recorded. Stale loaders are then
        // cancelled, so no loader started by an earlier call can still add a marker under the new
        // round.
        if (signBitmapRunnables == null) {
            signBitmapRunnables = new ArrayList<>();
        }
        clearSignBitmapTasks();

        // The callers, showStatistics and updateLocation, clear the map first, so the old ids no
        // longer match any marker.
        addSignMarkerMap.clear();
        Context context = getApplicationContext();
        List<PatrolSignPointEntity> signPoints = PatrolManager.getInstance().getSignPointEntities();
        if (signPoints != null && !signPoints.isEmpty()) {
            String signPlace = "打卡";
            for (PatrolSignPointEntity patrolSignPointEntity : signPoints) {
                // Three cases per point: a cached bitmap becomes a marker immediately; a point
                // with no URL gets the default sign drawable; otherwise a loader on a worker
                // thread fetches the icon and records its marker in addSignMarkerMap itself.
                Bitmap bitmap = patrolSignPointEntity.getBitmap();
                if (bitmap != null) {
                    Marker marker = MapUtil.addMarkerWithBitmap(context, aMap, patrolSignPointEntity.getLatLng(), bitmap, signPlace);
                    addSignMarkerMap.put(marker.getId(), patrolSignPointEntity);
                } else if (TextUtils.isEmpty(patrolSignPointEntity.getUrl())) {
                    Marker marker = MapUtil.addMarker(context, aMap, patrolSignPointEntity.getLatLng(), R.drawable.patrol_main_map_sign, signPlace);
                    addSignMarkerMap.put(marker.getId(), patrolSignPointEntity);
                } else {
                    SignPointMarkerLoader signPointMarkerLoader = new SignPointMarkerLoader(context, aMap, patrolSignPointEntity, addSignMarkerMap);
                    ThreadUtils.runOnWorkerThread(signPointMarkerLoader);
                    signBitmapRunnables.add(signPointMarkerLoader);
                }
            }
        }
    }

    /**
     * 添加任务标记
     */
    private void addTaskMarkers() {
        // Same three-way choice as addSignMarkers, using the default task drawable,
        // TaskPointMarkerLoader and addTaskMarkerMap.
        if (taskBitmapRunnables == null) {
            taskBitmapRunnables = new ArrayList<>();
        }
        clearTaskBitmapTasks();

        addTaskMarkerMap.clear();
        Context context = getApplicationContext();
        List<PatrolTaskPointEntity> taskPoints = PatrolManager.getInstance().getTaskPointEntities();
        if (taskPoints != null && !taskPoints.isEmpty()) {
            String taskPlace = "任务";
            for (PatrolTaskPointEntity patrolTaskPointEntity : taskPoints) {
                Bitmap bitmap = patrolTaskPointEntity.getBitmap();
                if (bitmap != null) {
                    Marker marker = MapUtil.addMarkerWithBitmap(context, aMap, patrolTaskPointEntity.getLatLng(), bitmap, taskPlace);
                    addTaskMarkerMap.put(marker.getId(), patrolTaskPointEntity);
                } else if (TextUtils.isEmpty(patrolTaskPointEntity.getUrl())) {
                    Marker marker = MapUtil.addMarker(context, aMap, patrolTaskPointEntity.getLatLng(), R.drawable.patrol_main_map_task_default, taskPlace);
                    addTaskMarkerMap.put(marker.getId(), patrolTaskPointEntity);
                } else {
                    TaskPointMarkerLoader taskPointMarkerLoader = new TaskPointMarkerLoader(context, aMap, patrolTaskPointEntity, addTaskMarkerMap);
                    ThreadUtils.runOnWorkerThread(taskPointMarkerLoader);
                    taskBitmapRunnables.add(taskPointMarkerLoader);
                }
            }
        }
    }


    /**
     * The old line is removed before the empty check, so a null or empty list leaves no line. A
     * non-empty list is drawn with width 14 in one fixed colour.
     */
    private void drawPatrolPolyline(List<LatLng> latlngs) {
        if (patrolPolyline != null) {
            patrolPolyline.remove();
        }
        if (latlngs == null || latlngs.isEmpty()) {
            return;
        }
        patrolPolyline = MapUtil.addPolyline(aMap, latlngs, 14, Color.parseColor("#FFFFD333"));
    }

    /**
     * Order matters here: the top bar, then the map and its listeners through hideRefreshing, then
     * the panels and lists, and finally showSignSuccess, which switches the containers to match
     * the current patrol state. The presenter is still null throughout.
     */
    private void initView() {
        initTopBar();
        hideRefreshing();
        initPrecinctToggle();
        initTodayTaskList();
        initTaskPanel();
        initPrecinctList();
        showSignSuccess();
    }

    /**
     * 添加地图标记
     */
    private void addTasksMapMarkers() {
        // Entities for which createTaskMarker returns null are skipped. Entities still marked
        // expanded get their window reopened, which is how an open list survives the marker
        // rebuild in showTasksOnMap.
        if (tasksMapEntities == null || tasksMapEntities.isEmpty()) {
            return;
        }
        Marker marker;
        for (TasksMapEntity tasksMapEntity : tasksMapEntities) {
            marker = createTaskMarker(tasksMapEntity);
            if (marker != null) {
                if (tasksMapEntity.isExpand()) {
                    marker.showInfoWindow();
                }
                tasksMapMarkerMap.put(marker, tasksMapEntity);
            }
        }
    }

    /**
     * Coordinates arrive as strings. A null or unparsable value throws, the exception is printed,
     * and null is returned, so that entity gets no marker; for example, a latitude of "31.23"
     * parses, while an empty string does not.
     */
    private Marker createTaskMarker(TasksMapEntity tasksMapEntity) {
        try {
            Context context = getApplicationContext();
            String strLat = tasksMapEntity.getLatitude();
            double lat = Double.valueOf(strLat);//纬度
            String strLng = tasksMapEntity.getLongitude();
            double lng = Double.valueOf(strLng);//经度
            LatLng latLng = new LatLng(lat, lng);

            String title = tasksMapEntity.getName();
            Bitmap bitmap = tasksMapEntity.getBitmap();
            // The rendered bitmap is cached on the entity and rebuilt only when it is missing or
            // recycled. showTasksOnMap copies cached bitmaps onto incoming entities whose content
            // is equal, so unchanged markers are not rendered again.
            if (bitmap == null || bitmap.isRecycled()) {
                if (tasksMapEntity.isGather()) {
                    if (markerGatherViewBinding == null) {
                        markerGatherViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getApplicationContext()), R.layout.patrol_main_task_marker_gather_view, null, false);
                    }
                    markerGatherViewBinding.gatherCount.setText(String.valueOf(tasksMapEntity.getTotal()));//marker view控件显示内容
                    // Measuring with UNSPECIFIED and laying out at (0, 0) gives the detached view
                    // its natural size, so draw paints it into a bitmap of exactly that size.
                    markerGatherViewBinding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);//测量出来marker view的实际宽高
                    int width = markerGatherViewBinding.getRoot().getMeasuredWidth();
                    int height = markerGatherViewBinding.getRoot().getMeasuredHeight();
                    markerGatherViewBinding.getRoot().layout(0, 0, width, height);

                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    markerGatherViewBinding.getRoot().draw(canvas);

                    tasksMapEntity.setBitmap(bitmap);
                } else {
                    if (markerBuildingViewBinding == null) {
                        markerBuildingViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getApplicationContext()), R.layout.patrol_main_task_marker_building_view, null, false);
                    }
                    markerBuildingViewBinding.buildingName.setText(title);//marker view控件显示内容
                    // Same off-screen rendering as for the gathered view, with the entity's name
                    // as the label in place of the total count.
                    markerBuildingViewBinding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);//测量出来marker view的实际宽高
                    int width = markerBuildingViewBinding.getRoot().getMeasuredWidth();
                    int height = markerBuildingViewBinding.getRoot().getMeasuredHeight();
                    markerBuildingViewBinding.getRoot().layout(0, 0, width, height);

                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    markerBuildingViewBinding.getRoot().draw(canvas);

                    tasksMapEntity.setBitmap(bitmap);
                }
            }

            // The entity's name is passed both as the title and as the second text argument.
            Marker marker = MapUtil.addMarkerWithOptions(context, aMap, latLng, bitmap, title, title, true);
            return marker;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取巡查经纬度
     */
    private List<LatLng> getPatrolLatLngs() {
        // Copies PatrolManager's point list, so appending the current location never changes the
        // shared list. For example, 3 stored points while walking give 4; while suspended, or
        // before the map has a location fix, they stay at 3.
        List<LatLng> patrolLatLngs = new ArrayList<>(PatrolManager.getInstance().getLatLngs());
        Location currentLocation = getCurrentLocation();
        LatLng latLng;
        if (currentLocation != null && !PatrolManager.getInstance().isSuspend()) {
            latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            patrolLatLngs.add(latLng);
        }
        return patrolLatLngs;
    }

    /**
     * 隐藏结束按钮
     */
    private void hideEndButton() {
        // INVISIBLE rather than GONE keeps the hint's layout space, so the button does not shift
        // when the hint toggles.
        binding.patrolingContainer.endTips.setVisibility(View.INVISIBLE);
    }

    /**
     * 收起底部面板
     */
    private void collapseBottomPanel() {
        // Hides the second column, shows the more entrance and restores the 10 dp left margin;
        // isBottomPanelVisible reads the second column's visibility, so it returns false
        // afterwards.
        binding.patrolingContainer.moreEntrance.setVisibility(View.VISIBLE);
        binding.patrolingContainer.packupEntrance.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.patrolingContainer.firstColumn.getLayoutParams();
        layoutParams.leftMargin = SizeUtils.dp2px(10);
        binding.patrolingContainer.firstColumn.setLayoutParams(layoutParams);
        binding.patrolingContainer.secondColumn.setVisibility(View.GONE);
    }

    /**
     * 隐藏小区选择面板
     */
    private void hidePrecinctPanel() {
        // Same guards as showPrecinctPanel. When the animation ends, binding.projectSelectContainer.rootLayout becomes GONE,
        // which is what the toggle and onBackPressed check.
        if (binding.projectSelectContainer.getRoot().getVisibility() == View.GONE) {
            return;
        }

        if (isPrecinctAnimation) {
            return;
        }
        // The content and mask animations start together, but only the content animation's end
        // callback clears the flag and hides the root.
        isPrecinctAnimation = true;

        Animation contentAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.patrol_precinct_select_out);
        contentAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isPrecinctAnimation = false;
                binding.projectGpsContainer.projectArrow.setImageResource(R.drawable.patrol_main_project_down_arrow);
                binding.projectSelectContainer.rootLayout.setVisibility(View.GONE);
                binding.projectSelectContainer.precinctRecyclerView.clearAnimation();
                binding.projectSelectContainer.precinctMask.clearAnimation();
            }
        });
        binding.projectSelectContainer.precinctRecyclerView.clearAnimation();
        binding.projectSelectContainer.precinctRecyclerView.startAnimation(contentAnim);

        Animation maskAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.patrol_precinct_mask_out);
        binding.projectSelectContainer.precinctMask.clearAnimation();
        binding.projectSelectContainer.precinctMask.startAnimation(maskAnim);
    }

    /**
     * 收起子任务面板
     */
    private void expandSubTaskPanel() {
        // Hides the sub-task list and puts the toggle into its selected state with the expand
        // text; after this, isSubTaskPanelVisible returns false.
        binding.patrolingContainer.subTaskExpand.setText("展开");
        binding.patrolingContainer.subTaskExpand.setSelected(true);
        binding.patrolingContainer.subTaskRecyclerView.setVisibility(View.GONE);
    }

    /**
     * 读取传过来的任务id
     */
    private void readTaskId() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // A null intent, or an intent without the extra, leaves taskId at 0.
        taskId = intent.getLongExtra(KEY_TASK_ID, 0L);
    }

    /**
     * 初始化今日任务组件
     */
    private void initTodayTaskList() {
        // The adapter starts with no data; showTodayTasks fills it in.
        todayTaskAdapter = new PatrolTodayTaskAdapter(getApplicationContext(), R.layout.patrol_main_today_task_item, null);
        binding.normalContainer.todayTaskRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        binding.normalContainer.todayTaskRecyclerView.setAdapter(todayTaskAdapter);

        // Recentres on the map's current location when there is one, then always zooms to 18 and
        // resets tilt and bearing to 0; with no fix yet, only zoom and orientation change.
        // triggerLocate and setMapZoom's cancel both press this button programmatically.
        View.OnClickListener locationButtonClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Location currentLocation = getCurrentLocation();
                if (currentLocation != null) {
                    MapUtil.moveCameraTo(aMap, new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
                }
                MapUtil.zoomTo(aMap, 18);
                aMap.moveCamera(CameraUpdateFactory.changeTilt(0));
                aMap.moveCamera(CameraUpdateFactory.changeBearing(0));
            }
        };
        binding.normalContainer.locationButton.setOnClickListener(locationButtonClickListener);

        // ThrottledClickListener sends rapid repeat taps to onRepeatedClick, which only shows a
        // toast. An accepted tap records the click time in PatrolTiming and calls
        // presenter.onSignSuccess().
        View.OnClickListener startClickListener = new ThrottledClickListener() {

            @Override
            public void onClickAccepted() {
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "开始走动");
                PatrolLogger.log("PatrolActivity - 手动开启走动 - 请求服务器查看是否有正在进行的走动");
                PatrolTiming.startPatrolClickTime = System.currentTimeMillis();
                presenter.onSignSuccess();
            }

            @Override
            public void onRepeatedClick() {
                ToastUtils.showShort(R.string.patrol_common_click_limit_tips);
            }
        };
        binding.normalContainer.startButton.setOnClickListener(startClickListener);
    }

    /**
     * 初始化任务面板
     */
    private void initTaskPanel() {

        binding.patrolingContainer.closeGpsTips.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hides both copies of the weak-signal tips and sets the flag that stops
                // setProgress from showing them again.
                hasCloseWeakGPSTips = true;
                binding.projectGpsContainer.weakGpsTips.setVisibility(View.GONE);
                binding.patrolingContainer.weakGpsTips.setVisibility(View.GONE);
            }
        });

        binding.patrolingContainer.patrolMoreRecord.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                PatrolEventListActivity.start(getApplicationContext());
            }
        });
        // The empty listener makes the panel clickable, so taps on it are consumed instead of
        // reaching the views beneath it.
        binding.patrolingContainer.subTaskPanel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        subTaskAdapter = new PatrolSubTaskAdapter(getApplicationContext(), R.layout.patrol_main_sub_task_item, null);
        subTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every tap is tracked, but only an item tagged with a SubTaskEntity that has a
                // non-empty route navigates.
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "去完成");
                Object tag = view.getTag();
                if (tag == null || !(tag instanceof SubTaskEntity)) {
                    return;
                }
                SubTaskEntity subTaskEntity = (SubTaskEntity) tag;
                String url = subTaskEntity.getRoute();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                RouteNavigator.navigateByUri(url);
            }
        });
        binding.patrolingContainer.subTaskRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.patrolingContainer.subTaskRecyclerView.setAdapter(subTaskAdapter);

        // Closes the bottom column, then toggles the sub-task list. Opening the list also closes
        // every task-map window, just as expanding a task window hides the list.
        View.OnClickListener selectPanelClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (isBottomPanelVisible()) {
                    collapseBottomPanel();
                }
                if (isSubTaskPanelVisible()) {
                    expandSubTaskPanel();
                } else {
                    collapseSubTaskPanel();
                    collapseTaskMarkers();
                }
            }
        };
        binding.patrolingContainer.subTaskExpand.setOnClickListener(selectPanelClickListener);

        View.OnClickListener extendPanelClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {

            }
        };
        binding.patrolingContainer.entrancePanel.setOnClickListener(extendPanelClickListener);

        View.OnClickListener collapsePanelClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showCollapsedPanel();
            }
        };
        // The more entrance opens the second column through showCollapsedPanel, and the pack-up
        // entrance closes it through collapseBottomPanel.
        binding.patrolingContainer.moreEntrance.setOnClickListener(collapsePanelClickListener);

        View.OnClickListener expandPanelClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                collapseBottomPanel();
            }
        };
        binding.patrolingContainer.packupEntrance.setOnClickListener(expandPanelClickListener);

        View.OnClickListener repairClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "报事");
                // Both work-order entries open /joborder/add with the same parameters apart from
                // type, TYPE_REPORT here and TYPE_REPAIR below. trackSource is URL-encoded, and
                // the bottom column closes after navigation starts.
                Map<String, String> params = new HashMap<>();
                params.put("type", "TYPE_REPORT");
                params.put("isPatrol", String.valueOf("true"));
                params.put("trackSource", UrlUtils.encodeUrl("走动"));
                params.put("channelSourceSecond", "1");
                String url = RouteNavigator.buildSchemeUrl("/joborder/add", params);
                RouteNavigator.navigateByUri(url);
                if (isBottomPanelVisible()) {
                    collapseBottomPanel();
                }
            }
        };
        binding.patrolingContainer.reportItem.setOnClickListener(repairClickListener);

        View.OnClickListener issueClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "报修");
                Map<String, String> params = new HashMap<>();
                params.put("type", "TYPE_REPAIR");
                params.put("isPatrol", String.valueOf("true"));
                params.put("trackSource", UrlUtils.encodeUrl("走动"));
                params.put("channelSourceSecond", "1");
                String url = RouteNavigator.buildSchemeUrl("/joborder/add", params);
                RouteNavigator.navigateByUri(url);
                if (isBottomPanelVisible()) {
                    collapseBottomPanel();
                }
            }
        };
        binding.patrolingContainer.repairItem.setOnClickListener(issueClickListener);

        View.OnClickListener actionClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "贴心服务");
                // The tip-service page URL is itself URL-encoded into the url parameter of the
                // in-app web container, with hideToolBar set to true. An encoding failure skips
                // navigation but still closes the column.
                try {
                    String url = ApiConfig.PageUrls.getTipServiceListUrl();
                    Map<String, String> queryMap = new HashMap<>();
                    queryMap.put("url", URLEncoder.encode(url, "UTF-8"));
                    queryMap.put("hideToolBar", "true");
                    String h5Url = RouteNavigator.buildSchemeUrl("/common/h5", queryMap);
                    RouteNavigator.navigateByUri(h5Url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isBottomPanelVisible()) {
                    collapseBottomPanel();
                }
            }
        };
        binding.patrolingContainer.serviceItem.setOnClickListener(actionClickListener);

        View.OnClickListener thinkClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "问题");
                // The issue and remark entries both open PatrolEventAddActivity with this activity
                // as context, differing only in the action string.
                PatrolEventAddActivity.start(PatrolActivity.this, "ACTION_ISSUE");
                if (isBottomPanelVisible()) {
                    collapseBottomPanel();
                }
            }
        };
        binding.patrolingContainer.questionItem.setOnClickListener(thinkClickListener);

        View.OnClickListener remarkClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "备注");
                PatrolEventAddActivity.start(PatrolActivity.this, "ACTION_REMARK");
                if (isBottomPanelVisible()) {
                    collapseBottomPanel();
                }
            }
        };
        binding.patrolingContainer.remarkItem.setOnClickListener(remarkClickListener);

        // Same as the idle locate button, except that it first closes the bottom column.
        View.OnClickListener locationButtonClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (isBottomPanelVisible()) {
                    collapseBottomPanel();
                }
                Location currentLocation = getCurrentLocation();
                if (currentLocation != null) {
                    MapUtil.moveCameraTo(aMap, new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
                }
                MapUtil.zoomTo(aMap, 18);
                aMap.moveCamera(CameraUpdateFactory.changeTilt(0));
                aMap.moveCamera(CameraUpdateFactory.changeBearing(0));
            }
        };
        binding.patrolingContainer.reLocation.setOnClickListener(locationButtonClickListener);

        binding.patrolingContainer.endButton.setOnTouchListener((view, event) -> onEndButtonTouch(view, event));

        CircleProgressbar.CountdownListener countdownListener = new CircleProgressbar.CountdownListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
                super.onProgress(progress);
                // The hint hides once progress reaches 25 on the CircleProgressbar's own scale, so
                // it shows only at the start of a hold.
                int hideThreshold = 25;
                if (progress >= hideThreshold) {
                    hideEndButton();
                }
            }

            @Override
            public void onReset() {
                hideEndButton();
                resizeProgressButton(false);
            }

            @Override
            public void onFinish() {
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "结束");
                hideEndButton();
                resizeProgressButton(false);
                // Three outcomes once the countdown completes. Too short a patrol shows the
                // no-save warning and stops there; otherwise unfinished sub-tasks (for example 2
                // of 5) show showFinishDialog; with none left (5 of 5) presenter.hideLoading() is
                // called directly.
                if (!PatrolManager.getInstance().isPatrolTimeEnough()) {
                    showEndPatrolDialog();
                    return;
                }
                if (totalSubTaskCount > finishSubTaskCount) {
                    showFinishDialog();
                } else {
                    presenter.hideLoading();
                }
            }
        };
        binding.patrolingContainer.circleProgressBar.setCountdownProgressListener(countdownListener);

        binding.patrolingContainer.suspendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "暂停");
                showPauseDialog();
            }
        });
        binding.patrolingContainer.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls presenter.showEmpty(), the same call as the OK button of the auto-suspend
                // notice.
                presenter.showEmpty();
            }
        });
    }

    /**
     * 初始化小区列表
     */
    private void initPrecinctList() {

        // Tapping the panel root closes the panel; taps on list items go through the adapter
        // listener below.
        binding.projectSelectContainer.rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                hidePrecinctPanel();
            }
        });
        patrolPrecinctAdapter = new PatrolPrecinctAdapter(getApplicationContext(), R.layout.patrol_precinct_item_layout, new ArrayList<HousesDistrict>());
        binding.projectSelectContainer.precinctRecyclerView.setAdapter(patrolPrecinctAdapter);
        patrolPrecinctAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object tag = view.getTag();
                // A tap without a HousesDistrict tag, or any tap before the presenter exists, only
                // closes the panel.
                if (tag == null || !(tag instanceof HousesDistrict) || presenter == null) {
                    hidePrecinctPanel();
                    return;
                }
                // The district cannot change while a patrol runs; the tap shows a toast and the
                // panel closes.
                if (PatrolManager.getInstance().isPatroling()) {
                    ToastUtils.showShort(R.string.patrol_cannot_change_precinct);
                } else {
                    HousesDistrict patrolPrecinctEntity = (HousesDistrict) tag;
                    HousesDistrict hisDistrict = presenter.getDistrict();
                    if (hisDistrict != null) {
                        // Re-selecting the current district only closes the panel. Otherwise the
                        // old district is deselected and the new one selected, both project labels
                        // are updated, the list is redrawn, presenter.showLoading() is called, and
                        // the panel closes.
                        if (hisDistrict.equals(patrolPrecinctEntity)) {
                            hidePrecinctPanel();
                            return;
                        }
                        hisDistrict.setSelect(false);
                    }
                    patrolPrecinctEntity.setSelect(true);
                    presenter.setDistrict(patrolPrecinctEntity);
                    binding.projectGpsContainer.projectValue.setText(patrolPrecinctEntity.getName());
                    binding.toolbar.projectValue.setText(patrolPrecinctEntity.getName());
                    patrolPrecinctAdapter.notifyDataSetChanged();
                    presenter.showLoading();
                }
                hidePrecinctPanel();
            }
        });
    }

    private void initPrecinctToggle() {
        View.OnClickListener toggleClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The choice is based on binding.projectSelectContainer.rootLayout, which hidePrecinctPanel sets to GONE at the
                // end of its animation.
                if (binding.projectSelectContainer.rootLayout.getVisibility() == View.GONE) {
                    showPrecinctPanel();
                } else {
                    hidePrecinctPanel();
                }
            }
        };
        binding.projectGpsContainer.projectArrow.setOnClickListener(toggleClickListener);

        View.OnClickListener closeClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This close button and the one in the patrolling layout do the same thing: both
                // tips hide and the flag keeps them hidden.
                hasCloseWeakGPSTips = true;
                binding.projectGpsContainer.weakGpsTips.setVisibility(View.GONE);
                binding.patrolingContainer.weakGpsTips.setVisibility(View.GONE);
            }
        };
        binding.projectGpsContainer.closeGpsTips.setOnClickListener(closeClickListener);
    }

    private void initTopBar() {
        binding.toolbar.back.setOnClickListener(view -> onBackClick(view));
        binding.toolbar.patrolRecord.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "走动记录");
                Map<String, String> params = new HashMap<>();
                String bundleName = "com.evlenor.guanjia.patrolRecord";
                bundleName = ReactNativeUrlUtils.appendPreSuffix(bundleName);
                params.put("bundleName", bundleName);
                HousesDistrict housesDistrict = null;
                if (presenter != null) {
                    housesDistrict = presenter.getDistrict();
                }
                if (housesDistrict != null) {
                    params.put("projectId", String.valueOf(housesDistrict.getId()));
                }
                params.put("showQuickMenu", "false");
                String url = RouteNavigator.buildSchemeUrl("/reactnative/container", params);
                RouteNavigator.navigateByUri(url);
            }
        });
        updatePatrolControls();
    }

    /**
     * Both checks read a visibility rather than a stored flag, so they stay correct whichever path
     * changed the panel.
     */
    private boolean isBottomPanelVisible() {
        boolean result = binding.patrolingContainer.secondColumn.getVisibility() == View.VISIBLE;
        return result;
    }

    private boolean isSubTaskPanelVisible() {
        boolean result = binding.patrolingContainer.subTaskRecyclerView.getVisibility() == View.VISIBLE;
        return result;
    }

    /**
     * Presses the idle locate button, whose listener recentres and resets the camera; this is
     * skipped once the activity is destroyed.
     */
    private void triggerLocate() {
        if (isDestroy()) {
            return;
        }
        binding.normalContainer.locationButton.callOnClick();
    }

    @Override
    public void showDistricts(List<HousesDistrict> precincts, HousesDistrict patrolPrecinctEntity) {
        int projectCount = 0;
        if (precincts != null) {
            projectCount = precincts.size();
        }
        // With no districts, the adapter is emptied and the arrow hidden, so the panel cannot be
        // opened and both labels keep their previous text.
        if (projectCount <= 0) {
            patrolPrecinctAdapter.setNewData(null);
            binding.projectGpsContainer.projectArrow.setVisibility(View.GONE);
            return;
        }
        // With districts, both project labels show the chosen district's name when one is passed,
        // then the arrow and the list are shown.
        if (patrolPrecinctEntity != null) {
            binding.projectGpsContainer.projectValue.setText(patrolPrecinctEntity.getName());
            binding.toolbar.projectValue.setText(patrolPrecinctEntity.getName());
        }
        binding.projectGpsContainer.projectArrow.setVisibility(View.VISIBLE);
        patrolPrecinctAdapter.setNewData(precincts);
    }

    @Override
    public float getProgress() {
        // Returns the zoom level last sent to the presenter, not a progress value.
        return curRequestMapZoomLevel;
    }

    @Override
    public void setProgress(float accuracy) {
        // Sets the signal indicator from a location accuracy value. It starts from the good state
        // and then picks a level: 0 to 100 gives level 3, up to 200 level 2, up to 600 level 1
        // unless GpsStatusChecker reports a weak signal, and anything else shows the weak-signal
        // text.
        Context context = getApplicationContext();
        binding.projectGpsContainer.normalGpsContainer.setVisibility(View.VISIBLE);
        binding.patrolingContainer.normalGpsContainer.setVisibility(View.VISIBLE);
        binding.projectGpsContainer.weakGpsText.setVisibility(View.GONE);
        binding.patrolingContainer.weakGpsText.setVisibility(View.GONE);
        binding.projectGpsContainer.weakGpsTips.setVisibility(View.GONE);
        binding.patrolingContainer.weakGpsTips.setVisibility(View.GONE);
        // Worked cases: 80 gives level 3; 150 gives level 2; 450 with a weak signal, or 700, gives
        // the weak text. A negative value fails the first test but passes the second, so -1 shows
        // level 2.
        if (accuracy >= 0 && accuracy <= 100) {
            binding.projectGpsContainer.normalGpsStatus.setImageResource(R.drawable.patrol_main_gps_level3);
            binding.patrolingContainer.normalGpsStatus.setImageResource(R.drawable.patrol_main_gps_level3);
        } else if (accuracy <= 200) {
            binding.projectGpsContainer.normalGpsStatus.setImageResource(R.drawable.patrol_main_gps_level2);
            binding.patrolingContainer.normalGpsStatus.setImageResource(R.drawable.patrol_main_gps_level2);
        } else if (accuracy <= 600 && !GpsStatusChecker.isSignalWeak(context)) {
            binding.projectGpsContainer.normalGpsStatus.setImageResource(R.drawable.patrol_main_gps_level1);
            binding.patrolingContainer.normalGpsStatus.setImageResource(R.drawable.patrol_main_gps_level1);
        } else {
            binding.projectGpsContainer.normalGpsContainer.setVisibility(View.GONE);
            binding.patrolingContainer.normalGpsContainer.setVisibility(View.GONE);
            binding.projectGpsContainer.weakGpsText.setVisibility(View.VISIBLE);
            binding.patrolingContainer.weakGpsText.setVisibility(View.VISIBLE);
            // The weak-signal tips reappear on each weak reading unless the user has closed them
            // once.
            if (!hasCloseWeakGPSTips) {
                binding.projectGpsContainer.weakGpsTips.setVisibility(View.VISIBLE);
                binding.patrolingContainer.weakGpsTips.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showSubTasks(List<SubTaskEntity> subTasks) {
        // Counts are reset first, so an empty or null list leaves both at 0 and hides the panel,
        // while the adapter keeps its previous items.
        totalSubTaskCount = 0;
        finishSubTaskCount = 0;
        if (subTasks == null || subTasks.isEmpty()) {
            binding.patrolingContainer.subTaskPanel.setVisibility(View.GONE);
        } else {
            totalSubTaskCount = subTasks.size();
            finishSubTaskCount = 0;
            // Counts finished items. For example, 4 sub-tasks with 1 finished fill the title
            // format with 1 and 4, and that pair later drives the end-of-patrol warning.
            for (SubTaskEntity subTaskEntity : subTasks) {
                if (subTaskEntity.hasFinish()) {
                    finishSubTaskCount++;
                }
            }
            String value = String.format(getString(R.string.patrol_main_sub_task_panel_title_format), finishSubTaskCount, totalSubTaskCount);
            binding.patrolingContainer.subTaskTitle.setText(value);
            subTaskAdapter.setNewData(subTasks);
            binding.patrolingContainer.subTaskPanel.setVisibility(View.VISIBLE);
        }
        // While the patrol is suspended the panel stays hidden, even when there are sub-tasks.
        if (PatrolManager.getInstance().isSuspend()) {
            binding.patrolingContainer.subTaskPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshPatrolState() {
        // Schedules the one-second relocate, redraws the overlays and asks the presenter to
        // refresh the map. When no patrol is running, or PatrolManager's position data is not
        // initialised, it then asks PatrolManager to check for the current patrol, passing this
        // page's name and level.
        delayRelocate();
        showStatistics();
        if (presenter != null) {
            presenter.refreshMap();
        }

        PatrolManager patrolManager = PatrolManager.getInstance();
        if (!patrolManager.isPatroling() || !patrolManager.isPositionsDataInit()) {
            String pageName = getStatisticsName();
            int level = getStatisticsLevel();
            patrolManager.checkToCurrentPatrol(pageName, level);
        }
    }

    @Override
    public void showSignSuccess() {
        // Switches the screen to the current patrol state. The toolbar and timer text are
        // refreshed first; a running patrol shows the patrolling layout and closes the district
        // panel, and otherwise the idle layout and the signal row come back.
        updatePatrolControls();
        hideStatistics();
        if (PatrolManager.getInstance().isPatroling()) {
            binding.normalContainer.getRoot().setVisibility(View.GONE);
            binding.patrolingContainer.getRoot().setVisibility(View.VISIBLE);
            binding.projectGpsContainer.getRoot().setVisibility(View.GONE);
            hidePrecinctPanel();
            // A suspended patrol hides the sub-tasks, the entry buttons and the pause button, and
            // shows the mask and the continue button.
            if (PatrolManager.getInstance().isSuspend()) {//暂停走动
                binding.patrolingContainer.subTaskPanel.setVisibility(View.GONE);
                binding.patrolingContainer.entrancePanel.setVisibility(View.GONE);
                binding.patrolingContainer.suspendButton.setVisibility(View.GONE);
                binding.patrolingContainer.suspendTipsMaskLayout.setVisibility(View.VISIBLE);
                binding.patrolingContainer.continueButton.setVisibility(View.VISIBLE);
            } else {//进行走动
                // A running patrol shows the sub-task panel only when the adapter has items.
                if (subTaskAdapter != null && subTaskAdapter.getItemCount() > 0) {
                    binding.patrolingContainer.subTaskPanel.setVisibility(View.VISIBLE);
                } else {
                    binding.patrolingContainer.subTaskPanel.setVisibility(View.GONE);
                }
                binding.patrolingContainer.entrancePanel.setVisibility(View.VISIBLE);
                binding.patrolingContainer.suspendButton.setVisibility(View.VISIBLE);
                binding.patrolingContainer.suspendTipsMaskLayout.setVisibility(View.GONE);

                // A visible continue button means the screen was showing the suspended state, so
                // this switch back to running reopens the sub-task list before the button is
                // hidden.
                if (binding.patrolingContainer.continueButton.getVisibility() == View.VISIBLE) {//暂停走动切换到进行走动的状态
                    collapseSubTaskPanel();
                }

                binding.patrolingContainer.continueButton.setVisibility(View.GONE);
                dismissAutoSuspendTips();
            }
        } else {
            binding.normalContainer.getRoot().setVisibility(View.VISIBLE);
            binding.patrolingContainer.getRoot().setVisibility(View.GONE);
            binding.projectGpsContainer.getRoot().setVisibility(View.VISIBLE);
            dismissAutoSuspendTips();
        }
    }

    @Override
    public void showMonthStatistics(CurMonthPatrolEntity curMonthPatrolEntity) {
        // Each value defaults when the entity is null or the text is empty: 0 finished days, "0"
        // duration and "0" distance.
        int finishDay = 0;
        if (curMonthPatrolEntity != null) {
            finishDay = curMonthPatrolEntity.getFinishDay();
        }
        String duration = "0";
        if (curMonthPatrolEntity != null && !TextUtils.isEmpty(curMonthPatrolEntity.getTimeLongResult())) {
            duration = curMonthPatrolEntity.getTimeLongResult();
        }
        String distance = "0";
        if (curMonthPatrolEntity != null && !TextUtils.isEmpty(curMonthPatrolEntity.getDistanceResult())) {
            distance = curMonthPatrolEntity.getDistanceResult();
        }
        binding.normalContainer.finishDayValue.setText(String.valueOf(finishDay));
        binding.normalContainer.durationValue.setText(duration);
        binding.normalContainer.distanceValue.setText(distance);

        // Text size and padding are reset first, so an earlier large value does not leave the
        // smaller style behind.
        binding.normalContainer.distanceLayout.setPadding(0, 0, 0, 0);
        binding.normalContainer.distanceValue.setTextSize(26);


        // Values above 1000 get 22 sp text and 3 dp top padding; for example "1250.5" shrinks
        // while "980" keeps 26 sp. Text that does not parse as a number prints the exception and
        // keeps the default style.
        try {
            double disMeter = Double.valueOf(distance);
            if (disMeter > 1000) {
                binding.normalContainer.distanceLayout.setPadding(0, SizeUtils.dp2px(3), 0, 0);
                binding.normalContainer.distanceValue.setTextSize(22);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showNoTask() {
        // A one-shot notice: the flag is saved as false before the dialog is built, so it shows at
        // most once per stored flag. onResume calls this on every resume, and an open notice is
        // not created twice.
        if (!PatrolManager.getInstance().shouldShowAutoSuspendTips()) {
            return;
        }
        PatrolManager.getInstance().saveShowAutoSuspendTips(false);
        if (autoSuspendTipsDialog != null && autoSuspendTipsDialog.isShowing()) {
            return;
        }

        autoSuspendTipsDialog = new CommonDialog(this);
        autoSuspendTipsDialog.setContentText("由于完成上一个子任务后，长时间没有完成下一个子任务，走动已自动暂停。");
        autoSuspendTipsDialog.setCancelText("好的");
        autoSuspendTipsDialog.setOkText("继续走动");

        autoSuspendTipsDialog.setListener(new CommonDialog.CommonDialogListener() {

            @Override
            public void onOkClick(CommonDialog dialog) {

                // Continue dismisses the notice and calls presenter.showEmpty(); the other button
                // only dismisses it.
                dismissAutoSuspendTips();
                presenter.showEmpty();
            }

            @Override
            public void onCancelClick(CommonDialog dialog) {

                dismissAutoSuspendTips();
            }
        });
        autoSuspendTipsDialog.show();
    }

    @Override
    public void setMapZoom(float distance) {
        // Asks the user to confirm an end point that is the given distance from the previous fix.
        // Confirm calls presenter.clearMarkers(); cancel presses the idle locate button to
        // recentre the map, then closes the dialog.
        CommonDialog confirmDialog = new CommonDialog(PatrolActivity.this);
        confirmDialog.setTitleText("提示");
        confirmDialog.setCloseVisibility(View.GONE);
        confirmDialog.setContentText("您的终点离上一个定位相距" + distance + "公里，是否确认定位无误？");
        confirmDialog.setCancelText("重新定位");
        confirmDialog.setOkText("确认结束");
        confirmDialog.setListener(new CommonDialog.CommonDialogListener() {

            @Override
            public void onOkClick(CommonDialog dialog) {
                presenter.clearMarkers();
                confirmDialog.dismiss();
            }

            @Override
            public void onCancelClick(CommonDialog dialog) {
                binding.normalContainer.locationButton.callOnClick();
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    @Override
    public void showPatrolInfo(PatrolBean patrolBean) {
        // A null bean leaves every counter as it was.
        if (patrolBean == null) {
            return;
        }
        binding.patrolingContainer.distanceValue.setText(String.valueOf(patrolBean.getDistance()));
        int cleanTaskNum = patrolBean.getCleanTaskNum();
        binding.patrolingContainer.cleanTaskValue.setText(String.valueOf(cleanTaskNum));
        // A negative clean-task count hides that item, while 0 still shows it.
        if (cleanTaskNum >= 0) {
            binding.patrolingContainer.cleanTaskItem.setVisibility(View.VISIBLE);
        } else {
            binding.patrolingContainer.cleanTaskItem.setVisibility(View.GONE);
        }
        binding.patrolingContainer.subTaskValue.setText(String.valueOf(patrolBean.getTaskNum()));
        binding.patrolingContainer.mediaTaskValue.setText(String.valueOf(patrolBean.getMediaTaskNum()));
        // The work-order counter is the sum of reports and repairs; for example, 2 reports and 3
        // repairs show 5.
        binding.patrolingContainer.orderValue.setText(String.valueOf(patrolBean.getReportNum() + patrolBean.getRepairNum()));
    }

    @Override
    public void setStartTime(long startTime) {
    }

    @Override
    public void hideStatistics() {
        // The timer text shows PatrolManager's formatted duration during a patrol and "00:00:00"
        // otherwise.
        PatrolManager patrolManager = PatrolManager.getInstance();
        if (patrolManager.isPatroling()) {
            binding.patrolingContainer.timeValue.setText(patrolManager.getPatrolDurationTimeString());
        } else {
            binding.patrolingContainer.timeValue.setText("00:00:00");
        }
    }

    @Override
    public void showStatistics() {
        // Full redraw of the map overlays. While a patrol runs it needs the activity to be
        // resumed, then clears the map and draws the track, the start marker at the first point,
        // event, sign and task markers, and the task-map markers unless suspended. Outside a
        // patrol the map is only cleared.
        if (PatrolManager.getInstance().isPatroling()) {
            if (!isResume()) {
                return;
            }
            MapUtil.clearMap(aMap);
            Context context = getApplicationContext();
            List<LatLng> latlngs = getPatrolLatLngs();
            drawPatrolPolyline(latlngs);
            if (latlngs != null && !latlngs.isEmpty()) {
                LatLng startLatLng = latlngs.get(0);
                String startTag = "起点";
                MapUtil.addMarker(context, aMap, startLatLng, R.drawable.patrol_main_map_start, startTag);
            }

            addEventMarkers();
            addSignMarkers();
            addTaskMarkers();

            // The task-map markers are cleared and rebuilt after the other overlays, so
            // tasksMapMarkerMap matches the freshly drawn markers.
            clearTasksMapMarkers();
            if (!PatrolManager.getInstance().isSuspend()) {
                addTasksMapMarkers();
            }
        } else {
            MapUtil.clearMap(aMap);
        }
    }

    @Override
    public void showTasksOnMap(List<TasksMapEntity> tasksMapEntities) {
        // If either the incoming list or the current list is null or empty, there is nothing to
        // merge: the incoming list replaces the current one as it is.
        if (tasksMapEntities == null || tasksMapEntities.isEmpty() || this.tasksMapEntities == null || this.tasksMapEntities.isEmpty()) {
            this.tasksMapEntities = tasksMapEntities;
            clearTasksMapMarkers();
            if (!PatrolManager.getInstance().isSuspend()) {
                addTasksMapMarkers();
            }
            return;
        }
        //更新图标和展开扩展数据
        for (TasksMapEntity incomeTasksMapEntity : tasksMapEntities) {
            for (TasksMapEntity myMapEntity : this.tasksMapEntities) {
                // Each incoming entity takes state from the first current entity that isEqual
                // reports as matching. The cached bitmap is copied only when contentEqual also
                // holds; the expanded building and the expanded flag are always carried over, so
                // an open window reopens after the rebuild.
                if (incomeTasksMapEntity.isEqual(myMapEntity)) {
                    if (incomeTasksMapEntity.contentEqual(myMapEntity)) {
                        incomeTasksMapEntity.setBitmap(myMapEntity.getBitmap());
                    }

                    incomeTasksMapEntity.matchExpendBuilding(myMapEntity);
                    incomeTasksMapEntity.setExpand(myMapEntity.isExpand());
                    break;
                }
            }
        }

        // Markers are always rebuilt from the new list, and none are added while the patrol is
        // suspended.
        this.tasksMapEntities = tasksMapEntities;
        clearTasksMapMarkers();
        if (!PatrolManager.getInstance().isSuspend()) {
            addTasksMapMarkers();
        }
    }

    @Override
    public void showMap() {
        // Shows a new SignSuccessDialog on each call.
        new SignSuccessDialog(this).show();
    }

    @Override
    protected boolean shouldQuickMenuEntrance() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while the district panel animates; an open panel is closed
        // first, and only then does the normal back handling run.
        if (isPrecinctAnimation) {
            return;
        }
        if (binding.projectSelectContainer.rootLayout.getVisibility() == View.VISIBLE) {
            hidePrecinctPanel();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public Location getCurrentLocation() {
        // Returns null until hideRefreshing has fetched the map; after that, the result is
        // whatever AMap reports as the current location.
        if (aMap != null) {
            return aMap.getMyLocation();
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        // Tears down in order: the MapView, the panel animations and the presenter; then it
        // recycles the cached bitmaps, cancels and drops the icon loaders and the zoom debounce,
        // clears the marker maps, destroys each task-map entity, and closes PatrolManager's end
        // reminder and the auto-suspend notice before the superclass runs.
        binding.mapView.onDestroy();
        binding.projectSelectContainer.precinctRecyclerView.clearAnimation();
        binding.projectSelectContainer.precinctMask.clearAnimation();
        if (presenter != null) {
            presenter.destroy();
        }
        if (eventPointBitmap != null && !eventPointBitmap.isRecycled()) {
            eventPointBitmap.recycle();
            eventPointBitmap = null;
        }
        clearSignBitmapTasks();
        signBitmapRunnables = null;
        addSignMarkerMap.clear();
        clearTaskBitmapTasks();
        taskBitmapRunnables = null;
        if (delayGetTasksMapRunnable != null) {
            ThreadUtils.cancelWorkTask(delayGetTasksMapRunnable);
            delayGetTasksMapRunnable = null;
        }
        addTaskMarkerMap.clear();
        if (tasksMapPointBitmap != null && !tasksMapPointBitmap.isRecycled()) {
            tasksMapPointBitmap.recycle();
            tasksMapPointBitmap = null;
        }
        tasksMapMarkerMap.clear();
        if (tasksMapEntities != null) {
            for (TasksMapEntity tasksMapEntity : tasksMapEntities) {
                tasksMapEntity.destroy();
            }
            tasksMapEntities.clear();
            tasksMapEntities = null;
        }
        PatrolManager.getInstance().hideEndPatrolRemindDialog();
        dismissAutoSuspendTips();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starts the timed page event that onStop ends, so each resume-to-stop span is tracked
        // once.
        ZhugeTracker.startEvent("走动管理-进入走动管理页面");
        binding.mapView.onResume();
        // Only the first resume schedules the automatic relocate; every resume redraws the
        // overlays, calls presenter.showLoading() and checks for the auto-suspend notice.
        if (!hasFirstRelocate) {
            hasFirstRelocate = true;
            delayRelocate();
        }

        showStatistics();

        presenter.showLoading();
        showNoTask();
    }

    @Override
    public int getStatisticsLevel() {
        // Page level and name reported with every tracked event on this screen.
        return 2;
    }

    @Override
    public String getStatisticsName() {
        return "首页-走动管理";
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();

        ZhugeTracker.endEvent("走动管理-进入走动管理页面");
    }

    @Override
    public void showTodayTasks(List<TodayTaskEntity> todayTaskEntities) {
        // An empty or null list hides the section and leaves the adapter's earlier items in place.
        if (todayTaskEntities == null || todayTaskEntities.isEmpty()) {
            binding.normalContainer.todayTaskLayout.setVisibility(View.GONE);
        } else {
            todayTaskAdapter.setNewData(todayTaskEntities);
            binding.normalContainer.todayTaskLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 结束走动时绘制轨迹并截屏
     *
     * @param currentStopPoint 当前位置
     */

    @Override
    public void updateLocation(AMapLocation currentStopPoint) {
        // Redraws the map for the end-of-patrol capture. It turns off the location dot, draws the
        // track with start and end markers plus event, sign and task markers but no task-map
        // markers, and captures the map 100 ms later.
        isScreenShot = true;
        List<LatLng> latlngs = getPatrolLatLngs();
        aMap.setMyLocationEnabled(false);

        PatrolLogger.log("PatrolActivity - 结束走动 - 绘制地图点和线 - 定位点数：" + latlngs.size());
        Context context = getApplicationContext();
        LatLng start, end = null;
        MapUtil.clearMap(aMap);
        drawPatrolPolyline(latlngs);
        // With at least one point, the first point gets the start marker and the last gets the end
        // marker; a single point gets both markers at the same position.
        if (latlngs.size() > 0) {
            start = latlngs.get(0);
            MapUtil.addMarker(context, aMap, start, R.drawable.patrol_main_map_start, "起点");
            end = latlngs.get(latlngs.size() - 1);
            MapUtil.addMarker(context, aMap, end, R.drawable.patrol_main_map_end, "终点");

        }
        addEventMarkers();
        addSignMarkers();
        addTaskMarkers();

        PatrolLogger.log("PatrolActivity - 结束走动 - 对地图进行截屏");
        String title = LocationUtils.getDetailAddress(currentStopPoint);

        LatLng latLng;
        // With no track points, the stop location itself becomes the point passed on with the
        // screenshot.
        if (end == null) {
            latLng = new LatLng(currentStopPoint.getLatitude(), currentStopPoint.getLongitude());
        } else {
            latLng = end;
        }
        // The capture runs after a 100 ms delay on the MapView's queue, once the overlays above
        // have been added.
        binding.mapView.postDelayed(() -> captureMapForEnd(title, latLng), 100);
    }
}
