/*
 * Lets the user search customers by keyword in pages, either to open a customer's detail screen
 * or, when started through start or startWithQuickMode, to pick one and return it as the activity
 * result. onCreate reads the extras, wires the views and runs an initial search through
 * CustomerSearchRepository. Results come back as CustomerSyncPage messages in
 * handleSearchCustomerData, which drops pages whose keyword no longer matches the input and passes
 * the rest to showPage. Paging state lives in currentPage and loadedCount: a page of exactly
 * PAGE_SIZE rows allows another load, and a shorter one ends loading. In quick select mode a click
 * returns the customer at once; otherwise a click marks one row and the toolbar menu returns it.
 */
package com.evlenor.guanjia.module.customer.search;

import android.content.Intent;
import android.graphics.Color;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.common.entity.CustomerEntity;
import com.evlenor.guanjia.corelib.common.entity.PageEntity;
import com.evlenor.guanjia.databinding.CustomerSearchActivityBinding;
import com.evlenor.guanjia.customer.page.CustomerSyncPage;
import com.evlenor.guanjia.customer.search.CustomerSearchRepository;
import com.evlenor.guanjia.module.customer.datas.customer.Customer;
import com.evlenor.guanjia.module.customer.detail.CustomerDetailActivity;
import com.evlenor.guanjia.module.customer.search.view.CustomerListAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 搜索客户
 */

public class CustomerSearchActivity extends BaseActivity{
    /**
     * These are the intent extra keys read by readIntentExtras; EXTRA_CUSTOMER carries the chosen
     * Customer back in the result intent.
     */
    public static final String EXTRA_IS_SELECT_MODE = "KEY_IS_SELECT_MODE";
    public static final String EXTRA_QUICK_SELECT_MODE="KEY_QUICK_SELECT_MODE";
    public static final String EXTRA_TITLE = "KEY_TITLE";
    public static final String EXTRA_CUSTOMER = "KEY_CUSTOMER";

    /**
     * True when the caller asked for a selection. It is false by default, and then row clicks open
     * CustomerDetailActivity instead.
     */
    private boolean selectMode;
    private boolean quickSelectMode = true;//选择业户的模式---点击后直接完成

    private String title;
    /**
     * Holds the last clicked row's entity, kept between clicks so the previous row's select flag
     * can be cleared in non-quick mode.
     */
    private CustomerEntity selectedCustomer;
    /**
     * Position of the last clicked row, or -1 until a click and after removeCustomer. While the
     * row still holds the id, removeCustomer removes it in preference to searching by id.
     */
    private int selectedPosition = -1;//当前选择的业户的下标值

    private CustomerListAdapter adapter;
    /**
     * Holds the keyword of the rows currently shown, which is handed to the adapter with each
     * page. It can lag behind keyword, the latest submitted text, until a matching reply arrives.
     */
    private String loadedKeyword;
    private String keyword;//查询的关键字

    /**
     * Page number of the last accepted result, taken from the message. 0 means no result has
     * arrived yet, and 1 means the list was just replaced.
     */
    private int currentPage = 0;

    private final int PAGE_SIZE = 30;

    /**
     * Row count of the last accepted page, compared with PAGE_SIZE to decide whether another page
     * may exist.
     */
    private int loadedCount = 0;//已经加载的数据.默认是0
    private CustomerSearchActivityBinding binding;
    private CustomerSearchRepository presenter;

    private boolean hasData() {
        return adapter != null && adapter.getData() != null && !adapter.getData().isEmpty();
    }

    /**
     * 是否满足加载更多的要求.
     */
    private boolean canLoadMore() {
        // A full page, for example 30 of 30 rows, means more rows may follow; 29 or fewer means
        // the last page has been reached.
        return loadedCount >= PAGE_SIZE;
    }


