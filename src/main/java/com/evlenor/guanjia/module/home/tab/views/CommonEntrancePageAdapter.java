/*
 * Feeds entrance entries to a banner in which each page is a four-column grid of entrance cells.
 * onCreateHolder builds a page: it inflates the page layout, gives the inner RecyclerView a
 * GridLayoutManager and a spacing decoration, and attaches a fresh CommonEntranceAdapter that
 * carries the current item click listener. onBindView only swaps that inner adapter's list for the
 * page's entries. The listener is copied into each inner adapter when its page is created, so
 * setOnItemClickListener must be called before pages are created for it to reach them.
 */
package com.evlenor.guanjia.module.home.tab.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.BgyGridSpaceItemDecoration;
import com.evlenor.guanjia.module.home.tab.data.CommonEntrancePageEntity;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class CommonEntrancePageAdapter extends BannerAdapter<CommonEntrancePageEntity, CommonEntrancePageAdapter.PageViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Handed to each inner grid adapter when its page is created; setting a new one later does not
     * reach pages that already exist.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;

    public CommonEntrancePageAdapter(Context context, List<CommonEntrancePageEntity> datas) {
        super(datas);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BaseQuickAdapter.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @Override
    public void onBindView(PageViewHolder holder, CommonEntrancePageEntity data, int position, int size) {
        RecyclerView recyclerView = holder.recyclerView;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The instanceof test already fails on null, so only an inner adapter of the expected type
        // gets the page's list, and setNewData replaces that list rather than appending to it.
        if (adapter != null && adapter instanceof CommonEntranceAdapter) {
            ((CommonEntranceAdapter) adapter).setNewData(data.getDatas());
        }
    }

    @Override
    public PageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.home_tab_common_entrance_page, parent, false);
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerview);
        // Span count 4, so a page holding 8 entries lays out as two rows of four.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // Spacing of 16dp and 8dp, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new BgyGridSpaceItemDecoration(SizeUtils.dp2px(16), SizeUtils.dp2px(8)));
        // Starts with a null list; the page's entries arrive only when onBindView calls
        // setNewData.
        CommonEntranceAdapter commonEntranceAdapter = new CommonEntranceAdapter(context, R.layout.home_tab_common_entrance_item, null);
        commonEntranceAdapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(commonEntranceAdapter);
        return new PageViewHolder(itemView, recyclerView);
    }

    public static class PageViewHolder extends RecyclerView.ViewHolder {
        /**
         * The page's inner grid, kept so each bind can reach its adapter without looking the view
         * up again.
         */
        RecyclerView recyclerView;

        public PageViewHolder(@NonNull View itemView, @NonNull RecyclerView recyclerView) {
            super(itemView);
            this.recyclerView = recyclerView;
        }
    }
}
