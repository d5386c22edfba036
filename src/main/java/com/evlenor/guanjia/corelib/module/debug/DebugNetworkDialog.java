/*
 * Bottom-sheet dialog that lists the HTTP records held by RecordStore and lets the user narrow
 * them. The records list is handed to the adapter once, so every filter pass clears and refills
 * that same list in place and then notifies the adapter. Filters combine a keyword matched against
 * the URL with a latest-page mode that keeps only records tagged with the hash code of the current
 * top activity. Tapping a row routes to the record detail page with the record passed in a Bundle.
 */
package com.evlenor.guanjia.corelib.module.debug;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.dialogs.FixdBottomSheetDialog;
import com.evlenor.guanjia.corelib.network.records.HttpRecordEntity;
import com.evlenor.guanjia.corelib.network.records.RecordStore;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.support.ActivityStackUtils;
import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CoreDebugNetworkDialogBinding;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/** 网络调试弹窗 */
public class DebugNetworkDialog extends FixdBottomSheetDialog {

    private CoreDebugNetworkDialogBinding binding;
    private DebugNetworkAdapter           adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled, never replaced.
     */
    private List<HttpRecordEntity>        records         = new ArrayList<HttpRecordEntity>();
    /**
     * Set by the 最新页面 action and cleared only by the cancel button; while true, every filter pass
     * keeps only records from the current top activity.
     */
    private boolean                       showLatestOnly  = false;
    private Context                       context;

    public DebugNetworkDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        binding      = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.core_debug_network_dialog, null,
                                               false);
        // Must follow the inflate above, because initView wires listeners to the binding's views
        // and creates the adapter that filterRecords notifies.
        initView(context);
        setContentView(binding.getRoot());
        setBottomGravity();
    }

    /** 根据条件过滤出符合要求的记录 */
    private void filterRecords() {
        // Cleared first so each pass rebuilds from the full store rather than narrowing the
        // previous result.
        records.clear();
        List<HttpRecordEntity> list = RecordStore.getInstance().getEntities();
        if (list == null || list.isEmpty()) return;

        // 所有数据
        records.addAll(list);

        // 数据过滤
        BaseActivity activity      = ActivityStackUtils.getTopBaseActivity();
        // With no top BaseActivity the code is 0, so latest-only mode then keeps only records
        // whose stored hash code is also 0.
        int          topHashCode   = activity != null ? activity.hashCode() : 0;
        Editable     text          = binding.keywordEdit.getText();
        String       keyword       = text != null ? text.toString().trim() : null;
        // Walks backwards so removing an element does not shift the ones still to be checked; for
        // example, with keyword "login" a record for /user/login stays while one for /home is
        // removed.
        for (int i = records.size() - 1; i >= 0; i--) {
            HttpRecordEntity recordEntity = records.get(i);
            if (showLatestOnly && recordEntity.getTopActivityHashCode() != topHashCode) records.remove(recordEntity);
            String url = recordEntity.getUrl();
            if (!TextUtils.isEmpty(keyword) && !url.contains(keyword)) records.remove(recordEntity);
        }

        adapter.notifyDataSetChanged();
    }

    /** 初始化视图 */
    private void initView(Context context) {
        // 关闭
        binding.toolbarBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });

        // 标题栏
        binding.toolbarBinding.secondaryActionText.setVisibility(View.VISIBLE);
        binding.toolbarBinding.secondaryActionText.setText("最新页面");
        binding.toolbarBinding.secondaryActionText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Turns on latest-only mode; any keyword in the box still applies alongside it.
                showLatestOnly = true;
                filterRecords();
            }
        });
        binding.toolbarBinding.titleText.setText("网络调试");
        binding.toolbarBinding.primaryActionText.setVisibility(View.VISIBLE);
        binding.toolbarBinding.primaryActionText.setText("清空记录");
        binding.toolbarBinding.primaryActionText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Clears both the store and the shown list, so the records are also gone from
                // later filter passes.
                RecordStore.getInstance().clearEntities();
                records.clear();
                adapter.notifyDataSetChanged();
            }
        });

        // 关键字输入框
        binding.clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                binding.keywordEdit.setText(null);
            }
        });
        binding.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                filterRecords();
            }
        });
        binding.keywordEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence cs, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable editable) {
                if (editable == null) return;
                // INVISIBLE rather than GONE, so the input row keeps its width; the icon's holder
                // carries the word laid over it.
                if (TextUtils.isEmpty(editable.toString())) ((View) binding.clearIcon.getParent()).setVisibility(View.INVISIBLE);
                else ((View) binding.clearIcon.getParent()).setVisibility(View.VISIBLE);
            }
        });
        binding.keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers filtering; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    filterRecords();
                    KeyboardUtils.hideSoftInput(getOwnerActivity());
                    return true;
                }
                return false;
            }
        });

        // 取消按钮
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Resets both filters; clearing the text also hides the clear icon's holder
                // through the text watcher above.
                showLatestOnly = false;
                binding.keywordEdit.setText(null);
                filterRecords();
            }
        });

        // 网络请求列表
        List<HttpRecordEntity> list = RecordStore.getInstance().getEntities();
        // Initial fill with every stored record, before any filter is applied.
        if (list != null && !list.isEmpty()) {
            records.addAll(list);
        }

        adapter = new DebugNetworkAdapter(context, R.layout.core_debug_network_record_item, records);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the record from the row's tag, which the adapter sets during binding.
                HttpRecordEntity recordEntity = (HttpRecordEntity) view.getTag();

                // 跳转到详情页面
                Bundle bundle = new Bundle();
                bundle.putSerializable("httpRecordEntity", recordEntity);
                RouteNavigator.navigateByPathWithBundle(DebugRoutes.NETWORK_RECORD_PATH, bundle);
            }
        });

        binding.recyclerView.setAdapter(adapter);
        // The empty layout appears whenever records holds nothing, for example right after
        // clearing.
        adapter.setEmptyView(R.layout.core_common_empty_view, binding.recyclerView);
    }
}
