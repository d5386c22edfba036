/*
 * Holds typed references to the views of the settings_capture_activity layout: two rows, each a
 * RelativeLayout with a SwitchButton, for info capture and the quick menu, plus the included white
 * toolbar as its own binding. The static inflate and bind factories all end in ViewDataBinding's
 * inflateInternal or bind with that layout ID. The overloads without a component pass
 * DataBindingUtil's default component. The root LinearLayout gets no public field, so callers
 * reach it through the binding's root view.
 */
package com.evlenor.guanjia.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.settings.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class SettingsCaptureActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final SwitchButton infoSwitch;

  @NonNull
  public final RelativeLayout quickmenuLayout;

  @NonNull
  public final SwitchButton quickmenuSwitch;

  @NonNull
  public final CoreCommonToolbarWhiteBinding toolbar;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the four row views and
   * the toolbar binding are stored unchanged.
   */
  protected SettingsCaptureActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout infoLayout, SwitchButton infoSwitch,
      RelativeLayout quickmenuLayout, SwitchButton quickmenuSwitch,
      CoreCommonToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoLayout = infoLayout;
    this.infoSwitch = infoSwitch;
    this.quickmenuLayout = quickmenuLayout;
    this.quickmenuSwitch = quickmenuSwitch;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SettingsCaptureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsCaptureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsCaptureActivityBinding>inflateInternal(inflater, R.layout.settings_capture_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsCaptureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsCaptureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned binding's root view is not
    // attached anywhere.
    return ViewDataBinding.<SettingsCaptureActivityBinding>inflateInternal(inflater, R.layout.settings_capture_activity, null, false, component);
  }

  public static SettingsCaptureActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsCaptureActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of settings_capture_activity, since the result is cast to this
    // binding type.
    return (SettingsCaptureActivityBinding)bind(component, view, R.layout.settings_capture_activity);
  }
}
