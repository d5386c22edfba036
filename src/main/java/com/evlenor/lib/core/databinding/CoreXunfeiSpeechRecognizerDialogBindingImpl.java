/*
 * Maps the speech recognizer dialog's views into a three-slot array, passes the voice view and
 * finish text to the parent's fields, and keeps the root CardView. A dirty flag, set on
 * construction and cleared by executeBindings, reports whether a rebind is pending. There are no
 * variables to bind.
 */
package com.evlenor.lib.core.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evlenor.lib.core.R;

public class CoreXunfeiSpeechRecognizerDialogBindingImpl extends CoreXunfeiSpeechRecognizerDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.voice_view fills slot 1 and R.id.finish fills slot 2; the private constructor reads
        // them back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.voice_view, 1);
        sViewsWithIds.put(R.id.finish, 2);
    }
    @NonNull
    private final androidx.cardview.widget.CardView rootCardView;

    public CoreXunfeiSpeechRecognizerDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View v) {
        this(bindingComponent, v, mapBindings(bindingComponent, v,3,sIncludes,sViewsWithIds));
    }
    private CoreXunfeiSpeechRecognizerDialogBindingImpl(DataBindingComponent bindingComponent, @Nullable android.view.View v, @NonNull Object[] bindings) {

        // Argument order follows the parent constructor: slot 2 becomes finishText and slot 1
        // becomes voiceView.
        super(bindingComponent, v, 0
            , (android.widget.TextView) bindings[2]
            , (com.evlenor.guanjia.corelib.xunfei.VoiceView) bindings[1]
            );
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's tag before setRootTag tags v with this binding.
        this.rootCardView.setTag(null);

        setRootTag(v);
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
                // Both the initial all-ones value and the value 1 set by invalidateAll count as
                // pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set; nothing is stored.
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
