/*
 * Lets the user pick a house by first choosing a building from one of two tabbed, paged lists,
 * "mine" and "project", or by searching. Building pages of 20 are requested through
 * PrecinctDataRequester, and the results come back as EventBus events handled on the main thread,
 * which fill or extend the two PrecinctAdapters. Tapping a building opens HouseChooseActivity, and
 * the house it returns, or one returned by SearchHouseActivity, is passed to
 * HouseChooseHelper.finishWithHouse. The integer mode read from the intent sets the title and
 * search-bar visibility and is passed to both adapters and to every request. onCreate must read
 * the mode before building views, and must create the requester before the first page load.
 */
package com.evlenor.guanjia.module.house.precinct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.common.entity.HouseEntity;
import com.evlenor.guanjia.corelib.common.entity.TabEntity;
import com.evlenor.guanjia.databinding.HousePrecinctActivityBinding;
import com.evlenor.guanjia.house.choose.HouseChooseHelper;
import com.evlenor.guanjia.house.choose.HouseUtils;
import com.evlenor.guanjia.module.house.choose.HouseChooseActivity;
import com.evlenor.guanjia.module.house.precinct.data.PrecinctBuildingsEntity;
import com.evlenor.guanjia.module.house.precinct.event.BuildingSubPageEvent;
import com.evlenor.guanjia.module.house.precinct.event.GetPrecinctBuildingsEvent;
import com.evlenor.guanjia.module.house.precinct.presenter.PrecinctDataRequester;
import com.evlenor.guanjia.module.house.precinct.view.PrecinctAdapter;
import com.evlenor.guanjia.module.house.search.SearchHouseActivity;
import com.evlenor.guanjia.module.precinct.houselist.bean.HouseFloorEntity;
import com.evlenor.guanjia.module.precinct.main.bean.BuildingSubPageBean;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/house/choose")
public class PrecinctActivity extends BaseActivity {
    /**
     * Extra key under which both the search screen and the house chooser return the selected
     * house.
     */
    public static final String KEY_HOUSE_ITEM = "KEY_HOUSE_ITEM";
    private static final String KEY_MODE = "mode";

    private HousePrecinctActivityBinding binding;
    private PrecinctAdapter mineAdapter;

    /**
     * Stays 0 when the intent carries no mode.
     */
    private int mode = 0;

    /**
     * Page length for every request, and the threshold for deciding whether another page exists.
     */
    private final int PAGE_SIZE = 20;
    /**
     * Last page loaded into each list; load-more asks for this number plus one.
     */
    private int currentMinePageNum = 1;
    private int currentProjectPageNum = 1;
    /**
     * Set after each successful response to whether that list received a full page.
     */
    private boolean hasMineNextPage = true;
    private boolean hasProjectNextPage = true;

    private PrecinctAdapter projectAdapter;
    private PrecinctDataRequester model;

