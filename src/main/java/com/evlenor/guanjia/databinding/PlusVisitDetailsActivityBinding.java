/*
 * Exposes the views of the plus_visit_details_activity layout as public final fields, so screen
 * code can fill them directly. The fields are nineteen views and the binding of the included white
 * toolbar. Callers create it through inflate or bind. The overloads without a component pass
 * DataBindingUtil's default. The overloads with a component give the layout id to ViewDataBinding,
 * which builds the concrete subclass. That subclass calls the protected constructor with the views
 * it looked up.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for R.layout.plus_visit_details_activity.
 */
public abstract class PlusVisitDetailsActivityBinding extends ViewDataBinding {
  /**
   * A binding object, not a View: the toolbar's own views are reached through it, and its root
   * view comes from titleBar.getRoot().
   */
  @NonNull
  public final CoreCommonToolbarWhiteBinding titleBar;

  @NonNull
  public final TextView houseName;

  @NonNull
  public final TextView ownerName;

  /**
   * The row that holds ownerContact, held as a LinearLayout so callers can change the whole row,
   * for example its visibility, apart from the text.
   */
  @NonNull
  public final LinearLayout ownerContactLayout;

  @NonNull
  public final TextView ownerContact;

  @NonNull
  public final TextView visitTime;

  @NonNull
  public final TextView visitType;

  /**
   * Only a reference; nothing in this class sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView contentList;

  /**
   * Typed as RatingBar, so the concrete subclass's cast fails if the layout swaps in another
   * widget type under the ratingBar id.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView levelText;

  /**
   * Stored separately from levelText, so callers can switch between the two texts, for example by
   * visibility.
   */
  @NonNull
  public final TextView noLevel;

  @NonNull
  public final TextView otherOpinion;

  @NonNull
  public final TextView sweetMemo;

  /**
   * A plain LinearLayout; this binding adds no children to it, so any child views come from the
   * caller.
   */
  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final LinearLayout jobLayout;

  @NonNull
  public final LinearLayout jobContainer;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreText;

  /**
   * Held apart from moreText so the arrow can be changed on its own, for example rotated or
   * hidden.
   */
  @NonNull
  public final ImageView moreArrow;

  @NonNull
  public final LinearLayout moreJobContainer;

  /**
   * The views arrive in the order of the concrete subclass's array slots 1 to 20. If either side
   * changes, the parameter order and that slot order must be kept in step.
   */
  protected PlusVisitDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CoreCommonToolbarWhiteBinding titleBar, TextView houseName, TextView ownerName, LinearLayout ownerContactLayout, TextView ownerContact, TextView visitTime, TextView visitType, RecyclerView contentList, RatingBar ratingBar, TextView levelText, TextView noLevel, TextView otherOpinion, TextView sweetMemo, LinearLayout imageContainer, LinearLayout jobLayout, LinearLayout jobContainer, LinearLayout moreLayout, TextView moreText, ImageView moreArrow, LinearLayout moreJobContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.houseName = houseName;
    this.ownerName = ownerName;
    this.ownerContactLayout = ownerContactLayout;
    this.ownerContact = ownerContact;
    this.visitTime = visitTime;
    this.visitType = visitType;
    this.contentList = contentList;
    this.ratingBar = ratingBar;
    this.levelText = levelText;
    this.noLevel = noLevel;
    this.otherOpinion = otherOpinion;
    this.sweetMemo = sweetMemo;
    this.imageContainer = imageContainer;
    this.jobLayout = jobLayout;
    this.jobContainer = jobContainer;
    this.moreLayout = moreLayout;
    this.moreText = moreText;
    this.moreArrow = moreArrow;
    this.moreJobContainer = moreJobContainer;
  }

  /**
   * Adds the view to root only when attachToRoot is true; a null root gives a detached view with
   * no parent layout params.
   */
  @NonNull
  public static PlusVisitDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to ViewDataBinding.inflateInternal, which inflates the layout and returns
   * the matching binding instance.
   */
  @NonNull
  @Deprecated
  public static PlusVisitDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlusVisitDetailsActivityBinding>inflateInternal(inflater, R.layout.plus_visit_details_activity, root, attachToRoot, component);
  }

  /**
   * Shortcut that inflates with no parent and the default component, so the result must be
   * attached or set as content by the caller.
   */
  @NonNull
  public static PlusVisitDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusVisitDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlusVisitDetailsActivityBinding>inflateInternal(inflater, R.layout.plus_visit_details_activity, null, false, component);
  }

  /**
   * For a view already inflated from this layout, for example one passed in by the framework; uses
   * the default component.
   */
  public static PlusVisitDetailsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result; the layout id selects which binding class the library creates.
   */
  @Deprecated
  public static PlusVisitDetailsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlusVisitDetailsActivityBinding)bind(component, view, R.layout.plus_visit_details_activity);
  }
}
