/*
 * Gives typed handles to the five views of the vacation_tips_dialog_layout layout: the close
 * image, tips and message texts, and the normal-work and got-it texts. It also offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Factories
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and pass it on. The
 * inflate path ends in ViewDataBinding.inflateInternal and the bind path ends in
 * ViewDataBinding.bind, both with R.layout.vacation_tips_dialog_layout. A concrete subclass finds
 * the views and hands them to the protected constructor.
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
 * Typed access to vacation_tips_dialog_layout: the vacation/schedule notice with its close, normal-work and got-it buttons.
 */
public abstract class VacationTipsDialogLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned exactly once, in the constructor, from views the
   * subclass located.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView normalWork;

  @NonNull
  public final TextView iknow;

  /**
   * Parameters are in alphabetical order.
   */
  protected VacationTipsDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close,
      TextView iknow,
      TextView message,
      TextView normalWork,
      TextView tips) {
    // The local field count sets how many observable fields the base class tracks; the concrete
    // subclass in this module passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.tips = tips;
    this.message = message;
    this.normalWork = normalWork;
    this.iknow = iknow;
  }

  @NonNull
  public static VacationTipsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the two-argument overload, which inflates with a null parent and no attaching, so
    // the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VacationTipsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VacationTipsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated tree its layout parameters and, when attachToRoot is true, becomes
    // its parent.
    return ViewDataBinding.<VacationTipsDialogLayoutBinding>inflateInternal(inflater, R.layout.vacation_tips_dialog_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VacationTipsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VacationTipsDialogLayoutBinding>inflateInternal(inflater, R.layout.vacation_tips_dialog_layout, null, false, component);
  }

  public static VacationTipsDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VacationTipsDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the view belongs to; the result is then cast
    // to this type.
    return (VacationTipsDialogLayoutBinding)bind(component, view, R.layout.vacation_tips_dialog_layout);
  }
}
