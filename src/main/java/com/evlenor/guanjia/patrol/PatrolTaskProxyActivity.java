/*
 * Sends an incoming patrol task request on to one of two screens and then closes itself. onCreate
 * reads taskId, status and date from the launching Intent and copies them into a Bundle under the
 * same keys. It navigates to /patrol/complete when status is 2 and to /patrol/main otherwise, then
 * calls finish.
 */
package com.evlenor.guanjia.patrol;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.patrol.databinding.PatrolTaskProxyActivityBinding;

@Route(path = "/patrol/taskProxy")
public class PatrolTaskProxyActivity extends BaseActivity {
    private PatrolTaskProxyActivityBinding binding;

    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_STATUS = "status";
    private static final String KEY_DATE = "date";

    private long taskId;
    private int status;
    private String date;

    private final int STATUS_FINISH = 2;

    /**
     * Missing extras fall back to taskId 0 and status 1, and an empty or absent date becomes
     * today's date as yyyy-MM-dd. With a null Intent the fields keep their Java defaults: 0, 0 and
     * null.
     */
    private void parseIntent() {
        Intent intent = getIntent();

        if (null == intent)
            return;

        taskId = intent.getLongExtra(KEY_TASK_ID, 0);
        status = intent.getIntExtra(KEY_STATUS, 1);
        date = intent.getStringExtra(KEY_DATE);
        if (TextUtils.isEmpty(date))
            date = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.patrol_task_proxy_activity);

        parseIntent();

        Bundle bundle = new Bundle();
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putLong(KEY_STATUS, status);
        bundle.putString(KEY_DATE, date);

        // Example: status 2 opens /patrol/complete, while the default 1 or any other value opens
        // /patrol/main.
        if (status == STATUS_FINISH)
            RouteNavigator.navigateByPathWithBundle("/patrol/complete", bundle);
        else
            RouteNavigator.navigateByPathWithBundle("/patrol/main", bundle);

        finish();
    }
}
