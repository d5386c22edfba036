/*
 * Binds the job-order card: one walk of the view tree fills fifteen view slots, the id-tagged ones
 * go to the superclass as fields, and the included top-title layout is kept as a child binding.
 * With no variables of its own, its only state is a long of dirty bits guarded by this object's
 * lock. invalidateAll and child changes set bits and request a rebind, and executeBindings clears
 * them and runs the child's bindings.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.AutoSquareGridLayout;

public class WorkItemJobOrderBindingImpl extends WorkItemJobOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Bit 0 marks a topTitle change and bit 1 is set by invalidateAll; -1 lasts only until the
     * constructor's invalidateAll sets 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Size 15 equals the slot count given to mapBindings: slot 0 is the root, 1 the
        // LinearLayout, 2 the included binding, and 3 to 14 the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"work_item_common_top_title"}, new int[]{2}, new int[]{R.layout.work_item_common_top_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.rvImage, 4);
        sViewsWithIds.put(R.id.moreImage, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.action, 7);
        sViewsWithIds.put(R.id.contact, 8);
        sViewsWithIds.put(R.id.single_line_layout, 9);
        sViewsWithIds.put(R.id.status, 10);
        sViewsWithIds.put(R.id.time, 11);
        sViewsWithIds.put(R.id.two_line_layout, 12);
        sViewsWithIds.put(R.id.two_status, 13);
        sViewsWithIds.put(R.id.two_time, 14);
    }

    public WorkItemJobOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private WorkItemJobOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots, not argument order, tie views to ids: argument 4 is slot 6, R.id.line, cast to
        // View, and a mismatched cast fails at inflate time.
        super(bindingComponent, root, 1, (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[3], (View) bindings[6], (RelativeLayout) bindings[5], (AutoSquareGridLayout) bindings[4], (RelativeLayout) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (WorkItemCommonTopTitleBinding) bindings[2], (RelativeLayout) bindings[12], (TextView) bindings[13], (TextView) bindings[14]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this the container of topTitle, so the child's rebind requests are routed here.
        setContainedBinding(this.topTitle);
        // Stores this binding on the root, so DataBindingUtil.getBinding on that view returns this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.topTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        boolean topTitlePendingBindings = this.topTitle.hasPendingBindings();
        if (topTitlePendingBindings) {
            return true;
        }
        return false;
    }

    private boolean onChangeTopTitle(WorkItemCommonTopTitleBinding TopTitle, int fieldId) {
        // Only field id 0, the library's id for all properties, dirties this binding; with flags
        // at 2, the OR below gives 3.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopTitle((WorkItemCommonTopTitleBinding) object, fieldId);
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topTitle.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing before the child runs lets a change reported meanwhile set a fresh bit
            // instead of being lost.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.topTitle);
    }
}
