/*
 * Gives typed, non-null access to the views of the vacant add layout. These are the included
 * toolbar's binding, a plain RecyclerView, several LinearLayout containers, a value text with an
 * icon and a footer text. The static inflate methods build the tree from
 * R.layout.plus_vacant_add_activity, and bind wraps an existing tree from it. Each returns the
 * subclass the library picks, which fills these fields once through the constructor.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evlenor.guanjia.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;

/**
 * Binding for R.layout.plus_vacant_add_activity.
 */
public abstract class PlusVacantAddActivityBinding extends ViewDataBinding {
  /**
   * This is the binding of the included toolbar layout, and its views are reached through this
   * object.
   */
  @NonNull
  public final CoreCommonToolbarWhiteBinding toolbar;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Typed as the androidx RecyclerView, which needs a layout manager and an adapter set on it
   * before it can show items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView footerText;

  /**
   * Views follow the first three arguments in the order the subclass passes them. A new view
   * therefore needs a field, a parameter and a matching argument there.
   */
  protected PlusVacantAddActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CoreCommonToolbarWhiteBinding toolbar, LinearLayout rootLayout, RecyclerView recyclerView, TextView valueText, ImageView iconImage, LinearLayout contentLayout, LinearLayout bottomLayout, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.valueText = valueText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.footerText = footerText;
  }

  @NonNull
  public static PlusVacantAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusVacantAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlusVacantAddActivityBinding>inflateInternal(inflater, R.layout.plus_vacant_add_activity, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument inflate with a null root and attachToRoot false.
   */
  @NonNull
  public static PlusVacantAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusVacantAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlusVacantAddActivityBinding>inflateInternal(inflater, R.layout.plus_vacant_add_activity, null, false, component);
  }

  /**
   * Uses the default component, and the view must be the root of a plus_vacant_add_activity tree
   * for the cast to hold.
   */
  public static PlusVacantAddActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusVacantAddActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlusVacantAddActivityBinding)bind(component, view, R.layout.plus_vacant_add_activity);
  }
}
