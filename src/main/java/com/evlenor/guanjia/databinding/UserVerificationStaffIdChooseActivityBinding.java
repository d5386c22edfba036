/*
 * Gives typed access to seven views of the user_verification_staff_id_choose_activity layout: an
 * icon, a title, a content card, a vertical list, a scroll container and two texts. The list view
 * is the LinearVerticalRecyclerView from the app's baselib views package. The static inflate and
 * bind methods pass R.layout.user_verification_staff_id_choose_activity to the data binding
 * library and cast the result to this type. A subclass must supply the views to the protected
 * constructor in its declared order.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView;

public abstract class UserVerificationStaffIdChooseActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView contentCard;

  /**
   * Typed as LinearVerticalRecyclerView, so the view supplied for this field must be that class or
   * a subclass of it.
   */
  @NonNull
  public final LinearVerticalRecyclerView recyclerList;

  /**
   * A NestedScrollView that wraps scrolling content alongside recyclerList.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Parameters here are not in alphabetical order: icon, titleText, contentCard, recyclerList,
   * scrollContainer, firstText, secondText. Arguments must follow exactly this sequence, and
   * swapping the three TextViews would still compile.
   */
  protected UserVerificationStaffIdChooseActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView titleText, CardView contentCard,
      LinearVerticalRecyclerView recyclerList, NestedScrollView scrollContainer, TextView firstText,
      TextView secondText) {
    // _localFieldCount sets how many observed fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.contentCard = contentCard;
    this.recyclerList = recyclerList;
    this.scrollContainer = scrollContainer;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static UserVerificationStaffIdChooseActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component and a null parent, so the layout root's layout_ attributes are
    // not applied yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserVerificationStaffIdChooseActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root. With
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserVerificationStaffIdChooseActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<UserVerificationStaffIdChooseActivityBinding>inflateInternal(inflater, R.layout.user_verification_staff_id_choose_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserVerificationStaffIdChooseActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns the tree detached, so the caller attaches getRoot() itself.
    return ViewDataBinding.<UserVerificationStaffIdChooseActivityBinding>inflateInternal(inflater, R.layout.user_verification_staff_id_choose_activity, null, false, component);
  }

  public static UserVerificationStaffIdChooseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserVerificationStaffIdChooseActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns any binding already attached to the view. The cast assumes it was built for this
    // layout.
    return (UserVerificationStaffIdChooseActivityBinding)bind(component, view, R.layout.user_verification_staff_id_choose_activity);
  }
}
