/*
 * Holds typed references into the user_info_activity layout: one included white toolbar binding
 * and 24 views. Most of the views are LinearLayout rows and TextViews, plus one EditText and one
 * ImageView. The static inflate and bind overloads all end in that layout id, and the shorter ones
 * only add the default binding component. A concrete subclass locates the views and passes them to
 * the protected constructor, which assigns each field once and never changes it.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.guanjia.R;

/**
 * Binding for R.layout.user_info_activity.
 */
public abstract class UserInfoActivityBinding extends ViewDataBinding {
  /**
   * The only editable view among these references.
   */
  @NonNull
  public final EditText nicknameEdit;

  @NonNull
  public final LinearLayout gridRow;

  @NonNull
  public final TextView gridStatusText;

  /**
   * The only ImageView here; every other row field is a LinearLayout or TextView.
   */
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final LinearLayout accountRow;

  @NonNull
  public final TextView accountBindText;

  @NonNull
  public final LinearLayout identityLayout;

  @NonNull
  public final LinearLayout authHousesRow;

  /**
   * Typed as LinearLayout, not ImageView, so it is a container rather than the image itself.
   */
  @NonNull
  public final LinearLayout changeAvatarView;

  @NonNull
  public final LinearLayout birthdayRow;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final LinearLayout housesRow;

  /**
   * A LinearLayout like authStatusView, while the matching text lives in cardStatusText.
   */
  @NonNull
  public final LinearLayout cardStatusView;

  @NonNull
  public final LinearLayout nicknameRow;

  /**
   * A field of its own, separate from the root passed to the constructor; nothing here checks
   * whether both refer to the same view.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout portraitPhotoRow;

  @NonNull
  public final LinearLayout authStatusView;

  @NonNull
  public final LinearLayout sexRow;

  /**
   * This is a nested binding, not a view; it sits midway through the parameter list, so its
   * position there must match the subclass's call.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView authHousesText;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView cardStatusText;

  @NonNull
  public final TextView portraitPhotoText;

  @NonNull
  public final TextView authStatusText;

  @NonNull
  public final TextView sexText;

  protected UserInfoActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText nicknameEdit, LinearLayout gridRow, TextView gridStatusText, ImageView avatarView, LinearLayout accountRow, TextView accountBindText, LinearLayout identityLayout, LinearLayout authHousesRow, LinearLayout changeAvatarView, LinearLayout birthdayRow, LinearLayout cardLayout, LinearLayout housesRow, LinearLayout cardStatusView, LinearLayout nicknameRow, LinearLayout layoutRoot, LinearLayout portraitPhotoRow, LinearLayout authStatusView, LinearLayout sexRow, ToolbarWhiteBinding toolbar, TextView authHousesText, TextView birthdayText, TextView cardStatusText, TextView portraitPhotoText, TextView authStatusText, TextView sexText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nicknameEdit = nicknameEdit;
    this.gridRow = gridRow;
    this.gridStatusText = gridStatusText;
    this.avatarView = avatarView;
    this.accountRow = accountRow;
    this.accountBindText = accountBindText;
    this.identityLayout = identityLayout;
    this.authHousesRow = authHousesRow;
    this.changeAvatarView = changeAvatarView;
    this.birthdayRow = birthdayRow;
    this.cardLayout = cardLayout;
    this.housesRow = housesRow;
    this.cardStatusView = cardStatusView;
    this.nicknameRow = nicknameRow;
    this.layoutRoot = layoutRoot;
    this.portraitPhotoRow = portraitPhotoRow;
    this.authStatusView = authStatusView;
    this.sexRow = sexRow;
    this.toolbar = toolbar;
    this.authHousesText = authHousesText;
    this.birthdayText = birthdayText;
    this.cardStatusText = cardStatusText;
    this.portraitPhotoText = portraitPhotoText;
    this.authStatusText = authStatusText;
    this.sexText = sexText;
  }

  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated view.
    return ViewDataBinding.<UserInfoActivityBinding>inflateInternal(inflater, R.layout.user_info_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated root without parent layout parameters.
    return ViewDataBinding.<UserInfoActivityBinding>inflateInternal(inflater, R.layout.user_info_activity, null, false, component);
  }

  public static UserInfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of a tree inflated from this layout.
    return (UserInfoActivityBinding)bind(component, view, R.layout.user_info_activity);
  }
}
