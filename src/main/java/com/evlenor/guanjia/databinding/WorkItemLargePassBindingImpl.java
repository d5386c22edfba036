/*
 * Builds the large-pass card binding from an inflated root: a single walk fills eight view slots,
 * and the constructor hands the id-tagged ones and the included top-title binding to the
 * superclass, then clears the lookup tags. Rebinding has no expressions of its own. It only tracks
 * dirty bits under the instance lock, and executeBindings clears them and executes the top-title
 * child.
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

public class WorkItemLargePassBindingImpl extends WorkItemLargePassBinding {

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
        // Eight slots: 0 is the CardView root, 1 the LinearLayout, 2 the included binding, and 3
        // to 7 the ids below; this count must match the one given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"work_item_common_top_title"}, new int[]{2}, new int[]{R.layout.work_item_common_top_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.tvEffectiveTime, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.status, 6);
        sViewsWithIds.put(R.id.time, 7);
    }

    public WorkItemLargePassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WorkItemLargePassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: tvContent is slot 3 and goes to contentText, tvEffectiveTime is slot 4
        // and goes to effectiveTimeText, and line, status and time are slots 5, 6 and 7, matching
        // the superclass's argument order.
        super(bindingComponent, root, 1, (View) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (WorkItemCommonTopTitleBinding) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.topTitle);
        setRootTag(root);
        // Leaves the flags at 2 and queues the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The child is invalidated too, since this binding's own rebind only executes topTitle.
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
        // Any field id other than 0, the library's all-properties id, is ignored and triggers no
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: flags at 0 after a rebind become 1, so hasPendingBindings reports true.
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
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.topTitle);
    }
}
