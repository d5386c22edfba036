/*
 * Gives typed access to the three named parts of precinct_housedetail_activity: a flyco
 * CommonTabLayout, the included white toolbar binding, and a FixViewPager from the app's base
 * library. The overloads without a component use DataBindingUtil's default. The others give the
 * layout id to ViewDataBinding, which builds the concrete subclass and passes the found views to
 * the protected constructor. The fields are final references, so callers wire up tabs and pages
 * through them.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

/**
 * Binding for precinct_housedetail_activity.
 */
public abstract class PrecinctHousedetailActivityBinding extends ViewDataBinding {
  /**
   * Nothing in this class links the tabs to viewPager, so any link between the two has to be made
   * by the caller.
   */
  @NonNull
  public final com.flyco.tablayout.CommonTabLayout tabLayout;

  /**
   * A binding object, not a View; the toolbar's views are reached through it.
   */
  @NonNull
  public final com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding toolbar;

  /**
   * Declared with the app's FixViewPager type, so the cast fails if the layout uses another class
   * under this id.
   */
  @NonNull
  public final com.evlenor.guanjia.baselib.views.fix.FixViewPager viewPager;

  /**
   * The fields are final and set only here, in the order tabLayout, toolbar, viewPager that the
   * concrete subclass supplies.
   */
  protected PrecinctHousedetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.flyco.tablayout.CommonTabLayout tabLayout,
      com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding toolbar,
      com.evlenor.guanjia.baselib.views.fix.FixViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * With a null root, attachToRoot has no effect and no parent layout params are applied.
   */
  @NonNull
  public static PrecinctHousedetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.inflateInternal with this layout's id, which returns the matching
   * binding.
   */
  @NonNull
  @Deprecated
  public static PrecinctHousedetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrecinctHousedetailActivityBinding>inflateInternal(inflater, R.layout.precinct_housedetail_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, as an activity does before setting the root as its content.
   */
  @NonNull
  public static PrecinctHousedetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrecinctHousedetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PrecinctHousedetailActivityBinding>inflateInternal(inflater, R.layout.precinct_housedetail_activity, null, false, component);
  }

  /**
   * For a view already inflated from this layout; uses the default component.
   */
  public static PrecinctHousedetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed to the base bind selects the binding class, and the cast narrows the
   * result to this type.
   */
  @Deprecated
  public static PrecinctHousedetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrecinctHousedetailActivityBinding)bind(component, view, R.layout.precinct_housedetail_activity);
  }
}
