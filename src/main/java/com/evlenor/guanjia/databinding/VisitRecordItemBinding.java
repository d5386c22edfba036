/*
 * Gives typed access to the views of visit_record_item: an arrow image, two row layouts, a rating
 * bar and seven texts. The static factories either inflate that layout or bind a root inflated
 * from it. Each ends in a ViewDataBinding helper called with R.layout.visit_record_item and
 * defaults to DataBindingUtil.getDefaultComponent(). The protected constructor only stores the
 * eleven views it receives.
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

import com.evlenor.guanjia.R;

public abstract class VisitRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final TextView custNameView;

  @NonNull
  public final TextView houseNameView;

  @NonNull
  public final TextView noScoreTipsView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final TextView rateValueView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView typeView;

  /**
   * All eleven views must come from the same tree as _root. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected VisitRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowView, LinearLayout contactLayout, TextView custNameView,
      TextView houseNameView, TextView noScoreTipsView, TextView phoneView,
      LinearLayout rateLayout, TextView rateValueView, RatingBar ratingBar, TextView timeView,
      TextView typeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowView = arrowView;
    this.contactLayout = contactLayout;
    this.custNameView = custNameView;
    this.houseNameView = houseNameView;
    this.noScoreTipsView = noScoreTipsView;
    this.phoneView = phoneView;
    this.rateLayout = rateLayout;
    this.rateValueView = rateValueView;
    this.ratingBar = ratingBar;
    this.timeView = timeView;
    this.typeView = typeView;
  }

  public static VisitRecordItemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VisitRecordItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind gets the visit_record_item id, so the view passed in must be a root of that layout for
    // the cast to hold.
    return (VisitRecordItemBinding) bind(component, view, R.layout.visit_record_item);
  }

  @NonNull
  public static VisitRecordItemBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VisitRecordItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a list row, pass the list as root with attachToRoot false. The item then gets the list's
    // layout params without being added, and the list adds it later.
    return inflateViewInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VisitRecordItemBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (VisitRecordItemBinding) inflateInternal(inflater, R.layout.visit_record_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VisitRecordItemBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's own layout_width and layout_height cannot be turned into layout
    // params, so rows inflated here may not size as declared.
    return (VisitRecordItemBinding) inflateInternal(inflater, R.layout.visit_record_item, null, false, component);
  }
}
