/*
 * Shows announcements in a multi-type list where each view type is handled by a delegate that
 * gives its layout and binds its rows. The constructor registers the banner and text delegates by
 * type, convert dispatches on the holder's view type, and destroy lets each delegate release what
 * it holds.
 */
package com.evlenor.guanjia.messagecenter.main.view;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.HashMap;
import java.util.List;

/**
 * 消息中心公告页面适配器
 */
public class AnnouncementAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private Context context;

    /**
     * Keyed by item type; a delegate reporting a type that is already present replaces the earlier
     * entry.
     */
    private HashMap<Integer, AnnouncementItemDelegate> itemHandlers = new HashMap<>();

    public AnnouncementAdapter(Context context,@Nullable List<MultiItemEntity> data) {
        super(data);
        this.context = context;
        initItemTypes();
    }

    /**
     * 初始化Item
     */
    private void initItemTypes() {
        // Banner
        AnnouncementItemDelegate bannerItem = new AnnouncementBannerItem(context);
        itemHandlers.put(bannerItem.getItemType(),bannerItem);
        addItemType(bannerItem.getItemType(), bannerItem.getLayoutResId());

        AnnouncementItemDelegate textItem = new AnnouncementTextItem(context);
        itemHandlers.put(textItem.getItemType(),textItem);
        addItemType(textItem.getItemType(), textItem.getLayoutResId());
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // A view type with no registered delegate leaves the row unbound rather than failing.
        AnnouncementItemDelegate delegate = itemHandlers.get(helper.getItemViewType());
        if (delegate != null){
            delegate.bind(helper, item, mData);
        }
    }

    public void destroy() {
        if (itemHandlers != null){
            for (Integer item : itemHandlers.keySet()){
                itemHandlers.get(item).release();
            }
        }
    }
}
