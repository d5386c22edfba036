/*
 * Gives typed access to the views of the core_common_toolbar_white layout through sixteen final
 * fields, with static factories that inflate the layout or bind an existing tree of it. Several
 * fields hold the same view object, so state set through one name shows through its aliases.
 * CoreCommonToolbarWhiteBindingImpl assigns the fields, and CoreDebugNetworkDialogBinding exposes
 * an instance of this type as toolbarBinding for the toolbar it includes.
 */
package com.evlenor.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.lib.core.R;

/**
 * Binding for core_common_toolbar_white. The white title bar that screens include: back, close and left buttons, the title, and the right-hand menu icon and texts. backButton, backView and back are other names of backIcon, titleView and title of titleText, primaryActionText and rightText of menuText.
 */
public abstract class CoreCommonToolbarWhiteBinding extends ViewDataBinding {
  /**
   * This is one ImageView shared with backButton, backIcon and backView, so a click listener set
   * here replaces one set through any of those names.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView backView;

  /**
   * cancelText, closeIcon, deleteButton, leftIcon, menuIcon and secondaryActionText each hold a
   * view of their own, with no alias.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuText;

  /**
   * This is the same TextView as menuText and rightText, so setText here changes the text read
   * back through them.
   */
  @NonNull
  public final TextView primaryActionText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView secondaryActionText;

  /**
   * This is the same TextView as titleText and titleView, so the last setText made through any of
   * the three wins.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleView;

  /**
   * Each argument is stored as given. The Impl passes one object for each alias group, so the
   * fields are only as distinct as the arguments.
   */
  protected CoreCommonToolbarWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      ImageView backButton,
      ImageView backIcon,
      ImageView backView,
      TextView cancelText,
      ImageView closeIcon,
      TextView deleteButton,
      ImageView leftIcon,
      ImageView menuIcon,
      TextView menuText,
      TextView primaryActionText,
      TextView rightText,
      TextView secondaryActionText,
      TextView title,
      TextView titleText,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backButton = backButton;
    this.backIcon = backIcon;
    this.backView = backView;
    this.cancelText = cancelText;
    this.closeIcon = closeIcon;
    this.deleteButton = deleteButton;
    this.leftIcon = leftIcon;
    this.menuIcon = menuIcon;
    this.menuText = menuText;
    this.primaryActionText = primaryActionText;
    this.rightText = rightText;
    this.secondaryActionText = secondaryActionText;
    this.title = title;
    this.titleText = titleText;
    this.titleView = titleView;
  }

  @NonNull
  public static CoreCommonToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only provides layout params for
    // the toolbar's root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreCommonToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreCommonToolbarWhiteBinding>inflateInternal(inflater, R.layout.core_common_toolbar_white, root, attachToRoot, component);
  }

  @NonNull
  public static CoreCommonToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreCommonToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller places getRoot() itself.
    return ViewDataBinding.<CoreCommonToolbarWhiteBinding>inflateInternal(inflater, R.layout.core_common_toolbar_white, null, false, component);
  }

  public static CoreCommonToolbarWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreCommonToolbarWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a core_common_toolbar_white tree; the base bind result is cast to
    // this type.
    return (CoreCommonToolbarWhiteBinding)bind(component, view, R.layout.core_common_toolbar_white);
  }
}
