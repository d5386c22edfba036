/*
 * Declares typed references to the 33 tracked views of layout plus_crm_order_add_activity, plus
 * static ways to obtain them. Every field is final and filled once by the constructor. The fields
 * include three RecyclerViews, a LockableNestedScrollView from baselib and the nested
 * toolbar_white binding. inflate creates a new tree from the layout, and bind wraps a tree already
 * inflated from it; both go through ViewDataBinding keyed by the same layout id.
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

public abstract class PlusCrmOrderAddActivityBinding extends ViewDataBinding {
  /**
   * A TextView with id commit_button, slot 33 in the Impl, used as the button; it is not a Button
   * widget.
   */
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

  /**
   * Holds the view with id is_customer_layout, slot 21.
   */
  @NonNull
  public final LinearLayout customerLayout;

  /**
   * Holds the view with id is_customer_select, slot 22.
   */
  @NonNull
  public final ImageView customerSelect;

  /**
   * Holds the view with id is_employe_select, slot 20; the id is spelled that way in the layout.
   */
  @NonNull
  public final ImageView employeeSelect;

  /**
   * Holds the view with id is_employee_layout, slot 19.
   */
  @NonNull
  public final LinearLayout employeeLayout;

  /**
   * Holds the view with id no_customer_layout, slot 23.
   */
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

  /**
   * Holds the view with id range_recyclerView, slot 5.
   */
  @NonNull
  public final RecyclerView rangeRecycler;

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

  /**
   * Holds the view with id rvImage, slot 32, not one named image_recycler.
   */
  @NonNull
  public final RecyclerView imageRecycler;

  /**
   * The project's own scroll view class from baselib, with id scroll_view, slot 2. A cast fails if
   * the layout uses another type.
   */
  @NonNull
  public final LockableNestedScrollView scrollView;

  @NonNull
  public final RelativeLayout sourceLayout;

  @NonNull
  public final TextView sourceTitle;

  /**
   * This is not a view but the binding of the included toolbar_white layout, at slot 1.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final RelativeLayout typeLayout;

  /**
   * Holds the view with id type_recyclerView, slot 8.
   */
  @NonNull
  public final RecyclerView typeRecycler;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final ImageView voiceIcon;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The 33 view arguments are
   * stored by position, so they must come in exactly this order; it does not follow the layout
   * order.
   */
  protected PlusCrmOrderAddActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commitButton, EditText contactEdit, ImageView contactIcon,
      TextView contactTitle, EditText contentEdit, LinearLayout customerLayout,
      ImageView customerSelect, ImageView employeeSelect, LinearLayout employeeLayout,
      LinearLayout noCustomerLayout, ImageView noCustomerSelect, EditText phoneEdit,
      TextView phoneTitle, ImageView projectArrow, RelativeLayout projectLayout,
      TextView projectTitle, TextView projectValue, RelativeLayout rangeLayout,
      RecyclerView rangeRecycler, TextView rangeTitle, ImageView roomArrow,
      RelativeLayout roomLayout, TextView roomTitle, TextView roomValue,
      RecyclerView imageRecycler, LockableNestedScrollView scrollView, RelativeLayout sourceLayout,
      TextView sourceTitle, ToolbarWhiteBinding toolbar, RelativeLayout typeLayout,
      RecyclerView typeRecycler, TextView typeTitle, ImageView voiceIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitButton = commitButton;
    this.contactEdit = contactEdit;
    this.contactIcon = contactIcon;
    this.contactTitle = contactTitle;
    this.contentEdit = contentEdit;
    this.customerLayout = customerLayout;
    this.customerSelect = customerSelect;
    this.employeeSelect = employeeSelect;
    this.employeeLayout = employeeLayout;
    this.noCustomerLayout = noCustomerLayout;
    this.noCustomerSelect = noCustomerSelect;
    this.phoneEdit = phoneEdit;
    this.phoneTitle = phoneTitle;
    this.projectArrow = projectArrow;
    this.projectLayout = projectLayout;
    this.projectTitle = projectTitle;
    this.projectValue = projectValue;
    this.rangeLayout = rangeLayout;
    this.rangeRecycler = rangeRecycler;
    this.rangeTitle = rangeTitle;
    this.roomArrow = roomArrow;
    this.roomLayout = roomLayout;
    this.roomTitle = roomTitle;
    this.roomValue = roomValue;
    this.imageRecycler = imageRecycler;
    this.scrollView = scrollView;
    this.sourceLayout = sourceLayout;
    this.sourceTitle = sourceTitle;
    this.toolbar = toolbar;
    this.typeLayout = typeLayout;
    this.typeRecycler = typeRecycler;
    this.typeTitle = typeTitle;
    this.voiceIcon = voiceIcon;
  }

  @NonNull
  public static PlusCrmOrderAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlusCrmOrderAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlusCrmOrderAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.plus_crm_order_add_activity. With attachToRoot false the parent only
    // supplies layout parameters; with true the new tree is added to it.
    return ViewDataBinding.<PlusCrmOrderAddActivityBinding>inflateInternal(inflater, R.layout.plus_crm_order_add_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlusCrmOrderAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root gets no layout parameters from a parent.
    return ViewDataBinding.<PlusCrmOrderAddActivityBinding>inflateInternal(inflater, R.layout.plus_crm_order_add_activity, null, false, component);
  }

  public static PlusCrmOrderAddActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusCrmOrderAddActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from plus_crm_order_add_activity, because the
    // lookup uses that layout id and the result is cast to this type.
    return (PlusCrmOrderAddActivityBinding)bind(component, view, R.layout.plus_crm_order_add_activity);
  }
}
