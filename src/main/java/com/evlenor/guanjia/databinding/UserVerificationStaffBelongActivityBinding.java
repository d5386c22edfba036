/*
 * Gives typed access to fifteen views of the user_verification_staff_belong_activity layout:
 * icons, value texts, row layouts, a card, a scroll view and a submit bar. Each static inflate or
 * bind method passes R.layout.user_verification_staff_belong_activity to the data binding library,
 * which returns the Impl instance. The Impl's constructor then supplies every view to the
 * protected constructor here, in a fixed order.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public abstract class UserVerificationStaffBelongActivityBinding extends ViewDataBinding {
  /**
   * The Impl fills this field from the view with id area_belong. Other icon fields also differ
   * from their ids: positionBelongIcon comes from position_belong, and closeIcon comes from close.
   */
  @NonNull
  public final ImageView areaBelongIcon;

  @NonNull
  public final TextView areaBelongValue;

  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Taken from the view with id identity_layout, so that view must be a CardView, or the Impl's
   * cast fails when the binding is built.
   */
  @NonNull
  public final CardView identityCard;

  @NonNull
  public final ImageView positionBelongIcon;

  @NonNull
  public final TextView positionBelongValue;

  /**
   * position_layout, area_layout and project_manager_layout must all be LinearLayouts to pass the
   * Impl's casts.
   */
  @NonNull
  public final LinearLayout positionLayout;

  @NonNull
  public final LinearLayout projectManagerLayout;

  @NonNull
  public final TextView projectManagerValue;

  /**
   * Taken from the id scrollView. It must be an androidx NestedScrollView, not a plain ScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView submitVerify;

  @NonNull
  public final TextView title;

  /**
   * Filled from verifity_submit_layout, which must be a RelativeLayout. submitVerify, from
   * submit_verify, is a separate TextView.
   */
  @NonNull
  public final RelativeLayout verifitySubmitLayout;

  protected UserVerificationStaffBelongActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView areaBelongIcon, TextView areaBelongValue,
      LinearLayout areaLayout, ImageView closeIcon, CardView identityCard,
      ImageView positionBelongIcon, TextView positionBelongValue, LinearLayout positionLayout,
      LinearLayout projectManagerLayout, TextView projectManagerValue, NestedScrollView scrollView,
      TextView subTitle, TextView submitVerify, TextView title, RelativeLayout verifitySubmitLayout) {
    // Assignment order mirrors the parameter list. Several parameters share a type, so a subclass
    // that swaps two TextViews still compiles but binds the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaBelongIcon = areaBelongIcon;
    this.areaBelongValue = areaBelongValue;
    this.areaLayout = areaLayout;
    this.closeIcon = closeIcon;
    this.identityCard = identityCard;
    this.positionBelongIcon = positionBelongIcon;
    this.positionBelongValue = positionBelongValue;
    this.positionLayout = positionLayout;
    this.projectManagerLayout = projectManagerLayout;
    this.projectManagerValue = projectManagerValue;
    this.scrollView = scrollView;
    this.subTitle = subTitle;
    this.submitVerify = submitVerify;
    this.title = title;
    this.verifitySubmitLayout = verifitySubmitLayout;
  }

  @NonNull
  public static UserVerificationStaffBelongActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, so the layout is inflated
    // with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserVerificationStaffBelongActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root, and
    // the binding still refers to the layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserVerificationStaffBelongActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<UserVerificationStaffBelongActivityBinding>inflateInternal(inflater, R.layout.user_verification_staff_belong_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserVerificationStaffBelongActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach getRoot() itself.
    return ViewDataBinding.<UserVerificationStaffBelongActivityBinding>inflateInternal(inflater, R.layout.user_verification_staff_belong_activity, null, false, component);
  }

  public static UserVerificationStaffBelongActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserVerificationStaffBelongActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // If the view already carries a binding, the library returns it instead of mapping again. The
    // cast assumes that binding is of this layout's type.
    return (UserVerificationStaffBelongActivityBinding)bind(component, view, R.layout.user_verification_staff_belong_activity);
  }
}
