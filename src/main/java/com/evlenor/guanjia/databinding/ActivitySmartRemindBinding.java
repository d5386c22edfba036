/*
 * Exposes the four id'd views of activity_smart_remind and the usual inflate and bind factories.
 * The protected constructor receives its views in a parameter order that differs from the field
 * order, and each assignment pairs a field with the parameter of the same name. The subclass must
 * therefore supply arguments by parameter position: backIcon, closeView, messageView, titleView.
 * Factories route through ViewDataBinding with R.layout.activity_smart_remind and cast the result
 * to this type.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

/**
 * Typed access to activity_smart_remind: title bar, the reminder text and the close button.
 */
public abstract class ActivitySmartRemindBinding extends ViewDataBinding {
  /**
   * Slot 1 of the subclass's array, the back_icon id.
   */
  @NonNull
  public final ImageView backIcon;

  /**
   * Slot 2, the title_view id; it is the last constructor argument despite being declared second.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView closeView;

  /**
   * Parameters are in alphabetical order.
   */
  protected ActivitySmartRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon,
      TextView closeView,
      TextView messageView,
      TextView titleView) {
    // The subclass passes 0 as the local field count, since nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments go by name rather than by position, so the differing field and parameter orders
    // stay consistent as long as each name pairs with its own view.
    this.backIcon = backIcon;
    this.titleView = titleView;
    this.messageView = messageView;
    this.closeView = closeView;
  }

  @NonNull
  public static ActivitySmartRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, filling in the default component from
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySmartRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates R.layout.activity_smart_remind and returns the concrete subclass; with
    // attachToRoot true the new root is added to root.
    return ViewDataBinding.<ActivitySmartRemindBinding>inflateInternal(inflater, R.layout.activity_smart_remind, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySmartRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartRemindBinding>inflateInternal(inflater, R.layout.activity_smart_remind, null, false, component);
  }

  public static ActivitySmartRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartRemindBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast narrows the library's generic
    // result.
    return (ActivitySmartRemindBinding)bind(component, view, R.layout.activity_smart_remind);
  }
}
