/*
 * Renders each floor as one list item: a floor label, then rows of room cells, with four cells to
 * a row container. Row containers removed from one floor go into a pool of at most ten, and later
 * floors reuse them before any new container is inflated. Each visible cell gets the room's data,
 * the shared click listener and the room as its tag. The current mode decides which badges a cell
 * may show.
 */
package com.evlenor.guanjia.module.precinct.houselist.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.house.choose.HouseChooseHelper;
import com.evlenor.guanjia.module.house.choose.bean.TagEntity;
import com.evlenor.guanjia.module.precinct.houselist.bean.HouseFloorEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼栋下面的列表适配器。<br/>
 */
public class HouseListAdapter extends BaseQuickAdapter<HouseFloorEntity, BaseViewHolder> {
    //一行的列数，默认为4
    private final int columnCount = 4;
    /**
     * The pool is shared by all floor items, so a container released by one floor can appear under
     * another.
     */
    private ArrayList<ViewGroup> converts;
    private String emptyRoomText;
    private String floorTextFormat;
    private String roomCountFormat;
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * The listener is attached only when a floor binds, so setting it later affects only items
     * bound afterwards.
     */
    private View.OnClickListener itemClickListener;
    private final int maxCachedContainers;
    private final int itemsPerRow;
    /**
     * This mode feeds the HouseChooseHelper checks that gate the visit, arrears and wait-check
     * badges.
     */
    private int mode;

