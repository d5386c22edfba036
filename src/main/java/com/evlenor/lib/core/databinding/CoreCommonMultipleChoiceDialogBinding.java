/*
 * Gives typed access to five views of core_common_multiple_choice_dialog: a header RelativeLayout,
 * a title TextView, a close ImageView, a RecyclerView and a confirm TextView. Static factories
 * inflate the layout or bind a tree already inflated from it. Every factory passes
 * R.layout.core_common_multiple_choice_dialog to inflateInternal or bind, and
 * CoreCommonMultipleChoiceDialogBindingImpl assigns the fields through the protected constructor.
 */
package com.evlenor.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evlenor.lib.core.R;

/**
 * Binding for core_common_multiple_choice_dialog.
 */
public abstract class CoreCommonMultipleChoiceDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final RelativeLayout header;

  /**
   * The RecyclerView is handed out as inflated; this binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters arrive in alphabetical field order, which differs from the order of the views'
   * slots, so the Impl picks each slot for its parameter explicitly.
   */
  protected CoreCommonMultipleChoiceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton,
      TextView confirmButton,
      RelativeLayout header,
      RecyclerView recyclerView,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.header = header;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static CoreCommonMultipleChoiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. attachToRoot true adds the tree to root,
    // and false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreCommonMultipleChoiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreCommonMultipleChoiceDialogBinding>inflateInternal(inflater, R.layout.core_common_multiple_choice_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CoreCommonMultipleChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreCommonMultipleChoiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a window
    // or container.
    return ViewDataBinding.<CoreCommonMultipleChoiceDialogBinding>inflateInternal(inflater, R.layout.core_common_multiple_choice_dialog, null, false, component);
  }

  public static CoreCommonMultipleChoiceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreCommonMultipleChoiceDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, so view must be the root of a tree
    // inflated from core_common_multiple_choice_dialog.
    return (CoreCommonMultipleChoiceDialogBinding)bind(component, view, R.layout.core_common_multiple_choice_dialog);
  }
}
