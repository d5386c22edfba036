/*
 * Drives the screen that lists every app entrance: a fixed focus grid, the user's own home
 * entrances split over two grids, recently used and commonly used grids, and a grouped list of all
 * other entrances, with every grid inside one header above that list. onCreate builds the views
 * and asks EntrancePresenter to load the menus; the result comes back through the two @Subscribe
 * handlers on the main thread, which fill the lists and refresh the grids. Edit mode works on
 * myCurrentMenusData, a working copy of the saved order in myMenusData: entries are removed, added
 * from the recently and commonly used grids, or reordered by drag and drop. Done saves through the
 * presenter only when the order differs, and the save-success handler makes the working copy the
 * new baseline before leaving edit mode; cancel leaves edit mode and rebuilds the working copy
 * from the baseline.
 */
package com.evlenor.guanjia.module.home.entrance;

import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.BgyGridSpaceItemDecoration;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.d.analytics.EventReporter;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.databinding.HomeAllEntranceActivityBinding;
import com.evlenor.guanjia.databinding.HomeAllEntranceHeaderBinding;
import com.evlenor.guanjia.module.home.entrance.data.AllEntranceEntity;
import com.evlenor.guanjia.module.home.entrance.data.EntranceEntity;
import com.evlenor.guanjia.module.home.entrance.data.GroupEntity;
import com.evlenor.guanjia.module.home.entrance.event.AllEntranceEvent;
import com.evlenor.guanjia.module.home.entrance.event.SaveEntranceEvent;
import com.evlenor.guanjia.module.home.entrance.model.EntrancePresenter;
import com.evlenor.guanjia.module.home.entrance.view.AllEntranceAdapter;
import com.evlenor.guanjia.module.home.entrance.view.CommonlyUseAdapter;
import com.evlenor.guanjia.module.home.entrance.view.FixEntranceAdapter;
import com.evlenor.guanjia.module.home.entrance.view.MineEntranceAdapter;
import com.evlenor.guanjia.module.home.entrance.view.RecentlyUseAdapter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部应用入口页
 */
@Route(path = "/home/allEntrance")
public class AllEntranceActivity extends BaseActivity {
    private static final String TAG = AllEntranceActivity.class.getSimpleName();
    /**
     * Root layout binding; it holds the toolbar and the outer list, and its root view also gets a
     * drag listener that clears the dragging flag when a drag ends.
     */
    private HomeAllEntranceActivityBinding binding;
    /**
     * Header inflated in initView and attached to the outer list as its header view, so every grid
     * on the page scrolls with the grouped list below it.
     */
    private HomeAllEntranceHeaderBinding headerBinding;

    /**
     * Presenter that loads and saves the menus; its results arrive as AllEntranceEvent and
     * SaveEntranceEvent in the handlers at the end of the class.
     */
    private EntrancePresenter model;
    /**
     * 是否进入编辑模式
     */
    private boolean isEditMode = false;
    /**
     * 首页应用最大个数
     */
    private int maxHomeNumber;
    /**
     * 首页应用最小个数
     */
    private int minHomeNumber = 4;

    /**
     * Focus entrances shown in the fixed grid. They are also excluded from the recently and
     * commonly used grids, so an entrance never shows in both.
     */
    private List<EntranceEntity> focusMenusData;
    /**
     * Raw recently used list from the last load. It is never shown as it is: each refresh filters
     * out focus entries and the current home entries.
     */
    private List<EntranceEntity> recentlyUsedMenusData;
    /**
     * Raw commonly used list from the last load, filtered the same way as the recently used list
     * on every refresh.
     */
    private List<EntranceEntity> commonlyUsedMenusData;
    /**
     * Saved baseline of the user's home entrances. It is replaced only by a successful load or a
     * successful save, and exitEditMode rebuilds the working copy from it.
     */
    private List<EntranceEntity> myMenusData;
    /**
     * Working copy of the user's home entrances, edited in place during edit mode. It is never
     * reassigned, only cleared and refilled, so the grid adapters and the filters always read this
     * same list.
     */
    private List<EntranceEntity> myCurrentMenusData = new ArrayList<>();
    /**
     * Grouped entrances for the outer list; kept so exitEditMode can restore the list that
     * enterEditMode empties.
     */
    private List<GroupEntity> otherMenus;

    /**
     * Grid for focus entrances; it can be tapped but not edited.
     */
    private FixEntranceAdapter fixAdapter;
    /**
     * First home grid, holding the first maxHomeNumber entries of myCurrentMenusData (see
     * refreshMineMenus).
     */
    private MineEntranceAdapter mineAdapter;
    /**
     * Second home grid with the same item layout, holding the entries past maxHomeNumber. It is
     * hidden when there are none.
     */
    private MineEntranceAdapter mineOtherAdapter;
    /**
     * Recently used grid; in edit mode a tap adds the entrance to the home list instead of opening
     * it.
     */
    private RecentlyUseAdapter recentlyUsedAdapter;
    /**
     * Commonly used grid; it behaves like the recently used grid.
     */
    private CommonlyUseAdapter commonlyUseAdapter;
    /**
     * Adapter of the outer grouped list; the header above is attached to it.
     */
    private AllEntranceAdapter allEntranceAdapter;

