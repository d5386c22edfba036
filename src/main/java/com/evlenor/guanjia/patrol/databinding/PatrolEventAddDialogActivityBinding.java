/*
 * Holds typed references to six views of the patrol_event_add_dialog_activity layout, with the
 * same field set as the non-dialog event-add binding, and gives static factories to inflate or
 * bind it. Overloads without a component pass DataBindingUtil's default component to those that
 * take one. Those call inflateInternal or bind with R.layout.patrol_event_add_dialog_activity to
 * get the concrete binding. The concrete subclass fills the final view fields once, in the
 * constructor.
 */
package com.evlenor.guanjia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.patrol.R;

/**
 * Binding for patrol_event_add_dialog_activity.
 */
public abstract class PatrolEventAddDialogActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.EditText contentEdit;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView imageList;

  @NonNull
  public final android.widget.TextView submitText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.ImageView voiceButton;

  /**
   * ViewDataBinding is set up first with the component, root and count of observed local fields;
   * then each view handed in by the subclass goes to its final field.
   */
  protected PatrolEventAddDialogActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backButton,
      android.widget.EditText contentEdit,
      androidx.recyclerview.widget.RecyclerView imageList,
      android.widget.TextView submitText,
      android.widget.TextView titleText,
      android.widget.ImageView voiceButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentEdit = contentEdit;
    this.imageList = imageList;
    this.submitText = submitText;
    this.titleText = titleText;
    this.voiceButton = voiceButton;
  }

  /**
   * With attachToRoot true the new layout is added to root; with false, root only lends layout
   * params and the view stays detached.
   */
  @NonNull
  public static PatrolEventAddDialogActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The two inflate overloads that take a component are the only places that pass the layout id to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static PatrolEventAddDialogActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatrolEventAddDialogActivityBinding>inflateInternal(inflater, R.layout.patrol_event_add_dialog_activity, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static PatrolEventAddDialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatrolEventAddDialogActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PatrolEventAddDialogActivityBinding>inflateInternal(inflater, R.layout.patrol_event_add_dialog_activity, null, false, component);
  }

  /**
   * The view must be the root of a patrol_event_add_dialog_activity layout, because the layout id
   * is fixed below.
   */
  public static PatrolEventAddDialogActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatrolEventAddDialogActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding that bind returns is cast to this type, so it must come from this layout.
    return (PatrolEventAddDialogActivityBinding)bind(component, view, R.layout.patrol_event_add_dialog_activity);
  }
}
