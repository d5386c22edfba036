/*
 * Reads, writes and classifies per-message metadata for IM messages, all through static, stateless
 * methods. Robot answer data, the command flag and the reply flag live in the message's string
 * expansion map. The customer room id lives under "roomid" in the JSON extra string of the message
 * content. The UIMessage getters cache expansion values on the UIMessage, filling them lazily
 * through fillUIMessageAnswerData. The writers change the local Message first and then push the
 * whole expansion through RongIMClient.updateMessageExpansion. The classifiers decide from
 * direction, object name, call-termination reason and a "sendIdentity" JSON field whether a
 * message is a robot message, a reply, or one that needs an answer or a reply.
 */
package io.rong.imkit.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evlenor.guanjia.imextend.conversation.bean.AnswerBean;
import com.evlenor.guanjia.imextend.record.RecordManager;

import io.rong.calllib.RongCallCommon;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.DesEncryptUtils;
import io.rong.imkit.message.FhhTxtMessage;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.ReferenceMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MessageUtils {

    /**
     * Copies the three answer-related expansion entries onto the UIMessage's cached fields.
     * Nothing happens when the message cannot include an expansion. Otherwise all three fields are
     * overwritten, so missing keys or a null expansion reset the answer and description to null
     * and the command flag to false. Only the exact string "1" gives true for "isCmdOpt"; for
     * example "0", "true" or null all give false.
     */
    public static void fillUIMessageAnswerData(UIMessage uiMessage) {
        if (uiMessage == null) {
            return;
        }

        Message msg = uiMessage.getMessage();
        if (msg != null && msg.isCanIncludeExpansion()) {

            Map<String, String> expansion = msg.getExpansion();
            String answerJson = expansion != null ? expansion.get("robotAnswer") : null;
            String housekeeperDesc = expansion != null ? expansion.get("housekeeperDesc") : null;
            String isCmdOpt = expansion != null ? expansion.get("isCmdOpt") : null;

            uiMessage.setRobotAnswer(answerJson);
            uiMessage.setHousekeeperDesc(housekeeperDesc);
            uiMessage.setCmdOpt(isCmdOpt != null && isCmdOpt.equals("1") ? true : false);
        }
    }

    /**
     * Lazily fills the cache from the expansion only when the cached description is null or empty,
     * so a non-empty cached value is never refreshed from the message.
     */
    public static String getMessageAnswerHousekeeperDesc(UIMessage uiMessage) {
        if (uiMessage == null) {
            return null;
        }
        if (TextUtils.isEmpty(uiMessage.getHousekeeperDesc())) {
            fillUIMessageAnswerData(uiMessage);
        }
        return uiMessage.getHousekeeperDesc();
    }

    /**
     * Same lazy fill as the description getter, keyed on an empty cached answer. The fill also
     * overwrites the description and the command flag as a side effect.
     */
    public static String getMessageAnswerValue(UIMessage uiMessage) {
        if (uiMessage == null) {
            return null;
        }
        if (TextUtils.isEmpty(uiMessage.getRobotAnswer())) {
            fillUIMessageAnswerData(uiMessage);
        }
        return uiMessage.getRobotAnswer();
    }

    /**
     * Reads the room id from the JSON extra of a message in any direction except SEND; sent
     * messages always give null. Only the seven listed content types are inspected, and any other
     * type leaves the extra null and yields null.
     */
    public static String getMessageCustomerRoomId(Message msg) {
        if (msg == null) {
            return null;
        }
        if (msg.getMessageDirection() == Message.MessageDirection.SEND) {
            return null;
        }

        String roomId = null;
        try {
            MessageContent content = msg.getContent();
            String extra = null;
            if (content != null) {
                if (content instanceof TextMessage) {
                    TextMessage textMessage = (TextMessage) content;
                    extra = textMessage.getExtra();
                } else if (content instanceof ReferenceMessage) {
                    ReferenceMessage referMessage = (ReferenceMessage) content;
                    extra = referMessage.getExtra();
                } else if (content instanceof ImageMessage) {
                    ImageMessage imgMessage = (ImageMessage) content;
                    extra = imgMessage.getExtra();
                } else if (content instanceof VoiceMessage) {
                    VoiceMessage voiceMessage = (VoiceMessage) content;
                    extra = voiceMessage.getExtra();
                } else if (content instanceof HQVoiceMessage) {
                    HQVoiceMessage hqVoiceMessage = (HQVoiceMessage) content;
                    extra = hqVoiceMessage.getExtra();
                } else if (content instanceof SightMessage) {
                    SightMessage sightMessage = (SightMessage) content;
                    extra = sightMessage.getExtra();
                } else if (content instanceof LocationMessage) {
                    LocationMessage locationMessage = (LocationMessage) content;
                    extra = locationMessage.getExtra();
                }
            }

            // An empty extra skips parsing. Malformed JSON throws and is caught below, leaving
            // roomId null. optString with a null fallback returns null when the "roomid" key is
            // absent.
            if (!TextUtils.isEmpty(extra)) {
                JSONObject jsonObject = new JSONObject(extra);
                roomId = jsonObject.optString("roomid", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return roomId;
    }

    /**
     * Returns text content only for TextMessage and null for every other content type. A non-empty
     * body is passed through DesEncryptUtils.decryptData and that result is returned. An empty or
     * null body is returned as it is, without decryption.
     */
    public static String getTextMessageContent(Message message) {
        if (message == null) {
            return null;
        }

        MessageContent messageContent = message.getContent();
        if (messageContent == null) {
            return null;
        }

        if (messageContent instanceof TextMessage) {
            String contents;
            TextMessage textMessage = (TextMessage) messageContent;
            contents = textMessage.getContent();

            if (!TextUtils.isEmpty(contents)) {
                contents = DesEncryptUtils.decryptData((contents));
                return contents;
            } else {
                return contents;
            }
        }

        return null;
    }

    /**
     * A cached true is returned at once and never re-read. A cached false triggers a fill from the
     * expansion, so an expansion "isCmdOpt" of "1" can turn it true on a later call.
     */
    public static boolean isMessageAnswerCmdOpt(UIMessage uiMessage) {
        if (uiMessage == null) {
            return false;
        }
        boolean isCmdOpt = uiMessage.isCmdOpt();
        if (isCmdOpt) {
            return isCmdOpt;
        }
        fillUIMessageAnswerData(uiMessage);
        return uiMessage.isCmdOpt();
    }

    /**
     * Goes through getMessageAnswerValue, so this check may also fill the UIMessage's cached
     * fields from the expansion.
     */
    public static boolean isMessageHasAnswer(UIMessage uiMessage) {
        return !TextUtils.isEmpty(getMessageAnswerValue(uiMessage));
    }

    /**
     * True only for a message that is not SEND and whose object name is exactly "RC:TxtMsg". Null
     * messages, sent messages and every other object name give false.
     */
    public static boolean isMessageNeedToGetAnswer(Message msg) {
        if (msg == null) {
            return false;
        }
        try {
            if (msg.getMessageDirection() == Message.MessageDirection.SEND) {
                return false;
            }
            if ("RC:TxtMsg".equals(msg.getObjectName())) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Works as an exclusion list: any message that is not SEND and not one of the four object
     * names below counts as needing a reply. If reading the direction or the name throws, the
     * catch falls through to true.
     */
    public static boolean isMessageNeedToReply(Message msg) {
        if (msg == null) {
            return false;
        }
        try {
            if (msg.getMessageDirection() == Message.MessageDirection.SEND) {
                return false;
            }
            String objName = msg.getObjectName();
            if ("RC:RcNtf".equals(objName)) {
                return false;
            }

            if ("RC:InfoNtf".equals(objName)) {
                return false;
            }
            if ("RC:VSTMsg".equals(objName)) {
                return false;
            }
            if ("RC:CmdMsg".equals(objName)) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * True only when the expansion holds "hasReply" equal to "1". A missing expansion, "0", or a
     * message that cannot include an expansion all give false.
     */
    public static boolean isMessageReply(Message msg) {
        boolean ret = false;
        try {
            if (msg != null && msg.isCanIncludeExpansion()) {
                Map<String, String> expansion = msg.getExpansion();
                if (expansion != null) {
                    String hasReply = expansion.get("hasReply");
                    if ("1".equals(hasReply)) {
                        ret = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Delegates to the MessageContent overload, so only TextMessage and FhhTxtMessage content can
     * ever be classed as robot.
     */
    public static boolean isRobotMessage(Message msg) {
        if (msg == null) {
            return false;
        }
        MessageContent content = msg.getContent();
        return isRobotMessage(content);
    }

    /**
     * Decides whether a message counts as a reply. Robot messages never do. Sent messages count
     * unless they are "RC:VSTMsg", in which case the call-end reason decides. Received messages
     * count only when they are call-termination messages with a qualifying reason.
     */
    public static boolean isTheReplyMsg(Message msg) {
        if (msg == null) {
            return false;
        }
        if (MessageUtils.isRobotMessage(msg)) {
            //reply msg is not robot msg
            return false;
        }

        if (msg.getMessageDirection() == Message.MessageDirection.SEND) {

            if (isVSTMsg(msg)) {
                return isTheReplyVSTMsg(msg);
            }
            return true;
        }

        if (isTheReplyVSTMsg(msg)) {
            return true;
        }

        return false;
    }

    /**
     * Requires both the "RC:VSTMsg" object name and CallSTerminateMessage content. Which
     * disconnect reasons qualify depends on direction, and received messages accept only three of
     * them. For example, a received message with REMOTE_REJECT gives false, while a sent one with
     * the same reason gives true.
     */
    public static boolean isTheReplyVSTMsg(Message msg) {
        if (msg == null) {
            return false;
        }
        try {
            if (!"RC:VSTMsg".equals(msg.getObjectName())) {
                return false;
            }
            MessageContent content = msg.getContent();
            if (content == null || !(content instanceof CallSTerminateMessage)) {
                return false;
            }
            CallSTerminateMessage sTerminateMessage = (CallSTerminateMessage) content;
            RongCallCommon.CallDisconnectedReason callReason = sTerminateMessage.getReason();

            // Received messages return here and never reach the longer reason list below.
            if (msg.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                if (callReason == RongCallCommon.CallDisconnectedReason.HANGUP ||
                        callReason == RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP ||
                        callReason == RongCallCommon.CallDisconnectedReason.OTHER_DEVICE_HAD_ACCEPTED) {
                    //远端取消，或者被叫方/主叫方挂断.
                    return true;
                }
                return false;
            }

            if (callReason == RongCallCommon.CallDisconnectedReason.HANGUP //本地取消，或者主叫/被叫方挂断.
                    || callReason == RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP //远端挂断
                    || callReason == RongCallCommon.CallDisconnectedReason.REMOTE_REJECT //远端拒绝
                    || callReason == RongCallCommon.CallDisconnectedReason.CANCEL //主叫方在被叫方没有接听的时候被释放
                    || callReason == RongCallCommon.CallDisconnectedReason.REMOTE_CANCEL //被叫方应答时，远端释放
                    || callReason == RongCallCommon.CallDisconnectedReason.REMOTE_BUSY_LINE  //远端忙
                    || callReason == RongCallCommon.CallDisconnectedReason.REMOTE_NO_RESPONSE //远端无响应
                    || callReason == RongCallCommon.CallDisconnectedReason.REMOTE_ENGINE_UNSUPPORTED  //远端不支持该协议
                    || callReason == RongCallCommon.CallDisconnectedReason.REMOTE_NETWORK_ERROR //远端网络错误
                    || callReason == RongCallCommon.CallDisconnectedReason.OTHER_DEVICE_HAD_ACCEPTED) { //被叫方在其它终端应答

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Checks only the object name, not the content type, so it can be true for content that
     * isTheReplyVSTMsg would still reject.
     */
    public static boolean isVSTMsg(Message msg) {
        if (msg == null) {
            return false;
        }
        try {
            if ("RC:VSTMsg".equals(msg.getObjectName())) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns the input unchanged when roomId is empty. Otherwise it parses extra as JSON, or
     * starts from an empty object, and sets "roomid". For example, a null extra with room "r1"
     * gives {"roomid":"r1"}, and {"a":1} gives an object holding both "a" and "roomid". If extra
     * is not valid JSON the parse throws and the original extra is returned unchanged.
     */
    public static String makeNewExtraForAddRoomId(String extra, String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            return extra;
        }

        String newExtra = extra;
        try {
            JSONObject jsonObject;
            if (TextUtils.isEmpty(extra)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(extra);
            }
            jsonObject.put("roomid", roomId);
            newExtra = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return newExtra;
    }

    /**
     * Applies a robot answer only when the bean reports a hit and carries a non-empty value. The
     * cached UIMessage fields are updated first. The three expansion keys are then written locally
     * and pushed to the server with no callback, so a failed server update is neither reported nor
     * rolled back.
     */
    public static void setMessageAnswer(UIMessage uiMessage, AnswerBean answerBean) {
        try {
            if (uiMessage == null || answerBean == null) {
                return;
            }

            if (answerBean.isHit()) {
                String answerValue = answerBean.getValue();
                if (TextUtils.isEmpty(answerValue)) {
                    return;
                }
                uiMessage.setRobotAnswer(answerValue);
                uiMessage.setCmdOpt(answerBean.isCmdOpt());
                uiMessage.setHousekeeperDesc(answerBean.getHousekeeperDesc());

                Message msg = uiMessage.getMessage();
                if (msg != null && msg.isCanIncludeExpansion()) {

                    Map<String, String> expansion = msg.getExpansion();

                    // A null expansion is replaced by a new map, so this first update creates the
                    // expansion's content.
                    if (expansion == null) {
                        expansion = new HashMap<>();
                    }
                    expansion.put("robotAnswer", answerValue);
                    // Stored as "1" or "0" so that fillUIMessageAnswerData, which accepts only
                    // "1", reads the flag back the same way.
                    expansion.put("isCmdOpt", answerBean.isCmdOpt() ? "1" : "0");
                    expansion.put("housekeeperDesc", answerBean.getHousekeeperDesc());

                    // The cast below needs a HashMap, so any other Map implementation is copied
                    // into one first. The same map instance is both stored on the message and sent
                    // to the server.
                    Map<String, String> resExpansion = expansion;
                    if (!(expansion instanceof HashMap)) {
                        resExpansion = new HashMap<>(expansion);
                    }
                    msg.setExpansion((HashMap<String, String>) resExpansion);

                    RongIMClient.getInstance().updateMessageExpansion(resExpansion, msg.getUId(), null);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The write-side counterpart of getMessageCustomerRoomId: it only stamps messages that are not
     * RECEIVE, while the reader only reads messages that are not SEND. An empty roomId or a
     * content type outside the seven listed leaves the message unchanged. Because
     * makeNewExtraForAddRoomId returns the old extra on a parse failure, a malformed extra is kept
     * without a room id.
     */
    public static void setMessageCustomerRoomId(io.rong.imlib.model.Message msg, String roomId) {
        if (msg == null) {
            return;
        }

        if (TextUtils.isEmpty(roomId)) {
            return;
        }

        if (msg.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            return;
        }

        try {
            MessageContent content = msg.getContent();
            if (content != null) {
                if (content instanceof TextMessage) {
                    TextMessage textMessage = (TextMessage) content;
                    String extra = textMessage.getExtra();
                    String newExtra = makeNewExtraForAddRoomId(extra, roomId);
                    textMessage.setExtra(newExtra);
                } else if (content instanceof ReferenceMessage) {
                    ReferenceMessage referMessage = (ReferenceMessage) content;
                    String extra = referMessage.getExtra();
                    String newExtra = makeNewExtraForAddRoomId(extra, roomId);
                    referMessage.setExtra(newExtra);
                } else if (content instanceof ImageMessage) {
                    MediaMessageContent imgMessage = (ImageMessage) content;
                    String extra = imgMessage.getExtra();
                    String newExtra = makeNewExtraForAddRoomId(extra, roomId);
                    imgMessage.setExtra(newExtra);
                } else if (content instanceof VoiceMessage) {
                    VoiceMessage voiceMessage = (VoiceMessage) content;
                    String extra = voiceMessage.getExtra();
                    String newExtra = makeNewExtraForAddRoomId(extra, roomId);
                    voiceMessage.setExtra(newExtra);
                } else if (content instanceof HQVoiceMessage) {
                    MediaMessageContent hqVoiceMessage = (HQVoiceMessage) content;
                    String extra = hqVoiceMessage.getExtra();
                    String newExtra = makeNewExtraForAddRoomId(extra, roomId);
                    hqVoiceMessage.setExtra(newExtra);
                } else if (content instanceof SightMessage) {
                    MediaMessageContent sightMessage = (SightMessage) content;
                    String extra = sightMessage.getExtra();
                    String newExtra = makeNewExtraForAddRoomId(extra, roomId);
                    sightMessage.setExtra(newExtra);
                } else if (content instanceof LocationMessage) {
                    LocationMessage locationMessage = (LocationMessage) content;
                    String extra = locationMessage.getExtra();
                    String newExtra = makeNewExtraForAddRoomId(extra, roomId);

                    locationMessage.setExtra(newExtra);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the "hasReply" flag to "1" or "0" and pushes it to the server, but returns early when
     * the stored value already matches, so repeated calls send no duplicate update. The local
     * expansion changes before the server confirms. On success the message uid is handed to
     * RecordManager.handleRepliedMessages; on failure the callback below restores the earlier
     * value.
     */
    public static void setMessageReply(final Context context, final io.rong.imlib.model.Message msg, boolean isReply) {
        try {
            if (msg != null && msg.isCanIncludeExpansion()) {

                Map<String, String> expansion = msg.getExpansion();

                if (expansion == null) {
                    expansion = new HashMap<>();
                }

                // The previous value is captured before the put so the error callback can restore
                // it. An empty previous value means the key was absent, and the rollback then
                // removes the key.
                final String value = expansion.get("hasReply");
                String valueReply = isReply ? "1" : "0";
                if (!TextUtils.isEmpty(value) && valueReply.equals(value)) {
                    return;
                }

                expansion.put("hasReply", isReply ? "1" : "0");
                Map<String, String> resExpansion = expansion;
                if (!(expansion instanceof HashMap)) {
                    resExpansion = new HashMap<>(expansion);
                }
                msg.setExpansion((HashMap<String, String>) resExpansion);

                RongIMClient.getInstance().updateMessageExpansion(resExpansion, msg.getUId(), new RongIMClient.OperationCallback() {

                    @Override
                    public void onSuccess() {
                        // RecordManager takes a list of uids, so the single uid is wrapped in a
                        // one-element list.
                        List<String> uidList = new ArrayList<>();
                        uidList.add(msg.getUId());
                        RecordManager.getInstance(context).handleRepliedMessages(uidList);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // Put the previous local flag back so a later call sends the update again.
                        Map<String, String> current = msg.getExpansion();
                        // Copies the current expansion rather than changing it in place, and
                        // replaces the stored map. A null current expansion skips the rollback
                        // entirely.
                        if (current != null) {
                            HashMap<String, String> restored = new HashMap<>(current);
                            if (TextUtils.isEmpty(value)) {
                                restored.remove("hasReply");
                            } else {
                                restored.put("hasReply", value);
                            }
                            msg.setExpansion(restored);
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A message counts as robot only when its extra is JSON whose "sendIdentity" is exactly
     * "ROBOT". optString returns an empty string for a missing key, so absent or other values give
     * false. Content types other than TextMessage and FhhTxtMessage, empty extras and unparsable
     * JSON also give false.
     */
    public static boolean isRobotMessage(MessageContent content) {
        if (content == null) {
            return false;
        }

        boolean ret = false;
        try {
            String extra = null;
            if (content instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) content;
                extra = textMessage.getExtra();
            } else if (content instanceof FhhTxtMessage) {
                FhhTxtMessage fhhTxtMessage = (FhhTxtMessage) content;
                extra = fhhTxtMessage.getExtra();
            }

            if (!TextUtils.isEmpty(extra)) {
                JSONObject jsonObject = new JSONObject(extra);
                String sendIdentity = jsonObject.optString("sendIdentity");
                if (sendIdentity != null) {
                    if (sendIdentity.equals("ROBOT")) {
                        ret = true;
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

}
