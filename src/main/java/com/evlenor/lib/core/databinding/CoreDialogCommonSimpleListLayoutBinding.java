/*
 * Gives typed access to a layout whose single named view is a RecyclerView. Static inflate and
 * bind overloads create or attach the binding. The short forms fill in DataBindingUtil's default
 * component and delegate to the deprecated forms. Those forms pass
 * R.layout.core_dialog_common_simple_list_layout to ViewDataBinding, which decides which concrete
 * binding to build.
 */
package com.evlenor.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evlenor.lib.core.R;

/**
 * Binding for core_dialog_common_simple_list_layout.
 */
public abstract class CoreDialogCommonSimpleListLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found in the inflated layout.
   */
  @NonNull
  public final RecyclerView listView;

  /**
   * Only subclasses call this; _localFieldCount tells ViewDataBinding how many observables the
   * subclass tracks.
   */
  protected CoreDialogCommonSimpleListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  /**
   * root supplies layout parameters; attachToRoot decides whether the inflated view is also added
   * to root.
   */
  @NonNull
  public static CoreDialogCommonSimpleListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreDialogCommonSimpleListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id and returns the binding built for it.
    return ViewDataBinding.<CoreDialogCommonSimpleListLayoutBinding>inflateInternal(inflater, R.layout.core_dialog_common_simple_list_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view gets no parent layout parameters and is not attached.
   */
  @NonNull
  public static CoreDialogCommonSimpleListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated overload below, which passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreDialogCommonSimpleListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<CoreDialogCommonSimpleListLayoutBinding>inflateInternal(inflater, R.layout.core_dialog_common_simple_list_layout, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from this layout, not to a new one.
   */
  public static CoreDialogCommonSimpleListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreDialogCommonSimpleListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for this layout id on the given view and casts it to this
    // type.
    return (CoreDialogCommonSimpleListLayoutBinding)bind(component, view, R.layout.core_dialog_common_simple_list_layout);
  }
}
