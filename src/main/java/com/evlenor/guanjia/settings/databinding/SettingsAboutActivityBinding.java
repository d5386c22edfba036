package com.evlenor.guanjia.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.settings.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;

public abstract class SettingsAboutActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView copyRight;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout markNum;

  @NonNull
  public final CoreCommonToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvVersion;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the view arguments are
   * stored unchanged in the final fields.
   */
  protected SettingsAboutActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView copyRight, LinearLayout rootLayout, LinearLayout markNum,
      CoreCommonToolbarWhiteBinding toolbar, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyRight = copyRight;
    this.rootLayout = rootLayout;
    this.markNum = markNum;
    this.toolbar = toolbar;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static SettingsAboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsAboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsAboutActivityBinding>inflateInternal(inflater, R.layout.settings_about_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsAboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned binding's root view is not
    // attached anywhere.
    return ViewDataBinding.<SettingsAboutActivityBinding>inflateInternal(inflater, R.layout.settings_about_activity, null, false, component);
  }

  public static SettingsAboutActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsAboutActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of settings_about_activity, since the result is cast to this
    // binding type.
    return (SettingsAboutActivityBinding)bind(component, view, R.layout.settings_about_activity);
  }
}
