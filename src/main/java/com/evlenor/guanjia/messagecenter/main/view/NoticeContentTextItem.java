/*
 * Fills the row of a text content block. The list uses getItemType and getLayoutResId to match
 * entities of type 1 to this layout, then calls bind, which writes the entity's contentText into
 * the text view.
 */
package com.evlenor.guanjia.messagecenter.main.view;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evlenor.guanjia.messagecenter.R;
import com.evlenor.guanjia.messagecenter.main.data.NoticeContentEntity;

import java.util.List;

/**
 * A notice content block of contentType 1: contentText as text.
 */
public class NoticeContentTextItem extends NoticeContentItemDelegate {
    public static final int TYPE = 1;

    public NoticeContentTextItem(Context context) {
        super(context);
    }

    @Override
    public int getItemType() {
        return TYPE;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.message_center_notice_content_text_item;
    }

    @Override
    public void bind(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> data) {
        // Any other entity is skipped and the text is not set, so a recycled row keeps whatever
        // text it showed last.
        if (!(item instanceof NoticeContentEntity)) {
            return;
        }
        NoticeContentEntity content = (NoticeContentEntity) item;
        helper.setText(R.id.text, content.getContentText());
    }
}
