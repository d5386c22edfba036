/*
 * Gives typed access to the plus_memo_add_activity layout. It exposes a nested binding for an
 * included toolbar and seventeen views: text and voice controls, a tag flexbox, an image list,
 * house and contact fields, three priority labels, two time rows with texts and a submit text. The
 * inflate overloads all reach ViewDataBinding.inflateInternal with this layout's id, and the bind
 * overloads reach the inherited bind with the same id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Every field is final and is set once by the constructor a
 * subclass calls.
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
import androidx.recyclerview.widget.RecyclerView;
import com.evlenor.guanjia.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding for R.layout.plus_memo_add_activity.
 */
public abstract class PlusMemoAddActivityBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included toolbar layout, not a view. Its own fields reach the
   * toolbar's views.
   */
  @NonNull
  public final CoreCommonToolbarWhiteBinding toolbar;

  @NonNull
  public final EditText memoContent;

  @NonNull
  public final ImageView memoContentVoice;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final RecyclerView addImage;

  @NonNull
  public final LinearLayout houseItem;

  @NonNull
  public final TextView houseText;

  @NonNull
  public final EditText contactName;

  @NonNull
  public final EditText contactPhone;

  @NonNull
  public final ImageView contactSelect;

  @NonNull
  public final TextView normalPriority;

  @NonNull
  public final TextView middlePriority;

  @NonNull
  public final TextView heightPriority;

  @NonNull
  public final LinearLayout notifyTime;

  @NonNull
  public final TextView notifyTimeText;

  @NonNull
  public final LinearLayout overdueTime;

  @NonNull
  public final TextView overdueTimeText;

  @NonNull
  public final TextView submitButton;

  /**
   * Parameters follow the field order, with toolbar first. Many share a type (three EditText, nine
   * TextView, three LinearLayout, two ImageView), so a misordered argument list still compiles and
   * silently binds the wrong views. The integer _localFieldCount is passed straight to the parent.
   */
  protected PlusMemoAddActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CoreCommonToolbarWhiteBinding toolbar, EditText memoContent, ImageView memoContentVoice, FlexboxLayout tagsLayout, RecyclerView addImage, LinearLayout houseItem, TextView houseText, EditText contactName, EditText contactPhone, ImageView contactSelect, TextView normalPriority, TextView middlePriority, TextView heightPriority, LinearLayout notifyTime, TextView notifyTimeText, LinearLayout overdueTime, TextView overdueTimeText, TextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.memoContent = memoContent;
    this.memoContentVoice = memoContentVoice;
    this.tagsLayout = tagsLayout;
    this.addImage = addImage;
    this.houseItem = houseItem;
    this.houseText = houseText;
    this.contactName = contactName;
    this.contactPhone = contactPhone;
    this.contactSelect = contactSelect;
    this.normalPriority = normalPriority;
    this.middlePriority = middlePriority;
    this.heightPriority = heightPriority;
    this.notifyTime = notifyTime;
    this.notifyTimeText = notifyTimeText;
    this.overdueTime = overdueTime;
    this.overdueTimeText = overdueTimeText;
    this.submitButton = submitButton;
  }

  @NonNull
  public static PlusMemoAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. The deprecated four-argument overload does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusMemoAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlusMemoAddActivityBinding>inflateInternal(inflater, R.layout.plus_memo_add_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PlusMemoAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusMemoAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root has no container-derived layout
    // params.
    return ViewDataBinding.<PlusMemoAddActivityBinding>inflateInternal(inflater, R.layout.plus_memo_add_activity, null, false, component);
  }

  public static PlusMemoAddActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusMemoAddActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the inherited bind result for this layout id to this binding type.
    return (PlusMemoAddActivityBinding)bind(component, view, R.layout.plus_memo_add_activity);
  }
}
