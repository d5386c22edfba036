/*
 * Records a new visit to a room's occupants: room, interviewee, phone, time, visit type, rating,
 * per-category content checks, photos, extra houses of the same customer and linked job orders,
 * then submits them through VisitModel. Loading is asynchronous. VisitModel calls are answered by
 * events that reach the @Subscribe handlers on the main thread, and those handlers fill
 * houseInfoBean, customers, moreHouseBeans and projectStatusBean and redraw the matching views.
 * The uuid made in onCreate tags requests and replies, so only events carrying it are accepted
 * from the H5 house chooser, the photo flow and order creation. Most user edits set hasEdit, which
 * makes back navigation ask for confirmation.
 */
package com.evlenor.guanjia.module.plus.visit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.analytics.tracker.EventTracker;
import com.evlenor.guanjia.analytics.tracker.PageTracker;
import com.evlenor.guanjia.baselib.utils.date.DateFormatUtils;
import com.evlenor.guanjia.baselib.utils.uuid.UuidGenerator;
import com.evlenor.guanjia.baselib.views.ClickLimitListener;
import com.evlenor.guanjia.baselib.views.SimpleTextWatcher;
import com.evlenor.guanjia.baselib.views.adapters.BaseAdapter;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.base.BaseApplication;
import com.evlenor.guanjia.corelib.common.adapter.CrmImageAddAdapter;
import com.evlenor.guanjia.corelib.common.entity.HouseEntity;
import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.corelib.dialogs.ListDialog;
import com.evlenor.guanjia.corelib.h5.BrowserActivity;
import com.evlenor.guanjia.corelib.h5.message.H5BridgeEvents;
import com.evlenor.guanjia.corelib.module.camera.takephoto.TakePhotoConfirmEvent;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.corelib.router.RouterUtils;
import com.evlenor.guanjia.databinding.ItemRvVisitAddBinding;
import com.evlenor.guanjia.databinding.PlusVisitAddRelationOrderItemBinding;
import com.evlenor.guanjia.databinding.PlusVisitNewAddActivityBinding;
import com.evlenor.guanjia.module.customer.datas.customer.Customer;
import com.evlenor.guanjia.module.plus.common.bean.HouseBean;
import com.evlenor.guanjia.module.plus.common.bean.HouseInfoBean;
import com.evlenor.guanjia.module.plus.crmorder.event.CrmOrderAddEvent;
import com.evlenor.guanjia.module.plus.visit.bean.ProjectStatusBean;
import com.evlenor.guanjia.module.plus.visit.bean.VisitContentBean;
import com.evlenor.guanjia.module.plus.visit.bean.VisitOtherHouseBean;
import com.evlenor.guanjia.module.plus.visit.bean.VisitRelationOrderBean;
import com.evlenor.guanjia.module.plus.visit.bean.VisitSubmitResultBean;
import com.evlenor.guanjia.module.plus.visit.event.HousesByUserIdEvent;
import com.evlenor.guanjia.module.plus.visit.event.ProjectStatusEvent;
import com.evlenor.guanjia.module.plus.visit.event.SubmitVisitEvent;
import com.evlenor.guanjia.module.plus.visit.event.VisitRoomInfoEvent;
import com.evlenor.guanjia.module.plus.visit.event.VisitSubmittedEvent;
import com.evlenor.guanjia.module.plus.visit.model.VisitModel;
import com.evlenor.guanjia.module.plus.visit.view.OtherHouseAdapter;
import com.evlenor.guanjia.module.plus.visit.view.VisitInfoPopup;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The route annotation lets this screen be opened by path through the router as well as through
 * start and startWithHouse.
 */
@Route(path = "/visit/addnew")
public class VisitNewAddActivity extends BaseActivity {
	/**
	 * Only KEY_HOUSE_ENTITY is written by startWithHouse; readIntentExtras reads all three keys,
	 * so the other two must come from other callers or the router.
	 */
	private static final String KEY_HOUSE_ENTITY = "houseEntity";
	private static final String KEY_HOUSE_ID = "houseId";
	private static final String KEY_IMG_PATH = "imgPath";
	/**
	 * Assigned first in onCreate; every other method reaches views through it, so nothing may
	 * touch the layout before setContentView runs.
	 */
	private PlusVisitNewAddActivityBinding binding;
	private VisitModel visitModel;
	/**
	 * Stays null until a room-info event with a non-null house arrives; submitting, choosing a
	 * customer and opening the info popup all refuse to proceed while it is null.
	 */
	private HouseInfoBean houseInfoBean;
	/**
	 * Starts as the intent extra and is replaced in the room-info handler, either by
	 * lastChooseHouseEntity or by a copy built from the loaded HouseBean.
	 */
	private HouseEntity houseEntity;

	/**
	 * Generated once per screen instance in onCreate and used as the request tag; replies from the
	 * H5 chooser, photo confirmation and order creation are ignored unless they carry this exact
	 * value.
	 */
	private String uuid;

	/**
	 * Candidate interviewees of the loaded room; cleared and refilled on every successful room
	 * load, and the first entry is auto-selected.
	 */
	private List<Customer> customers = new ArrayList<>();
	private Customer selectedCustomer;

	/**
	 * topHouseAdapter always shows at most the first two extra houses; otherHouseAdapter holds the
	 * remainder behind the expand toggle.
	 */
	private OtherHouseAdapter topHouseAdapter;
	private OtherHouseAdapter otherHouseAdapter;

	/**
	 * Extra houses to include in the visit besides the main room; null or empty means none, and
	 * each id is appended after the main room id when submitting.
	 */
	private List<VisitOtherHouseBean> moreHouseBeans;

