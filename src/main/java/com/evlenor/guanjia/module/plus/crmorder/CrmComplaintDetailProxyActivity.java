/*
 * Entry point routed at "/complaint/detail" that shows no screen of its own. It reads a jobId from
 * the launching intent, opens CrmOrderDetailsActivity with that id as a string, and finishes at
 * once.
 */
package com.evlenor.guanjia.module.plus.crmorder;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.corelib.base.BaseActivity;

/**
 * crm投诉工单详情入口
 */
@Route(path = "/complaint/detail")
public class CrmComplaintDetailProxyActivity extends BaseActivity {
	public static final String KEY_JOBID = "jobId";

	private long jobId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new TextView(this));

		readJobIdFromIntent();
		openOrderDetails();
		// Finishing right away keeps this blank proxy off the back stack.
		finish();
	}

	private void openOrderDetails() {
		CrmOrderDetailsActivity.start(getApplicationContext(), String.valueOf(jobId));
	}

	private void readJobIdFromIntent() {
		Intent intent = getIntent();
		// With no intent, jobId stays 0 and the details screen is opened with "0".
		if (intent == null) return;

		// A missing extra also yields 0.
		jobId = intent.getLongExtra(KEY_JOBID, 0L);
	}
}
