/*
 * Exposes the views of the template edit screen: a back ImageView, house and project rows with
 * value TextViews, a mark RecyclerView, and mark title and time TextViews. Static inflate
 * overloads build the binding from camera_template_edit_activity, and bind attaches one to an
 * existing root; the overloads without a component pass DataBindingUtil's default. The concrete
 * subclass maps the views by id and fills these final fields once through the protected
 * constructor.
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
 * Binding for camera_template_edit_activity.
 */
public abstract class CameraTemplateEditActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.RelativeLayout houseItem;

  @NonNull
  public final android.widget.TextView houseValue;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView markRecyclerView;

  /**
   * markTime and markTitle here are this screen's own views; the mark template layout's views with
   * the same ids are reached through that layout's own binding.
   */
  @NonNull
  public final android.widget.TextView markTime;

  @NonNull
  public final android.widget.TextView markTitle;

  @NonNull
  public final android.widget.RelativeLayout projectItem;

  @NonNull
  public final android.widget.TextView projectValue;

  /**
   * Parameters are in alphabetical order by field name, matching the subclass's slot order 1 to 8,
   * so a new view shifts every later argument.
   */
  protected CameraTemplateEditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backButton,
      android.widget.RelativeLayout houseItem,
      android.widget.TextView houseValue,
      androidx.recyclerview.widget.RecyclerView markRecyclerView,
      android.widget.TextView markTime,
      android.widget.TextView markTitle,
      android.widget.RelativeLayout projectItem,
      android.widget.TextView projectValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.houseItem = houseItem;
    this.houseValue = houseValue;
    this.markRecyclerView = markRecyclerView;
    this.markTime = markTime;
    this.markTitle = markTitle;
    this.projectItem = projectItem;
    this.projectValue = projectValue;
  }

  @NonNull
  public static CameraTemplateEditActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraTemplateEditActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraTemplateEditActivityBinding>inflateInternal(inflater, R.layout.camera_template_edit_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CameraTemplateEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component; the caller must add the
    // root to a window or parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraTemplateEditActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CameraTemplateEditActivityBinding>inflateInternal(inflater, R.layout.camera_template_edit_activity, null, false, component);
  }

  public static CameraTemplateEditActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of this layout.
   */
  @Deprecated
  public static CameraTemplateEditActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CameraTemplateEditActivityBinding)bind(component, view, R.layout.camera_template_edit_activity);
  }
}
