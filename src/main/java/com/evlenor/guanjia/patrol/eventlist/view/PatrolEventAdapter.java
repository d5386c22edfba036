/*
 * Multi-type list adapter for patrol events that hands each row to a renderer chosen by item type.
 * The constructor creates the job-order, sign and task renderers, maps each by its item type and
 * registers its layout. convert then looks up the renderer for the holder's view type.
 * releaseRenderers marks every renderer released and empties the map, after which convert finds no
 * renderer and binds nothing.
 */
package com.evlenor.guanjia.patrol.eventlist.view;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 巡更事件Adapter
 */
public class PatrolEventAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private Activity activity;
    private int mode;
    /**
     * Maps item type to renderer. Keys must match the types registered with addItemType so that
     * convert finds a renderer for each layout.
     */
    private HashMap<Integer, PatrolEventItemRenderer> rendererMap = new HashMap<>();
    public static int modeDefault = 1;
    /**
     * Has no initializer, so it holds 0, while modeDefault is 1.
     */
    public static int modeEdit;
    private View.OnClickListener itemClickListener;

    public PatrolEventAdapter(Activity activity, List<MultiItemEntity> data, int mode) {
        super(data);
        this.activity = activity;
        this.mode = mode;
        initRenderers();
    }

    private void initRenderers() {
        PatrolEventItemRenderer renderer = new JobOrderRenderer(activity, mode);
        rendererMap.put(renderer.getItemType(), renderer);
        addItemType(renderer.getItemType(), renderer.getLayoutResId());

        renderer = new SignRenderer(activity, mode);
        rendererMap.put(renderer.getItemType(), renderer);
        addItemType(renderer.getItemType(), renderer.getLayoutResId());

        renderer = new TaskRenderer(activity, mode);
        rendererMap.put(renderer.getItemType(), renderer);
        addItemType(renderer.getItemType(), renderer.getLayoutResId());
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int itemType = helper.getItemViewType();
        PatrolEventItemRenderer renderer = rendererMap.get(itemType);
        if (renderer != null) {
            //绑定点击监听
            renderer.setItemClickListener(itemClickListener);
            renderer.convertItem(helper, item, mData);
        }
    }

    public void releaseRenderers() {
        if (rendererMap != null) {
            Set<Integer> keySet = rendererMap.keySet();
            for (int key : keySet) {
                rendererMap.get(key).release();
            }
            rendererMap.clear();
        }
        activity = null;
    }

    public View.OnClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
