/*
 * Exposes the plus_visit_new_add_activity layout as public final fields for screen code. The
 * layout holds rows of LinearLayouts, text views, four RecyclerViews, four EditTexts, images and a
 * RatingBar, plus the binding of the included white toolbar. Creation follows the usual path. The
 * overloads without a component use DataBindingUtil's default, and the ones with a component give
 * the layout id to ViewDataBinding. The concrete subclass that ViewDataBinding builds passes
 * twenty-nine looked-up objects to the protected constructor. Nothing flows back from the views
 * into this class, so callers read input, such as EditText text, straight from the fields.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evlenor.guanjia.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;

/**
 * Binding for R.layout.plus_visit_new_add_activity.
 */
public abstract class PlusVisitNewAddActivityBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar; its views are reached through it, and its root view comes
   * from toolbar.getRoot().
   */
  @NonNull
  public final CoreCommonToolbarWhiteBinding toolbar;

  /**
   * Listed first among the views because it holds slot 2 of the concrete subclass's array; field
   * order follows slot order, not the number in the name.
   */
  @NonNull
  public final LinearLayout seventhLayout;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView firstTextView;

  /**
   * A reference only; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RecyclerView secondRecyclerView;

  /**
   * This binding copies nothing back from the field, so the caller reads getText() directly.
   */
  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final LinearLayout fifthLayout;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final LinearLayout sixthLayout;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  /**
   * Typed as RatingBar; any rating value is set and read by the caller through this field.
   */
  @NonNull
  public final RatingBar ratingBar;

  /**
   * Declared as LinearLayout, so the cast in the concrete subclass fails if the layout changes
   * this id to another view type.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final ImageView thirdImage;

  /**
   * Like the other EditTexts, it is read straight from the field because the binding copies
   * nothing back from it.
   */
  @NonNull
  public final EditText thirdEditText;

  @NonNull
  public final EditText fourthEditText;

  @NonNull
  public final RecyclerView fourthRecyclerView;

  /**
   * Stored right after fourthRecyclerView because it takes slot 26; the names do not follow slot
   * order.
   */
  @NonNull
  public final LinearLayout ninthLayout;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final LinearLayout eighthLayout;

  @NonNull
  public final TextView eighthTextView;

  /**
   * The parameters match array slots 1 to 29 of the concrete subclass one for one; reordering
   * either side passes views into the wrong fields or fails a cast.
   */
  protected PlusVisitNewAddActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CoreCommonToolbarWhiteBinding toolbar, LinearLayout seventhLayout, LinearLayout firstLayout, TextView firstTextView, RecyclerView firstRecyclerView, LinearLayout secondLayout, ImageView secondImage, RecyclerView secondRecyclerView, EditText firstEditText, EditText secondEditText, LinearLayout thirdLayout, RecyclerView thirdRecyclerView, LinearLayout fourthLayout, TextView fourthTextView, LinearLayout fifthLayout, TextView fifthTextView, LinearLayout sixthLayout, TextView sixthTextView, TextView seventhTextView, RatingBar ratingBar, LinearLayout relativeLayout, ImageView thirdImage, EditText thirdEditText, EditText fourthEditText, RecyclerView fourthRecyclerView, LinearLayout ninthLayout, ImageView fourthImage, LinearLayout eighthLayout, TextView eighthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.seventhLayout = seventhLayout;
    this.firstLayout = firstLayout;
    this.firstTextView = firstTextView;
    this.firstRecyclerView = firstRecyclerView;
    this.secondLayout = secondLayout;
    this.secondImage = secondImage;
    this.secondRecyclerView = secondRecyclerView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdLayout = thirdLayout;
    this.thirdRecyclerView = thirdRecyclerView;
    this.fourthLayout = fourthLayout;
    this.fourthTextView = fourthTextView;
    this.fifthLayout = fifthLayout;
    this.fifthTextView = fifthTextView;
    this.sixthLayout = sixthLayout;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.ratingBar = ratingBar;
    this.relativeLayout = relativeLayout;
    this.thirdImage = thirdImage;
    this.thirdEditText = thirdEditText;
    this.fourthEditText = fourthEditText;
    this.fourthRecyclerView = fourthRecyclerView;
    this.ninthLayout = ninthLayout;
    this.fourthImage = fourthImage;
    this.eighthLayout = eighthLayout;
    this.eighthTextView = eighthTextView;
  }

  /**
   * With a null root, LayoutInflater ignores attachToRoot and sets no parent layout params.
   */
  @NonNull
  public static PlusVisitNewAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to ViewDataBinding.inflateInternal, which inflates the layout and returns
   * the binding for it.
   */
  @NonNull
  @Deprecated
  public static PlusVisitNewAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlusVisitNewAddActivityBinding>inflateInternal(inflater, R.layout.plus_visit_new_add_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component, as for an activity that then sets the root
   * as its content.
   */
  @NonNull
  public static PlusVisitNewAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusVisitNewAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlusVisitNewAddActivityBinding>inflateInternal(inflater, R.layout.plus_visit_new_add_activity, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static PlusVisitNewAddActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the binding class, and the cast narrows the base result to this type.
   */
  @Deprecated
  public static PlusVisitNewAddActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlusVisitNewAddActivityBinding)bind(component, view, R.layout.plus_visit_new_add_activity);
  }
}
