/*
 * Holds typed references to the id'd views of activity_report_details: an included white toolbar
 * binding, name and time labels, five repeated sections and a remark label. Each section groups a
 * LinearLayout, a type-name label, a count label and a LinearLayout image container, and the five
 * sets share one naming pattern with a numeric suffix. The concrete subclass passes the located
 * views to the protected constructor in field order. Static inflate and bind overloads use
 * R.layout.activity_report_details through ViewDataBinding and cast the result to this type.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.guanjia.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;

/**
 * Binding for R.layout.activity_report_details.
 */
public abstract class ActivityReportDetailsBinding extends ViewDataBinding {
  /**
   * Binding object of the included toolbar layout; the subclass registers it as a contained
   * binding and forwards invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final CoreCommonToolbarWhiteBinding titleBar;

  /**
   * Slot 2 of the subclass's array; timeText follows in slot 3.
   */
  @NonNull
  public final TextView commNameText;

  @NonNull
  public final TextView timeText;

  /**
   * Section n uses slots 4n to 4n+3 in this order: section, typeNameText, countText,
   * imageContainer; for example section3 is slot 12 and imageContainer3 is slot 15.
   */
  @NonNull
  public final LinearLayout section1;

  @NonNull
  public final TextView typeNameText1;

  @NonNull
  public final TextView countText1;

  /**
   * A plain LinearLayout rather than a list view, so any content shown here has to be added as
   * child views by the caller.
   */
  @NonNull
  public final LinearLayout imageContainer1;

  @NonNull
  public final LinearLayout section2;

  @NonNull
  public final TextView typeNameText2;

  @NonNull
  public final TextView countText2;

  @NonNull
  public final LinearLayout imageContainer2;

  @NonNull
  public final LinearLayout section3;

  @NonNull
  public final TextView typeNameText3;

  @NonNull
  public final TextView countText3;

  @NonNull
  public final LinearLayout imageContainer3;

  @NonNull
  public final LinearLayout section4;

  @NonNull
  public final TextView typeNameText4;

  @NonNull
  public final TextView countText4;

  @NonNull
  public final LinearLayout imageContainer4;

  /**
   * The last section, in slots 20 to 23.
   */
  @NonNull
  public final LinearLayout section5;

  @NonNull
  public final TextView typeNameText5;

  @NonNull
  public final TextView countText5;

  @NonNull
  public final LinearLayout imageContainer5;

  /**
   * Slot 24, the last of the 25 slots.
   */
  @NonNull
  public final TextView remarkText;

  /**
   * Parameter order matches field order; many neighbours share a type, so a misordered argument
   * would still compile but bind the wrong view.
   */
  protected ActivityReportDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, CoreCommonToolbarWhiteBinding titleBar, TextView commNameText, TextView timeText, LinearLayout section1, TextView typeNameText1, TextView countText1, LinearLayout imageContainer1, LinearLayout section2, TextView typeNameText2, TextView countText2, LinearLayout imageContainer2, LinearLayout section3, TextView typeNameText3, TextView countText3, LinearLayout imageContainer3, LinearLayout section4, TextView typeNameText4, TextView countText4, LinearLayout imageContainer4, LinearLayout section5, TextView typeNameText5, TextView countText5, LinearLayout imageContainer5, TextView remarkText) {
    // The subclass passes 1 as the local field count, reserving field 0 for titleBar.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.commNameText = commNameText;
    this.timeText = timeText;
    this.section1 = section1;
    this.typeNameText1 = typeNameText1;
    this.countText1 = countText1;
    this.imageContainer1 = imageContainer1;
    this.section2 = section2;
    this.typeNameText2 = typeNameText2;
    this.countText2 = countText2;
    this.imageContainer2 = imageContainer2;
    this.section3 = section3;
    this.typeNameText3 = typeNameText3;
    this.countText3 = countText3;
    this.imageContainer3 = imageContainer3;
    this.section4 = section4;
    this.typeNameText4 = typeNameText4;
    this.countText4 = countText4;
    this.imageContainer4 = imageContainer4;
    this.section5 = section5;
    this.typeNameText5 = typeNameText5;
    this.countText5 = countText5;
    this.imageContainer5 = imageContainer5;
    this.remarkText = remarkText;
  }

  @NonNull
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and keeps the caller's parent and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_report_details and returns the concrete subclass; with
    // attachToRoot true the new root is added to root.
    return ViewDataBinding.<ActivityReportDetailsBinding>inflateInternal(inflater, R.layout.activity_report_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportDetailsBinding>inflateInternal(inflater, R.layout.activity_report_details, null, false, component);
  }

  public static ActivityReportDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_report_details; the cast narrows the library's
    // generic result.
    return (ActivityReportDetailsBinding)bind(component, view, R.layout.activity_report_details);
  }
}
