/*
 * Connects HouseFloorView to the floor model through the default EventBus. The constructor
 * registers this presenter and destroy unregisters it, so destroy must run or the bus keeps a
 * reference to it. Loads go straight to the model, and the model's HouseListStates posts come back
 * here on the main thread. Bind and untie events with state 2 repeat the last building and
 * customer ids, which refreshes the list.
 */
package com.evlenor.guanjia.module.precinct.houselist.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.evlenor.guanjia.baselib.mvp.presenter.BasePresenter;
import com.evlenor.guanjia.module.customer.detail.event.CustomerUntieEvent;
import com.evlenor.guanjia.module.precinct.housedetail.event.HouseBindEvent;
import com.evlenor.guanjia.module.precinct.houselist.bean.HouseFloorEntity;
import com.evlenor.guanjia.module.precinct.houselist.state.HouseListStates;
import com.evlenor.guanjia.module.precinct.houselist.model.FloorComparator;
import com.evlenor.guanjia.module.precinct.houselist.model.HouseFloorModel;
import com.evlenor.guanjia.module.precinct.houselist.model.HouseFloorModelImpl;
import com.evlenor.guanjia.module.precinct.houselist.view.HouseFloorView;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseFloorPresenterImpl extends BasePresenter<HouseFloorView, HouseFloorModel> implements HouseFloorPresenter {
    //楼层比较器，用于排序
    private FloorComparator floorComparator = new FloorComparator();
    //楼栋id
    private long buildingId;
    //客户id
    private long customerId;

    public HouseFloorPresenterImpl(Context context, HouseFloorView view) {
        super(context, view);
        //注册事件监听器
        EventBus.getDefault().register(this);
    }

    @Override
    public HouseFloorModel createModel() {
        // The model gets the view's statistics name and level once, when it is created, not on
        // each request.
        return new HouseFloorModelImpl(context, view.getStatisticsName(), view.getStatisticsLevel());
    }

    @Override
    public void loadHouseFloors(long buildingId, long customerId) {
        // The ids are kept so the bind and untie handlers can repeat the same query; until the
        // first load both are 0.
        this.buildingId = buildingId;
        this.customerId = customerId;
        model.loadHouseFloors(buildingId, customerId);
    }

    @Override
    public void destroy() {
        super.destroy();
        //销毁，把事件监听器都取消
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBindHouseAndCustomer(HouseBindEvent event) {
        // Events that arrive once the view reports itself destroyed are dropped, so no reload
        // starts for it.
        if (view.isDestroy()) {
            return;
        }
        //收到关联房间成功的事件后，刷新数据
        if (event.getState() == 2) {
            if (model != null) {
                model.loadHouseFloors(buildingId, customerId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDeleteCustomer(CustomerUntieEvent event) {
        // Same guard as the bind handler: a destroyed view gets no reload.
        if (view.isDestroy()) {
            return;
        }
        //收到删除客户成功的事件后，刷新数据
        if (event.getState() == 2) {
            if (model != null) {
                model.loadHouseFloors(buildingId, customerId);
            }
        }
    }

    //刷新数据的事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetRoomListData(HouseListStates states) {
        //当view销毁后就不再继续执行了
        if (view.isDestroy()) {
            return;
        }
        // 1 means a request started, 2 carries the floor list and 3 carries an error message;
        // other values do nothing.
        switch (states.getState()) {
            case 1:
                view.showLoadingDialog();
                break;
            case 2:
                List<HouseFloorEntity> data = (List<HouseFloorEntity>) states.getData();
                // The sort works in place on the model's list, so floors 3, 1, 2 become 1, 2, 3
                // before the view sees them; a null or empty list is passed on unsorted.
                if (data != null && !data.isEmpty()) {
                    Collections.sort(data, floorComparator);
                }
                view.showHouseFloors(data);
                view.hideLoadingDialog();
                break;
            case 3:
                // An error is shown twice, as a short toast and through the view's own error
                // display.
                ToastUtils.showShort(states.getMessage());
                view.showErrorMessage(states.getMessage());
                view.hideLoadingDialog();
                break;
        }
    }
}
