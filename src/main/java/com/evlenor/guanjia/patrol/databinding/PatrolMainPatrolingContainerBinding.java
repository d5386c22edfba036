/*
 * Exposes the views of the patrol_main_patroling_container layout as typed final fields, so
 * callers reach the GPS tips, statistics values, task panels, entrance items and the suspend,
 * continue and end buttons without findViewById. The static inflate overloads build a new view
 * tree from the layout, and the bind overloads wrap a tree that already exists. Both routes go
 * through ViewDataBinding, which picks the concrete subclass and hands every view to the protected
 * constructor. The class declares no variables, so it holds only view references, and the
 * rebinding state lives in the subclass.
 */
package com.evlenor.guanjia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.baselib.views.CircleProgressbar;
import com.evlenor.guanjia.baselib.views.MaxHeightRecyclerView;
import com.evlenor.guanjia.patrol.R;

public abstract class PatrolMainPatrolingContainerBinding extends ViewDataBinding {

  /**
   * Each view field is final and set exactly once in the constructor, so a binding keeps pointing
   * at the same views for its whole life; showing a fresh tree means creating a new binding.
   */
  @NonNull
  public final CircleProgressbar circleProgressBar;

  @NonNull
  public final RelativeLayout cleanTaskItem;

  @NonNull
  public final TextView cleanTaskValue;

  @NonNull
  public final ImageView closeGpsTips;

  @NonNull
  public final RelativeLayout continueButton;

  @NonNull
  public final LinearLayout currentStatisticsContainer;

  @NonNull
  public final TextView distanceValue;

  /**
   * Typed as plain View, so only the base View API is reachable through this field without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView endBg;

  @NonNull
  public final RelativeLayout endButton;

  @NonNull
  public final RelativeLayout endTips;

  @NonNull
  public final LinearLayout entrancePanel;

  @NonNull
  public final LinearLayout firstColumn;

  @NonNull
  public final TextView mediaTaskValue;

  @NonNull
  public final LinearLayout moreEntrance;

  @NonNull
  public final LinearLayout normalGpsContainer;

  @NonNull
  public final ImageView normalGpsStatus;

  @NonNull
  public final TextView orderValue;

  @NonNull
  public final LinearLayout packupEntrance;

  @NonNull
  public final ImageView patrolMoreRecord;

  @NonNull
  public final LinearLayout questionItem;

  @NonNull
  public final ImageView reLocation;

  @NonNull
  public final LinearLayout remarkItem;

  @NonNull
  public final LinearLayout repairItem;

  @NonNull
  public final LinearLayout reportItem;

  @NonNull
  public final LinearLayout secondColumn;

  @NonNull
  public final LinearLayout serviceItem;

  @NonNull
  public final TextView subTaskExpand;

  @NonNull
  public final LinearLayout subTaskPanel;

  /**
   * Nothing in this class attaches an adapter, so the list stays empty until screen code sets one.
   */
  @NonNull
  public final MaxHeightRecyclerView subTaskRecyclerView;

  @NonNull
  public final TextView subTaskTitle;

  @NonNull
  public final TextView subTaskValue;

  @NonNull
  public final RelativeLayout suspendButton;

  @NonNull
  public final RelativeLayout suspendTipsMaskLayout;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TextView weakGpsText;

  @NonNull
  public final LinearLayout weakGpsTips;

  /**
   * Only subclasses call this, and the view arguments arrive in alphabetical field order, not in
   * the order of the view array; two swapped arguments of the same type would still compile and
   * wire the wrong view to a field.
   */
  protected PatrolMainPatrolingContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleProgressbar circleProgressBar, RelativeLayout cleanTaskItem,
      TextView cleanTaskValue, ImageView closeGpsTips, RelativeLayout continueButton,
      LinearLayout currentStatisticsContainer, TextView distanceValue, View divider,
      ImageView endBg, RelativeLayout endButton, RelativeLayout endTips,
      LinearLayout entrancePanel, LinearLayout firstColumn, TextView mediaTaskValue,
      LinearLayout moreEntrance, LinearLayout normalGpsContainer, ImageView normalGpsStatus,
      TextView orderValue, LinearLayout packupEntrance, ImageView patrolMoreRecord,
      LinearLayout questionItem, ImageView reLocation, LinearLayout remarkItem,
      LinearLayout repairItem, LinearLayout reportItem, LinearLayout secondColumn,
      LinearLayout serviceItem, TextView subTaskExpand, LinearLayout subTaskPanel,
      MaxHeightRecyclerView subTaskRecyclerView, TextView subTaskTitle, TextView subTaskValue,
      RelativeLayout suspendButton, RelativeLayout suspendTipsMaskLayout, TextView timeValue,
      TextView weakGpsText, LinearLayout weakGpsTips) {
    // The base class receives the root and the number of observable fields it must track; the
    // subclass passes 0 because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgressBar = circleProgressBar;
    this.cleanTaskItem = cleanTaskItem;
    this.cleanTaskValue = cleanTaskValue;
    this.closeGpsTips = closeGpsTips;
    this.continueButton = continueButton;
    this.currentStatisticsContainer = currentStatisticsContainer;
    this.distanceValue = distanceValue;
    this.divider = divider;
    this.endBg = endBg;
    this.endButton = endButton;
    this.endTips = endTips;
    this.entrancePanel = entrancePanel;
    this.firstColumn = firstColumn;
    this.mediaTaskValue = mediaTaskValue;
    this.moreEntrance = moreEntrance;
    this.normalGpsContainer = normalGpsContainer;
    this.normalGpsStatus = normalGpsStatus;
    this.orderValue = orderValue;
    this.packupEntrance = packupEntrance;
    this.patrolMoreRecord = patrolMoreRecord;
    this.questionItem = questionItem;
    this.reLocation = reLocation;
    this.remarkItem = remarkItem;
    this.repairItem = repairItem;
    this.reportItem = reportItem;
    this.secondColumn = secondColumn;
    this.serviceItem = serviceItem;
    this.subTaskExpand = subTaskExpand;
    this.subTaskPanel = subTaskPanel;
    this.subTaskRecyclerView = subTaskRecyclerView;
    this.subTaskTitle = subTaskTitle;
    this.subTaskValue = subTaskValue;
    this.suspendButton = suspendButton;
    this.suspendTipsMaskLayout = suspendTipsMaskLayout;
    this.timeValue = timeValue;
    this.weakGpsText = weakGpsText;
    this.weakGpsTips = weakGpsTips;
  }

  /**
   * Inflates a new tree with the default component; when attachToRoot is true and root is non-null
   * the new tree is added to root, otherwise root only supplies layout parameters for the top
   * view.
   */
  @NonNull
  public static PatrolMainPatrolingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolMainPatrolingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates the layout and builds the binding in one step; the
    // component may be null.
    return ViewDataBinding.<PatrolMainPatrolingContainerBinding>inflateInternal(inflater, R.layout.patrol_main_patroling_container, root, attachToRoot, component);
  }

  @NonNull
  public static PatrolMainPatrolingContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the top view gets no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolMainPatrolingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with a null root and attachToRoot false.
    return ViewDataBinding.<PatrolMainPatrolingContainerBinding>inflateInternal(inflater, R.layout.patrol_main_patroling_container, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout instead of creating one; the view passed in
   * should be that layout's root.
   */
  public static PatrolMainPatrolingContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolMainPatrolingContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by layout id and casts it; the cast only holds when the view came from
    // patrol_main_patroling_container.
    return (PatrolMainPatrolingContainerBinding)bind(component, view, R.layout.patrol_main_patroling_container);
  }
}
