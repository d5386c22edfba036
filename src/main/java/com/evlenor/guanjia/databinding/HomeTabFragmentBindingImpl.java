/*
 * Concrete binding for home_tab_fragment. It resolves each id-tagged view and the included top
 * layout into a slot array and passes those slots to the abstract parent. It then tracks pending
 * work in a single dirty-flag word. The layout declares no variables, so a rebind only clears the
 * flags and runs the nested top-layout binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on homeTabTopLayout, which keeps the outer
 * and included bindings in step.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public class HomeTabFragmentBindingImpl extends HomeTabFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity of 16 matches the 16 slots given to mapBindings. Slot 1, the container,
        // hosts the include home_tab_top_layout, and that include's binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"home_tab_top_layout"},
            new int[] {2},
            new int[] {R.layout.home_tab_top_layout});
        // Maps each view id to a fixed slot, 3 through 15. Slot 0 is the root and slots 1 and 2
        // belong to the include. For example, R.id.searchIcon lands in slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.top_flow_category_layout, 5);
        sViewsWithIds.put(R.id.top_flow_category_recyclerView, 6);
        sViewsWithIds.put(R.id.fix_icon_layout, 7);
        sViewsWithIds.put(R.id.searchIcon, 8);
        sViewsWithIds.put(R.id.messageIcon, 9);
        sViewsWithIds.put(R.id.messageDot, 10);
        sViewsWithIds.put(R.id.messageCount, 11);
        sViewsWithIds.put(R.id.patrolFloatBox, 12);
        sViewsWithIds.put(R.id.patrolWalking, 13);
        sViewsWithIds.put(R.id.patrolTips, 14);
        sViewsWithIds.put(R.id.patrolTime, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public HomeTabFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 16-entry array using the two tables
        // above. The private constructor then reads it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HomeTabFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 makes the included binding observable local field 0, which
        // onFieldChange handles. Each cast picks a slot by index. For example, bindings[4] becomes
        // recyclerView because R.id.recyclerView was mapped to 4.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (com.evlenor.guanjia.databinding.HomeTabTopLayoutBinding) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tags on the root and the container after mapping. Tags on other views are
        // left as they are.
        this.rootLayout.setTag(null);
        this.containerLayout.setTag(null);
        // Links the nested binding to this one, so that rebind requests raised by it are routed
        // through this binding.
        setContainedBinding(this.homeTabTopLayout);
        // Stores this binding on the root view, so a later bind(root) can find and return it.
        setRootTag(root);
        // Sets the flags and schedules the first bind, which happens on the next frame rather than
        // immediately.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so a pending 0x1 bit is replaced. A full rebind covers
                // that case too.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well. Without this, invalidating the outer
        // binding would leave stale state in the top layout.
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
        // Reports pending work even when this binding's own flags are clear, as long as the
        // included binding still has work to do.
        if (homeTabTopLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // The layout has no variables. Every id is accepted and the value is ignored, so
            // callers never get false back.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included top layout, is observed. Any other id returns false,
        // meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTopLayout((com.evlenor.guanjia.databinding.HomeTabTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopLayout(HomeTabTopLayoutBinding TopLayout, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which asks for a rebind. Any other field
        // id changes nothing.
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
        // Gives the included binding the same lifecycle owner, so both observe data under one
        // lifecycle.
        homeTabTopLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before any work starts. A change that arrives
            // during the pass sets a new bit, and that bit survives to trigger another pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass.
        executeBindingsOn(homeTabTopLayout);
    }
    // dirty flags: 0x1 = included top layout changed, 0x2 = full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
