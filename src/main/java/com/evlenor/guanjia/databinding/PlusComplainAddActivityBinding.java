/*
 * Declares typed references to the views of layout plus_complain_add_activity, plus static ways to
 * obtain them. inflate builds a new view tree from that layout, and bind wraps a tree already
 * inflated from it; both go through ViewDataBinding keyed by the same layout id. Every field is
 * final and set once by the constructor, which the concrete subclass calls with views taken from
 * its slot array.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;

public abstract class PlusComplainAddActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final EditText customerEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout roomLayout;

  @NonNull
  public final LinearLayout sourceLayout;

  @NonNull
  public final RadioButton greatRadio;

  @NonNull
  public final RadioButton normalRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView imageRecycler;

  /**
   * This is not a view but the binding of the included toolbar_white layout, so the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView roomText;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The view arguments are
   * stored by position, so a caller must pass them in exactly this order or fields get the wrong
   * views.
   */
  protected PlusComplainAddActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentEdit, EditText customerEdit, EditText phoneEdit, ImageView contactIcon,
      ImageView voiceIcon, LinearLayout phoneLayout, LinearLayout roomLayout,
      LinearLayout sourceLayout, RadioButton greatRadio, RadioButton normalRadio,
      RadioGroup radioGroup, RecyclerView imageRecycler, ToolbarWhiteBinding toolbar,
      TextView roomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEdit = contentEdit;
    this.customerEdit = customerEdit;
    this.phoneEdit = phoneEdit;
    this.contactIcon = contactIcon;
    this.voiceIcon = voiceIcon;
    this.phoneLayout = phoneLayout;
    this.roomLayout = roomLayout;
    this.sourceLayout = sourceLayout;
    this.greatRadio = greatRadio;
    this.normalRadio = normalRadio;
    this.radioGroup = radioGroup;
    this.imageRecycler = imageRecycler;
    this.toolbar = toolbar;
    this.roomText = roomText;
  }

  @NonNull
  public static PlusComplainAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlusComplainAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlusComplainAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.plus_complain_add_activity. With attachToRoot false the parent only
    // supplies layout parameters; with true the new tree is added to it.
    return ViewDataBinding.<PlusComplainAddActivityBinding>inflateInternal(inflater, R.layout.plus_complain_add_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlusComplainAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root gets no layout parameters from a parent.
    return ViewDataBinding.<PlusComplainAddActivityBinding>inflateInternal(inflater, R.layout.plus_complain_add_activity, null, false, component);
  }

  public static PlusComplainAddActivityBinding bind(@NonNull View view) {
    // Wraps an existing tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusComplainAddActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from plus_complain_add_activity, because the
    // lookup is keyed by that layout id and the result is cast to this type.
    return (PlusComplainAddActivityBinding)bind(component, view, R.layout.plus_complain_add_activity);
  }
}
