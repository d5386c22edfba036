package com.evlenor.guanjia.module.plus.collection.commitorder.model;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.module.plus.collection.common.api.CollectionApi;
import com.evlenor.guanjia.module.plus.collection.commitorder.event.CommitOrderEvent;
import com.evlenor.guanjia.module.plus.collection.commitorder.event.QrCodeEvent;
import com.evlenor.guanjia.module.plus.common.bean.RoomCostBean;
import com.evlenor.guanjia.module.plus.common.request.EventRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 代收账单: creates the order for the chosen fees (CommitOrderEvent tagged with the action: pay,
 * WeChat share or WeWork share) and the QR code of the pay page (QrCodeEvent). Codes 1/2/3.
 * The order is unpaid until the owner pays it; only the backend records a payment.
 */
public class CommitOrderHelper extends BaseModel {

    private final CollectionApi api;

    public CommitOrderHelper(Context context, String name, int level) {
        super(context, name, level);
        api = NetClient.getShortRetrofit().create(CollectionApi.class);
    }

    /**
     * @param share whether the order is to be shared (paid by the owner) rather than paid here
     * @param from  the action that asked, for statistics
     */
    public void commitOrder(String tag, RoomCostBean bean, ArrayList<String> costIds, String remark, boolean share,
                            String from) {
        Map<String, Object> body = new HashMap<>();
        body.put("roomId", bean.getRoomId());
        body.put("commId", bean.getCommId());
        body.put("custId", bean.getCustId());
        body.put("costIds", costIds == null ? new ArrayList<String>() : costIds);
        body.put("remark", remark);
        body.put("share", share);
        body.put("from", from);
        CommitOrderEvent event = new CommitOrderEvent();
        event.setTag(tag);
        EventRequest.send(event, api.commitOrder(body, UrlUtils.encodeUrl(getName()), getPageLevel()), 1, 2, 3);
    }

    public void generateQrCode(String pagePath, String from) {
        EventRequest.send(new QrCodeEvent(), api.generateQrCode(pagePath, from), 1, 2, 3);
    }
}
