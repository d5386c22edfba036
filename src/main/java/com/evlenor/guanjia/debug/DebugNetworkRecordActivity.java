/*
 * Detail screen for one recorded HTTP exchange, routed at "/debug/networkRecord". start puts a
 * HttpRecordEntity into the intent under KEY_RECORD, and onCreate reads it back before initView
 * runs. initView renders the method, URL, status, cost, headers and bodies from that entity. It
 * also wires copy buttons that put each part on the clipboard through copyToClipboard.
 */
package com.evlenor.guanjia.debug;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.network.records.HttpRecordEntity;
import com.evlenor.guanjia.debug.databinding.DebugNetworkRecordActivityBinding;
import com.evlenor.guanjia.debug.databinding.DebugNetworkRecordHeaderItemBinding;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Map;

@Route(path = "/debug/networkRecord")
public class DebugNetworkRecordActivity extends BaseActivity {

    /**
     * Extra key shared by start and onCreate; both must use it for the record to arrive.
     */
    private static final String KEY_RECORD = "httpRecordEntity";

    private DebugNetworkRecordActivityBinding binding;
    private HttpRecordEntity httpRecordEntity;

    /**
     * The entity travels as a Serializable extra, matching the getSerializableExtra cast in
     * onCreate.
     */
    public static void start(Context context, HttpRecordEntity entity) {
        Intent intent = new Intent(context, DebugNetworkRecordActivity.class);
        intent.putExtra(KEY_RECORD, entity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The same base hook as on the other debug screens, turned off here.
     */
    @Override
    protected boolean shouldShowDebugPanel() {
        return false;
    }

    private void initView() {
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.titleText.setText("请求明细");
        String method = httpRecordEntity.getMethod();
        // Only an exact "GET" is drawn green; every other method, including null or lowercase, is
        // blue.
        if("GET".equals(method)) {
            binding.methodText.setTextColor(Color.GREEN);
        } else {
            binding.methodText.setTextColor(Color.BLUE);
        }
        binding.methodText.setText(method);
        binding.urlText.setText(httpRecordEntity.getUrl());
        binding.copyUrlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(httpRecordEntity.getUrl());
                ToastUtils.showShort("url已复制到粘贴板");
            }
        });
        // Red is the default status colour, switched to green only when httpCode is 200.
        binding.codeValueText.setTextColor(Color.RED);
        int status = httpRecordEntity.getStatus();
        int httpCode = httpRecordEntity.getHttpCode();
        String codeStr;
        // The text comes from status and the colour from httpCode alone. A requesting or failed
        // record whose httpCode is 200 still shows green, and a completed one with 404 shows "404"
        // in red.
        if(status == HttpRecordEntity.STATUS_REQUESTING) {
            codeStr = "请求中";
        } else if(status == HttpRecordEntity.STATUS_EXCEPTION) {
            codeStr = httpRecordEntity.getExceptionMsg();
        } else {
            codeStr = String.valueOf(httpCode);
        }
        if(httpCode == 200) {
            binding.codeValueText.setTextColor(Color.GREEN);
        }
        binding.codeValueText.setText(codeStr);
        // Cost is shown as the raw number with a millisecond unit appended.
        binding.costValueText.setText(httpRecordEntity.getCostTime() + "毫秒");
        LayoutInflater inflater = LayoutInflater.from(this);
        // A null or empty request header map adds no rows.
        Map<String, String> headers = httpRecordEntity.getReqeustHeaders();
        if(headers != null && !headers.isEmpty()) {
            for (String key : headers.keySet()) {
                // One header row is inflated per key. Passing the container with attachToParent
                // false gives the row matching layout params, and addView then attaches it exactly
                // once.
                DebugNetworkRecordHeaderItemBinding tmpBinding = DataBindingUtil.inflate(inflater,
                        R.layout.debug_network_record_header_item, binding.requestHeadersContainer, false);
                tmpBinding.titleText.setText(key + ":");
                tmpBinding.valueText.setText(headers.get(key));
                binding.requestHeadersContainer.addView(tmpBinding.getRoot());
            }
        }
        binding.copyRequestHeaderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> headers = httpRecordEntity.getReqeustHeaders();
                if(headers == null || headers.isEmpty()) {
                    ToastUtils.showShort("请求header为空");
                    return;
                }
                copyToClipboard(headers.toString());
                ToastUtils.showShort("请求header已复制到粘贴板");
            }
        });
        String requestBody;
        // An empty or null body shows placeholder text. The copy button checks the raw body and
        // refuses with a toast instead of copying the placeholder.
        if(TextUtils.isEmpty(httpRecordEntity.getRequestBody())) {
            requestBody = "无";
        } else {
            requestBody = httpRecordEntity.getRequestBody();
        }
        binding.requestBodyText.setText(requestBody);
        binding.copyRequestBodyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String body = httpRecordEntity.getRequestBody();
                if(TextUtils.isEmpty(body)) {
                    ToastUtils.showShort("请求body为空");
                    return;
                }
                copyToClipboard(body);
                ToastUtils.showShort("请求body已复制到粘贴板");
            }
        });

        // The headers variable is reused for the response headers, whose rows are appended to
        // responseHeadersContainer.
        headers = httpRecordEntity.getResponseHeaders();
        if(headers != null && !headers.isEmpty()) {
            for (String key : headers.keySet()) {
                DebugNetworkRecordHeaderItemBinding tmpBinding = DataBindingUtil.inflate(inflater,
                        R.layout.debug_network_record_header_item, binding.requestHeadersContainer, false);
                tmpBinding.titleText.setText(key + ":");
                tmpBinding.valueText.setText(headers.get(key));
                binding.responseHeadersContainer.addView(tmpBinding.getRoot());
            }
        }
        String responseBody;
        if(TextUtils.isEmpty(httpRecordEntity.getResponseBody())) {
            responseBody = "无";
        } else {
            responseBody = httpRecordEntity.getResponseBody();
        }
        binding.responseBodyText.setText(responseBody);
        binding.copyResponseBodyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String body = httpRecordEntity.getResponseBody();
                if(TextUtils.isEmpty(body)) {
                    ToastUtils.showShort("响应body为空");
                    return;
                }
                copyToClipboard(body);
                ToastUtils.showShort("响应body已复制到粘贴板");
            }
        });
    }

    /**
     * Replaces the current clipboard content with text; every copy button on this screen goes
     * through here.
     */
    private void copyToClipboard(String text) {
        ClipboardManager cmb = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.debug_network_record_activity);
        // The record must be read before initView, which uses it on its first lines.
        Intent intent = getIntent();
        if(intent != null) {
            httpRecordEntity = (HttpRecordEntity) intent.getSerializableExtra(KEY_RECORD);
        }
        initView();
    }

}
