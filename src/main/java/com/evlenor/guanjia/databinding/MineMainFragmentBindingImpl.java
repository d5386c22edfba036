/*
 * Implements MineMainFragmentBinding. mapBindings fills a thirty-slot array with the root at slot
 * 0 and the twenty-nine ids from the static table at slots 1 to 29, and the private constructor
 * casts each slot into the superclass's alphabetically ordered parameters. The layout has no
 * variables or expressions, so the dirty flag only reports whether a rebind is pending, and
 * executeBindings merely clears it.
 */
package com.evlenor.guanjia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;

public class MineMainFragmentBindingImpl extends MineMainFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no other layouts are included, so there are no nested bindings to build.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this table's order, not the field order. For example,
        // R.id.user_info_layout is 1, and bindings[1] is passed as userInfoLayout, the
        // second-to-last constructor argument.
        sViewsWithIds.put(R.id.user_info_layout, 1);
        sViewsWithIds.put(R.id.messageIcon, 2);
        sViewsWithIds.put(R.id.messageDot, 3);
        sViewsWithIds.put(R.id.messageCount, 4);
        sViewsWithIds.put(R.id.info_arrow, 5);
        sViewsWithIds.put(R.id.user_icon, 6);
        sViewsWithIds.put(R.id.user_honor, 7);
        sViewsWithIds.put(R.id.grade_icon, 8);
        sViewsWithIds.put(R.id.user_info, 9);
        sViewsWithIds.put(R.id.user_name, 10);
        sViewsWithIds.put(R.id.authentication_text, 11);
        sViewsWithIds.put(R.id.location_icon, 12);
        sViewsWithIds.put(R.id.location_text, 13);
        sViewsWithIds.put(R.id.satisfactionRateLayout, 14);
        sViewsWithIds.put(R.id.satisfactionRateTitle, 15);
        sViewsWithIds.put(R.id.satisfactionRate, 16);
        sViewsWithIds.put(R.id.arrearsRateLayout, 17);
        sViewsWithIds.put(R.id.arrearsRateTitle, 18);
        sViewsWithIds.put(R.id.arrearsRate, 19);
        sViewsWithIds.put(R.id.recoveryRateLayout, 20);
        sViewsWithIds.put(R.id.recoveryRateTitle, 21);
        sViewsWithIds.put(R.id.recoveryRate, 22);
        // These ids feed fields with other names: my_info at 23 becomes myInfoLayout, honor at 24
        // honorLayout, and invite at 26 inviteLayout.
        sViewsWithIds.put(R.id.my_info, 23);
        sViewsWithIds.put(R.id.honor, 24);
        sViewsWithIds.put(R.id.rostering, 25);
        sViewsWithIds.put(R.id.invite, 26);
        sViewsWithIds.put(R.id.share_mini, 27);
        sViewsWithIds.put(R.id.rl_help, 28);
        sViewsWithIds.put(R.id.settings, 29);
    }
    /**
     * Every bit is set at first, so a binding counts as pending before invalidateAll narrows the
     * value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public MineMainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the root slot plus 29 ids, so it must stay one above the highest slot number, 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private MineMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is passed as smartRefreshLayout. Because the root is itself a
        // named field, no separate root field such as mboundView0 is kept here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the root's tag through the field; setRootTag then records this binding on the
        // root view.
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first requested rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No layout variables exist, so any id is ignored, nothing is stored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable is registered, so nothing here can mark the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a rebind only resets the flags, and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
