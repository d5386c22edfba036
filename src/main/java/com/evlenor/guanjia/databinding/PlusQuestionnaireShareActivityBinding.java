/*
 * Gives typed access to the three parts of the questionnaire share layout: the included toolbar's
 * binding, a LinearVerticalRecyclerView and a share link button. The static inflate methods build
 * the tree from R.layout.plus_questionnaire_share_activity, and bind wraps an existing one. Both
 * return the subclass the library selects, whose constructor sets these fields once.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;

/**
 * Binding for R.layout.plus_questionnaire_share_activity.
 */
public abstract class PlusQuestionnaireShareActivityBinding extends ViewDataBinding {
  /**
   * This is the included toolbar's binding, not a view, and its own views are reached through it.
   */
  @NonNull
  public final CoreCommonToolbarWhiteBinding toolbar;

  @NonNull
  public final LinearVerticalRecyclerView recyclerView;

  @NonNull
  public final TextView shareLinkButton;

  /**
   * Argument order after the first three follows the subclass's bindings slots 1 to 3.
   */
  protected PlusQuestionnaireShareActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CoreCommonToolbarWhiteBinding toolbar, LinearVerticalRecyclerView recyclerView, TextView shareLinkButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.shareLinkButton = shareLinkButton;
  }

  @NonNull
  public static PlusQuestionnaireShareActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the library's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusQuestionnaireShareActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlusQuestionnaireShareActivityBinding>inflateInternal(inflater, R.layout.plus_questionnaire_share_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and no attaching, leaving the caller to place the returned root.
   */
  @NonNull
  public static PlusQuestionnaireShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusQuestionnaireShareActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlusQuestionnaireShareActivityBinding>inflateInternal(inflater, R.layout.plus_questionnaire_share_activity, null, false, component);
  }

  public static PlusQuestionnaireShareActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusQuestionnaireShareActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from plus_questionnaire_share_activity.
    return (PlusQuestionnaireShareActivityBinding)bind(component, view, R.layout.plus_questionnaire_share_activity);
  }
}
