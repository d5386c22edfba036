/*
 * Gives typed access to the user_contact_modify_password_activity layout: a close ImageView, a
 * feedback TextView, and the NestedScrollView that the subclass fills from slot 0, the root.
 * Static inflate overloads call ViewDataBinding.inflateInternal with this layout id, and bind
 * overloads wrap a view already inflated from it. Forms without a component use DataBindingUtil's
 * default. No nested binding appears among the fields.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public abstract class UserContactModifyPasswordActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView feedbackText;

  /**
   * This is also the layout's root view, which the subclass fills from slot 0.
   */
  @NonNull
  public final NestedScrollView scrollView;

  protected UserContactModifyPasswordActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImage, TextView feedbackText,
      NestedScrollView scrollView) {
    // The subclass passes 0 for _localFieldCount, because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.feedbackText = feedbackText;
    this.scrollView = scrollView;
  }

  @NonNull
  public static UserContactModifyPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserContactModifyPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserContactModifyPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserContactModifyPasswordActivityBinding>inflateInternal(inflater, R.layout.user_contact_modify_password_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserContactModifyPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, as in the one-argument form.
    return ViewDataBinding.<UserContactModifyPasswordActivityBinding>inflateInternal(inflater, R.layout.user_contact_modify_password_activity, null, false, component);
  }

  public static UserContactModifyPasswordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserContactModifyPasswordActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from user_contact_modify_password_activity.
    return (UserContactModifyPasswordActivityBinding)bind(component, view, R.layout.user_contact_modify_password_activity);
  }
}
