package com.evlenor.guanjia.baselib.views.fix;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evlenor.guanjia.corelib.base.BaseFragment;

/**
 * A pager over a fixed array of fragments, created once: the activity's fragment manager, or a
 * fragment's child manager when the pager sits in a fragment.
 */
public class FixViewPagerAdapter extends FragmentPagerAdapter {

    private final BaseFragment[] fragments;

    public FixViewPagerAdapter(FragmentActivity activity, BaseFragment[] fragments) {
        this(activity.getSupportFragmentManager(), fragments);
    }

    public FixViewPagerAdapter(Fragment fragment, BaseFragment[] fragments) {
        this(fragment.getChildFragmentManager(), fragments);
    }

    private FixViewPagerAdapter(FragmentManager fm, BaseFragment[] fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments == null ? new BaseFragment[0] : fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
