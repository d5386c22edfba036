/*
 * Gives typed handles to the views of the work_item_patrol card. These are the report, repair,
 * issue and remark counts with their tip texts, the duration and time texts, an image inside a
 * CardView, a divider and an overlay view. It also holds the nested binding of the header row it
 * includes. Static factories inflate the card layout or wrap an existing view of it. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() before reaching
 * ViewDataBinding.inflateInternal or bind with R.layout.work_item_patrol.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

/**
 * Typed access to work_item_patrol, the patrol card: counts, image and the included header row.
 */
public abstract class WorkItemPatrolBinding extends ViewDataBinding {
  /**
   * Every field is final and set once in the constructor; the names match the parameters of the
   * same name.
   */
  @NonNull
  public final TextView durationPatrol;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CardView imgContainer;

  @NonNull
  public final TextView issueCount;

  @NonNull
  public final TextView issueTips;

  /**
   * line and noImgForground are plain View references, so only View methods such as visibility and
   * background apply to them.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View noImgForground;

  @NonNull
  public final TextView remarkCount;

  @NonNull
  public final TextView remarkTips;

  @NonNull
  public final TextView repairCount;

  @NonNull
  public final TextView repairTips;

  @NonNull
  public final TextView reportCount;

  @NonNull
  public final TextView reportTips;

  @NonNull
  public final TextView time;

  /**
   * Header views are reached through this binding's own fields, for example topTitle.address, not
   * through fields of this class.
   */
  @NonNull
  public final WorkItemCommonTopTitleBinding topTitle;

  /**
   * Parameters are in alphabetical order.
   */
  protected WorkItemPatrolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView durationPatrol,
      ImageView img,
      CardView imgContainer,
      TextView issueCount,
      TextView issueTips,
      View line,
      View noImgForground,
      TextView remarkCount,
      TextView remarkTips,
      TextView repairCount,
      TextView repairTips,
      TextView reportCount,
      TextView reportTips,
      TextView time,
      WorkItemCommonTopTitleBinding topTitle) {
    // Stores the root and local field count in the base class before assigning the fifteen view
    // and binding fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.durationPatrol = durationPatrol;
    this.img = img;
    this.imgContainer = imgContainer;
    this.issueCount = issueCount;
    this.issueTips = issueTips;
    this.line = line;
    this.noImgForground = noImgForground;
    this.remarkCount = remarkCount;
    this.remarkTips = remarkTips;
    this.repairCount = repairCount;
    this.repairTips = repairTips;
    this.reportCount = reportCount;
    this.reportTips = reportTips;
    this.time = time;
    this.topTitle = topTitle;
  }

  @NonNull
  public static WorkItemPatrolBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on the default component with no parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WorkItemPatrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkItemPatrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when not null, supplies layout parameters; with attachToRoot true it also becomes the
    // parent of the card.
    return ViewDataBinding.<WorkItemPatrolBinding>inflateInternal(inflater, R.layout.work_item_patrol, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WorkItemPatrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as the four-argument form but always detached, with a null parent.
    return ViewDataBinding.<WorkItemPatrolBinding>inflateInternal(inflater, R.layout.work_item_patrol, null, false, component);
  }

  public static WorkItemPatrolBinding bind(@NonNull View view) {
    // Wraps a card view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkItemPatrolBinding bind(@NonNull View view, @Nullable Object component) {
    // The base looks up the binding class for this layout id, and the cast expects that class to
    // extend this type.
    return (WorkItemPatrolBinding)bind(component, view, R.layout.work_item_patrol);
  }
}
