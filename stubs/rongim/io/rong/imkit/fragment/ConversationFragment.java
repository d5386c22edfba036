// Stand-in for RongCloud IMKit's io.rong.imkit.fragment.ConversationFragment (RongCloud IMKit
// 2.x-4.x, not served; setAccount/setConversationContainer are those of the app's customised
// kit): one chat. It reads the conversation from the activity's rong:// URI, lists its messages
// (marking them read), sends typed text (encrypted when the chat needs it) and plugin content, and
// shows arriving messages, each signed with its sender's name (carried, else cached). A tapped
// location message opens on the map; a long-pressed message opens the customised kit's
// MessagePopupWindow (copy, report, repair, reminder; the last three through its
// ReportAndRepairHandler).
package io.rong.imkit.fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.rong.imkit.DesEncryptUtils;
import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.location.AMapLocationActivity;
import io.rong.imkit.widget.MessagePopupWindow;
import io.rong.imkit.widget.ReportAndRepairHandler;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class ConversationFragment extends Fragment {
    private String account;
    private IConversationContainer conversationContainer;
    private RongExtension rongExtension;
    private ListView messageList;
    private ArrayAdapter<String> messageAdapter;
    private final List<Message> messages = new ArrayList<>();
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private IPluginModule pendingPlugin;
    private final RongIMClient.OnReceiveMessageListener receiveListener = new RongIMClient.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(Message message, int left) {
            if (message != null && targetId != null && targetId.equals(message.getTargetId())
                    && message.getConversationType() == conversationType) {
                reload();
            }
            return false;
        }
    };
    /** A name put into the user-info cache (from any thread) signs the rows anew. */
    private final Runnable userInfoListener = () -> {
        if (messageList != null) {
            messageList.post(this::reload);
        }
    };

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setConversationContainer(IConversationContainer container) {
        this.conversationContainer = container;
    }

    public IConversationContainer getConversationContainer() {
        return conversationContainer;
    }

    public RongExtension getRongExtension() {
        return rongExtension;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public List<Message> getMessages() {
        return new ArrayList<>(messages);
    }

    private void readConversation() {
        Activity activity = getActivity();
        Intent intent = activity != null ? activity.getIntent() : null;
        Uri uri = intent != null ? intent.getData() : null;
        if (uri == null) {
            return;
        }
        targetId = uri.getQueryParameter("targetId");
        String typeName = uri.getLastPathSegment();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (type.getName().equalsIgnoreCase(typeName)) {
                conversationType = type;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        readConversation();
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        messageList = new ListView(inflater.getContext());
        messageAdapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        messageList.setAdapter(messageAdapter);
        messageList.setOnItemClickListener((list, row, position, id) -> {
            // A location message opens on the map, as the kit's location item does.
            if (messages.get(position).getContent() instanceof LocationMessage) {
                startActivity(new Intent(getActivity(), AMapLocationActivity.class)
                        .putExtra(AMapLocationActivity.EXTRA_LOCATION, messages.get(position).getContent()));
            }
        });
        messageList.setOnItemLongClickListener((list, row, position, id) -> {
            showMessageMenu(row, UIMessage.obtain(messages.get(position)));
            return true;
        });
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        rongExtension = new RongExtension(inflater.getContext());
        rongExtension.setFragment(this);
        root.addView(rongExtension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Intent intent = getActivity() != null ? getActivity().getIntent() : null;
        String sendText = intent != null ? intent.getStringExtra(RongIM.EXTRA_SEND_TEXT) : null;
        if (sendText != null) {
            rongExtension.getInputEditText().setText(sendText);
        }
        RongIMClient.getInstance().addOnReceiveMessageListener(receiveListener);
        RongContext.getInstance().addUserInfoListener(userInfoListener);
        reload();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RongIMClient.getInstance().removeOnReceiveMessageListener(receiveListener);
        RongContext.getInstance().removeUserInfoListener(userInfoListener);
    }

    /** Reloads the chat's messages and marks them read. */
    public void reload() {
        if (messageAdapter == null || targetId == null) {
            return;
        }
        messages.clear();
        messages.addAll(RongIMClient.getInstance().getMessagesNow(conversationType, targetId));
        List<String> rows = new ArrayList<>();
        for (Message m : messages) {
            // A received message is signed with the name its user info carries, else the one the
            // kit's user-info cache holds for the sender, else the sender's id.
            UserInfo info = m.getContent() != null ? m.getContent().getUserInfo() : null;
            if (info == null || info.getName() == null || info.getName().isEmpty()) {
                info = RongContext.getInstance().getUserInfoFromCache(m.getSenderUserId());
            }
            String who = m.getMessageDirection() == Message.MessageDirection.SEND ? "我"
                    : info != null && info.getName() != null && !info.getName().isEmpty() ? info.getName() : m.getSenderUserId();
            // Each message becomes one plain text row of sender and content summary in a simple
            // list, unlike IMKit's fragment, which draws messages through its own message item
            // views.
            rows.add(who + ": " + ConversationListAdapter.summaryOf(m.getContent()));
        }
        messageAdapter.clear();
        messageAdapter.addAll(rows);
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
    }

    /** The long-press menu: copy for text, then report, repair and reminder from the message. */
    private void showMessageMenu(View row, UIMessage message) {
        List<MessageItemLongClickAction> actions = new ArrayList<>();
        if (message.getMessage().getContent() instanceof TextMessage) {
            actions.add(new MessageItemLongClickAction(R.drawable.rc_ic_message_copy, R.string.rc_dialog_item_message_copy, (context, m) -> {
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(
                        ConversationListAdapter.summaryOf(m.getMessage().getContent()));
                return true;
            }));
        }
        ReportAndRepairHandler handler = new ReportAndRepairHandler();
        actions.add(new MessageItemLongClickAction(R.drawable.rc_ic_message_report, R.string.rc_dialog_item_message_report,
                (context, m) -> { handler.handReportRepairClick("1", context, m); return true; }));
        actions.add(new MessageItemLongClickAction(R.drawable.rc_ic_message_repair, R.string.rc_dialog_item_message_repair,
                (context, m) -> { handler.handReportRepairClick("2", context, m); return true; }));
        actions.add(new MessageItemLongClickAction(R.drawable.rc_ic_message_remind, R.string.rc_dialog_item_message_remind,
                (context, m) -> { handler.handReportRepairClick("3", context, m); return true; }));
        MessagePopupWindow popup = new MessagePopupWindow(requireActivity());
        popup.initWithDatas(actions);
        popup.setOptionsItemClickedListener(index -> {
            popup.dismiss();
            actions.get(index).onClick(requireActivity(), message);
        });
        popup.calculateAndShow(row, message.getMessage().getMessageDirection() == Message.MessageDirection.SEND
                ? MessagePopupWindow.SIDE_RIGHT : MessagePopupWindow.SIDE_LEFT);
    }

    public void sendText(String text) {
        sendContent(TextMessage.obtain(DesEncryptUtils.encryptString(text)));
    }

    public void sendContent(MessageContent content) {
        if (targetId == null) {
            return;
        }
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, content), null, null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        reload();
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        reload();
                    }
                });
    }

    public void onEmoticonToggleClick(View v, ViewGroup inputBox) {
        // There is no emoticon board here; the input keeps focus.
        if (rongExtension != null) {
            rongExtension.getInputEditText().requestFocus();
        }
    }

    public void onPluginToggleClick(View v, ViewGroup inputBox) {
        if (rongExtension != null) {
            rongExtension.togglePluginPanel();
        }
    }

    public void onPluginClicked(IPluginModule pluginModule, int position) {
        if (pluginModule != null) {
            pluginModule.onClick(this, rongExtension);
        }
    }

    public void startActivityForPlugin(Intent intent, int requestCode, IPluginModule plugin) {
        pendingPlugin = plugin;
        startActivityForResult(intent, requestCode);
    }

    public void requestPermissionsForPlugin(String[] permissions, int requestCode, IPluginModule plugin) {
        pendingPlugin = plugin;
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pendingPlugin != null) {
            IPluginModule plugin = pendingPlugin;
            pendingPlugin = null;
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted && pendingPlugin != null) {
            IPluginModule plugin = pendingPlugin;
            pendingPlugin = null;
            plugin.onClick(this, rongExtension);
        }
    }
}
