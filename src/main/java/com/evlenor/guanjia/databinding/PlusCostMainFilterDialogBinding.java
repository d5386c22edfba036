/*
 * Holds the views of plus_cost_main_filter_dialog in final fields and offers the standard inflate
 * and bind entry points for it. Every inflate overload ends in inflateInternal with this layout
 * id, and every bind overload ends in the base bind. The overloads without a component use
 * DataBindingUtil's default. A subclass supplies the views through the protected constructor,
 * which assigns each argument to the field of the same name.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;

/**
 * Holds typed references to the views of plus_cost_main_filter_dialog (named as CostFilterDialog
 * reads them: money grid first, status second, tags third), one per id, each set once
 * in the constructor.
 */
public abstract class PlusCostMainFilterDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed only as View, so nothing beyond View methods is reachable without a cast.
   */
  @NonNull
  public final View viewTop;

  /**
   * editSecond and editFirst are separate views with separate ids. Neither field refers to the
   * other.
   */
  @NonNull
  public final EditText editSecond;

  @NonNull
  public final EditText editFirst;

  @NonNull
  public final LinearLayout layoutStreet;

  /**
   * recyclerFirst, recyclerSecond and recyclerThird share one type, so only the constructor
   * argument order tells them apart.
   */
  @NonNull
  public final RecyclerView recyclerThird;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView txtCircle;

  @NonNull
  public final RecyclerView recyclerFirst;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final RecyclerView recyclerSecond;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueFirst;

  /**
   * Views arrive in a fixed order and are assigned one to one. A subclass that swaps two arguments
   * of the same type gets no compile error, only views under the wrong names. The two EditTexts,
   * the three RecyclerViews, or titleText and valueFirst could be swapped this way, for example.
   */
  protected PlusCostMainFilterDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlTitle, ImageView closeButton, TextView txtTitle,
      View viewTop, EditText editSecond, EditText editFirst, LinearLayout layoutStreet,
      RecyclerView recyclerThird, TextView labelThird, TextView txtCircle,
      RecyclerView recyclerFirst, TextView txtMonth, RecyclerView recyclerSecond,
      TextView titleText, TextView valueFirst) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTitle = rlTitle;
    this.closeButton = closeButton;
    this.txtTitle = txtTitle;
    this.viewTop = viewTop;
    this.editSecond = editSecond;
    this.editFirst = editFirst;
    this.layoutStreet = layoutStreet;
    this.recyclerThird = recyclerThird;
    this.labelThird = labelThird;
    this.txtCircle = txtCircle;
    this.recyclerFirst = recyclerFirst;
    this.txtMonth = txtMonth;
    this.recyclerSecond = recyclerSecond;
    this.titleText = titleText;
    this.valueFirst = valueFirst;
  }

  @NonNull
  public static PlusCostMainFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlusCostMainFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the views are added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlusCostMainFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlusCostMainFilterDialogBinding>inflateInternal(inflater, R.layout.plus_cost_main_filter_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlusCostMainFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<PlusCostMainFilterDialogBinding>inflateInternal(inflater, R.layout.plus_cost_main_filter_dialog, null, false, component);
  }

  public static PlusCostMainFilterDialogBinding bind(@NonNull View view) {
    // Wraps a view already inflated from plus_cost_main_filter_dialog instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusCostMainFilterDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind chooses the binding class from this layout id; the cast only narrows the
    // declared type.
    return (PlusCostMainFilterDialogBinding)bind(component, view, R.layout.plus_cost_main_filter_dialog);
  }
}
