/*
 * Provides the typed view holder for the settings_other_activity layout. It holds two groups of
 * title, tip and SwitchButton views plus the included toolbar's binding, all set once by a
 * concrete subclass through the constructor. Instances come only from the static inflate and bind
 * methods, which call the ViewDataBinding helpers with this layout id. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.evlenor.guanjia.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.settings.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class SettingsOtherActivityBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton captureSwitch;

  @NonNull
  public final TextView captureTips;

  @NonNull
  public final TextView captureTitle;

  @NonNull
  public final SwitchButton quickMenuSwitch;

  @NonNull
  public final TextView quickMenuTips;

  @NonNull
  public final TextView quickMenuTitle;

  @NonNull
  public final CoreCommonToolbarWhiteBinding toolbar;

  /**
   * The three views of each group sit next to each other in the parameter list, switch first. A
   * subclass must keep that order, since both groups use the same types.
   */
  protected SettingsOtherActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton captureSwitch, TextView captureTips, TextView captureTitle,
      SwitchButton quickMenuSwitch, TextView quickMenuTips, TextView quickMenuTitle,
      CoreCommonToolbarWhiteBinding toolbar) {
    // The superclass sizes its observed-field table from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.captureSwitch = captureSwitch;
    this.captureTips = captureTips;
    this.captureTitle = captureTitle;
    this.quickMenuSwitch = quickMenuSwitch;
    this.quickMenuTips = quickMenuTips;
    this.quickMenuTitle = quickMenuTitle;
    this.toolbar = toolbar;
  }

  @Deprecated
  public static SettingsOtherActivityBinding bind(@NonNull View arg0,
      @Nullable Object bindingComponent) {
    // The layout id picks the concrete binding, so arg0 should be the root of an inflated
    // settings_other_activity tree.
    return (SettingsOtherActivityBinding)bind(bindingComponent, arg0, R.layout.settings_other_activity);
  }

  @NonNull
  public static SettingsOtherActivityBinding inflate(@NonNull LayoutInflater arg0) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(arg0, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsOtherActivityBinding inflate(@NonNull LayoutInflater arg0,
      @Nullable ViewGroup arg1, boolean arg2) {
    // arg1 is an optional parent for layout params, and arg2 attaches the root to it when true.
    return inflate(arg0, arg1, arg2, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsOtherActivityBinding inflate(@NonNull LayoutInflater arg0,
      @Nullable ViewGroup arg1, boolean arg2, @Nullable Object bindingComponent) {
    // The inflate chain ends here or in the overload below, both with this layout id.
    return (SettingsOtherActivityBinding)inflateInternal(arg0, R.layout.settings_other_activity, arg1, arg2, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SettingsOtherActivityBinding inflate(@NonNull LayoutInflater arg0,
      @Nullable Object bindingComponent) {
    return (SettingsOtherActivityBinding)inflateInternal(arg0, R.layout.settings_other_activity, null, false, bindingComponent);
  }

  public static SettingsOtherActivityBinding bind(@NonNull View arg0) {
    // Delegates to the deprecated overload with the default component.
    return bind(arg0, DataBindingUtil.getDefaultComponent());
  }
}
