/*
 * Holds typed references to the id'd views of grid_choose_new_housekeeper_activity, plus the
 * binding of its included toolbar, and offers the usual inflate and bind entry points for that
 * layout. The fields cover a phone input with a search button, a staff list, panels prefixed
 * no-info, only-one and more-one, and a block of verify rows. Each verify row pairs a LinearLayout
 * with a value TextView or an EditText. A concrete subclass finds the views and passes them once
 * to the protected constructor, after which the fields are never reassigned.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

/**
 * Binding for grid_choose_new_housekeeper_activity.
 */
public abstract class GridChooseNewHousekeeperActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView moreOneConfirm;

  @NonNull
  public final android.widget.LinearLayout moreOneInfoLayout;

  @NonNull
  public final android.widget.TextView noInfoConfirm;

  /**
   * This is the one container typed as a RelativeLayout; the other layout fields are
   * LinearLayouts.
   */
  @NonNull
  public final android.widget.RelativeLayout noInfoConfirmLayout;

  @NonNull
  public final android.widget.LinearLayout noInfoLayout;

  @NonNull
  public final android.widget.TextView onlyOneConfirm;

  @NonNull
  public final android.widget.TextView onlyOneDepartment;

  @NonNull
  public final android.widget.LinearLayout onlyOneInfoLayout;

  @NonNull
  public final android.widget.TextView onlyOneName;

  /**
   * phoneInput, verifyIdcardNum, verifyMobilePhone and verifyUserName are the EditText fields, and
   * the other value fields are plain TextViews.
   */
  @NonNull
  public final android.widget.EditText phoneInput;

  @NonNull
  public final android.widget.TextView searchButton;

  /**
   * The staff list is a baselib view type, not a platform widget.
   */
  @NonNull
  public final com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView staffRecyclerView;

  /**
   * toolbar is not a view but a ToolbarWhiteBinding, the binding type of toolbar_white. Its views
   * are reached through its own fields, and its root through getRoot().
   */
  @NonNull
  public final com.evlenor.guanjia.databinding.ToolbarWhiteBinding toolbar;

  @NonNull
  public final android.widget.LinearLayout verifyCommonSystemLayout;

  @NonNull
  public final android.widget.TextView verifyCommonSystemValue;

  @NonNull
  public final android.widget.LinearLayout verifyCompanyLayout;

  @NonNull
  public final android.widget.TextView verifyCompanyValue;

  @NonNull
  public final android.widget.EditText verifyIdcardNum;

  /**
   * The divider is typed as a bare View, so only View methods such as setVisibility apply without
   * a cast.
   */
  @NonNull
  public final android.view.View verifyJurisdictionDivider;

  @NonNull
  public final android.widget.LinearLayout verifyJurisdictionLayout;

  @NonNull
  public final android.widget.TextView verifyJurisdictionValue;

  @NonNull
  public final android.widget.EditText verifyMobilePhone;

  @NonNull
  public final android.widget.LinearLayout verifyPersonnelLayout;

  @NonNull
  public final android.widget.TextView verifyPersonnelValue;

  @NonNull
  public final android.widget.LinearLayout verifySexLayout;

  @NonNull
  public final android.widget.TextView verifySexValue;

  @NonNull
  public final android.widget.LinearLayout verifyStationLayout;

  @NonNull
  public final android.widget.TextView verifyStationValue;

  @NonNull
  public final android.widget.EditText verifyUserName;

  /**
   * Parameters come in alphabetical order of field name, not layout order, so a subclass must pass
   * views in exactly this sequence. Swapping two arguments of the same type, such as two
   * TextViews, still compiles but binds the wrong view.
   */
  protected GridChooseNewHousekeeperActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView moreOneConfirm,
      android.widget.LinearLayout moreOneInfoLayout,
      android.widget.TextView noInfoConfirm,
      android.widget.RelativeLayout noInfoConfirmLayout,
      android.widget.LinearLayout noInfoLayout,
      android.widget.TextView onlyOneConfirm,
      android.widget.TextView onlyOneDepartment,
      android.widget.LinearLayout onlyOneInfoLayout,
      android.widget.TextView onlyOneName,
      android.widget.EditText phoneInput,
      android.widget.TextView searchButton,
      com.evlenor.guanjia.baselib.views.LinearVerticalRecyclerView staffRecyclerView,
      com.evlenor.guanjia.databinding.ToolbarWhiteBinding toolbar,
      android.widget.LinearLayout verifyCommonSystemLayout,
      android.widget.TextView verifyCommonSystemValue,
      android.widget.LinearLayout verifyCompanyLayout,
      android.widget.TextView verifyCompanyValue,
      android.widget.EditText verifyIdcardNum,
      android.view.View verifyJurisdictionDivider,
      android.widget.LinearLayout verifyJurisdictionLayout,
      android.widget.TextView verifyJurisdictionValue,
      android.widget.EditText verifyMobilePhone,
      android.widget.LinearLayout verifyPersonnelLayout,
      android.widget.TextView verifyPersonnelValue,
      android.widget.LinearLayout verifySexLayout,
      android.widget.TextView verifySexValue,
      android.widget.LinearLayout verifyStationLayout,
      android.widget.TextView verifyStationValue,
      android.widget.EditText verifyUserName) {
    // _localFieldCount sizes the superclass's table of observed fields and comes from the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.moreOneConfirm = moreOneConfirm;
    this.moreOneInfoLayout = moreOneInfoLayout;
    this.noInfoConfirm = noInfoConfirm;
    this.noInfoConfirmLayout = noInfoConfirmLayout;
    this.noInfoLayout = noInfoLayout;
    this.onlyOneConfirm = onlyOneConfirm;
    this.onlyOneDepartment = onlyOneDepartment;
    this.onlyOneInfoLayout = onlyOneInfoLayout;
    this.onlyOneName = onlyOneName;
    this.phoneInput = phoneInput;
    this.searchButton = searchButton;
    this.staffRecyclerView = staffRecyclerView;
    this.toolbar = toolbar;
    this.verifyCommonSystemLayout = verifyCommonSystemLayout;
    this.verifyCommonSystemValue = verifyCommonSystemValue;
    this.verifyCompanyLayout = verifyCompanyLayout;
    this.verifyCompanyValue = verifyCompanyValue;
    this.verifyIdcardNum = verifyIdcardNum;
    this.verifyJurisdictionDivider = verifyJurisdictionDivider;
    this.verifyJurisdictionLayout = verifyJurisdictionLayout;
    this.verifyJurisdictionValue = verifyJurisdictionValue;
    this.verifyMobilePhone = verifyMobilePhone;
    this.verifyPersonnelLayout = verifyPersonnelLayout;
    this.verifyPersonnelValue = verifyPersonnelValue;
    this.verifySexLayout = verifySexLayout;
    this.verifySexValue = verifySexValue;
    this.verifyStationLayout = verifyStationLayout;
    this.verifyStationValue = verifyStationValue;
    this.verifyUserName = verifyUserName;
  }

  @NonNull
  public static GridChooseNewHousekeeperActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridChooseNewHousekeeperActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, and the binding returned is the
    // same either way.
    return ViewDataBinding.<GridChooseNewHousekeeperActivityBinding>inflateInternal(inflater, R.layout.grid_choose_new_housekeeper_activity, root, attachToRoot, component);
  }

  @NonNull
  public static GridChooseNewHousekeeperActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, like the three-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridChooseNewHousekeeperActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<GridChooseNewHousekeeperActivityBinding>inflateInternal(inflater, R.layout.grid_choose_new_housekeeper_activity, null, false, component);
  }

  public static GridChooseNewHousekeeperActivityBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridChooseNewHousekeeperActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated grid_choose_new_housekeeper_activity layout for the
    // cast to hold.
    return (GridChooseNewHousekeeperActivityBinding)bind(component, view, R.layout.grid_choose_new_housekeeper_activity);
  }
}
