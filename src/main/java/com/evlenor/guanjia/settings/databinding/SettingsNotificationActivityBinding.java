/*
 * Provides the typed view holder for the settings_notification_activity layout. Its fields hold a
 * RelativeLayout and a LinearLayout container, three SwitchButton toggles, two plain Views paired
 * with the im and joborder switches, four title and tip TextViews, and the included toolbar's
 * binding. A concrete subclass fills them once through the protected constructor. Callers obtain
 * an instance only through the static inflate and bind methods, which go to the ViewDataBinding
 * helpers with this layout's id. The short overloads supply DataBindingUtil.getDefaultComponent()
 * and delegate to the longer ones.
 */
package com.evlenor.guanjia.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.settings.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class SettingsNotificationActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout allLayout;

  @NonNull
  public final SwitchButton allSwitch;

  @NonNull
  public final LinearLayout alreadyOpenLayout;

  @NonNull
  public final SwitchButton imSwitch;

  @NonNull
  public final View imSwitchMask;

  @NonNull
  public final TextView imTips;

  @NonNull
  public final TextView imTitle;

  @NonNull
  public final SwitchButton joborderSwitch;

  @NonNull
  public final View joborderSwitchMask;

  @NonNull
  public final TextView joborderTips;

  @NonNull
  public final TextView joborderTitle;

  @NonNull
  public final CoreCommonToolbarWhiteBinding toolbar;

  /**
   * Parameters arrive in declaration order of the fields, not in the order views appear in the
   * layout. A subclass must pass each view in its matching position, because the casts alone
   * cannot catch two TextViews that are swapped.
   */
  protected SettingsNotificationActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout allLayout, SwitchButton allSwitch,
      LinearLayout alreadyOpenLayout, SwitchButton imSwitch, View imSwitchMask, TextView imTips,
      TextView imTitle, SwitchButton joborderSwitch, View joborderSwitchMask,
      TextView joborderTips, TextView joborderTitle, CoreCommonToolbarWhiteBinding toolbar) {
    // _localFieldCount sizes the superclass's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
    this.allSwitch = allSwitch;
    this.alreadyOpenLayout = alreadyOpenLayout;
    this.imSwitch = imSwitch;
    this.imSwitchMask = imSwitchMask;
    this.imTips = imTips;
    this.imTitle = imTitle;
    this.joborderSwitch = joborderSwitch;
    this.joborderSwitchMask = joborderSwitchMask;
    this.joborderTips = joborderTips;
    this.joborderTitle = joborderTitle;
    this.toolbar = toolbar;
  }

  @Deprecated
  public static SettingsNotificationActivityBinding bind(@NonNull View arg0,
      @Nullable Object bindingComponent) {
    // The layout id selects the concrete binding, so arg0 should be the root of an inflated
    // settings_notification_activity tree.
    return (SettingsNotificationActivityBinding)bind(bindingComponent, arg0, R.layout.settings_notification_activity);
  }

  @NonNull
  public static SettingsNotificationActivityBinding inflate(@NonNull LayoutInflater arg0) {
    // Chains with no parent and no attach, through the default component.
    return inflate(arg0, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsNotificationActivityBinding inflate(@NonNull LayoutInflater arg0,
      @Nullable ViewGroup arg1, boolean arg2) {
    // arg1 is an optional parent for layout params, and arg2 attaches the new root to it when
    // true, as LayoutInflater.inflate does.
    return inflate(arg0, arg1, arg2, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsNotificationActivityBinding inflate(@NonNull LayoutInflater arg0,
      @Nullable ViewGroup arg1, boolean arg2, @Nullable Object bindingComponent) {
    // Every inflate overload ends here or in the next one, with the same layout id.
    return (SettingsNotificationActivityBinding)inflateInternal(arg0, R.layout.settings_notification_activity, arg1, arg2, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SettingsNotificationActivityBinding inflate(@NonNull LayoutInflater arg0,
      @Nullable Object bindingComponent) {
    return (SettingsNotificationActivityBinding)inflateInternal(arg0, R.layout.settings_notification_activity, null, false, bindingComponent);
  }

  public static SettingsNotificationActivityBinding bind(@NonNull View arg0) {
    // Goes through the deprecated overload using the default component.
    return bind(arg0, DataBindingUtil.getDefaultComponent());
  }
}
