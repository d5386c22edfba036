/*
 * Holds typed references to thirty views of the mine_main_fragment layout, one of them its
 * SmartRefreshLayout root. Static factories inflate that layout or wrap an existing view of it.
 * Non-deprecated factories supply DataBindingUtil's default component and forward to deprecated
 * overloads, which pass the layout id to inflateInternal or bind and cast the result.
 */
package com.evlenor.guanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.R;

public abstract class MineMainFragmentBinding extends ViewDataBinding {
    /**
     * One of three parallel groups, each made of a value TextView, a Title TextView and a Layout
     * RelativeLayout; recoveryRate and satisfactionRate head the other two. Sorting by name keeps
     * each group's fields adjacent.
     */
    @NonNull
    public final TextView arrearsRate;
    @NonNull
    public final RelativeLayout arrearsRateLayout;
    @NonNull
    public final TextView arrearsRateTitle;
    @NonNull
    public final TextView authenticationText;
    @NonNull
    public final ImageView gradeIcon;
    /**
     * Named differently from its view id. The implementing class fills it from R.id.honor, as
     * myInfoLayout comes from R.id.my_info and inviteLayout from R.id.invite.
     */
    @NonNull
    public final RelativeLayout honorLayout;
    @NonNull
    public final ImageView infoArrow;
    @NonNull
    public final RelativeLayout inviteLayout;
    @NonNull
    public final ImageView locationIcon;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView messageCount;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View messageDot;
    @NonNull
    public final ImageView messageIcon;
    @NonNull
    public final RelativeLayout myInfoLayout;
    @NonNull
    public final TextView recoveryRate;
    @NonNull
    public final RelativeLayout recoveryRateLayout;
    @NonNull
    public final TextView recoveryRateTitle;
    @NonNull
    public final RelativeLayout rlHelp;
    @NonNull
    public final RelativeLayout rostering;
    @NonNull
    public final TextView satisfactionRate;
    @NonNull
    public final RelativeLayout satisfactionRateLayout;
    @NonNull
    public final TextView satisfactionRateTitle;
    @NonNull
    public final RelativeLayout settings;
    @NonNull
    public final RelativeLayout shareMini;
    /**
     * The layout root itself rather than a child. The implementing class takes it from slot 0, the
     * root position, and clears its tag there.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final ImageView userHonor;
    @NonNull
    public final ImageView userIcon;
    /**
     * Distinct from userInfoLayout: userInfo comes from R.id.user_info and userInfoLayout from
     * R.id.user_info_layout.
     */
    @NonNull
    public final RelativeLayout userInfo;
    @NonNull
    public final RelativeLayout userInfoLayout;
    @NonNull
    public final TextView userName;
    /**
     * Parameters are in the same alphabetical order as the fields. Many share a type, such as
     * TextView, RelativeLayout and ImageView, so swapping two arguments still compiles but assigns
     * the wrong view to a field.
     */
    protected MineMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView arrearsRate
        , RelativeLayout arrearsRateLayout
        , TextView arrearsRateTitle
        , TextView authenticationText
        , ImageView gradeIcon
        , RelativeLayout honorLayout
        , ImageView infoArrow
        , RelativeLayout inviteLayout
        , ImageView locationIcon
        , TextView locationText
        , TextView messageCount
        , View messageDot
        , ImageView messageIcon
        , RelativeLayout myInfoLayout
        , TextView recoveryRate
        , RelativeLayout recoveryRateLayout
        , TextView recoveryRateTitle
        , RelativeLayout rlHelp
        , RelativeLayout rostering
        , TextView satisfactionRate
        , RelativeLayout satisfactionRateLayout
        , TextView satisfactionRateTitle
        , RelativeLayout settings
        , RelativeLayout shareMini
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout
        , ImageView userHonor
        , ImageView userIcon
        , RelativeLayout userInfo
        , RelativeLayout userInfoLayout
        , TextView userName
    ) {
        // The superclass constructor must run first, so the view fields are assigned after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrearsRate = arrearsRate;
        this.arrearsRateLayout = arrearsRateLayout;
        this.arrearsRateTitle = arrearsRateTitle;
        this.authenticationText = authenticationText;
        this.gradeIcon = gradeIcon;
        this.honorLayout = honorLayout;
        this.infoArrow = infoArrow;
        this.inviteLayout = inviteLayout;
        this.locationIcon = locationIcon;
        this.locationText = locationText;
        this.messageCount = messageCount;
        this.messageDot = messageDot;
        this.messageIcon = messageIcon;
        this.myInfoLayout = myInfoLayout;
        this.recoveryRate = recoveryRate;
        this.recoveryRateLayout = recoveryRateLayout;
        this.recoveryRateTitle = recoveryRateTitle;
        this.rlHelp = rlHelp;
        this.rostering = rostering;
        this.satisfactionRate = satisfactionRate;
        this.satisfactionRateLayout = satisfactionRateLayout;
        this.satisfactionRateTitle = satisfactionRateTitle;
        this.settings = settings;
        this.shareMini = shareMini;
        this.smartRefreshLayout = smartRefreshLayout;
        this.userHonor = userHonor;
        this.userIcon = userIcon;
        this.userInfo = userInfo;
        this.userInfoLayout = userInfoLayout;
        this.userName = userName;
    }


    @NonNull
    public static MineMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static MineMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root's layout_ attributes are not applied,
        // and the view comes back unattached.
        return (MineMainFragmentBinding)inflateInternal(inflater, R.layout.mine_main_fragment, null, false, component);
    }


    @NonNull
    public static MineMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static MineMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a container with attachToRoot false applies the root's layout parameters from
        // that container without adding the view to it.
        return (MineMainFragmentBinding)inflateInternal(inflater, R.layout.mine_main_fragment, root, attachToRoot, component);
    }


    public static MineMainFragmentBinding bind(@NonNull View view) {
        // For a view already inflated from mine_main_fragment, this wraps it instead of inflating
        // again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineMainFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MineMainFragmentBinding)bind(bindingComponent, view, R.layout.mine_main_fragment);
    }
}
