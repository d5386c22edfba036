/*
 * Searches customer cars by a keyword that is typed in or passed by startWithKeyword, and lists
 * matches whose phone numbers can be called and whose photos open in a viewer. submitSearch
 * validates the edit box text and stores it in keyword; requestSearch hands keyword to
 * CarSearchPresenter, whose progress comes back as SearchCarEvent objects on the main thread
 * through handleSearchCarEvent. keyword is the latest request and searchedKeyword the query whose
 * results are on screen, and a status-2 result is displayed only when it matches keyword, so
 * replies for older queries are dropped. onCreate creates the presenter before the initial
 * submitSearch, because requestSearch does nothing while presenter is null. Loading more is not
 * implemented: hasMoreData returns false.
 */
package com.evlenor.guanjia.module.home.car.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.PhoneUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.databinding.HomeCarSearchActivityBinding;
import com.evlenor.guanjia.module.home.car.search.bean.CustomerCarEntity;
import com.evlenor.guanjia.module.home.car.search.event.SearchCarEvent;
import com.evlenor.guanjia.module.home.car.search.model.CarSearchPresenter;
import com.evlenor.guanjia.module.home.car.search.view.CarSearchAdapter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * 首页 ---> 车辆查询
 */
public class CarSearchActivity extends BaseActivity {

    /**
     * Extra is put only when the keyword is non-empty, so a missing extra reads back as null.
     */
    private final static String KEY_KEYWORD_NAME = "KEY_KEYWORD";

    private HomeCarSearchActivityBinding binding;
    private CarSearchPresenter presenter;
    private CarSearchAdapter adapter;

    /**
     * Latest keyword that passed validation and was sent to the presenter; before any search it
     * holds the keyword from the intent.
     */
    private String keyword;
    /**
     * Keyword whose results the list shows; set only by a matching status-2 event, and used to
     * skip resubmitting the same query and to decide whether a loading dialog is needed.
     */
    private String searchedKeyword;

    public static void start(Context context) {
        startWithKeyword(context, null);
    }

