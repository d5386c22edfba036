/*
 * Gives typed fields for the home_car_input_activity layout: two RelativeLayout containers, an
 * EditText, two ImageViews and the binding of the included white toolbar. Every inflate and bind
 * overload ends in inflateInternal or bind with that layout id, falling back to DataBindingUtil's
 * default component. The subclass fills the fields through the protected constructor.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public abstract class HomeCarInputActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout inputContainer;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView inputSearch;

  @NonNull
  public final RelativeLayout recognizeContainer;

  @NonNull
  public final ImageView recognizeImg;

  /**
   * A nested binding, not a view; the toolbar's own views are reached through its fields, and the
   * subclass links it as a contained binding.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  /**
   * The subclass passes a local field count of 1, which reserves observed slot 0 for the toolbar.
   */
  protected HomeCarInputActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout inputContainer, EditText inputEdit, ImageView inputSearch,
      RelativeLayout recognizeContainer, ImageView recognizeImg, ToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputContainer = inputContainer;
    this.inputEdit = inputEdit;
    this.inputSearch = inputSearch;
    this.recognizeContainer = recognizeContainer;
    this.recognizeImg = recognizeImg;
    this.toolbar = toolbar;
  }

  @NonNull
  public static HomeCarInputActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeCarInputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCarInputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeCarInputActivityBinding>inflateInternal(inflater, R.layout.home_car_input_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeCarInputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree.
    return ViewDataBinding.<HomeCarInputActivityBinding>inflateInternal(inflater, R.layout.home_car_input_activity, null, false, component);
  }

  public static HomeCarInputActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCarInputActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from home_car_input_activity.
    return (HomeCarInputActivityBinding)bind(component, view, R.layout.home_car_input_activity);
  }
}
