/*
 * Searches Rong IM private and group chats for text, image-text and file messages matching a
 * keyword, and lists the matching conversations; tapping one opens it. A search runs only from the
 * keyboard's search or enter action with non-empty trimmed text, and the keyword is encrypted
 * before it reaches the SDK. Each row shows cached user info, the sent time and a summary built
 * from the current box text. The inputReportPending flag limits the "input" analytics event to one
 * report per search cycle: the first non-empty edit after the screen opens or after each search.
 */
package com.evlenor.guanjia.rongim.searchlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.baselib.views.adapters.BaseAdapter;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.common.statistics.EventTracker2;
import com.evlenor.guanjia.rongim.R;
import com.evlenor.guanjia.rongim.databinding.OnlineMessageSearchActivityBinding;
import com.evlenor.guanjia.rongim.util.ChatTitleUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.rong.imkit.DesEncryptUtils;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

public class SearchListActivity extends BaseActivity {

    private OnlineMessageSearchActivityBinding binding;
    /**
     * Used in onBindItem to format each conversation's sent time, with the device's default
     * locale.
     */
    String timePattern = "HH:mm a"; // a 表示AM或PM
    SimpleDateFormat timeFormat = new SimpleDateFormat(timePattern);
    /**
     * Holds the latest search results; onItemClick indexes into its data by position.
     */
    private BaseAdapter<SearchConversationResult> adapter;

    //默认头像
    private RequestOptions avatarOptions = new RequestOptions()
            .placeholder(R.drawable.online_message_customer_header)
            .circleCrop();


    public static void start(Context context) {
        Intent intent = new Intent(context, SearchListActivity.class);
        // NEW_TASK lets callers pass a non-Activity context such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void setupListeners() {
        binding.toolbarSearch.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once an input event is reported, further edits are ignored until performSearch
                // sets the flag again.
                if(inputReportPending == false) return;

                String input = s != null ? s.toString() : "";
                if(!TextUtils.isEmpty(input)) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("位置", "聊天列表");
                    EventTracker2.onEvent("消息-搜索栏输入", map);
                    // Cleared only after a non-empty input is reported, so clearing the box does
                    // not use up the report.
                    inputReportPending = false;
                }
            }
        });
        binding.toolbarSearch.edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Identifier of the action. This will be either the identifier you supplied, or EditorInfo.IME_NULL if being called due to the enter key being pressed
            if(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                String content = getSearchText();
                // Trimmed text, so input of only spaces also counts as empty here.
                if(TextUtils.isEmpty(content)) {
                    Toast.makeText(getApplicationContext(), "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                    // Returning false leaves the action unconsumed, so the editor's default
                    // handling still runs after the toast.
                    return false;
                }

                performSearch(content);
                // Consumes the action so the editor does no further default handling.
                return true;
            }
            return false;
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // pos indexes the list set by the latest successful search.
        SearchConversationResult result = this.adapter.getData().get(pos);
        Conversation conversation = result != null ? result.getConversation() : null;
        if(conversation == null) return;

        String targetId = conversation.getTargetId();
        // The title falls back to the raw target id when the user cache has no entry.
        String title = targetId;
        UserInfo info = RongContext.getInstance().getUserInfoFromCache(targetId);
        if(info != null) {
            title = info.getName();
        }
        // Opens the chat with the conversation's own type, so group and private results both work.
        RongIM.getInstance().startConversation(this,
                conversation.getConversationType(),
                targetId,
                title,
                conversation.getSentTime());
    }

    /**
     * Starts true so the first non-empty input after opening is reported.
     */
    private boolean inputReportPending = true;
    private void performSearch(String content) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("位置", "聊天列表");
        EventTracker2.onEvent("消息-搜索触发", map);
        // Sets the flag again so the next typing after this search is reported once more.
        inputReportPending = true;

        showLoadingDialog();
        // The SDK is searched with the encrypted form of the keyword; the plain text in the box is
        // still what row summaries use through getSearchText.
        String msg = DesEncryptUtils.encryptString(content);
        // Limited to private and group chats and to three message object names.
        RongIMClient.getInstance().searchConversations(msg, new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP}, new String[]{"RC:TxtMsg", "RC:ImgTextMsg", "RC:FileMsg"}, new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
            @Override
            public void onSuccess(List<SearchConversationResult> searchConversationResults) {
                // Replaces earlier results; an empty list makes the adapter show the empty view.
                adapter.setNewData(searchConversationResults);
                hideLoadingDialog();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On error only the dialog is dismissed; the list keeps whatever it showed before.
                hideLoadingDialog();
            }
        });
    }

    public String getSearchText() {
        // Read again for every bound row, so summaries use the box text at bind time, which may
        // differ from the text that was searched.
        return binding.toolbarSearch.edtSearch.getText().toString().trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.online_message_search_activity);

        setupListeners();

        // Setup recyclerview
        adapter = new BaseAdapter<SearchConversationResult>(R.layout.online_message_search_list_item, null) {
            @Override
            protected void onBindItem(BaseViewHolder helper, SearchConversationResult data, int pos) {
                Conversation conversation = data.getConversation();

                ImageView ivAvatar = helper.getView(R.id.userPortrait);
                // The cache is keyed by target id; a miss sends the row to the fallback branch
                // below.
                UserInfo info = RongContext.getInstance().getUserInfoFromCache(conversation.getTargetId());
                if(info != null) {
                    // The first part of the split name goes to the name field and the second to
                    // the address line. Without cached user info, the target id is shown as the name
                    // and the address and avatar are reset.
                    String[] titles = ChatTitleUtils.splitName(info.getName());
                    helper.setText(R.id.tv_name, titles[0]);
                    helper.setText(R.id.tvAddress1, titles[1]);
                    Glide.with(SearchListActivity.this).load(info.getPortraitUri()).apply(avatarOptions).into(ivAvatar);
                } else {
                    helper.setText(R.id.tv_name, conversation.getTargetId());
                    helper.setText(R.id.tvAddress1, "");
                    Glide.with(SearchListActivity.this).load((String) null).apply(avatarOptions).into(ivAvatar);
                }

                // The conversation's sent time, formatted with timeFormat.
                helper.setText(R.id.time, timeFormat.format(conversation.getSentTime()));
                CharSequence summary = MessageDigestFormatter.buildSummary(getSearchText(), conversation.getLatestMessage(), SearchListActivity.this);
                helper.setText(R.id.tvMsg, summary);
            }
        };
        binding.recyclerView.setAdapter(adapter);

        int emptyResourceId = R.layout.core_common_empty_view;
        adapter.setEmptyView(emptyResourceId, binding.recyclerView);

        // Event listeners
        binding.toolbarSearch.tvCancel.setOnClickListener(v -> onBackClick(v));
        // onItemClick reads the data through the field this.adapter, not through the adapter
        // passed to the lambda.
        adapter.setOnItemClickListener((adapter,view,position)->onItemClick(adapter,view,position));
        // Set empty view
        adapter.setEmptyView(emptyResourceId, binding.recyclerView);
        ((TextView) adapter.getEmptyView().findViewById(R.id.tvMsg)).setText("无搜索结果");
    }
}
