/*
 * Fills the job-report card binding: mapBindings walks the root once into seven slots, the private
 * constructor casts them into the superclass's fields, and the included top-title binding becomes
 * a child whose rebinds run through this object. There are no variables, so mDirtyFlags, guarded
 * by the instance lock, is the only state. invalidateAll and child changes set it, and
 * executeBindings zeroes it before the child's bindings run.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evlenor.guanjia.R;

public class WorkItemJobReportBindingImpl extends WorkItemJobReportBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    private long mDirtyFlags = -1L;

    static {
        // Seven slots: 0 is the CardView root, 1 the LinearLayout holding the include, 2 the
        // included binding, and 3 to 6 the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"work_item_common_top_title"}, new int[]{2}, new int[]{R.layout.work_item_common_top_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.status, 5);
        sViewsWithIds.put(R.id.time, 6);
    }

    public WorkItemJobReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WorkItemJobReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: R.id.content is slot 3 and becomes contentText, R.id.line is slot 4 and
        // becomes the divider, and status and time are slots 5 and 6.
        super(bindingComponent, root, 1, (TextView) bindings[3], (View) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (WorkItemCommonTopTitleBinding) bindings[2]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (CardView) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.topTitle);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, so earlier bits collapse into the single
            // 'everything' bit 2.
            this.mDirtyFlags = 2;
        }
        this.topTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are checked under the lock; the child is asked only when this binding's
            // own bits are 0.
            if (this.mDirtyFlags != 0) {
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
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopTitle((WorkItemCommonTopTitleBinding) object, fieldId);
            // Only local field 0 exists, matching the count 1 passed to the superclass.
            default:
                return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the child's LiveData observers share this card's lifecycle.
        this.topTitle.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.topTitle);
    }
}
