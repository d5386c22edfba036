/*
 * Holds typed references to five views of the user_verification_choose_jurisdiction_dialog layout:
 * left and right icons, a title text, a search input and a RecyclerView list. The static inflate
 * and bind overloads create or find a binding through ViewDataBinding using that layout id and the
 * default or given component, and the concrete subclass supplies the views to the protected
 * constructor. No adapter, listener or text is set on these views here.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evlenor.guanjia.R;

/**
 * Binding for R.layout.user_verification_choose_jurisdiction_dialog.
 */
public abstract class UserVerificationChooseJurisdictionDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final EditText searchInput;

  /**
   * Only the RecyclerView itself is held; its adapter and layout manager are not set in this
   * class.
   */
  @NonNull
  public final RecyclerView jurisdictionList;

  /**
   * leftIcon and rightIcon share a type, so only their parameter position tells them apart.
   */
  protected UserVerificationChooseJurisdictionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leftIcon, TextView titleText, ImageView rightIcon, EditText searchInput, RecyclerView jurisdictionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.titleText = titleText;
    this.rightIcon = rightIcon;
    this.searchInput = searchInput;
    this.jurisdictionList = jurisdictionList;
  }

  @NonNull
  public static UserVerificationChooseJurisdictionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserVerificationChooseJurisdictionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserVerificationChooseJurisdictionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters; the tree is added to it only when attachToRoot is true.
    return ViewDataBinding.<UserVerificationChooseJurisdictionDialogBinding>inflateInternal(inflater, R.layout.user_verification_choose_jurisdiction_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserVerificationChooseJurisdictionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserVerificationChooseJurisdictionDialogBinding>inflateInternal(inflater, R.layout.user_verification_choose_jurisdiction_dialog, null, false, component);
  }

  public static UserVerificationChooseJurisdictionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserVerificationChooseJurisdictionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException when the binding for view is not this type.
    return (UserVerificationChooseJurisdictionDialogBinding)bind(component, view, R.layout.user_verification_choose_jurisdiction_dialog);
  }
}
