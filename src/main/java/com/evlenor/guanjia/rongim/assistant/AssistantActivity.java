/*
 * Lets the user pick or type a short text and send it as a private Rong IM message to the target
 * ID read from the launching Intent. onCreate binds the layout, reads the target ID, wires the
 * views, then asks AssistantModel for quick-word entries. The results come back as QuickWordsEvent
 * objects to handleGetQuickWordsEvent on the main thread, which splits them into pages of six,
 * each page a three-column grid inside a ViewPager. Tapping an entry moves the single selection to
 * it, even across pages, and copies its details into the edit box, where a watcher caps the text
 * at MAX_INPUT characters. Sending shows a loading dialog and closes the screen once the message
 * succeeds.
 */
package com.evlenor.guanjia.rongim.assistant;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.views.GridSpaceItemDecoration;
import com.evlenor.guanjia.baselib.views.adapters.ViewPagerAdapter;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.rongim.R;
import com.evlenor.guanjia.rongim.assistant.event.QuickWordsEvent;
import com.evlenor.guanjia.rongim.assistant.model.AssistantModel;
import com.evlenor.guanjia.rongim.assistant.data.QuickWordsEntity;
import com.evlenor.guanjia.rongim.assistant.view.AssistantQuickAdapter;
import com.evlenor.guanjia.rongim.databinding.OnlineMessageAssistantActivityBinding;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc : 小助手
 */
