/*
 * Binds the full-video layout: the public constructor maps the root's views into a three-slot
 * array, and the private one passes them to the base class, sets the root tag and invalidates.
 * Pending work is a single dirty-flag word, set by invalidateAll and cleared by executeBindings,
 * with no variables or observed fields to bind.
 */
package com.evlenor.guanjia.scene.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.scene.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class SceneFullVideoActivityBindingImpl extends SceneFullVideoActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The video player takes slot 1 and skip takes slot 2; slot 0 is the root layout.
        sViewsWithIds.put(R.id.videoPlayer, 1);
        sViewsWithIds.put(R.id.skip, 2);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public SceneFullVideoActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SceneFullVideoActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order, skip then player, so bindings[2] comes
        // before bindings[1].
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (StandardGSYVideoPlayer) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag on the root layout once the views have been mapped from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any change, so no observed field ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
