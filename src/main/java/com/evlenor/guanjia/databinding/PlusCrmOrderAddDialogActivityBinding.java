/*
 * Declares the view references for the order-add dialog layout, along with the static entry points
 * that inflate or bind that layout. Each entry point ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.plus_crm_order_add_dialog_activity. It uses either an
 * explicit binding component or DataBindingUtil's default one. The concrete subclass resolves the
 * views and passes them to the protected constructor, which stores each in a public final field,
 * so the fields never change after construction. The toolbar field holds a nested
 * ToolbarWhiteBinding, not a plain view.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.LockableNestedScrollView;

/**
 * Holds no binding logic of its own; dirty-flag tracking and the rebind cycle are implemented in
 * PlusCrmOrderAddDialogActivityBindingImpl.
 */
public abstract class PlusCrmOrderAddDialogActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView commitButton;

  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final LinearLayout isCustomerLayout;

  @NonNull
  public final ImageView isCustomerSelect;

  @NonNull
  public final ImageView isEmployeeSelect;

  @NonNull
  public final LinearLayout isEmployeeLayout;

  @NonNull
  public final LinearLayout noCustomerLayout;

  @NonNull
  public final ImageView noCustomerSelect;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final ImageView projectArrow;

  @NonNull
  public final RelativeLayout projectLayout;

  @NonNull
  public final TextView projectTitle;

  @NonNull
  public final TextView projectValue;

  @NonNull
  public final RelativeLayout rangeLayout;

  @NonNull
  public final RecyclerView rangeRecyclerView;

  @NonNull
  public final TextView rangeTitle;

  @NonNull
  public final ImageView roomArrow;

  @NonNull
  public final RelativeLayout roomLayout;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final TextView roomValue;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final LockableNestedScrollView scrollView;

  @NonNull
  public final RelativeLayout sourceLayout;

  @NonNull
  public final TextView sourceTitle;

  /**
   * Nested binding for the included white toolbar layout; reach that layout's own views through
   * this object, because no field here points at them.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final RelativeLayout typeLayout;

  @NonNull
  public final RecyclerView typeRecyclerView;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final ImageView voiceIcon;

  /**
   * Every view arrives already resolved and is stored by position, so a caller must pass them in
   * exactly this parameter order; for example, the first view argument always becomes
   * commitButton. _localFieldCount sizes the superclass's table of observed-field listeners.
   */
  protected PlusCrmOrderAddDialogActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commitButton, EditText contactEdit, ImageView contactIcon,
      TextView contactTitle, EditText contentEdit, LinearLayout isCustomerLayout,
      ImageView isCustomerSelect, ImageView isEmployeeSelect, LinearLayout isEmployeeLayout,
      LinearLayout noCustomerLayout, ImageView noCustomerSelect, EditText phoneEdit,
      TextView phoneTitle, ImageView projectArrow, RelativeLayout projectLayout,
      TextView projectTitle, TextView projectValue, RelativeLayout rangeLayout,
      RecyclerView rangeRecyclerView, TextView rangeTitle, ImageView roomArrow,
      RelativeLayout roomLayout, TextView roomTitle, TextView roomValue,
      RecyclerView imageRecyclerView, LockableNestedScrollView scrollView,
      RelativeLayout sourceLayout, TextView sourceTitle, ToolbarWhiteBinding toolbar,
      RelativeLayout typeLayout, RecyclerView typeRecyclerView, TextView typeTitle,
      ImageView voiceIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitButton = commitButton;
    this.contactEdit = contactEdit;
    this.contactIcon = contactIcon;
    this.contactTitle = contactTitle;
    this.contentEdit = contentEdit;
    this.isCustomerLayout = isCustomerLayout;
    this.isCustomerSelect = isCustomerSelect;
    this.isEmployeeSelect = isEmployeeSelect;
    this.isEmployeeLayout = isEmployeeLayout;
    this.noCustomerLayout = noCustomerLayout;
    this.noCustomerSelect = noCustomerSelect;
    this.phoneEdit = phoneEdit;
    this.phoneTitle = phoneTitle;
    this.projectArrow = projectArrow;
    this.projectLayout = projectLayout;
    this.projectTitle = projectTitle;
    this.projectValue = projectValue;
    this.rangeLayout = rangeLayout;
    this.rangeRecyclerView = rangeRecyclerView;
    this.rangeTitle = rangeTitle;
    this.roomArrow = roomArrow;
    this.roomLayout = roomLayout;
    this.roomTitle = roomTitle;
    this.roomValue = roomValue;
    this.imageRecyclerView = imageRecyclerView;
    this.scrollView = scrollView;
    this.sourceLayout = sourceLayout;
    this.sourceTitle = sourceTitle;
    this.toolbar = toolbar;
    this.typeLayout = typeLayout;
    this.typeRecyclerView = typeRecyclerView;
    this.typeTitle = typeTitle;
    this.voiceIcon = voiceIcon;
  }

  /**
   * Delegates to the component overload with DataBindingUtil's default component, which is null
   * unless one was registered through DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static PlusCrmOrderAddDialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlusCrmOrderAddDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root carries no parent
    // layout params and the caller must add it to a hierarchy itself, for example through
    // setContentView.
    return (PlusCrmOrderAddDialogActivityBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.plus_crm_order_add_dialog_activity, null, false, component);
  }

  @NonNull
  public static PlusCrmOrderAddDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default-component delegation as the single-argument form, but root is passed on so the
    // parent's layout params apply; attachToRoot decides whether the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlusCrmOrderAddDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PlusCrmOrderAddDialogActivityBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.plus_crm_order_add_dialog_activity, root, attachToRoot, component);
  }

  public static PlusCrmOrderAddDialogActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusCrmOrderAddDialogActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is what lets ViewDataBinding.bind pick the concrete binding class for this
    // view.
    return (PlusCrmOrderAddDialogActivityBinding)ViewDataBinding.bind(component, view, R.layout.plus_crm_order_add_dialog_activity);
  }
}