    /**
     * These launchers add FLAG_ACTIVITY_NEW_TASK so they can start the screen from a context that
     * is not an activity, and they expect no result.
     */
    public static void startWithMode8(Context context) {
        Intent intent = new Intent(context, PrecinctActivity.class);
        intent.putExtra(KEY_MODE, 8);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWithMode2(Context context) {
        Intent intent = new Intent(context, PrecinctActivity.class);
        intent.putExtra(KEY_MODE, 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWithMode6(Context context) {
        Intent intent = new Intent(context, PrecinctActivity.class);
        intent.putExtra(KEY_MODE, 6);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * These launchers go through BaseActivity's callback form of startActivityForResult, so the
     * caller learns which house was chosen.
     */
    public static void startForResultWithMode0(BaseActivity activity, ResultCallback callback) {
        Intent intent = new Intent(activity, PrecinctActivity.class);
        intent.putExtra(KEY_MODE, 0);
        activity.startActivityForResult(intent, callback);
    }

    public static void startForResultWithMode5(BaseActivity activity, ResultCallback callback) {
        Intent intent = new Intent(activity, PrecinctActivity.class);
        intent.putExtra(KEY_MODE, 5);
        activity.startActivityForResult(intent, callback);
    }

    public static void startForResultWithMode7(BaseActivity activity, ResultCallback callback) {
        Intent intent = new Intent(activity, PrecinctActivity.class);
        intent.putExtra(KEY_MODE, 7);
        activity.startActivityForResult(intent, callback);
    }

    public static void startForResultWithMode10(BaseActivity activity, ResultCallback callback) {
        Intent intent = new Intent(activity, PrecinctActivity.class);
        intent.putExtra(KEY_MODE, 10);
        activity.startActivityForResult(intent, callback);
    }

    public static void startForResultWithMode9(BaseActivity activity, ResultCallback callback) {
        Intent intent = new Intent(activity, PrecinctActivity.class);
        intent.putExtra(KEY_MODE, 9);
        activity.startActivityForResult(intent, callback);
    }

    public static void startForResultWithMode3(BaseActivity activity, ResultCallback callback) {
        Intent intent = new Intent(activity, PrecinctActivity.class);
        intent.putExtra(KEY_MODE, 3);
        activity.startActivityForResult(intent, callback);
    }

    private void initView() {
        // Modes 2, 3, 6 and 7 use the visit title; all others use the default title.
        if (HouseChooseHelper.isModeTwo(mode) || HouseChooseHelper.isModeThree(mode)
                || HouseChooseHelper.isModeSix(mode) || HouseChooseHelper.isModeSeven(mode)) {
            binding.titleBar.titleText.setText(R.string.house_precinct_title_for_visit);
        } else {
            binding.titleBar.titleText.setText(R.string.house_precinct_title);
        }
        binding.titleBar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Hides the search bar only for a mode that is not in this list.
        if (HouseChooseHelper.isModeZero(mode) || HouseChooseHelper.isModeTwo(mode)
                || HouseChooseHelper.isModeThree(mode) || HouseChooseHelper.isModeFive(mode)
                || HouseChooseHelper.isModeSix(mode) || HouseChooseHelper.isModeSeven(mode)
                || HouseChooseHelper.isModeEight(mode) || HouseChooseHelper.isModeNine(mode)
                || HouseChooseHelper.isModeTen(mode)) {
            binding.searchContainer.setVisibility(View.VISIBLE);
        } else {
            binding.searchContainer.setVisibility(View.GONE);
        }

        binding.searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHouseActivity.start(PrecinctActivity.this, mode, new BaseActivity.ResultCallback() {
                    @Override
                    public void onOk(int retCode, Intent data) {
                        // The callback can arrive after this screen is gone, so it returns without
                        // touching it.
                        if (isDestroy()) {
                            return;
                        }
                        if (data != null) {
                            HouseEntity houseEntity = (HouseEntity) data
                                    .getSerializableExtra(KEY_HOUSE_ITEM);
                            // Hands the found house and the mode to the helper, which takes the
                            // chosen house from here.
                            HouseChooseHelper.finishWithHouse(PrecinctActivity.this, mode, houseEntity);
                        }
                    }
                });
            }
        });

        ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabList = new ArrayList<>();
        tabList.add(new TabEntity(getString(R.string.house_precinct_tab_mine)));
        tabList.add(new TabEntity(getString(R.string.house_precinct_tab_project)));
        binding.tabLayout.setTabData(tabList);

        // Tab 0 shows the mine list and any other tab shows the project list; both lists stay
        // loaded, and only their visibility changes.
        binding.tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    binding.mineRefreshLayout.setVisibility(View.VISIBLE);
                    binding.projectRefreshLayout.setVisibility(View.GONE);
                } else {
                    binding.mineRefreshLayout.setVisibility(View.GONE);
                    binding.projectRefreshLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Pull-to-refresh is off, so the lists change only through the first load and load-more.
        binding.mineRefreshLayout.setEnableRefresh(false);
        binding.mineRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once a short page has arrived, further pulls only close the footer in its
                // no-more-data state and send no request.
                if (hasMineNextPage) {
                    loadMineNextPage();
                } else {
                    binding.mineRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        binding.mineRecyclerView.setHasFixedSize(true);
        mineAdapter = new PrecinctAdapter(getApplicationContext(),
                R.layout.house_precinct_subbuidings_item_layout, null);
        mineAdapter.setHouseType(mode);
        binding.mineRecyclerView.setAdapter(mineAdapter);
        // Shows the empty layout while the mine list has no rows, for example when the first
        // response had no mine data.
        mineAdapter.setEmptyView(R.layout.empty_view, binding.mineRecyclerView);
        mineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object obj = view.getTag();
                // Only rows tagged with a building bean open the house chooser.
                if (obj != null && obj instanceof BuildingSubPageBean.BuildingSubBean) {
                    BuildingSubPageBean.BuildingSubBean bean = (BuildingSubPageBean.BuildingSubBean) obj;
                    // The false flag marks the building as coming from the mine list; the project
                    // list passes true.
                    HouseChooseActivity.start(PrecinctActivity.this, mode, false, bean,
                            new BaseActivity.ResultCallback() {
                                @Override
                                public void onOk(int retCode, Intent data) {
                                    // Does nothing if the screen is gone or nothing was chosen.
                                    if (isDestroy() || data == null) {
                                        return;
                                    }
                                    HouseFloorEntity.HouseVoListEntity item =
                                            (HouseFloorEntity.HouseVoListEntity) data
                                                    .getSerializableExtra(KEY_HOUSE_ITEM);
                                    // The chooser returns a floor-list house item, so it is
                                    // converted to a HouseEntity before being passed on, the same
                                    // type the search path uses.
                                    HouseChooseHelper.finishWithHouse(PrecinctActivity.this, mode,
                                            HouseUtils.toHouseEntity(item));
                                }
                            });
                }
            }
        });

