/*
 * Gives typed handles to the debug screen's controls and static factories that inflate
 * R.layout.debug_activity or wrap a view of it. The screen has token and machine-code texts,
 * address edits with their buttons, check boxes and action buttons. The included white toolbar is
 * held as a nested CoreCommonToolbarWhiteBinding, so its views are reached through that object.
 * Factories without a component fill in DataBindingUtil.getDefaultComponent() before ending in
 * ViewDataBinding.inflateInternal or bind. DebugActivityBindingImpl supplies the views to the
 * protected constructor.
 */
package com.evlenor.guanjia.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.guanjia.debug.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;

/**
 * Binding for R.layout.debug_activity.
 */
public abstract class DebugActivityBinding extends ViewDataBinding {
  /**
   * Nested binding of the included toolbar layout; the subclass keeps it in step with this
   * binding.
   */
  @NonNull
  public final CoreCommonToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tokenText;

  @NonNull
  public final TextView machineCodeText;

  /**
   * apiAddressEdit and h5AddressEdit are EditText fields, so callers read the typed text from them
   * directly.
   */
  @NonNull
  public final EditText apiAddressEdit;

  @NonNull
  public final Button changeApiAddressButton;

  @NonNull
  public final Button changeEnvButton;

  @NonNull
  public final EditText h5AddressEdit;

  @NonNull
  public final CheckBox hideToolbarCheck;

  @NonNull
  public final Button openH5Button;

  @NonNull
  public final CheckBox openWebViewCacheCheck;

  @NonNull
  public final CheckBox openWebViewDebugCheck;

  @NonNull
  public final CheckBox rnDebugCheck;

  @NonNull
  public final Button openRnButton;

  @NonNull
  public final Button updateRnButton;

  @NonNull
  public final CheckBox cameraLocationFailCheck;

  @NonNull
  public final Button testServerAppupdateButton;

  /**
   * Parameters follow the order of the views' slots in the concrete subclass, from toolbar in slot
   * 1 to testServerAppupdateButton in slot 16, not alphabetical order.
   */
  protected DebugActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoreCommonToolbarWhiteBinding toolbar, TextView tokenText, TextView machineCodeText, EditText apiAddressEdit, Button changeApiAddressButton, Button changeEnvButton, EditText h5AddressEdit, CheckBox hideToolbarCheck, Button openH5Button, CheckBox openWebViewCacheCheck, CheckBox openWebViewDebugCheck, CheckBox rnDebugCheck, Button openRnButton, Button updateRnButton, CheckBox cameraLocationFailCheck, Button testServerAppupdateButton) {
    // The base stores the root and the local field count; the subclass passes 1, for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tokenText = tokenText;
    this.machineCodeText = machineCodeText;
    this.apiAddressEdit = apiAddressEdit;
    this.changeApiAddressButton = changeApiAddressButton;
    this.changeEnvButton = changeEnvButton;
    this.h5AddressEdit = h5AddressEdit;
    this.hideToolbarCheck = hideToolbarCheck;
    this.openH5Button = openH5Button;
    this.openWebViewCacheCheck = openWebViewCacheCheck;
    this.openWebViewDebugCheck = openWebViewDebugCheck;
    this.rnDebugCheck = rnDebugCheck;
    this.openRnButton = openRnButton;
    this.updateRnButton = updateRnButton;
    this.cameraLocationFailCheck = cameraLocationFailCheck;
    this.testServerAppupdateButton = testServerAppupdateButton;
  }

  @NonNull
  public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the two-argument form passes a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated ScrollView root is added to root.
    return ViewDataBinding.<DebugActivityBinding>inflateInternal(inflater, R.layout.debug_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<DebugActivityBinding>inflateInternal(inflater, R.layout.debug_activity, null, false, component);
  }

  public static DebugActivityBinding bind(@NonNull View view) {
    // For a view already inflated from debug_activity, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DebugActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base resolves the binding for the debug_activity layout id, and the result is cast to
    // this type.
    return (DebugActivityBinding)bind(component, view, R.layout.debug_activity);
  }
}
