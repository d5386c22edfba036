/*
 * Hosts a React Native screen as a main tab. When a UserLoggedInEvent is delivered on the main
 * thread, it builds a ReactNativeFragment from this tab's arguments plus the measured root height
 * in dp, and it places that child into the container. Tab selection changes are forwarded to the
 * child as "selected" and "unSelected" events, and they are dropped until the child exists.
 * newInstance puts the bundle name into the arguments and keeps the back handler in a field, which
 * is later passed to the child.
 */
package com.evlenor.guanjia.module.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.module.main.MainBaseFragment;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeBackHandler;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.databinding.MineRnTabFragmentBinding;
import com.evlenor.guanjia.module.main.UserLoggedInEvent;
import com.evlenor.guanjia.reactnative.ReactNativeFragment;
import com.blankj.utilcode.util.SizeUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RNMineTabFragment extends MainBaseFragment {
    private final String tag = RNMineTabFragment.class.getSimpleName();
    private MineRnTabFragmentBinding binding;
    private ReactNativeFragment reactNativeFragment;
    private ReactNativeBackHandler reactNativeListener;

    @Override
    public void markSelected() {
        super.markSelected();
        notifySelected();
    }

    @Override
    public void markUnselected() {
        super.markUnselected();
        notifyUnselected();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void handleEventMainInitFinish(UserLoggedInEvent event) {
        // Returns early once isDestroy() reports the fragment as destroyed, so no child
        // transaction is started on it.
        if (isDestroy()) {
            return;
        }
        showReactNativeFragment();
    }

    private void showReactNativeFragment() {
        Bundle arguments = getArguments();
        // If the root has not been measured yet this is 0. Otherwise pixels become dp: on a
        // density-3 screen, 1800 px becomes 600 dp.
        int measuredHeight = binding.getRoot().getMeasuredHeight();
        measuredHeight = SizeUtils.px2dp(measuredHeight);

        // Arguments are null only when the fragment was not created through newInstance.
        if (arguments == null) {
            arguments = new Bundle();
        }
        // The Bundle from getArguments is changed in place, so these keys also become part of this
        // fragment's own arguments.
        arguments.putInt("_contentHeight", measuredHeight);
        arguments.putBoolean("showLoading", false);

        reactNativeFragment = ReactNativeFragment.newInstance(arguments);
        reactNativeFragment.setBackHandler(reactNativeListener);

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Using replace means that a repeated login event swaps in a new child instead of stacking
        // a second one.
        fragmentTransaction.replace(R.id.fragment_container, reactNativeFragment);
        fragmentTransaction.commit();
    }

    /**
     * Keeps the bundle name, which may be null, in the arguments. The back handler is only held in
     * a field, so it is not restored if the fragment is recreated from saved state.
     */
    public static RNMineTabFragment newInstance(@Nullable String bundleName, ReactNativeBackHandler reactNativeListener) {
        RNMineTabFragment reactNativeFragment = new RNMineTabFragment();
        Bundle args = new Bundle();
        args.putString("bundleName", bundleName);
        reactNativeFragment.setArguments(args);

        reactNativeFragment.setReactNativeListener(reactNativeListener);
        return reactNativeFragment;
    }

    @Override
    public String getSceneKey() {
        Map<String, String> map = new HashMap<>();
        // The scene key is the main route with firsttab set to "3", which identifies this tab.
        map.put("firsttab", "3");
        return RouteNavigator.buildSchemeUrl("/main/main", map);
    }

    public ReactNativeBackHandler getReactNativeListener() {
        return reactNativeListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to a parent; the returned root is what
        // showReactNativeFragment measures.
        binding = DataBindingUtil.inflate(inflater, R.layout.mine_rn_tab_fragment, null, false);

        return binding.getRoot();
    }

    public void notifySelected() {
        if (reactNativeFragment != null) {
            // The event is sent with a null payload, so the React Native side receives only the
            // event name.
            reactNativeFragment.emitEvent("selected", null);
        }
    }

    public void notifyUnselected() {
        if (reactNativeFragment != null) {
            reactNativeFragment.emitEvent("unSelected", null);
        }
    }

    public void setReactNativeListener(ReactNativeBackHandler reactNativeListener) {
        this.reactNativeListener = reactNativeListener;
    }
}
