/*
 * Fills the row of a video content block. bind loads the cover image into the image view, sets the
 * caption text, and stores the video address as the row's tag, where code that holds the row view
 * can read it.
 */
package com.evlenor.guanjia.messagecenter.main.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evlenor.guanjia.messagecenter.R;
import com.evlenor.guanjia.messagecenter.main.data.NoticeContentEntity;

import java.util.List;

/**
 * A notice content block of contentType 3: the video's cover (imageUrl) with its caption (contentText); extValue is the video address.
 */
public class NoticeContentVideoItem extends NoticeContentItemDelegate {
    public static final int TYPE = 3;

    public NoticeContentVideoItem(Context context) {
        super(context);
    }

    @Override
    public int getItemType() {
        return TYPE;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.message_center_notice_content_video_item;
    }

    @Override
    public void bind(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> data) {
        if (!(item instanceof NoticeContentEntity)) {
            return;
        }
        NoticeContentEntity content = (NoticeContentEntity) item;
        ImageView img = helper.getView(R.id.img);
        // Glide loads with the delegate's context and runs asynchronously, so the cover may appear
        // after bind has returned.
        Glide.with(context).load(content.getImageUrl()).into(img);
        helper.setText(R.id.text, content.getContentText());
        // The tag is set on every bind, so a recycled row never keeps the address of the block it
        // showed before.
        helper.itemView.setTag(content.getExtValue());
    }
}