	/**
	 * Used only when no house entity was passed; 0 means no house, so nothing is loaded.
	 */
	private long houseId;
	private String imgPath;

	/**
	 * Holds the value formatted by DateFormatUtils.formatDate for submission, while the label
	 * shows the same instant in timeFormat; both are set together, at startup and when the picker
	 * returns.
	 */
	private String visitTime;
	private String visitType;

	/**
	 * True when the user chose "no score" via relativeLayout; any later rating change turns it
	 * back off.
	 */
	private boolean isNoScore = false;
	/**
	 * Model behind secondRecyclerView; the adapter writes each category's selected flag, tag
	 * selections and free text back into these beans, and the same list is handed to
	 * buildSubmitParams.
	 */
	private List<VisitContentBean> visitContentBeans = new ArrayList<>();
	private CrmImageAddAdapter crmImageAddAdapter;
	/**
	 * Built at the end of initView and shared by every relation-order row, which stores its bean
	 * in the view tag for this listener to read.
	 */
	private View.OnClickListener relationOrderItemClickListener;
	/**
	 * Created in onCreate so it is never null afterwards; clearRelationOrders empties it in place
	 * rather than replacing it.
	 */
	private List<VisitRelationOrderBean> orderBeans;
	/**
	 * Remembers the intent's house entity so a later room load for the same id reuses it instead
	 * of a field-by-field copy.
	 */
	private HouseEntity lastChooseHouseEntity;
	private String timeFormat = "yyyy-MM-dd HH:mm";
	/**
	 * Null until the project-status success event; when null, the submit path shows no
	 * confirmation, while the status handler still treats null as enabled.
	 */
	private ProjectStatusBean projectStatusBean;

