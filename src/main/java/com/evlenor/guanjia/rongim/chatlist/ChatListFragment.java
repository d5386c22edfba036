/*
 * Hosts the IM conversation list inside this fragment. When the view is created, it inflates the
 * layout and builds a conversation-list URI that shows only system conversations. It hands that
 * URI and itself, as container, to a ConversationListFragmentEx and places that child in the
 * container view. A click on the search box records a tracking event with the position "聊天列表" and
 * then opens the search screen. Calls to onShow are passed on to the child once the child exists.
 */
package com.evlenor.guanjia.rongim.chatlist;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evlenor.guanjia.common.statistics.EventTracker2;
import com.evlenor.guanjia.corelib.base.BaseFragment;
import com.evlenor.guanjia.rongim.R;
import com.evlenor.guanjia.rongim.databinding.OnlineMessageChatListFragmentBinding;
import com.evlenor.guanjia.rongim.searchlist.SearchListActivity;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.fragment.IConversationListContainer;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;

public class ChatListFragment extends BaseFragment implements IConversationListContainer {

    private OnlineMessageChatListFragmentBinding binding;
    /**
     * Created in initView. It stays null until onCreateView has run, and onShow checks for that.
     */
    private ConversationListFragmentEx conversationListFragment;
    private void bindListeners() {
        binding.edtSearch.setOnClickListener(v->onSearchBoxClick(v));
    }

    private void onSearchBoxClick(View view) {
        HashMap<String, String> map = new HashMap<>();
        map.put("位置", "聊天列表");
        EventTracker2.trackEvent("消息-搜索栏点击",map);
        SearchListActivity.start(requireActivity());
    }

    private void initView() {
        conversationListFragment = new ConversationListFragmentEx();
        // Only SYSTEM is set to "true". Private, group and both public-service conversation types
        // are therefore left out of the list.
        Uri uri = Uri.parse("rong://" + requireActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//会话列表是否显示单聊消息
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//会话列表是否显示群组消息
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//会话列表是否显示公共服务号消息
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")//会话列表是否显示应用内公共服务号消息
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")//会话列表是否显示系统会话消息
                .build();



        // The container and the URI are given to the child before the transaction is committed, so
        // the child holds them before it is attached.
        conversationListFragment.setContainer(this);
        conversationListFragment.setUri(uri);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace is used instead of add, so each call to onCreateView leaves a single list
        // fragment in the container.
        fragmentTransaction.replace(R.id.container, conversationListFragment);
        fragmentTransaction.commit();
        // Listeners are bound last. binding was already assigned in onCreateView before initView
        // was called.
        bindListeners();
    }

    @Override
    public void onShow() {
        super.onShow();
        // onShow can arrive before the view is created, so the child is only notified once
        // initView has built it.
        if (conversationListFragment != null) {
            conversationListFragment.onShow();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.online_message_chat_list_fragment, container, false);
        initView();
        return binding.getRoot();
    }
}
