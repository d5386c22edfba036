package com.evlenor.guanjia.messagecenter.main.data;

import java.io.Serializable;

import lombok.Data;

/**
 * Unread counts of the message centre: notices (shown as a dot) and announcements (shown as a
 * number, "99+" above 99).
 */
@Data
public class MessageUnReadEntity implements Serializable {
    private int noticeCount;
    private int announcementCount;

    public boolean hasNoticeCount() {
        return noticeCount > 0;
    }

    public boolean hasAnnouncemenCount() {
        return announcementCount > 0;
    }

    public String getDisplyAnnouncemenCount() {
        return announcementCount > 99 ? "99+" : String.valueOf(announcementCount);
    }
}
