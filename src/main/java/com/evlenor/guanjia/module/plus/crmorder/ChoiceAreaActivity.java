/*
 * Lets the user pick a housing district from a list and hands the choice back to the screen that
 * launched it. onCreate binds the layout, wires the back button, attaches an adapter over the
 * shared districts list, and only then asks the presenter to load data. Load progress arrives as
 * HousesDistrictListState events on the main thread, which toggle the loading dialog or refill the
 * list. Tapping a row puts that district in the result under the key "area", sets RESULT_OK and
 * finishes.
 */
package com.evlenor.guanjia.module.plus.crmorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.NullSafeUtils;
import com.evlenor.guanjia.baselib.views.adapters.BaseAdapter;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.databinding.PlusCrmorderChoiceAreaActivityBinding;
import com.evlenor.guanjia.module.plus.crmorder.event.HousesDistrictListState;
import com.evlenor.guanjia.module.plus.crmorder.presenter.CrmOrderSubmitPresenter;
import com.evlenor.guanjia.module.precinct.main.bean.HousesDistrict;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 * desc: 选择小区
 * </pre>
 */
public class ChoiceAreaActivity extends BaseActivity {
	
	private static final String TAG = ChoiceAreaActivity.class.getSimpleName();
	
	PlusCrmorderChoiceAreaActivityBinding binding;
	
	CrmOrderSubmitPresenter presenter;
	/**
	 * The adapter keeps this same list instance, so updates must clear and refill it in place;
	 * assigning a new list would leave the adapter showing the old one.
	 */
	List<HousesDistrict> districts = new ArrayList<>();
	
	//region   Functions
	private void initPresenter() {
		presenter = new CrmOrderSubmitPresenter(getApplicationContext());
		presenter.loadHousesDistricts();
	}

	private void setupClickListeners() {
		binding.ivBack.setOnClickListener(this::onBackClick);
	}

	private void setupRecyclerView() {
		binding.rv.setLayoutManager(new LinearLayoutManager(this));
		binding.rv.setAdapter(new BaseAdapter<HousesDistrict>(R.layout.item_rv_choice_area, districts) {
			@Override
			protected void convertItem(BaseViewHolder holder, HousesDistrict dis, int position) {
				// A null or empty name shows the placeholder text; the address is shown as given.
				holder.setText(R.id.tvAreaName, TextUtils.isEmpty(dis.getName()) ? "未知项目" : dis.getName());
				holder.setText(R.id.tvAreaAddress, dis.getAddress());
				
				holder.itemView.setOnClickListener(v -> returnSelectedArea(dis, v));
			}

			private void returnSelectedArea(HousesDistrict dis, View v) {
				Intent intent = new Intent();
				// Callers read the chosen district back from the result intent under the key
				// "area".
				intent.putExtra("area", dis);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	private void onBackClick(View v) {
		this.onBackPressed();
	}
	
	//endregion

	public static void start(BaseActivity activity, BaseActivity.ResultCallback callback) {
		// The callback is handed to BaseActivity's result-launch overload together with the
		// intent, so the caller gets the picked district there.
		activity.startActivityForResult(new Intent(activity, ChoiceAreaActivity.class), callback);
	}
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.plus_crmorder_choice_area_activity);
		setupClickListeners();
		setupRecyclerView();
		// The load runs last so the adapter already exists when a success event calls
		// getAdapter().
		initPresenter();
	}

	/**
	 * 业务回调
	 * @param event
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleGetCrmOrderAuthProjectsEvent(HousesDistrictListState event) {
		// State codes are 1 for loading, 2 for success and 3 for error; any other value just hides
		// the dialog.
		switch (event.getState()) {
			case 1: // loading
				showLoadingDialog();
				break;
			case 3: // error
				hideLoadingDialog();
				ToastUtils.showShort(event.getMessage());
				break;
			case 2: // success
				hideLoadingDialog();
				List<HousesDistrict> data = (List<HousesDistrict>) event.getData();

				// Clearing first means a repeated success event replaces the rows instead of
				// appending duplicates.
				districts.clear();
				districts.addAll(NullSafeUtils.nonNullList(data));
				
				binding.rv.getAdapter().notifyDataSetChanged();
				break;
			default:
				hideLoadingDialog();
				break;
		}
	}

}
