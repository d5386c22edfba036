/*
 * Shows home-tab work items in a multi-type RecyclerView list by giving each row to a handler
 * chosen by its view type. The constructor stores the activity and the two tag strings, then
 * initHandlers builds each handler, maps its item type to it and registers its layout with the
 * base adapter. convert looks up the handler for the holder's view type and asks it to bind the
 * row, falling back to the last-built handler. setFilterKey passes a new key to every handler, and
 * release frees every handler and empties the map.
 */
package com.evlenor.guanjia.module.home.tab.views;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.evlenor.guanjia.module.home.tab.jobs.BaseHomeAdapter;
import com.evlenor.guanjia.module.home.tab.jobs.CallCostAdapter;
import com.evlenor.guanjia.module.home.tab.jobs.CollectionAdapter;
import com.evlenor.guanjia.module.home.tab.jobs.CommonTemplateAdapter;
import com.evlenor.guanjia.module.home.tab.jobs.ComplaintJobProvider;
import com.evlenor.guanjia.module.home.tab.jobs.DefaultJobProvider;
import com.evlenor.guanjia.module.home.tab.jobs.EmptyJobProvider;
import com.evlenor.guanjia.module.home.tab.jobs.HouseAuditJobProvider;
import com.evlenor.guanjia.module.home.tab.jobs.JobOrderProvider;
import com.evlenor.guanjia.module.home.tab.jobs.ReportJobProvider;
import com.evlenor.guanjia.module.home.tab.jobs.LargePassItemDelegate;
import com.evlenor.guanjia.module.home.tab.jobs.MemoItemDelegate;
import com.evlenor.guanjia.module.home.tab.jobs.OrderJudgeItemDelegate;
import com.evlenor.guanjia.module.home.tab.jobs.PatrolItemDelegate;
import com.evlenor.guanjia.module.home.tab.jobs.ErrorNumberItemDelegate;
import com.evlenor.guanjia.module.home.tab.jobs.SmartRemindItemProvider;
import com.evlenor.guanjia.module.home.tab.jobs.VisitItemProvider;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.HashMap;
import java.util.List;

