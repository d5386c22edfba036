/*
 * Keeps each view of home_search_activity in a public final field. Each field is set once by the
 * protected constructor, which a concrete subclass calls after mapping the inflated tree. The
 * inflate and bind overloads all resolve the same layout id, R.layout.home_search_activity.
 * Overloads without a component fill in DataBindingUtil's default one and pass through the
 * deprecated forms that take it.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

/**
 * Typed access to home_search_activity: the search bar (icon, keyword, clear, cancel) and the result list in its refresh layout.
 */
public abstract class HomeSearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText keywordEdit;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LinearVerticalRecyclerView recyclerView;

  /**
   * Parameters are in alphabetical order.
   */
  protected HomeSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      ImageView clearIcon,
      EditText keywordEdit,
      LinearVerticalRecyclerView recyclerView,
      ImageView searchIcon,
      SmartRefreshLayout smartRefreshLayout) {
    // Parameters come in alphabetical order, while fields are assigned by name. clearIcon and
    // searchIcon share the ImageView type, so a subclass that swapped them would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchIcon = searchIcon;
    this.keywordEdit = keywordEdit;
    this.clearIcon = clearIcon;
    this.cancel = cancel;
    this.smartRefreshLayout = smartRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HomeSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. Either way, the returned binding
    // is typed to this layout.
    return ViewDataBinding.<HomeSearchActivityBinding>inflateInternal(inflater, R.layout.home_search_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with no parent, no layout params come from a container.
    return ViewDataBinding.<HomeSearchActivityBinding>inflateInternal(inflater, R.layout.home_search_activity, null, false, component);
  }

  public static HomeSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base lookup pick this layout's binding before the cast.
    return (HomeSearchActivityBinding)bind(component, view, R.layout.home_search_activity);
  }
}
