/*
 * Holds the views of a dialog layout as final fields: a button row, title and message TextViews,
 * and cancel and confirm TextViews. Some of these are reachable under two field names. Static
 * inflate overloads create the layout and bind overloads wrap an existing view. The short forms
 * add DataBindingUtil's default component and then call deprecated forms that pass
 * R.layout.core_dialog_smart to ViewDataBinding.
 */
package com.evlenor.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.lib.core.R;

/**
 * Binding for core_dialog_smart. A title, a message and cancel/confirm buttons; title, content, cancel and confirm are other names of titleText, messageText, cancelButton and confirmButton.
 */
public abstract class CoreDialogSmartBinding extends ViewDataBinding {
  /**
   * The row that holds the two buttons.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Same view object as cancelButton when built by the concrete subclass; setting a property
   * through either field changes the one view.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView cancelButton;

  /**
   * Shares its view with confirmButton, so the two fields never point to different views.
   */
  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView confirmButton;

  /**
   * Points at the same view as messageText.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView messageText;

  /**
   * Points at the same view as titleText.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  /**
   * Nine parameters in alphabetical order of field name; each alias pair receives the same view
   * from the subclass.
   */
  protected CoreDialogSmartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonLayout,
      TextView cancel,
      TextView cancelButton,
      TextView confirm,
      TextView confirmButton,
      TextView content,
      TextView messageText,
      TextView title,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.cancel = cancel;
    this.cancelButton = cancelButton;
    this.confirm = confirm;
    this.confirmButton = confirmButton;
    this.content = content;
    this.messageText = messageText;
    this.title = title;
    this.titleText = titleText;
  }

  @NonNull
  public static CoreDialogSmartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreDialogSmartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates core_dialog_smart, optionally attaches it to root, and returns the
    // binding.
    return ViewDataBinding.<CoreDialogSmartBinding>inflateInternal(inflater, R.layout.core_dialog_smart, root, attachToRoot, component);
  }

  @NonNull
  public static CoreDialogSmartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the dialog's root view starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreDialogSmartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // root is null and attachToRoot is false.
    return ViewDataBinding.<CoreDialogSmartBinding>inflateInternal(inflater, R.layout.core_dialog_smart, null, false, component);
  }

  public static CoreDialogSmartBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated from core_dialog_smart.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreDialogSmartBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the result is cast to this type.
    return (CoreDialogSmartBinding)bind(component, view, R.layout.core_dialog_smart);
  }
}
