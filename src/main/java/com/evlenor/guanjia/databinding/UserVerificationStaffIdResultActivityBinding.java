/*
 * Holds typed references to six views of the user_verification_staff_id_result_activity layout: a
 * close icon, a success container with its id text, an error container with its id text, and a
 * copy button text. The static inflate and bind overloads go through ViewDataBinding with that
 * layout id, and the concrete subclass passes the views to the protected constructor in field
 * order. Nothing here decides which container is shown.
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
 * Binding for R.layout.user_verification_staff_id_result_activity.
 */
public abstract class UserVerificationStaffIdResultActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout successLayout;

  /**
   * successIdNum and errorIdNum are separate TextViews; writing one leaves the other unchanged.
   */
  @NonNull
  public final TextView successIdNum;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorIdNum;

  @NonNull
  public final TextView copyButton;

  /**
   * The two LinearLayouts and three of the TextViews share types, so position alone decides which
   * field each view fills.
   */
  protected UserVerificationStaffIdResultActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, LinearLayout successLayout, TextView successIdNum, LinearLayout errorLayout, TextView errorIdNum, TextView copyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.successLayout = successLayout;
    this.successIdNum = successIdNum;
    this.errorLayout = errorLayout;
    this.errorIdNum = errorIdNum;
    this.copyButton = copyButton;
  }

  @NonNull
  public static UserVerificationStaffIdResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, via the component-only overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserVerificationStaffIdResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserVerificationStaffIdResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters; the tree joins root only when attachToRoot is true.
    return ViewDataBinding.<UserVerificationStaffIdResultActivityBinding>inflateInternal(inflater, R.layout.user_verification_staff_id_result_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserVerificationStaffIdResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserVerificationStaffIdResultActivityBinding>inflateInternal(inflater, R.layout.user_verification_staff_id_result_activity, null, false, component);
  }

  public static UserVerificationStaffIdResultActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserVerificationStaffIdResultActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws ClassCastException if the binding found for view is not this type.
    return (UserVerificationStaffIdResultActivityBinding)bind(component, view, R.layout.user_verification_staff_id_result_activity);
  }
}
