/*
 * Binds each recorded HTTP call to a list row, showing its method, URL, result and elapsed
 * milliseconds. The record is also stored as the row view's tag, which the network dialog's item
 * click reads back to open the detail page.
 */
package com.evlenor.guanjia.corelib.module.debug;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.corelib.network.records.HttpRecordEntity;
import com.evlenor.lib.core.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/** 网络调试页面的适配器 */
public class DebugNetworkAdapter extends BaseQuickAdapter<HttpRecordEntity, BaseViewHolder> {
    /** 上下文 */
    private Context context;

    /** 网络调试页面的适配器构造函数 */
    public DebugNetworkAdapter(Context context, int layoutResId, @Nullable List<HttpRecordEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override protected void convert(BaseViewHolder helper, HttpRecordEntity item) {
        // The dialog's click handler reads this tag instead of looking the record up by position.
        helper.itemView.setTag(item);
        String method = item.getMethod();

        TextView methodView = helper.getView(R.id.method);
        // GET is shown in green; any other method, including a null one, in blue.
        if ("GET".equals(method)) {
            methodView.setTextColor(Color.GREEN);
        } else {
            methodView.setTextColor(Color.BLUE);
        }
        methodView.setText(method);
        helper.setText(R.id.url, item.getUrl());

        TextView codeView = helper.getView(R.id.codeValue);
        codeView.setTextColor(Color.RED);
        int status   = item.getStatus();
        int httpCode = item.getHttpCode();
        // A request still running shows 请求中, a failed one shows its exception message, and
        // anything else shows the HTTP code; for example, a finished 404 reads "404" in red.
        String code = (status == HttpRecordEntity.STATUS_REQUESTING) ? "请求中"
                : (status == HttpRecordEntity.STATUS_EXCEPTION) ? item.getExceptionMsg()
                : String.valueOf(httpCode);
        // Only an HTTP code of exactly 200 turns the result green.
        if (httpCode == 200) codeView.setTextColor(Color.GREEN);
        codeView.setText(code);

        helper.setText(R.id.costValue, item.getCostTime() + "毫秒");
    }
}
