/*
 * Declares typed fields for the views of the customer edit layout and static entry points that
 * inflate or bind that layout. The views are an EditText, a RoundImageView, six LinearLayouts and
 * four TextViews, plus a nested binding for the included toolbar. Every inflate variant ends in
 * inflateInternal with R.layout.activity_customer_edit. The variants without a component argument
 * pass DataBindingUtil's default component. A concrete subclass supplies all views through the
 * protected constructor.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.RoundImageView;

public abstract class ActivityCustomerEditBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView avatarView;

  @NonNull
  public final TextView saveView;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final LinearLayout birthdayLayout;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final LinearLayout labelLayout;

  /**
   * Nested binding of the included toolbar; its views are reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView titleView;

  /**
   * The parameter order differs from the field order above, and the four TextView parameters share
   * a type. A subclass that swaps two of them still compiles but fills the wrong fields.
   */
  protected ActivityCustomerEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, EditText inputEditText, RoundImageView avatarView,
      LinearLayout nameLayout, LinearLayout phoneLayout, LinearLayout genderLayout,
      LinearLayout birthdayLayout, LinearLayout remarkLayout, LinearLayout labelLayout,
      ToolbarWhiteBinding toolbar, TextView saveView, TextView cancelView) {
    // The local field count comes from the subclass and tells the parent how many child objects it
    // observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.inputEditText = inputEditText;
    this.avatarView = avatarView;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.genderLayout = genderLayout;
    this.birthdayLayout = birthdayLayout;
    this.remarkLayout = remarkLayout;
    this.labelLayout = labelLayout;
    this.toolbar = toolbar;
    this.saveView = saveView;
    this.cancelView = cancelView;
  }

  @NonNull
  public static ActivityCustomerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomerEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerEditBinding>inflateInternal(inflater, R.layout.activity_customer_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityCustomerEditBinding>inflateInternal(inflater, R.layout.activity_customer_edit, null, false, component);
  }

  public static ActivityCustomerEditBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library picks the binding class from the layout id passed here.
    return (ActivityCustomerEditBinding)bind(component, view, R.layout.activity_customer_edit);
  }
}
