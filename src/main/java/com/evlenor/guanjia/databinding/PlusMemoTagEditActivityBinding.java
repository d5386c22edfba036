/*
 * Gives typed access to the three parts of the memo tag edit layout: the included toolbar's
 * binding, a text field and a LinearVerticalRecyclerView. The static inflate methods create the
 * tree from R.layout.plus_memo_tag_edit_activity, and bind wraps an existing one. Each returns the
 * library-chosen subclass, whose constructor supplies these fields once.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;

/**
 * Binding for R.layout.plus_memo_tag_edit_activity.
 */
public abstract class PlusMemoTagEditActivityBinding extends ViewDataBinding {
  /**
   * Held as the binding of the included toolbar layout, so its own views are reached through this
   * object.
   */
  @NonNull
  public final CoreCommonToolbarWhiteBinding toolbar;

  @NonNull
  public final EditText tagEdit;

  @NonNull
  public final LinearVerticalRecyclerView recyclerView;

  /**
   * Arguments after the first three must match the order in which the subclass casts them from its
   * bindings array.
   */
  protected PlusMemoTagEditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CoreCommonToolbarWhiteBinding toolbar, EditText tagEdit, LinearVerticalRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tagEdit = tagEdit;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PlusMemoTagEditActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusMemoTagEditActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlusMemoTagEditActivityBinding>inflateInternal(inflater, R.layout.plus_memo_tag_edit_activity, root, attachToRoot, component);
  }

  /**
   * Equivalent to inflate with a null root and attachToRoot false, using the default component.
   */
  @NonNull
  public static PlusMemoTagEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusMemoTagEditActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlusMemoTagEditActivityBinding>inflateInternal(inflater, R.layout.plus_memo_tag_edit_activity, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from plus_memo_tag_edit_activity, and the result
   * is cast to this type.
   */
  public static PlusMemoTagEditActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusMemoTagEditActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlusMemoTagEditActivityBinding)bind(component, view, R.layout.plus_memo_tag_edit_activity);
  }
}
