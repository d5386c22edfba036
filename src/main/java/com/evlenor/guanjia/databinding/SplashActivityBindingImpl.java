/*
 * Connects the splash layout to its binding. Static ids put the frame, image and skip button in
 * slots 1 to 3, mapBindings fills a four-slot array, and the constructor passes the slots in the
 * base class's order. executeBindings only clears the dirty flag under the instance lock and sets
 * no view values.
 */
package com.evlenor.guanjia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public class SplashActivityBindingImpl extends SplashActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsIds;

    static {
        includes = null;
        viewsIds = new SparseIntArray();
        viewsIds.put(R.id.flAd, 1);
        viewsIds.put(R.id.ivAd, 2);
        // btnSkip is the third id, so it takes slot 3, the last of the four slots counting the
        // root.
        viewsIds.put(R.id.btnSkip, 3);
    }

    @NonNull
    private final FrameLayout rootLayout;
    private long dirtyFlags;

    public SplashActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsIds));
    }

    private SplashActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (btnSkip) becomes skipButton, slot 1 (flAd) becomes adFrame and slot 2 (ivAd)
        // becomes adImage.
        super(bindingComponent, root, 0, (Button) bindings[3], (FrameLayout) bindings[1],
                (ImageView) bindings[2]);
        dirtyFlags = -1L;
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Resets the -1 start value to 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without keeping the value, because nothing here reads a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
