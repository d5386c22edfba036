/*
 * Requests the questionnaire list for one project and reports start, success and failure over the
 * default EventBus. It reposts a single VoteInfoResult whose type changes at each step, carrying
 * the list in data on success or the error message in extra on failure.
 */
package com.evlenor.guanjia.module.plus.questionnaire.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.plus.questionnaire.api.VoteInfoApi;
import com.evlenor.guanjia.module.plus.questionnaire.result.VoteInfoResult;
import com.evlenor.guanjia.module.plus.questionnaire.bean.VoteInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述 问卷调查控制类
 *
 */
public class VoteInfoPresenter extends BaseModel {
    private VoteInfoApi voteApi;

    public VoteInfoPresenter(Context context) {
        super(context);
        voteApi = NetClient.getShortRetrofit().create(VoteInfoApi.class);
    }

    /**
     * 请求问卷列表
     */
    public void loadVoteInfo(String projectId) {
        final EventBus bus = EventBus.getDefault();
        final VoteInfoResult result = new VoteInfoResult();
        // 请求开始
        result.setType(2147483646);
        bus.post(result);
        // The project filter is nested under "param" while paging sits at the top level. Each call
        // asks for page index 1 with size 100, so loadVoteInfo("7") sends {index: 1, size: 100,
        // param: {projectId: "7"}}.
        Map param = new HashMap();
        param.put("projectId", projectId);
        Map body = new HashMap();
        body.put("index", 1);
        body.put("size", 100);
        body.put("param", param);
        // The raw map is sent as the request body under the JSON Content-Type header that
        // VoteInfoApi declares.
        voteApi.fetchVoteInfoList(body).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<List<VoteInfo>>() {
            @Override
            public void onDataReceived(List<VoteInfo> voteInfoList) {
                result.setData(voteInfoList);
                // 请求成功
                result.setType(2147483645);
                bus.post(result);
            }

            @Override
            public void showMessage(String msg) {
                // 请求失败
                result.setType(2147483644);
                result.setExtra(msg);
                bus.post(result);
            }
        });
    }
}
