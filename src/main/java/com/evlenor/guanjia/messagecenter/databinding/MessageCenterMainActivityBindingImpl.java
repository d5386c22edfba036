/*
 * Concrete binding for the message center main layout: a root LinearLayout with an included white
 * toolbar and seven views captured by id. The static tables have mapBindings fill nine slots: 0 is
 * the root, 1 is the toolbar include, and 2 to 8 are the id views, each cast to its field in the
 * private constructor. There are no variables; the only state is the dirty flags, where 0x2 marks
 * a full invalidation and 0x1 a change reported by the toolbar. The toolbar is a contained
 * binding, so invalidation, pending checks, lifecycle owner and execution are forwarded to it.
 */
package com.evlenor.guanjia.messagecenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MessageCenterMainActivityBindingImpl extends MessageCenterMainActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots; the include declared on index 0, the root, puts the toolbar
        // layout's binding into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The toolbar layout resource is referenced through the core library's R.
        sIncludes.setIncludes(0, new String[]{"core_common_toolbar_white"}, new int[]{1}, new int[]{com.evlenor.lib.core.R.layout.core_common_toolbar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's number is its slot in the bindings array; for example, view_pager lands in
        // slot 8 and is cast to FixViewPager in the constructor.
        sViewsWithIds.put(com.evlenor.guanjia.messagecenter.R.id.announcement_count, 2);
        sViewsWithIds.put(com.evlenor.guanjia.messagecenter.R.id.announcement_tab, 3);
        sViewsWithIds.put(com.evlenor.guanjia.messagecenter.R.id.announcement_tab_indicator, 4);
        sViewsWithIds.put(com.evlenor.guanjia.messagecenter.R.id.notice_dot, 5);
        sViewsWithIds.put(com.evlenor.guanjia.messagecenter.R.id.notice_tab, 6);
        sViewsWithIds.put(com.evlenor.guanjia.messagecenter.R.id.notice_tab_indicator, 7);
        sViewsWithIds.put(com.evlenor.guanjia.messagecenter.R.id.view_pager, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MessageCenterMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = 1 root + 1 include + 7 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MessageCenterMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for includedToolbar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (com.evlenor.guanjia.baselib.views.fix.FixViewPager) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.includedToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts at all ones from its initializer; the invalidateAll call at
                // the end of the constructor narrows it to 0x2.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so its views rebind on the next pass.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work for this binding.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, and the result is true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar follows the same lifecycle owner.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Any change the toolbar reports, whatever its fieldId, sets bit 0x1 and returns true
            // so a rebind is requested.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared first; executeBindingsOn then runs the toolbar's pending
            // bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
