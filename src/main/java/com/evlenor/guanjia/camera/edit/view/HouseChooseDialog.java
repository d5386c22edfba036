/*
 * Shows a bottom sheet that lists a building's houses grouped by floor, with a search box that
 * narrows the list to houses whose names contain the typed text. The caller sets the title with
 * setBuilding, the data with setFloors and the tap handling with setOnHouseClickListener. Each
 * tapped cell carries its HouseEntity as its view tag. setFloors and applyKeywordFilter share the
 * floors list and the last applied keyword, so the filter can skip work when the input has not
 * changed. The nested adapter draws each floor as rows of four cells and keeps spare row
 * containers for reuse.
 */
package com.evlenor.guanjia.camera.edit.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlenor.guanjia.camera.R;
import com.evlenor.guanjia.camera.common.data.BuildingEntity;
import com.evlenor.guanjia.camera.common.data.HouseEntity;
import com.evlenor.guanjia.camera.common.data.HouseFloorEntity;
import com.evlenor.guanjia.camera.databinding.CameraTemplateEditHouseChooseDialogBinding;
import com.evlenor.guanjia.corelib.dialogs.FixdBottomSheetDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HouseChooseDialog extends FixdBottomSheetDialog {
    private final String TAG = HouseChooseDialog.class.getSimpleName();
    private CameraTemplateEditHouseChooseDialogBinding binding;
    private Context context;

    private ItemAdapter adapter;
    private List<HouseFloorEntity> floors;
    /**
     * Read through isDismissable. The close button sets it false before dismissing, while the back
     * button dismisses without touching it, so code that reads it after dismissal can tell which
     * button was used.
     */
    private boolean dismissable = true;
    private BuildingEntity building;
    /**
     * Last search text applied by applyKeywordFilter. Null or empty means the full floor list is
     * shown, and setFloors resets it to null.
     */
    private String keyword;

    public HouseChooseDialog(@NonNull Context context) {
        super(context);
        initBinding(context);
    }

    private void initBinding(Context context) {
        this.context = context;
        // Inflated with no parent because setContentView attaches the root below, after the
        // listeners and the adapter exist.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.camera_template_edit_house_choose_dialog, null, false);
        setupListeners(context);
        setContentView(binding.getRoot());
    }

    private void setupListeners(Context context) {
        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stays false after this dismissal until setDismissable sets it again.
                dismissable = false;
                dismiss();
            }
        });

        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon appears only while the box holds text; clearing the text through
                // the icon hides it again through this same callback.
                if (s.length() > 0) {
                    binding.searchCleanImage.setVisibility(View.VISIBLE);
                } else {
                    binding.searchCleanImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The search action is consumed even when there is nothing to filter. The keyboard is
        // hidden only when the filter applied.
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (applyKeywordFilter()) {
                        KeyboardUtils.hideSoftInput(binding.searchInput);
                    }
                    return true;
                }
                return false;
            }
        });

        binding.searchCleanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing and then filtering restores the full floor list when a keyword was
                // applied; if no keyword was set, the filter returns early without rebuilding.
                binding.searchInput.setText("");
                if (applyKeywordFilter()) {
                    KeyboardUtils.hideSoftInput(binding.searchInput);
                }
            }
        });

        // The adapter starts with no data until setFloors supplies it. The empty view also shows
        // when a search matches no house.
        adapter = new ItemAdapter(context, R.layout.camear_template_edit_house_choose_floor_item, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.core_common_empty_view, binding.recyclerView);
    }

    /**
     * Returns false only when there are no floors, which the callers use to leave the keyboard
     * open; otherwise it returns true whether or not the list was rebuilt. Example: with keyword
     * "3", an input of "3" returns at once, while an input of "" shows the full floors list again.
     */
    public boolean applyKeywordFilter() {
        if (floors == null || floors.isEmpty()) {
            return false;
        }
        Editable text = binding.searchInput.getText();
        String input = text != null ? text.toString() : null;
        // Null and empty count as equal here, so clearing an already empty box does no work.
        if ((TextUtils.isEmpty(input) && TextUtils.isEmpty(keyword)) ||
                (!TextUtils.isEmpty(input) && input.equals(keyword))) {
            return true;
        }
        keyword = input;
        List<HouseFloorEntity> list = new ArrayList<>();
        if (TextUtils.isEmpty(input)) {
            // Shows the same list instance that was passed to setFloors, not a copy.
            list = floors;
        } else {
            // Builds new floor objects that hold only the matching houses and leaves the source
            // entities unchanged. Floors with no houses or no match are dropped. The match is a
            // case-sensitive substring test on the house name.
            for (HouseFloorEntity floor : floors) {
                List<HouseEntity> houses = floor.getPhotoHouseVoList();
                if (houses == null || houses.isEmpty()) {
                    continue;
                }
                List<HouseEntity> houseList = new ArrayList<>();
                HouseFloorEntity floorEntity = new HouseFloorEntity();
                floorEntity.setFloor(floor.getFloor());
                for (HouseEntity item : houses) {
                    String name = item.getName();
                    if (name != null && name.contains(input)) {
                        houseList.add(item);
                    }
                }

                if (!houseList.isEmpty()) {
                    floorEntity.setPhotoHouseVoList(houseList);
                    list.add(floorEntity);
                }

            }
        }
        adapter.setNewData(list);
        return true;
    }

    public boolean isDismissable() {
        return dismissable;
    }

    /**
     * Falls back to the fixed prompt title when building is null.
     */
    public void setBuilding(BuildingEntity building) {
        this.building = building;
        String title = "请选择房屋";
        if (building != null) {
            title = building.getHousesDistrictName();
        }
        binding.titleText.setText(title);
    }

    /**
     * Clears keyword so that applyKeywordFilter applies any text still in the search box to the
     * new data. With an empty box the filter returns early, and the full list set here stays on
     * screen.
     */
    public void setFloors(List<HouseFloorEntity> floors) {
        this.floors = floors;
        adapter.setNewData(floors);
        keyword = null;
        applyKeywordFilter();
    }

    public void setOnHouseClickListener(View.OnClickListener listener) {
        adapter.setOnHouseClickListener(listener);
    }

    public void setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
    }

    /**
     * Each floor item shows a floor label and a vertical stack of row containers, each of which
     * must hold housesPerRow cells for the indexing in bindHouseGrid.
     */
    public static class ItemAdapter extends BaseQuickAdapter<HouseFloorEntity, BaseViewHolder> {

        /**
         * Limits how many spare row containers recycledContainers keeps; the pool is shared by all
         * floor items of this adapter.
         */
        private final int maxContainers = 10;
        private final int housesPerRow = 4;
        private ArrayList<ViewGroup> recycledContainers = new ArrayList<>();

        private Context context;
        private String floorFormat;
        private String peopleFormat;
        private String vacantText;
        private View.OnClickListener houseClickListener;
        private LayoutInflater inflater;

        public ItemAdapter(Context context, int layoutResId, @Nullable List<HouseFloorEntity> data) {
            super(layoutResId, data);
            this.context = context;
            this.floorFormat = "%1$d楼";
            this.peopleFormat = "%1$d人";
            this.vacantText = "空置";

            inflater = LayoutInflater.from(context);
        }

        /**
         * A vacant house shows the vacant label and the empty background whatever its customer
         * count. Any other house shows its count through peopleFormat, so 3 gives "3人".
         */
        private void bindHouseItem(ViewGroup root, HouseEntity item) {
            TextView nameText = root.findViewById(R.id.name);
            nameText.setText(item.getName());

            TextView numText = root.findViewById(R.id.num);
            boolean vacant = item.isVacant();
            int size = item.getCustomerNum();
            if (vacant) {
                numText.setText(vacantText);
                root.setBackgroundResource(R.drawable.camera_choose_house_item_empty_bg);
            } else {
                String format = String.format(peopleFormat, size);
                numText.setText(format);
                root.setBackgroundResource(R.drawable.camera_choose_house_item_normal_bg);
            }
        }

        private void bindHouseGrid(BaseViewHolder helper, HouseFloorEntity item) {
            List<HouseEntity> data = item.getPhotoHouseVoList();
            int size = data != null ? data.size() : 0;
            // Rounds up: 9 houses at 4 per row make 2 full rows plus 1 partial row, so 3 rows.
            int lines = size / housesPerRow;
            if (size % housesPerRow != 0) {
                lines++;
            }
            ViewGroup roomContent = helper.getView(R.id.room_content);
            int houseContainerSize = roomContent.getChildCount();

            // Keep surplus row containers for reuse, up to maxContainers
            if (houseContainerSize > lines) {
                // Only as many surplus rows as there are free pool slots are kept; the rest are
                // removed and dropped. Example: with 8 rows pooled and 5 surplus, 2 are kept.
                int recycledCount = maxContainers - recycledContainers.size();
                for (int i = lines; i < houseContainerSize && recycledCount > 0; i++) {
                    ViewGroup tmp = (ViewGroup) roomContent.getChildAt(i);
                    recycledContainers.add(tmp);
                    recycledCount--;
                }
                // Detaches every surplus row, so a pooled container has no parent and can later be
                // added to another floor.
                roomContent.removeViews(lines, houseContainerSize - lines);
            } else if (houseContainerSize < lines) {
                int needCount = lines - houseContainerSize;
                ViewGroup tmp = null;
                for (int i = 0; i < needCount; i++) {
                    // Takes a pooled container first. A reused one may still show old cell
                    // contents, which the loops below overwrite or hide.
                    tmp = recycledContainers.size() > 0 ? recycledContainers.remove(0)
                            : (ViewGroup) inflater.inflate(R.layout.camera_template_edit_houselist_house_container, roomContent, false);
                    roomContent.addView(tmp);
                }
            }
            if (size == 0) {
                return;
            }
            ViewGroup tmp = null;
            int col = 0;
            // House idx goes to row idx/4, column idx%4, so idx 6 lands in row 1, column 2. Each
            // cell is made visible again because an earlier binding may have hidden it.
            for (int idx = 0; idx < size; idx++) {
                HouseEntity entity = data.get(idx);
                int row = idx / housesPerRow;
                col = idx % housesPerRow;
                tmp = (ViewGroup) roomContent.getChildAt(row);
                ViewGroup child = (ViewGroup) tmp.getChildAt(col);
                child.setVisibility(View.VISIBLE);
                child.setOnClickListener(houseClickListener);
                child.setTag(entity);
                bindHouseItem(child, entity);
            }

            // Hide the unused cells of the last row
            if (++col < housesPerRow && tmp != null) {
                // After the loop col holds the last filled column, and the increment moves it to
                // the first unused one. With 6 houses the last column is 1, so cells 2 and 3 are
                // hidden. A full last row makes col 4, and nothing is hidden. INVISIBLE keeps the
                // cell widths in place.
                for (int i = col; i < housesPerRow; i++) {
                    ViewGroup child = (ViewGroup) tmp.getChildAt(i);
                    child.setOnClickListener(null);
                    child.setTag(null);
                    child.setVisibility(View.INVISIBLE);
                }
            }


        }

        @Override
        protected void convert(BaseViewHolder helper, HouseFloorEntity item) {
            // The floor entity is stored as the item view tag.
            helper.itemView.setTag(item);
            helper.setText(R.id.floor_text, String.format(floorFormat, item.getFloor()));

            bindHouseGrid(helper, item);

            // The divider is hidden under the last floor and shown under every other floor.
            if (helper.getAdapterPosition() == getItemCount() - 1) {
                helper.setGone(R.id.divider, false);
            } else {
                helper.setGone(R.id.divider, true);
            }
        }


        public View.OnClickListener getOnHouseClickListener() {
            return houseClickListener;
        }

        /**
         * The listener is attached to cells while they bind, so cells that are already bound keep
         * the old one until they are bound again.
         */
        public void setOnHouseClickListener(View.OnClickListener houseClickListener) {
            this.houseClickListener = houseClickListener;
        }
    }
}
