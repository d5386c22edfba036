/*
 * Holds the eight child views of the toolbar_white layout and offers static helpers that inflate
 * it or bind an existing view. The helpers without a component fetch the default component and
 * forward to the component variants, which pass toolbar_white's id to inflateInternal or bind. A
 * layout that includes toolbar_white receives this type as its nested binding, as the house list
 * binding does.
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

public abstract class ToolbarWhiteBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters list the five image views first and then the three text views. This is not the
   * order in which the fields are declared, so the assignments below go by name.
   */
  protected ToolbarWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView closeIcon, ImageView leftIcon, ImageView menuIcon,
      ImageView moreIcon, TextView cancelText, TextView menuText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.leftIcon = leftIcon;
    this.menuText = menuText;
    this.menuIcon = menuIcon;
    this.moreIcon = moreIcon;
    this.titleText = titleText;
  }

  @NonNull
  public static ToolbarWhiteBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, the same as inflateViewComponent with that value.
    return inflateViewComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarWhiteBinding inflateViewAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarWhiteBinding inflateViewComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached toolbar; the caller is left to place it.
    return ViewDataBinding.<ToolbarWhiteBinding>inflateInternal(inflater, R.layout.toolbar_white, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ToolbarWhiteBinding inflateViewAttachComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes the layout params.
    return ViewDataBinding.<ToolbarWhiteBinding>inflateInternal(inflater, R.layout.toolbar_white, root, attachToRoot, component);
  }

  public static ToolbarWhiteBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarWhiteBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must come from toolbar_white for the cast of bind's result to hold.
    return (ToolbarWhiteBinding)bind(component, view, R.layout.toolbar_white);
  }
}
