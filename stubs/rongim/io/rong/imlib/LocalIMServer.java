// Part of the RongCloud IM stand-in (no counterpart in the real SDK, whose server is RongCloud's):
// the in-process IM "server". It issues and checks tokens, keeps each user's conversations and
// messages in memory, and delivers a message to the other party (a test plays other users through
// deliver(..)). Tokens are "standin:" + the IM user id, so a backend stand-in can mint one
// without linking to this class.
package io.rong.imlib;

import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class LocalIMServer {
    public static final String TOKEN_PREFIX = "standin:";
    private static final LocalIMServer INSTANCE = new LocalIMServer();

    /** userId -> (conversation key -> messages, oldest first). */
    private final Map<String, LinkedHashMap<String, List<Message>>> boxes = new HashMap<>();
    private final AtomicInteger nextMessageId = new AtomicInteger(1);

    private LocalIMServer() {
    }

    public static LocalIMServer getInstance() {
        return INSTANCE;
    }

    public static String tokenFor(String userId) {
        return TOKEN_PREFIX + userId;
    }

    /** The user id a token stands for, or null for a token this server never issued. */
    public static String userIdForToken(String token) {
        if (TextUtils.isEmpty(token) || !token.startsWith(TOKEN_PREFIX)) {
            return null;
        }
        String userId = token.substring(TOKEN_PREFIX.length());
        return userId.isEmpty() ? null : userId;
    }

    static String key(Conversation.ConversationType type, String targetId) {
        return type.getValue() + "|" + targetId;
    }

    /** Forgets every user's messages. */
    public synchronized void reset() {
        boxes.clear();
    }

    synchronized List<Message> messages(String userId, Conversation.ConversationType type, String targetId) {
        LinkedHashMap<String, List<Message>> box = boxes.get(userId);
        if (box == null) {
            return new ArrayList<>();
        }
        List<Message> list = box.get(key(type, targetId));
        return list != null ? new ArrayList<>(list) : new ArrayList<>();
    }

    synchronized Map<String, List<Message>> conversations(String userId) {
        LinkedHashMap<String, List<Message>> box = boxes.get(userId);
        Map<String, List<Message>> copy = new LinkedHashMap<>();
        if (box != null) {
            for (Map.Entry<String, List<Message>> e : box.entrySet()) {
                copy.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
        return copy;
    }

    synchronized Message findByUid(String uid) {
        for (LinkedHashMap<String, List<Message>> box : boxes.values()) {
            for (List<Message> list : box.values()) {
                for (Message m : list) {
                    if (uid != null && uid.equals(m.getUId())) {
                        return m;
                    }
                }
            }
        }
        return null;
    }

    /** Updates the expansion of every stored copy of the message with this uid. */
    synchronized boolean updateExpansion(String uid, Map<String, String> values) {
        boolean found = false;
        for (LinkedHashMap<String, List<Message>> box : boxes.values()) {
            for (List<Message> list : box.values()) {
                for (Message m : list) {
                    if (uid != null && uid.equals(m.getUId())) {
                        HashMap<String, String> expansion = m.getExpansion() != null ? m.getExpansion() : new HashMap<>();
                        expansion.putAll(values);
                        m.setExpansion(expansion);
                        found = true;
                    }
                }
            }
        }
        return found;
    }

    synchronized void markRead(String userId, Conversation.ConversationType type, String targetId) {
        for (Message m : messagesRef(userId, type, targetId)) {
            m.setRead(true);
        }
    }

    private List<Message> messagesRef(String userId, Conversation.ConversationType type, String targetId) {
        LinkedHashMap<String, List<Message>> box = boxes.get(userId);
        if (box == null) {
            box = new LinkedHashMap<>();
            boxes.put(userId, box);
        }
        String k = key(type, targetId);
        List<Message> list = box.remove(k);
        if (list == null) {
            list = new ArrayList<>();
        }
        // The latest conversation moves to the end of the box's order.
        box.put(k, list);
        return list;
    }

    /**
     * Stores a message from one user to another: a SEND copy in the sender's conversation with the
     * receiver and a RECEIVE copy in the receiver's conversation with the sender (for private
     * chats; group and system ones use the given target id on both sides). Returns the sender's
     * copy and tells the connected client when it is the receiver.
     */
    public Message deliver(String fromUserId, String toTargetId, Conversation.ConversationType type, MessageContent content) {
        long now = System.currentTimeMillis();
        String uid = UUID.randomUUID().toString();
        Message sent;
        Message received;
        String receiverUser;
        synchronized (this) {
            sent = copy(content, type, toTargetId, fromUserId, Message.MessageDirection.SEND, uid, now);
            sent.setSentStatus(Message.SentStatus.SENT);
            sent.setRead(true);
            messagesRef(fromUserId, type, toTargetId).add(sent);
            // Private and system messages go to the user named as target, in a conversation
            // whose target is the sender; a group message goes to the signed-in client's copy of
            // that group (there is no membership list here).
            boolean group = type == Conversation.ConversationType.GROUP
                    || type == Conversation.ConversationType.DISCUSSION
                    || type == Conversation.ConversationType.CHATROOM;
            receiverUser = group ? RongIMClient.getInstance().getCurrentUserId() : toTargetId;
            String receiverBoxTarget = group ? toTargetId : fromUserId;
            received = copy(content, type, receiverBoxTarget, fromUserId, Message.MessageDirection.RECEIVE, uid, now);
            received.setSentStatus(Message.SentStatus.RECEIVED);
            if (receiverUser != null && !receiverUser.equals(fromUserId)) {
                messagesRef(receiverUser, type, receiverBoxTarget).add(received);
            } else {
                received = null;
            }
        }
        if (received != null) {
            RongIMClient.getInstance().onServerDelivered(receiverUser, received);
        }
        return sent;
    }

    private Message copy(MessageContent content, Conversation.ConversationType type, String targetId, String sender,
                         Message.MessageDirection direction, String uid, long time) {
        Message m = Message.obtain(targetId, type, content);
        m.setMessageId(nextMessageId.getAndIncrement());
        m.setSenderUserId(sender);
        m.setMessageDirection(direction);
        m.setUId(uid);
        m.setSentTime(time);
        m.setReceivedTime(time);
        m.setExpansion(new HashMap<>());
        return m;
    }
}