    public static void startWithKeyword(Context context, String keyword) {
        Intent intent = new Intent(context, CarSearchActivity.class);
        if (!TextUtils.isEmpty(keyword)) {
            intent.putExtra(KEY_KEYWORD_NAME, keyword);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // 显示结果列表
    private void showResults(List<CustomerCarEntity> data) {
        if (isDestroy()) {
            return;
        }
        // 更新搜索结果显示列表
        adapter.setKeyword(searchedKeyword);
        // The adapter gets the keyword that produced this data, not the text currently in the edit
        // box.
        adapter.setNewData(data);
        // 更新刷新状态
        if (hasResults()) {
            // Refresh and load-more are enabled only for a non-empty list; with hasMoreData false
            // the footer then switches to its no-more-data state.
            binding.smartRefreshLayout.setEnableRefresh(true);
            binding.smartRefreshLayout.setEnableLoadMore(true);
        } else {
            binding.smartRefreshLayout.setEnableRefresh(false);
            binding.smartRefreshLayout.setEnableLoadMore(false);
        }
        // 如果没更多数据，则显示没更多了
        if (!hasMoreData()) {
            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void initView() {
        // 初始化取消视图
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 清空编辑框
        binding.clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing triggers afterTextChanged, which hides the clear button;
                // searchedKeyword is kept, so re-entering the same query does not search again.
                binding.keywordEdit.setText(null);
            }
        });
        // 搜索
        binding.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSearch();
            }
        });

        // 输入框编辑事件
        binding.keywordEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // 根据是否有输入内容，更新清除按钮显示状态 (the icon with the word laid over it)
                if (TextUtils.isEmpty(s.toString())) {
                    ((View) binding.clearIcon.getParent()).setVisibility(View.INVISIBLE);
                } else {
                    ((View) binding.clearIcon.getParent()).setVisibility(View.VISIBLE);
                }
            }
        });
        // TextView 编辑事件
        binding.keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 按了 TextView 上的搜索按钮，开始搜索功能
                    if (submitSearch()) {
                        // 搜索提交后，关闭键盘
                        KeyboardUtils.hideSoftInput(CarSearchActivity.this);
                    }
                    return true;
                }
                return false;
            }
        });
        // 填写传入的关键字
        binding.keywordEdit.setText(keyword);

        // 刷新和加载
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // hasMoreData is always false, so this only stops the footer animation.
                if (hasMoreData()) {
                    loadMore();
                } else {
                    binding.smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resends the stored keyword rather than the edit box text, so it reloads
                // the list currently shown unless a newer search replaced keyword.
                requestSearch();
            }
        });
        // 初始化适配器
        adapter = new CarSearchAdapter(getApplicationContext(), R.layout.home_car_search_item_layout, new ArrayList<CustomerCarEntity>());
        adapter.setPhoneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter stores the phone number as the view's plain tag; a view without one
                // is ignored.
                Object tag = v.getTag();
                if (tag == null) {
                    return;
                }
                String phoneNumber = (String) tag;
                PhoneUtils.callPhone(CarSearchActivity.this, phoneNumber);
            }
        });
        adapter.setImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keyed tags carry the photo URL list and the tapped position; both must be
                // present to open the viewer.
                Object tagUrls = v.getTag(R.id.img);
                Object tagIndex = v.getTag(R.id.item);
                if (tagUrls == null || tagIndex == null) {
                    return;
                }
                ArrayList<String> urls = (ArrayList<String>) tagUrls;
                int index = (int) tagIndex;

                Map<String, String> params = new HashMap<>();
                params.put("index", String.valueOf(index));
                if (urls != null && !urls.isEmpty()) {
                    try {
                        // URLs become a JSON array, then URL-encoded into one query parameter;
                        // e.g. ["a.jpg"] becomes %5B%22a.jpg%22%5D. If encoding throws, the route
                        // still opens with only index.
                        JSONArray jsonArray = new JSONArray();
                        for (String url : urls) {
                            jsonArray.put(url);
                        }
                        String json = jsonArray.toString();
                        params.put("urls", URLEncoder.encode(json, "UTF-8"));
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                }
                RouteNavigator.navigateByUri(RouteNavigator.buildSchemeUrl("/common/photo", params));
            }
        });
        // 加载数据适配器
        binding.recyclerView.setAdapter(adapter);
        // The empty view is inflated with the RecyclerView as parent after the adapter is
        // attached.
        adapter.setEmptyView(R.layout.empty_view, binding.recyclerView);
    }

    // 输入框和搜索按钮，触发搜索，只有关键词发生变化，才触发搜索功能
    private boolean submitSearch() {
        Editable editable = binding.keywordEdit.getText();
        String s = editable != null ? editable.toString() : null;
        String keyword = s != null ? s.trim() : null;
        // 搜索提交检查关键词，非空白，长度不少于5
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShort(R.string.home_car_input_empty_tips);
            return false;
        }
        if (keyword.length() < 5) {
            ToastUtils.showShort(R.string.home_car_input_detail_tips);
            return false;
        }

        // 检查关键词是否变化，如果没变化直接不刷新列表
        if (keyword.equals(searchedKeyword)) {
            return false;
        }

        // Set before requestSearch because the presenter is given this field and
        // handleSearchCarEvent matches replies against it.
        this.keyword = keyword;
        requestSearch();
        return true;
    }

    // 是否有结果列表
    private boolean hasResults() {
        return adapter != null && adapter.getData() != null && !adapter.getData().isEmpty();
    }

    // 是否有更多数据
    private boolean hasMoreData() {
        // 暂不支持加载更多，默认为没有更多数据
        return false;
    }

    // 加载更多数据
    private void loadMore() {
        // 暂不支持加载更多
    }

    // 读取Intent的参数
    private void readIntentKeyword() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        keyword = intent.getStringExtra(KEY_KEYWORD_NAME);
    }

    // 请求搜索结果
    private void requestSearch() {
        // With no presenter the request is dropped silently.
        if (presenter != null) {
            presenter.searchCar(keyword);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSearchCarEvent(SearchCarEvent event) {
        if (isDestroy()) {
            return;
        }

        // Per the case comments, status 1 is start, 2 finished with data and 3 error; the message
        // holds the keyword for 1 and 2 and the text to show for 3.
        switch (event.getStatus()) {
            case 1: {
                // 关键词搜索开始
                String keyword = event.getMessage();
                // The dialog is skipped only when the query already shown is searched again while
                // it has results, such as a pull-to-refresh; e.g. refreshing "ABC123" with a
                // non-empty list shows none, searching "ABC124" does.
                boolean needShowLoadingDialog = !hasResults() || !keyword.equals(searchedKeyword);
                if (needShowLoadingDialog) {
                    showLoadingDialog();
                }
                break;
            }
            case 3: {
                // 关键词搜索出错
                ToastUtils.showShort(event.getMessage());
                // 隐藏加载框
                hideLoadingDialog();
                // 结束列表的刷新或加载动画
                binding.smartRefreshLayout.finishRefresh();
                // Both finish calls run because the event does not say whether a refresh or a
                // load-more started the request.
                binding.smartRefreshLayout.finishLoadMore();
                break;
            }
            case 2: {
                // 关键词搜索结束，有数据返回
                String keyword = event.getMessage();
                // A reply for a replaced keyword is not displayed, but still hides the dialog and
                // stops the animations.
                if (keyword.equals(this.keyword)) {
                    searchedKeyword = keyword;
                    showResults((List<CustomerCarEntity>) event.getData());
                }
                // 隐藏加载框
                hideLoadingDialog();
                // 结束列表的刷新或加载动画
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.finishLoadMore();
                break;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载布局文件
        binding = DataBindingUtil.setContentView(this, R.layout.home_car_search_activity);

        // 读取Intent的参数
        readIntentKeyword();

        // 初始化视图
        initView();

        // 初始化数据请求
        presenter = new CarSearchPresenter(getApplicationContext());

        // 如果携带了关键词，则执行搜索操作
        if (!TextUtils.isEmpty(keyword) && submitSearch()) {
            // 搜索提交后，关闭键盘
            KeyboardUtils.hideSoftInput(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getStatisticsLevel() {
        return 2;
    }

    @Override
    public String getStatisticsName() {
        return "移动端-车辆查询首页";
    }
}
