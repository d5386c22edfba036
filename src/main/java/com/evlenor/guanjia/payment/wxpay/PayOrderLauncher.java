package com.evlenor.guanjia.payment.wxpay;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.evlenor.guanjia.module.plus.collection.commitorder.bean.UnifiedOrder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a unified order to WeChat Pay. The result comes back to WXPayEntryActivity; nothing is
 * paid here. Without WeChat installed the request is not sent and the user is told so.
 */
public class PayOrderLauncher {

    private final Context context;

    public PayOrderLauncher(Context context) {
        this.context = context;
    }

    /** @return whether the request reached WeChat */
    public boolean pay(UnifiedOrder order) {
        if (order == null) {
            ToastUtils.showShort("订单信息为空");
            return false;
        }
        String appId = order.getAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("请先安装微信");
            return false;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = order.getPartner();
        req.prepayId = order.getPrePay();
        req.nonceStr = order.getNonceStr();
        req.timeStamp = order.getTimeStamp();
        req.packageValue = TextUtils.isEmpty(order.getPackages()) ? "Sign=WXPay" : order.getPackages();
        req.sign = order.getSign();
        req.extData = order.getOrderId();
        return api.sendReq(req);
    }
}
