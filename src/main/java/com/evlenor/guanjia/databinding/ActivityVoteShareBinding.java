/*
 * Abstract data-binding class for the activity_vote_share layout, holding final references to its
 * included white toolbar binding, a vertical recycler view and a text view. Callers get an
 * instance only through the static inflate and bind factories. These pass the layout id to
 * ViewDataBinding, which builds the concrete subclass for that layout and fills in its views.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;

/**
 * Binding for R.layout.activity_vote_share.
 */
public abstract class ActivityVoteShareBinding extends ViewDataBinding {
  @NonNull
  public final CoreCommonToolbarWhiteBinding toolbar;

  @NonNull
  public final LinearVerticalRecyclerView recyclerView;

  @NonNull
  public final TextView shareLinkButton;

  /**
   * Only subclasses call this, with views already found in the inflated tree; the fields are
   * final, so they are set once here and never change for the life of the binding.
   */
  protected ActivityVoteShareBinding(Object _bindingComponent, View _root, int _localFieldCount, CoreCommonToolbarWhiteBinding toolbar, LinearVerticalRecyclerView recyclerView, TextView shareLinkButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.shareLinkButton = shareLinkButton;
  }

  @NonNull
  public static ActivityVoteShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the app-wide default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoteShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVoteShareBinding>inflateInternal(inflater, R.layout.activity_vote_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoteShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoteShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityVoteShareBinding>inflateInternal(inflater, R.layout.activity_vote_share, null, false, component);
  }

  public static ActivityVoteShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoteShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_vote_share layout.
    return (ActivityVoteShareBinding)bind(component, view, R.layout.activity_vote_share);
  }
}
