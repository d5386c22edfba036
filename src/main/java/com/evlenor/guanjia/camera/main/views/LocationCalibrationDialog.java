/*
 * Shows a bottom-sheet list of points of interest around a location and lets the user pick one
 * within a configured radius. The host passes the location to setLocation, which starts the
 * refresh layout. The refresh and load-more callbacks call requestPois, which asks
 * CameraCommonModel to search. Results come back later as SearchPOIEvent on the main thread
 * through EventBus, and the dialog is registered only between show and hide or dismiss. The
 * refresh button restarts location, and waitingRefresh makes only the next LocationRefreshCache
 * event replace the location. Page one of each result is prefixed with the pinned POI and the
 * location-derived POI, and results with either of their names are dropped.
 */
package com.evlenor.guanjia.camera.main.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.camera.R;
import com.evlenor.guanjia.camera.common.data.LocationEntity;
import com.evlenor.guanjia.camera.common.data.POIEntity;
import com.evlenor.guanjia.camera.databinding.CameraMainLocationCalibrationDialogBinding;
import com.evlenor.guanjia.camera.cache.LocationRefreshCache;
import com.evlenor.guanjia.camera.cache.SearchPOIEvent;
import com.evlenor.guanjia.camera.model.CameraCommonModel;
import com.evlenor.guanjia.camera.watermark.WatermarkHelper;
import com.evlenor.guanjia.config.ConfigManager;
import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.support.LoadingDialogUtils;
import com.evlenor.guanjia.corelib.configs.data.ConfigEntity;
import com.evlenor.guanjia.corelib.dialogs.FixdBottomSheetDialog;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 位置校准弹窗
 */
public class LocationCalibrationDialog extends FixdBottomSheetDialog {
    /**
     * Used only for the debug log in handleRefreshLocationEvent, and only when the global debug
     * flag is on.
     */
    private final String tag = LocationCalibrationDialog.class.getSimpleName();
    private Context context;
    // 视图绑定
    private CameraMainLocationCalibrationDialogBinding binding;
    // POI 数据列表适配器
    private LocationCalibrationAdapter adapter;
    // 空数据视图
    private View emptyView;
    // 定位信息
    private LocationEntity location;
    // 编辑的POI信息
    private POIEntity pinnedPoi;
    // 当前的定位地址信息
    private POIEntity locationPoi;
    // 定位范围
    private int locationRange;
    // POI 搜索器
    private CameraCommonModel poiSearcher;
    // POI 搜索关键字
    private String keyword;
    // 分页大小
    private final int pageSize = 20;
    // 当前分页页码
    private int pageIndex = 1;
    // 上一页关键字
    private String lastKeyword;
    // 是否还有更多POI数据
    private boolean hasMore = true;
    // 用户选择的POI点
    private POIEntity selectedPoi;
    // 是否等待强制刷新定位
    private boolean waitingRefresh = false;

    /**
     * The whole view tree and every listener are built here, so setLocation, setPinnedPoi and
     * setConfirmListener can be called before show; no search runs until a non-null location is
     * set.
     */
    public LocationCalibrationDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * 将超出范围的pinnedPOI信息去掉
     */
    private void clearInvalidPoi() {
        // The range test is left to WatermarkHelper with the current location; a pinned POI that
        // fails it is dropped, so the next page-one result no longer lists it first.
        if (pinnedPoi != null && !WatermarkHelper.isWithinRange(context, location, pinnedPoi)) {
            pinnedPoi = null;
        }
    }

    /**
     * 根据定位信息创建当前的定位地址
     *
     * @param location 定位信息
     * @return POI地址对象
     */
    private POIEntity createLocationPoi(LocationEntity location) {
        // Wraps the fix itself as a list row: the POI name fills both name slots of PoiItem, the
        // address without the POI name is the remaining text, and distance 0 plus the fromLocation
        // flag mark it as the current position rather than a search hit.
        POIEntity poiEntity = new POIEntity();
        LatLonPoint point = new LatLonPoint(location.getLatitude(), location.getLongitude());
        PoiItem poiItem = new PoiItem(location.getPoiName(), point, location.getPoiName(), location.getDipplayAddressWithoutPoiName());
        poiItem.setDistance(0);
        poiEntity.setPoiItem(poiItem);
        poiEntity.setFromLocation(true);
        return poiEntity;
    }

