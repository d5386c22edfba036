/*
 * Gives typed, non-null access to the views of the pass add form. These are the included toolbar's
 * binding, room and time rows with their value texts, contact, phone and content text fields, two
 * icons and a commit button. The static inflate methods create the tree from
 * R.layout.plus_pass_add_activity, and bind wraps one already inflated from it. Each hands back
 * the subclass the data binding library selects, and fields are set once in the constructor and
 * never reassigned.
 */
package com.evlenor.guanjia.databinding;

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
import com.evlenor.guanjia.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;

/**
 * Binding for R.layout.plus_pass_add_activity.
 */
public abstract class PlusPassAddActivityBinding extends ViewDataBinding {
  /**
   * This is the binding of the included toolbar layout rather than a view, and its children are
   * reached through it.
   */
  @NonNull
  public final CoreCommonToolbarWhiteBinding toolbar;

  @NonNull
  public final LinearLayout roomLayout;

  @NonNull
  public final TextView roomValue;

  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final TextView commitButton;

  /**
   * View arguments arrive in the order the subclass casts them from bindings slots 1 to 11, so
   * this parameter list and that call must change together.
   */
  protected PlusPassAddActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CoreCommonToolbarWhiteBinding toolbar, LinearLayout roomLayout, TextView roomValue, EditText contactEdit, ImageView contactIcon, EditText phoneEdit, LinearLayout timeLayout, TextView timeValue, EditText contentEdit, ImageView voiceIcon, TextView commitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.roomLayout = roomLayout;
    this.roomValue = roomValue;
    this.contactEdit = contactEdit;
    this.contactIcon = contactIcon;
    this.phoneEdit = phoneEdit;
    this.timeLayout = timeLayout;
    this.timeValue = timeValue;
    this.contentEdit = contentEdit;
    this.voiceIcon = voiceIcon;
    this.commitButton = commitButton;
  }

  @NonNull
  public static PlusPassAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusPassAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlusPassAddActivityBinding>inflateInternal(inflater, R.layout.plus_pass_add_activity, root, attachToRoot, component);
  }

  /**
   * Gives the same result as the three-argument inflate with a null root and attachToRoot false.
   */
  @NonNull
  public static PlusPassAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusPassAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlusPassAddActivityBinding>inflateInternal(inflater, R.layout.plus_pass_add_activity, null, false, component);
  }

  public static PlusPassAddActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding the library resolves for plus_pass_add_activity, so the view should
   * come from that layout.
   */
  @Deprecated
  public static PlusPassAddActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlusPassAddActivityBinding)bind(component, view, R.layout.plus_pass_add_activity);
  }
}
