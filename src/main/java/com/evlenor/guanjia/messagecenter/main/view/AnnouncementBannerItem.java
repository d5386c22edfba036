package com.evlenor.guanjia.messagecenter.main.view;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evlenor.guanjia.corelib.router.RouterUtils;
import com.evlenor.guanjia.messagecenter.R;
import com.evlenor.guanjia.messagecenter.main.data.AnnouncementEntity;

import java.util.List;

/**
 * A group of picture announcements (bulletinType 2): the group's title, then its bulletinList as
 * image rows (AnnouncementChildAdapter). A tapped child opens its command.
 */
public class AnnouncementBannerItem extends AnnouncementItemDelegate {
    public static final int TYPE = 2;

    public AnnouncementBannerItem(Context context) {
        super(context);
    }

    @Override
    public int getItemType() {
        return TYPE;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.message_center_announcement_banner_item;
    }

    @Override
    public void bind(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> data) {
        if (!(item instanceof AnnouncementEntity)) {
            return;
        }
        AnnouncementEntity group = (AnnouncementEntity) item;
        helper.itemView.setTag(group);
        helper.setText(R.id.title, group.getBulletinTitle());
        RecyclerView list = helper.getView(R.id.content_list);
        if (list.getLayoutManager() == null) {
            list.setLayoutManager(new LinearLayoutManager(context));
        }
        AnnouncementChildAdapter adapter = new AnnouncementChildAdapter(context,
                R.layout.message_center_announcement_child_item, group.getBulletinList());
        adapter.setOnItemClickListener((a, view, position) -> {
            Object tag = view.getTag();
            if (tag instanceof AnnouncementEntity && !TextUtils.isEmpty(((AnnouncementEntity) tag).getCommand())) {
                RouterUtils.navigate(((AnnouncementEntity) tag).getCommand());
            }
        });
        list.setAdapter(adapter);
    }
}
