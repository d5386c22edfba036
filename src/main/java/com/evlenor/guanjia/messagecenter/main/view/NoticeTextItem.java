package com.evlenor.guanjia.messagecenter.main.view;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evlenor.guanjia.messagecenter.R;
import com.evlenor.guanjia.messagecenter.main.data.NoticeEntity;

import java.util.List;

/**
 * A notice without content blocks (NoticeEntity type 1): title, body, time, the command's label
 * when it has one, and an unread dot. The row carries its NoticeEntity as its tag, which the
 * list's click handler reads.
 */
public class NoticeTextItem extends NoticeItemDelegate {
    public static final int TYPE = 1;

    public NoticeTextItem(Context context) {
        super(context);
    }

    @Override
    public int getItemType() {
        return TYPE;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.message_center_notice_text_item;
    }

    @Override
    public void bind(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> data) {
        if (!(item instanceof NoticeEntity)) {
            return;
        }
        NoticeEntity notice = (NoticeEntity) item;
        helper.itemView.setTag(notice);
        helper.setText(R.id.title, notice.getMsgTitle());
        helper.setText(R.id.content, notice.getMsgBody());
        helper.setText(R.id.time, notice.getCreateTime());
        boolean hasCommand = !TextUtils.isEmpty(notice.getMsgCommand());
        helper.setText(R.id.command, hasCommand && !TextUtils.isEmpty(notice.getMsgCommandDesc())
                ? notice.getMsgCommandDesc() : "");
        helper.setGone(R.id.command, hasCommand);
        // userMsgStatus 0 is unread.
        helper.setGone(R.id.unread_dot, notice.getUserMsgStatus() == 0);
    }
}
