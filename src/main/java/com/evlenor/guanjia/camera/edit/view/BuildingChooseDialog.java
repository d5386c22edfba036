/*
 * Bottom-sheet picker that lists a project's buildings in two tabs. The mine tab shows the
 * myJurisdiction page (TYPE_MINE) and the project tab shows the projectJurisdiction page
 * (TYPE_PROJECT); each tab has its own RecyclerView, adapter and paging state. setBuildingData
 * seeds both lists. Searches and load-more go through EditPresenter.loadBuildings tagged with this
 * class's simple name, and results return as GetBuildingsEvent on the main thread. The dialog
 * registers with EventBus in show and unregisters in hide and dismiss. A page-1 result replaces
 * both lists; a later page appends only to the tab named by its type.
 */
package com.evlenor.guanjia.camera.edit.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlenor.guanjia.camera.R;
import com.evlenor.guanjia.camera.common.data.BuildingEntity;
import com.evlenor.guanjia.camera.databinding.CameraTemplateEditBuildingChooseDialogBinding;
import com.evlenor.guanjia.camera.edit.data.GetBuildingEntity;
import com.evlenor.guanjia.camera.edit.event.GetBuildingsEvent;
import com.evlenor.guanjia.camera.edit.presenter.EditPresenter;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.corelib.dialogs.FixdBottomSheetDialog;
import com.evlenor.guanjia.support.LoadingDialogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/***********************
 * @Package: com.evlenor.guanjia.camera.edit.view
 * @Description: 拍摄-选择楼栋对话框
 ***********************/
public class BuildingChooseDialog extends FixdBottomSheetDialog {

    /**
     * Sent as the request tag and checked in handleGetBuildingsEvent, so responses to requests not
     * made by this class are ignored.
     */
    private final String tag = BuildingChooseDialog.class.getSimpleName();
    private CameraTemplateEditBuildingChooseDialogBinding binding;
    private Context context;
    private long projectId;
    private String applicationScene;
    private EditPresenter presenter;
    private GetBuildingEntity buildingData;
    /**
     * Sent as the request size and also used as the hasMore threshold: a page with at least this
     * many results is taken to have a next page.
     */
    private int pageSize = 20;
    /**
     * Key of the last successful search, copied from the success event. Load-more reuses it and
     * searchIfChanged compares against it.
     */
    private String searchKey;
    private ItemAdapter buildingAdapter;
    /**
     * Mine tab paging: whether another page is expected, and the index of the last loaded page.
     */
    private boolean myHasMore;
    private int myPageIndex;
    /**
     * Project tab paging, kept the same way as the mine tab's.
     */
    private boolean projectHasMore;
    private int projectPageIndex;
    private ItemAdapter projectAdapter;

    /**
     * Adapter used by both tabs. Each row view is tagged with its BuildingEntity, so the listener
     * from setOnItemClickListener can read the entity back from the view.
     */
    public static class ItemAdapter extends BaseQuickAdapter<BuildingEntity, BaseViewHolder> {

        private Context context;

        public ItemAdapter(Context context, int layoutResId, @Nullable List<BuildingEntity> data) {
            super(layoutResId, data);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, BuildingEntity item) {
            helper.itemView.setTag(item);

            // Example: district name "Block 3" with count 12 is shown as "Block 3(12户)".
            final String title = item.getHousesDistrictName() + "(" + item.getCount() + "户)";
            helper.setText(R.id.title, title);
        }
    }

