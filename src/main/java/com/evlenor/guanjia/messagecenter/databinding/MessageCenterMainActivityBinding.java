/*
 * Abstract binding for message_center_main_activity. It exposes the views named announcementCount,
 * announcementTab, announcementTabIndicator, noticeDot, noticeTab and noticeTabIndicator, the
 * included white toolbar as a nested binding, and a FixViewPager. A concrete subclass fills these
 * final fields through the protected constructor from the mapped view tree. The static inflate and
 * bind overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id,
 * and the non-deprecated ones pass DataBindingUtil's default component.
 */
package com.evlenor.guanjia.messagecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.messagecenter.R;

public abstract class MessageCenterMainActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView announcementCount;

    @NonNull
    public final android.widget.TextView announcementTab;

    @NonNull
    public final android.view.View announcementTabIndicator;

    /**
     * This is a binding object for the included toolbar layout, not a View.
     */
    @NonNull
    public final com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding includedToolbar;

    @NonNull
    public final android.view.View noticeDot;

    @NonNull
    public final android.widget.TextView noticeTab;

    @NonNull
    public final android.view.View noticeTabIndicator;

    /**
     * The pager is the FixViewPager type from baselib, not a plain ViewPager.
     */
    @NonNull
    public final com.evlenor.guanjia.baselib.views.fix.FixViewPager viewPager;

    /**
     * The parameter order must match the subclass's casts, which take slots 2, 3, 4, 1, 5, 6, 7
     * and 8 in that order.
     */
    protected MessageCenterMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView announcementCount, android.widget.TextView announcementTab, android.view.View announcementTabIndicator, com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding includedToolbar, android.view.View noticeDot, android.widget.TextView noticeTab, android.view.View noticeTabIndicator, com.evlenor.guanjia.baselib.views.fix.FixViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.announcementCount = announcementCount;
        this.announcementTab = announcementTab;
        this.announcementTabIndicator = announcementTabIndicator;
        this.includedToolbar = includedToolbar;
        this.noticeDot = noticeDot;
        this.noticeTab = noticeTab;
        this.noticeTabIndicator = noticeTabIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static MessageCenterMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component; the deprecated overload does the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageCenterMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, through the Object-component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MessageCenterMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its id and returns the binding typed as this
        // class.
        return ViewDataBinding.<MessageCenterMainActivityBinding>inflateInternal(inflater, R.layout.message_center_main_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MessageCenterMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Has the same effect as the overload above with a null parent and no attaching.
        return ViewDataBinding.<MessageCenterMainActivityBinding>inflateInternal(inflater, R.layout.message_center_main_activity, null, false, component);
    }

    public static MessageCenterMainActivityBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageCenterMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind resolves the binding for this layout id, and the result is cast to
        // this type.
        return (MessageCenterMainActivityBinding) bind(component, view, R.layout.message_center_main_activity);
    }
}