    /**
     * 读入Intent的所有参数
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        // Without an intent, the fields keep their initial values: select mode off and quick mode
        // on.
        if (intent == null) {
            return;
        }
        selectMode = intent.getBooleanExtra(EXTRA_IS_SELECT_MODE, false);
        quickSelectMode=intent.getBooleanExtra(EXTRA_QUICK_SELECT_MODE,true);
        title = intent.getStringExtra(EXTRA_TITLE);
    }

    /**
     * 响应点击事件.  获取选择的customer
     */
    private void returnSelectedCustomer() {
        Intent intent = new Intent();
        // With no clicked customer the result is still RESULT_OK, but the intent has no
        // EXTRA_CUSTOMER, so the caller must cope without it. Only id, name and phone are copied
        // into the returned Customer.
        if (selectedCustomer != null) {
            intent.putExtra(EXTRA_CUSTOMER,
                    new Customer(selectedCustomer.getId(), selectedCustomer.getName(),
                            selectedCustomer.getPhone()));
        }

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 解析输入文本框
     *
     * @return true -- 关键字改变了. false-没有改变
     */
    private boolean applySearchText() {
        Editable text = binding.searchInput.getText();
        if (text == null) {
            return false;
        }
        String keyword = text.toString();
        // Submitting the same text again does nothing and returns false, so pressing search twice
        // sends only one request.
        if (this.keyword != null && this.keyword.equals(keyword)) {
            return false;
        }
        this.keyword = keyword;
        searchFirstPage();
        return true;
    }

    /**
     * 查询第一页
     */
    private void searchFirstPage() {
        if (presenter != null) {
            // This only requests the page. currentPage changes when the reply arrives, and a reply
            // for page 1 is what makes showPage replace the list.
            presenter.searchCustomers(1, PAGE_SIZE, keyword);
        }
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        if (presenter != null) {
            // Asks for the page after the last accepted one; for example, once page 2 has arrived,
            // this requests page 3.
            presenter.searchCustomers(currentPage + 1, PAGE_SIZE, keyword);
        }
    }

    /**
     * 选择模式
     */
    public static void start(BaseActivity context,String title, BaseActivity.ResultCallback callback) {
        // Shortcut for quick mode, where tapping a row returns it immediately.
        startWithQuickMode(context,title,true,callback);
    }

    public static void startWithQuickMode(BaseActivity context,String title,boolean quickMode,BaseActivity.ResultCallback callback){
        Intent intent = new Intent(context, CustomerSearchActivity.class);
        // Both starters always set select mode, and the caller's callback is handed to
        // BaseActivity.startActivityForResult.
        intent.putExtra(EXTRA_IS_SELECT_MODE, true);
        intent.putExtra(EXTRA_QUICK_SELECT_MODE,quickMode);
        intent.putExtra(EXTRA_TITLE,title);
        context.startActivityForResult(intent,callback);
    }

    /**
     * 显示查询结果
     */
    private void showPage(PageEntity<CustomerEntity> page) {
        List<CustomerEntity> list = adapter.getData();
        //清空原来的数据
        if (currentPage == 1) {
            // Page 1 replaces the list and clears any no-more-data state left by an earlier
            // search; later pages append to it.
            list.clear();
            binding.refreshLayout.setNoMoreData(false);
        }
        List<CustomerEntity> content = page != null ? page.getContent() : null;
        // A null page or null content counts as 0 rows, which also stops further loading through
        // canLoadMore.
        loadedCount = content != null ? content.size() : 0;
        //加载要展示的数据
        if (loadedCount > 0) {
            list.addAll(page.getContent());
        }
        adapter.setSearchKeyword(loadedKeyword);
        adapter.notifyDataSetChanged();

        // 更新加载更多状态
        if (hasData()) {
            // Load more is turned on only once rows exist; an empty result keeps it off.
            binding.refreshLayout.setEnableLoadMore(true);
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
        }

        // Example: page 1 returns 12 rows, so loadedCount is 12, which is below 30, and the layout
        // is marked as having no more data.
        if (!canLoadMore()) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void initView() {
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.titleText.setText(title);
        // Only non-quick mode shows the toolbar button, because there a click merely marks a row
        // and the customer is returned from here.
        if(!quickSelectMode){
            binding.toolbar.menuText.setVisibility(View.VISIBLE);
            binding.toolbar.menuText.setText(getString(R.string.customer_search_select_finish));
            binding.toolbar.menuText.setTextSize(16);
            binding.toolbar.menuText.setTextColor(Color.parseColor("#2A2B32"));
            binding.toolbar.menuText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnSelectedCustomer();
                }
            });
        }
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // backImage empties the box, and the text watcher below then hides it; clearing
                // does not start a search.
                binding.searchInput.setText(null);
            }
        });
        binding.clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clearImage runs the search with the current text, in the same way as the
                // keyboard's search action.
                applySearchText();
            }
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps backImage visible only while the box has text.
                if (s != null) {
                    if (TextUtils.isEmpty(s.toString())) {
                        binding.backImage.setVisibility(View.INVISIBLE);
                    } else {
                        binding.backImage.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is always consumed, but the keyboard is hidden only when the
                // keyword changed; other actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //开始搜索
                    boolean ok = applySearchText();
                    if (ok) {
                        //隐藏输入法界面
                        KeyboardUtils.hideSoftInput(CustomerSearchActivity.this);
                    }
                    return true;
                }
                return false;
            }
        });
        // Both gestures start disabled. showPage turns on load more once a page with rows arrives,
        // and pull to refresh stays off.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When the last page was short, the footer is closed without sending a request.
                if (canLoadMore()) {
                    loadNextPage();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
        adapter=new CustomerListAdapter(this, R.layout.customer_search_item_layout, new ArrayList<CustomerEntity>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object tag = view.getTag();
                // Rows are recognised by the clicked view's tag, which must be a CustomerEntity;
                // clicks on views without one are ignored.
                if (tag != null && tag instanceof CustomerEntity) {
                    CustomerEntity oldCustomer=selectedCustomer;
                    //记录点击的客户
                    selectedCustomer = (CustomerEntity) tag;
                    if (selectMode) {//选择模式
                        if(quickSelectMode) {
                            returnSelectedCustomer();
                        }
                        else{
                            // Only one row keeps the select flag: the previous entity is cleared
                            // before the new one is set. Clicking the same row twice clears and
                            // then sets it, so it stays selected.
                            if(null!=oldCustomer) oldCustomer.setSelect(false);
                            selectedCustomer.setSelect(true);
                            adapter.notifyDataSetChanged();
                        }
                    } else {//点击后到详情界面
                        CustomerDetailActivity.startWithCustomerId(CustomerSearchActivity.this, selectedCustomer.getId());
                    }
                    // The position is stored in every mode, so removeCustomer can try this row
                    // first.
                    selectedPosition=position;
                }

            }
        });
        binding.resultList.setHasFixedSize(false);
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, binding.resultList);
    }

    /**
     * 处理查询
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSearchCustomerData(CustomerSyncPage message) {
        // Messages that arrive after the activity is destroyed are dropped, so no view is touched.
        if (isDestroyed()) return;
        // Status 1 shows the loading dialog, status 2 carries a page, and status 3 carries a
        // failure text.
        switch (message.getStatus()) {
            case 1://显示加载框
                showLoadingDialog();
                break;
            case 2://获取数据


                // The tracked event name depends on which flow opened the screen, which
                // quickSelectMode tells apart.
                if(quickSelectMode) {
                    HashMap<String, String> track = new HashMap<>();
                    track.put("状态", "成功");
                    ZhugeTracker.trackEventWithProps("业户-业户搜索页面-搜索", track);
                }
                else{
                    HashMap<String, String> trackRention = new HashMap<>();
                    trackRention.put("状态", "成功");
                    ZhugeTracker.trackEventWithProps("辖区-点击辖区楼栋-房间列表-进入房间详情-关联业户-点击搜索",trackRention);
                }

                // In a status 2 message, getMessage holds the keyword the page was searched with,
                // and two empty keywords count as equal. For example, after submitting "wang" and
                // then "li", a late reply for "wang" is dropped.
                String k = message.getMessage();
                if ((TextUtils.isEmpty(k) && TextUtils.isEmpty(keyword))
                        || (!TextUtils.isEmpty(k) && k.equals(keyword))) {
                    loadedKeyword = k;
                    currentPage = message.getPage();
                    showPage((PageEntity<CustomerEntity>) message.getData());

                }
                // Loading indicators are closed for both accepted and dropped pages.
                binding.refreshLayout.finishLoadMore();
                hideLoadingDialog();
                break;
            case 3://数据加载失败


                if(quickSelectMode) {
                    HashMap<String, String> trackError = new HashMap<>();
                    trackError.put("状态", "失败");
                    ZhugeTracker.trackEventWithProps("业户-业户搜索页面-搜索", trackError);
                }
                else{
                    HashMap<String, String> trackError = new HashMap<>();
                    trackError.put("状态", "失败");
                    ZhugeTracker.trackEventWithProps("辖区-点击辖区楼栋-房间列表-进入房间详情-关联业户-点击搜索",trackError);
                }

                // On failure, the list and paging state stay unchanged, so a later load more asks
                // for the same next page again.
                ToastUtils.showShort(message.getMessage());

                binding.refreshLayout.finishLoadMore();
                hideLoadingDialog();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.customer_search_activity);
        presenter = new CustomerSearchRepository(getApplicationContext());
        readIntentExtras();
        initView();
        // keyword is still null here, so this call always requests page 1, even when the box is
        // empty.
        applySearchText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(binding.searchInput!=null) {
            binding.searchInput.setOnEditorActionListener(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();




        // onResume starts, and onStop ends, an event with the same name chosen by quickSelectMode,
        // so the two calls match up.
        if(quickSelectMode)
            ZhugeTracker.startEvent("业户-进入业户搜索页面");
        else
            ZhugeTracker.startEvent("辖区-点击辖区楼栋-房间列表-进入房间详情-进入关联业户页面");


    }

    @Override
    protected void onStop() {
        super.onStop();


        if(quickSelectMode)
            ZhugeTracker.endEvent("业户-进入业户搜索页面");
        else
            ZhugeTracker.endEvent("辖区-点击辖区楼栋-房间列表-进入房间详情-进入关联业户页面");


    }

    /**
     * 移除一项
     */
    public void removeCustomer(long customerId) {
        if (adapter == null) {
            return;
        }
        // A clicked row takes precedence while it still holds customerId (or no id is given); its
        // position is then removed and cleared.
        if (selectedPosition >= 0) {
            // The index is checked against the current size because a new search may have replaced
            // the list since the click. A customerId of 0 or less removes the clicked row
            // regardless of its id.
            if(selectedPosition < adapter.getData().size()
                    && (customerId <= 0 || adapter.getItem(selectedPosition).getId() == customerId)) {
                adapter.remove(selectedPosition);
                adapter.notifyItemRemoved(selectedPosition);
                selectedPosition=-1;
                return;
            }
            else{
                // A position that no longer matches is discarded, and the search by id below takes
                // over.
                selectedPosition=-1;
            }
        }

        //计算要删除的元素的下标值
        if (customerId > 0) {
            //循环删除某一项
            List<CustomerEntity> data = adapter.getData();
            // The loop removes only the first row with this id; when customerId is not positive,
            // nothing is removed here.
            int size = data == null ? 0 : data.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    if (adapter.getItem(i).getId() == customerId) {
                        adapter.remove(i);
                        adapter.notifyItemRemoved(i);
                        break;
                    }
                }
            }
        }
    }
}