	/**
	 * Builds six fixed categories, each closed by the shared "other" tag, and binds them to
	 * secondRecyclerView with a radio choice, a tag cloud and a free-text field per row.
	 */
	private void initVisitContentBeans() {
		VisitContentBean bean = new VisitContentBean(getResources().getString(R.string.plus_visit_public_hygiene));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_public_hygiene_sub1)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_public_hygiene_sub2)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_public_hygiene_sub3)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_public_hygiene_sub4)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_public_hygiene_sub5)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_public_hygiene_sub6)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_public_hygiene_sub7)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_common_other)));
		visitContentBeans.add(bean);

		bean = new VisitContentBean(getResources().getString(R.string.plus_visit_green_conservation));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_green_conservation_sub1)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_green_conservation_sub2)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_green_conservation_sub3)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_green_conservation_sub4)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_green_conservation_sub5)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_common_other)));
		visitContentBeans.add(bean);

		bean = new VisitContentBean(getResources().getString(R.string.plus_visit_safety_management));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_safety_management_sub1)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_safety_management_sub2)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_safety_management_sub3)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_safety_management_sub4)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_safety_management_sub5)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_safety_management_sub6)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_common_other)));
		visitContentBeans.add(bean);

		bean = new VisitContentBean(getResources().getString(R.string.plus_visit_equipment_maintenance));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_equipment_maintenance_sub1)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_equipment_maintenance_sub2)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_equipment_maintenance_sub3)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_equipment_maintenance_sub4)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_equipment_maintenance_sub5)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_common_other)));
		visitContentBeans.add(bean);

		bean = new VisitContentBean(getResources().getString(R.string.plus_visit_cultural_activity));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_cultural_activity_sub1)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_cultural_activity_sub2)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_cultural_activity_sub3)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_common_other)));
		visitContentBeans.add(bean);

		bean = new VisitContentBean(getResources().getString(R.string.plus_visit_service_personal));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_service_personal_sub1)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_service_personal_sub2)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_service_personal_sub3)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_service_personal_sub4)));
		bean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_common_other)));
		visitContentBeans.add(bean);


		binding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		binding.secondRecyclerView.setAdapter(new BaseAdapter<VisitContentBean>(R.layout.item_rv_visit_add, visitContentBeans) {
			@Override
			protected void convert(BaseViewHolder helper, VisitContentBean item, int position) {
				// This local binding is the row's binding and shadows the activity's binding field
				// inside convert.
				ItemRvVisitAddBinding binding = DataBindingUtil.bind(helper.itemView);
				binding.textView.setText(item.getName());
				// setOnCheckedChangeListener replaces the previous listener, so a recycled row
				// never keeps a callback for its earlier item.
				binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> onCheckChanged(item, binding, group, checkedId));
				binding.tagFlowLayout.setAdapter(new TagAdapter<VisitContentBean.TagBean>(item.getTags()) {
					@Override
					public View getView(FlowLayout parent, int position, VisitContentBean.TagBean tagBean) {
						CheckBox tv = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_flowlayout_visit_tag,
								null);
						tv.setText(tagBean.getName2());
						// Check state is read back from the bean on each bind, so selections
						// survive recycling.
						tv.setChecked(tagBean.isSelected2());
						return tv;
					}

					@Override
					public void onSelected(int position, View view) {
						super.onSelected(position, view);
						// onSelected and unSelected copy the tag cloud's state into the bean,
						// which is what is later submitted.
						item.getTags().get(position).setSelected2(true);
					}

					@Override
					public void unSelected(int position, View view) {
						super.unSelected(position, view);
						item.getTags().get(position).setSelected2(false);
					}
				});
				binding.editText.setHint("其他" + item.getName() + "意见");
				// Rows are recycled, so the watcher from the previous bind is kept in the view tag
				// and removed first; otherwise setText below would write this item's text into the
				// earlier item's bean.
				Object oldWatcher = binding.editText.getTag();
				if (oldWatcher instanceof SimpleTextWatcher) {
					binding.editText.removeTextChangedListener((SimpleTextWatcher) oldWatcher);
				}
				// The text is restored before the new watcher is attached, so restoring it does
				// not fire a write back to the bean.
				binding.editText.setText(item.getOtherTag());
				SimpleTextWatcher otherWatcher = new SimpleTextWatcher() {
					@Override
					public void afterTextChanged(Editable s) {
						if (s != null) {
							item.setOtherTag(s.toString());
						}
					}
				};
				binding.editText.addTextChangedListener(otherWatcher);
				// Stores the watcher so the next bind of this view can detach it.
				binding.editText.setTag(otherWatcher);
			}

			// The radioBtnDisContent choice marks the item not selected and reveals the tags and
			// text field; any other checked id marks it selected, hides both and clears every tag
			// and the free text.
			private void onCheckChanged(VisitContentBean item, ItemRvVisitAddBinding binding,
			                            RadioGroup group, int checkedId) {
				hasEdit = true;
				if (checkedId == R.id.radioBtnDisContent) {
					item.setSelected(false);
					binding.tagFlowLayout.setVisibility(View.VISIBLE);
					binding.editText.setVisibility(View.VISIBLE);
				} else {
					item.setSelected(true);
					binding.tagFlowLayout.setVisibility(View.GONE);
					binding.editText.setVisibility(View.GONE);
					for (VisitContentBean.TagBean tagBean : item.getTags()) {
						tagBean.setSelected2(false);
					}
					// The tag views read isSelected2 only when they are rebuilt, so the adapter is
					// notified after the flags are cleared.
					binding.tagFlowLayout.getAdapter().notifyDataChanged();
					// Clearing the field also fires this row's watcher, which sets the item's
					// otherTag to the empty string.
					binding.editText.setText("");
				}
			}
		});
	}

	private void onHelpClick(View v) {
		openH5Help();
	}

	private void onCustomerSelected(ListDialog dialog, int index, String key, Customer data) {
		hasEdit = true;
		dialog.dismiss();
		setSelectedCustomer(data);
	}

	private void onSelectCustomerClick(View v) {
		// Customers come from the loaded room, so with no room there is nothing to list; a loaded
		// room with no customers gets a separate message.
		if (houseInfoBean == null) {
			ToastUtils.showShort(getResources().getString(R.string.plus_visit_please_select_room));
			return;
		}
		if (customers == null || customers.size() == 0) {
			ToastUtils.showShort(getResources().getString(R.string.plus_visit_no_interviewee));
			return;
		}
		new ListDialog<Customer>(this)
				.setMessage(getResources().getString(R.string.plus_visit_please_select_interviewee))
				.setItems(customers)
				.setItemText(data -> data.getNameWithIdentity())
				.setItemClickListener((dialog, index, key, data) -> {
					onCustomerSelected(dialog, index, key, data);
				})
				.show();
	}

	/**
	 * The picker callback stores the submission value and the on-screen label from the same
	 * timestamp so they cannot drift apart.
	 */
	private void onVisitTimeSelected(Date date, View v) {
		hasEdit = true;
		visitTime = DateFormatUtils.formatDate(date.getTime());
		binding.seventhTextView.setText(DateFormatUtils.format(date.getTime(), timeFormat));
	}

	/**
	 * The keyboard is hidden first so it does not cover the picker. Selection is limited to the
	 * range from the same calendar day a year ago up to the current moment, with year to minute
	 * columns shown and seconds hidden.
	 */
	private void showTimePicker(View v) {
		KeyboardUtils.hideSoftInput(this);
		Calendar startDate = Calendar.getInstance();
		Calendar endDate = Calendar.getInstance();
		// Only year, month and day are changed, so the start keeps the current time of day.
		startDate.set(startDate.get(Calendar.YEAR) - 1, startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
		new TimePickerBuilder(this, (date, v1) -> onVisitTimeSelected(date, v1))
				.setDate(endDate)
				.setRangDate(startDate, endDate).setType(new boolean[]{true, true, true, true, true, false}).isCenterLabel(false)
				.setBgColor(Color.WHITE)
				.setOutSideColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.c_1c2532_80))
				.setLineSpacingMultiplier(1.5f)
				.build()
				.show();
	}

	/**
	 * The chosen label is the only storage for the visit type; submitVisit reads it back from
	 * eighthTextView.
	 */
	private void onVisitTypeSelected(ListDialog dialog, int index, String key, String data) {
		hasEdit = true;
		dialog.dismiss();
		binding.eighthTextView.setText(data);
	}

	/**
	 * Offers six fixed channels; initView preselects the home option, so the type is never empty
	 * unless the label is cleared elsewhere.
	 */
	private void showVisitTypeDialog(View v) {
		List<String> items = new ArrayList<>();
		items.add(getResources().getString(R.string.plus_visit_home));
		items.add(getResources().getString(R.string.plus_visit_wechat));
		items.add(getResources().getString(R.string.plus_visit_telephone_call));
		items.add(getResources().getString(R.string.plus_visit_message));
		items.add(getResources().getString(R.string.plus_visit_online));
		items.add(getResources().getString(R.string.plus_visit_face));
		new ListDialog<String>(this)
				.setMessage(getResources().getString(R.string.plus_visit_select_visit_type))
				.setItems(items)
				.setItemClickListener((dialog, index, key, data) -> {
					onVisitTypeSelected(dialog, index, key, data);
				})
				.show();
	}

	/**
	 * Only marks the form edited; the image list itself is taken from crmImageAddAdapter when
	 * submitting.
	 */
	private void onImagesChanged(List<String> imagePaths) {
		hasEdit = true;
	}

	/**
	 * Also runs when relativeLayout sets the rating in code. Any change clears the no-score state
	 * and shows the numeric label, e.g. rating 4 shows "4.0".
	 */
	private void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		hasEdit = true;
		binding.sixthTextView.setText(String.format("%.1f", rating));
		isNoScore = false;
		binding.thirdImage.setSelected(false);
		binding.sixthTextView.setVisibility(View.VISIBLE);
	}

	/**
	 * Passing null empties both fields and drops the extra houses; a customer fills name and phone
	 * and asks VisitModel to load that customer. The setText calls also fire the field watchers,
	 * which set hasEdit.
	 */
	private void setSelectedCustomer(Customer customer) {
		selectedCustomer = customer;
		if (selectedCustomer != null) {
			binding.firstEditText.setText(selectedCustomer.getNameWithIdentity());
			binding.thirdEditText.setText(selectedCustomer.getPhone());
			visitModel.loadCustomer(selectedCustomer.getId());
		} else {
			binding.firstEditText.setText("");
			binding.thirdEditText.setText("");
			clearOtherHouses();
		}
	}

	public static void start(Context context) {
		startWithHouse(context, null);
	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-activity context such as the
	 * application context.
	 */
	public static void startWithHouse(Context context, HouseEntity houseEntity) {
		Intent intent = new Intent(context, VisitNewAddActivity.class);
		if (houseEntity != null) {
			intent.putExtra(KEY_HOUSE_ENTITY, houseEntity);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Starts at 0 and is replaced only by the id in a failed submission's result data, so a retry
	 * sends that id back in the next request.
	 */
	private long submitId = 0;

	/**
	 * Checks run in a fixed order (room, interviewee, phone, time, type), and the first failure
	 * shows a toast and stops. The house list puts the main room first, followed by every extra
	 * house in moreHouseBeans order.
	 */
	private void submitVisit() {
		if (houseInfoBean == null || houseInfoBean.getHouse() == null) {
			ToastUtils.showShort(getResources().getString(R.string.plus_visit_please_select_room));
			return;
		}
		long district = houseInfoBean.getHouse().getHousesDistrict();
		List<Long> houses = new ArrayList<>();
		houses.add(houseInfoBean.getHouse().getId());
		if (moreHouseBeans != null && moreHouseBeans.size() != 0) {
			for (VisitOtherHouseBean bean : moreHouseBeans) {
				houses.add(bean.getId());
			}
		}
		String interviewee = binding.firstEditText.getText().toString();
		if (TextUtils.isEmpty(interviewee)) {
			ToastUtils.showShort(getResources().getString(R.string.plus_visit_please_select_enter_interviewee));
			return;
		}
		String phone = binding.thirdEditText.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.showShort(getResources().getString(R.string.plus_visit_please_contact_info));
			return;
		}
		if (TextUtils.isEmpty(visitTime)) {
			ToastUtils.showShort(getResources().getString(R.string.plus_visit_please_select_visit_time));
			return;
		}
		visitType = binding.eighthTextView.getText().toString();
		if (TextUtils.isEmpty(visitType)) {
			ToastUtils.showShort(getResources().getString(R.string.plus_visit_please_select_visit_type));
			return;
		}
		// The cast truncates the rating, e.g. 3.5 stars becomes score 3.
		int score = (int) binding.ratingBar.getRating();
		String dis = binding.secondEditText.getText().toString();
		String disRemark = binding.fourthEditText.getText().toString();

		// Stays null when there are no linked orders, so buildSubmitParams receives null rather
		// than an empty list.
		List<Long> jobOrderIds = null;
		if (orderBeans != null && !orderBeans.isEmpty()) {
			jobOrderIds = new ArrayList<>();
			for (VisitRelationOrderBean bean : orderBeans) {
				jobOrderIds.add(bean.getJobOrderId());
			}
		}

		Map<String, Object> params = visitModel
				.buildSubmitParams(this, uuid, district, visitType, houses, interviewee, phone,
						visitTime,
						score,
						visitContentBeans,
						dis, disRemark, isNoScore, jobOrderIds, submitId, successJobClassify);
		// The extra confirmation is shown only when the project status is loaded and auto-enabled.
		boolean hasReasonPop = false;
		if (projectStatusBean != null) {
			hasReasonPop = projectStatusBean.isAutoEnable();
		}
		// The flag is removed from the map so it is never sent, whichever branch submits.
		Object o = params.remove("hasNoReason");
		if (hasReasonPop && o != null && o instanceof Boolean && (Boolean) o) {
			CommonDialog dialog = new CommonDialog(this);
			dialog.setContentText(getResources().getString(R.string.plus_visit_no_reason_tips));
			dialog.setListener(new CommonDialog.CommonDialogListener() {
				@Override
				public void onOk(CommonDialog dialog) {
					// Confirming submits the params already built, so edits made while the dialog
					// is open are not included.
					visitModel.submit(VisitNewAddActivity.this, params, crmImageAddAdapter.getImages());
					dialog.dismiss();
				}

				@Override
				public void onCancel(CommonDialog dialog) {
					dialog.dismiss();
				}
			});
			dialog.show();
		} else {
			visitModel.submit(VisitNewAddActivity.this, params, crmImageAddAdapter.getImages());
		}
	}

	/**
	 * With up to two extra houses, all of them are copied into the top list and the expandable
	 * part is hidden. With more, the top shows the first two and the rest go behind the toggle;
	 * for 5 houses, the top gets 2, the expandable list gets 3 and the label counts 5. isTag true
	 * forces the collapsed state, while false keeps the current expansion and only refreshes the
	 * count.
	 */
	private void refreshOtherHouses(boolean isTag) {
		if (moreHouseBeans == null || moreHouseBeans.isEmpty()) {
			clearOtherHouses();
			return;
		}
		binding.thirdLayout.setVisibility(View.VISIBLE);
		if (moreHouseBeans.size() <= 2) {
			ArrayList<VisitOtherHouseBean> temp = new ArrayList<>();
			temp.addAll(moreHouseBeans);
			topHouseAdapter.setNewData(temp);
			binding.fourthRecyclerView.setVisibility(View.VISIBLE);
			otherHouseAdapter.setNewData(null);
			binding.firstRecyclerView.setVisibility(View.GONE);
			binding.sixthLayout.setVisibility(View.GONE);
		} else {
			// subList returns views backed by moreHouseBeans, so after any removal from it this
			// method must run again to hand the adapters fresh views.
			List<VisitOtherHouseBean> temp = moreHouseBeans.subList(0, 2);
			topHouseAdapter.setNewData(temp);
			binding.fourthRecyclerView.setVisibility(View.VISIBLE);
			List<VisitOtherHouseBean> temp2 = moreHouseBeans.subList(2, moreHouseBeans.size());
			otherHouseAdapter.setNewData(temp2);
			binding.sixthLayout.setVisibility(View.VISIBLE);
			if (isTag) {
				binding.firstRecyclerView.setVisibility(View.GONE);
				binding.secondImage.setRotation(0);
				binding.firstTextView.setText("展开全部(" + moreHouseBeans.size() + "户)");
			} else {
				if (binding.firstRecyclerView.getVisibility() == View.GONE) {
					binding.secondImage.setRotation(0);
					binding.firstTextView.setText("展开全部(" + moreHouseBeans.size() + "户)");
				} else {
					binding.secondImage.setRotation(180);
					binding.firstTextView.setText("收起全部(" + moreHouseBeans.size() + "户)");
				}
			}
		}
	}

	/**
	 * Wires every control. It must run after uuid and imgPath are set, because the image adapter
	 * and help links capture them, and before initVisitContentBeans can use binding.
	 */
	private void initView() {
		binding.toolbar.titleText.setText(getResources().getString(R.string.plus_visit_title));
		binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Routes the toolbar back button through onBackPressed so unsaved edits still get
				// the confirmation dialog.
				onBackPressed();
			}
		});
		// ClickLimitListener turns rapid repeat taps into the limit toast instead of duplicate
		// submissions.
		binding.fourthTextView.setOnClickListener(new ClickLimitListener() {
			@Override
			public void onValidClick() {
				submitVisit();
			}

			@Override
			public void onClickLimited() {
				ToastUtils.showShort(R.string.patrol_common_click_limit_tips);
			}
		});
		binding.secondLayout.setOnClickListener(v -> onHelpClick(v));

		topHouseAdapter = new OtherHouseAdapter(getApplicationContext(), R.layout.plus_visit_new_add_other_house_item,
				null);
		// Vertical scrolling is disabled so the list does not scroll on its own inside the page.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext()) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		topHouseAdapter.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Object object = v.getTag();
				if (object != null && object instanceof VisitOtherHouseBean) {
					if (moreHouseBeans != null) {
						VisitOtherHouseBean bean = (VisitOtherHouseBean) object;
						// Removes the tapped house from the shared list, then refreshes without
						// collapsing, so the expansion state stays as the user left it.
						moreHouseBeans.remove(bean);
						refreshOtherHouses(false);
					}
				}
			}
		});
		binding.fourthRecyclerView.setLayoutManager(linearLayoutManager);
		binding.fourthRecyclerView.setAdapter(topHouseAdapter);

		otherHouseAdapter = new OtherHouseAdapter(getApplicationContext(), R.layout.plus_visit_new_add_other_house_item,
				null);
		LinearLayoutManager moreLayoutManager = new LinearLayoutManager(getApplicationContext()) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		otherHouseAdapter.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Object object = v.getTag();
				if (object != null && object instanceof VisitOtherHouseBean) {
					if (moreHouseBeans != null) {
						VisitOtherHouseBean bean = (VisitOtherHouseBean) object;
						moreHouseBeans.remove(bean);
						refreshOtherHouses(false);
					}
				}
			}
		});
		binding.firstRecyclerView.setLayoutManager(moreLayoutManager);
		binding.firstRecyclerView.setAdapter(otherHouseAdapter);

		binding.firstTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Toggles the expandable list, rotating the arrow 180 degrees when open and 0 when
				// closed, and keeps the label's total house count current.
				if (binding.firstRecyclerView.getVisibility() == View.GONE) {
					binding.firstRecyclerView.setVisibility(View.VISIBLE);
					binding.secondImage.setRotation(180);
					binding.firstTextView.setText("收起全部(" + moreHouseBeans.size() + "户)");
				} else {
					binding.firstRecyclerView.setVisibility(View.GONE);
					binding.secondImage.setRotation(0);
					binding.firstTextView.setText("展开全部(" + moreHouseBeans.size() + "户)");
				}
			}
		});

		binding.firstLayout.setOnClickListener(v -> onSelectCustomerClick(v));
		binding.firstEditText.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				hasEdit = true;
			}
		});
		binding.thirdEditText.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				hasEdit = true;
			}
		});
		binding.fourthLayout.setOnClickListener(v -> showTimePicker(v));
		// The visit time defaults to the moment the screen opens, so submission works without
		// using the picker.
		long now = System.currentTimeMillis();
		visitTime = DateFormatUtils.formatDate(now);
		binding.seventhTextView.setText(DateFormatUtils.format(now, timeFormat));

		binding.fifthLayout.setOnClickListener(v -> showVisitTypeDialog(v));
		binding.eighthTextView.setText(getResources().getString(R.string.plus_visit_home));

		// Photos are laid out in a four-column grid.
		binding.thirdRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
		crmImageAddAdapter = new CrmImageAddAdapter(this, 9,
				false, true, "VISIT", uuid);
		crmImageAddAdapter.setChangeListener(imagePaths -> onImagesChanged(imagePaths));
		binding.thirdRecyclerView.setAdapter(crmImageAddAdapter);
		// A photo path passed in the intent is preloaded as the first image.
		if (!TextUtils.isEmpty(imgPath)) {
			crmImageAddAdapter.addImage(imgPath);
		}
		binding.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> onRatingChanged(ratingBar,
				rating, fromUser));
		binding.relativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setRating runs before the flags change because it triggers onRatingChanged,
				// which clears isNoScore; setting the flags afterwards keeps the state this click
				// intends. Leaving no-score restores a full 5-star rating.
				if (isNoScore) {
					binding.ratingBar.setRating(5);
					isNoScore = false;
					binding.thirdImage.setSelected(false);
					binding.sixthTextView.setVisibility(View.VISIBLE);
				} else {
					binding.ratingBar.setRating(0);
					isNoScore = true;
					binding.thirdImage.setSelected(true);
					binding.sixthTextView.setVisibility(View.GONE);
				}
			}
		});

		initVisitContentBeans();

		binding.secondEditText.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				hasEdit = true;
			}
		});

		binding.ninthLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The info popup needs a loaded room, and it receives the current uuid, house
				// entity and the name and phone currently typed.
				if (houseInfoBean == null) {
					ToastUtils.showShort(getResources().getString(R.string.plus_visit_please_select_room));
					return;
				}
				VisitInfoPopup popup = new VisitInfoPopup(VisitNewAddActivity.this);
				popup.setUuid(uuid);
				popup.setHouseEntity(houseEntity);
				popup.setCustomerName(binding.firstEditText.getText().toString());
				popup.setCustomerPhone(binding.thirdEditText.getText().toString());
				popup.show(binding.fourthImage, SizeUtils.dp2px(21.0f));
			}
		});
		relationOrderItemClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Object object = v.getTag();
				if (object != null && object instanceof VisitRelationOrderBean) {
					VisitRelationOrderBean bean = (VisitRelationOrderBean) object;
					// Opens the linked job order in the in-app browser using the order's foreign
					// id.
					BrowserActivity.start(VisitNewAddActivity.this, "", ApiConfig.ApiUrlBuilder.getJobOrderUrl(
							bean.getJobOrderForeignId()));
				}
			}
		};
	}

	/**
	 * Resets the extra houses to none and hides their section; the adapters are checked for null
	 * because they only exist once initView has created them.
	 */
	private void clearOtherHouses() {
		moreHouseBeans = null;
		if (topHouseAdapter != null) {
			topHouseAdapter.setNewData(null);
		}
		if (otherHouseAdapter != null) {
			otherHouseAdapter.setNewData(null);
		}
		binding.thirdLayout.setVisibility(View.GONE);
	}

	/**
	 * Empties the list in place and removes the rendered rows; used when a new room loads, since
	 * linked orders belong to the previous room.
	 */
	private void clearRelationOrders() {
		if (orderBeans != null) {
			orderBeans.clear();
		}
		binding.eighthLayout.removeAllViews();
	}

	/**
	 * Copies the fields the rest of the screen relies on from the loaded house into a new
	 * HouseEntity.
	 */
	private HouseEntity convertToHouseEntity(HouseBean houseBean) {
		HouseEntity entity = new HouseEntity();
		entity.setId(houseBean.getId());
		entity.setName(houseBean.getName());
		entity.setFullName(houseBean.getFullName());
		entity.setBuildingId(houseBean.getBuildingId());
		entity.setBuildName(houseBean.getBuildName());
		entity.setHousesDistrict(houseBean.getHousesDistrict());
		entity.setHousesDistrictName(houseBean.getHousesDistrictName());
		entity.setOrganCode(houseBean.getOrganCode());
		entity.setCustName(houseBean.getCustName());
		entity.setCustID(houseBean.getCustID());
		entity.setMobilePhone(houseBean.getMobilePhone());
		return entity;
	}

	/**
	 * houseEntity and lastChooseHouseEntity start as the same object; a missing houseId extra
	 * yields 0, which onCreate treats as absent.
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		if (intent == null) {
			return;
		}
		houseEntity = (HouseEntity) intent.getSerializableExtra(KEY_HOUSE_ENTITY);
		lastChooseHouseEntity = houseEntity;
		houseId = intent.getLongExtra(KEY_HOUSE_ID, 0);
		imgPath = intent.getStringExtra(KEY_IMG_PATH);
	}

	private void openH5Help() {
		try {
			Map<String, String> params = new HashMap<>();
			params.put("hideToolBar", "true");
			// The H5 address is URL-encoded because it travels as a query parameter inside the
			// router URL; any failure here is printed and the help page is not opened.
			String url = URLEncoder.encode(ApiConfig.ApiUrlBuilder.buildH5Url(7, uuid), "UTF-8");
			params.put("url", url);
			RouterUtils.navigate(RouterUtils.buildUrl("/common/h5", params));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds every row from orderBeans each time. Rows are inflated with attachToRoot false and
	 * then added explicitly; the local binding is the row binding, so this.binding refers to the
	 * page.
	 */
	private void refreshRelationOrders() {
		binding.eighthLayout.removeAllViews();
		if (orderBeans == null || orderBeans.isEmpty()) {
			return;
		}
		LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
		for (VisitRelationOrderBean bean : orderBeans) {
			PlusVisitAddRelationOrderItemBinding binding = DataBindingUtil.inflate(inflater,
					R.layout.plus_visit_add_relation_order_item,
					this.binding.eighthLayout,
					false);
			binding.getRoot().setTag(bean);
			binding.getRoot().setOnClickListener(relationOrderItemClickListener);
			binding.tvContent.setText(bean.getDisplayText());
			this.binding.eighthLayout.addView(binding.getRoot());
		}
	}

	/**
	 * Set by nearly every input listener and by room loads; onBackPressed asks before leaving when
	 * it is true.
	 */
	boolean hasEdit = false;

	/**
	 * Status 1 shows the loading dialog, status 2 applies the loaded room, status 3 shows the
	 * event message, and any status other than 1 hides the loading dialog.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleGetVisitRoomInfoEvent(VisitRoomInfoEvent event) {
		int status = event.getStatus();
		switch (status) {
			case 1:
				showLoadingDialog();
				break;
			case 2:
				HouseInfoBean loadedHouseInfo = event.getHouseInfo();
				// A reply without a house leaves the current room untouched but still hides the
				// loading dialog below.
				if (loadedHouseInfo == null || loadedHouseInfo.getHouse() == null) {
					ToastUtils.showShort(getResources().getString(R.string.plus_visit_get_room_failed));
				} else {
					houseInfoBean = loadedHouseInfo;
					HouseBean houseBean = houseInfoBean.getHouse();
					houseEntity = lastChooseHouseEntity;
					// The remembered entity is reused only when its id matches the loaded house;
					// otherwise a fresh entity is built from the HouseBean.
					if (houseEntity == null || houseEntity.getId() != houseBean.getId()) {
						houseEntity = convertToHouseEntity(houseBean);
					}
					if (visitModel != null) {
						visitModel.loadProjectStatus(houseBean.getHousesDistrict());
					}
					hasEdit = true;
					customers.clear();
					List<Customer> temp = loadedHouseInfo.getCustomers();
					if (temp != null && !temp.isEmpty()) {
						customers.addAll(temp);
					}
					if (customers.size() != 0) {
						// The first customer is auto-selected, which fills name and phone and
						// triggers the customer load.
						setSelectedCustomer(customers.get(0));
					} else {
						setSelectedCustomer(null);
					}
					binding.fifthTextView.setText(houseBean.getFullName());
					clearRelationOrders();
					// The image adapter is told the new house id.
					crmImageAddAdapter.setHouseId(houseBean.getId());
				}
				hideLoadingDialog();
				break;
			case 3:
				ToastUtils.showShort(event.getMessage());
				hideLoadingDialog();
				break;
			default:
				hideLoadingDialog();
				break;
		}
	}

	/**
	 * Taken from a failed submission's result and sent back with the next submitVisit call.
	 */
	private List<String> successJobClassify;

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleSubmitVisitEvent(SubmitVisitEvent event) {
		int status = event.getStatus();
		switch (status) {
			case 1:
				showLoadingDialog();
				break;
			// On success, other screens are notified through VisitSubmittedEvent, this screen
			// closes and the finish screen opens from the application context.
			case 2:
				hideLoadingDialog();
				ToastUtils.showShort("提交成功");
				org.greenrobot.eventbus.EventBus.getDefault().post(new VisitSubmittedEvent());
				finish();
				VisitFinishActivity.start(getApplicationContext());
				break;
			case 3:
				hideLoadingDialog();
				HashMap<String, String> paramsMap = new HashMap<>();
				paramsMap.put("EVA_failreason_var", event.getMessage());
				EventTracker.trackEventWithParams("EVA_Visit_SubmitVisitError", paramsMap);
				try {
					BaseBean baseBean = event.getBaseBean();
					// Result data is read only for this specific code; the cast sits inside the
					// try, so unexpected data is printed and ignored and the error toast still
					// shows.
					if (baseBean != null && "1012".equals(baseBean.getCode())) {
						Object object = baseBean.getData();
						if (object != null) {
							VisitSubmitResultBean submitResultBean = (VisitSubmitResultBean) object;
							successJobClassify = submitResultBean.getSuccessJobClassify();
							submitId = submitResultBean.getId();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				ToastUtils.showShort(event.getMessage());
				break;
			default:
				hideLoadingDialog();
				break;
		}
	}

	/**
	 * Ignored once the activity is destroyed.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleGetHousesByUserIdEvent(HousesByUserIdEvent event) {
		if (isDestroy()) {
			return;
		}
		int status = event.getStatus();
		switch (status) {
			// failed
			case 2147483644:
				hideLoadingDialog();
				ToastUtils.showShort(event.getMessage());
				break;
			// succeeded
			case 2147483645:
				List<VisitOtherHouseBean> temp = event.getHouses();
				// The main room is removed from the returned houses so it is not listed twice;
				// iterating backwards keeps indices valid while removing. The event's list is
				// modified in place and then kept as moreHouseBeans.
				if (temp != null && houseInfoBean != null && houseInfoBean.getHouse() != null) {
					HouseBean houseBean = houseInfoBean.getHouse();
					for (int i = temp.size() - 1; i >= 0; i--) {
						VisitOtherHouseBean ele = temp.get(i);
						if (ele.getId() == houseBean.getId()) {
							temp.remove(ele);
						}
					}
				}
				moreHouseBeans = temp;
				if (temp == null || temp.isEmpty()) {
					//no house
					refreshOtherHouses(true);
				} else {
					EventTracker.trackEvent("EVA_Visit_MultiRoomExposure");
					// When extra houses exist, the user is asked whether to include them: OK shows
					// them collapsed and Cancel discards them via clearOtherHouses.
					CommonDialog dialog = new CommonDialog(this);
					dialog.setTitle(R.string.plus_visit_other_house_title);
					dialog.setContentText(R.string.plus_visit_other_house_content);
					dialog.setListener(new CommonDialog.CommonDialogListener() {
						@Override
						public void onOk(CommonDialog dialog) {
							EventTracker.trackEvent("EVA_Visit_VisitMultiRoomClick");
							refreshOtherHouses(true);
							dialog.dismiss();
						}

						@Override
						public void onCancel(CommonDialog dialog) {
							EventTracker.trackEvent("EVA_Visit_GiveUpMultiRoomClick");
							clearOtherHouses();
							dialog.dismiss();
						}
					});
					dialog.show();
				}
				hideLoadingDialog();
				break;
			// started
			case 2147483646:
				showLoadingDialog();
				break;
			default:
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleGetProjectStatusEvent(ProjectStatusEvent event) {
		if (isDestroy()) {
			return;
		}
		int status = event.getStatus();
		switch (status) {
			// failed
			case 2147483644:
				hideLoadingDialog();
				ToastUtils.showShort(event.getMessage());
				break;
			// succeeded
			case 2147483645:
				// A null status keeps seventhLayout visible, because enable defaults to true.
				projectStatusBean = event.getProjectStatus();
				boolean enable = true;
				if (projectStatusBean != null) {
					enable = projectStatusBean.isAutoEnable();
				}
				binding.seventhLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
				hideLoadingDialog();
				break;
			// started
			case 2147483646:
				showLoadingDialog();
				break;
			default:
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleH5NotifyEvent(H5BridgeEvents event) {
		if (isDestroy()) {
			return;
		}
		String action = event.getAction();
		JSONObject jsonObject = event.getParams();
		// Only the chooseHouse action whose requestTag equals this screen's uuid is handled.
		// Choosing the room already loaded does nothing, and ids of 0 or below are ignored.
		if (!TextUtils.isEmpty(action) && action.equals("chooseHouse")) {
			if (jsonObject != null) {
				String requestTag = jsonObject.optString("requestTag", null);
				if (!TextUtils.isEmpty(requestTag) && requestTag.equals(uuid)) {
					long chosenHouseId = jsonObject.optLong("houseId", 0);
					if (houseInfoBean != null && houseInfoBean.getHouse() != null) {
						if (houseInfoBean.getHouse().getId() == chosenHouseId) {
							return;
						}
					}
					if (chosenHouseId > 0) {
						visitModel.loadHouse(chosenHouseId);
					}
				}
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventCrmOrderAddSuccess(CrmOrderAddEvent event) {
		if (isDestroy()) {
			return;
		}
		// The local uuid shadows the field; the event must carry this screen's uuid, so orders
		// created for other screens are skipped.
		String uuid = event.getUuid();
		if (TextUtils.isEmpty(uuid) || !this.uuid.equals(uuid)) {
			return;
		}
		if (orderBeans == null) {
			orderBeans = new ArrayList<>();
		}
		// Copies the created order's details into a new relation bean, appends it and redraws all
		// rows.
		VisitRelationOrderBean bean = new VisitRelationOrderBean();
		bean.setRangeEntity(event.getRangeEntity());
		bean.setType(event.getType());
		bean.setTypeEntity(event.getTypeEntity());
		bean.setArea(event.getArea());
		bean.setHouseInfoBean(event.getHouseInfoBean());
		bean.setJobMsgBean(event.getJobMsgBean());
		orderBeans.add(bean);
		refreshRelationOrders();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleTakePhotoConfrimEvent(TakePhotoConfirmEvent event) {
		if (isDestroy()) {
			return;
		}
		if (event == null) {
			return;
		}
		// Same matching as the H5 chooser: the tag must equal uuid, the house id must be positive,
		// and the room already loaded is not loaded again.
		String requestTag = event.getRequestTag();
		if (requestTag != null && requestTag.equals(uuid)) {
			long houseId = event.getHouseId();
			if (houseId > 0) {
				if (houseInfoBean != null && houseInfoBean.getHouse() != null) {
					if (houseInfoBean.getHouse().getId() == houseId) {
						return;
					}
				}
				visitModel.loadHouse(houseId);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// With edits pending, leaving needs confirmation; OK calls the superclass's onBackPressed
		// directly, so the dialog is not shown again.
		if (hasEdit) {
			CommonDialog commonDialog = new CommonDialog(VisitNewAddActivity.this);
			commonDialog.setContentText(getResources().getString(R.string.plus_visit_common_dialog_text));
			commonDialog.setListener(new CommonDialog.CommonDialogListener() {
				@Override
				public void onOk(CommonDialog dialog) {
					dialog.dismiss();
					VisitNewAddActivity.super.onBackPressed();
				}

				@Override
				public void onCancel(CommonDialog dialog) {
					dialog.dismiss();
				}
			});
			commonDialog.show();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order matters: binding and uuid first, then the intent extras, then initView, which
		// reads both. VisitModel is created before any load starts.
		binding = DataBindingUtil.setContentView(this, R.layout.plus_visit_new_add_activity);
		uuid = UuidGenerator.generate();
		orderBeans = new ArrayList<>();
		readIntentExtras();
		initView();
		visitModel = new VisitModel(getApplicationContext());
		// A passed entity loads its room and its project status at once; otherwise a positive
		// houseId loads the room alone, and a later room load requests the status again.
		if (houseEntity != null) {
			visitModel.loadHouse(houseEntity.getId());
			visitModel.loadProjectStatus(houseEntity.getHousesDistrict());
		} else if (houseId > 0) {
			visitModel.loadHouse(houseId);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume starts page tracking and onStop ends it, both under the same page name, so the
		// two calls stay paired.
		PageTracker.onPageStart("新建-进入拜访页面");
	}

	@Override
	protected void onStop() {
		super.onStop();
		PageTracker.onPageEnd("新建-进入拜访页面");
	}
}
