package com.evlenor.guanjia.messagecenter.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.messagecenter.R;

/**
 * Target of the route /messagecenter/main: opens the message centre with the route's "tab" extra
 * (an int, or its text form from a URI query; 1, announcements, when absent) and finishes.
 */
public class MessageCenterMainProxyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.message_center_main_proxy_activity);
        Intent intent = new Intent(this, MessageCenterMainActivity.class);
        intent.putExtra(MessageCenterMainActivity.KEY_TAB, readTab(getIntent()));
        startActivity(intent);
        finish();
    }

    private static int readTab(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return 1;
        }
        Object value = intent.getExtras().get(MessageCenterMainActivity.KEY_TAB);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return 1;
            }
        }
        return 1;
    }
}
