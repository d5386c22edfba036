/*
 * Lets the user search houses by a typed key and returns the chosen house to the caller. onCreate
 * reads the mode extra, wires the views and creates the presenter. The keyboard's search action
 * sends the text and mode to the presenter. handleSearchHouseEvent reacts on the main thread to
 * HouseSearchEvent statuses, toggling the loading dialog and filling the list. Tapping a row
 * returns that HouseEntity under EXTRA_HOUSE_ITEM with RESULT_OK and finishes.
 */
package com.evlenor.guanjia.module.house.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.NullSafeUtils;
import com.evlenor.guanjia.baselib.views.adapters.BaseAdapter;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.common.entity.HouseEntity;
import com.evlenor.guanjia.databinding.HouseSearchHouseActivityBinding;
import com.evlenor.guanjia.databinding.ItemRvSearchRoomBinding;
import com.evlenor.guanjia.module.house.search.model.HouseSearchEvent;
import com.evlenor.guanjia.module.house.search.presenter.HouseSearchPresenter;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目房查询界面
 */
public class SearchHouseActivity extends BaseActivity {

    public static final String EXTRA_MODE = "mode";

    private HouseSearchHouseActivityBinding binding;
    private HouseSearchPresenter presenter;
    /**
     * Stays 0 when the intent lacks the extra, and is passed with every search.
     */
    private int mode = 0;

    public static final String EXTRA_HOUSE_ITEM = "KEY_HOUSE_ITEM";

    private void initView() {
        binding.toolbar.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.toolbar.titleView.setText(R.string.house_search_house_title);

        // 搜索输入框
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));

        // 清空文字
        binding.clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires afterTextChanged with empty text, which hides the clear icon
                // again.
                binding.etSearch.setText(null);
            }
        });

        // 处理清空文本
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon, with the word laid over it, is visible only while the box holds text.
                if(null != s) {
                    // INVISIBLE rather than GONE keeps the parent's space, so the layout does not
                    // shift as text comes and goes.
                    if(TextUtils.isEmpty(s.toString())) {
                        ((View) binding.clearIcon.getParent()).setVisibility(View.INVISIBLE);
                    } else {
                        ((View) binding.clearIcon.getParent()).setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        (houseAdapter = new BaseAdapter<HouseEntity>(R.layout.item_rv_search_room, null) {
            @Override
            protected void bindItem(BaseViewHolder helper, HouseEntity item, int pos) {
                ItemRvSearchRoomBinding roomBinding = DataBindingUtil.bind(helper.itemView);
                // bindItem tags each row, and the click listener relies on that tag to find the
                // house.
                helper.itemView.setTag(item);
                roomBinding.tvRoomName.setText(NullSafeUtils.defaultIfEmpty(item.getFullName(), getString(R.string.house_search_house_unknow_name)));
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object tag = view.getTag();
                if (null != tag && tag instanceof HouseEntity) {
                    HouseEntity houseEntity = (HouseEntity) tag;
                    Intent data = new Intent();
                    data.putExtra(EXTRA_HOUSE_ITEM, houseEntity);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(houseAdapter);

        // The empty view must be set before its message can be replaced through getEmptyView.
        houseAdapter.setEmptyView(R.layout.empty_view, binding.recyclerView);

        ((TextView)houseAdapter.getEmptyView().findViewById(R.id.tvMsg)).setText(R.string.house_search_house_empty_result_tips);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if(intent == null) return;
        mode = intent.getIntExtra(EXTRA_MODE, 0);
    }

    /**
     * Returns true only for the search action, consuming it. Other editor actions fall through to
     * default handling.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH){
            doSearch();
            KeyboardUtils.hideSoftInput(this);
            return true;
        }
        return false;
    }

    private void doSearch() {
        String cardNum = binding.etSearch.getText().toString();
        // An empty key shows a toast and never reaches the presenter. Whitespace-only text still
        // passes.
        if(TextUtils.isEmpty(cardNum)) {
            ToastUtils.showShort(R.string.house_search_house_empty_search_key_tips);
            return;
        }

        presenter.search(cardNum,mode);
    }

    /**
     * Raw type, so the raw List from the event can go straight into setNewData.
     */
    private BaseAdapter houseAdapter;

    public static void start(BaseActivity activity, int mode, BaseActivity.ResultCallback callback) {
        Intent searchHouseIntent = new Intent(activity, SearchHouseActivity.class);
        // parseIntent reads this extra back under the same key.
        searchHouseIntent.putExtra(EXTRA_MODE, mode);
        activity.startActivityForResult(searchHouseIntent, callback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSearchHouseEvent(HouseSearchEvent event) {
        // Events arriving after destruction are dropped so the finished screen's views and dialog
        // are not touched.
        if(isDestroy()) return;

        int status = event.getStatus();
        // Any status besides 1, 2 and 3 is ignored, leaving the loading dialog as it was.
        switch(status) {
            // loading
            case 1:
                showLoadingDialog();
                break;

            // succeeded
            case 2:
                // Analytics record success before the list is replaced, using the same event name
                // as the failure path with a different status property.
                HashMap<String ,String> hashMap = new HashMap<>();
                hashMap.put("状态", "成功");
                ZhugeTracker.trackEventWithProps("新建-我的辖区-房间搜索页面-搜索", hashMap);
                houseAdapter.setNewData((List) event.getData());
                houseAdapter.notifyDataSetChanged();
                hideLoadingDialog();
                break;

            // failed
            case 3:
                HashMap<String ,String> hashMap1 = new HashMap<>();
                hashMap1.put("状态", "失败");
                ZhugeTracker.trackEventWithProps("新建-我的辖区-房间搜索页面-搜索", hashMap1);
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.house_search_house_activity);
        // The mode must be read before the views are wired, so any search already uses the passed
        // mode.
        parseIntent();
        initView();
        presenter = new HouseSearchPresenter(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts a timed analytics event on each resume. onStop ends it under the identical name,
        // so the two strings must stay in step.
        ZhugeTracker.startEvent("新建-我的辖区-进入房间搜索页面");
    }

    @Override
    protected void onStop() {
        super.onStop();
        ZhugeTracker.endEvent("新建-我的辖区-进入房间搜索页面");
    }

}
