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
 * A notice content block of contentType 2: the image at imageUrl.
 */
public class NoticeContentImageItem extends NoticeContentItemDelegate {
    public static final int TYPE = 2;

    public NoticeContentImageItem(Context context) {
        super(context);
    }

    @Override
    public int getItemType() {
        return TYPE;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.message_center_notice_content_image_item;
    }

    @Override
    public void bind(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> data) {
        if (!(item instanceof NoticeContentEntity)) {
            return;
        }
        NoticeContentEntity content = (NoticeContentEntity) item;
        ImageView img = helper.getView(R.id.img);
        Glide.with(context).load(content.getImageUrl()).into(img);
    }
}
