/*
 * Shows the houses of one building, grouped by floor, so the user can pick a single room. The
 * integer mode read from the launching intent decides the title, which filter menu appears and
 * which presenter call loads the list. Presenter and requester results come back as EventBus
 * events, and the handlers update the shared fields building, allBuildings and tagEntities and
 * fill the adapter. readIntentExtras must run before initView and before any load. When a building
 * id is given, houses load only after that building's details arrive. A tapped room is either
 * returned as an activity result or passed to HouseChooseHelper.finishWithHouse.
 */
package com.evlenor.guanjia.module.house.choose;

import static com.evlenor.guanjia.house.choose.HouseChooseHelper.isModeEight;
import static com.evlenor.guanjia.house.choose.HouseChooseHelper.isModeFive;
import static com.evlenor.guanjia.house.choose.HouseChooseHelper.isModeNine;
import static com.evlenor.guanjia.house.choose.HouseChooseHelper.isModeSeven;
import static com.evlenor.guanjia.house.choose.HouseChooseHelper.isModeSix;
import static com.evlenor.guanjia.house.choose.HouseChooseHelper.isModeThree;
import static com.evlenor.guanjia.house.choose.HouseChooseHelper.isModeTwo;
import static com.evlenor.guanjia.house.choose.HouseUtils.getStatusLabel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.d.analytics.EventReporter;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.common.entity.HouseEntity;
import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.corelib.dialogs.ListDialog;
import com.evlenor.guanjia.databinding.HouseChooseActivityBinding;
import com.evlenor.guanjia.house.choose.HouseChooseHelper;
import com.evlenor.guanjia.house.choose.HouseUtils;
import com.evlenor.guanjia.module.house.choose.bean.HouseFilterEntity;
import com.evlenor.guanjia.module.house.choose.bean.TagEntity;
import com.evlenor.guanjia.module.house.choose.bean.VacantHouseEntity;
import com.evlenor.guanjia.module.house.choose.cache.BuildingSubCache;
import com.evlenor.guanjia.module.house.choose.cache.VacantHouseCache;
import com.evlenor.guanjia.module.house.choose.cache.TagListCache;
import com.evlenor.guanjia.module.house.choose.cache.HouseFloorListCache;
import com.evlenor.guanjia.module.house.choose.presenter.HouseChoosePresenter;
import com.evlenor.guanjia.module.house.choose.view.BuildingChooseDialog;
import com.evlenor.guanjia.module.house.precinct.event.BuildingSubPageEvent;
import com.evlenor.guanjia.module.house.precinct.presenter.PrecinctDataRequester;
import com.evlenor.guanjia.module.precinct.houselist.bean.HouseFloorEntity;
import com.evlenor.guanjia.module.precinct.houselist.view.HouseListAdapter;
import com.evlenor.guanjia.module.precinct.main.bean.BuildingSubPageBean;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The route annotation lets ARouter open this screen by path, as well as through start.
 */
@Route(path = "/house/buildinghouses")
public class HouseChooseActivity extends BaseActivity {
    /**
     * Result extra key; it holds the tapped HouseVoListEntity when selectToReturn is set.
     */
    public static final String KEY_HOUSE_ITEM = "KEY_HOUSE_ITEM";
    public static final String KEY_BUILDING_BEAN = "KEY_BUILDING_BEAN";
    /**
     * When this extra is positive, the building is fetched by id instead of taken from
     * KEY_BUILDING_BEAN.
     */
    public static final String KEY_BUILDING_ID = "buildingId";
    /**
     * A project building cannot be switched in the building dialog, and loadHouses uses
     * loadBuildingHouses for it when no mode-specific branch applies.
     */
    public static final String KEY_IS_PROJECT_BUILDING = "isProjectBuilding";
    /**
     * 选择完后是否返回
     */
    public static final String KEY_SELECT_TO_RETURN = "selectToReturn";

    /**
     * Kept private, but start writes it, so callers going through start always pass a mode; a
     * missing extra reads as 0.
     */
    private static final String KEY_MODE = "mode";
    private boolean isProjectBuilding;
    private boolean selectToReturn; // 是否选择完后返回
    /**
     * Stays 0 when the extra is absent, which onCreate takes as "use the building bean from the
     * intent".
     */
    private long buildingId; // 根据源楼栋号进入选择房号页面
    /**
     * 哪个业务流程
     */
    private int mode = 0;
    private PrecinctDataRequester precinctModel;
    private HouseChoosePresenter presenter;
    private HouseChooseActivityBinding binding;

