/*
 * Bottom-sheet dialog that lists buildings through BuildingChooseAdapter in a vertical
 * RecyclerView, with a close button that dismisses it. Every constructor calls init, which
 * inflates the layout, builds the adapter and sets the content view, so the adapter exists before
 * any setter runs. Callers then pass the list, the current building id and the mode; each setter
 * copies its value into the adapter and refreshes the rows. Row clicks go to whatever listener the
 * caller sets.
 */
package com.evlenor.guanjia.module.house.choose.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.dialogs.FixdBottomSheetDialog;
import com.evlenor.guanjia.databinding.HouseChooseBuildingChooseDialogBinding;
import com.evlenor.guanjia.module.precinct.main.bean.BuildingSubPageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * <p>选择楼栋的Dialog</p>
 */
public class BuildingChooseDialog extends FixdBottomSheetDialog {

    private BuildingChooseAdapter adapter;
    private HouseChooseBuildingChooseDialogBinding binding;
    private List<BuildingSubPageBean.BuildingSubBean> buildings;
    /**
     * Mirrors the adapter's current id; read back through getBuildingId.
     */
    private long buildingId;
    private int mode;

    public BuildingChooseDialog(Context context) {
        super(context);
        init(context);
    }

    public BuildingChooseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected BuildingChooseDialog(Context context, boolean cancelable,
                                   DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Builds the whole view once; the setters below depend on the adapter created here.
     */
    private void init(Context context) {
        binding = DataBindingUtil
                .inflate(LayoutInflater.from(getContext()), R.layout.house_choose_building_choose_dialog,
                        null, false);
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adapter = new BuildingChooseAdapter(getContext(), R.layout.house_choose_building_choose_item, null);
        // The mode field still holds its default 0 when a constructor runs, so a real mode only
        // reaches the adapter through setMode.
        adapter.setMode(mode);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Without a layout manager the RecyclerView lays out no rows.
        binding.recyclerView.setAdapter(adapter);

        setContentView(binding.getRoot());
    }

    public long getBuildingId() {
        return buildingId;
    }

    public List<BuildingSubPageBean.BuildingSubBean> getBuildings() {
        return buildings;
    }

    public int getMode() {
        return mode;
    }

    public void setBuildingId(long buildingId) {
        this.buildingId = buildingId;
        adapter.setCurrentBuildingId(buildingId);
        // A full refresh is needed because both the old row and the new row change their marker.
        adapter.notifyDataSetChanged();
    }

    public void setBuildings(List<BuildingSubPageBean.BuildingSubBean> buildings) {
        this.buildings = buildings;
        // Replaces the adapter's list with the given one, so passing null empties the dialog.
        adapter.setNewData(buildings);
    }

    public void setMode(int mode) {
        this.mode = mode;
        adapter.setMode(mode);
        // Rebinds every row because the mode changes which count appears in every label.
        adapter.notifyDataSetChanged();
    }

    /**
     * The listener is attached to the adapter, so it receives the adapter, the clicked row view
     * and its position.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }
}
