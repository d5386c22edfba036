/*
 * Shows a watermark template passed in through launch, lets the user pick a project and then a
 * building and house, and keeps the preview filled with the current time, location and selection.
 * Values arrive as intent extras and are stored in fields. refreshAll pushes those fields through
 * WatermarkHelper.fillWatermarkValues and then redraws the title, time and item list. Picking
 * works as a chain over EventBus: a tap asks EditPresenter to load, the matching list handler
 * shows a loading or chooser dialog, and a pick posts GetProjectEvent or GetHouseEvent, which the
 * change handlers apply. A time broadcast receiver and location refresh events also lead to
 * refreshAll.
 */
package com.evlenor.guanjia.camera.edit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.baselib.utils.StatusBarUtils;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.camera.CameraManager;
import com.evlenor.guanjia.camera.R;
import com.evlenor.guanjia.camera.common.data.BuildingEntity;
import com.evlenor.guanjia.camera.common.data.HouseEntity;
import com.evlenor.guanjia.camera.common.data.HouseFloorEntity;
import com.evlenor.guanjia.camera.common.data.LocationEntity;
import com.evlenor.guanjia.camera.common.data.MarkTemplateEntity;
import com.evlenor.guanjia.camera.common.data.MarkTemplateItemEntity;
import com.evlenor.guanjia.camera.common.data.POIEntity;
import com.evlenor.guanjia.camera.common.data.ProjectEntity;
import com.evlenor.guanjia.camera.cache.LocationRefreshCache;
import com.evlenor.guanjia.camera.model.CameraCommonModel;
import com.evlenor.guanjia.camera.watermark.WatermarkHelper;
import com.evlenor.guanjia.camera.databinding.CameraTemplateEditActivityBinding;
import com.evlenor.guanjia.camera.edit.data.GetBuildingEntity;
import com.evlenor.guanjia.camera.edit.event.GetBuildingsEvent;
import com.evlenor.guanjia.camera.edit.event.GetHouseEvent;
import com.evlenor.guanjia.camera.edit.event.GetHousesEvent;
import com.evlenor.guanjia.camera.edit.event.GetProjectEvent;
import com.evlenor.guanjia.camera.edit.event.GetProjectsEvent;
import com.evlenor.guanjia.camera.edit.presenter.EditPresenter;
import com.evlenor.guanjia.camera.edit.view.BuildingChooseDialog;
import com.evlenor.guanjia.camera.edit.view.HouseChooseDialog;
import com.evlenor.guanjia.camera.edit.view.MarkItemAdapter;
import com.evlenor.guanjia.camera.edit.view.ProjectChooseDialog;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class TemplateEditActivity extends BaseActivity {

    /**
     * Serves as the request tag for loadBuildings and as the filter in handleGetBuildingsEvent, so
     * building results requested elsewhere are ignored here.
     */
    private final String tag = TemplateEditActivity.class.getSimpleName();
    private MarkItemAdapter markAdapter;
    /**
     * Page size passed both to the first building load and to the building dialog, so later pages
     * use the same size.
     */
    private final int pageSize = 20;

    private static final String KEY_TEMPLATE = "template";
    private static final String KEY_PROJECT = "project";
    private static final String KEY_HOUSE = "house";
    private static final String KEY_LOCATION = "location";
    private static final String KEY_LOCATION_CACHE = "locationCache";
    private static final String KEY_POI = "poi";
    private static final String KEY_LOCATION_TIMEOUT = "locationTimeout";
    private static final String KEY_SHOW_CHOOSE_BUILDING = "showChooseBuilding";

    private MarkTemplateEntity template;
    private ProjectEntity project;
    private HouseEntity house;
    private LocationEntity location;
    private LocationEntity locationCache;
    private POIEntity poi;
    private boolean locationTimeout = false;
    /**
     * When true and a project is set, onCreate starts a building load at once instead of waiting
     * for a tap on the house row.
     */
    private boolean showChooseBuilding;
    private CameraTemplateEditActivityBinding binding;
    /**
     * Kept as a field so the house chooser's dismiss listener can either reopen the building list
     * or close it for good.
     */
    private BuildingChooseDialog buildingDialog;
    /**
     * The last building picked in the building dialog; the house dialog receives it.
     */
    private BuildingEntity building;

    /**
     * After readIntentExtras this is never empty: it falls back to "NOTHING" when the template has
     * no scene.
     */
    private String applicationScene;

    /**
     * Created in onCreate after initView and registerTimeReceiver, and released and nulled in
     * onDestroy.
     */
    private CameraCommonModel locationPresenter;
    private BroadcastReceiver timeReceiver;

    private EditPresenter dataLoader;

    /**
     * Drops the POI when WatermarkHelper reports it out of range of the current location, so the
     * watermark does not keep a place name that no longer fits. It runs after each accepted
     * location event.
     */
    private void clearInvalidPoi() {
        if (poi != null && !WatermarkHelper.isWithinRange(getApplicationContext(), location, poi)) {
            poi = null;
        }
    }

    /**
     * A null template counts as having no location item, so location is then stopped rather than
     * started.
     */
    private void updateLocationService() {
        final boolean hasLocationItem = template != null ? template.isHasLocationItem() : false;
        if (hasLocationItem) {
            locationPresenter.startLocation();
        } else {
            locationPresenter.stopLocation();
        }
    }

    /**
     * Reads extras under the same keys that launch writes: template and poi as Parcelable, the
     * other entities as Serializable. With no intent, every field keeps its default.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        template = intent.getParcelableExtra(KEY_TEMPLATE);
        project = (ProjectEntity) intent.getSerializableExtra(KEY_PROJECT);
        house = (HouseEntity) intent.getSerializableExtra(KEY_HOUSE);
        location = (LocationEntity) intent.getSerializableExtra(KEY_LOCATION);
        locationCache = (LocationEntity) intent.getSerializableExtra(KEY_LOCATION_CACHE);
        poi = intent.getParcelableExtra(KEY_POI);
        locationTimeout = intent.getBooleanExtra(KEY_LOCATION_TIMEOUT, false);
        showChooseBuilding = intent.getBooleanExtra(KEY_SHOW_CHOOSE_BUILDING, false);
        applicationScene = template != null ? template.getApplicationScene() : null;
        // Gives the dialogs and loadBuildings a non-empty scene even when the template leaves it
        // null or "".
        if (TextUtils.isEmpty(applicationScene)) {
            applicationScene = "NOTHING";
        }
    }

    /**
     * Without a template, nothing is redrawn and the views keep their previous content.
     */
    private void refreshTemplateViews() {
        if (template == null) {
            return;
        }
        binding.markTitle.setText(template.getTitle());
        MarkTemplateItemEntity time = template.getTimeEntity();
        if (time != null) {
            binding.markTime.setVisibility(View.VISIBLE);
            // The raw value is the fallback. A numeric string is formatted as HH:mm, while a value
            // that parseLong rejects, such as "abc", is shown unchanged after the exception is
            // printed.
            String formatTime = time.getValue();
            try {
                formatTime = DateUtils.formatTime(Long.parseLong(time.getValue()), "HH:mm");
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.markTime.setText(formatTime);
        } else {
            binding.markTime.setVisibility(View.GONE);
        }
        // Replaces the list with the template's attribute items, which refreshAll has just filled
        // through fillWatermarkValues.
        markAdapter.setNewData(template.getPhotoWatermarkAttrVos());
    }

    /**
     * ACTION_TIME_TICK arrives once a minute and only to receivers registered in code, which keeps
     * the previewed time current. ACTION_TIME_CHANGED covers a manual clock change. Both lead to
     * refreshAll, and onDestroy unregisters the receiver.
     */
    private void registerTimeReceiver() {
        timeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent != null ? intent.getAction() : null;
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                if (action.equals(Intent.ACTION_TIME_TICK)) {
                    refreshAll();
                } else if (action.equals(Intent.ACTION_TIME_CHANGED)) {
                    refreshAll();
                }
            }
        };
        IntentFilter timeFilter = new IntentFilter();
        timeFilter.addAction(Intent.ACTION_TIME_TICK);
        timeFilter.addAction(Intent.ACTION_TIME_CHANGED);
        registerReceiver(timeReceiver, timeFilter);
    }

    /**
     * Posts to the default bus, where handleHouseChangeEvent applies the house to this screen. A
     * null house clears the selection.
     */
    private void postHouseChange(HouseEntity house) {
        GetHouseEvent event = new GetHouseEvent();
        event.setData(house);
        EventBus.getDefault().post(event);
    }

    /**
     * Posts the chosen project so handleProjectChangeEvent can update the label, clear the house
     * and refresh.
     */
    private void postProjectChange(ProjectEntity project) {
        GetProjectEvent event = new GetProjectEvent();
        event.setData(project);
        EventBus.getDefault().post(event);
    }

    /**
     * Builds a new building dialog on each successful load. Project id 0 is sent when no project
     * is set.
     */
    private void showBuildingChooser(GetBuildingEntity data) {
        buildingDialog = new BuildingChooseDialog(this);
        buildingDialog.setApplicationScene(applicationScene);
        long currentProjectId = project != null ? project.getId() : 0L;
        buildingDialog.setProjectId(currentProjectId);
        buildingDialog.setPageSize(pageSize);
        buildingDialog.setBuildingData(data);
        buildingDialog.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row's view tag carries its BuildingEntity. Picking one stores it and
                // requests its houses; the result reaches handleGetHousesEvent, which opens the
                // house chooser over this dialog.
                Object object = view.getTag();
                if (object != null && object instanceof BuildingEntity) {
                    BuildingEntity selectedBuilding = (BuildingEntity) object;
                    building = selectedBuilding;
                    dataLoader.loadHouses(building.getId());
                    buildingDialog.dismiss();
                }
            }
        });
        buildingDialog.show();
    }

    /**
     * The house dialog opens on top of the still-open building dialog.
     */
    private void showHouseChooser(List<HouseFloorEntity> floors) {
        final HouseChooseDialog dialog = new HouseChooseDialog(this);
        dialog.setBuilding(building);
        dialog.setFloors(floors);
        dialog.setOnHouseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag before dismissing tells the dismiss listener that a house was
                // tapped, so the building dialog closes too. On any dismissal where the flag is
                // still set, the building list is shown again.
                dialog.setDismissable(false);
                dialog.dismiss();
                Object object = v.getTag();
                if (object != null && object instanceof HouseEntity) {
                    HouseEntity selectedHouse = (HouseEntity) object;
                    // Tapping the house already selected, matched by id, posts nothing, although
                    // both dialogs have already closed.
                    if (house != null && house.getId() == selectedHouse.getId()) {
                        return;
                    }
                    house = selectedHouse;
                    postHouseChange(selectedHouse);
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (dialog.isDismissable() && buildingDialog != null) {
                    buildingDialog.show();
                } else {
                    buildingDialog.dismiss();
                    buildingDialog = null;
                }
            }
        });
        dialog.show();
    }

    /**
     * Picking the current project again, matched by id, closes the dialog without posting a
     * change.
     */
    private void showProjectChooser(List<ProjectEntity> projects) {
        final ProjectChooseDialog dialog = new ProjectChooseDialog(this);
        dialog.setProjects(projects);
        dialog.setOnProjectClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dialog.dismiss();
                Object object = view.getTag();
                if (object != null && object instanceof ProjectEntity) {
                    ProjectEntity selectedProject = (ProjectEntity) object;
                    if (project != null && project.getId() == selectedProject.getId()) {
                        return;
                    }
                    project = selectedProject;
                    postProjectChange(selectedProject);
                }
            }
        });
        dialog.show();

    }

    /**
     * Entry point for callers; every argument travels as an extra and is read back by
     * readIntentExtras in onCreate.
     */
    public static void launch(Context context,
                              MarkTemplateEntity template,
                              ProjectEntity project,
                              HouseEntity house,
                              LocationEntity location,
                              LocationEntity locationCache,
                              POIEntity poi,
                              boolean locationTimeout,
                              boolean showChooseBuilding) {
        Intent intent = new Intent(context, TemplateEditActivity.class);
        // The cast selects the Parcelable overload of putExtra, matching getParcelableExtra on the
        // reading side; poi is handled the same way.
        intent.putExtra(KEY_TEMPLATE, (Parcelable) template);
        intent.putExtra(KEY_PROJECT, project);
        intent.putExtra(KEY_HOUSE, house);
        intent.putExtra(KEY_LOCATION, location);
        intent.putExtra(KEY_LOCATION_CACHE, locationCache);
        intent.putExtra(KEY_LOCATION_TIMEOUT, locationTimeout);
        intent.putExtra(KEY_POI, (Parcelable) poi);
        intent.putExtra(KEY_SHOW_CHOOSE_BUILDING, showChooseBuilding);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Every state change ends here: the template items are filled from the current fields, then
     * the views are redrawn from the template.
     */
    private void refreshAll() {
        WatermarkHelper.fillWatermarkValues(template, project, house, location, locationCache, poi, locationTimeout);
        refreshTemplateViews();
    }

    /**
     * Depends on the fields set by readIntentExtras and on binding, so it must run after both in
     * onCreate.
     */
    private void initView() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts with no data; refreshTemplateViews fills the list right after.
        markAdapter = new MarkItemAdapter(getApplicationContext(), R.layout.camera_template_edit_mark_item, null);
        binding.markRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.markRecyclerView.setAdapter(markAdapter);

        refreshTemplateViews();
        binding.projectItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataLoader.loadProjects();
            }
        });
        String projectName = project != null ? project.getName() : null;
        binding.projectValue.setText(projectName);

        binding.houseItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Houses are loaded per project, so without a project only a short toast is shown.
                if (project == null) {
                    ToastUtils.showShort("请先选择小区");
                    return;
                }
                // Requests page 1 under this screen's tag; the reply arrives in
                // handleGetBuildingsEvent.
                dataLoader.loadBuildings(tag, project.getId(), applicationScene,
                        null, 1, pageSize, -1);
            }
        });
        String houseName = house != null ? house.getName() : null;
        binding.houseValue.setText(houseName);
        // The house row appears only when the template has a house item.
        if (template != null && template.isHasHouseItem()) {
            binding.houseItem.setVisibility(View.VISIBLE);
        } else {
            binding.houseItem.setVisibility(View.GONE);
        }
    }

    /**
     * Building replies carrying another tag, or no tag, are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetBuildingsEvent(GetBuildingsEvent event){
        if (isDestroy()){
            return;
        }
        String rawTag = event.getRequestTag();
        if (rawTag == null || !rawTag.equals(tag)) {
            return;
        }
        // All three list handlers read type4 against the same three values. One shows the loading
        // dialog; one hides it and opens the chooser with the data; one shows getExtra as a toast
        // and hides it. Any other value is ignored.
        switch (event.getType4()) {
            case 2147483646:
                showLoadingDialog();
                break;
            case 2147483645:
                hideLoadingDialog();
                showBuildingChooser(event.getData());
                break;
            case 2147483644:
                ToastUtils.showShort(event.getExtra());
                hideLoadingDialog();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetHousesEvent(GetHousesEvent event) {
        if (isDestroy()) {
            return;
        }
        switch (event.getType4()) {
            case 2147483646:
                showLoadingDialog();
                break;
            case 2147483645:
                hideLoadingDialog();
                showHouseChooser((List<HouseFloorEntity>) event.getData());
                break;
            case 2147483644:
                ToastUtils.showShort(event.getExtra());
                hideLoadingDialog();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetProjectEvent(GetProjectsEvent event) {
        if (isDestroy()) {
            return;
        }
        switch (event.getType4()) {
            case 2147483646:
                showLoadingDialog();
                break;
            case 2147483645:
                hideLoadingDialog();
                showProjectChooser((List<ProjectEntity>) event.getData());
                break;
            case 2147483644:
                ToastUtils.showShort(event.getExtra());
                hideLoadingDialog();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleHouseChangeEvent(GetHouseEvent event) {
        if(isDestroy()){
            return;
        }
        house = event.getData();
        String houseName = house != null ? house.getName() : null;
        binding.houseValue.setText(houseName);
        refreshAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProjectChangeEvent(GetProjectEvent event) {
        if(isDestroy()){
            return;
        }
        project = event.getData();
        String projectName = project != null ? project.getName() : null;
        binding.projectValue.setText(projectName);
        // Changing the project drops a selected house. It is cleared here and a null house change
        // is posted, which handleHouseChangeEvent applies in turn.
        if (house != null) {
            house = null;
            binding.houseValue.setText(null);
            postHouseChange(null);
        }
        // Id 0 stands for "no project", the same convention showBuildingChooser uses.
        locationPresenter.setLastProjectId(project != null ? project.getId() : 0L);
        refreshAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRefreshLocationEvent(LocationRefreshCache event) {
        if (isDestroy()){
            return;
        }
        LocationEntity newLocation = event.getData();
        // An event whose non-null display address equals the current one is skipped entirely, with
        // no redraw. For example, "A" followed by "A" returns here, while "A" followed by null
        // data goes on.
        if (newLocation != null && location != null
                && newLocation.getDisplayAddress() != null
                && location.getDisplayAddress() != null
                && newLocation.getDisplayAddress().equals(location.getDisplayAddress())) {
            if (GlobalConfigs.getInstance().isDebug()) {
                Log.d(tag, "定位地址没有变化：" + newLocation.getDisplayAddress());
            }
            return;
        }
        // While the event is still refreshing, the stored location stays unchanged, but the POI
        // range check and the redraw still run.
        if (!event.isRefreshing()) {
            location = newLocation;
        }
        clearInvalidPoi();
        refreshAll();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with scheduleKillProcess in onDestroy.
        CameraManager.getInstance(getApplicationContext()).cancelKillProcess();
        StatusBarUtils.setStatusBarDarkMode(this,false);
        binding = DataBindingUtil.setContentView(this, R.layout.camera_template_edit_activity);
        readIntentExtras();
        initView();
        registerTimeReceiver();
        locationPresenter = new CameraCommonModel(getApplicationContext());
        // Tells the model whether a location came in through the intent.
        locationPresenter.setFirstLocated(location != null);
        dataLoader = new EditPresenter(getApplicationContext());
        if (showChooseBuilding && project != null) {
            dataLoader.loadBuildings(tag, project.getId(), applicationScene, null, 1, pageSize, -1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationPresenter != null) {
            locationPresenter.destroy();
            locationPresenter = null;
        }
        if (timeReceiver != null) {
            unregisterReceiver(timeReceiver);
            timeReceiver = null;
        }
        CameraManager.getInstance(getApplicationContext()).scheduleKillProcess();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (locationPresenter != null) {
            locationPresenter.stopLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateLocationService();
    }
}
