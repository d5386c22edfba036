/*
 * Gives typed, final access to the views of user_role_change_dialog_layout: a close image, a title
 * row with its text, a message text and three further texts. The static factories either inflate
 * that layout or bind a root already inflated from it. Each path ends in a ViewDataBinding helper
 * called with that layout id, and overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The subclass created by those helpers finds each view and
 * hands it to the protected constructor, which only stores it.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public abstract class UserRoleChangeDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView gotoHandoverView;

  @NonNull
  public final TextView iknowView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView noHandoverView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Each view argument must come from the same inflated tree as _root. _localFieldCount is passed
   * straight to ViewDataBinding as the number of observable fields the subclass watches.
   */
  protected UserRoleChangeDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, TextView gotoHandoverView, TextView iknowView,
      TextView messageView, TextView noHandoverView, TextView titleView,
      RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.gotoHandoverView = gotoHandoverView;
    this.iknowView = iknowView;
    this.messageView = messageView;
    this.noHandoverView = noHandoverView;
    this.titleView = titleView;
    this.titleLayout = titleLayout;
  }

  public static UserRoleChangeDialogLayoutBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserRoleChangeDialogLayoutBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind receives this layout id, so the view passed in should be the root of
    // user_role_change_dialog_layout; the cast then fixes the result's type to this class.
    return (UserRoleChangeDialogLayoutBinding) bind(component, view, R.layout.user_role_change_dialog_layout);
  }

  @NonNull
  public static UserRoleChangeDialogLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserRoleChangeDialogLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserRoleChangeDialogLayoutBinding inflateViewInGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (UserRoleChangeDialogLayoutBinding) inflateInternal(inflater, R.layout.user_role_change_dialog_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserRoleChangeDialogLayoutBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached and without parent
    // layout params, so the caller must add binding.getRoot() to a container itself.
    return (UserRoleChangeDialogLayoutBinding) inflateInternal(inflater, R.layout.user_role_change_dialog_layout, null, false, component);
  }
}
