/*
 * Renders a list of entrance groups where each row holds a title plus a nested, non-scrolling
 * five-column grid driven by a GroupEntranceAdapter. The nested RecyclerView is set up once per
 * view holder, on the first bind where it has no layout manager, and later binds only push the
 * current edit mode and the group's entries into the existing inner adapter. The edit mode and
 * click listener are held here and copied into inner adapters during convert, so changes reach the
 * grids only after a rebind. removeEntrance deletes an entrance by id from every group and then
 * rebinds all rows.
 */
package com.evlenor.guanjia.module.home.entrance.view;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.home.entrance.data.EntranceEntity;
import com.evlenor.guanjia.module.home.entrance.data.GroupEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 全部入口adapter
 */

public class AllEntranceAdapter extends BaseQuickAdapter<GroupEntity, BaseViewHolder> {

    private Context context;
    /**
     * Read only inside convert, so calling setEditMode does nothing visible until the caller
     * triggers a rebind such as notifyDataSetChanged.
     */
    private boolean editMode = false;
    private OnItemClickListener itemClickListener;

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public boolean getEditMode() {
        return editMode;
    }

    /**
     * @param layoutResId The layout resource id of each item.
     */
    public AllEntranceAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<GroupEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupEntity s) {
        baseViewHolder.setText(R.id.title, s.getMenuCateName());

        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
        // A recycled holder that already has a layout manager also already has its
        // GroupEntranceAdapter, so a null layout manager marks the first bind of this holder.
        if (recyclerView.getLayoutManager() == null) {
            GroupEntranceAdapter adapter = new GroupEntranceAdapter(context, R.layout.all_entrance_group_entrance_item, s.getMenuDetails());
            // Both scroll directions are disabled so the inner grid lays out all its cells and
            // leaves scrolling to the outer list.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 5) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            // The listener is handed over only when the inner adapter is created;
            // setItemClickListener has to be called before rows are first bound, because reused
            // holders never receive a new listener.
            adapter.setOnItemClickListener(itemClickListener);
            adapter.setEditMode(editMode);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            // The cast holds because the holder's RecyclerView only ever gets a
            // GroupEntranceAdapter in the branch above.
            GroupEntranceAdapter adapter = (GroupEntranceAdapter) recyclerView.getAdapter();
            adapter.setEditMode(editMode);
            adapter.setNewData(s.getMenuDetails());
        }
    }

    /**
     * A null entrance or an empty adapter returns early without a refresh; groups with null or
     * empty details are skipped.
     */
    public void removeEntrance(EntranceEntity s) {
        if (s == null) {
            return;
        }

        List<GroupEntity> data = this.getData();
        if (data == null || data.isEmpty()) {
            return;
        }

        for (GroupEntity entity :
                data) {
            List<EntranceEntity> details = entity.getMenuDetails();
            if (details == null || details.isEmpty()) {
                continue;
            }

            // Walking backwards keeps the indices not yet visited stable as items are removed, and
            // all matches are removed; for ids [3, 7, 3] and a target id of 3, the result is [7].
            for (int j = details.size() - 1; j >= 0; j--) {
                EntranceEntity a = details.get(j);
                if (a.getId() == s.getId()) {
                    details.remove(a);
                }
            }
        }

        // Rebinding every row runs convert's else branch, which passes each group's trimmed list
        // to its inner adapter.
        this.notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
