/*
 * Exposes the six views of the item_rv_visit_add layout as final fields: a text view, an edit
 * text, a radio group, two radio buttons and a TagFlowLayout. The protected constructor takes the
 * views from a concrete subclass and stores each one. The static inflate overloads create the
 * layout, and bind wraps a view already inflated from it. Overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated ones, which pass the layout id
 * to ViewDataBinding.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evlenor.guanjia.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binding for R.layout.item_rv_visit_add.
 */
public abstract class ItemRvVisitAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final RadioButton radioBtnContent;

  @NonNull
  public final RadioButton radioBtnDisContent;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView textView;

  /**
   * The argument order must match the order in which the subclass passes its views.
   * radioBtnContent and radioBtnDisContent share the type RadioButton, so swapping those two
   * arguments would still compile and silently exchange the buttons.
   */
  protected ItemRvVisitAddBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, RadioButton radioBtnContent, RadioButton radioBtnDisContent, RadioGroup radioGroup, TagFlowLayout tagFlowLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.radioBtnContent = radioBtnContent;
    this.radioBtnDisContent = radioBtnDisContent;
    this.radioGroup = radioGroup;
    this.tagFlowLayout = tagFlowLayout;
    this.textView = textView;
  }

  @NonNull
  public static ItemRvVisitAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvVisitAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters for the inflated tree. attachToRoot true also
    // adds the tree to root.
    return ViewDataBinding.<ItemRvVisitAddBinding>inflateInternal(inflater, R.layout.item_rv_visit_add, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvVisitAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvVisitAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached and its layout_
    // attributes are not applied.
    return ViewDataBinding.<ItemRvVisitAddBinding>inflateInternal(inflater, R.layout.item_rv_visit_add, null, false, component);
  }

  public static ItemRvVisitAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvVisitAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvVisitAddBinding)bind(component, view, R.layout.item_rv_visit_add);
  }
}