    /**
     * 震动器
     */
    private Vibrator vibrator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView runs, because initView reads its toolbar and
        // recycler view.
        binding = DataBindingUtil.setContentView(this, R.layout.home_all_entrance_activity);
        // Built with the application context, so the presenter does not hold this activity.
        model = new EntrancePresenter(getApplicationContext());
        vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);
        // The views and adapters are created before the menus are requested, so every adapter
        // exists when the load result event is handled.
        initView();

        //获取菜单数据
        model.loadMenus();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Back closes the page. It is hidden in edit mode, where cancel and done take its place.
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.titleText.setText(R.string.all_entrance_title);
        binding.toolbar.menuText.setText(R.string.all_entrance_done);
        // The done button starts hidden and is shown only by enterEditMode.
        binding.toolbar.menuText.setVisibility(View.GONE);
        binding.toolbar.menuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done only acts in edit mode. If the order changed, it saves and waits: edit mode
                // ends in handleSaveEntranceEvent on success. If nothing changed, it leaves edit
                // mode at once without a request.
                if (isEditMode) {
                    //判断菜单顺序是否发生变化
                    if (hasMenuOrderChanged()) {
                        //保存菜单顺序
                        model.saveMenus(myCurrentMenusData);
                    } else {
                        exitEditMode();
                    }
                }
            }
        });
        // Cancel leaves edit mode; exitEditMode rebuilds the working copy from myMenusData, which
        // drops any unsaved additions, removals or moves.
        binding.toolbar.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitEditMode();
            }
        });

        // Inflated with the outer list as parent but not attached, so its layout params match the
        // list; it is added as the adapter header at the end of initView.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.home_all_entrance_header, binding.recyclerView, false);
        // Expanding shows the home entrance grids and swaps the expand control out; the collapse
        // handler below does the reverse.
        headerBinding.openMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhugeTracker.trackEvent("全部应用页面-我的常用展开点击");

                headerBinding.mineContentLayout.setVisibility(View.VISIBLE);
                headerBinding.openMine.setVisibility(View.GONE);
            }
        });
        headerBinding.pickupMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhugeTracker.trackEvent("全部应用页面-我的常用收起点击");

                headerBinding.mineContentLayout.setVisibility(View.GONE);
                headerBinding.openMine.setVisibility(View.VISIBLE);
            }
        });
        // Edit only starts from browse mode; enterEditMode hides this button, so repeated taps do
        // nothing.
        headerBinding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEditMode) {
                    enterEditMode();
                }
            }
        });

        //关注菜单列表
        fixAdapter = new FixEntranceAdapter(getApplicationContext(),
                R.layout.all_entrance_fix_entrance_item, null);
        // Five columns with scrolling turned off in both directions, so the grid does not scroll
        // itself and the outer list that hosts the header handles scrolling. The other grids below
        // use the same setup.
        GridLayoutManager fixLayoutManager = new GridLayoutManager(getApplicationContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        // A tap opens the entrance only outside edit mode. The entity comes from the item view's
        // tag; a missing tag, a tag of another type or an empty path ends the handler before
        // anything is reported. Otherwise two analytics events carry the entrance name, the route
        // opens, the red dot is cleared locally and redrawn, and loadTabMenus is called with the
        // entrance id. The same sequence repeats in the other grids' tap handlers.
        fixAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isEditMode) {
                    return;
                }

                Object data = view.getTag();
                if (data == null || !(data instanceof EntranceEntity)) {
                    return;
                }

                EntranceEntity entity = (EntranceEntity) data;
                String uri = entity.getPath();
                if (TextUtils.isEmpty(uri)) {
                    return;
                }

                Map<String, Object> params = new HashMap<>();
                params.put("功能名称", entity.getName());
                ZhugeTracker.trackEventWithProps("全部应用页面-功能入口点击", params);
                HashMap<String, String> zhugeEvent = new HashMap<>();
                zhugeEvent.put("EVA_functionname_var", entity.getName());
                EventReporter.reportEventWithParams("EVA_AllfunctionsPageIconClick", zhugeEvent);

                //跳转页面
                RouteNavigator.navigateByUri(uri);

                //设置红点的显示状态
                if (entity.isMsgRemindStatus()) {
                    entity.setMsgRemindStatus(false);
                    fixAdapter.notifyDataSetChanged();
                }

                //获取菜单点击量数据
                if (model != null) {
                    model.loadTabMenus(entity.getId());
                }
            }
        });
        // Spacing of 16dp and 8dp, converted to pixels, between cells of the focus grid.
        headerBinding.fixRecyclerView.addItemDecoration(new BgyGridSpaceItemDecoration(
                SizeUtils.dp2px(16.0F),
                SizeUtils.dp2px(8.0F)));
        headerBinding.fixRecyclerView.setLayoutManager(fixLayoutManager);
        headerBinding.fixRecyclerView.setAdapter(fixAdapter);

        //我的应用菜单列表
        mineAdapter = new MineEntranceAdapter(getApplicationContext(),
                R.layout.all_entrance_mine_entrance_item, null);
        GridLayoutManager mineLayoutManager = new GridLayoutManager(getApplicationContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isEditMode) {
                    return;
                }

                Object data = view.getTag();
                if (data == null || !(data instanceof EntranceEntity)) {
                    return;
                }

                EntranceEntity entity = (EntranceEntity) data;
                String uri = entity.getPath();
                if (TextUtils.isEmpty(uri)) {
                    return;
                }

                Map<String, Object> params = new HashMap<>();
                params.put("功能名称", entity.getName());
                ZhugeTracker.trackEventWithProps("全部应用页面-功能入口点击", params);
                HashMap<String, String> zhugeEvent = new HashMap<>();
                zhugeEvent.put("EVA_functionname_var", entity.getName());
                EventReporter.reportEventWithParams("EVA_AllfunctionsPageIconClick", zhugeEvent);

                //跳转页面
                RouteNavigator.navigateByUri(uri);

                //设置红点的显示状态
                if (entity.isMsgRemindStatus()) {
                    entity.setMsgRemindStatus(false);
                    mineAdapter.notifyDataSetChanged();
                }

                //获取菜单点击量数据
                if (model != null) {
                    model.loadTabMenus(entity.getId());
                }
            }
        });
        // A second listener, apart from the item click listener, that acts only in edit mode. It
        // removes the tagged entrance from the working copy and refreshes all three dependent
        // grids. The removed entrance can then reappear in the recently or commonly used grid,
        // because those filter against the working copy.
        mineAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object data = v.getTag();
                if (data == null || !(data instanceof EntranceEntity)) {
                    return;
                }

                EntranceEntity entity = (EntranceEntity) data;
                // Removal is refused when the working copy is already at or below minHomeNumber.
                // For example, with a minimum of 4 and exactly 4 entries, the toast with the
                // minimum is shown and nothing changes.
                if (isEditMode) {
                    //删除功能，需要大于等于最小设置个数
                    if (myCurrentMenusData.size() <= minHomeNumber) {
                        ToastUtils.showShort(String.format(getString(R.string.all_entrance_at_least), minHomeNumber));
                        return;
                    }
                    removeFromCurrentMenus(entity);
                    refreshMineMenus();
                    refreshRecentlyUsedMenus();
                    refreshCommonlyUsedMenus();
                }
            }
        });
        // A long press starts a drag only in edit mode. It vibrates for 70 ms, marks the entity as
        // dragging so the adapter can draw it differently, and passes the entity as the drag's
        // local state; the drag listeners read it back from there. Returning true consumes the
        // long press.
        mineAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (isEditMode) {
                    Object data = view.getTag();
                    if (data == null || !(data instanceof EntranceEntity)) {
                        return false;
                    }

                    //震动提醒
                    vibrator.vibrate(70L);

                    EntranceEntity entity = (EntranceEntity) data;
                    entity.setDrag(true);
                    mineAdapter.notifyDataSetChanged();

                    View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
                    ViewCompat.startDragAndDrop(view, null, dragShadowBuilder, entity, 0);
                    return true;
                }
                return false;
            }
        });
        // Drag listener attached to items in the first home grid, with v as the item being
        // hovered. Returning true for every action keeps the view getting the rest of the drag's
        // events, including the drop.
        mineAdapter.setDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                int action = event.getAction();
                // The local state is the entity given to startDragAndDrop by a long-press handler;
                // the tag is the entity of the item under the finger.
                EntranceEntity dragedEntity = (EntranceEntity) event.getLocalState();
                EntranceEntity tagEntity = (EntranceEntity) v.getTag();
                switch (action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        Log.i(TAG, "ACTION_DRAG_STARTED : " + tagEntity.getName());
                        break;
                    case DragEvent.ACTION_DRAG_ENTERED:
                        Log.i(TAG, "ACTION_DRAG_ENTERED : " + tagEntity.getName());
                        //进入编辑相同的位置，则不处理
                        if (dragedEntity.getId() == tagEntity.getId()) {
                            break;
                        }

                        // 拖拽菜单移动项
                        int currentFromIndex = indexOfCurrentMenu(dragedEntity);
                        int currentToIndex = indexOfCurrentMenu(tagEntity);
                        EntranceEntity cauguetEntity = myCurrentMenusData.remove(currentFromIndex);
                        myCurrentMenusData.add(currentToIndex, cauguetEntity);

                        int fromIndex = indexOfMineMenu(dragedEntity);
                        int toIndex = indexOfMineMenu(tagEntity);
                        Log.i(TAG, "ACTION_DRAG_ENTERED fromIndex: " + fromIndex + ", toIndex: " + toIndex);
                        List<EntranceEntity> minData = mineAdapter.getData();
                        // Dragged from this grid: a plain move inside it, animated with
                        // notifyItemMoved.
                        if (fromIndex >= 0) {
                            minData.add(toIndex, minData.remove(fromIndex));
                            mineAdapter.notifyItemMoved(fromIndex, toIndex);
                        } else {
                            // Dragged from the second grid: the last item of this grid moves to
                            // the front of the second grid, and the dragged item takes the
                            // target's slot here. For example, with max 4, working copy
                            // A,B,C,D,E,F and F dragged onto B: the working copy becomes
                            // A,F,B,C,D,E, this grid becomes A,F,B,C, and the second grid becomes
                            // D,E. This matches how refreshMineMenus would split the list.
                            int outsideFromIndex = indexOfMineOtherMenu(dragedEntity);
                            Log.i(TAG, "ACTION_DRAG_ENTERED outsideFromIndex: " + outsideFromIndex);
                            if (outsideFromIndex >= 0) {
                                EntranceEntity last = minData.remove(minData.size() - 1);
                                List<EntranceEntity> mineOtherData = mineOtherAdapter.getData();
                                EntranceEntity changeEntity = mineOtherData.remove(outsideFromIndex);
                                mineOtherAdapter.notifyItemRemoved(outsideFromIndex);
                                mineOtherData.add(0, last);
                                mineOtherAdapter.notifyItemInserted(0);

                                minData.add(toIndex, changeEntity);
                                mineAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    case DragEvent.ACTION_DRAG_EXITED:
                        Log.i(TAG, "ACTION_DRAG_EXITED : " + tagEntity.getName());
                        break;
                    case DragEvent.ACTION_DRAG_ENDED:
                        Log.i(TAG, "ACTION_DRAG_ENDED : " + tagEntity.getName());
                        break;
                    // The drop ends the visual drag state and redraws both home grids, since the
                    // dragged item may now be in either one.
                    case DragEvent.ACTION_DROP:
                        Log.i(TAG, "ACTION_DROP : " + tagEntity.getName());
                        dragedEntity.setDrag(false);
                        mineAdapter.notifyDataSetChanged();
                        mineOtherAdapter.notifyDataSetChanged();
                        break;
                }
                return true;
            }
        });
        headerBinding.mineRecyclerView.setLayoutManager(mineLayoutManager);
        headerBinding.mineRecyclerView.setAdapter(mineAdapter);

        //我的应用其他菜单列表
        mineOtherAdapter = new MineEntranceAdapter(getApplicationContext(),
                R.layout.all_entrance_mine_entrance_item, null);
        GridLayoutManager mineOtherLayoutManager = new GridLayoutManager(getApplicationContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mineOtherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isEditMode) {
                    return;
                }

                Object data = view.getTag();
                if (data == null || !(data instanceof EntranceEntity)) {
                    return;
                }

                EntranceEntity entity = (EntranceEntity) data;
                String uri = entity.getPath();
                if (TextUtils.isEmpty(uri)) {
                    return;
                }

                Map<String, Object> params = new HashMap<>();
                params.put("功能名称", entity.getName());
                ZhugeTracker.trackEventWithProps("全部应用页面-功能入口点击", params);
                HashMap<String, String> zhugeEvent = new HashMap<>();
                zhugeEvent.put("EVA_functionname_var", entity.getName());
                EventReporter.reportEventWithParams("EVA_AllfunctionsPageIconClick", zhugeEvent);

                //跳转页面
                RouteNavigator.navigateByUri(uri);

                //设置红点的显示状态
                if (entity.isMsgRemindStatus()) {
                    entity.setMsgRemindStatus(false);
                    mineOtherAdapter.notifyDataSetChanged();
                }

                //获取菜单点击量数据
                if (model != null) {
                    model.loadTabMenus(entity.getId());
                }
            }
        });
        mineOtherAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object data = v.getTag();
                if (data == null || !(data instanceof EntranceEntity)) {
                    return;
                }

                EntranceEntity entity = (EntranceEntity) data;
                if (isEditMode) {
                    removeFromCurrentMenus(entity);
                    refreshMineMenus();
                    refreshRecentlyUsedMenus();
                    refreshCommonlyUsedMenus();
                }
            }
        });
        mineOtherAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (isEditMode) {
                    Object data = view.getTag();
                    if (data == null || !(data instanceof EntranceEntity)) {
                        return false;
                    }

                    //震动提醒
                    vibrator.vibrate(70L);

                    EntranceEntity entity = (EntranceEntity) data;
                    entity.setDrag(true);
                    mineOtherAdapter.notifyDataSetChanged();

                    View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
                    ViewCompat.startDragAndDrop(view, null, dragShadowBuilder, entity, 0);
                    return true;
                }
                return false;
            }
        });
        // Same drag handling for items in the second home grid, with the two grids' roles swapped.
        mineOtherAdapter.setDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                int action = event.getAction();
                EntranceEntity dragedEntity = (EntranceEntity) event.getLocalState();
                EntranceEntity tagEntity = (EntranceEntity) v.getTag();
                switch (action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        Log.i(TAG, "ACTION_DRAG_STARTED : " + tagEntity.getName());
                        break;
                    case DragEvent.ACTION_DRAG_ENTERED:
                        Log.i(TAG, "ACTION_DRAG_ENTERED : " + tagEntity.getName());
                        //进入编辑相同的位置，则不处理
                        if (dragedEntity.getId() == tagEntity.getId()) {
                            break;
                        }

                        // 拖拽菜单移动项
                        int currentFromIndex = indexOfCurrentMenu(dragedEntity);
                        int currentToIndex = indexOfCurrentMenu(tagEntity);
                        EntranceEntity cauguetEntity = myCurrentMenusData.remove(currentFromIndex);
                        myCurrentMenusData.add(currentToIndex, cauguetEntity);

                        int fromIndex = indexOfMineOtherMenu(dragedEntity);
                        int toIndex = indexOfMineOtherMenu(tagEntity);
                        Log.i(TAG, "ACTION_DRAG_ENTERED fromIndex: " + fromIndex + ", toIndex: " + toIndex);
                        List<EntranceEntity> mineOtherData = mineOtherAdapter.getData();
                        if (fromIndex >= 0) {
                            mineOtherData.add(toIndex, mineOtherData.remove(fromIndex));
                            mineOtherAdapter.notifyItemMoved(fromIndex, toIndex);
                        } else {
                            // Dragged from the first grid: the first item of this grid moves to
                            // the end of the first grid, and the dragged item takes the target's
                            // slot here. For example, with max 4, first grid A,B,C,D, second grid
                            // E,F and B dragged onto F: the working copy becomes A,C,D,E,F,B, the
                            // first grid becomes A,C,D,E, and this grid becomes F,B.
                            int outsideFromIndex = indexOfMineMenu(dragedEntity);
                            Log.i(TAG, "ACTION_DRAG_ENTERED outsideFromIndex: " + outsideFromIndex);
                            if (outsideFromIndex >= 0) {
                                EntranceEntity first = mineOtherData.remove(0);
                                List<EntranceEntity> mineData = mineAdapter.getData();
                                EntranceEntity changeEntity = mineData.remove(outsideFromIndex);
                                mineAdapter.notifyItemRemoved(outsideFromIndex);
                                mineData.add(first);
                                mineAdapter.notifyItemInserted(mineData.size() - 1);

                                mineOtherData.add(toIndex, changeEntity);
                                mineOtherAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    case DragEvent.ACTION_DRAG_EXITED:
                        Log.i(TAG, "ACTION_DRAG_EXITED : " + tagEntity.getName());
                        break;
                    case DragEvent.ACTION_DRAG_ENDED:
                        Log.i(TAG, "ACTION_DRAG_ENDED : " + tagEntity.getName());
                        break;
                    case DragEvent.ACTION_DROP:
                        Log.i(TAG, "ACTION_DROP : " + tagEntity.getName());
                        dragedEntity.setDrag(false);
                        mineAdapter.notifyDataSetChanged();
                        mineOtherAdapter.notifyDataSetChanged();
                        break;
                }
                return true;
            }
        });
        headerBinding.mineOtherRecyclerView.setLayoutManager(mineOtherLayoutManager);
        headerBinding.mineOtherRecyclerView.setAdapter(mineOtherAdapter);


        // Listener on the whole layout, so a drag released away from any item still clears its
        // dragging flag on ACTION_DRAG_ENDED and both grids are redrawn. Returning true for
        // ACTION_DRAG_STARTED keeps this view getting the ended event.
        binding.getRoot().setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                int action = event.getAction();
                EntranceEntity dragedEntity = (EntranceEntity) event.getLocalState();
                switch (action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        Log.i(TAG, "ACTION_DRAG_STARTED : " + dragedEntity.getName());
                        break;
                    case DragEvent.ACTION_DRAG_ENTERED:
                        Log.i(TAG, "ACTION_DRAG_ENTERED : " + dragedEntity.getName());
                        break;
                    case DragEvent.ACTION_DRAG_EXITED:
                        Log.i(TAG, "ACTION_DRAG_EXITED : " + dragedEntity.getName());
                        break;
                    case DragEvent.ACTION_DRAG_ENDED:
                        Log.i(TAG, "ACTION_DRAG_ENDED : " + dragedEntity.getName());
                        dragedEntity.setDrag(false);
                        mineAdapter.notifyDataSetChanged();
                        mineOtherAdapter.notifyDataSetChanged();
                        break;
                    case DragEvent.ACTION_DROP:
                        Log.i(TAG, "ACTION_DROP : " + dragedEntity.getName());
                        dragedEntity.setDrag(false);
                        mineAdapter.notifyDataSetChanged();
                        mineOtherAdapter.notifyDataSetChanged();
                        break;
                }
                return true;
            }
        });


        //最近使用菜单列表
        recentlyUsedAdapter = new RecentlyUseAdapter(getApplicationContext(),
                R.layout.all_entrance_recently_use_entrance_item, null);
        GridLayoutManager recentlyUsedLayoutManager = new GridLayoutManager(getApplicationContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        // In edit mode a tap appends the entrance to the end of the working copy, without a
        // maximum check; entries past maxHomeNumber go to the second home grid. The refreshes then
        // drop it from this grid and the commonly used grid, because both filter against the
        // working copy. Outside edit mode the tap opens the entrance in the same way as the other
        // grids.
        recentlyUsedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object data = view.getTag();
                if (data == null || !(data instanceof EntranceEntity)) {
                    return;
                }

                EntranceEntity entity = (EntranceEntity) data;
                if (isEditMode) {
                    myCurrentMenusData.add(entity);
                    refreshMineMenus();
                    refreshRecentlyUsedMenus();
                    refreshCommonlyUsedMenus();
                } else {
                    //跳转页面
                    String uri = entity.getPath();
                    if (TextUtils.isEmpty(uri)) {
                        return;
                    }

                    Map<String, Object> params = new HashMap<>();
                    params.put("功能名称", entity.getName());
                    ZhugeTracker.trackEventWithProps("全部应用页面-功能入口点击", params);
                    HashMap<String, String> zhugeEvent = new HashMap<>();
                    zhugeEvent.put("EVA_functionname_var", entity.getName());
                    EventReporter.reportEventWithParams("EVA_AllfunctionsPageIconClick", zhugeEvent);

                    RouteNavigator.navigateByUri(uri);

                    //设置红点的显示状态
                    if (entity.isMsgRemindStatus()) {
                        entity.setMsgRemindStatus(false);
                        recentlyUsedAdapter.notifyDataSetChanged();
                    }

                    //获取菜单点击量数据
                    if (model != null) {
                        model.loadTabMenus(entity.getId());
                    }
                }
            }
        });
        headerBinding.recentlyUseRecyclerView.setLayoutManager(recentlyUsedLayoutManager);
        headerBinding.recentlyUseRecyclerView.setAdapter(recentlyUsedAdapter);

        //常用菜单列表
        commonlyUseAdapter = new CommonlyUseAdapter(getApplicationContext(),
                R.layout.all_entrance_commonly_use_entrance_item, null);
        GridLayoutManager commonlyUseLayoutManager = new GridLayoutManager(getApplicationContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        // Same as the recently used handler: in edit mode a tap adds the entrance to the working
        // copy, otherwise it opens the entrance.
        commonlyUseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object data = view.getTag();
                if (data == null || !(data instanceof EntranceEntity)) {
                    return;
                }

                EntranceEntity entity = (EntranceEntity) data;
                if (isEditMode) {
                    myCurrentMenusData.add(entity);
                    refreshMineMenus();
                    refreshRecentlyUsedMenus();
                    refreshCommonlyUsedMenus();
                } else {
                    //跳转页面
                    String uri = entity.getPath();
                    if (TextUtils.isEmpty(uri)) {
                        return;
                    }

                    Map<String, Object> params = new HashMap<>();
                    params.put("功能名称", entity.getName());
                    ZhugeTracker.trackEventWithProps("全部应用页面-功能入口点击", params);
                    HashMap<String, String> zhugeEvent = new HashMap<>();
                    zhugeEvent.put("EVA_functionname_var", entity.getName());
                    EventReporter.reportEventWithParams("EVA_AllfunctionsPageIconClick", zhugeEvent);

                    RouteNavigator.navigateByUri(uri);

                    //设置红点的显示状态
                    if (entity.isMsgRemindStatus()) {
                        entity.setMsgRemindStatus(false);
                        commonlyUseAdapter.notifyDataSetChanged();
                    }

                    //获取菜单点击量数据
                    if (model != null) {
                        model.loadTabMenus(entity.getId());
                    }
                }
            }
        });
        headerBinding.commonlyUseRecyclerView.setLayoutManager(commonlyUseLayoutManager);
        headerBinding.commonlyUseRecyclerView.setAdapter(commonlyUseAdapter);

        //全部应用列表
        allEntranceAdapter = new AllEntranceAdapter(getApplicationContext(),
                R.layout.home_all_entrance_group_item, null);
        // The grouped list is emptied in edit mode, so this handler does not check isEditMode; it
        // only opens entrances.
        allEntranceAdapter.setItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object data = view.getTag();
                if (data == null || !(data instanceof EntranceEntity)) {
                    return;
                }

                EntranceEntity entity = (EntranceEntity) data;
                //跳转页面
                String uri = entity.getPath();
                if (TextUtils.isEmpty(uri)) {
                    return;
                }

                Map<String, Object> params = new HashMap<>();
                params.put("功能名称", entity.getName());
                ZhugeTracker.trackEventWithProps("全部应用页面-功能入口点击", params);
                HashMap<String, String> zhugeEvent = new HashMap<>();
                zhugeEvent.put("EVA_functionname_var", entity.getName());
                EventReporter.reportEventWithParams("EVA_AllfunctionsPageIconClick", zhugeEvent);

                RouteNavigator.navigateByUri(uri);

                //设置红点的显示状态
                if (entity.isMsgRemindStatus()) {
                    entity.setMsgRemindStatus(false);
                    allEntranceAdapter.notifyDataSetChanged();
                }

                //获取菜单点击量数据
                if (model != null) {
                    model.loadTabMenus(entity.getId());
                }
            }
        });
        binding.recyclerView.setAdapter(allEntranceAdapter);
        // The header goes in after the adapter is set, so it stays above the grouped items
        // whatever data they hold, including none in edit mode.
        allEntranceAdapter.addHeaderView(headerBinding.getRoot());
    }

    /**
     * 进入编辑模式
     */
    private void enterEditMode() {
        // The flag gates every click, long-press and add/remove handler above, so it is set before
        // the adapters redraw.
        isEditMode = true;

        headerBinding.editButton.setVisibility(View.GONE);

        binding.toolbar.backIcon.setVisibility(View.GONE);
        binding.toolbar.menuText.setVisibility(View.VISIBLE);
        binding.toolbar.cancelText.setVisibility(View.VISIBLE);

        mineAdapter.setEditMode(true);
        mineAdapter.notifyDataSetChanged();
        mineOtherAdapter.setEditMode(true);
        mineOtherAdapter.notifyDataSetChanged();

        recentlyUsedAdapter.setEditMode(true);
        // The refresh also sets the recently used section's visibility from the filtered result.
        refreshRecentlyUsedMenus();

        commonlyUseAdapter.setEditMode(true);
        // The commonly used refresh also runs to show its divider, which is visible only in edit
        // mode and only when items remain.
        refreshCommonlyUsedMenus();

        // Emptying the grouped list leaves only the header on screen while editing; exitEditMode
        // restores otherMenus.
        allEntranceAdapter.setNewData(null);
        allEntranceAdapter.notifyDataSetChanged();

        // The home section is forced open, and both expand and collapse controls are hidden, so it
        // cannot be collapsed during editing.
        headerBinding.mineContentLayout.setVisibility(View.VISIBLE);
        headerBinding.openMine.setVisibility(View.GONE);
        headerBinding.pickupMine.setVisibility(View.GONE);
        headerBinding.editTips.setVisibility(View.VISIBLE);
        headerBinding.fixTipsLayout.setVisibility(View.VISIBLE);
        headerBinding.mineTipsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 退出编辑模式
     */
    private void exitEditMode() {
        isEditMode = false;

        headerBinding.editButton.setVisibility(View.VISIBLE);

        binding.toolbar.backIcon.setVisibility(View.VISIBLE);
        binding.toolbar.menuText.setVisibility(View.GONE);
        binding.toolbar.cancelText.setVisibility(View.GONE);

        mineAdapter.setEditMode(false);
        mineAdapter.notifyDataSetChanged();
        mineOtherAdapter.setEditMode(false);
        mineOtherAdapter.notifyDataSetChanged();

        // Rebuilding from the baseline drops unsaved edits on cancel. After a successful save the
        // baseline already equals the working copy, so nothing is lost.
        myCurrentMenusData.clear();
        if (myMenusData != null && !myMenusData.isEmpty()) {
            myCurrentMenusData.addAll(myMenusData);
        }
        //更新我的常用
        refreshMineMenus();

        recentlyUsedAdapter.setEditMode(false);
        refreshRecentlyUsedMenus();

        commonlyUseAdapter.setEditMode(false);
        refreshCommonlyUsedMenus();

        allEntranceAdapter.setNewData(otherMenus);
        allEntranceAdapter.notifyDataSetChanged();

        // The home section stays expanded, with the collapse control shown again.
        headerBinding.pickupMine.setVisibility(View.VISIBLE);
        headerBinding.editTips.setVisibility(View.GONE);
        headerBinding.fixTipsLayout.setVisibility(View.GONE);
        headerBinding.mineTipsLayout.setVisibility(View.GONE);
    }

    /**
     * 过滤已有过的菜单
     */
    private List<EntranceEntity> filterMenus(List<EntranceEntity> temp, List<EntranceEntity> old) {
        // Returns a new list holding the entries of temp whose id matches no entry of old, in
        // their original order; it never returns null. For example, temp ids 1,2,3 with old ids 2
        // give 1,3. An empty or null temp gives an empty list, and an empty or null old gives a
        // full copy.
        List<EntranceEntity> newData = new ArrayList<>();
        if (temp == null || temp.isEmpty()) {
            return newData;
        }

        newData.addAll(temp);
        if (old == null || old.isEmpty()) {
            return newData;
        }

        int counts = newData.size();
        // Goes backwards so that removing an entry does not shift the indices still to be visited.
        for (int i = counts - 1; i >= 0; i--) {
            EntranceEntity entity = newData.get(i);
            int size = old.size();
            for (int k = 0; k < size; k++) {
                EntranceEntity oldEntity = old.get(k);
                if (entity.getId() == oldEntity.getId()) {
                    newData.remove(entity);
                    break;
                }
            }
        }
        return newData;
    }

    /**
     * 刷新我的常用
     */
    private void refreshMineMenus() {
        // Splits the working copy at maxHomeNumber. With max 4 and 6 entries, the first grid gets
        // entries 0 to 3 and the second grid gets 4 and 5 and is shown. With 4 or fewer entries,
        // all go to the first grid and the second grid is emptied and hidden. Before the first
        // successful load maxHomeNumber is 0.
        int currentSize = myCurrentMenusData != null ? myCurrentMenusData.size() : 0;
        if (currentSize <= maxHomeNumber) {
            mineAdapter.replaceData(myCurrentMenusData);
            mineOtherAdapter.setNewData(null);
            headerBinding.mineOtherRecyclerView.setVisibility(View.GONE);
        } else {
            mineAdapter.replaceData(myCurrentMenusData.subList(0, maxHomeNumber));
            mineOtherAdapter.replaceData(myCurrentMenusData.subList(maxHomeNumber, currentSize));
            headerBinding.mineOtherRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新最近使用
     */
    private void refreshRecentlyUsedMenus() {
        // Builds the exclusion set from focus entries plus the current working copy, so a recently
        // used entrance already on the home list is not shown again.
        List<EntranceEntity> oldData = new ArrayList<>();
        if (focusMenusData != null && !focusMenusData.isEmpty()) {
            oldData.addAll(focusMenusData);
        }
        if (myCurrentMenusData != null && !myCurrentMenusData.isEmpty()) {
            oldData.addAll(myCurrentMenusData);
        }
        List<EntranceEntity> newData = filterMenus(recentlyUsedMenusData, oldData);
        int size = newData != null ? newData.size() : 0;
        recentlyUsedAdapter.setNewData(newData);
        // filterMenus never returns null, so the section is hidden exactly when nothing remains
        // after filtering.
        if (size <= 0) {
            headerBinding.recentlyUseLayout.setVisibility(View.GONE);
        } else {
            headerBinding.recentlyUseLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新常用使用
     */
    private void refreshCommonlyUsedMenus() {
        // Uses the same exclusion set as the recently used refresh. Unlike that method, this one
        // toggles only the divider, not the whole section.
        List<EntranceEntity> oldData = new ArrayList<>();
        if (focusMenusData != null && !focusMenusData.isEmpty()) {
            oldData.addAll(focusMenusData);
        }
        if (myCurrentMenusData != null && !myCurrentMenusData.isEmpty()) {
            oldData.addAll(myCurrentMenusData);
        }
        List<EntranceEntity> newData = filterMenus(commonlyUsedMenusData, oldData);
        int size = newData != null ? newData.size() : 0;
        commonlyUseAdapter.setNewData(newData);
        if (size > 0 && isEditMode) {
            headerBinding.commonlyDivider.setVisibility(View.VISIBLE);
        } else {
            headerBinding.commonlyDivider.setVisibility(View.GONE);
        }
    }

    /**
     * 从当前显示的菜单列表中删除一个
     *
     * @param entity 需要删除的实体
     */
    private void removeFromCurrentMenus(EntranceEntity entity) {
        // Removes the last entry whose id matches, then stops; null or empty input does nothing.
        if (entity == null || myCurrentMenusData == null || myCurrentMenusData.isEmpty()) {
            return;
        }

        int counts = myCurrentMenusData.size();
        for (int i = counts - 1; i >= 0; i--) {
            EntranceEntity myEntity = myCurrentMenusData.get(i);
            if (entity.getId() == myEntity.getId()) {
                myCurrentMenusData.remove(myEntity);
                break;
            }
        }
    }

    /**
     * 判断菜单顺序是否发生变化
     */
    private boolean hasMenuOrderChanged() {
        // Sizes are compared first. A change in count, from an add or remove, counts as a change
        // even when the common prefix matches.
        int myMenuSize = myMenusData != null ? myMenusData.size() : 0;
        int myCurrentSize = myCurrentMenusData != null ? myCurrentMenusData.size() : 0;

        if (myMenuSize != myCurrentSize) {
            return true;
        }

        if (myMenusData == null || myCurrentMenusData == null) {
            return false;
        }

        // Same size: the ids are compared position by position. For example, 1,2,3 against 1,3,2
        // differ at index 1 and give true; identical sequences give false.
        for (int i = 0; i < myCurrentSize; i++) {
            EntranceEntity myMenu = myMenusData.get(i);
            EntranceEntity myCurrentMenu = myCurrentMenusData.get(i);
            if (myMenu.getId() != myCurrentMenu.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 查看菜单在当前我的常用中的位置
     *
     * @param entity 菜单实体
     * @return 位置，-1为未找到
     */
    private int indexOfCurrentMenu(EntranceEntity entity) {
        // Linear search by id in the working copy; it returns -1 for a null entity, an empty list
        // or no match. The drag handlers use it to find both ends of a move.
        if (entity == null) {
            return -1;
        }
        if (myCurrentMenusData == null || myCurrentMenusData.isEmpty()) {
            return -1;
        }

        int counts = myCurrentMenusData.size();
        for (int i = 0; i < counts; i++) {
            EntranceEntity element = myCurrentMenusData.get(i);
            if (element.getId() == entity.getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 查看菜单在当前我的常用中的位置
     *
     * @param entity 菜单实体
     * @return 位置，-1为未找到
     */
    private int indexOfMineMenu(EntranceEntity entity) {
        // Same search by id, but in the first home grid's adapter list, which holds only the first
        // maxHomeNumber entries.
        if (entity == null) {
            return -1;
        }

        List<EntranceEntity> data = mineAdapter.getData();
        if (data == null || data.isEmpty()) {
            return -1;
        }

        int counts = data.size();
        for (int i = 0; i < counts; i++) {
            EntranceEntity element = data.get(i);
            if (element.getId() == entity.getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 查看菜单在其他中的位置
     *
     * @param entity 菜单实体
     * @return 位置，-1为未找到
     */
    private int indexOfMineOtherMenu(EntranceEntity entity) {
        // Same search in the second home grid's list; -1 also means the item is not in that grid,
        // which the drag handlers use to tell a move within a grid from a move between grids.
        if (entity == null) {
            return -1;
        }

        List<EntranceEntity> data = mineOtherAdapter.getData();
        if (data == null || data.isEmpty()) {
            return -1;
        }

        int counts = data.size();
        for (int i = 0; i < counts; i++) {
            EntranceEntity element = data.get(i);
            if (element.getId() == entity.getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取全部应用页面数据返回的结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetAllEntranceEvent(AllEntranceEvent event) {
        // Results that arrive after isDestroy() reports true are dropped, so no view is touched
        // then.
        if (isDestroy()) {
            return;
        }

        // The status follows the CacheEntry lifecycle: start shows the loading dialog, success
        // fills the page, failure shows the message as a toast. Each outcome hides the dialog
        // again.
        switch (event.getStatus()) {
            case CacheEntry.TYPE_START:
                showLoadingDialog();
                break;

            case CacheEntry.TYPE_SUCCESS: {
                AllEntranceEntity data = event.getData();
                if (data != null) {
                    //关注菜单
                    GroupEntity focusGroup = data.getFocusMenus();
                    focusMenusData = focusGroup != null ? focusGroup.getMenuDetails() : null;
                    int focusCount = focusMenusData != null ? focusMenusData.size() : 0;
                    // The focus list is given to the fixed grid directly and is reused later as
                    // part of the exclusion set for the recently and commonly used grids.
                    fixAdapter.setNewData(focusMenusData);

                    // The limits must be set before refreshMineMenus, which splits the home list
                    // at maxHomeNumber; the server's minimum replaces the default of 4.
                    maxHomeNumber = data.getMaxNumber();
                    minHomeNumber = data.getMinNumber();
                    //用户使用的菜单
                    GroupEntity myGroup = data.getMyMenus();
                    myMenusData = myGroup != null ? myGroup.getMenuDetails() : null;
                    int myCount = myMenusData != null ? myMenusData.size() : 0;
                    // The working copy is refilled from the new baseline, so it starts out equal
                    // to it and hasMenuOrderChanged reports false until the user edits.
                    myCurrentMenusData.clear();
                    if (myCount > 0) {
                        myCurrentMenusData.addAll(myMenusData);
                    }
                    //更新我的常用
                    refreshMineMenus();

                    //首页展示多少个
                    int showCount = focusCount + Math.min(myCount, maxHomeNumber);
                    headerBinding.openMineTips.setText("已收起" + showCount + "个首页应用");
                    headerBinding.pickupMineTips.setText("收起" + showCount + "个首页应用");

                    //最近使用菜单
                    GroupEntity recentlyUsedGroup = data.getRecentlyUsedMenus();
                    recentlyUsedMenusData = recentlyUsedGroup != null ? recentlyUsedGroup.getMenuDetails() : null;
                    refreshRecentlyUsedMenus();
                    // The count is read after filtering, so it counts only recently used entrances
                    // not already in focus or on the home list.
                    int recentlyUsedCount = recentlyUsedAdapter.getItemCount();

                    //常用菜单
                    GroupEntity commonlyUsedGroup = data.getCommonlyUsedMenus();
                    commonlyUsedMenusData = commonlyUsedGroup != null ? commonlyUsedGroup.getMenuDetails() : null;
                    refreshCommonlyUsedMenus();

                    //全部应用
                    otherMenus = data.getOtherMenus();
                    allEntranceAdapter.setNewData(otherMenus);

                    //显示空View
                    if (showCount <= 0 && recentlyUsedCount <= 0 && allEntranceAdapter.getData().size() <= 0) {
                        allEntranceAdapter.setEmptyView(R.layout.empty_view, binding.recyclerView);
                    }
                }

                // The dialog is hidden even when the success event carries no data.
                hideLoadingDialog();
                break;
            }

            case CacheEntry.TYPE_FAILURE:
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
                break;

            default:
                break;
        }
    }

    /**
     * 保存菜单数据返回的结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSaveEntranceEvent(SaveEntranceEvent event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getStatus()) {
            case CacheEntry.TYPE_START:
                showLoadingDialog();
                break;

            case CacheEntry.TYPE_SUCCESS: {
                // The saved working copy becomes the new baseline as a separate list. This must
                // happen before exitEditMode, which rebuilds the working copy from myMenusData; in
                // the other order the edits just saved would be reverted on screen.
                myMenusData = new ArrayList<>();
                if (myCurrentMenusData != null && !myCurrentMenusData.isEmpty()) {
                    myMenusData.addAll(myCurrentMenusData);
                }
                // Recomputes the collapse tips with the same formula as the load handler, using
                // the fixed grid's item count as the focus count.
                int myCount = fixAdapter.getItemCount() +
                        Math.min(myMenusData != null ? myMenusData.size() : 0, maxHomeNumber);
                headerBinding.openMineTips.setText("已收起" + myCount + "个首页应用");
                headerBinding.pickupMineTips.setText("收起" + myCount + "个首页应用");

                exitEditMode();
                hideLoadingDialog();
                break;
            }

            // A failed save keeps edit mode and the working copy as they are, so the user can
            // retry done or cancel.
            case CacheEntry.TYPE_FAILURE:
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
                break;

            default:
                break;
        }
    }
}
