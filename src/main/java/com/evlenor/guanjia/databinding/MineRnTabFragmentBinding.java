/*
 * Gives typed access to the mine_rn_tab_fragment layout through one FrameLayout field named
 * container. A concrete subclass supplies that view to the protected constructor. Callers create
 * the binding with a static inflate overload or wrap an inflated view with bind. Overloads without
 * a component argument use DataBindingUtil's default component and delegate to the deprecated
 * ones, which pass the layout id to ViewDataBinding.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

/**
 * Typed access to mine_rn_tab_fragment: its root is the container the React Native fragment is added to.
 */
public abstract class MineRnTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Parameters are in alphabetical order.
   */
  protected MineRnTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static MineRnTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root element's layout_ attributes are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineRnTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root resolves layout parameters. Only when attachToRoot is true is the tree also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineRnTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineRnTabFragmentBinding>inflateInternal(inflater, R.layout.mine_rn_tab_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineRnTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineRnTabFragmentBinding>inflateInternal(inflater, R.layout.mine_rn_tab_fragment, null, false, component);
  }

  public static MineRnTabFragmentBinding bind(@NonNull View view) {
    // This wraps a view already inflated from mine_rn_tab_fragment instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineRnTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineRnTabFragmentBinding)bind(component, view, R.layout.mine_rn_tab_fragment);
  }
}
