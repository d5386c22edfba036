/*
 * Receives WeChat Pay results and shows either a success page with the paid amount or a failure
 * page with retry and cancel buttons. The static startPay stores the order and amount in static
 * fields before starting payment, so this screen can later retry the order or open its detail
 * page. Leaving the screen by back or either button opens the order detail after a success, clears
 * both statics, posts PayCompleteEvent and finishes.
 */
package com.evlenor.guanjia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.payment.wxpay.PayOrderLauncher;
import com.evlenor.guanjia.payment.wxpay.event.PayCompleteEvent;
import com.evlenor.guanjia.module.plus.collection.commitorder.bean.UnifiedOrder;
import com.evlenor.guanjia.module.plus.collection.detail.CollectionDetailActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	private static final String LOG_TAG = "WXPayEntryActivity";
	// 当前待支付的订单（支付失败后可用该订单重新支付）
	public static UnifiedOrder pendingOrder;
	/**
	 * Shown on the success view; reset to empty when the screen closes.
	 */
	public static String		payAmount = "";

    private IWXAPI 				wxApi;
	/**
	 * Set by whichever result view was shown last; onBackPressed uses it to decide whether to open
	 * the order detail.
	 */
	private boolean 			paySuccess;

	private void showPayFailView() {
		paySuccess = false;

		setContentView(R.layout.activity_collection_pay_fail);

		findViewById(R.id.btnRePay).setOnClickListener(v-> onRePayClick(v));
		findViewById(R.id.btnCancel).setOnClickListener(v-> onCancelClick(v));
	}

	private void showPaySuccessView() {
		paySuccess = true;

		setContentView(R.layout.activity_collection_pay_success);

		((TextView)findViewById(R.id.tvPrice)).setText("支付金额：" + payAmount + "元");

		findViewById(R.id.btnComplete).setOnClickListener(v-> onCompleteClick(v));
	}

	private void onRePayClick(View view) {
		// Retries with the same static order and amount, which stay set until the screen closes.
		startPay(this, pendingOrder, payAmount);
	}

	private void onCancelClick(View view) {
		onBackPressed();
	}

	private void onCompleteClick(View view) {
		onBackPressed();
	}

	public static void startPay(Activity context, UnifiedOrder order, String payAmount) {
		pendingOrder = order;
		WXPayEntryActivity.payAmount = payAmount;
		new PayOrderLauncher(context).pay(order);
	}

    @Override
    public void onBackPressed() {
	    if(paySuccess) {
		    // 跳转到订单详情页
		    if(pendingOrder != null) {
			    // An empty order id becomes 0; any other id goes through Long.parseLong, which
			    // throws NumberFormatException on non-numeric text.
			    CollectionDetailActivity.start(this, TextUtils.isEmpty(pendingOrder.getOrderId()) ? 0 : Long.parseLong(pendingOrder.getOrderId()));
		    }
	    }
	    // Cleared after both success and failure, so a retry is only possible while this screen is
	    // open.
	    pendingOrder = null;
	    payAmount = "";

	    // 发送支付完成事件
	    EventBus.getDefault().post(new PayCompleteEvent());
        finish();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        // Dispatches any WeChat request or response in the launching intent to onReq or onResp.
        wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

		// Makes later getIntent calls return the newest intent rather than the one that first
		// launched the screen.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        // Responses other than payment set no content view, leaving the screen blank.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
        	return;
        }

        Log.d(LOG_TAG, "wxpay result:" + resp.errCode + resp.errStr);

		// Every non-OK code, including a user cancel, leads to the failure view.
		if(resp.errCode == BaseResp.ErrCode.ERR_OK) {
			showPaySuccessView();
		} else {
			showPayFailView();
		}
	}
}
