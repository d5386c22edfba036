/*
 * Holds typed references to the views of the building choose dialog layout and offers static
 * factories that inflate that layout or bind an already inflated view. The views are a close
 * button, a search input with a clear icon, and a "mine" tab and a "project" tab, each with its
 * own background, text, refresh layout and RecyclerView. A generated subclass looks the views up
 * and passes them to the protected constructor, so the fields are filled once and never
 * reassigned. The overloads without a component pass the default component from DataBindingUtil to
 * the deprecated overloads that take one.
 */
package com.evlenor.guanjia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.camera.R;

/**
 * Binding for camera_template_edit_building_choose_dialog.
 */
public abstract class CameraTemplateEditBuildingChooseDialogBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, and is set only by the constructor from the
   * views the subclass found by id.
   */
  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mineRecyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout mineRefreshLayout;

  @NonNull
  public final android.widget.RelativeLayout mineTab;

  @NonNull
  public final android.view.View mineTabBg;

  @NonNull
  public final android.widget.TextView mineTabText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView projectRecyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout projectRefreshLayout;

  @NonNull
  public final android.widget.RelativeLayout projectTab;

  @NonNull
  public final android.view.View projectTabBg;

  @NonNull
  public final android.widget.TextView projectTabText;

  @NonNull
  public final android.widget.ImageView searchClear;

  @NonNull
  public final android.widget.EditText searchInput;

  @NonNull
  public final android.widget.LinearLayout tabContainer;

  /**
   * The view arguments must come in the order the subclass reads them from its mapped array. The
   * local field count is the number of observable fields the binding tracks.
   */
  protected CameraTemplateEditBuildingChooseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeButton,
      androidx.recyclerview.widget.RecyclerView mineRecyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout mineRefreshLayout,
      android.widget.RelativeLayout mineTab,
      android.view.View mineTabBg,
      android.widget.TextView mineTabText,
      androidx.recyclerview.widget.RecyclerView projectRecyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout projectRefreshLayout,
      android.widget.RelativeLayout projectTab,
      android.view.View projectTabBg,
      android.widget.TextView projectTabText,
      android.widget.ImageView searchClear,
      android.widget.EditText searchInput,
      android.widget.LinearLayout tabContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.mineRecyclerView = mineRecyclerView;
    this.mineRefreshLayout = mineRefreshLayout;
    this.mineTab = mineTab;
    this.mineTabBg = mineTabBg;
    this.mineTabText = mineTabText;
    this.projectRecyclerView = projectRecyclerView;
    this.projectRefreshLayout = projectRefreshLayout;
    this.projectTab = projectTab;
    this.projectTabBg = projectTabBg;
    this.projectTabText = projectTabText;
    this.searchClear = searchClear;
    this.searchInput = searchInput;
    this.tabContainer = tabContainer;
  }

  /**
   * Root supplies the layout params for the inflated view, and the view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static CameraTemplateEditBuildingChooseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraTemplateEditBuildingChooseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding created for
    // that layout, typed by the explicit type argument.
    return ViewDataBinding.<CameraTemplateEditBuildingChooseDialogBinding>inflateInternal(inflater, R.layout.camera_template_edit_building_choose_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CameraTemplateEditBuildingChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view is left detached and no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraTemplateEditBuildingChooseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<CameraTemplateEditBuildingChooseDialogBinding>inflateInternal(inflater, R.layout.camera_template_edit_building_choose_dialog, null, false, component);
  }

  /**
   * For a view already inflated from this layout, for example one inflated by other code.
   */
  public static CameraTemplateEditBuildingChooseDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraTemplateEditBuildingChooseDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the result is cast to this type.
    return (CameraTemplateEditBuildingChooseDialogBinding)bind(component, view, R.layout.camera_template_edit_building_choose_dialog);
  }
}
