/*
 * Shows the detail of one patrol record, whose numeric id arrives as the "msgId" extra. onCreate
 * parses the id and asks PatrolResultPresenter for the detail. The result comes back as
 * PatrolResultEvent on the main thread, and its state drives a loading dialog, a toast or
 * bindPatrolData. With a non-empty position list, bindPatrolData turns the positions into a route,
 * event points, sign points and task points and redraws them on an AMap map; otherwise it shows a
 * single image. Sign and task markers whose pictures must be fetched are built by loaders on a
 * worker thread. The loaders share the marker-id maps that the marker click listener reads to open
 * a photo viewer. Deleting an event re-fetches the same record.
 */
package com.evlenor.guanjia.patrol.result;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.d.permission.MapUtil;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.module.user.IUserProvider;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.patrol.R;
import com.evlenor.guanjia.patrol.common.PatrolBean;
import com.evlenor.guanjia.patrol.common.PatrolSignPointEntity;
import com.evlenor.guanjia.patrol.common.PatrolTaskPointEntity;
import com.evlenor.guanjia.patrol.databinding.PatrolResultActivityBinding;
import com.evlenor.guanjia.patrol.eventdetail.event.PatrolEventDeletedEvent;
import com.evlenor.guanjia.patrol.eventlist.data.PatrolEventEntity;
import com.evlenor.guanjia.patrol.eventlist.view.PatrolEventAdapter;
import com.evlenor.guanjia.patrol.main.view.SignPointMarkerLoader;
import com.evlenor.guanjia.patrol.main.view.TaskPointMarkerLoader;
import com.evlenor.guanjia.patrol.result.event.PatrolResultEvent;
import com.evlenor.guanjia.patrol.result.presenter.PatrolResultPresenter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * ARouter maps the "/patrol/detail" path to this activity, so it can be opened by route as well as
 * through start.
 */
@Route(path = "/patrol/detail")
public class PatrolResultActivity extends BaseActivity {
    /**
     * Extra key written by start and read by parseMsgId. The value is a string holding the numeric
     * patrol id.
     */
    private static final String KEY_MSGID = "msgId";
    private static final String TAG = PatrolResultActivity.class.getSimpleName();

    private PatrolResultActivityBinding binding;
    private PatrolResultPresenter presenter;
    private PatrolEventAdapter adapter;
    /**
     * Backing list handed to PatrolEventAdapter in initView. bindPatrolData refills it in place
     * and then notifies the adapter.
     */
    private List<MultiItemEntity> datas = new ArrayList<>();
    private List<LatLng> latLngs = new ArrayList<>();//全部坐标点
    private List<LatLng> eventLatLngs = new ArrayList<>();//事件坐标点
    private List<PatrolSignPointEntity> signPointEntities = new ArrayList<>();//打卡点电坐标
    /**
     * Created lazily in addSignMarkers and set to null in onDestroy. It holds every loader started
     * for the current drawing so they can be cancelled before a redraw or teardown.
     */
    private List<SignPointMarkerLoader> signBitmapRunnables;
    /**
     * Maps AMap marker id to sign entity. It is a ConcurrentHashMap because the same map is passed
     * to loaders run on a worker thread. The marker click listener reads it to find the photo URL
     * of a tapped marker.
     */
    private Map<String, PatrolSignPointEntity> addSignMarkerMap = new ConcurrentHashMap<>();
    private List<PatrolTaskPointEntity> taskPointEntities = new ArrayList<>();//任务坐标点
    private List<TaskPointMarkerLoader> taskBitmapRunnables;
    private Map<String, PatrolTaskPointEntity> addTaskMarkerMap = new ConcurrentHashMap<>();
    private String msgId;
    private AMap aMap;
    /**
     * Stays 0 when the extra is missing or not a number, and parseMsgId treats any value of 0 or
     * less as invalid.
     */
    private long patrolId;
    /**
     * Stamped when the request starts (state 1) and subtracted when the result arrives (state 2)
     * to get the front-end time in milliseconds.
     */
    private long requestStartTime = 0;

