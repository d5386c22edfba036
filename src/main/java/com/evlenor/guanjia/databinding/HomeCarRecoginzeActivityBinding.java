/*
 * Holds the views of home_car_recoginze_activity as public final fields, set once in the
 * constructor, along with the nested binding of the included toolbar layout. The static inflate
 * and bind overloads all resolve against R.layout.home_car_recoginze_activity. The short forms
 * fill in DataBindingUtil's default component and defer to the deprecated forms that take it
 * explicitly.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

/**
 * Typed access to home_car_recoginze_activity: the plate photo, one box per plate character, and the redo and confirm buttons.
 */
public abstract class HomeCarRecoginzeActivityBinding extends ViewDataBinding {
  /**
   * This is a binding, not a view: the toolbar comes from an include, so its own views are reached
   * through this object.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout numEditContainer;

  @NonNull
  public final TextView redo;

  @NonNull
  public final TextView confirm;

  /**
   * Parameters are in alphabetical order.
   */
  protected HomeCarRecoginzeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirm,
      ImageView img,
      LinearLayout numEditContainer,
      TextView redo,
      ToolbarWhiteBinding toolbar) {
    // Subclasses pass views in parameter order. Swapping two views of the same type, such as
    // confirm and redo, would still compile but would bind the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.img = img;
    this.numEditContainer = numEditContainer;
    this.redo = redo;
    this.confirm = confirm;
  }

  @NonNull
  public static HomeCarRecoginzeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeCarRecoginzeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCarRecoginzeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only this path reaches inflateInternal with a parent. With attachToRoot true, the inflated
    // tree is added to root.
    return ViewDataBinding.<HomeCarRecoginzeActivityBinding>inflateInternal(inflater, R.layout.home_car_recoginze_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeCarRecoginzeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller must attach the returned root itself.
    return ViewDataBinding.<HomeCarRecoginzeActivityBinding>inflateInternal(inflater, R.layout.home_car_recoginze_activity, null, false, component);
  }

  public static HomeCarRecoginzeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCarRecoginzeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout. The base lookup takes the layout
    // id, and the cast narrows the result.
    return (HomeCarRecoginzeActivityBinding)bind(component, view, R.layout.home_car_recoginze_activity);
  }
}
