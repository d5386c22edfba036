/*
 * Concrete binding for home_tab_header. It maps the id-tagged views and the included top layout
 * into 25 slots and hands them to the abstract parent by index. It keeps a dirty-flag word to
 * report and clear pending work. The layout declares no variables, so a rebind only resets the
 * flags and runs the nested top-layout binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings also act on homeTabTopLayout, which keeps both bindings in
 * step.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public class HomeTabHeaderBindingImpl extends HomeTabHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity of 25 matches the slot count given to mapBindings. The include is hosted by
        // slot 0, the root itself, and its binding is stored in slot 1. There is no separate
        // container view here.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"home_tab_top_layout"},
            new int[] {1},
            new int[] {R.layout.home_tab_top_layout});
        // Assigns each view id a fixed slot, 2 through 24. For example, R.id.task_today_list goes
        // to slot 17 and becomes taskTodayList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_entrance_recyclerview, 2);
        sViewsWithIds.put(R.id.common_entrance_panel, 3);
        sViewsWithIds.put(R.id.remind, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.task_layout, 6);
        sViewsWithIds.put(R.id.task_content_layout, 7);
        sViewsWithIds.put(R.id.task_tab_layout, 8);
        sViewsWithIds.put(R.id.task_today_tab, 9);
        sViewsWithIds.put(R.id.task_today_title, 10);
        sViewsWithIds.put(R.id.task_today_count, 11);
        sViewsWithIds.put(R.id.task_overdue_tab, 12);
        sViewsWithIds.put(R.id.task_overdue_title, 13);
        sViewsWithIds.put(R.id.task_overdue_count, 14);
        sViewsWithIds.put(R.id.task_all, 15);
        sViewsWithIds.put(R.id.create_task_layout, 16);
        sViewsWithIds.put(R.id.task_today_list, 17);
        sViewsWithIds.put(R.id.task_overdue_list, 18);
        sViewsWithIds.put(R.id.pending_layout, 19);
        sViewsWithIds.put(R.id.pending_handle_title, 20);
        sViewsWithIds.put(R.id.pending_handle_count, 21);
        sViewsWithIds.put(R.id.pending_handle_all, 22);
        sViewsWithIds.put(R.id.work_category_layout, 23);
        sViewsWithIds.put(R.id.work_category_recyclerView, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public HomeTabHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 25-entry array, which the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private HomeTabHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 makes the included binding observable local field 0. Each
        // cast uses a slot index. For example, bindings[4] is the view with id R.id.remind and
        // becomes remindBanner.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[5]
            , (com.youth.banner.Banner) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.youth.banner.Banner) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.evlenor.guanjia.databinding.HomeTabTopLayoutBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared. There is no container field to clear, unlike in
        // HomeTabFragmentBindingImpl.
        this.rootLayout.setTag(null);
        // Links the nested binding to this one, so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.homeTabTopLayout);
        // Stores this binding on the root view, so a later bind(root) returns it.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, which does not run synchronously.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. Assignment drops any 0x1 bit, because the full rebind
                // covers it.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the included binding, so its state is refreshed along with this one.
        homeTabTopLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts even when this binding's own flags are zero.
        if (homeTabTopLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables exist in this layout. Every id is accepted and the value is discarded.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included top layout. Any other id returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTopLayout((com.evlenor.guanjia.databinding.HomeTabTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopLayout(HomeTabTopLayoutBinding TopLayout, int fieldId) {
        // Only field id 0 sets bit 0x1 and asks for a rebind. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding.
        homeTabTopLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested pass, so a change made during it leaves a fresh
            // bit that schedules another pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings within this pass.
        executeBindingsOn(homeTabTopLayout);
    }
    // dirty flags: 0x1 = included top layout changed, 0x2 = full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
