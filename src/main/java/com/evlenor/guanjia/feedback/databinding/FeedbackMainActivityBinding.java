/*
 * Gives typed access to the feedback_main_activity layout. It exposes the included toolbar binding
 * plus ten views: the submit and result containers, the type and image lists, the content editor
 * with its count text, a voice icon, the commit and finish buttons, and a tip text. Static helpers
 * inflate the layout or wrap an existing root. The short forms supply DataBindingUtil's default
 * component.
 */
package com.evlenor.guanjia.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evlenor.guanjia.feedback.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;

/**
 * Binding for R.layout.feedback_main_activity.
 */
public abstract class FeedbackMainActivityBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout, not a View; its children are reached through it.
   */
  @NonNull
  public final CoreCommonToolbarWhiteBinding toolbar;

  @NonNull
  public final LinearLayout submitContainer;

  @NonNull
  public final RecyclerView typeRecyclerView;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView inputCount;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final TextView finishButton;

  @NonNull
  public final TextView finishTips;

  /**
   * Eleven arguments follow the field count, in the exact order the implementation casts binding
   * slots 1 to 11. Reordering one side without the other silently swaps views of the same type,
   * such as the two RecyclerViews or the several TextViews.
   */
  protected FeedbackMainActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoreCommonToolbarWhiteBinding toolbar, LinearLayout submitContainer, RecyclerView typeRecyclerView, EditText contentEdit, TextView inputCount, ImageView voiceIcon, RecyclerView imageRecyclerView, TextView commitButton, LinearLayout resultContainer, TextView finishButton, TextView finishTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.submitContainer = submitContainer;
    this.typeRecyclerView = typeRecyclerView;
    this.contentEdit = contentEdit;
    this.inputCount = inputCount;
    this.voiceIcon = voiceIcon;
    this.imageRecyclerView = imageRecyclerView;
    this.commitButton = commitButton;
    this.resultContainer = resultContainer;
    this.finishButton = finishButton;
    this.finishTips = finishTips;
  }

  @NonNull
  public static FeedbackMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackMainActivityBinding>inflateInternal(inflater, R.layout.feedback_main_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, using the given component.
   */
  @NonNull
  @Deprecated
  public static FeedbackMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackMainActivityBinding>inflateInternal(inflater, R.layout.feedback_main_activity, null, false, component);
  }

  /**
   * Uses the default component; the view must be the root of feedback_main_activity for the cast
   * to hold.
   */
  public static FeedbackMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackMainActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FeedbackMainActivityBinding)bind(component, view, R.layout.feedback_main_activity);
  }
}
