/*
 * The grid tab's resource page, which embeds a ReactNativeFragment in its view and passes
 * selection changes to it as "selected" and "unSelected" events. The bundle name goes into the
 * arguments. The ReactNativeParam and menu callback live in fields and are given to the child each
 * time the view is created. An existing child found in the container is reused, so the view can be
 * recreated without adding a second React Native fragment.
 */
package com.evlenor.guanjia.module.grid.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.module.main.MainBaseFragment;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeMenuListener;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeParam;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.databinding.GridRnTabFragmentBinding;
import com.evlenor.guanjia.reactnative.ReactNativeFragment;
import com.blankj.utilcode.util.SizeUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class RNGridResrouceFragment extends MainBaseFragment {
    
    private final String TAG = RNGridResrouceFragment.class.getSimpleName();

    private GridRnTabFragmentBinding binding;

    private ReactNativeFragment reactNativeFragment;
    
    private ReactNativeParam reactNativeParam;

    /**
     * Receives the React Native page's select menu data. GridTabFragment passes itself here.
     */
    private ReactNativeMenuListener rnMenuCallback;

    private void setupReactNativeFragment() {
        // An existing child is reused and only rebound, because the param and callback are held in
        // fields and are not restored with the child.
        Fragment existing = getChildFragmentManager().findFragmentById(R.id.fragment_container);
        if (existing instanceof ReactNativeFragment) {
            reactNativeFragment = (ReactNativeFragment) existing;
            reactNativeFragment.setReactNativeParam(reactNativeParam);
            reactNativeFragment.bindSelectMenu(rnMenuCallback);
            return;
        }
        // The child's arguments are this fragment's own, so they carry bundleName, plus the
        // content height in dp and showLoading set to false.
        Bundle argument = getArguments();
        final int contentHeight = SizeUtils.px2dp(
                binding.getRoot().getMeasuredHeight());
        if (argument == null) {
            argument = new Bundle();
        }

        argument.putInt("_contentHeight", contentHeight);
        argument.putBoolean("showLoading", false);
        reactNativeFragment = ReactNativeFragment
                .newInstance(argument);

        reactNativeFragment.setReactNativeParam(reactNativeParam);
        reactNativeFragment.bindSelectMenu(rnMenuCallback);

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fragment_container, reactNativeFragment);
        // The commit is scheduled rather than run at once, so the child attaches after this view
        // has been returned.
        ft.commit();
    }
    
    public static RNGridResrouceFragment newInstance(
            String bundleName,
            ReactNativeParam reactNativeParam,
            ReactNativeMenuListener rnMenuCallback) {
        RNGridResrouceFragment fragment = new RNGridResrouceFragment();
        Bundle args = new Bundle();
        args.putString("bundleName", bundleName);
        fragment.setArguments(args);
        fragment.setReactNativeParam(reactNativeParam);
        fragment.setRNMenuCallback(rnMenuCallback);
        return fragment;
    }

    @Override
    public void markSelected() {
        super.markSelected();
        notifyRNSelected();
    }

    @Override
    public void markUnselected() {
        super.markUnselected();
        notifyRNUnselected();
    }

    @Override
    public String getSceneKey() {
        // LinkedHashMap keeps firsttab before secondtab, so the built URI always lists the
        // parameters in the same order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("firsttab", "1");
        params.put("secondtab", "1");
        
        return RouteNavigator.buildUri(
                "/main/main", params);
    }

    public ReactNativeParam getReactNativeParam() {
        return reactNativeParam;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, and the container attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.grid_rn_tab_fragment, null, false);
        setupReactNativeFragment();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the child set to null, later selection notices do nothing.
        this.reactNativeFragment = null;
        this.reactNativeParam = null;
        this.rnMenuCallback = null;
    }

    public ReactNativeMenuListener getRNMenuCallback() {
        return rnMenuCallback;
    }
    
    /**
     * Does nothing until setupReactNativeFragment has created or found the child.
     */
    public void notifyRNSelected() {
        if (reactNativeFragment != null) {
            reactNativeFragment.emitEvent("selected", null);
        }
    }

    public void notifyRNUnselected() {
        if (reactNativeFragment != null) {
            reactNativeFragment.emitEvent("unSelected", null);
        }
    }

    public void setReactNativeParam(ReactNativeParam reactNativeParam) {
        this.reactNativeParam = reactNativeParam;
    }

    public void setRNMenuCallback(ReactNativeMenuListener rnMenuCallback) {
        this.rnMenuCallback = rnMenuCallback;
    }
}
