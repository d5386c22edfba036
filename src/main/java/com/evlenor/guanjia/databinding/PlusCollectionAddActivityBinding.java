/*
 * Declares typed references to the views of the plus_collection_add_activity layout, including a
 * nested ToolbarWhiteBinding for the toolbar. Static factories inflate that layout or wrap an
 * existing view of it. The protected constructor copies each argument into the field of the same
 * name: twenty-two parameters match the first field group, and ten more, written with fully
 * qualified types, match the fields from headerLayout to footerLayout. Non-deprecated factories
 * supply DataBindingUtil's default component and forward to deprecated overloads that call
 * inflateInternal or bind with the layout id and cast the result.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;

public abstract class PlusCollectionAddActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addIcon;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final ImageView buildingIcon;
    @NonNull
    public final ImageView categoryIcon;
    @NonNull
    public final LinearLayout buildingLayout;
    @NonNull
    public final LinearLayout categoryLayout;
    @NonNull
    public final LinearLayout floorLayout;
    @NonNull
    public final TextView contentCount;
    @NonNull
    public final CheckBox agreeCheck;
    @NonNull
    public final LinearLayout checkLayout;
    @NonNull
    public final ImageView floorIcon;
    /**
     * One of three RecyclerViews, with imageList and tagList. Each needs its own LayoutManager and
     * adapter before it displays any items.
     */
    @NonNull
    public final RecyclerView imgCover;
    @NonNull
    public final TextView buildingText;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final RecyclerView imageList;
    /**
     * A binding object rather than a view, so the toolbar's own views are reached through that
     * binding's members, not through fields here.
     */
    @NonNull
    public final com.evlenor.guanjia.databinding.ToolbarWhiteBinding toolbar;
    @NonNull
    public final TextView floorText;
    @NonNull
    public final TextView selectImg;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tipText;

    /**
     * Starts the second field group. These ten fields are passed as the last ten constructor
     * arguments, in this same order.
     */
    @NonNull
    public final android.widget.LinearLayout headerLayout;

    @NonNull
    public final android.widget.TextView saveText;

    @NonNull
    public final android.widget.TextView cancelText;

    @NonNull
    public final android.widget.TextView deleteText;

    @NonNull
    public final android.widget.ImageView removeIcon;

    @NonNull
    public final android.widget.TextView resetText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tagList;

    @NonNull
    public final android.widget.LinearLayout timeLayout;

    @NonNull
    public final android.widget.TextView timeText;

    @NonNull
    public final android.widget.LinearLayout footerLayout;
    /**
     * Position decides which view lands in which field. Thirteen parameters are TextViews and
     * eight are LinearLayouts, so swapping two of the same type compiles but wires the wrong view.
     */
    protected PlusCollectionAddActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView addIcon
        , LinearLayout bottomLayout
        , EditText contentEdit
        , ImageView buildingIcon
        , ImageView categoryIcon
        , LinearLayout buildingLayout
        , LinearLayout categoryLayout
        , LinearLayout floorLayout
        , TextView contentCount
        , CheckBox agreeCheck
        , LinearLayout checkLayout
        , ImageView floorIcon
        , RecyclerView imgCover
        , TextView buildingText
        , TextView categoryText
        , RecyclerView imageList
        , com.evlenor.guanjia.databinding.ToolbarWhiteBinding toolbar
        , TextView floorText
        , TextView selectImg
        , TextView submitText
        , TextView titleText
        , TextView tipText
    , android.widget.LinearLayout headerLayout, android.widget.TextView saveText, android.widget.TextView cancelText, android.widget.TextView deleteText, android.widget.ImageView removeIcon, android.widget.TextView resetText, androidx.recyclerview.widget.RecyclerView tagList, android.widget.LinearLayout timeLayout, android.widget.TextView timeText, android.widget.LinearLayout footerLayout) {
        // The superclass constructor must run first, so the field assignments come after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.addIcon = addIcon;
        this.bottomLayout = bottomLayout;
        this.contentEdit = contentEdit;
        this.buildingIcon = buildingIcon;
        this.categoryIcon = categoryIcon;
        this.buildingLayout = buildingLayout;
        this.categoryLayout = categoryLayout;
        this.floorLayout = floorLayout;
        this.contentCount = contentCount;
        this.agreeCheck = agreeCheck;
        this.checkLayout = checkLayout;
        this.floorIcon = floorIcon;
        this.imgCover = imgCover;
        this.buildingText = buildingText;
        this.categoryText = categoryText;
        this.imageList = imageList;
        this.toolbar = toolbar;
        this.floorText = floorText;
        this.selectImg = selectImg;
        this.submitText = submitText;
        this.titleText = titleText;
        this.tipText = tipText;
        this.headerLayout = headerLayout;
        this.saveText = saveText;
        this.cancelText = cancelText;
        this.deleteText = deleteText;
        this.removeIcon = removeIcon;
        this.resetText = resetText;
        this.tagList = tagList;
        this.timeLayout = timeLayout;
        this.timeText = timeText;
        this.footerLayout = footerLayout;
    }


    @NonNull
    public static PlusCollectionAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and delegates to the deprecated overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static PlusCollectionAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the view comes back detached, and the root's
        // layout_ attributes are not applied.
        return (PlusCollectionAddActivityBinding)inflateInternal(inflater, R.layout.plus_collection_add_activity, null, false, component);
    }


    @NonNull
    public static PlusCollectionAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static PlusCollectionAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a parent with attachToRoot false applies the root's layout parameters from that
        // parent without adding the view to it.
        return (PlusCollectionAddActivityBinding)inflateInternal(inflater, R.layout.plus_collection_add_activity, root, attachToRoot, component);
    }


    public static PlusCollectionAddActivityBinding bind(@NonNull View view) {
        // Wraps a view already inflated from plus_collection_add_activity instead of inflating the
        // layout again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlusCollectionAddActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PlusCollectionAddActivityBinding)bind(bindingComponent, view, R.layout.plus_collection_add_activity);
    }
}
