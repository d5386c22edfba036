/*
 * Turns an inflated memo card into its binding: mapBindings walks the tree once into twelve slots,
 * and the constructor casts them into the superclass's fields and adopts the included top-title
 * binding as a child. The only state is mDirtyFlags, read and written under the instance lock.
 * invalidateAll sets it to 2, a child change ORs in 1, and executeBindings zeroes it before
 * executing the child.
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

public class WorkItemMemoBindingImpl extends WorkItemMemoBinding {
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
        // Twelve slots: 0 is the CardView root, 1 the LinearLayout, 2 the included binding, and 3
        // to 11 the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"work_item_common_top_title"}, new int[]{2}, new int[]{R.layout.work_item_common_top_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notify_time_title, 3);
        sViewsWithIds.put(R.id.notify_time, 4);
        sViewsWithIds.put(R.id.notify_count, 5);
        sViewsWithIds.put(R.id.notify_content_title, 6);
        sViewsWithIds.put(R.id.notify_content, 7);
        sViewsWithIds.put(R.id.rvImage, 8);
        sViewsWithIds.put(R.id.moreImage, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.time, 11);
    }

    public WorkItemMemoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private WorkItemMemoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot table: slot 9, moreImage, becomes moreLayout as a RelativeLayout,
        // and slot 8, rvImage, becomes imageGrid as an AutoSquareGridLayout. A layout whose view
        // type differs fails here with ClassCastException.
        super(bindingComponent, root, 1, (View) bindings[10], (RelativeLayout) bindings[9], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (AutoSquareGridLayout) bindings[8], (TextView) bindings[11], (WorkItemCommonTopTitleBinding) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this the child's container, so topTitle's rebind requests come here.
        setContainedBinding(this.topTitle);
        // Lets DataBindingUtil.getBinding on root find this binding.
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
        // This is reached only when this binding's own bits are 0.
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
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is topTitle, the sole local field; any other id returns false.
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
            // Zeroing first lets a change reported while the child executes set a new bit.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.topTitle);
    }
}
