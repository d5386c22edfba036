/*
 * Exposes the feedback module as a routed provider. One method only creates the screenshot helper,
 * which subscribes it to events, and the other resumes feedback saved before login.
 */
package com.evlenor.guanjia.feedback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.corelib.module.common.BaseProvider;
import com.evlenor.guanjia.corelib.module.feedback.IFeedbackProvider;

@Route(path = "/feedback/provider")
public class FeedbackProvider extends BaseProvider implements IFeedbackProvider {
    @Override
    public void openFeedbackList() {
        FeedbackHelper.obtain(context);
    }

    @Override
    public void openFeedbackDetail() {
        FeedbackHelper.getInstance(context).sendPendingFeedback();
    }
}