    /**
     * Null until it comes from the intent or from a BuildingSubCache success, and replaced when
     * another building is picked. loadHouses and getBuildingTitle both return early on null.
     */
    private BuildingSubPageBean.BuildingSubBean building;  // 当前选中的楼栋
    /**
     * Stays null until handleGetSubBuildingsEvent succeeds, and is handed unchanged to
     * BuildingChooseDialog.
     */
    private List<BuildingSubPageBean.BuildingSubBean> allBuildings; // 当前项目下所有的楼栋
    /**
     * Requested only in mode five, so it stays null in every other mode.
     */
    private List<TagEntity> tagEntities; // 标签集合

    private HouseListAdapter adapter; // 房号列表适配器
    private View.OnClickListener roomItemClickListener; // 房号列表点击监听

    /**
     * Launches the screen for a result with selectToReturn forced to true, so a room tap always
     * returns the room instead of calling finishWithHouse. No building id is put, so the building
     * always comes from the bean.
     */
    public static void start(BaseActivity activity, int mode,
                             boolean isProjectBuilding,
                             BuildingSubPageBean.BuildingSubBean building,
                             BaseActivity.ResultCallback resultCallback) {
        Intent intent = new Intent(activity, HouseChooseActivity.class);
        intent.putExtra(KEY_MODE, mode);
        intent.putExtra(KEY_BUILDING_BEAN, building);
        intent.putExtra(KEY_IS_PROJECT_BUILDING, isProjectBuilding);
        intent.putExtra(KEY_SELECT_TO_RETURN, true);
        activity.startActivityForResult(intent, resultCallback);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and the event handlers, which all write through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.house_choose_activity);

        // Must precede initView and the load calls, which branch on mode, building, buildingId and
        // isProjectBuilding.
        readIntentExtras();
        presenter = new HouseChoosePresenter(getApplicationContext(), getStatisticsName(), getStatisticsLevel());
        precinctModel = new PrecinctDataRequester(getApplicationContext(), getStatisticsName(), getStatisticsLevel());
        initView();
        // With a positive id the building itself is fetched first, and handleGetBuildingInfoEvent
        // calls loadHouses once it arrives. Otherwise the bean from the intent is used at once.
        if (buildingId > 0) {
            presenter.loadBuildingSub(buildingId);
        } else {
            loadHouses();
        }

        // Fetches the buildings offered by the switch dialog; the result lands in allBuildings
        // through handleGetSubBuildingsEvent.
        precinctModel.loadSubPages(10000, 1, mode);

