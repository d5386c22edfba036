package com.evlenor.guanjia.messagecenter.main.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evlenor.guanjia.messagecenter.R;
import com.evlenor.guanjia.messagecenter.main.data.NoticeBodyEntity;
import com.evlenor.guanjia.messagecenter.main.data.NoticeContentEntity;
import com.evlenor.guanjia.messagecenter.main.data.NoticeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A notice with content blocks (NoticeEntity type 2): title and time, then its blocks in a nested
 * list drawn by NoticeContentAdapter. The row carries its NoticeEntity as its tag.
 */
public class NoticeBannerItem extends NoticeItemDelegate {
    public static final int TYPE = 2;

    public NoticeBannerItem(Context context) {
        super(context);
    }

    @Override
    public int getItemType() {
        return TYPE;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.message_center_notice_banner_item;
    }

    @Override
    public void bind(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> data) {
        if (!(item instanceof NoticeEntity)) {
            return;
        }
        NoticeEntity notice = (NoticeEntity) item;
        helper.itemView.setTag(notice);
        helper.setText(R.id.title, notice.getMsgTitle());
        helper.setText(R.id.time, notice.getCreateTime());
        List<MultiItemEntity> blocks = new ArrayList<>();
        NoticeBodyEntity body = notice.getNoticeBodyEntity();
        if (body != null && body.getMsgContents() != null) {
            for (NoticeContentEntity content : body.getMsgContents()) {
                if (content != null) {
                    blocks.add(content);
                }
            }
        }
        RecyclerView list = helper.getView(R.id.content_list);
        if (list.getLayoutManager() == null) {
            list.setLayoutManager(new LinearLayoutManager(context));
        }
        list.setAdapter(new NoticeContentAdapter(context, blocks));
    }
}
