/*
 * ARouter provider contract with two no-argument calls that open the feedback list and detail
 * screens.
 */
package com.evlenor.guanjia.corelib.module.feedback;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IFeedbackProvider extends IProvider {
    void openFeedbackList();
    void openFeedbackDetail();
}