public class WorkItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item type to the handler that binds rows of that type; filled once in initHandlers and
     * emptied by release.
     */
    private HashMap<Integer, BaseHomeAdapter> handlers = new HashMap<>();
    private Activity activity;
    private String sourceTag;
    private String filterKey;
    /**
     * Fallback for view types with no entry in handlers; it is the DefaultJobProvider instance,
     * which is also in the map under its own type.
     */
    private BaseHomeAdapter defaultHandler;

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so build this
     * adapter only while it is.
     */
    public WorkItemAdapter(Fragment fragment, List<MultiItemEntity> data, String sourceTag, String filterKey) {
        // Delegates to the Activity constructor with the fragment's activity.
        this(fragment.requireActivity(), data, sourceTag, filterKey);
    }

    public WorkItemAdapter(Activity activity, List<MultiItemEntity> data, String sourceTag, String filterKey) {
        super(data);
        // The base adapter's context is set to the activity here rather than taken from a
        // RecyclerView.
        this.mContext = activity;
        this.activity = activity;
        this.sourceTag = sourceTag;
        this.filterKey = filterKey;
        // Must run after the fields above are set, because each handler is built from activity,
        // sourceTag and filterKey.
        initHandlers();
    }


    /**
     * Each block builds one handler, stores it under its own item type and registers that type's
     * layout. If two handlers report the same type, the later put replaces the earlier one in the
     * map.
     */
    private void initHandlers() {
        BaseHomeAdapter handler;


        handler = new EmptyJobProvider(activity, sourceTag, filterKey);
        handlers.put(handler.getItemType(), handler);
        addItemType(handler.getItemType(), handler.getLayoutId());
        handler = new JobOrderProvider(activity, sourceTag, filterKey);
        handlers.put(handler.getItemType(), handler);
        addItemType(handler.getItemType(), handler.getLayoutId());
        handler = new CallCostAdapter(activity, sourceTag, filterKey);
        handlers.put(handler.getItemType(), handler);
        addItemType(handler.getItemType(), handler.getLayoutId());
        handler = new CollectionAdapter(activity, sourceTag, filterKey);
        handlers.put(handler.getItemType(), handler);
        addItemType(handler.getItemType(), handler.getLayoutId());

        handler = new PatrolItemDelegate(activity, sourceTag, filterKey);
        handlers.put(handler.getItemType(), handler);
        addItemType(handler.getItemType(), handler.getLayoutId());

        handler = new VisitItemProvider(activity, sourceTag, filterKey);
        handlers.put(handler.getItemType(), handler);
        addItemType(handler.getItemType(), handler.getLayoutId());

        handler = new MemoItemDelegate(activity, sourceTag, filterKey);
        handlers.put(handler.getItemType(), handler);
        addItemType(handler.getItemType(), handler.getLayoutId());

        handler = new ErrorNumberItemDelegate(activity, sourceTag, filterKey);
        handlers.put(handler.getItemType(), handler);
        addItemType(handler.getItemType(), handler.getLayoutId());

        handler = new ReportJobProvider(activity, sourceTag, filterKey);
        handlers.put(handler.getItemType(), handler);
        addItemType(handler.getItemType(), handler.getLayoutId());

        handler = new HouseAuditJobProvider(activity, sourceTag, filterKey);
        handlers.put(handler.getItemType(), handler);
        addItemType(handler.getItemType(), handler.getLayoutId());

        handler = new LargePassItemDelegate(activity, sourceTag, filterKey);
        handlers.put(handler.getItemType(), handler);
        addItemType(handler.getItemType(), handler.getLayoutId());

        handler = new OrderJudgeItemDelegate(activity, sourceTag, filterKey);
        handlers.put(handler.getItemType(), handler);
        addItemType(handler.getItemType(), handler.getLayoutId());

        handler = new ComplaintJobProvider(activity, sourceTag, filterKey);
        handlers.put(handler.getItemType(), handler);
        addItemType(handler.getItemType(), handler.getLayoutId());

        handler = new SmartRemindItemProvider(activity, sourceTag, filterKey);
        handlers.put(handler.getItemType(), handler);
        addItemType(handler.getItemType(), handler.getLayoutId());

        //通用模板
        handler = new CommonTemplateAdapter(activity, sourceTag, filterKey);
        handlers.put(handler.getItemType(), handler);
        addItemType(handler.getItemType(), handler.getLayoutId());

        // Registered last and kept as defaultHandler, so unknown view types still get bound.
        handler = new DefaultJobProvider(activity, sourceTag, filterKey);
        handlers.put(handler.getItemType(), handler);
        addItemType(handler.getItemType(), handler.getLayoutId());
        defaultHandler = handler;
    }

    /**
     * Each handler gets the key through setSourceType. The stored field only feeds handlers built
     * in initHandlers, which runs once in the constructor.
     */
    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
        if (this.handlers != null) {
            for (Integer key : this.handlers.keySet()) {
                // HashMap key order is unspecified, so handlers are updated in no fixed order.
                this.handlers.get(key).setSourceType(filterKey);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The view type comes from the item type set with addItemType, so it matches a key put in
        // initHandlers.
        BaseHomeAdapter handler = this.handlers.get(helper.getItemViewType());
        if (handler != null) {
            handler.bindItem(helper, item, mData);
        } else {
            // After release() empties the map, every row takes this branch.
            defaultHandler.bindItem(helper, item, mData);
        }
    }

    //释放资源
    public void release() {
        if (handlers != null) {
            for (Integer key : this.handlers.keySet()) {
                // Each handler releases its own resources. Clearing the map afterwards means a
                // later setFilterKey or release does nothing.
                this.handlers.get(key).release();
            }
            handlers.clear();
        }
    }
}
