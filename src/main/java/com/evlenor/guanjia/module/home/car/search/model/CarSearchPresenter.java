/*
 * Runs a car-number search and reports its progress through the default EventBus instead of
 * callbacks. searchCar posts a SEARCHING event and calls CarSearchApi on NetClient's scheduler. It
 * then parses each customer's car JSON into CarEntity lists and posts SUCCESS with the list, or
 * FAILED with the message. One event object is reused for every post, so subscribers see its type
 * and extra change between posts.
 */
package com.evlenor.guanjia.module.home.car.search.model;

import android.content.Context;
import android.text.TextUtils;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.home.car.search.api.CarSearchApi;
import com.evlenor.guanjia.module.home.car.search.event.SearchCarEvent;
import com.evlenor.guanjia.module.home.car.search.bean.CarEntity;
import com.evlenor.guanjia.module.home.car.search.bean.CustomerCarEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarSearchPresenter extends BaseModel {

    private Gson gson = new Gson();
    /**
     * Created once per presenter from NetClient's short Retrofit instance.
     */
    private CarSearchApi searchApi = NetClient.getShortRetrofit().create(CarSearchApi.class);

    public CarSearchPresenter(Context context) {
        // Defaults to an empty page name and level 0 for the statistics headers.
        this(context, "", 0);
    }

    public CarSearchPresenter(Context context, String pageName, int level) {
        super(context, pageName, level);
    }

    /**
     * 搜索车辆
     */
    public void searchCar(String findWord) {
        EventBus eventBus = EventBus.getDefault();
        SearchCarEvent event = new SearchCarEvent();
        event.setType(SearchCarEvent.TYPE_SEARCHING);
        event.setExtra(findWord);
        eventBus.post(event);
        // The page name is URL-encoded before it is sent as a header value.
        searchApi.searchByCar(findWord, UrlUtils.encodeUrl(getName()), getPageLevel())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<List<CustomerCarEntity>>() {
                    @Override
                    public void showMessage(String message) {
                        // Reuses the same event, so the search word in extra is replaced by the
                        // error message.
                        event.setType(SearchCarEvent.TYPE_FAILED);
                        event.setExtra(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(List<CustomerCarEntity> list) {
                        // A null or empty list skips parsing but still posts SUCCESS with that
                        // list.
                        if(list != null && !list.isEmpty()) {
                            for(CustomerCarEntity entity : list) {
                                String car = entity.getCar();
                                if(TextUtils.isEmpty(car)) {
                                    continue;
                                }
                                // A malformed car string is only logged and leaves that entity's
                                // carEntities unchanged. The other entities are still parsed.
                                try {
                                    Type type = new TypeToken<ArrayList<CarEntity>>(){}.getType();
                                    entity.setCarEntities(gson.fromJson(car, type));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        event.setType(SearchCarEvent.TYPE_SUCCESS);
                        event.setData(list);
                        eventBus.post(event);
                    }
                });
    }
}
