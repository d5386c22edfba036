/*
 * Loads the patrol summary counts and the patrol record list, and reports both only through the
 * default EventBus, never by return value. Each load first posts an event synchronously, then
 * subscribes to the request on NetClient's scheduler. The ResultObserver posts a data event on
 * success or a message event on failure. The list events use the STATE constants, while the count
 * events use raw type values.
 */
package com.evlenor.guanjia.patrol.eventlist.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.patrol.common.PatrolBean;
import com.evlenor.guanjia.patrol.eventlist.api.PatrolEventApi;
import com.evlenor.guanjia.patrol.eventlist.event.PatrolEventListEvent;
import com.evlenor.guanjia.patrol.eventlist.event.PatrolInfoEvent;
import com.evlenor.guanjia.patrol.eventlist.data.PatrolEventEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PatrolEventPresenter extends BaseModel {
	private PatrolEventApi api;

	public PatrolEventPresenter(Context context) {
		super(context);
		// One API instance per presenter, built from the short Retrofit client.
		api = NetClient.getShortRetrofit().create(PatrolEventApi.class);
	}

	public void loadPatrolInfo() {
		final EventBus bus = EventBus.getDefault();

		PatrolInfoEvent requestEvent = new PatrolInfoEvent();
		// Posted before the request starts; PatrolEventListActivity has no case for this value, so
		// it has no effect there.
		requestEvent.setType(2147483646);
		bus.post(requestEvent);

		// Only subscribeOn is set, so the callbacks run off the main thread; the list screen's
		// subscribers use ThreadMode.MAIN to get back onto it.
		api.getPatrolIndex()
			.subscribeOn(NetClient.getRxScheduler())
			.subscribe(new ResultObserver<PatrolBean>() {

				@Override
				public void showMessage(String msg) {
					PatrolInfoEvent requestEvent = new PatrolInfoEvent();
					// The failure message travels as the extra, and the list screen shows it as a
					// toast.
					requestEvent.setType(2147483644);
					requestEvent.setExtra(msg);
					bus.post(requestEvent);
				}

				@Override
				public void onDataReceived(PatrolBean patrolBean) {
					PatrolInfoEvent requestEvent = new PatrolInfoEvent();
					// Carries the counts; the data may be null, and the list screen then shows
					// zeros.
					requestEvent.setType(2147483645);
					requestEvent.setData(patrolBean);
					bus.post(requestEvent);
				}
			});
	}

	/**
	 * 获取巡更记录
	 */
	public void loadPatrolEvents() {
		final EventBus bus = EventBus.getDefault();

		PatrolEventListEvent requestEvent = new PatrolEventListEvent();
		requestEvent.setType(PatrolEventListEvent.STATE_LOADING);
		bus.post(requestEvent);

		api.getPatrolEventList()
			.subscribeOn(NetClient.getRxScheduler())
			.subscribe(new ResultObserver<List<PatrolEventEntity>>() {

				@Override
				public void showMessage(String msg) {
					PatrolEventListEvent requestEvent = new PatrolEventListEvent();
					requestEvent.setType(PatrolEventListEvent.STATE_FAILED);
					requestEvent.setExtra(msg);
					bus.post(requestEvent);
				}

				@Override
				public void onDataReceived(List<PatrolEventEntity> patrolEventListEntities) {
					PatrolEventListEvent requestEvent = new PatrolEventListEvent();
					requestEvent.setType(PatrolEventListEvent.STATE_SUCCESS);
					// Server execution time taken from the wrapped result, or 0 when no result is
					// held; the list screen reports it as the service time.
					requestEvent.setTimestamp(getResult() != null ? getResult().getServerExecuteTime() : 0);
					requestEvent.setData(patrolEventListEntities);
					bus.post(requestEvent);
				}
			});
	}
}
