// Stand-in for RongCloud IMKit's io.rong.imkit.model.UIMessage (RongCloud IMKit, not served; the
// robot-answer fields are those of the app's customised kit): a message as a chat row shows it.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class UIMessage {
    private Message message;
    private String robotAnswer;
    private String housekeeperDesc;
    private boolean cmdOpt;

    public static UIMessage obtain(Message message) {
        UIMessage ui = new UIMessage();
        ui.message = message;
        return ui;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public String getTargetId() {
        return message != null ? message.getTargetId() : null;
    }

    public String getRobotAnswer() {
        return robotAnswer;
    }

    public void setRobotAnswer(String robotAnswer) {
        this.robotAnswer = robotAnswer;
    }

    public String getHousekeeperDesc() {
        return housekeeperDesc;
    }

    public void setHousekeeperDesc(String housekeeperDesc) {
        this.housekeeperDesc = housekeeperDesc;
    }

    public boolean isCmdOpt() {
        return cmdOpt;
    }

    public void setCmdOpt(boolean cmdOpt) {
        this.cmdOpt = cmdOpt;
    }
}