        // Tags feed the mode-five filter list through handleGetTagsEvent.
        if (isModeFive(mode)) {
            presenter.loadTags();
        }
    }

    @Override
    public String getStatisticsName() {
        return "移动端-房间选择";
    }

    @Override
    public int getStatisticsLevel() {
        return 3;
    }

    /**
     * Currently chosen filter. initView sets it to the first entry of the mode's filter list, and
     * it stays null in modes without a filter menu. The building-switch listener reuses it so a
     * new building loads with the same filter.
     */
    private HouseFilterEntity selectHouseFilterEntity;

    /**
     * A null filter or value 0 counts as "all" and gets the dark text color. Any other value, for
     * example 2, gets the highlight color so the user sees a filter is active.
     */
    private void refreshFilterTextColor() {
        boolean hasSelectAllFilter = selectHouseFilterEntity == null || selectHouseFilterEntity.getValue() == 0;
        if (!hasSelectAllFilter) {
            binding.toolbar.menuText.setTextColor(Color.parseColor("#FFBA23"));
        } else {
            binding.toolbar.menuText.setTextColor(Color.parseColor("#2A2B32"));
        }
    }

    /**
     * Builds the header such as "HousesName BuildingName (12间)". Modes eight and nine count vacant
     * rooms; every other mode counts all houses of the building.
     */
    private String getBuildingTitle() {
        if (building == null) {
            return null;
        }
        if (isModeEight(mode) || isModeNine(mode)) {
            return building.getHousesName() + " " + building.getBuildingName() + " (" + building.getVacantCount() + "间)";
        } else {
            return building.getHousesName() + " " + building.getBuildingName() + " (" + building.getHouseNum() + "间)";
        }
    }

    /**
     * With no intent the fields keep their defaults: mode 0, no building, id 0, both flags false.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) return;
        building = (BuildingSubPageBean.BuildingSubBean) intent.getSerializableExtra(KEY_BUILDING_BEAN);
        mode = intent.getIntExtra(KEY_MODE, 0);
        buildingId = intent.getLongExtra(KEY_BUILDING_ID, 0);
        isProjectBuilding = intent.getBooleanExtra(KEY_IS_PROJECT_BUILDING, false);
        selectToReturn = intent.getBooleanExtra(KEY_SELECT_TO_RETURN, false);
    }

    /**
     * Picks the presenter call from the mode. The order of checks matters: modes six/seven and
     * eight/nine win over isProjectBuilding, and only the last branch loads by tag. Nothing is
     * requested while building is null.
     */
    private void loadHouses() {
        if (building == null) {
            return;
        }
        if (isModeSix(mode) || isModeSeven(mode)) {
            // The fixed value 4 is also used when switching buildings without a stored filter, so
            // both paths request the same list.
            presenter.loadHouseListByMode(building.getBuildingId(), 4, isModeFive(this.mode), false, this.mode);
        } else if (isModeEight(mode) || isModeNine(mode)) {
            presenter.loadVacantHouses(building.getBuildingId(), 0);
        } else if (isProjectBuilding) {
            presenter.loadBuildingHouses(building.getBuildingId());
        } else {
            presenter.loadHouseListByTag(building.getBuildingId(), -1, isModeFive(this.mode), false, null);
        }
    }

    /**
     * The content text is read from the presenter once, when the dialog is built. Both buttons
     * only dismiss it.
     */
    private void showRemindDialog() {
        CommonDialog commonDialog = new CommonDialog(this, true);
        commonDialog.setTitleText("提醒");
        commonDialog.setCloseVisibility(View.GONE);
        commonDialog.setContentText(presenter.getArrearsOffTips());
        commonDialog.setOkText("好的");
        commonDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onOkClick(CommonDialog dialog) {
                commonDialog.dismiss();
            }

            @Override
            public void onCancelClick(CommonDialog dialog) {
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    /**
     * Sets the title, the mode's filter menu, the building switcher and the room list adapter. It
     * reads presenter filter lists, so it needs the presenter built first.
     */
    private void initView() {
        // Modes two, three, six and seven share the visit title; every other mode uses the default
        // title.
        if (isModeTwo(mode) || isModeThree(mode) || isModeSix(mode) || isModeSeven(mode)) {
            binding.toolbar.titleText.setText(R.string.house_choose_activity_title_for_visit);
        } else {
            binding.toolbar.titleText.setText(R.string.house_choose_activity_title);
        }
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each of the four filter branches follows one pattern: preselect the first filter, show
        // the menu text and open a ListDialog. Picking an entry stores it, reloads through the
        // call matching loadHouses for that mode, and recolors the menu.
        if (isModeTwo(mode) || isModeThree(mode)) {
            // get(0) assumes the visit filter list is never empty; that first entry becomes the
            // initial selection.
            selectHouseFilterEntity = presenter.getVisitFilters().get(0);
            binding.toolbar.menuText.setVisibility(View.VISIBLE);
            binding.toolbar.menuText.setTextSize(16);
            binding.toolbar.menuText.setText(R.string.house_choose_filter);
            binding.toolbar.menuText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the filter click with the mode's status label as the source type.
                    Map<String, String> map = new HashMap<>();
                    map.put("EVA__Sourcetype_var", getStatusLabel(mode));
                    EventReporter.reportEventWithParams("EVA_rateroomfiltrateClick", map);
                    new ListDialog<HouseFilterEntity>(HouseChooseActivity.this)
                            .setMessage(HouseChooseActivity.this.getString(R.string.house_choose_filter_dialog_title))
                            .setItems(presenter.getVisitFilters())
                            .setTextConverter(new ListDialog.TextConverter<HouseFilterEntity>() {
                                @Override
                                public String convert(HouseFilterEntity houseFilterEntity) {
                                    return houseFilterEntity.getName();
                                }
                            })
                            .setItemClickListener((dialog, index, text, houseFilterEntity) -> {
                                dialog.dismiss();
                                selectHouseFilterEntity = houseFilterEntity;
                                // The filter's value replaces the -1 used by the unfiltered tag
                                // load.
                                presenter.loadHouseListByTag(building.getBuildingId(), selectHouseFilterEntity.getValue(), false, false, null);
                                refreshFilterTextColor();
                            })
                            .show();
                }
            });
        } else if (isModeSix(mode) || isModeSeven(mode)) {
            selectHouseFilterEntity = presenter.getPatrolFilters().get(0);
            binding.toolbar.menuText.setVisibility(View.VISIBLE);
            binding.toolbar.menuText.setTextSize(16);
            binding.toolbar.menuText.setText(R.string.house_choose_filter);
            binding.toolbar.menuText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> map = new HashMap<>();
                    map.put("EVA__Sourcetype_var", getStatusLabel(mode));
                    EventReporter.reportEventWithParams("EVA_rateroomfiltrateClick", map);
                    new ListDialog<HouseFilterEntity>(HouseChooseActivity.this)
                            .setMessage(HouseChooseActivity.this.getString(R.string.house_choose_filter_dialog_title))
                            .setItems(presenter.getPatrolFilters())
                            .setTextConverter(new ListDialog.TextConverter<HouseFilterEntity>() {
                                @Override
                                public String convert(HouseFilterEntity houseFilterEntity) {
                                    return houseFilterEntity.getName();
                                }
                            })
                            .setItemClickListener((dialog, index, text, houseFilterEntity) -> {
                                dialog.dismiss();
                                selectHouseFilterEntity = houseFilterEntity;
                                // Same pattern as the visit branch, but the patrol filter value
                                // goes to loadHouseListByMode in place of the fixed 4.
                                presenter.loadHouseListByMode(building.getBuildingId(), selectHouseFilterEntity.getValue(), false, false, mode);
                                refreshFilterTextColor();
                            })
                            .show();
                }
            });
        } else if (isModeEight(mode) || isModeNine(mode)) {
            selectHouseFilterEntity = presenter.getExamineFilters().get(0);
            binding.toolbar.menuText.setVisibility(View.VISIBLE);
            binding.toolbar.menuText.setTextSize(16);
            binding.toolbar.menuText.setText(R.string.house_choose_filter);
            binding.toolbar.menuText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> map = new HashMap<>();
                    map.put("EVA__Sourcetype_var", getStatusLabel(mode));
                    EventReporter.reportEventWithParams("EVA_rateroomfiltrateClick", map);
                    new ListDialog<HouseFilterEntity>(HouseChooseActivity.this)
                            .setMessage(HouseChooseActivity.this.getString(R.string.house_choose_filter_dialog_title))
                            .setItems(presenter.getExamineFilters())
                            .setTextConverter(new ListDialog.TextConverter<HouseFilterEntity>() {
                                @Override
                                public String convert(HouseFilterEntity houseFilterEntity) {
                                    return houseFilterEntity.getName();
                                }
                            })
                            .setItemClickListener((dialog, index, text, houseFilterEntity) -> {
                                dialog.dismiss();
                                selectHouseFilterEntity = houseFilterEntity;
                                // The examine filter's value is passed as the vacant-house filter;
                                // the first load from loadHouses passes 0.
                                presenter.loadVacantHouses(building.getBuildingId(), selectHouseFilterEntity.getValue());
                                refreshFilterTextColor();
                            })
                            .show();
                }
            });
        } else if (isModeFive(mode)) {
            // Mode five also shows the arrears switch, seeded from the presenter without firing
            // the listener. Each toggle stores the new state and reloads the list. Turning it off
            // also shows the reminder and requests the tips text.
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.switchButton.setCheckedImmediately(presenter.isArrearsOpen());
            binding.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    presenter.setArrearsOpen(isChecked);
                    loadHouses();
                    if (!isChecked) {
                        showRemindDialog();
                        presenter.loadArrearsOffTips();
                    }
                }
            });

            // The tag filter list is built from tagEntities as it stands at this moment; the click
            // handler rebuilds it each time so later tags are included.
            selectHouseFilterEntity = presenter.buildTagFilters(tagEntities).get(0);
            binding.toolbar.menuText.setVisibility(View.VISIBLE);
            binding.toolbar.menuText.setTextSize(16);
            binding.toolbar.menuText.setText(R.string.house_choose_filter);
            binding.toolbar.menuText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> map = new HashMap<>();
                    map.put("EVA__Sourcetype_var", getStatusLabel(mode));
                    EventReporter.reportEventWithParams("EVA_rateroomfiltrateClick", map);
                    new ListDialog<HouseFilterEntity>(HouseChooseActivity.this)
                            .setMessage(HouseChooseActivity.this.getString(R.string.house_choose_filter_dialog_title))
                            .setItems(presenter.buildTagFilters(tagEntities))
                            .setTextConverter(new ListDialog.TextConverter<HouseFilterEntity>() {
                                @Override
                                public String convert(HouseFilterEntity houseFilterEntity) {
                                    return houseFilterEntity.getName();
                                }
                            })
                            .setItemClickListener((dialog, index, text, houseFilterEntity) -> {
                                dialog.dismiss();
                                selectHouseFilterEntity = houseFilterEntity;
                                // A filter with value above 0 is sent as a tag filter with its tag
                                // code; value 0 or below loads without a tag.
                                presenter.loadHouseListByTag(building.getBuildingId(), -1, isModeFive(mode),
                                        selectHouseFilterEntity.getValue() > 0,
                                        selectHouseFilterEntity.getTagCode());
                                refreshFilterTextColor();
                            })
                            .show();
                }
            });
        }

        // Tapping the building header opens the switch dialog unless the building is fixed.
        binding.listContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isProjectBuilding) {
                    return; // 固定值，不能切换楼栋
                }
                Map<String, String> map = new HashMap<>();
                map.put("EVA__Sourcetype_var", getStatusLabel(mode));
                EventReporter.reportEventWithParams("EVA_rateroomswitchoverClick", map);
                BuildingChooseDialog chooseDialog = new BuildingChooseDialog(HouseChooseActivity.this);
                // 0 is passed when no building is known yet.
                chooseDialog.setBuildingId(building != null ? building.getBuildingId() : 0);
                chooseDialog.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Object obj = view.getTag();
                        // Rows whose view tag is not a BuildingSubBean are ignored.
                        if (obj == null || !(obj instanceof BuildingSubPageBean.BuildingSubBean)) {
                            return;
                        }
                        BuildingSubPageBean.BuildingSubBean sub = (BuildingSubPageBean.BuildingSubBean) obj;
                        // Picking the current building only closes the dialog, so no reload is
                        // made.
                        if (building != null && building.getBuildingId() == sub.getBuildingId()) {
                            chooseDialog.dismiss();
                            return;
                        }

                        building = sub;
                        // Without a stored filter the unfiltered load for the mode is used. With
                        // one, the stored filter is reapplied to the new building through the same
                        // call its filter menu uses.
                        if (selectHouseFilterEntity == null) {
                            if (isModeSix(mode) || isModeSeven(mode)) {
                                presenter.loadHouseListByMode(building.getBuildingId(), 4, isModeFive(mode), false, mode);
                            } else if (isModeEight(mode) || isModeNine(mode)) {
                                presenter.loadVacantHouses(building.getBuildingId(), -1);
                            } else if (isProjectBuilding) {
                                presenter.loadBuildingHouses(building.getBuildingId());
                            } else {
                                presenter.loadHouseListByTag(building.getBuildingId(), -1, isModeFive(mode), false, null);
                            }
                        } else {
                            if (isModeTwo(mode) || isModeThree(mode)) {
                                presenter.loadHouseListByTag(building.getBuildingId(), selectHouseFilterEntity.getValue(), false, false, null);
                            } else if (isModeSix(mode) || isModeSeven(mode)) {
                                presenter.loadHouseListByMode(building.getBuildingId(), selectHouseFilterEntity.getValue(), false, false, mode);
                            } else if (isModeEight(mode) || isModeNine(mode)) {
                                presenter.loadVacantHouses(building.getBuildingId(), selectHouseFilterEntity.getValue());
                            } else if (isModeFive(mode)) {
                                presenter.loadHouseListByTag(building.getBuildingId(), -1, isModeFive(mode),
                                        selectHouseFilterEntity.getValue() > 0,
                                        selectHouseFilterEntity.getTagCode());
                            }
                        }
                        chooseDialog.dismiss();
                    }
                });
                chooseDialog.setBuildings(allBuildings);
                chooseDialog.setMode(mode);
                chooseDialog.show();
            }
        });

        // The title may be null here when the building is fetched by id; the success handlers set
        // it again.
        binding.titleText.setText(getBuildingTitle());

        // Shared by every room row; the row's view tag must hold the room entity.
        roomItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag == null || !(tag instanceof HouseFloorEntity.HouseVoListEntity)) {
                    return;
                }

                HouseFloorEntity.HouseVoListEntity entity = (HouseFloorEntity.HouseVoListEntity) tag;
                // In return mode the raw room entity goes back as the result. Otherwise it is
                // converted to a HouseEntity and the helper decides where to go for this mode.
                if (selectToReturn) {
                    Intent intent = new Intent();
                    intent.putExtra(KEY_HOUSE_ITEM, entity);
                    HouseChooseActivity.this.setResult(RESULT_OK, intent);
                    HouseChooseActivity.this.finish();
                } else {
                    HouseEntity houseEntity = HouseUtils.toHouseEntity(entity);
                    HouseChooseHelper.finishWithHouse(HouseChooseActivity.this, mode, houseEntity);
                }
            }
        };

        // Starts with an empty list that showHouses later replaces; the empty view shows while no
        // rooms are loaded.
        adapter = new HouseListAdapter(getApplicationContext(), R.layout.precinct_houselist_floor_item, new ArrayList<>());
        adapter.setMode(mode);
        adapter.setItemClickListener(roomItemClickListener);
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, binding.recyclerView);
    }

    /**
     * Skips updates after the activity is destroyed, since results can arrive late. setNewData
     * replaces the whole list.
     */
    private void showHouses(List<HouseFloorEntity> houses) {
        if (isDestroy()) {
            return;
        }
        adapter.setNewData(houses);
        adapter.notifyDataSetChanged();
    }

    /**
     * Type 1 shows the loading dialog, 3 shows the error message, and 2 shows the floors and
     * refreshes the count in the title. The dialog is hidden on both 2 and 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetBuildingHouseEvent(HouseFloorListCache r) {
        if (isDestroy()) {
            return;
        }
        switch (r.getType()) {
            case 1:
                showLoadingDialog();
                break;
            case 3:
                ToastUtils.showShort(r.getMessage());
                hideLoadingDialog();
                break;
            case 2:
                showHouses(r.getData());
                if (building != null) {
                    binding.titleText.setText(getBuildingTitle());
                }
                hideLoadingDialog();
                break;
        }
    }

    /**
     * Success only stores the tags; they appear the next time the mode-five filter dialog is
     * opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetTagsEvent(TagListCache r) {
        if (isDestroy()) {
            return;
        }
        switch (r.getType()) {
            case CacheEntry.TYPE_FAILURE:
                ToastUtils.showShort(r.getMessage());
                break;
            case CacheEntry.TYPE_SUCCESS:
                tagEntities = r.getData();
                break;
        }
    }

    /**
     * Success keeps only the content list of the page for the switch dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetSubBuildingsEvent(BuildingSubPageEvent r) {
        if (isDestroy()) {
            return;
        }
        switch (r.getType()) {
            case 1:
                showLoadingDialog();
                break;
            case 3:
                ToastUtils.showShort(r.getMessage());
                hideLoadingDialog();
                break;
            case 2:
                allBuildings = r.getData().getContent();
                hideLoadingDialog();
                break;
        }
    }

    /**
     * Fires after loadBuildingSub. On success the building must be stored before loadHouses, which
     * returns early while building is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetBuildingInfoEvent(BuildingSubCache r) {
        if (isDestroy()) {
            return;
        }
        switch (r.getType()) {
            case CacheEntry.TYPE_START:
                showLoadingDialog();
                break;
            case CacheEntry.TYPE_FAILURE:
                ToastUtils.showShort(r.getMessage());
                hideLoadingDialog();
                break;
            case CacheEntry.TYPE_SUCCESS:
                this.building = r.getData();
                binding.titleText.setText(getBuildingTitle());
                hideLoadingDialog();
                loadHouses();
                break;
        }
    }

    /**
     * Result of loadVacantHouses for modes eight and nine.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetBuildingVacantHouseEvent(VacantHouseCache r) {
        if (isDestroy()) {
            return;
        }
        switch (r.getType()) {
            case CacheEntry.TYPE_START:
                showLoadingDialog();
                break;
            case CacheEntry.TYPE_FAILURE:
                ToastUtils.showShort(r.getMessage());
                hideLoadingDialog();
                break;
            case CacheEntry.TYPE_SUCCESS:
                VacantHouseEntity data = r.getData();
                // The filter menu shows only when the response has an examine option; missing data
                // hides it and passes null to showHouses.
                boolean hasExamineFilterItem = data != null && data.isHasExamine();
                binding.toolbar.menuText.setVisibility(hasExamineFilterItem ? View.VISIBLE : View.GONE);
                showHouses(data != null ? data.getHouseList() : null);
                if (building != null) {
                    binding.titleText.setText(getBuildingTitle());
                }
                hideLoadingDialog();
                break;
        }
    }

}
