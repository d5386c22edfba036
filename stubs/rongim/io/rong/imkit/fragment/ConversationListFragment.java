// Stand-in for RongCloud IMKit's io.rong.imkit.fragment.ConversationListFragment (RongCloud IMKit
// 2.x-4.x, not served; setContainer/onShow are those of the app's customised kit): the list of
// the signed-in user's conversations. The URI's query names the conversation types shown (as
// IMKit reads it: a type present is listed; "true" folds that type into one row). Rows refresh on
// resume, on onShow and when a message arrives; a tap opens the chat.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConversationListFragment extends Fragment {
    private Uri uri;
    private IConversationListContainer container;
    private ConversationListAdapter adapter;
    private ListView listView;
    private final RongIMClient.OnReceiveMessageListener receiveListener = new RongIMClient.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(Message message, int left) {
            refresh();
            return false;
        }
    };

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public void setContainer(IConversationListContainer container) {
        this.container = container;
    }

    public IConversationListContainer getContainer() {
        return container;
    }

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    public ConversationListAdapter getAdapter() {
        return adapter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        adapter = onResolveAdapter(inflater.getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((p, v, position, id) -> onConversationClick(adapter.getItem(position)));
        RongIMClient.getInstance().addOnReceiveMessageListener(receiveListener);
        return listView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RongIMClient.getInstance().removeOnReceiveMessageListener(receiveListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** The customised kit calls this when the hosting tab is shown. */
    public void onShow() {
        refresh();
    }

    protected void onConversationClick(UIConversation conversation) {
        if (conversation == null || getActivity() == null) {
            return;
        }
        RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                conversation.getConversationTargetId(), conversation.getUIConversationTitle());
    }

    /** Types named in the URI with their fold flag; all types, unfolded, without a URI. */
    private Map<Conversation.ConversationType, Boolean> shownTypes() {
        Map<Conversation.ConversationType, Boolean> types = new LinkedHashMap<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            String value = uri != null ? uri.getQueryParameter(type.getName()) : "false";
            if (value != null && type != Conversation.ConversationType.NONE) {
                types.put(type, "true".equals(value));
            }
        }
        return types;
    }

    public void refresh() {
        if (adapter == null) {
            return;
        }
        Map<Conversation.ConversationType, Boolean> types = shownTypes();
        List<UIConversation> rows = new ArrayList<>();
        List<Conversation.ConversationType> folded = new ArrayList<>();
        for (Conversation conversation : RongIMClient.getInstance().getConversationListNow(
                types.keySet().toArray(new Conversation.ConversationType[0]))) {
            Conversation.ConversationType type = conversation.getConversationType();
            if (Boolean.TRUE.equals(types.get(type))) {
                // One row stands for the whole folded type: its latest conversation.
                if (folded.contains(type)) {
                    continue;
                }
                folded.add(type);
            }
            rows.add(UIConversation.obtain(conversation));
        }
        adapter.setData(rows);
    }
}
