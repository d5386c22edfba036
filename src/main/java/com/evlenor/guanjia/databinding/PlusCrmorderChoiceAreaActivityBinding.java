/*
 * Gives typed access to the two views of the plus_crmorder_choice_area_activity layout, a back
 * image and a RecyclerView. Each inflate overload reaches ViewDataBinding.inflateInternal with
 * this layout's id, and each bind overload reaches the inherited bind with the same id. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(). The fields are final
 * and filled by the subclass constructor.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evlenor.guanjia.R;

/**
 * Binding for R.layout.plus_crmorder_choice_area_activity.
 */
public abstract class PlusCrmorderChoiceAreaActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  /**
   * Takes ivBack then rv. The two differ in type, so a swapped order fails to compile rather than
   * miswiring.
   */
  protected PlusCrmorderChoiceAreaActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rv = rv;
  }

  @NonNull
  public static PlusCrmorderChoiceAreaActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusCrmorderChoiceAreaActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlusCrmorderChoiceAreaActivityBinding>inflateInternal(inflater, R.layout.plus_crmorder_choice_area_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PlusCrmorderChoiceAreaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusCrmorderChoiceAreaActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: null parent and attachToRoot false. Use the three-argument overload when
    // layout params should come from a container.
    return ViewDataBinding.<PlusCrmorderChoiceAreaActivityBinding>inflateInternal(inflater, R.layout.plus_crmorder_choice_area_activity, null, false, component);
  }

  public static PlusCrmorderChoiceAreaActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusCrmorderChoiceAreaActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the inherited bind for this layout id to this binding type.
    return (PlusCrmorderChoiceAreaActivityBinding)bind(component, view, R.layout.plus_crmorder_choice_area_activity);
  }
}