    public BuildingChooseDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated without a parent; the root becomes the dialog content below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.camera_template_edit_building_choose_dialog, null, false);

        // Listeners are bound before the presenter is created; they only reach it when the user
        // searches or scrolls, which cannot happen before construction ends.
        bindListeners(context);

        presenter = new EditPresenter(context);
        setContentView(binding.getRoot());
        setBottomGravity();
    }

    /**
     * resetNoMoreData first clears an earlier no-more flag, so a list that ran out can load again
     * after a new search. Then each footer ends its load-more, with or without the no-more flag.
     * Both layouts are updated every time, even when only one list changed.
     */
    private void refreshLoadMoreState() {
        binding.mineRefreshLayout.resetNoMoreData();
        if (myHasMore) {
            binding.mineRefreshLayout.finishLoadMore();
        } else {
            binding.mineRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        binding.projectRefreshLayout.resetNoMoreData();
        if (projectHasMore) {
            binding.projectRefreshLayout.finishLoadMore();
        } else {
            binding.projectRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void bindListeners(Context context) {

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the field has text.
                if (s.length() > 0) {
                    binding.searchClear.setVisibility(View.VISIBLE);
                } else {
                    binding.searchClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; other actions return false so they
                // get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchIfChanged()) {
                        KeyboardUtils.hideSoftInput(binding.searchInput);
                    }
                    return true;
                }
                return false;
            }
        });

        binding.searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing and then searching reloads page 1 with no key, unless the last
                // successful search was already empty.
                binding.searchInput.setText("");
                if (searchIfChanged()) {
                    KeyboardUtils.hideSoftInput(binding.searchInput);
                }
            }
        });

        // The initial state matches what the mine tab's click handler sets.
        binding.mineTab.setSelected(true);
        binding.mineTabBg.setVisibility(View.VISIBLE);
        binding.mineTabText.setTypeface(Typeface.DEFAULT_BOLD);
        binding.mineTabText.setTextSize(15);
        binding.mineTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching tabs only swaps the styles and the visible list. It makes no request,
                // because a page-1 result already fills both lists.
                binding.mineTab.setSelected(true);
                binding.mineTabBg.setVisibility(View.VISIBLE);
                binding.mineTabText.setTypeface(Typeface.DEFAULT_BOLD);
                binding.mineTabText.setTextSize(15);

                binding.projectTab.setSelected(false);
                binding.projectTabBg.setVisibility(View.GONE);
                binding.projectTabText.setTypeface(Typeface.DEFAULT);
                binding.projectTabText.setTextSize(13);

                binding.mineRefreshLayout.setVisibility(View.VISIBLE);
                binding.projectRefreshLayout.setVisibility(View.GONE);
            }
        });
        binding.projectTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.mineTab.setSelected(false);
                binding.mineTabBg.setVisibility(View.GONE);
                binding.mineTabText.setTypeface(Typeface.DEFAULT);
                binding.mineTabText.setTextSize(13);

                binding.projectTab.setSelected(true);
                binding.projectTabBg.setVisibility(View.VISIBLE);
                binding.projectTabText.setTypeface(Typeface.DEFAULT_BOLD);
                binding.projectTabText.setTextSize(15);

                binding.mineRefreshLayout.setVisibility(View.GONE);
                binding.projectRefreshLayout.setVisibility(View.VISIBLE);
            }
        });

        // Pull-to-refresh is off. Load-more asks for the page after this tab's last loaded index,
        // using the last successful search key.
        binding.mineRefreshLayout.setEnableRefresh(false);
        binding.mineRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestBuildings(searchKey, myPageIndex + 1, GetBuildingEntity.TYPE_MINE);
            }
        });
        // Starts empty; rows come from setBuildingData or from success events.
        buildingAdapter = new ItemAdapter(context, R.layout.camera_template_edit_building_choose_item, null);
        binding.mineRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.mineRecyclerView.setAdapter(buildingAdapter);
        buildingAdapter.setEmptyView(R.layout.core_common_empty_view, binding.mineRecyclerView);

        binding.projectRefreshLayout.setEnableRefresh(false);
        binding.projectRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestBuildings(searchKey, projectPageIndex + 1, GetBuildingEntity.TYPE_PROJECT);
            }
        });
        projectAdapter = new ItemAdapter(context, R.layout.camera_template_edit_building_choose_item, null);
        binding.projectRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.projectRecyclerView.setAdapter(projectAdapter);
        projectAdapter.setEmptyView(R.layout.core_common_empty_view, binding.projectRecyclerView);
    }

    /**
     * Every request shares the dialog's tag, project, scene and page size; only key, page and type
     * vary.
     */
    private void requestBuildings(String searchKey, int page, int type) {
        presenter.loadBuildings(tag, projectId, applicationScene, searchKey, page, pageSize, type);
    }

    /**
     * A null page resets the index to 1 and clears hasMore. Example with pageSize 20: index 2 with
     * 20 results sets myPageIndex 2 and myHasMore true, so the next load-more asks for page 3.
     * With 7 results myHasMore becomes false.
     */
    private void updateMyPaging(PageBean<BuildingEntity> page) {
        myPageIndex = page != null ? page.getIndex() : 1;
        List<BuildingEntity> result = page != null ? page.getResult() : null;
        myHasMore = (result != null ? result.size() : 0) >= pageSize;
    }

    private void updateProjectPaging(PageBean<BuildingEntity> page) {
        projectPageIndex = page != null ? page.getIndex() : 1;
        List<BuildingEntity> result = page != null ? page.getResult() : null;
        projectHasMore = (result != null ? result.size() : 0) >= pageSize;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Main-thread delivery is needed because the handler changes adapters and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetBuildingsEvent(GetBuildingsEvent event) {
        // Events that arrive while the dialog is not showing are dropped.
        if (!isShowing()) {
            return;
        }
        if (event.getRequestTag() == null || !event.getRequestTag().equals(tag)) {
            return;
        }
        final int page = event.getPage();
        switch (event.getStatus()) {
            // request started
            case 2147483646:
                // Only page-1 requests show the top loading indicator; load-more requests do not.
                if (page == 1) {
                    LoadingDialogUtils.showTopLoading();
                }
                break;
            // request succeeded
            case 2147483645:
                final int type = event.getType();
                // searchKey changes only on success. A failed search keeps the old key, so
                // entering the same text again sends the request again.
                searchKey = event.getSearchKey();

                final GetBuildingEntity data = event.getData();
                // Page 1 refreshes both tabs from the one response, whatever its type; later pages
                // touch only the tab their type names. Example: load-more on the project tab with
                // page 3 and type 2 skips this block and appends to the project list below.
                if (page == 1 || type == GetBuildingEntity.TYPE_MINE) {
                    if (page == 1) {
                        // The list is cleared in place before appending, so a page-1 result with
                        // an empty or missing list leaves this tab empty.
                        buildingAdapter.getData().clear();
                    }
                    PageBean<BuildingEntity> mine = data != null ? data.getMyJurisdiction() : null;
                    List<BuildingEntity> mineList = mine != null ? mine.getResult() : null;
                    if (mineList != null && !mineList.isEmpty()) {
                        buildingAdapter.getData().addAll(mineList);
                    }
                    // Notified even when nothing was added, so a cleared list is redrawn.
                    buildingAdapter.notifyDataSetChanged();
                    updateMyPaging(mine);
                }

                if (page == 1 || type == GetBuildingEntity.TYPE_PROJECT) {
                    if (page == 1) {
                        projectAdapter.getData().clear();
                    }
                    PageBean<BuildingEntity> project = data != null ? data.getProjectJurisdiction() : null;
                    List<BuildingEntity> projectList = project != null ? project.getResult() : null;
                    if (projectList != null && !projectList.isEmpty()) {
                        projectAdapter.getData().addAll(projectList);
                    }
                    projectAdapter.notifyDataSetChanged();
                    updateProjectPaging(project);
                }
                // Updates both footers from the paging flags just set. The loading indicator is
                // hidden even on pages that never showed it.
                refreshLoadMoreState();
                LoadingDialogUtils.hideTopLoading();
                break;
            // request failed
            case 2147483644:
                // Failure shows the error text from extra and ends any pending load-more. Lists
                // and paging state are left unchanged.
                ToastUtils.showShort(event.getExtra());
                refreshLoadMoreState();
                LoadingDialogUtils.hideTopLoading();
                break;
        }
    }

    @Override
    public void hide() {
        // Unregisters as dismiss does, so a hidden dialog stops receiving events.
        super.hide();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sends a page-1 request only when the typed text differs from the last successful key,
     * treating null and empty as equal; the type follows the selected tab. Returns true whether or
     * not a request was sent, so both callers always hide the keyboard. Example: last key "A" and
     * input "A" sends nothing; input "" sends page 1 without content.
     */
    public boolean searchIfChanged() {
        Editable editable = binding.searchInput.getText();
        String key = editable != null ? editable.toString() : null;
        if ((TextUtils.isEmpty(key) && TextUtils.isEmpty(searchKey)) ||
                (!TextUtils.isEmpty(key) && key.equals(searchKey))) {
            return true;
        }
        requestBuildings(key, 1, binding.projectTab.isSelected() ? GetBuildingEntity.TYPE_PROJECT : GetBuildingEntity.TYPE_MINE);
        return true;
    }

    public long getProjectId() {
        return projectId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getApplicationScene() {
        return applicationScene;
    }

    @Override
    public void show() {
        // Registers after showing; the guard avoids a second register, which EventBus rejects.
        super.show();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Used by every later request, so set it before the first search or load-more.
     */
    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    /**
     * Seeds both lists directly, without a request. The tab bar shows only when both pages are
     * present. Paging is set from whichever pages came in; a missing page means index 1 and no
     * more data.
     */
    public void setBuildingData(GetBuildingEntity data) {
        buildingData = data;
        PageBean<BuildingEntity> mine = data != null ? data.getMyJurisdiction() : null;
        List<BuildingEntity> mineList = mine != null ? mine.getResult() : null;
        buildingAdapter.setNewData(mineList);
        PageBean<BuildingEntity> project = data != null ? data.getProjectJurisdiction() : null;
        List<BuildingEntity> projectList = project != null ? project.getResult() : null;
        projectAdapter.setNewData(projectList);
        if (mine != null && project != null) {
            binding.tabContainer.setVisibility(View.VISIBLE);
        } else {
            binding.tabContainer.setVisibility(View.GONE);
        }
        updateMyPaging(mine);
        updateProjectPaging(project);
        refreshLoadMoreState();
    }

    /**
     * One listener serves both tabs; each row view's tag holds its BuildingEntity.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        buildingAdapter.setOnItemClickListener(listener);
        projectAdapter.setOnItemClickListener(listener);
    }

    /**
     * Affects later requests and the hasMore threshold. Paging flags that were already computed
     * are not recalculated.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Sent on later requests; null or empty leaves the field out of the body.
     */
    public void setApplicationScene(String applicationScene) {
        this.applicationScene = applicationScene;
    }
}
