/*
 * Binds the work_item_house_identification layout: a CardView root, a LinearLayout container with
 * the included top title, and content, line, status and time views. The constructor maps seven
 * slots, links the include as a contained binding and invalidates everything. Two dirty bits track
 * state: 0x1L when the include reports a change on local field 0, and 0x2L for a full
 * invalidation. Invalidation, pending checks, the lifecycle owner and executeBindings all reach
 * the include too.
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

public class WorkItemHouseIdentificationBindingImpl extends WorkItemHouseIdentificationBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(7);
		sIncludes.setIncludes(1, new String[] {"work_item_common_top_title"}, new int[] {2}, new int[] {R.layout.work_item_common_top_title});
		sViewsWithIds = new SparseIntArray();
		// Here the content view has id R.id.content, not R.id.tvContent, and takes slot 3; line,
		// status and time follow at 4 to 6.
		sViewsWithIds.put(R.id.content, 3);
		sViewsWithIds.put(R.id.line, 4);
		sViewsWithIds.put(R.id.status, 5);
		sViewsWithIds.put(R.id.time, 6);
	}

	@NonNull
	private final LinearLayout container;
	@NonNull
	private final CardView cardView;

	public WorkItemHouseIdentificationBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, ViewDataBinding
				.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private WorkItemHouseIdentificationBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Slots reach the parent in its order: 3 content, 4 line, 5 status, 6 time, then 2 top
		// title.
		super(bindingComponent, root, 1, (TextView) bindings[3], (View) bindings[4],
				(TextView) bindings[5], (TextView) bindings[6],
				(WorkItemCommonTopTitleBinding) bindings[2]);
		this.cardView = (CardView) bindings[0];
		this.cardView.setTag(null);
		this.container = (LinearLayout) bindings[1];
		this.container.setTag(null);
		setContainedBinding(this.topTitle);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 1 marks a full rebind, and the include is invalidated as well before the
			// request.
			mDirtyFlags = 0x2L;
		}
		topTitle.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (topTitle.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		topTitle.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeTopTitle((WorkItemCommonTopTitleBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeTopTitle(WorkItemCommonTopTitleBinding TopTitle, int fieldId) {
		// field id 0 stands for any change of the binding
		if (fieldId == 0) {
			synchronized (this) {
				// Marks the include as changed; executeBindings later clears this bit.
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
		// Runs the include's pending bindings right away, after this binding's flags are cleared.
		ViewDataBinding.executeBindingsOn(topTitle);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): topTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
