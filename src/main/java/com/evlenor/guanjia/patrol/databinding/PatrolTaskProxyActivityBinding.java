/*
 * Abstract binding for the patrol_task_proxy_activity layout. It declares no view fields, so
 * callers reach the views only through the root. Each static factory inflates or binds that layout
 * through ViewDataBinding, using the default binding component unless one is passed. The concrete
 * subclass, built by the data binding runtime, fills in the rebinding logic.
 */
package com.evlenor.guanjia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.patrol.R;

public abstract class PatrolTaskProxyActivityBinding extends ViewDataBinding {
  /**
   * Only the data binding runtime calls this, through the generated subclass. The local field
   * count is the number of observable fields it watches.
   */
  protected PatrolTaskProxyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PatrolTaskProxyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach flag through the component overload, so the root comes
    // back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PatrolTaskProxyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PatrolTaskProxyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the subclass instance that the
    // runtime's mapper creates for it.
    return ViewDataBinding.<PatrolTaskProxyActivityBinding>inflateInternal(inflater, R.layout.patrol_task_proxy_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PatrolTaskProxyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no parent layout params.
    return ViewDataBinding.<PatrolTaskProxyActivityBinding>inflateInternal(inflater, R.layout.patrol_task_proxy_activity, null, false, component);
  }

  public static PatrolTaskProxyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolTaskProxyActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast works only if the view is the root of this layout; the runtime resolves the
    // concrete class from the layout id and the root's tag.
    return (PatrolTaskProxyActivityBinding)bind(component, view, R.layout.patrol_task_proxy_activity);
  }
}
