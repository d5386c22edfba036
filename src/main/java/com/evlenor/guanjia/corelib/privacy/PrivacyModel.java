/*
 * Persists the privacy acceptance flag as one boolean in a named MMKV store opened in
 * multi-process mode. Reads return false until the flag has been written.
 */
package com.evlenor.guanjia.corelib.privacy;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.tencent.mmkv.MMKV;

public class PrivacyModel extends BaseModel {

    private final String modelName = "PrivacyModel";
    private final String acceptKey = "KEY_ACCEPT_PRIVACY";
    private MMKV mmkv;

    public PrivacyModel(Context context) {
        super(context);
        // Multi-process mode lets the app's other processes open the same store under this ID.
        mmkv = MMKV.mmkvWithID(modelName, MMKV.MULTI_PROCESS_MODE);
    }

    public boolean isPrivacyAccepted() {
        return mmkv.getBoolean(acceptKey, false);
    }

    public void setPrivacyAccepted(boolean accept) {
        mmkv.putBoolean(acceptKey, accept);
    }

}
