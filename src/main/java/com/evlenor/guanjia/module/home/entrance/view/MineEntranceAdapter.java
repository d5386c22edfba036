/*
 * Binds the user's own entrances with support for edit mode and drag reordering. Each item view
 * gets the entity as its tag and the shared drag listener, while the delete button gets the same
 * entity as its tag plus the shared click listener, so both listeners can read which entrance they
 * act on. The delete button is visible only in edit mode, and an entity flagged as dragging has
 * its content hidden. Listeners and the edit mode are read during binding, so they must be set
 * before, or followed by, a refresh.
 */
package com.evlenor.guanjia.module.home.entrance.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.home.entrance.data.EntranceEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 我的入口adapter
 */
public class MineEntranceAdapter extends BaseQuickAdapter<EntranceEntity, BaseViewHolder> {
    private Context context;
    /**
     * Shared by every delete button; the entity comes from the view's tag, not from a position.
     */
    private View.OnClickListener clickListener;
    /**
     * Attached to every item view, so any cell can act as a drop target during a drag.
     */
    private View.OnDragListener dragListener;
    private boolean editMode = false; // 编辑模式
    protected RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.home_tab_common_entrance_default);

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public View.OnDragListener getDragListener() {
        return dragListener;
    }

    public boolean getEditMode() {
        return editMode;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setDragListener(View.OnDragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The initial items.
     */
    public MineEntranceAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<EntranceEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntranceEntity item) {
        helper.itemView.setTag(item);
        // The listener is set again on each bind, so a recycled view keeps the current listener,
        // or null if none has been set.
        helper.itemView.setOnDragListener(dragListener);

        GifImageView imageView = helper.getView(R.id.icon);
        String url = item.getIcon();
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
        helper.setText(R.id.title, item.getName());
        View child = helper.getView(R.id.delete);
        // The delete view gets its own tag because a click reports that child view, not the item
        // view.
        child.setTag(item);
        child.setOnClickListener(clickListener);
        // The delete button is shown only in edit mode; otherwise it is GONE and takes no space.
        child.setVisibility(editMode ? View.VISIBLE : View.GONE);

        // The reminder dot is suppressed while editing, so it does not show alongside the delete
        // button.
        if (!editMode && item.isMsgRemindStatus()) {
            helper.setGone(R.id.dot, true);
        } else {
            helper.setGone(R.id.dot, false);
        }

        // While an entity is marked as dragging, its content is hidden so the cell looks empty
        // during the drag.
        if (item.isDrag()) {
            helper.setVisible(R.id.content, false);
        } else {
            helper.setVisible(R.id.content, true);
        }
    }
}
