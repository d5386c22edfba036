/*
 * Gives typed access to the two views of the core_common_calendar_dialog layout, a
 * CustomizableCalendar and a confirm TextView. Its static factories either inflate that layout or
 * attach to a tree already inflated from it. Each factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.core_common_calendar_dialog, and
 * CoreCommonCalendarDialogBindingImpl fills the fields through the protected constructor.
 */
package com.evlenor.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.lib.core.R;
import com.molo17.customizablecalendar.library.components.CustomizableCalendar;

/**
 * Binding for core_common_calendar_dialog.
 */
public abstract class CoreCommonCalendarDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableCalendar calendar;

  @NonNull
  public final TextView confirmButton;

  /**
   * The fields are final and set only here. _localFieldCount goes to the base class, and the Impl
   * passes 0 because it watches no observable fields.
   */
  protected CoreCommonCalendarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomizableCalendar calendar,
      TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static CoreCommonCalendarDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreCommonCalendarDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreCommonCalendarDialogBinding>inflateInternal(inflater, R.layout.core_common_calendar_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CoreCommonCalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreCommonCalendarDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not resolved against a container,
    // and the caller must add getRoot() to one itself.
    return ViewDataBinding.<CoreCommonCalendarDialogBinding>inflateInternal(inflater, R.layout.core_common_calendar_dialog, null, false, component);
  }

  public static CoreCommonCalendarDialogBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from core_common_calendar_dialog, because the base
    // bind is asked for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreCommonCalendarDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoreCommonCalendarDialogBinding)bind(component, view, R.layout.core_common_calendar_dialog);
  }
}
