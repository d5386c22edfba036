/*
 * Provides the typed view holder for the settings_main_activity layout. It exposes the shared
 * white toolbar's own binding and eight TextViews as final fields, set once through the
 * constructor by a concrete subclass after the views are located. Callers reach an instance
 * through the static inflate and bind methods, which end in the ViewDataBinding helpers keyed by
 * this layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the variants that take one.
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

public abstract class SettingsMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView accountManagerText;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final CoreCommonToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView updateText;

  @NonNull
  public final TextView withdrawText;

  /**
   * Each view argument is stored as given. _localFieldCount goes to ViewDataBinding, which sizes
   * its table of observed fields from it.
   */
  protected SettingsMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoreCommonToolbarWhiteBinding toolbar, TextView aboutText, TextView accountManagerText,
      TextView logoutText, TextView notificationText, TextView otherText, TextView privacyPolicyText,
      TextView updateText, TextView withdrawText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.aboutText = aboutText;
    this.accountManagerText = accountManagerText;
    this.logoutText = logoutText;
    this.notificationText = notificationText;
    this.otherText = otherText;
    this.privacyPolicyText = privacyPolicyText;
    this.updateText = updateText;
    this.withdrawText = withdrawText;
  }

  @Deprecated
  public static SettingsMainActivityBinding bind(@NonNull View arg0,
      @Nullable Object bindingComponent) {
    // The layout id tells the base bind which concrete binding to build, so arg0 should be the
    // root view of an inflated settings_main_activity tree. The result is cast to this type.
    return (SettingsMainActivityBinding)bind(bindingComponent, arg0, R.layout.settings_main_activity);
  }

  @NonNull
  public static SettingsMainActivityBinding inflate(@NonNull LayoutInflater arg0) {
    // Chains to the two-argument overload, which inflates with no parent and does not attach.
    return inflate(arg0, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsMainActivityBinding inflate(@NonNull LayoutInflater arg0, @Nullable ViewGroup arg1,
      boolean arg2) {
    // arg1 is the optional parent that supplies layout params, and arg2 says whether to attach the
    // inflated root to it, as with LayoutInflater.inflate.
    return inflate(arg0, arg1, arg2, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsMainActivityBinding inflate(@NonNull LayoutInflater arg0,
      @Nullable ViewGroup arg1, boolean arg2, @Nullable Object bindingComponent) {
    // All inflate paths end here or in the overload below. Both pass the same layout id, so every
    // path yields the same concrete binding.
    return (SettingsMainActivityBinding)inflateInternal(arg0, R.layout.settings_main_activity, arg1, arg2, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SettingsMainActivityBinding inflate(@NonNull LayoutInflater arg0,
      @Nullable Object bindingComponent) {
    return (SettingsMainActivityBinding)inflateInternal(arg0, R.layout.settings_main_activity, null, false, bindingComponent);
  }

  public static SettingsMainActivityBinding bind(@NonNull View arg0) {
    // Uses the default component, then the deprecated overload that does the lookup.
    return bind(arg0, DataBindingUtil.getDefaultComponent());
  }
}
