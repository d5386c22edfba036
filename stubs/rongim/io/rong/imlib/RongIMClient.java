// Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient (RongCloud IM SDK 2.x-4.x, not
// served): the client of the in-process LocalIMServer. It connects with a token, sends messages,
// lists conversations with unread counts, searches, and updates message expansions. Callbacks
// come on the main thread, as with the real SDK.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SearchConversationResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnReceiveMessageListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<ConnectionStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<Class<? extends MessageContent>> messageTypes = new CopyOnWriteArrayList<>();
    private volatile ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private volatile String currentUserId;

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            UNCONNECTED(2, "Disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            TOKEN_INCORRECT(4, "Token incorrect."),
            CONN_USER_BLOCKED(6, "User blocked by admin"),
            SIGN_OUT(12, "user sign out"),
            SUSPEND(13, "SUSPEND"),
            TIMEOUT(14, "TIMEOUT");

            private final int code;
            private final String msg;

            ConnectionStatus(int code, String msg) {
                this.code = code;
                this.msg = msg;
            }

            public int getValue() {
                return code;
            }

            public String getMessage() {
                return msg;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS(0), DATABASE_OPEN_ERROR(33002);

        private final int code;

        DatabaseOpenStatus(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum ConnectionErrorCode {
        UNKNOWN(-1),
        RC_CONN_ID_REJECT(31002),
        RC_CONN_TOKEN_INCORRECT(31004),
        RC_CONN_NOT_AUTHRORIZED(31005),
        RC_CONN_USER_BLOCKED(31009),
        RC_DISCONN_KICK(31010),
        RC_CONNECTION_EXIST(34001),
        RC_CONNECT_TIMEOUT(34006);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        RC_NET_CHANNEL_INVALID(30001, "Socket does not exist"),
        RC_NET_UNAVAILABLE(30002, "Socket connection is not available"),
        RC_MSG_RESP_TIMEOUT(30003, "Message response timeout"),
        NOT_IN_DISCUSSION(21406, "not in discussion"),
        PARAMETER_ERROR(33003, "the parameter is error"),
        RC_MESSAGE_NOT_EXIST(34010, "message not exist"),
        RC_MSG_EXPANSION_NOT_SUPPORT(34014, "message can not include expansion");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public interface OnReceiveMessageListener {
        /** left is how many more messages are queued behind this one (always 0 here). */
        boolean onReceived(Message message, int left);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the user's "database" and signs in with the token. An unknown or empty token fails
     * with RC_CONN_TOKEN_INCORRECT, as the real server answers.
     */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        INSTANCE.doConnect(token, callback);
        return INSTANCE;
    }

    /**
     * Unlike the SDK, which checks the token with RongCloud's server over the network, this stub
     * only reads the user id out of the "standin:" token prefix and reports the whole result in
     * one main-thread post, so there is no network wait and no timeout.
     */
    private void doConnect(final String token, final ConnectCallback callback) {
        final String userId = LocalIMServer.userIdForToken(token);
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        mainHandler.post(() -> {
            if (userId == null) {
                currentUserId = null;
                setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                if (callback != null) {
                    callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                }
                return;
            }
            currentUserId = userId;
            if (callback != null) {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            }
            setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            if (callback != null) {
                callback.onSuccess(userId);
            }
        });
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        for (ConnectionStatusListener listener : statusListeners) {
            listener.onChanged(newStatus);
        }
    }

    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    public void logout() {
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        if (listener != null) {
            INSTANCE.statusListeners.add(listener);
        }
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        if (type != null && !INSTANCE.messageTypes.contains(type)) {
            INSTANCE.messageTypes.add(type);
        }
    }

    public List<Class<? extends MessageContent>> getRegisteredMessageTypes() {
        return Collections.unmodifiableList(messageTypes);
    }

    public void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) {
            receiveListeners.add(listener);
        }
    }

    public void removeOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListeners.remove(listener);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        INSTANCE.addOnReceiveMessageListener(listener);
    }

    private boolean connected() {
        return status == ConnectionStatusListener.ConnectionStatus.CONNECTED && currentUserId != null;
    }

    /** Called by LocalIMServer when a message reaches a user. */
    void onServerDelivered(String receiverUserId, final Message message) {
        // A receiver who is not connected is never told of the message, neither now nor on a later
        // connect, though the message stays stored; the SDK instead hands messages that arrived
        // while offline to the receive listeners after reconnecting.
        if (!connected() || !receiverUserId.equals(currentUserId)) {
            return;
        }
        mainHandler.post(() -> {
            for (OnReceiveMessageListener listener : receiveListeners) {
                listener.onReceived(message, 0);
            }
        });
    }

    /**
     * pushContent and pushData are ignored in this stub; in the SDK they set the push notification
     * text and extra data shown to an offline receiver.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        if (message == null || TextUtils.isEmpty(message.getTargetId()) || message.getContent() == null
                || message.getConversationType() == null) {
            if (callback != null) {
                mainHandler.post(() -> callback.onError(message, ErrorCode.PARAMETER_ERROR));
            }
            return;
        }
        if (!connected()) {
            message.setSentStatus(Message.SentStatus.FAILED);
            if (callback != null) {
                mainHandler.post(() -> callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE));
            }
            return;
        }
        message.setSenderUserId(currentUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENDING);
        if (callback != null) {
            callback.onAttached(message);
        }
        final String sender = currentUserId;
        mainHandler.post(() -> {
            Message stored = LocalIMServer.getInstance().deliver(sender, message.getTargetId(),
                    message.getConversationType(), message.getContent());
            message.setMessageId(stored.getMessageId());
            message.setUId(stored.getUId());
            message.setSentTime(stored.getSentTime());
            message.setExpansion(stored.getExpansion());
            message.setSentStatus(Message.SentStatus.SENT);
            if (callback != null) {
                callback.onSuccess(message);
            }
            // Unlike the SDK, whose receive listeners hear only messages from others, this stub
            // also hands the sender's own stored copy to them.
            for (OnReceiveMessageListener listener : receiveListeners) {
                // Lets open lists and chats show what was just sent.
                listener.onReceived(stored, 0);
            }
        });
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /** The signed-in user's conversations of the given types (all types when none), latest first. */
    public List<Conversation> getConversationListNow(Conversation.ConversationType... types) {
        List<Conversation> result = new ArrayList<>();
        if (currentUserId == null) {
            return result;
        }
        List<Conversation.ConversationType> wanted = types == null || types.length == 0 ? null : Arrays.asList(types);
        for (Map.Entry<String, List<Message>> entry : LocalIMServer.getInstance().conversations(currentUserId).entrySet()) {
            List<Message> messages = entry.getValue();
            if (messages.isEmpty()) {
                continue;
            }
            Message latest = messages.get(messages.size() - 1);
            if (wanted != null && !wanted.contains(latest.getConversationType())) {
                continue;
            }
            result.add(toConversation(latest, messages));
        }
        Collections.reverse(result);
        return result;
    }

    private Conversation toConversation(Message latest, List<Message> messages) {
        Conversation conversation = Conversation.obtain(latest.getConversationType(), latest.getTargetId(), null);
        conversation.setLatestMessage(latest.getContent());
        conversation.setLatestMessageId(latest.getMessageId());
        conversation.setObjectName(latest.getObjectName());
        conversation.setSenderUserId(latest.getSenderUserId());
        conversation.setSentTime(latest.getSentTime());
        conversation.setReceivedTime(latest.getReceivedTime());
        int unread = 0;
        for (Message m : messages) {
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.isRead()) {
                unread++;
            }
        }
        conversation.setUnreadMessageCount(unread);
        // The title is the target's name as its newest message carrying the sender's info gives it.
        for (int i = messages.size() - 1; i >= 0 && conversation.getConversationTitle() == null; i--) {
            MessageContent content = messages.get(i).getContent();
            if (content != null && content.getUserInfo() != null && latest.getTargetId().equals(content.getUserInfo().getUserId())
                    && !TextUtils.isEmpty(content.getUserInfo().getName())) {
                conversation.setConversationTitle(content.getUserInfo().getName());
            }
        }
        return conversation;
    }

    public void getConversationList(final ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        final List<Conversation> list = getConversationListNow(types);
        mainHandler.post(() -> callback.onSuccess(list));
    }

    public void getConversation(Conversation.ConversationType type, String targetId, final ResultCallback<Conversation> callback) {
        Conversation found = null;
        for (Conversation c : getConversationListNow(type)) {
            if (c.getTargetId().equals(targetId)) {
                found = c;
            }
        }
        final Conversation result = found;
        mainHandler.post(() -> callback.onSuccess(result));
    }

    /** Messages of one conversation, oldest first. */
    public List<Message> getMessagesNow(Conversation.ConversationType type, String targetId) {
        if (currentUserId == null) {
            return new ArrayList<>();
        }
        return LocalIMServer.getInstance().messages(currentUserId, type, targetId);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   final ResultCallback<List<Message>> callback) {
        List<Message> all = getMessagesNow(type, targetId);
        List<Message> older = new ArrayList<>();
        for (Message m : all) {
            if (oldestMessageId <= 0 || m.getMessageId() < oldestMessageId) {
                older.add(m);
            }
        }
        int from = Math.max(0, older.size() - count);
        final List<Message> page = new ArrayList<>(older.subList(from, older.size()));
        Collections.reverse(page);
        mainHandler.post(() -> callback.onSuccess(page));
    }

    public int getTotalUnreadCountNow() {
        int total = 0;
        for (Conversation c : getConversationListNow()) {
            total += c.getUnreadMessageCount();
        }
        return total;
    }

    public void getTotalUnreadCount(final ResultCallback<Integer> callback) {
        final int total = getTotalUnreadCountNow();
        mainHandler.post(() -> callback.onSuccess(total));
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, final ResultCallback<Integer> callback) {
        int count = 0;
        for (Message m : getMessagesNow(type, targetId)) {
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.isRead()) {
                count++;
            }
        }
        final int result = count;
        mainHandler.post(() -> callback.onSuccess(result));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, final ResultCallback<Boolean> callback) {
        if (currentUserId != null) {
            LocalIMServer.getInstance().markRead(currentUserId, type, targetId);
        }
        if (callback != null) {
            mainHandler.post(() -> callback.onSuccess(currentUserId != null));
        }
    }

    /**
     * Conversations of the given types with messages of the given object names whose searchable
     * words contain the keyword, with how many matched. An empty keyword is a parameter error.
     */
    public void searchConversations(String keyword, Conversation.ConversationType[] types, String[] objectNames,
                                    final ResultCallback<List<SearchConversationResult>> callback) {
        if (TextUtils.isEmpty(keyword)) {
            mainHandler.post(() -> callback.onError(ErrorCode.PARAMETER_ERROR));
            return;
        }
        List<String> names = objectNames != null ? Arrays.asList(objectNames) : null;
        final List<SearchConversationResult> results = new ArrayList<>();
        for (Conversation conversation : getConversationListNow(types)) {
            int matches = 0;
            for (Message m : getMessagesNow(conversation.getConversationType(), conversation.getTargetId())) {
                if (names != null && !names.contains(m.getObjectName())) {
                    continue;
                }
                List<String> words = m.getContent() != null ? m.getContent().getSearchableWord() : null;
                if (words == null) {
                    continue;
                }
                for (String word : words) {
                    if (word != null && word.contains(keyword)) {
                        matches++;
                        break;
                    }
                }
            }
            if (matches > 0) {
                results.add(new SearchConversationResult(conversation, matches));
            }
        }
        mainHandler.post(() -> callback.onSuccess(results));
    }

    /** Sets keys of a sent or received message's expansion, on every stored copy of it. */
    public void updateMessageExpansion(Map<String, String> expansion, String messageUId, final OperationCallback callback) {
        final ErrorCode error;
        if (expansion == null || TextUtils.isEmpty(messageUId)) {
            error = ErrorCode.PARAMETER_ERROR;
        } else if (!connected()) {
            error = ErrorCode.RC_NET_UNAVAILABLE;
        } else if (!LocalIMServer.getInstance().updateExpansion(messageUId, expansion)) {
            error = ErrorCode.RC_MESSAGE_NOT_EXIST;
        } else {
            error = null;
        }
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            if (error == null) {
                callback.onSuccess();
            } else {
                callback.onError(error);
            }
        });
    }
}
