/*
 * Gives typed, non-null access to every view of the memo detail layout, with the included white
 * toolbar held as its own binding. Instances come from the static inflate methods, which build the
 * tree from R.layout.plus_memo_detail_activity, or from bind, which wraps a tree already inflated
 * from that layout. Both routes return the subclass the data binding library picks for the layout.
 * The constructor only assigns, so each field stays fixed for the life of the binding.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.guanjia.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;

/**
 * Binding for R.layout.plus_memo_detail_activity.
 */
public abstract class PlusMemoDetailActivityBinding extends ViewDataBinding {
  /**
   * Not a plain view but the binding of the included toolbar layout. Its views are reached through
   * it, and the subclass forwards lifecycle owner and rebind calls to it.
   */
  @NonNull
  public final CoreCommonToolbarWhiteBinding titleBar;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView notifyTimeText;

  @NonNull
  public final TextView expiredTimeText;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final LinearLayout customerHeaderLayout;

  @NonNull
  public final LinearLayout customerInfoLayout;

  @NonNull
  public final ImageView customerAvatar;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final TextView customerPhoneText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView editButton;

  /**
   * The first three arguments go to ViewDataBinding, and the views follow in the order the
   * subclass passes them from its bindings array. A new view therefore needs a field, a parameter
   * and a matching slot.
   */
  protected PlusMemoDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CoreCommonToolbarWhiteBinding titleBar, LinearLayout detailLayout, TextView contentText, TextView notifyTimeText, TextView expiredTimeText, LinearLayout imageContainer, LinearLayout customerHeaderLayout, LinearLayout customerInfoLayout, ImageView customerAvatar, TextView customerNameText, TextView customerPhoneText, TextView addressText, TextView deleteButton, TextView editButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.detailLayout = detailLayout;
    this.contentText = contentText;
    this.notifyTimeText = notifyTimeText;
    this.expiredTimeText = expiredTimeText;
    this.imageContainer = imageContainer;
    this.customerHeaderLayout = customerHeaderLayout;
    this.customerInfoLayout = customerInfoLayout;
    this.customerAvatar = customerAvatar;
    this.customerNameText = customerNameText;
    this.customerPhoneText = customerPhoneText;
    this.addressText = addressText;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
  }

  /**
   * Binds with the library's default component. root may be null, and attachToRoot decides whether
   * the new tree is added to it.
   */
  @NonNull
  public static PlusMemoDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusMemoDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlusMemoDetailActivityBinding>inflateInternal(inflater, R.layout.plus_memo_detail_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, leaving the caller to place the returned
   * root view.
   */
  @NonNull
  public static PlusMemoDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusMemoDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlusMemoDetailActivityBinding>inflateInternal(inflater, R.layout.plus_memo_detail_activity, null, false, component);
  }

  /**
   * The view must come from plus_memo_detail_activity, because bind resolves the binding class
   * from that layout id and the cast narrows it.
   */
  public static PlusMemoDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusMemoDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlusMemoDetailActivityBinding)bind(component, view, R.layout.plus_memo_detail_activity);
  }
}
