/*
 * Finds every view of camera_main_activity once, at construction, and keeps the binding of the
 * included mark template in step with its own. mapBindings walks the tree into a 33-slot array,
 * placing views with ids through sViewsWithIds and the include through sIncludes; the private
 * constructor then casts each slot into a base class field, and invalidateAll schedules the first
 * pass. mDirtyFlags, read and written while synchronized on this, records pending work:
 * executeBindings clears it and forwards to the included binding, and hasPendingBindings,
 * invalidateAll and setLifecycleOwner each pass through to markTemplate as well.
 */
package com.evlenor.guanjia.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.camera.CameraConstants;
import com.evlenor.guanjia.camera.R;

public class CameraMainActivityBindingImpl extends CameraMainActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 33 is the total slot count and must equal the count given to mapBindings; setIncludes
        // says the view in slot 1 (mainLayout) holds one include of camera_main_mark_template,
        // whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, 
            new String[] {"camera_main_mark_template"},
            new int[] {2},
            new int[] {R.layout.camera_main_mark_template});
        // Slots 3 to 32 come from view ids; slots 0 and 1 have no entry because rootLayout and
        // mainLayout are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surface_container, 3);
        sViewsWithIds.put(R.id.preview_img, 4);
        sViewsWithIds.put(R.id.scale_value, 5);
        sViewsWithIds.put(R.id.action_container, 6);
        sViewsWithIds.put(R.id.preview_layout, 7);
        sViewsWithIds.put(R.id.take_button, 8);
        sViewsWithIds.put(R.id.mark_button, 9);
        sViewsWithIds.put(R.id.location_button, 10);
        sViewsWithIds.put(R.id.take_layout, 11);
        sViewsWithIds.put(R.id.menu_container, 12);
        sViewsWithIds.put(R.id.retake_button, 13);
        sViewsWithIds.put(R.id.change_watermark_button, 14);
        sViewsWithIds.put(R.id.share_button, 15);
        sViewsWithIds.put(R.id.action_button, 16);
        sViewsWithIds.put(R.id.action_button_text, 17);
        sViewsWithIds.put(R.id.confirm_button, 18);
        sViewsWithIds.put(R.id.back, 19);
        sViewsWithIds.put(R.id.change_camera, 20);
        sViewsWithIds.put(R.id.flash_mode_panel, 21);
        sViewsWithIds.put(R.id.flash_mode_open, 22);
        sViewsWithIds.put(R.id.flash_mode_close, 23);
        sViewsWithIds.put(R.id.flash_mode_auto, 24);
        sViewsWithIds.put(R.id.flash_mode_torch, 25);
        sViewsWithIds.put(R.id.change_flash, 26);
        sViewsWithIds.put(R.id.flash_icon, 27);
        sViewsWithIds.put(R.id.scale_tips_layout, 28);
        sViewsWithIds.put(R.id.scale_tips_container, 29);
        sViewsWithIds.put(R.id.scale_tips_know, 30);
        sViewsWithIds.put(R.id.debug_location_button, 31);
        sViewsWithIds.put(R.id.foreground_flash_layout, 32);
    }

    public CameraMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private CameraMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // 1 is the local field count: the included markTemplate, watched as local field 0. Each
        // slot is cast to its field type, so a slot that holds a different kind of view fails here
        // with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (com.evlenor.guanjia.camera.databinding.CameraMainMarkTemplateBinding) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.flexbox.FlexboxLayout) bindings[11]
            );
        // The two tag-found views get their binding tags cleared once mapped, leaving getTag free
        // for other use.
        this.rootLayout.setTag(null);
        this.mainLayout.setTag(null);
        // Registers the include as a child binding so it is rebound together with this one.
        setContainedBinding(this.markTemplate);
        // Stores this binding on root, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 1 rather than OR-ing it in, then also invalidates the child, so
                // both bindings rebind on the next scheduled pass.
                mDirtyFlags = 0x2L;
        }
        markTemplate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included one counts; the child is checked
            // outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (markTemplate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored: the value is ignored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so both bindings observe with one lifecycle.
        markTemplate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMarkTemplate((com.evlenor.guanjia.camera.databinding.CameraMainMarkTemplateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMarkTemplate(CameraMainMarkTemplateBinding MarkTemplate, int fieldId) {
        // Only a change whose fieldId equals CameraConstants.CAMERA_DEFAULT_VALUE sets flag 0 and
        // returns true to request a rebind; any other fieldId is ignored.
        if (fieldId == CameraConstants.CAMERA_DEFAULT_VALUE) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change that arrives during the child's
            // pass sets a fresh flag instead of being lost.
            mDirtyFlags = 0;
        }
        // No view of this layout gets a value here; the whole pass is forwarding to the included
        // binding.
        executeBindingsOn(markTemplate);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): markTemplate
        flag 1 (0x2L): null
    flag mapping end*/
}