    private void onBackNavClicked(View v) {
        onBackPressed();
    }

    /**
     * Shifting the top margin by the scroll offset pins the header image in place. Once
     * SizeUtils.px2dp(scrollY) passes 200, the title bar replaces the floating back button.
     */
    private void updateHeaderOnScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.patrolImage.getLayoutParams();
        params.setMargins(0, scrollY, 0, 0);
        binding.patrolImage.setLayoutParams(params);

        // px2dp converts by screen density, so at density 3.0 the swap happens once scrollY passes
        // roughly 600px.
        if (SizeUtils.px2dp(scrollY) > 200) {
            binding.titleBarLayout.setVisibility(View.VISIBLE);
            binding.floatBackButton.setVisibility(View.GONE);
        } else {
            binding.titleBarLayout.setVisibility(View.GONE);
            binding.floatBackButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A null result returns at once and leaves whatever was bound before. The map branch runs
     * initMap before building points and drawing, because drawing needs aMap.
     */
    private void bindPatrolData(PatrolBean data) {
        if (data == null) {
            return;
        }
        //地图
        List<PatrolBean.SpatrolPositionsBean> positionVos = data.getPositionVos();
        if (positionVos != null
                && !positionVos.isEmpty()) {
            binding.imageLayout.setVisibility(View.GONE);
            binding.mapView.setVisibility(View.VISIBLE);
            initMap();
            buildPointsFromPositions(positionVos);
            //绘制路线
            refreshMapOverlays();
        } else {
            binding.imageLayout.setVisibility(View.VISIBLE);
            binding.mapView.setVisibility(View.GONE);
            // The hint only reflects whether the URL is empty; the Glide load below runs in both
            // cases.
            if (TextUtils.isEmpty(data.getUrl())) {
                binding.emptyImageHint.setVisibility(View.VISIBLE);
            } else {
                binding.emptyImageHint.setVisibility(View.GONE);
            }
            Glide
                    .with(this)
                    .load(data.getUrl())
                    .into(binding.patrolImage);
        }
        //详情
        binding.timeText.setText(data.getTimeString());//巡查时间
        binding.projectNameText.setText(data.getProjectName());//项目名称
        binding.durationText.setText(data.getDuration());//巡查时长
        binding.distanceText.setText(String.valueOf(data.getDistance()));//巡查公里
        binding.stepCountText.setText(String.valueOf(data.getStepNumber()));//巡查步数
        binding.taskCountText.setText(String.valueOf(data.getTaskNum()));//巡查任务
        // A negative cleaning-task count hides its layout, and zero or more shows it. For example,
        // -1 hides the row while 0 shows "0".
        int val = data.getCleanTaskNum();
        binding.cleanTaskCountText.setText(String.valueOf(val));
        if (val >= 0) {
            binding.cleanTaskLayout.setVisibility(View.VISIBLE);
        } else {
            binding.cleanTaskLayout.setVisibility(View.GONE);
        }
        binding.mediaTaskCountText.setText(String.valueOf(data.getMediaTaskNum()));//媒体类巡查任务
        binding.reportCountText.setText(String.valueOf(data.getReportNum()));//工单上报
        binding.repairCountText.setText(String.valueOf(data.getRepairNum()));//保修任务
        binding.serviceCountText.setText(String.valueOf(data.getSweetNum()));//创新服务
        // Clearing first means a null or empty order list leaves the adapter with no items, so its
        // empty view appears instead of the previous events.
        datas.clear();
        List<PatrolEventEntity> orderVos = data.getOrderVos();
        if (orderVos != null && !orderVos.isEmpty()) {
            datas.addAll(orderVos);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 打开走动记录详情
     *
     * @param context 上下文
     * @param msgId   走动数据摘要id
     */
    public static void start(Context context, String msgId) {
        // FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an Activity, such
        // as the application context.
        Intent intent = new Intent(context, PatrolResultActivity.class);
        intent.putExtra(KEY_MSGID, msgId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Starts in the unscrolled header state, with the floating back button shown and the title bar
     * hidden, matching what updateHeaderOnScroll sets for offsets up to 200dp.
     */
    private void initView() {
        binding.floatBackButton.setVisibility(View.VISIBLE);
        binding.floatBackButton.setOnClickListener(this::onBackClicked);
        binding.titleBarLayout.setVisibility(View.GONE);
        binding.titleBar.backButton.setOnClickListener(this::onBackNavClicked);
        binding.titleBar.titleText.setText("走动");
        binding.headerLayout.setScrollView(binding.scrollView);
        // Setting a listener makes the layout clickable, so taps on it are consumed by this empty
        // handler instead of reaching views beneath it.
        binding.detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        binding.scrollView.setOnScrollChangeListener(this::updateHeaderOnScroll);
        final IUserProvider provider = ProviderRouter.getUserProvider();
        // With no provider or no logged-in user, the female default icon and an empty name are
        // shown. Otherwise the placeholder follows the user's gender while the user's icon loads.
        UserInfo userInfo = provider != null ? provider.getUserInfo() : null;
        if (userInfo != null) {
            RequestOptions requestOptions = new RequestOptions();
            if (userInfo.isMale()) {
                requestOptions.placeholder(R.drawable.core_common_default_male_icon);
            } else {
                requestOptions.placeholder(R.drawable.core_common_default_female_icon);
            }
            Glide
                    .with(this)
                    .load(userInfo.getIcon())
                    .apply(requestOptions)
                    .into(binding.avatarImage);
            binding.userNameText.setText(userInfo.getName());
        } else {
            binding.avatarImage.setImageResource(R.drawable.core_common_default_female_icon);
            binding.userNameText.setText(null);
        }
        // The adapter is built here, before any result can arrive, because bindPatrolData calls
        // notifyDataSetChanged on it.
        adapter = new PatrolEventAdapter(this, datas, PatrolEventAdapter.modeDefault);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The empty view must be set before getEmptyView can return it for the message label
        // lookup below.
        adapter.setEmptyView(LayoutInflater.from(this)
                .inflate(R.layout.patrol_result_empty_view, null));
        TextView msgLabel = adapter.getEmptyView().findViewById(R.id.tvMsg);
        msgLabel.setText("暂无工单与问题记录");
    }

    /**
     * Cancels each loader still queued or running on the worker thread and releases it, then
     * empties the list. It does nothing while the list is null, that is, before the first
     * addSignMarkers and after onDestroy.
     */
    private void clearSignBitmapRunnables() {
        if (signBitmapRunnables == null) {
            return;
        }
        if (!signBitmapRunnables.isEmpty()) {
            for (SignPointMarkerLoader signBitmapRunnable : signBitmapRunnables) {
                ThreadUtils.cancelWorkTask(signBitmapRunnable);
                signBitmapRunnable.release();
            }
        }
        signBitmapRunnables.clear();
    }

    private void clearTaskBitmapRunnables() {
        if (taskBitmapRunnables == null) {
            return;
        }
        if (!taskBitmapRunnables.isEmpty()) {
            for (TaskPointMarkerLoader taskBitmapRunnable : taskBitmapRunnables) {
                ThreadUtils.cancelWorkTask(taskBitmapRunnable);
                taskBitmapRunnable.release();
            }
        }
        taskBitmapRunnables.clear();
    }

    /**
     * 添加事件标记
     */
    private void addEventMarkers() {
        // Puts one marker with the event drawable and an empty title at every event coordinate.
        // These markers are not recorded in any id map, so tapping them opens nothing.
        MapUtil.addMarkers(getApplicationContext(), aMap, eventLatLngs,
                R.drawable.patrol_main_map_event, "");
    }

    /**
     * 绘制路线
     */
    private void drawRoutePolyline() {
        // Draws the full route as one polyline of width 14 in an opaque colour through every
        // stored position, start and end included.
        MapUtil.addPolyline(aMap, latLngs, 14.0F, Color.parseColor("#FFFFD333"));
    }

    /**
     * Each sign point takes one of three paths. If it already has a bitmap, a marker is added with
     * it. If it has no URL, the default sign drawable is used. Otherwise a loader is started on a
     * worker thread and kept for cancelling. Stopping old loaders and clearing the id map first
     * keeps a redraw from mixing in markers or ids from the previous drawing.
     */
    private void addSignMarkers() {
        if (signBitmapRunnables == null) {
            signBitmapRunnables = new ArrayList<>();
        }
        clearSignBitmapRunnables();
        addSignMarkerMap.clear();
        Context context = getApplicationContext();
        if (signPointEntities != null && !signPointEntities.isEmpty()) {
            for (PatrolSignPointEntity signPointEntity : signPointEntities) {
                Bitmap bitmap = signPointEntity.getBitmap();
                if (bitmap != null) {
                    Marker record = MapUtil.addMarkerWithBitmap(context, aMap,
                            signPointEntity.getLatLng(), bitmap, "打卡");
                    addSignMarkerMap.put(record.getId(), signPointEntity);
                    continue;
                }
                if (TextUtils.isEmpty(signPointEntity.getUrl())) {
                    Marker record = MapUtil.addMarker(context, aMap,
                            signPointEntity.getLatLng(), R.drawable.patrol_main_map_sign, "打卡");
                    addSignMarkerMap.put(record.getId(), signPointEntity);
                    continue;
                }
                // The loader gets the shared id map, so the marker it builds can be matched on
                // click like the synchronous ones.
                SignPointMarkerLoader signRunnable = new SignPointMarkerLoader(context,
                        aMap, signPointEntity, addSignMarkerMap);
                ThreadUtils.runOnWorkerThread(signRunnable);
                signBitmapRunnables.add(signRunnable);
            }
        }
    }

    /**
     * Follows the same three-path pattern as addSignMarkers, using the default task drawable, the
     * "任务" title and the task id map.
     */
    private void addTaskMarkers() {
        if (taskBitmapRunnables == null) {
            taskBitmapRunnables = new ArrayList<>();
        }
        clearTaskBitmapRunnables();
        addTaskMarkerMap.clear();
        Context context = getApplicationContext();
        if (taskPointEntities != null && !taskPointEntities.isEmpty()) {
            for (PatrolTaskPointEntity taskPoint : taskPointEntities) {
                Bitmap bitmap = taskPoint.getBitmap();
                if (bitmap != null) {
                    Marker record = MapUtil.addMarkerWithBitmap(context, aMap,
                            taskPoint.getLatLng(), bitmap, "任务");
                    addTaskMarkerMap.put(record.getId(), taskPoint);
                    continue;
                }
                if (TextUtils.isEmpty(taskPoint.getUrl())) {
                    Marker record = MapUtil.addMarker(context, aMap,
                            taskPoint.getLatLng(), R.drawable.patrol_main_map_task_default, "任务");
                    addTaskMarkerMap.put(record.getId(), taskPoint);
                    continue;
                }
                TaskPointMarkerLoader taskRunnable = new TaskPointMarkerLoader(context,
                        aMap, taskPoint, addTaskMarkerMap);
                ThreadUtils.runOnWorkerThread(taskRunnable);
                taskBitmapRunnables.add(taskRunnable);
            }
        }
    }

    /**
     * 更新数据点
     *
     * @param positions 位置集合
     */
    private void buildPointsFromPositions(List<PatrolBean.SpatrolPositionsBean> positions) {
        // The four lists are reused, so they are emptied first; a second bind therefore replaces
        // the points rather than adding to them.
        latLngs.clear();
        eventLatLngs.clear();
        signPointEntities.clear();
        taskPointEntities.clear();

        // Every position joins the route whatever its type, and then also joins at most one typed
        // list. For example, the types START, INSERT, SIGN and TASK give 4 route points, 1 event
        // point, 1 sign point and 1 task point. Types other than these four only appear on the
        // route.
        if (positions != null) {
            for (PatrolBean.SpatrolPositionsBean position : positions) {
                final LatLng latLng = new LatLng(position.getLatitude(), position.getLongitude());
                latLngs.add(latLng);

                // START positions only shape the route; the first and last route points get the
                // start and end markers in refreshMapOverlays.
                if (PatrolBean.SpatrolPositionsBean.TYPE_START.equals(position.getType())) {
                    continue;
                }
                if (PatrolBean.SpatrolPositionsBean.TYPE_INSERT.equals(position.getType())) {
                    eventLatLngs.add(new LatLng(position.getLatitude(), position.getLongitude()));
                    continue;
                }
                if (PatrolBean.SpatrolPositionsBean.TYPE_SIGN.equals(position.getType())) {
                    PatrolSignPointEntity signPointEntity = new PatrolSignPointEntity();
                    signPointEntity.setId(position.getId());
                    signPointEntity.setLatLng(new LatLng(position.getLatitude(), position.getLongitude()));
                    signPointEntity.setUrl(position.getUrl());
                    signPointEntities.add(signPointEntity);
                    continue;
                }
                if (PatrolBean.SpatrolPositionsBean.TYPE_TASK.equals(position.getType())) {
                    PatrolTaskPointEntity taskPointEntity = new PatrolTaskPointEntity();
                    taskPointEntity.setId(position.getOrderId());
                    taskPointEntity.setLatLng(new LatLng(position.getLatitude(), position.getLongitude()));
                    taskPointEntity.setUrl(position.getUrl());
                    taskPointEntities.add(taskPointEntity);
                }
            }
        }
    }

    /**
     * Missing extras, a null string or a non-numeric value throw inside the try and are only
     * printed, leaving patrolId at 0. For example, "12345" gives 12345, while "abc" raises
     * NumberFormatException, and the toast and finish follow.
     */
    private void parseMsgId() {
        try {
            msgId = getIntent().getExtras().getString(KEY_MSGID);
            patrolId = Long.parseLong(msgId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (patrolId <= 0) {
            ToastUtils.showShort("走动记录数据错误");
            finish();
        }
    }


    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Clearing the map first removes the previous route and markers, so each call redraws from the
     * current lists. With a single position, the start and end markers sit on the same point.
     */
    public void refreshMapOverlays() {
        final Context context = getApplicationContext();
        MapUtil.clearMap(aMap);
        //添加起终点标记
        if (latLngs.size() > 0) {
            MapUtil.addMarker(context, aMap, latLngs.get(0), R.drawable.patrol_main_map_start, "起点");
            MapUtil.addMarker(context, aMap, latLngs.get(latLngs.size() - 1), R.drawable.patrol_main_map_end, "终点");
        }
        drawRoutePolyline();
        addEventMarkers();
        addSignMarkers();
        addTaskMarkers();
        // zoomToFit frames the route and zoomTo then forces level 18, so the final zoom is 18
        // around the framed view.
        MapUtil.zoomToFit(aMap, latLngs);
        MapUtil.zoomTo(aMap, 18);
    }

    /**
     * Disables the my-location layer and zoom controls, keeps tilt gestures and caps zoom at 20.
     * It then installs the listener that opens a tapped sign or task marker's photo.
     */
    public void initMap() {
        aMap = binding.mapView.getMap();
        aMap.setMyLocationEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(true);
        aMap.setMaxZoomLevel(20.0F);
        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Sign entries are checked before task entries. A marker found in neither map,
                // such as a start, end or event marker, gives a null URL and returns false,
                // leaving the tap to AMap's default handling.
                String id = marker.getId();
                String url = null;
                PatrolSignPointEntity sign = addSignMarkerMap.get(id);
                PatrolTaskPointEntity task = addTaskMarkerMap.get(id);
                if (sign != null) {
                    url = sign.getUrl();
                } else if (task != null) {
                    url = task.getUrl();
                }
                if (!TextUtils.isEmpty(url)) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(url);
                    Map<String, String> params = new HashMap<>();
                    // Opens a single photo at index 0. The URL list goes out as a JSON array
                    // string, so one URL u becomes ["u"], which is then URL-encoded as UTF-8.
                    params.put("index", String.valueOf(0));
                    try {
                        if (!arrayList.isEmpty()) {
                            JSONArray array = new JSONArray();
                            for (String o : arrayList) {
                                array.put(o);
                            }
                            // If encoding throws, "urls" is left out of the parameters, but the
                            // navigation below still runs.
                            params.put("urls", URLEncoder.encode(array.toString(), "UTF-8"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    RouteNavigator.navigateByUri(RouteNavigator.buildSchemeUrl("/common/photo", params));
                    return true;
                }
                return false;
            }
        };
        aMap.setOnMarkerClickListener(markerClickListener);
    }

    /**
     * Any deleted event triggers a fresh fetch of the same record, which comes back through
     * handleGetPatrolResultEvent and rebinds the list and map. The fetch is skipped once the
     * activity is being destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventPatrolEventDeleteSuccess(PatrolEventDeletedEvent event) {
        if (isDestroy()) {
            return;
        }
        presenter.fetchDetail(patrolId);
    }

    /**
     * Ignored after destruction, because binding would touch released views and the map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetPatrolResultEvent(PatrolResultEvent event) {
        if (isDestroy()) {
            return;
        }
        // State 1 shows the loading dialog and stamps the start time. State 2 binds the data and
        // reports the server time with the front-end elapsed time, for example 850 when the result
        // arrives 850ms after state 1. State 3 shows the error message. Any other value does
        // nothing.
        int state = event.getState();
        switch (state) {
            case 1:
                showLoadingDialog();
                requestStartTime = System.currentTimeMillis();
                break;
            case 2:
                hideLoadingDialog();
                bindPatrolData(event.getData());
                Map<String, Object> map = new HashMap<>();
                map.put("服务执行时间", event.getServerTime());
                map.put("前端总执行时间", System.currentTimeMillis() - requestStartTime);
                ZhugeTracker.trackEventWithProps("走动详情", map);
                break;
            case 3:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
        }
    }

    /**
     * The AMap privacy calls run before the layout creates the MapView. mapView.onCreate must
     * receive the saved state before the map is used. patrolId is parsed before fetchDetail, which
     * sends it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        Context context = getApplicationContext();
        AMapLocationClient.updatePrivacyAgree(context, true);
        AMapLocationClient.updatePrivacyShow(context, true, true);
        binding = DataBindingUtil.setContentView(this, R.layout.patrol_result_activity);
        binding.mapView.onCreate(savedInstanceState);
        parseMsgId();
        initView();
        presenter = new PatrolResultPresenter(context,getStatisticsName(),getStatisticsLevel());
        presenter.fetchDetail(patrolId);
    }

    @Override
    protected void onDestroy() {
        // After the map view is destroyed, pending marker loaders are cancelled and their lists
        // set to null, so the clear methods do nothing afterwards. The id maps are emptied too.
        super.onDestroy();
        binding.mapView.onDestroy();
        clearSignBitmapRunnables();
        signBitmapRunnables = null;
        addSignMarkerMap.clear();
        clearTaskBitmapRunnables();
        taskBitmapRunnables = null;
        addTaskMarkerMap.clear();
    }

    /**
     * MapView needs its host's lifecycle forwarded: onPause, onResume, onSaveInstanceState and
     * onDestroy each pass the matching call to it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timed tracking event starts on every resume and ends in onStop under the same name,
        // so each visible period is measured once.
        ZhugeTracker.startEvent("首页-进入走动管理详情页面");
        binding.mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ZhugeTracker.endEvent("首页-进入走动管理详情页面");
    }

    /**
     * The statistics level and name are passed to PatrolResultPresenter in onCreate.
     */
    @Override
    public int getStatisticsLevel() {
        return 4;
    }

    @Override
    public String getStatisticsName() {
        return "首页-走动管理-走动记录-详情记录";
    }
}