        binding.projectRefreshLayout.setEnableRefresh(false);
        binding.projectRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasProjectNextPage) {
                    loadProjectNextPage();
                } else {
                    binding.projectRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        binding.projectRecyclerView.setHasFixedSize(true);
        projectAdapter = new PrecinctAdapter(getApplicationContext(),
                R.layout.house_precinct_subbuidings_item_layout, null);
        projectAdapter.setHouseType(mode);
        binding.projectRecyclerView.setAdapter(projectAdapter);
        projectAdapter.setEmptyView(R.layout.empty_view, binding.projectRecyclerView);
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object obj = view.getTag();
                if (obj != null && obj instanceof BuildingSubPageBean.BuildingSubBean) {
                    BuildingSubPageBean.BuildingSubBean bean = (BuildingSubPageBean.BuildingSubBean) obj;
                    // Identical to the mine list handler except for the true flag.
                    HouseChooseActivity.start(PrecinctActivity.this, mode, true, bean,
                            new BaseActivity.ResultCallback() {
                                @Override
                                public void onOk(int retCode, Intent data) {
                                    if (isDestroy() || data == null) {
                                        return;
                                    }
                                    HouseFloorEntity.HouseVoListEntity item =
                                            (HouseFloorEntity.HouseVoListEntity) data
                                                    .getSerializableExtra(KEY_HOUSE_ITEM);
                                    HouseChooseHelper.finishWithHouse(PrecinctActivity.this, mode,
                                            HouseUtils.toHouseEntity(item));
                                }
                            });
                }
            }
        });
    }

    private void loadFirstPage() {
        // Page 1 with category -1; its response fills both lists at once.
        model.loadBuildings(PAGE_SIZE, 1, mode, -1);
    }

    private void readModeFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mode = intent.getIntExtra(KEY_MODE, 0);
    }

    // Category 1: buildings under my jurisdiction
    private void loadMineNextPage() {
        // Category 1 marks the request as mine-only, and the response is appended to the mine list
        // only.
        model.loadBuildings(PAGE_SIZE, (currentMinePageNum + 1), mode, 1);
    }

    // Category 2: buildings of the whole project
    private void loadProjectNextPage() {
        // Category 2 marks the request as project-only.
        model.loadBuildings(PAGE_SIZE, (currentProjectPageNum + 1), mode, 2);
    }

    @Override
    public String getStatisticsName() {
        return "移动端-楼栋选择";
    }

    @Override
    public int getStatisticsLevel() {
        return 2;
    }

    /**
     * Handles building responses on the main thread, choosing the action by the event status and,
     * after page 1, picking the target list by the event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetPrecinctBuildingsEvent(GetPrecinctBuildingsEvent event) {
        if (isDestroy()) {
            return;
        }
        int currentPageNum = event.getPage();
        int buildingCategory = event.getType();
        int event_type = event.getStatus();
        switch (event_type) {
            case 2147483646:
                // The loading dialog appears only for the first page; later pages rely on the
                // load-more footer.
                if (currentPageNum == 1) {
                    showLoadingDialog();
                }
                break;
            case 2147483645: {
                PrecinctBuildingsEntity data = event.getData();
                BuildingSubPageBean mineBean = data.getMyJurisdiction();
                BuildingSubPageBean projectBean = data.getProjectJurisdiction();
                List<BuildingSubPageBean.BuildingSubBean> mineList = null;
                List<BuildingSubPageBean.BuildingSubBean> projectList = null;
                if (mineBean != null) {
                    mineList = mineBean.getContent();
                }

                if (projectBean != null) {
                    projectList = projectBean.getContent();
                }

                // A missing bean or missing content counts as 0 buildings.
                final int mine_count = mineList != null ? mineList.size() : 0;
                final int project_count = projectList != null ? projectList.size() : 0;

                // The first page resets both counters to 1 and replaces both lists, whatever the
                // event type.
                if (currentPageNum == 1) {
                    currentMinePageNum = currentPageNum;
                    currentProjectPageNum = currentPageNum;

                    // For example 20 mine buildings allow another page, while 7 end paging for
                    // that list.
                    hasMineNextPage = (mine_count >= PAGE_SIZE);
                    hasProjectNextPage = (project_count >= PAGE_SIZE);
                    // Both branches set the same data; the tabs are hidden whenever either bean is
                    // missing.
                    if (mineBean == null || projectBean == null) {
                        binding.tabLayout.setVisibility(View.GONE);
                        mineAdapter.setNewData(mineList);
                        projectAdapter.setNewData(projectList);
                    } else {
                        binding.tabLayout.setVisibility(View.VISIBLE);
                        mineAdapter.setNewData(mineList);
                        projectAdapter.setNewData(projectList);
                    }

                } else if (buildingCategory == 1) {
                    currentMinePageNum = currentPageNum;
                    hasMineNextPage = (mine_count >= PAGE_SIZE);
                    // An empty page only updates the flags and leaves the rows as they are.
                    if (mine_count > 0) {
                        mineAdapter.addData(mineList);
                    }
                } else if (buildingCategory == 2) {
                    currentProjectPageNum = currentPageNum;
                    hasProjectNextPage = (project_count >= PAGE_SIZE);
                    if (project_count > 0) {
                        projectAdapter.addData(projectList);
                    }
                }
                mineAdapter.notifyDataSetChanged();
                projectAdapter.notifyDataSetChanged();
                // Closes the footer of each list, marking it as finished when that list has no
                // next page.
                if (hasMineNextPage) {
                    binding.mineRefreshLayout.finishLoadMore();
                } else {
                    binding.mineRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                if (hasProjectNextPage) {
                    binding.projectRefreshLayout.finishLoadMore();
                } else {
                    binding.projectRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                hideLoadingDialog();
                break;
            }
            // On failure the page counters stay unchanged, so the next load-more asks for the same
            // page again.
            case 2147483644:
                ToastUtils.showShort(event.getMessage());
                if (hasMineNextPage) {
                    binding.mineRefreshLayout.finishLoadMore();
                } else {
                    binding.mineRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                if (hasProjectNextPage) {
                    binding.projectRefreshLayout.finishLoadMore();
                } else {
                    binding.projectRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                hideLoadingDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Handles the sub-building event on the main thread: one status shows the loading dialog, one
     * shows the message, and one replaces the mine list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetSubBuildingsEvent(BuildingSubPageEvent event) {
        if (isDestroy()) {
            return;
        }
        int event_type = event.getStatus();
        switch (event_type) {
            case 1:
                showLoadingDialog();
                break;
            case 3:
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
                break;
            case 2: {
                BuildingSubPageBean data = (BuildingSubPageBean) event.getData();
                List<BuildingSubPageBean.BuildingSubBean> list = data.getContent();
                // Replaces only the mine list and leaves both page counters and next-page flags
                // unchanged.
                mineAdapter.setNewData(list);
                hideLoadingDialog();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView uses its views.
        binding = DataBindingUtil.setContentView(this, R.layout.house_precinct_activity);
        // Runs before initView, because the title, search bar and adapters all read the mode.
        readModeFromIntent();
        initView();
        // The requester receives this screen's statistics name and level.
        model = new PrecinctDataRequester(getApplicationContext(), getStatisticsName(), getStatisticsLevel());
        loadFirstPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the tracking event on every resume; onStop ends it, so each visible period is
        // recorded as one pair.
        ZhugeTracker.startEvent("业户-进入我的辖区页面");
    }

    @Override
    protected void onStop() {
        super.onStop();
        ZhugeTracker.endEvent("业户-进入我的辖区页面");
    }
}
