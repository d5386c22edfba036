/*
 * Typed access to the eight views of core_app_update_dialog: title, message and size texts, an ok
 * button, a cancel icon, and a progress layout with its bar and text. The constructor stores each
 * reference once, as a final field. Every inflate or bind overload resolves to a data binding
 * library call keyed on this layout id; the overloads without a component only add the default
 * one.
 */
package com.evlenor.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.lib.core.R;

/**
 * Binding for core_app_update_dialog.
 */
public abstract class CoreAppUpdateDialogBinding extends ViewDataBinding {
  /**
   * Each field is a direct reference into the inflated dialog, valid while that view tree lives.
   */
  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView okButton;

  /**
   * A standard ProgressBar; values passed to setProgress are measured against the maximum it is
   * given.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView titleText;

  /**
   * The view arguments must come in field order. They are all the same few types, so swapped
   * arguments would still compile but assign the wrong view.
   */
  protected CoreAppUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelIcon,
      TextView messageText,
      TextView okButton,
      ProgressBar progressBar,
      LinearLayout progressLayout,
      TextView progressText,
      TextView sizeText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelIcon = cancelIcon;
    this.messageText = messageText;
    this.okButton = okButton;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
    this.sizeText = sizeText;
    this.titleText = titleText;
  }

  @NonNull
  public static CoreAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the dialog view to root; a non-null root supplies the layout
    // parameters either way.
    return ViewDataBinding.<CoreAppUpdateDialogBinding>inflateInternal(inflater, R.layout.core_app_update_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CoreAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is fixed to null and attachToRoot to false; the caller places the returned root,
    // for example as a dialog's content view.
    return ViewDataBinding.<CoreAppUpdateDialogBinding>inflateInternal(inflater, R.layout.core_app_update_dialog, null, false, component);
  }

  public static CoreAppUpdateDialogBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreAppUpdateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from core_app_update_dialog.
    return (CoreAppUpdateDialogBinding)bind(component, view, R.layout.core_app_update_dialog);
  }
}
