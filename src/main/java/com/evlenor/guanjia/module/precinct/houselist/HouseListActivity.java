/*
 * Shows the rooms of one building grouped by floor and opens a room's detail page when a room is
 * tapped. start packs the building name, building id and customer id into the intent. onCreate
 * reads them, builds the toolbar and list, then asks HouseFloorPresenterImpl to load the floors,
 * whose result arrives through showHouseFloors as the HouseFloorView. The presenter is released in
 * onDestroy, and page tracking starts on each resume and ends on each stop.
 */
package com.evlenor.guanjia.module.precinct.houselist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.databinding.PrecinctHouselistActivityBinding;
import com.evlenor.guanjia.module.precinct.housedetail.HouseDetailActivity;
import com.evlenor.guanjia.module.precinct.houselist.bean.HouseFloorEntity;
import com.evlenor.guanjia.module.precinct.houselist.presenter.HouseFloorPresenter;
import com.evlenor.guanjia.module.precinct.houselist.presenter.HouseFloorPresenterImpl;
import com.evlenor.guanjia.module.precinct.houselist.view.HouseFloorView;
import com.evlenor.guanjia.module.precinct.houselist.view.HouseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间列表页面
 *
 */
@Route(path = "/grid/chooseHouse")
public class HouseListActivity extends BaseActivity implements HouseFloorView {

    public static final String KEY_BUILDING_NAME = "buildingName";
    public static final String KEY_BUILDING_ID = "buildingId";
    public static final String KEY_CUSTOMER_ID = "customerId";

    public static void start(Context context, String buildingName, long buildingId, long customerId) {
        Intent intent = new Intent(context, HouseListActivity.class);
        intent.putExtra(KEY_BUILDING_NAME, buildingName);
        intent.putExtra(KEY_BUILDING_ID, buildingId);
        intent.putExtra(KEY_CUSTOMER_ID, customerId);
        // NEW_TASK lets callers pass a non-Activity context, such as the application context,
        // which Android otherwise rejects for startActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private HouseFloorPresenter presenter;
    private String buildingName;
    private long customerId;
    private long buildingId;
    private PrecinctHouselistActivityBinding binding;

    /**房间列表(以楼的维度显示)*/
    private HouseListAdapter houseListAdapter;
    private View.OnClickListener roomItemClickListener;

    @Override
    public int getStatisticsLevel() {
        // Fixed statistics level and page name reported for this screen.
        return 2;
    }

    @Override
    public String getStatisticsName() {
        return "辖区-楼栋房屋列表";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before initView because the toolbar title uses buildingName.
        readIntentExtras();
        binding = DataBindingUtil.setContentView(this, R.layout.precinct_houselist_activity);
        presenter = new HouseFloorPresenterImpl(getApplicationContext(), this);
        initView();
        // The load starts only after initView has attached the adapter that showHouseFloors fills.
        presenter.loadHouseFloors(buildingId, customerId);
    }

    /**
     * Without an intent or extras the fields keep null and 0, so the title is empty and floors are
     * requested with ids of 0.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        buildingName = bundle.getString(KEY_BUILDING_NAME);
        buildingId = bundle.getLong(KEY_BUILDING_ID);
        customerId = bundle.getLong(KEY_CUSTOMER_ID);
    }

    private void initView() {
        binding.toolbar.titleText.setText(buildingName);
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Vertical list with one row per floor, since the adapter's item layout is the floor item.
        binding.recyclerView.setLayoutManager(layoutManager);
        roomItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                // Only views tagged with a HouseVoListEntity react; any other tag, or none, is
                // ignored.
                if (tag !=null && tag instanceof HouseFloorEntity.HouseVoListEntity) {
                    ZhugeTracker.trackEvent("辖区-点击辖区楼栋-房间列表-点击房间");

                    HouseFloorEntity.HouseVoListEntity vo = (HouseFloorEntity.HouseVoListEntity) tag;
                    HouseDetailActivity.startHouseDetail(getApplicationContext(), vo.getName(), vo.getId());
                }
            }
        };
        // The adapter starts with an empty list and is kept for the screen's life; later loads
        // replace its data instead of creating a new adapter.
        houseListAdapter = new HouseListAdapter(
                getApplicationContext(),
                R.layout.precinct_houselist_floor_item,
                new ArrayList<>()
        );
        houseListAdapter.setItemClickListener(roomItemClickListener);
        binding.recyclerView.setAdapter(houseListAdapter);
        houseListAdapter.setEmptyView(R.layout.empty_view, binding.recyclerView);
    }

    @Override
    public void showHouseFloors(List<HouseFloorEntity> list) {
        // A result that arrives after the activity is destroyed is dropped, so the adapter is not
        // touched.
        if (isDestroy()) {
            return;
        }
        houseListAdapter.setNewData(list);
        houseListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset make a second pass do nothing and drop the reference to the
        // presenter.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZhugeTracker.startPageTrack("辖区-点击辖区楼栋-房间列表页面");
    }

    @Override
    protected void onStop() {
        super.onStop();
        ZhugeTracker.endPageTrack("辖区-点击辖区楼栋-房间列表页面");
    }

}
