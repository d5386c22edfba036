/*
 * Gives typed access to the two views of one core_common_multiple_choice_dialog_item row, an
 * ImageView named check and a TextView named name. Static factories inflate that layout or bind an
 * already inflated row. The factories end in inflateInternal or bind with the row's layout id, and
 * CoreCommonMultipleChoiceDialogItemBindingImpl fills the fields through the protected
 * constructor.
 */
package com.evlenor.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.lib.core.R;

/**
 * Binding for core_common_multiple_choice_dialog_item.
 */
public abstract class CoreCommonMultipleChoiceDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView name;

  /**
   * Both fields are final and set once from the arguments; _localFieldCount passes straight to the
   * base class.
   */
  protected CoreCommonMultipleChoiceDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView check,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.name = name;
  }

  @NonNull
  public static CoreCommonMultipleChoiceDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is a RecyclerView, pass attachToRoot false, since RecyclerView adds item views
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreCommonMultipleChoiceDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreCommonMultipleChoiceDialogItemBinding>inflateInternal(inflater, R.layout.core_common_multiple_choice_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static CoreCommonMultipleChoiceDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreCommonMultipleChoiceDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row root's layout_ attributes are not resolved against a container.
    return ViewDataBinding.<CoreCommonMultipleChoiceDialogItemBinding>inflateInternal(inflater, R.layout.core_common_multiple_choice_dialog_item, null, false, component);
  }

  public static CoreCommonMultipleChoiceDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreCommonMultipleChoiceDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, so view must be a row root inflated from
    // core_common_multiple_choice_dialog_item.
    return (CoreCommonMultipleChoiceDialogItemBinding)bind(component, view, R.layout.core_common_multiple_choice_dialog_item);
  }
}