@Route(path = "/onlinemessage/assistant")
public class AssistantActivity extends BaseActivity {
    private static final String TAG = AssistantActivity.class.getSimpleName();
    private OnlineMessageAssistantActivityBinding binding;
    /**
     * Intent extra key that readTargetId looks up.
     */
    private final String KEY_TARGETID = "targetId";
    private AssistantModel model;
    private BaseQuickAdapter.OnItemClickListener quickOnItemClickListener;//item点击事件监听
    /**
     * Kept together with currentEntity so that when the selection moves to an entry on another
     * page, the old page's adapter can be redrawn without its highlight.
     */
    private BaseQuickAdapter currentAdapter;//当前选中的适配器
    private QuickWordsEntity currentEntity;//当前选中的实体
    /**
     * 沟通的目标ID
     */
    private String targetId;
    /**
     * 最大输入限制
     */
    private final int MAX_INPUT = 300;
    /**
     * 每页显示快捷语的个数
     */
    private final int QUICK_PAGE_COUNT = 6;
    private ViewPagerAdapter quickPagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.online_message_assistant_activity);
        // Runs before the request below so that requestQuickWords receives the target ID. The ID
        // stays null when there is no Intent or no such extra.
        readTargetId();
        initView();
        model = new AssistantModel(getApplicationContext());
        // initView has already created quickPagerAdapter, which showQuickWords needs when the
        // success event for this request arrives.
        model.requestQuickWords(targetId);
    }

    private void initView() {
        binding.toolbar.titleView.setText(R.string.online_message_assistant_title);
        binding.toolbar.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        quickOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry is taken from the clicked view's tag, not from position. A view whose
                // tag is not a QuickWordsEntity is ignored.
                Object tag = view.getTag();
                QuickWordsEntity item;
                if (tag != null && tag instanceof QuickWordsEntity) {
                    item = (QuickWordsEntity) tag;
                } else {
                    return;
                }

                // Clears the previous selection first and refreshes its adapter, which may belong
                // to a different page. When both entries share a page, that adapter is simply
                // refreshed twice.
                if (currentEntity != null) {
                    currentEntity.setSelect(false);
                }
                if (currentAdapter != null) {
                    currentAdapter.notifyDataSetChanged();
                }

                currentAdapter = adapter;
                currentEntity = item;
                currentEntity.setSelect(true);
                adapter.notifyDataSetChanged();

                //更新输入控件的内容
                binding.edit.setText(currentEntity.getDetails());
                // Puts the cursor at the end. setText also fires the watcher below, so details
                // longer than MAX_INPUT are cut there.
                binding.edit.setSelection(binding.edit.getText().length());
            }
        };
        quickPagerAdapter = new ViewPagerAdapter();
        binding.itemViewpager.setAdapter(quickPagerAdapter);
        binding.indicator.setViewPager(binding.itemViewpager);
        // Registers the indicator as an observer, so its page markers follow each
        // notifyDataSetChanged on the pager adapter.
        quickPagerAdapter.registerDataSetObserver(binding.indicator.getDataSetObserver());

        binding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i(TAG, "s :" + s);
                Log.i(TAG, "start :" + start + ", count :" + count + ", after :" + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i(TAG, "s :" + s);
                Log.i(TAG, "start :" + start + ", before :" + before + ", count :" + count);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: pasting into 295 characters to make 305 keeps the first 300. The
                // setText call re-enters this method with length 300, which is not over the limit,
                // so it does not loop. The counter then reads "300/300", and
                // setSelection(MAX_INPUT) is valid because the text is exactly 300 long.
                String input = editable != null ? editable.toString() : null;
                int inputLen = TextUtils.isEmpty(input) ? 0 : input.length();
                if (inputLen > MAX_INPUT) {
                    input = input.substring(0, MAX_INPUT);
                    binding.edit.setText(input);
                    binding.edit.setSelection(MAX_INPUT);
                    ToastUtils.showShort("\u8d85\u51fa\u6700\u5927\u8f93\u5165\u9650\u5236");
                    inputLen = MAX_INPUT;
                }
                String inputText = inputLen + "/" + MAX_INPUT;
                binding.editCount.setText(inputText);
            }
        });

        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable editable = binding.edit.getText();
                String input = editable != null ? editable.toString() : null;
                // Trimming only applies to non-empty text. Whitespace-only input becomes empty and
                // is rejected by the next check, and the trimmed text is what gets sent.
                if (!TextUtils.isEmpty(input)) {
                    input = input.trim();
                }
                if (TextUtils.isEmpty(input)) {
                    ToastUtils.showShort("\u6d88\u606f\u4e3a\u7a7a\uff0c\u8bf7\u9009\u62e9\u6216\u7f16\u8f91\u5feb\u6377\u8bdd\u8bed");
                    return;
                }
                TextMessage textMessage = TextMessage.obtain(input);
                // Always a private conversation addressed to targetId.
                Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, textMessage);
                showLoadingDialog();
                // Push content and push data are both null. On success the loading dialog is
                // hidden and the screen closes. On error it stays open with the text intact, so
                // the user can retry.
                RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                        ToastUtils.showShort("\u6d88\u606f\u53d1\u9001\u6210\u529f");
                        hideLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        ToastUtils.showShort("\u6d88\u606f\u53d1\u9001\u5931\u8d25:" + errorCode.getMessage());
                        hideLoadingDialog();
                    }
                });
            }
        });
    }


    /**
     * targetId is left null when the activity has no Intent or the extra is absent.
     */
    private void readTargetId() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        targetId = intent.getStringExtra(KEY_TARGETID);
    }

    /**
     * A null or empty list clears all pages. Otherwise a new page starts at every index divisible
     * by QUICK_PAGE_COUNT. For example, 14 entries start pages at indices 0, 6 and 12, giving
     * three pages holding 6, 6 and 2 entries.
     */
    private void showQuickWords(List<QuickWordsEntity> items) {
        if (items == null || items.isEmpty()) {
            quickPagerAdapter.setViews(null);
            quickPagerAdapter.notifyDataSetChanged();
            return;
        }

        ArrayList<View> viewArrayList = new ArrayList<>();
        int size = items.size();
        BaseQuickAdapter<QuickWordsEntity, BaseViewHolder> quickAdapter = null;
        // quickAdapter is assigned at index 0 because 0 % 6 == 0, so addData never runs on null.
        // Each later entry goes into the most recently created page.
        for (int index = 0; index < size; index++) {
            QuickWordsEntity itemData = items.get(index);
            if (index % QUICK_PAGE_COUNT == 0) {
                //创建新的recyclerView
                RecyclerView recyclerView = new RecyclerView(getApplicationContext());
                // Three columns times QUICK_PAGE_COUNT of six gives each page two rows.
                GridLayoutManager linearLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
                quickAdapter = new AssistantQuickAdapter(getApplicationContext(), R.layout.online_message_assistant_quick_item, null);
                // All pages share one click listener, which is why selection state lives in the
                // activity fields rather than in each adapter.
                quickAdapter.setOnItemClickListener(quickOnItemClickListener);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.addItemDecoration(new GridSpaceItemDecoration(SizeUtils.dp2px(10), SizeUtils.dp2px(10)));
                recyclerView.setAdapter(quickAdapter);

                viewArrayList.add(recyclerView);
            }
            quickAdapter.addData(itemData);
        }

        quickPagerAdapter.setViews(viewArrayList);
        quickPagerAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetQuickWordsEvent(QuickWordsEvent quickWordsEvent) {
        // Once isDestroy() reports true, events are dropped so the views are not touched.
        if (isDestroy()) {
            return;
        }
        // TYPE_START shows the loading dialog. Success and failure both hide it, with failure
        // showing the event's message as a toast.
        switch (quickWordsEvent.getCode()) {
            //失败
            case CacheEntry.TYPE_FAILURE:
                ToastUtils.showShort(quickWordsEvent.getMessage());
                hideLoadingDialog();
                break;
            //成功
            case CacheEntry.TYPE_SUCCESS:
                // The event data is cast unchecked to a list of QuickWordsEntity before being
                // paged.
                showQuickWords((List<QuickWordsEntity>) quickWordsEvent.getData());
                hideLoadingDialog();
                break;
            //加载中
            case CacheEntry.TYPE_START:
                showLoadingDialog();
                break;
            default:
                break;
        }
    }
}