    /**
     * 根据输入的关键刷新POI
     *
     * @return 是否已经发起刷新
     */
    private boolean searchByKeyword() {
        // Compares the trimmed input with lastKeyword, which only changes when a search succeeds.
        // Example: after a successful search for "cafe", entering "  cafe " returns false and
        // requests nothing. If both are empty, nothing is requested either.
        Editable editable = binding.searchInput.getText();
        String newKeyword = null != editable ? editable.toString() : null;
        if (null != newKeyword) {
            newKeyword = newKeyword.trim();
        }
        if (!TextUtils.isEmpty(newKeyword)
                || !TextUtils.isEmpty(lastKeyword)) {
            if (newKeyword.equals(lastKeyword)) {
                return false;
            }
            // keyword is what requestPois sends; an empty keyword here (box cleared after a
            // keyword search) reruns the search with no filter.
            keyword = newKeyword;
            // autoRefresh leads to onRefresh, which searches page 1 with the keyword just stored.
            binding.smartRefreshLayout.autoRefresh();
            return true;
        }
        return false;
    }

    /**
     * 初始化视图
     *
     * @param context 上下文
     */
    private void initView(Context context) {
        // Must be set first: loadLocationRange reads the config through this field, and
        // clearInvalidPoi later passes it to the range check.
        this.context = context;
        // 填充视图
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.camera_main_location_calibration_dialog, null, false);
        // 加载定位范围配置
        loadLocationRange();
        // 设置事件监听
        setupListeners(context);
        // 创建POI搜索器
        poiSearcher = new CameraCommonModel(context);
        poiSearcher.setBatterySaveMode(true);
        // 设置内容视图
        setContentView(binding.getRoot());
        // 拦截根视图的点击事件
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        setBottomGravity();
        // 设置阴影浓度
        getWindow().setDimAmount(0f);
    }

    /**
     * 加载定位范围配置
     */
    private void loadLocationRange() {
        // Falls back to 150 metres when no config or no camera config is loaded. Must run before
        // setupListeners, which writes locationRange into the tip text, and requestPois also sends
        // it as the search radius.
        ConfigEntity configEntity = ConfigManager.getInstance(context).getConfig();
        ConfigEntity.CameraConfig cameraConfig = configEntity != null ? configEntity.getCameraConfig() : null;
        locationRange = cameraConfig == null ? 150 : cameraConfig.getLocationRange();
    }

    /**
     * 设置事件监听
     *
     * @param context 上下文
     */
    private void setupListeners(Context context) {
        // 设置关闭按钮点击事件
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Built once from locationRange, which is loaded only during initView.
        binding.locationRangeTips.setText("定位校准只能选取近" + locationRange + "米内的地点");
        // 设置刷新位置按钮监听
        binding.refreshButton.setOnClickListener(new View.OnClickListener() {
            // Stopping and restarting forces a new fix; the result comes back as a
            // LocationRefreshCache event, which handleRefreshLocationEvent acts on only while
            // waitingRefresh is true. The loading bar stays up until that event arrives or the
            // dialog is dismissed.
            @Override
            public void onClick(View v) {
                // 显示加载提示框
                LoadingDialogUtils.showTopLoading();
                // 将等待定位刷新
                waitingRefresh = true;
                // 重新开启定位
                poiSearcher.stopLocation();
                poiSearcher.startLocation();
            }
        });
        // 设置搜索框文本变化监听
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The clear icon is shown and hidden with the word laid over it.
                if (charSequence.length() > 0) {
                    ((View) binding.searchClean.getParent()).setVisibility(View.VISIBLE);
                } else {
                    ((View) binding.searchClean.getParent()).setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // 设置搜索框动作监听
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action is consumed. The keyboard is hidden only when a new
                // search actually starts; other actions return false so the default handling runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchByKeyword()) {
                        // 关闭键盘
                        KeyboardUtils.hideSoftInput(binding.searchInput);
                    }
                    return true;
                }
                return false;
            }
        });
        // 设置清空文本框按钮点击事件
        binding.searchClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清空搜索框
                binding.searchInput.setText("");
                // Clearing the text and searching again reruns the unfiltered search if the last
                // result was for a keyword; if it was already unfiltered, nothing is requested.
                if (searchByKeyword()) {
                    // 关闭键盘
                    KeyboardUtils.hideSoftInput(binding.searchInput);
                }
            }
        });
        // 设置刷新加载组建监听
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Without a location the load-more spinner is stopped here, and requestPois then
                // sends nothing because of its own null check.
                if (location == null) {
                    binding.smartRefreshLayout.finishLoadMore();
                }
                // 加载下一页
                requestPois(pageIndex + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Same guard as load-more: the refresh spinner is stopped here because no result
                // event will come without a location.
                if (location == null) {
                    binding.smartRefreshLayout.finishRefresh();
                }
                // 从第一页重新搜索
                requestPois(1);
            }
        });
        // 设置adapter
        adapter = new LocationCalibrationAdapter(context, R.layout.camera_main_location_calibration_item, null);
        // 设置列表布局
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 设置adapter
        binding.recyclerView.setAdapter(adapter);
        // 空数据视图
        emptyView = LayoutInflater.from(context).inflate(R.layout.core_common_empty_view, binding.recyclerView, false);
        // The adapter shows emptyView when the list is empty. It starts invisible and setLocation
        // makes it visible only for a null location, so an empty list before the first fix shows a
        // blank area.
        adapter.setEmptyView(emptyView);
        emptyView.setVisibility(View.INVISIBLE);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The POI is read back from the tag on the item view, not looked up by position.
                Object object = view.getTag();
                if (null != object && object instanceof POIEntity) {
                    POIEntity entity = (POIEntity) object;
                    // The first row of the list is flagged current in handleSearchPOIEvent, so the
                    // pinned POI, or the location POI when none is pinned, can never become the
                    // selection by tapping.
                    if (entity.isCurrent()) {
                        // 当前定位信息，不允许修改
                        return;
                    }
                    // Keeps a single selection: the previous POI's flag is cleared before the new
                    // one is set, and the whole list is redrawn so both rows update.
                    if (selectedPoi != null) {
                        selectedPoi.setSelect(false);
                    }
                    selectedPoi = entity;
                    selectedPoi.setSelect(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 搜索POI
     *
     * @param pageNum 分页页码
     */
    private void requestPois(int pageNum) {
        // Searches around the fix within locationRange metres, pageSize rows per page; the
        // response arrives asynchronously as a SearchPOIEvent.
        if (location != null) {
            poiSearcher.searchPoi(keyword, location.getCityCode(), pageNum, pageSize, location.getLatitude(), location.getLongitude(), locationRange);
        }
    }

    /**
     * 设置定位信息
     *
     * @param location 定位信息
     */
    public void setLocation(LocationEntity location) {
        // locationPoi is rebuilt on every call. A null location shows the empty view and starts no
        // search; a non-null one triggers a refresh that loads page one. pinnedPoi is not
        // range-checked here, unlike in handleRefreshLocationEvent.
        this.location = location;
        locationPoi = location != null ? createLocationPoi(location) : null;
        if (location == null) {
            // 定位失败
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
            binding.smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * 设置置顶显示的POI地址
     */
    public void setPinnedPoi(POIEntity selected) {
        // Takes effect on the next page-one result, where it is placed at the top of the list.
        this.pinnedPoi = selected;
    }

    /**
     * 获取定位信息
     */
    public LocationEntity getLocation() {
        return location;
    }

    /**
     * 获取选择的pinnedPOI数据
     */
    public POIEntity getPinnedPoi() {
        return pinnedPoi;
    }

    /**
     * 设置确认按钮的事件监听
     *
     * @param listener 事件监听器
     */
    public void setConfirmListener(View.OnClickListener listener) {
        // Only wires the button; the dialog does not dismiss itself or read the selection on
        // confirm, so the listener has to do both.
        binding.confirmButton.setOnClickListener(listener);
    }

    /**
     * 设置选择的POI地址
     *
     * @param selectedPoi 选择的POI地址
     */
    public void setSelectedPoi(POIEntity selectedPoi) {
        // Does not change any item's select flag; the item click handler later clears the flag on
        // whatever POI is held here when another row is picked.
        this.selectedPoi = selectedPoi;
    }

    /**
     * 获取选择的POI地址
     */
    public POIEntity getSelectedPoi() {
        return selectedPoi;
    }

    /**
     * 弹窗关闭时调用
     */
    @Override
    public void dismiss() {
        // Also stops location updates and hides the loading bar in case a refresh from the button
        // was still pending.
        super.dismiss();
        // 注销事件
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (poiSearcher != null) {
            poiSearcher.stopLocation();
        }
        // 隐藏提示框
        LoadingDialogUtils.hideTopLoading();
    }

    /**
     * 弹窗显示时调用
     */
    @Override
    public void show() {
        super.show();
        // The guard matters because EventBus rejects registering the same subscriber twice, so
        // repeated show calls would otherwise fail.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 弹窗隐藏时调用
     */
    @Override
    public void hide() {
        super.hide();
        // hide keeps the dialog but unregisters it, so search results and location events arriving
        // while hidden are missed; the next show registers again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 接收定位刷新事件
     *
     * @param event 定位刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRefreshLocationEvent(LocationRefreshCache event) {
        // 不在等待定位响应
        if (!waitingRefresh) {
            // Location events not triggered by the refresh button are ignored.
            return;
        }
        // Reset before any other check, so one button press consumes exactly one location event.
        waitingRefresh = false;
        // 移除提示框
        LoadingDialogUtils.hideTopLoading();
        // 视图没有显示
        if (!isShowing()) {
            // The loading bar is hidden even when the dialog is no longer showing; the location is
            // then left unchanged.
            return;
        }
        // 定位成功
        LocationEntity locationEntity = event.getData();
        if (locationEntity == null) {
            // A failed fix keeps the old location, locationPoi and list.
            return;
        }
        // Change is judged by display address only: two fixes that show the same address count as
        // unchanged even if the coordinates differ, so no range check or new search runs.
        boolean needRefresh = true;
        // 并且和旧的定位地址不一样,避免重复刷新
        if (locationEntity != null && location != null
                && locationEntity.getDisplayAddress() != null && location.getDisplayAddress() != null
                && locationEntity.getDisplayAddress().equals(location.getDisplayAddress())) {
            if (GlobalConfigs.getInstance().isDebug()) {
                Log.d(tag, "定位地址没有变化：" + locationEntity.getDisplayAddress());
            }
            needRefresh = false;
        }
        if (!needRefresh) {
            return;
        }
        // 更新定位信息
        this.location = locationEntity;
        locationPoi = createLocationPoi(locationEntity);
        // Must follow the location update, since the range check uses the new location.
        // locationPoi is rebuilt from the new location above.
        clearInvalidPoi();
        // The refresh reloads page one, which puts the possibly cleared pinnedPoi and the new
        // locationPoi ahead of the results.
        binding.smartRefreshLayout.autoRefresh();
    }

    /**
     * 接收POI搜索结果事件
     *
     * @param event POI搜索结果事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSearchPOIEvent(SearchPOIEvent event) {
        // Results that arrive after the dialog stops showing are dropped and do not change the
        // list or paging state.
        if (!isShowing()) {
            // 已经关闭
            return;
        }
        // Page number and keyword come from the event, so they describe the request that produced
        // this result, not the current search box.
        int pageNum = event.getPageNum();
        String keyword = event.getKeyword();
        switch (event.getType()) {
            case CacheEntry.TYPE_SUCCESS:
                // 搜索成功
                binding.smartRefreshLayout.finishRefresh();
                @SuppressWarnings("unchecked")
                List<POIEntity> list = (List<POIEntity>) event.getData();
                // 具备更多数据
                this.hasMore = list != null && list.size() >= pageSize;
                // pageIndex and lastKeyword advance only on success, so a failed load-more asks
                // for the same next page again.
                this.pageIndex = pageNum;
                this.lastKeyword = keyword;
                List<POIEntity> data = adapter.getData();
                // Page one replaces the list: pinnedPoi first, then locationPoi, both before any
                // search rows; later pages are appended below.
                if (pageNum == 1) {
                    data.clear();
                    if (pinnedPoi != null) {
                        data.add(pinnedPoi);
                    }
                    if (locationPoi != null) {
                        data.add(locationPoi);
                    }
                }
                // 将列表第一项标记为当前地址，并清除其选择状态
                if (data.size() > 0) {
                    // Runs for every page; on later pages the first row is already flagged, so
                    // this only clears its selection again.
                    POIEntity entity = data.get(0);
                    entity.setCurrent(true);
                    entity.setSelect(false);
                }
                String pinnedPoiName = null;
                if (pinnedPoi != null) {
                    pinnedPoiName = pinnedPoi.getPOIName();
                }
                String locationPoiName = null;
                if (locationPoi != null) {
                    locationPoiName = locationPoi.getPOIName();
                }
                int size = list != null ? list.size() : 0;
                if (size > 0) {
                    // Deduplication is skipped when neither fixed row has a name.
                    if (!TextUtils.isEmpty(pinnedPoiName) || !TextUtils.isEmpty(locationPoiName)) {
                        // 去掉和添加过的相同的POI信息
                        for (int index = size - 1; index >= 0; index--) {
                            POIEntity entity = list.get(index);
                            String name = entity.getPOIName();
                            if ((pinnedPoiName != null && pinnedPoiName.equals(name))
                                    || (locationPoiName != null && locationPoiName.equals(name))) {
                                list.remove(index);
                            }
                        }
                    }
                    // 加入到列表
                    data.addAll(list);
                }
                adapter.notifyDataSetChanged();
                if (hasMore) {
                    binding.smartRefreshLayout.finishLoadMore();
                } else {
                    // 没有更多数据
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
            // Both spinners are stopped, the list and paging state stay as they were, and
            // load-more stays enabled or not according to hasMore from the last success.
            case CacheEntry.TYPE_FAILURE:
                // 搜索失败
                binding.smartRefreshLayout.finishRefresh();
                if (hasMore) {
                    binding.smartRefreshLayout.finishLoadMore();
                } else {
                    // 没有更多数据
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // The message text comes straight from the failure event.
                ToastUtils.showShort(event.getMessage());
                break;
            default:
                break;
        }
    }

    /**
     * 调整布局
     *
     * @param landscape   是否是横屏模式
     * @param reverseAngl 是否是反翻旋转方向
     */
    public void adjustLayout(boolean landscape, boolean reverseAngl) {
        // Portrait keeps fixed sizes: a 500dp container and content with a 50dp title. In
        // landscape or reverse mode the content is rotated by 90 degrees, so its height is
        // measured along the screen width.
        int containerHeight = SizeUtils.dp2px(500f);
        int titleHeight = SizeUtils.dp2px(50f);
        int dialogContentHeight = SizeUtils.dp2px(500f);
        int dialogBg = R.drawable.core_common_list_dialog_bg;
        int marginVertical = 0;
        int rotation = 0;
        if (landscape || reverseAngl) {
            // Reads the screen width because after rotation the content's height lies along it.
            // Example: a 1080px-wide screen at 3x density gives margin 24, container 1104 and
            // content 1032.
            int screenHeight = ScreenUtils.getScreenWidth();
            int margin = SizeUtils.dp2px(8f);
            containerHeight = screenHeight + margin;
            titleHeight = SizeUtils.dp2px(36f);
            dialogContentHeight = ScreenUtils.getScreenWidth() - margin * 2;
            marginVertical = margin;
            dialogBg = R.drawable.camera_main_landscape_dialog_bg;
            // landscape gives 90 and reverseAngl alone gives -90; when both are true, 90 wins.
            rotation = landscape ? 90 : -90;
        }
        // The casts require dialogContainer to sit in a RelativeLayout and titleLayout and
        // dialogContent in a LinearLayout; any other parent would throw ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.dialogContainer.getLayoutParams();
        params.height = containerHeight;
        binding.dialogContainer.setLayoutParams(params);
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) binding.titleLayout.getLayoutParams();
        titleParams.height = titleHeight;
        binding.titleLayout.setLayoutParams(titleParams);
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) binding.dialogContent.getLayoutParams();
        contentParams.height = dialogContentHeight;
        // Only the top margin is set; it is 0 in portrait and 8dp when rotated.
        contentParams.setMargins(0, marginVertical, 0, 0);
        binding.dialogContent.setLayoutParams(contentParams);
        binding.dialogContent.setBackgroundResource(dialogBg);
        binding.dialogContent.setRotation(rotation);
    }
}
