/*
 * Turns each recorded HTTP request into a list row through BaseQuickAdapter's convert callback.
 * Each row shows the method, green for GET and blue otherwise, the URL, a status text and the
 * elapsed time in milliseconds. The record is stored as the row view's tag so code holding the
 * view can get the record back.
 */
package com.evlenor.guanjia.debug.views;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.corelib.network.records.HttpRecordEntity;
import com.evlenor.guanjia.debug.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DebugNetworkAdapter extends BaseQuickAdapter<HttpRecordEntity, BaseViewHolder> {
    private Context context;

    public DebugNetworkAdapter(Context context, int layoutResId, @Nullable List<HttpRecordEntity> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, HttpRecordEntity record) {
        // The row view carries its record as a tag, replacing any record it showed before it was
        // recycled.
        helper.itemView.setTag(record);

        String method = record.getMethod();
        TextView view = helper.getView(R.id.method);
        // Only an exact "GET" match turns green; a null or lowercase method shows blue.
        if ("GET".equals(method)) {
            view.setTextColor(Color.GREEN);
        } else {
            view.setTextColor(Color.BLUE);
        }
        view.setText(method);

        helper.setText(R.id.url, record.getUrl());

        TextView codeView = helper.getView(R.id.codeValue);
        codeView.setTextColor(Color.RED);
        int status = record.getStatus();
        int httpCode = record.getHttpCode();
        String text;
        // A request still in flight shows a fixed label, a failed one shows its exception message,
        // and any other status shows the numeric HTTP code, so a finished 404 shows "404".
        if (status == HttpRecordEntity.STATUS_REQUESTING) {
            text = "请求中";
        } else if (status == HttpRecordEntity.STATUS_EXCEPTION) {
            text = record.getExceptionMsg();
        } else {
            text = String.valueOf(httpCode);
        }

        // Only exactly 200 turns green; a 201 or 304 stays red, and so does the in-flight label
        // unless httpCode already holds 200.
        if (httpCode == 200) {
            codeView.setTextColor(Color.GREEN);
        }

        codeView.setText(text);

        // The cost value is shown with a fixed milliseconds unit appended.
        helper.setText(R.id.costValue, record.getCostTime() + "毫秒");
    }

}
