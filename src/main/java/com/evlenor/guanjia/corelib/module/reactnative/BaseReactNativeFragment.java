package com.evlenor.guanjia.corelib.module.reactnative;

import androidx.fragment.app.FragmentActivity;

import com.evlenor.guanjia.corelib.base.BaseFragment;

/**
 * ReactNative Fragment
 *
 */
public class BaseReactNativeFragment extends BaseFragment {

    /**
     * All three hooks are empty in this base class. Calls do nothing unless a subclass overrides
     * them.
     */
    public void emitEvent(String name, Object data) {}

    public void setBackHandler(ReactNativeBackHandler backHandler) {}

    public void bindSelectMenu(ReactNativeMenuListener menuListener) {}

    /** The activity hosting this fragment, or null once it is detached. */
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

}
