/*
 * Gives typed access to the five views of the user_verification_reject_activity layout, two images
 * and three text views. The static inflate and bind methods hand
 * R.layout.user_verification_reject_activity to the data binding library. The library builds or
 * locates the view tree and returns the concrete UserVerificationRejectActivityBindingImpl, whose
 * constructor fills these final fields. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class UserVerificationRejectActivityBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, in the constructor. The Impl takes them from the layout ids
   * close, img, reapply, tips and title, so a field name does not always match its id.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView reapplyButton;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  protected UserVerificationRejectActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIcon, ImageView image, TextView reapplyButton,
      TextView tipsText, TextView titleText) {
    // _localFieldCount is the number of observed fields the base class tracks. The Impl passes 0
    // because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.image = image;
    this.reapplyButton = reapplyButton;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }

  @NonNull
  public static UserVerificationRejectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below, which inflates with a null parent. Because of
    // that null parent, LayoutInflater ignores the layout_ attributes of the layout's root until
    // the view is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserVerificationRejectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserVerificationRejectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserVerificationRejectActivityBinding>inflateInternal(inflater, R.layout.user_verification_reject_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserVerificationRejectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree is returned detached. The caller
    // must add getRoot() to a window or parent itself.
    return ViewDataBinding.<UserVerificationRejectActivityBinding>inflateInternal(inflater, R.layout.user_verification_reject_activity, null, false, component);
  }

  public static UserVerificationRejectActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserVerificationRejectActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns the binding already attached to this view, if there is one. The
    // cast assumes the view was inflated from this layout.
    return (UserVerificationRejectActivityBinding)bind(component, view, R.layout.user_verification_reject_activity);
  }
}
