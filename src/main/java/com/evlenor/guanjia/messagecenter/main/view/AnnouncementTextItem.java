package com.evlenor.guanjia.messagecenter.main.view;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evlenor.guanjia.corelib.router.RouterUtils;
import com.evlenor.guanjia.messagecenter.R;
import com.evlenor.guanjia.messagecenter.main.data.AnnouncementEntity;
import com.evlenor.guanjia.messagecenter.main.model.MessageCenterLoader;

import java.util.List;

/**
 * A text announcement (bulletinType 1): title, summary, publish time and an unread dot. A tap
 * marks it read and opens its command, when it has one.
 */
public class AnnouncementTextItem extends AnnouncementItemDelegate {
    public static final int TYPE = 1;

    public AnnouncementTextItem(Context context) {
        super(context);
    }

    @Override
    public int getItemType() {
        return TYPE;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.message_center_announcement_text_item;
    }

    @Override
    public void bind(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> data) {
        if (!(item instanceof AnnouncementEntity)) {
            return;
        }
        final AnnouncementEntity announcement = (AnnouncementEntity) item;
        helper.itemView.setTag(announcement);
        helper.setText(R.id.title, announcement.getBulletinTitle());
        helper.setText(R.id.content, announcement.getBulletinSummary());
        helper.setText(R.id.time, announcement.getPublishTimeAt());
        helper.setGone(R.id.unread_dot, announcement.getUserMsgStatus() == AnnouncementEntity.MSG_STATUS_UNREAD);
        helper.itemView.setOnClickListener(v -> open(helper, announcement));
    }

    private void open(BaseViewHolder helper, AnnouncementEntity announcement) {
        if (announcement.getUserMsgStatus() == AnnouncementEntity.MSG_STATUS_UNREAD) {
            new MessageCenterLoader(context).markRead(announcement.getId(), MessageCenterLoader.TYPE_ANNOUNCEMENT);
            // the row shows it read at once, as the list answers it on the next load
            announcement.setUserMsgStatus(AnnouncementEntity.MSG_STATUS_READ);
            helper.setGone(R.id.unread_dot, false);
        }
        if (!TextUtils.isEmpty(announcement.getCommand())) {
            RouterUtils.navigate(announcement.getCommand());
        }
    }
}
