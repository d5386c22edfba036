/*
 * Gives typed access to the views of the camera_main_location_calibration_dialog layout, which
 * combines a search field, a pull-to-refresh list and confirm and close controls. Instances come
 * from the inflate overloads, which create a new tree from
 * R.layout.camera_main_location_calibration_dialog, or from bind on a tree that already exists;
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). Unlike the activity
 * binding there is no included binding here, only plain views.
 */
package com.evlenor.guanjia.camera.databinding;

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

import com.evlenor.guanjia.camera.R;
import com.evlenor.guanjia.camera.main.views.TouchTranslateContainer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract; CameraMainLocationCalibrationDialogBindingImpl fills the fields from its slot array.
 */
public abstract class CameraMainLocationCalibrationDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final TouchTranslateContainer listContainer;

  @NonNull
  public final TextView locationRangeTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout refreshButton;

  @NonNull
  public final ImageView searchClean;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Each view is stored unchanged in the field of the same name, so the subclass must pass them in
   * this order; it passes 0 as the local field count because nothing here is observed.
   */
  protected CameraMainLocationCalibrationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, TextView confirmButton, LinearLayout dialogContainer,
      LinearLayout dialogContent, TouchTranslateContainer listContainer,
      TextView locationRangeTips, RecyclerView recyclerView, LinearLayout refreshButton,
      ImageView searchClean, ImageView searchIcon, EditText searchInput,
      SmartRefreshLayout smartRefreshLayout, TextView title, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.confirmButton = confirmButton;
    this.dialogContainer = dialogContainer;
    this.dialogContent = dialogContent;
    this.listContainer = listContainer;
    this.locationRangeTips = locationRangeTips;
    this.recyclerView = recyclerView;
    this.refreshButton = refreshButton;
    this.searchClean = searchClean;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.smartRefreshLayout = smartRefreshLayout;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static CameraMainLocationCalibrationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraMainLocationCalibrationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; with a null root nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraMainLocationCalibrationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate overload ends here with this dialog's layout id, and the result comes back
    // already typed.
    return ViewDataBinding.<CameraMainLocationCalibrationDialogBinding>inflateInternal(inflater, R.layout.camera_main_location_calibration_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CameraMainLocationCalibrationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the root view gets no layout params from a parent.
    return ViewDataBinding.<CameraMainLocationCalibrationDialogBinding>inflateInternal(inflater, R.layout.camera_main_location_calibration_dialog, null, false, component);
  }

  /**
   * Wraps a tree that was already inflated, creating no views.
   */
  public static CameraMainLocationCalibrationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraMainLocationCalibrationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view tree came from this dialog layout.
    return (CameraMainLocationCalibrationDialogBinding)bind(component, view, R.layout.camera_main_location_calibration_dialog);
  }
}
