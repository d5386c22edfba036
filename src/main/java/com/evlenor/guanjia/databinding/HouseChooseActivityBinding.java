/*
 * Gives typed access to the views of the house_choose_activity layout, in the same way as the
 * other binding classes here. The inflate overloads build that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component forward DataBindingUtil.getDefaultComponent(). A concrete subclass
 * passes the resolved views to the protected constructor, which stores each in a final field. The
 * toolbar is exposed as a nested ToolbarWhiteBinding.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class HouseChooseActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * SwitchButton comes from the kyleduo switchbutton library, not from the platform widget set.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout listContainer;

  /**
   * LinearVerticalRecyclerView is a list view class from the app's baselib package.
   */
  @NonNull
  public final LinearVerticalRecyclerView recyclerView;

  /**
   * Binding of the included toolbar layout. Its views are reached through this field.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  /**
   * Arguments are stored in the order given. A subclass must pass the views in exactly this
   * parameter order, or the casts it makes will not line up.
   */
  protected HouseChooseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, SwitchButton switchButton, ImageView arrowIcon,
      TextView titleText, LinearLayout listContainer, LinearVerticalRecyclerView recyclerView,
      ToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.switchButton = switchButton;
    this.arrowIcon = arrowIcon;
    this.titleText = titleText;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static HouseChooseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HouseChooseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returned unattached. An activity would normally pass getRoot() to setContentView.
    return ViewDataBinding.<HouseChooseActivityBinding>inflateInternal(
        inflater, R.layout.house_choose_activity, null, false, component);
  }

  @NonNull
  public static HouseChooseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HouseChooseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<HouseChooseActivityBinding>inflateInternal(
        inflater, R.layout.house_choose_activity, root, attachToRoot, component);
  }

  /**
   * Use this for a view already inflated from house_choose_activity.
   */
  public static HouseChooseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseChooseActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the house_choose_activity layout id on this view. The cast holds
    // only for a view built from that layout.
    return (HouseChooseActivityBinding)bind(component, view, R.layout.house_choose_activity);
  }
}
