/*
 * Binds a card item layout whose RelativeLayout hosts an included top-title layout and fourteen
 * views found by id, one of them an ImageView inside a CardView. mapBindings fills a
 * seventeen-slot array, which the constructor hands to the superclass and the two root fields
 * before invalidateAll schedules the first bind. The dirty bits in mDirtyFlags are set by
 * invalidateAll and by title changes. hasPendingBindings reads them, and executeBindings clears
 * them and does nothing but forward binding to the included title.
 */
package com.evlenor.guanjia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;

public class WorkItemPatrolBindingImpl extends WorkItemPatrolBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // bit 0: the included title changed, bit 1: a full rebind was requested
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;
    @NonNull
    private final android.widget.RelativeLayout relativeRoot;

    static {
        // Seventeen slots: 0 is the card root, 1 the RelativeLayout holding the include, 2 the
        // included title binding, and 3 to 16 the id'd views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"work_item_common_top_title"},
            new int[] {2},
            new int[] {R.layout.work_item_common_top_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.duration_patrol, 3);
        sViewsWithIds.put(R.id.img_container, 4);
        sViewsWithIds.put(R.id.img, 5);
        sViewsWithIds.put(R.id.no_img_forground, 6);
        sViewsWithIds.put(R.id.report_tips, 7);
        sViewsWithIds.put(R.id.report_count, 8);
        sViewsWithIds.put(R.id.repair_tips, 9);
        sViewsWithIds.put(R.id.repair_count, 10);
        sViewsWithIds.put(R.id.issue_tips, 11);
        sViewsWithIds.put(R.id.issue_count, 12);
        sViewsWithIds.put(R.id.remark_tips, 13);
        sViewsWithIds.put(R.id.remark_count, 14);
        sViewsWithIds.put(R.id.line, 15);
        sViewsWithIds.put(R.id.time, 16);
    }

    public WorkItemPatrolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WorkItemPatrolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. bindings[5], the
        // ImageView, comes before bindings[4], its CardView container, and the title binding from
        // slot 2 comes last. Swapping two TextView slots here would still compile but would put
        // the wrong view in a field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (com.evlenor.guanjia.databinding.WorkItemCommonTopTitleBinding) bindings[2]
            );
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.relativeRoot = (android.widget.RelativeLayout) bindings[1];
        this.relativeRoot.setTag(null);
        // Links the title to this binding, so the title's rebind requests are handled here and its
        // bindings run inside this class's executeBindings.
        setContainedBinding(this.topTitle);
        setRootTag(root);
        // Records this binding on the root view so that it can be looked up from that view later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending title bit; topTitle.invalidateAll below redoes that work
                // instead.
                mDirtyFlags = 0x2L;
        }
        topTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags stay nonzero from construction (-1, then 0x2) until executeBindings clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and true is returned regardless.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0, the included title, is observed; any other id returns false.
            case 0 :
                return onTitleChanged((com.evlenor.guanjia.databinding.WorkItemCommonTopTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(com.evlenor.guanjia.databinding.WorkItemCommonTopTitleBinding topTitle, int fieldId) {
        switch (fieldId) {
            // 0 is the id for a change of all properties
            case 0: {
                synchronized(this) {
                        // Bit 0 records a change to all title properties, for example 0 becomes
                        // 0x1, and the true result asks for a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This class sets no view values itself; its only binding work is running the title's
        // pending bindings.
        androidx.databinding.ViewDataBinding.executeBindingsOn(topTitle);
    }
}
