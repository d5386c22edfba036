/*
 * Displays the message-center notice list through per-type delegates. The constructor registers
 * the banner and text delegates, each supplying the layout for its view type. convert hands each
 * row, along with the whole data list, to the delegate matching the holder's view type, and
 * destroy releases every registered delegate.
 */
package com.evlenor.guanjia.messagecenter.main.view;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.HashMap;
import java.util.List;

//消息中心
public class NoticeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private Context context;
    /**
     * One delegate per view type; registering a second delegate with the same type overwrites the
     * first, both here and in the type-to-layout registration.
     */
    private HashMap<Integer, NoticeItemDelegate> itemHandlers = new HashMap<>();

    public NoticeAdapter(Context context, @Nullable List<MultiItemEntity> data) {
        super(data);
        this.context = context;
        initItemTypes();
    }

    /**
     * 初始化Item
     */
    private void initItemTypes() {
        // Banner
        NoticeItemDelegate bannerItem = new NoticeBannerItem(context);
        itemHandlers.put(bannerItem.getItemType(),bannerItem);
        addItemType(bannerItem.getItemType(), bannerItem.getLayoutResId());

        NoticeItemDelegate textItem = new NoticeTextItem(context);
        itemHandlers.put(textItem.getItemType(),textItem);
        addItemType(textItem.getItemType(), textItem.getLayoutResId());
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        NoticeItemDelegate delegate = itemHandlers.get(helper.getItemViewType());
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
