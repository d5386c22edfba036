/*
 * Declares the six view references of the order-update layout (an input field, two icons, an image
 * list and the submit and cancel texts). It also provides static inflate and bind entry points for
 * R.layout.plus_crm_order_update_activity. Each overload either supplies DataBindingUtil's default
 * component or takes one explicitly, and each ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The protected constructor stores the views it receives in public final
 * fields.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;

public abstract class PlusCrmOrderUpdateActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView cancelText;

  /**
   * Views are stored by position, so a caller must pass them in parameter order.
   */
  protected PlusCrmOrderUpdateActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputEdit, ImageView leftIcon, ImageView rightIcon,
      RecyclerView imageList, TextView submitText, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.imageList = imageList;
    this.submitText = submitText;
    this.cancelText = cancelText;
  }

  @NonNull
  public static PlusCrmOrderUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlusCrmOrderUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the view is returned detached, with no parent
    // layout params.
    return (PlusCrmOrderUpdateActivityBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.plus_crm_order_update_activity, null, false, component);
  }

  @NonNull
  public static PlusCrmOrderUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the parent's layout params apply; attachToRoot chooses whether the view is
    // also added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlusCrmOrderUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PlusCrmOrderUpdateActivityBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.plus_crm_order_update_activity, root, attachToRoot, component);
  }

  public static PlusCrmOrderUpdateActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusCrmOrderUpdateActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PlusCrmOrderUpdateActivityBinding)ViewDataBinding.bind(component, view, R.layout.plus_crm_order_update_activity);
  }
}
