/*
 * Abstract data-binding class for errorempty_number_list_activity, holding final references to the
 * included ToolbarWhiteBinding, a CommonTabLayout and a view pager. The static inflate and bind
 * factories give the layout id to ViewDataBinding, which builds the concrete subclass and passes
 * the located views to the protected constructor. The tab layout and pager are only held here, and
 * this class does not link the two.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.evlenor.guanjia.baselib.views.fix.FixViewPager;
import com.flyco.tablayout.CommonTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

/**
 * Typed access to errorempty_number_list_activity: title bar, the unhandled/handled tabs and their pager.
 */
public abstract class ErroremptyNumberListActivityBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarWhiteBinding titleBar;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final FixViewPager viewPager;

  /**
   * Parameters are in alphabetical order.
   */
  protected ErroremptyNumberListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout tabLayout,
      ToolbarWhiteBinding titleBar,
      FixViewPager viewPager) {
    // tabLayout leads the parameters while titleBar leads the fields; assignment is by name, so
    // only callers depend on parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ErroremptyNumberListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; with no parent, the caller attaches the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ErroremptyNumberListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true adds the inflated view to root at
    // once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ErroremptyNumberListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument goes straight to inflateInternal with the layout id.
    return ViewDataBinding.<ErroremptyNumberListActivityBinding>inflateInternal(inflater, R.layout.errorempty_number_list_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ErroremptyNumberListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so nothing is attached.
    return ViewDataBinding.<ErroremptyNumberListActivityBinding>inflateInternal(inflater, R.layout.errorempty_number_list_activity, null, false, component);
  }

  public static ErroremptyNumberListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErroremptyNumberListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an errorempty_number_list_activity layout.
    return (ErroremptyNumberListActivityBinding)bind(component, view, R.layout.errorempty_number_list_activity);
  }
}
