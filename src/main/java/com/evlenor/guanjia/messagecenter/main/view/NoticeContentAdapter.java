/*
 * Lays out a notice's content as a multi-type list of banner, text, image and video rows, each
 * drawn by its own delegate. Registration in the constructor ties each delegate's item type to its
 * layout and stores the delegate for lookup. convert then forwards each row, with the full data
 * list, to the delegate for the holder's view type. destroy walks the registered delegates and
 * calls release on each, so it should run once the list is no longer needed.
 */
package com.evlenor.guanjia.messagecenter.main.view;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.HashMap;
import java.util.List;

public class NoticeContentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private Context context;
    private HashMap<Integer, NoticeContentItemDelegate> itemHandlers = new HashMap<>();

    public NoticeContentAdapter(Context context, @Nullable List<MultiItemEntity> data) {
        super(data);
        this.context = context;
        // Runs after the context is assigned, since every delegate is built from that context and
        // would otherwise receive null.
        initItemTypes();
    }

    /**
     * 初始化Item
     */
    private void initItemTypes() {
        // Banner
        NoticeContentItemDelegate bannerItem = new NoticeContentBannerItem(context);
        itemHandlers.put(bannerItem.getItemType(),bannerItem);
        addItemType(bannerItem.getItemType(), bannerItem.getLayoutResId());

        // text
        NoticeContentItemDelegate textItem = new NoticeContentTextItem(context);
        itemHandlers.put(textItem.getItemType(),textItem);
        addItemType(textItem.getItemType(), textItem.getLayoutResId());

        // 图片
        NoticeContentItemDelegate imageItem = new NoticeContentImageItem(context);
        itemHandlers.put(imageItem.getItemType(),imageItem);
        addItemType(imageItem.getItemType(), imageItem.getLayoutResId());
        // video
        NoticeContentItemDelegate videoItem = new NoticeContentVideoItem(context);
        itemHandlers.put(videoItem.getItemType(),videoItem);
        addItemType(videoItem.getItemType(), videoItem.getLayoutResId());
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        NoticeContentItemDelegate delegate = itemHandlers.get(helper.getItemViewType());
        // Items whose type has no delegate, such as a type outside these four, are skipped.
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
