/*
 * Gives typed, non-null access to the views of the camera_template_edit_house_choose_dialog
 * layout, and offers static methods that either attach to a view already inflated from that layout
 * or inflate the layout. Each method ends in one of two ViewDataBinding helpers, all with the same
 * layout resource: bind for an existing view, or inflateInternal for a LayoutInflater. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent(), so the deprecated
 * component-taking variants do the real work. The subclass
 * CameraTemplateEditHouseChooseDialogBindingImpl locates the views and hands them to the protected
 * constructor.
 */
package com.evlenor.guanjia.camera.databinding;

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

import com.evlenor.guanjia.baselib.views.MaxHeightRecyclerView;
import com.evlenor.guanjia.camera.R;

public abstract class CameraTemplateEditHouseChooseDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final ImageView searchCleanImage;

  @NonNull
  public final ImageView searchIconImage;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views the subclass has already located, once and for good. _localFieldCount goes
   * straight to ViewDataBinding and sizes how many observable fields can be tracked; the Impl
   * subclass passes 0.
   */
  protected CameraTemplateEditHouseChooseDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImage, ImageView closeImage, LinearLayout rootLayout,
      MaxHeightRecyclerView recyclerView, ImageView searchCleanImage, ImageView searchIconImage,
      EditText searchInput, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.searchCleanImage = searchCleanImage;
    this.searchIconImage = searchIconImage;
    this.searchInput = searchInput;
    this.titleText = titleText;
  }

  /**
   * Binds a view tree that was already inflated from this layout instead of creating a new one,
   * using the default component.
   */
  public static CameraTemplateEditHouseChooseDialogBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraTemplateEditHouseChooseDialogBinding fromViewWithComponent(
      @NonNull View view, @Nullable Object bindingComponent) {
    return (CameraTemplateEditHouseChooseDialogBinding)bind(bindingComponent, view, R.layout.camera_template_edit_house_choose_dialog);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against;
   * fromInflaterWithParent avoids that.
   */
  @NonNull
  public static CameraTemplateEditHouseChooseDialogBinding fromInflater(
      @NonNull LayoutInflater inflater) {
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false, the inflater still uses parent to build the root's layout params
   * but does not add the view; with true, the inflated tree is added to parent.
   */
  @NonNull
  public static CameraTemplateEditHouseChooseDialogBinding fromInflaterWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return fromInflaterWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraTemplateEditHouseChooseDialogBinding fromInflaterWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (CameraTemplateEditHouseChooseDialogBinding)inflateInternal(inflater, R.layout.camera_template_edit_house_choose_dialog, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CameraTemplateEditHouseChooseDialogBinding fromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (CameraTemplateEditHouseChooseDialogBinding)inflateInternal(inflater, R.layout.camera_template_edit_house_choose_dialog, null, false, bindingComponent);
  }
}