    public HouseListAdapter(Context context, final int layoutResId, @Nullable List<HouseFloorEntity> data) {
        super(layoutResId, data);
        maxCachedContainers = 10;
        converts = new ArrayList<>();
        itemsPerRow = 4;
        this.context = context;
        // The floor format takes the floor number, and the room-count format takes a cell's
        // customer count.
        floorTextFormat = context.getString(R.string.precinct_houselist_floor_item_floor_text_format);
        roomCountFormat = context.getString(R.string.precinct_houselist_room_item_num_text_format);
        emptyRoomText = context.getString(R.string.precinct_houselist_room_item_empty);
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * 绑定每一个房间（子item）的数据。<br/>
     * 为了复用view，这里通过{@link ViewGroup#findViewById(int)}找到对应的子布局，然后对其数据进行填充。<br/>
     *
     * @param root
     * @param houseVoListEntity
     */
    private void bindHouseItem(ViewGroup root, HouseFloorEntity.HouseVoListEntity houseVoListEntity) {

        TextView name = root.findViewById(R.id.name);
        name.setText(houseVoListEntity.getName());

        boolean visit = false;
        // The visit badge can appear only in modes two, three, six and seven; in any other mode it
        // stays hidden whatever the room says.
        if (HouseChooseHelper.isModeTwo(mode) || HouseChooseHelper.isModeThree(mode) || HouseChooseHelper.isModeSix(mode) || HouseChooseHelper.isModeSeven(mode)) {
            visit = houseVoListEntity.isAlreadyVisit();
        }
        View visitView = root.findViewById(R.id.visit);
        if (visit) {
            visitView.setVisibility(View.VISIBLE);
        } else {
            visitView.setVisibility(View.GONE);
        }
        TextView tagTV = root.findViewById(R.id.tag);
        TagEntity houseTag = houseVoListEntity.getHouseTag();
        // Because cells are reused, the tag branches set or clear every property. INVISIBLE keeps
        // the tag's space, so cells with and without tags line up.
        if (houseVoListEntity.shouldDisplayHouseTag() && houseTag != null) {
            tagTV.setVisibility(View.VISIBLE);
            tagTV.setBackground(houseVoListEntity.getTagBgDrawable());
            tagTV.setTextColor(houseVoListEntity.getTagTextColor());
            tagTV.setText(houseTag.getTagName());
        } else {
            tagTV.setVisibility(View.INVISIBLE);
            tagTV.setBackground(null);
            tagTV.setText(null);
        }

        boolean isArrears = false;
        // Arrears shows only in mode five, and only when the room also says its arrears tag should
        // be displayed.
        if (HouseChooseHelper.isModeFive(mode) && houseVoListEntity.shouldDisplayArrearsTag()) {
            isArrears = houseVoListEntity.isArrears();
        }
        View arrearsView = root.findViewById(R.id.arrears);
        if (isArrears) {
            arrearsView.setVisibility(View.VISIBLE);
        } else {
            arrearsView.setVisibility(View.GONE);
        }

        boolean isWaitVisit = false;
        // The wait-check badge is limited to modes eight and nine.
        if (HouseChooseHelper.isModeEight(mode) || HouseChooseHelper.isModeNine(mode)) {
            isWaitVisit = houseVoListEntity.isWaitVisit();
        }
        View waitCheckView = root.findViewById(R.id.wait_check);
        if (isWaitVisit) {
            waitCheckView.setVisibility(View.VISIBLE);
        } else {
            waitCheckView.setVisibility(View.GONE);
        }

        TextView num = root.findViewById(R.id.num);
        boolean isVacant = houseVoListEntity.isVacant();
        int customerNum = houseVoListEntity.getCustomerNum();
        // A vacant room shows the empty text and background and ignores its customer count.
        if (isVacant) {
            num.setText(emptyRoomText);
            root.setBackgroundResource(R.drawable.camera_choose_house_item_empty_bg);
        } else {
            num.setText(String.format(roomCountFormat, customerNum));
            root.setBackgroundResource(R.drawable.camera_choose_house_item_normal_bg);
        }
    }

    /**
     * 绑定每行（每个楼层）房间
     *
     * @param holder
     * @param item
     */
    private void bindRoomRows(BaseViewHolder holder, HouseFloorEntity item) {
        List<HouseFloorEntity.HouseVoListEntity> houseVoList = item.getHouseVoList();
        // A null room list is treated as zero rooms.
        int size = houseVoList != null ? houseVoList.size() : 0;
        // This is ceiling division: 10 rooms at 4 per row gives 2 full rows plus 1 partial row, so
        // 3 rows.
        int rows = size / itemsPerRow;
        if (size % itemsPerRow != 0) {
            rows++;
        }
        //1、复用布局
        ViewGroup contentView = holder.getView(R.id.room_content);
        int childCount = contentView.getChildCount();
        if (childCount > rows) {//多了，回收多出来的
            // Only as many surplus containers as the pool has free slots are kept, but all of them
            // are removed. With 8 pooled and 5 surplus, 2 go to the pool and 3 are dropped. They
            // are collected before removeViews, while getChildAt can still reach them.
            int emptyCount = maxCachedContainers - converts.size();
            for (int i = rows; i < childCount; i++) {
                if (emptyCount <= 0) {
                    break;
                }
                ViewGroup v = (ViewGroup) contentView.getChildAt(i);
                converts.add(v);
                emptyCount--;
            }
            contentView.removeViews(rows, childCount - rows);
        } else if (childCount < rows) {//少了，添加不够的
            int delta = rows - childCount;
            for (int i = 0; i < delta; i++) {
                // A pooled container is taken first; a new one is inflated without attaching it,
                // then added.
                ViewGroup container = converts.size() > 0 ? converts.remove(0)
                        : (ViewGroup) layoutInflater.inflate(R.layout.precinct_houselist_house_container, contentView, false);
                contentView.addView(container);
            }
        }
        // With no rooms, rows was 0, so every container has already been removed.
        if (size == 0) {
            return;
        }
        ViewGroup currentContainer = null;
        int column = 0;
        for (int i = 0; i < size; i++) {
            HouseFloorEntity.HouseVoListEntity entity = houseVoList.get(i);
            // Room i goes to row i/4 and column i%4, so room 9 sits in row 2, column 1.
            int row = i / itemsPerRow;
            column = i % itemsPerRow;
            currentContainer = (ViewGroup) contentView.getChildAt(row);
            ViewGroup itemContainer = (ViewGroup) currentContainer.getChildAt(column);
            // A reused container may have hidden cells from an earlier floor, so each filled cell
            // is made visible again.
            itemContainer.setVisibility(View.VISIBLE);
            //绑定事件
            itemContainer.setOnClickListener(itemClickListener);
            // Each filled cell gets the shared listener and its room as the tag; the hiding step
            // below clears both, so an empty cell keeps no stale room.
            itemContainer.setTag(entity);
            //绑定房间数据
            bindHouseItem(itemContainer, entity);
        }
        //最后一行未填满时，隐藏后面几个多余的item
        if (++column < itemsPerRow && currentContainer != null) {
            //有多余的item，清除点击事件，隐藏掉
            for (int i = column; i < itemsPerRow; i++) {
                // After the loop, column holds the last filled index, and the pre-increment turns
                // it into the first empty one. With 10 rooms the loop ends at column 1, so cells 2
                // and 3 are hidden; with 8 rooms it ends at 3 and nothing is hidden. INVISIBLE
                // keeps the empty cells' width so the row stays aligned.
                View itemView = currentContainer.getChildAt(i);
                itemView.setOnClickListener(null);
                itemView.setTag(null);
                itemView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseFloorEntity item) {
        // The label is set first; then the rows are rebuilt, with containers taken from or
        // returned to the pool.
        helper.setText(R.id.floor_text, String.format(floorTextFormat, item.getFloor()));//显示楼层
        //显示此楼层的房间
        bindRoomRows(helper, item);
        // The divider is hidden under the last floor and shown under all the others.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.setGone(R.id.divider, false);
        } else {
            helper.setGone(R.id.divider, true);
        }
    }

    public int getMode() {
        return mode;
    }

    public View.OnClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * Changing the mode does not refresh items already bound; it applies from the next bind on.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
