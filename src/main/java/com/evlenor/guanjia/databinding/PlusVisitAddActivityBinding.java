/*
 * Declares the typed binding for the visit-add activity layout: the included white toolbar as a
 * nested CoreCommonToolbarWhiteBinding, plus twenty views of fixed widget types. These are seven
 * LinearLayout containers, six TextViews, three EditTexts, two RecyclerViews, a RatingBar and an
 * ImageView. The subclass hands every view to the constructor, which stores each in a final field.
 * Callers reach the views through these fields after one of the static inflate or bind methods.
 * Each overload without a component fills in DataBindingUtil.getDefaultComponent() and delegates
 * to its deprecated twin, which passes this layout's id to ViewDataBinding.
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
 * Binding for R.layout.plus_visit_add_activity.
 */
public abstract class PlusVisitAddActivityBinding extends ViewDataBinding {
  /**
   * A nested binding for the included toolbar rather than a plain view; it keeps its own dirty
   * state, which the subclass keeps in step with this binding.
   */
  @NonNull
  public final CoreCommonToolbarWhiteBinding titleBar;

  @NonNull
  public final LinearLayout layoutAutoEnable;

  @NonNull
  public final LinearLayout layoutRoom;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final LinearLayout layoutInterviewee;

  @NonNull
  public final EditText etIntervieweeName;

  @NonNull
  public final EditText etIntervieweePhone;

  @NonNull
  public final LinearLayout layoutVisitTime;

  @NonNull
  public final TextView tvVisitTime;

  @NonNull
  public final LinearLayout layoutVisitType;

  @NonNull
  public final TextView tvVisitType;

  /**
   * Nothing in this binding sets an adapter, so the list stays empty until code outside it
   * supplies one.
   */
  @NonNull
  public final RecyclerView rvVisitContent;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout layoutNoScore;

  @NonNull
  public final ImageView ivNoScore;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final EditText etSummary;

  /**
   * Nothing in this binding sets an adapter on this list either.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView btnVisitInfo;

  @NonNull
  public final LinearLayout layoutRelationOrders;

  @NonNull
  public final TextView btnSubmit;

  /**
   * The parameters must arrive in the same order as the slot casts in the subclass. Several share
   * a type, such as the seven LinearLayouts or the three EditTexts, so a swap between two of them
   * would still compile while binding each field to the other view.
   */
  protected PlusVisitAddActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CoreCommonToolbarWhiteBinding titleBar, LinearLayout layoutAutoEnable, LinearLayout layoutRoom, TextView tvRoom, LinearLayout layoutInterviewee, EditText etIntervieweeName, EditText etIntervieweePhone, LinearLayout layoutVisitTime, TextView tvVisitTime, LinearLayout layoutVisitType, TextView tvVisitType, RecyclerView rvVisitContent, RatingBar ratingBar, LinearLayout layoutNoScore, ImageView ivNoScore, TextView tvScore, EditText etSummary, RecyclerView rvImages, TextView btnVisitInfo, LinearLayout layoutRelationOrders, TextView btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.layoutAutoEnable = layoutAutoEnable;
    this.layoutRoom = layoutRoom;
    this.tvRoom = tvRoom;
    this.layoutInterviewee = layoutInterviewee;
    this.etIntervieweeName = etIntervieweeName;
    this.etIntervieweePhone = etIntervieweePhone;
    this.layoutVisitTime = layoutVisitTime;
    this.tvVisitTime = tvVisitTime;
    this.layoutVisitType = layoutVisitType;
    this.tvVisitType = tvVisitType;
    this.rvVisitContent = rvVisitContent;
    this.ratingBar = ratingBar;
    this.layoutNoScore = layoutNoScore;
    this.ivNoScore = ivNoScore;
    this.tvScore = tvScore;
    this.etSummary = etSummary;
    this.rvImages = rvImages;
    this.btnVisitInfo = btnVisitInfo;
    this.layoutRelationOrders = layoutRelationOrders;
    this.btnSubmit = btnSubmit;
  }

  @NonNull
  public static PlusVisitAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component; the deprecated overload below does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusVisitAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<PlusVisitAddActivityBinding>inflateInternal(inflater, R.layout.plus_visit_add_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PlusVisitAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusVisitAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the view stays detached, and the inflater ignores the
    // root's layout parameters from the layout file.
    return ViewDataBinding.<PlusVisitAddActivityBinding>inflateInternal(inflater, R.layout.plus_visit_add_activity, null, false, component);
  }

  public static PlusVisitAddActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusVisitAddActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout, because the result is cast to
    // this type.
    return (PlusVisitAddActivityBinding)bind(component, view, R.layout.plus_visit_add_activity);
  }
}
