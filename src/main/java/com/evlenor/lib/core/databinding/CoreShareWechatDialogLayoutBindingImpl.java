/*
 * Binds the share dialog layout. A static table gives each view with an id a slot in the array
 * that mapBindings fills from v, and the private constructor hands those slots to the parent as
 * typed views. A dirty flag tracks whether a rebind is pending; with no variables or expressions,
 * executeBindings only clears it.
 */
package com.evlenor.lib.core.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evlenor.lib.core.R;

public class CoreShareWechatDialogLayoutBindingImpl extends CoreShareWechatDialogLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.two_item_layout, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.share_wework, 3);
        sViewsWithIds.put(R.id.share_wechat, 4);
        sViewsWithIds.put(R.id.three_item_layout, 5);
        sViewsWithIds.put(R.id.share_wework_three, 6);
        sViewsWithIds.put(R.id.share_wechat_three, 7);
        sViewsWithIds.put(R.id.share_wechat_circle_three, 8);
        sViewsWithIds.put(R.id.cancel, 9);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CoreShareWechatDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View v) {
        // Ten slots: the root at 0, plus the nine mapped views at 1 through 9.
        this(bindingComponent, v, mapBindings(bindingComponent, v,10,sIncludes,sViewsWithIds));
    }
    private CoreShareWechatDialogLayoutBindingImpl(DataBindingComponent bindingComponent, @Nullable android.view.View v, @NonNull Object[] bindings) {

        // Each cast slot must match the parent's parameter order; for example, R.id.cancel maps to
        // slot 9, which is passed first as a TextView.
        super(bindingComponent, v, 0
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag stores this binding on v.
        this.rootLayout.setTag(null);
        setRootTag(v);
        // Marks the binding dirty so a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just the low bit; the field starts with all bits set, so it stays non-zero
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and returns true without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
