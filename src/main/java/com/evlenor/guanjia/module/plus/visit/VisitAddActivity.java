/*
 * Builds and submits a customer visit form for one room. onCreate sets up the binding, a
 * per-screen uuid and the VisitModel, and reads an optional house from the Intent. It wires every
 * input in initView and, when a house was passed, asks the model for room info and project status.
 * The model answers through EventBus events handled on the main thread: room info fills the room
 * label and the customer list, project status decides whether the auto-enable area shows, and
 * submit results either close the screen or keep the ids the server returned for the next attempt.
 * Work orders created for this form come back as CrmOrderAddEvent and are listed as relation
 * orders, and most user edits set hasEdit, which makes back navigation ask for confirmation.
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
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.analytics.track.EventTracker2;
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
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.databinding.ItemRvVisitAddBinding;
import com.evlenor.guanjia.databinding.PlusVisitAddActivityBinding;
import com.evlenor.guanjia.databinding.PlusVisitAddRelationOrderItemBinding;
import com.evlenor.guanjia.module.customer.datas.customer.Customer;
import com.evlenor.guanjia.module.house.precinct.PrecinctActivity;
import com.evlenor.guanjia.module.plus.common.bean.HouseBean;
import com.evlenor.guanjia.module.plus.common.bean.HouseInfoBean;
import com.evlenor.guanjia.module.plus.crmorder.event.CrmOrderAddEvent;
import com.evlenor.guanjia.module.plus.visit.model.VisitModel;
import com.evlenor.guanjia.module.plus.visit.bean.ProjectStatusBean;
import com.evlenor.guanjia.module.plus.visit.bean.VisitContentBean;
import com.evlenor.guanjia.module.plus.visit.bean.VisitRelationOrderBean;
import com.evlenor.guanjia.module.plus.visit.bean.VisitSubmitResultBean;
import com.evlenor.guanjia.module.plus.visit.view.VisitInfoPopup;
import com.evlenor.guanjia.module.plus.visit.event.ProjectStatusEvent;
import com.evlenor.guanjia.module.plus.visit.event.SubmitVisitEvent;
import com.evlenor.guanjia.module.plus.visit.event.VisitRoomInfoEvent;
import com.evlenor.guanjia.module.plus.visit.event.VisitSubmitSuccessEvent;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc: 客户拜访
 */
@Route(path = "/visit/add")
public class VisitAddActivity extends BaseActivity {

    /**
     * 房产
     */
    private static final String KEY_HOUSE_ENTITY = "houseEntity";
    /**
     * 房产对象
     */
    private HouseEntity houseEntity;
    /**
     * 拜访房间信息
     */
    private HouseInfoBean houseInfoBean;
    /**
     * 房产
     */
    private HouseEntity lastChooseHouseEntity;

    /**
     * 客户列表
     */
    private List<Customer> customers = new ArrayList<>();
    /**
     * 拜访内容列表
     */
    private List<VisitContentBean> visitContentBeans = new ArrayList<>();
    /**
     * 拜访时间格式
     */
    private String timeFormat = "yyyy-MM-dd HH:mm";

    /**
     * Created in onCreate after initView; the listeners wired there only call into it on later
     * user actions or results, such as a room pick or a submit.
     */
    private VisitModel visitModel;
    /**
     * Generated once per screen in onCreate and sent with the submit params and to VisitInfoPopup;
     * only CrmOrderAddEvent instances carrying the same value are attached to this form.
     */
    private String uuid;
    /**
     * Visit time in DateFormatUtils.toDateTimeString form, used for submission, while the label
     * shows the same instant in timeFormat; it starts at the moment initView runs.
     */
    private String visitTime;
    /**
     * Read from the type label at submit time, so the dialog only has to update the label.
     */
    private String visitType;

    /**
     * Assigned in onCreate before initView; every view access in this class goes through it.
     */
    private PlusVisitAddActivityBinding binding;
    /**
     * 当前选择的Customer
     */
    private Customer selectedCustomer;
    /**
     * 是否是不评分
     */
    private boolean isNoScore = false;
    /**
     * 图片选择适配器
     */
    private CrmImageAddAdapter crmImageAddAdapter;
    /**
     * 关联工单项点击事件监听 (对于添加的关联工单项，不需要多次创建，使用此监听处理即可)
     */
    private View.OnClickListener relationOrderItemClickListener;

    /**
     * Set to true by text changes in the name, phone and summary fields, by rating, tag mode,
     * interviewee, time, type and image changes, and by a successful room load. onBackPressed
     * checks it, and it is never set back to false.
     */
    boolean hasEdit = false;
    /**
     * 关联的工单对象
     */
    private List<VisitRelationOrderBean> orderBeans;
    /**
     * 已提交的拜访记录Id
     */
    private long submitId = 0;
    /**
     * 成功 的 工单或者报事的流水号ID
     */
    private List<String> successJobClassify;

    /**
     * 项目状态数据对象
     */
    private ProjectStatusBean projectStatusBean;

    /**
     * Starts the form with no preset room, so the user must pick one before the interviewee list,
     * the visit info popup or submit can be used.
     */
    public static void launch(Context context) {
        launchWithHouse(context, null);
    }

    /**
     * The house goes into the extras only when present; for a missing extra readHouseFromIntent
     * yields null and no room info is loaded on start.
     */
    public static void launchWithHouse(Context context, @Nullable HouseEntity houseEntity) {
        Intent intent = new Intent(context, VisitAddActivity.class);
        if (houseEntity != null) {
            intent.putExtra(KEY_HOUSE_ENTITY, houseEntity);
        }
        // NEW_TASK lets callers start this screen from a non-Activity Context such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void initView() {
        binding.titleBar.titleText.setText(getResources().getString(R.string.plus_visit_title));
        binding.titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.titleBar.menuText.setVisibility(View.VISIBLE);
        binding.titleBar.menuText.setText(getResources().getString(R.string.plus_visit_record));
        binding.titleBar.menuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转拜访记录
                VisitRecordActivity.launch(getApplicationContext(), false);
            }
        });
        // Taps that ClickLimitListener accepts go to submitVisit; taps it limits only show a toast
        // instead of submitting again.
        binding.btnSubmit.setOnClickListener(new ClickLimitListener() {

            @Override
            public void onClick() {
                //提交拜访信息
                submitVisit();
            }

            @Override
            public void onClickLimited() {
                ToastUtils.showShort(R.string.patrol_common_click_limit_tips);
            }
        });
        //房间选择
        binding.layoutRoom.setOnClickListener(view -> openHouseSelector(view));
        //受访人
        binding.layoutInterviewee.setOnClickListener(view -> showIntervieweeDialog(view));

        //客户名称
        binding.etIntervieweeName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Fires for typing and for the programmatic setText in updateSelectedCustomerView,
                // so picking an interviewee also marks the form edited.
                hasEdit = true;
            }
        });
        binding.etIntervieweePhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                hasEdit = true;
            }
        });
        //拜访时间
        binding.layoutVisitTime.setOnClickListener(view -> showVisitTimePicker(view));
        // The visit time defaults to now; visitTime and the label are written from the same
        // millisecond value so they agree.
        long now = System.currentTimeMillis();
        visitTime = DateFormatUtils.toDateTimeString(now);
        binding.tvVisitTime.setText(DateFormatUtils.format(now, timeFormat));
        //拜访类型选择
        binding.layoutVisitType.setOnClickListener(view -> showVisitTypeDialog(view));
        // The label starts at the first option of showVisitTypeDialog, and submitVisit reads this
        // label as visitType.
        binding.tvVisitType.setText(getResources().getString(R.string.plus_visit_home));
        //拜访图片选择
        binding.rvImages.setLayoutManager(new GridLayoutManager(this, 4));
        crmImageAddAdapter = new CrmImageAddAdapter(this);
        // Image changes only mark the form edited; the images themselves are read from this
        // adapter at submit.
        crmImageAddAdapter.setChangeListener(list -> onImageListChanged(list));
        binding.rvImages.setAdapter(crmImageAddAdapter);
        //星级
        binding.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> onRatingChanged(ratingBar, rating, fromUser));
        //不评分
        binding.layoutNoScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between scoring and no-score mode; submitVisit sends both the rating and
                // isNoScore.
                if (isNoScore) {
                    //如果之前已经点击了不评分，则按钮切换到点亮状态，自动变成5星
                    binding.ratingBar.setRating(5);
                    isNoScore = false;
                    binding.ivNoScore.setSelected(false);
                    binding.tvScore.setVisibility(View.VISIBLE);
                } else {
                    //切换到不评分模式
                    binding.ratingBar.setRating(0);
                    isNoScore = true;
                    binding.ivNoScore.setSelected(true);
                    binding.tvScore.setVisibility(View.GONE);
                }
            }
        });
        //初始化拜访内容的数据
        initVisitContents();
        //拜访小结
        binding.etSummary.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                hasEdit = true;
            }
        });
        //显示拜访信息
        binding.btnVisitInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup needs loaded room data, so it is refused until a room has loaded.
                if (houseInfoBean == null) {
                    ToastUtils.showShort(getResources().getString(R.string.plus_visit_please_select_room));
                    return;
                }
                VisitInfoPopup visitInfoPopup = new VisitInfoPopup(VisitAddActivity.this);
                // The popup gets the screen uuid and the current name and phone text, which may
                // have been typed by hand rather than picked from the list.
                visitInfoPopup.setUuid(uuid);
                visitInfoPopup.setHouseEntity(houseEntity);
                visitInfoPopup.setCustomerName(binding.etIntervieweeName.getText().toString());
                visitInfoPopup.setCustomerPhone(binding.etIntervieweePhone.getText().toString());
                visitInfoPopup.showAt(v, SizeUtils.dp2px(40F));
            }
        });
        // One listener serves all relation-order rows; each row carries its VisitRelationOrderBean
        // as its view tag, which this listener reads back.
        relationOrderItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object object = view.getTag();
                // Rows without a bean tag are ignored; the order's foreign id builds the job-order
                // URL that BrowserActivity opens with an empty title.
                if (object != null && object instanceof VisitRelationOrderBean) {
                    VisitRelationOrderBean visitRelationOrderBean = (VisitRelationOrderBean) object;
                    String url = ApiConfig.ApiUrlBuilder.getJobOrderUrl(visitRelationOrderBean.getJobOrderForeignId());
                    BrowserActivity.start(VisitAddActivity.this, "", url);
                }
            }
        };
    }

    /**
     * 清除当前添加的关联工单视图
     */
    private void clearRelationOrders() {
        // Clears the backing list and the row views together, so submitVisit never sends ids for
        // rows that are no longer shown.
        if (orderBeans != null) {
            orderBeans.clear();
        }
        binding.layoutRelationOrders.removeAllViews();
    }

    /**
     * 从Intent中读取房产
     */
    private void readHouseFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // A missing extra leaves houseEntity null, meaning no room is set until the user picks
        // one.
        houseEntity = (HouseEntity) intent.getSerializableExtra(KEY_HOUSE_ENTITY);
        // Mirrors the passed house so that, when room info arrives, copying lastChooseHouseEntity
        // into houseEntity keeps the same house.
        lastChooseHouseEntity = houseEntity;
    }

    /**
     * 刷新关联工单视图
     */
    private void refreshRelationOrderViews() {
        // Rebuilds every row from orderBeans on each call rather than appending, so the views
        // always match the list.
        binding.layoutRelationOrders.removeAllViews();
        if (orderBeans == null || orderBeans.isEmpty()) {
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(getApplicationContext());
        for (VisitRelationOrderBean visitRelationOrderBean : orderBeans) {
            // The local binding shadows the field, which is why the container is reached through
            // this.binding; inflating with attachToRoot false and then calling addView adds each
            // row exactly once.
            PlusVisitAddRelationOrderItemBinding binding =
                    DataBindingUtil.inflate(layoutInflater, R.layout.plus_visit_add_relation_order_item, this.binding.layoutRelationOrders, false);
            binding.getRoot().setTag(visitRelationOrderBean);
            binding.getRoot().setOnClickListener(relationOrderItemClickListener);
            binding.tvContent.setText(visitRelationOrderBean.getDisplayText());
            this.binding.layoutRelationOrders.addView(binding.getRoot());
        }
    }

    private void initVisitContents() {
        // Builds six fixed categories from string resources, each ending with the shared other
        // tag; the first, for example, gets seven specific tags plus other, eight in all. Their
        // order here is the row order in rvVisitContent, and these same beans are passed to
        // buildSubmitParams, so user choices are recorded on them directly.
        VisitContentBean contentBean = new VisitContentBean(getResources().getString(R.string.plus_visit_public_hygiene));
        contentBean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_public_hygiene_sub1)));
        contentBean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_public_hygiene_sub2)));
        contentBean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_public_hygiene_sub3)));
        contentBean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_public_hygiene_sub4)));
        contentBean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_public_hygiene_sub5)));
        contentBean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_public_hygiene_sub6)));
        contentBean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_public_hygiene_sub7)));
        contentBean.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_common_other)));
        visitContentBeans.add(contentBean);

        VisitContentBean contentBean2 = new VisitContentBean(getResources().getString(R.string.plus_visit_green_conservation));
        contentBean2.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_green_conservation_sub1)));
        contentBean2.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_green_conservation_sub2)));
        contentBean2.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_green_conservation_sub3)));
        contentBean2.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_green_conservation_sub4)));
        contentBean2.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_green_conservation_sub5)));
        contentBean2.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_common_other)));
        visitContentBeans.add(contentBean2);

        VisitContentBean contentBean3 = new VisitContentBean(getResources().getString(R.string.plus_visit_safety_management));
        contentBean3.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_safety_management_sub1)));
        contentBean3.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_safety_management_sub2)));
        contentBean3.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_safety_management_sub3)));
        contentBean3.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_safety_management_sub4)));
        contentBean3.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_safety_management_sub5)));
        contentBean3.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_safety_management_sub6)));
        contentBean3.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_common_other)));
        visitContentBeans.add(contentBean3);

        VisitContentBean contentBean4 = new VisitContentBean(getResources().getString(R.string.plus_visit_equipment_maintenance));
        contentBean4.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_equipment_maintenance_sub1)));
        contentBean4.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_equipment_maintenance_sub2)));
        contentBean4.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_equipment_maintenance_sub3)));
        contentBean4.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_equipment_maintenance_sub4)));
        contentBean4.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_equipment_maintenance_sub5)));
        contentBean4.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_common_other)));
        visitContentBeans.add(contentBean4);

        VisitContentBean contentBean5 = new VisitContentBean(getResources().getString(R.string.plus_visit_cultural_activity));
        contentBean5.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_cultural_activity_sub1)));
        contentBean5.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_cultural_activity_sub2)));
        contentBean5.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_cultural_activity_sub3)));
        contentBean5.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_common_other)));
        visitContentBeans.add(contentBean5);

        VisitContentBean contentBean6 = new VisitContentBean(getResources().getString(R.string.plus_visit_service_personal));
        contentBean6.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_service_personal_sub1)));
        contentBean6.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_service_personal_sub2)));
        contentBean6.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_service_personal_sub3)));
        contentBean6.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_service_personal_sub4)));
        contentBean6.getTags().add(new VisitContentBean.TagBean(getResources().getString(R.string.plus_visit_common_other)));
        visitContentBeans.add(contentBean6);

        binding.rvVisitContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvVisitContent.setAdapter(new BaseAdapter<VisitContentBean>(R.layout.item_rv_visit_add, visitContentBeans) {
            @Override
            protected void bindData(BaseViewHolder holder, VisitContentBean item, int position) {
                // The row view may be recycled from another item, so everything is rebound from
                // the item; the bean, not the view, holds tag choices and the other-opinion text.
                ItemRvVisitAddBinding binding = DataBindingUtil.bind(holder.itemView);
                binding.textView.setText(item.getName());
                // Replaced on every bind, so the listener always refers to the item now shown in
                // this row.
                binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> onTagModeChanged(item, binding, group, checkedId));
                // A new TagAdapter per bind; each tag view is a CheckBox whose checked state comes
                // from the bean's selected2 flag.
                binding.tagFlowLayout.setAdapter(new TagAdapter<VisitContentBean.TagBean>(item.getTags()) {
                    @Override
                    public void onSelected(int position, View view) {
                        super.onSelected(position, view);
                        // Mirrors the selection into the bean so it survives rebinds and reaches
                        // submit.
                        item.getTags().get(position).setSelected2(true);
                    }

                    @Override
                    public void unSelected(int position, View view) {
                        super.unSelected(position, view);
                        item.getTags().get(position).setSelected2(false);
                    }

                    @Override
                    public View getView(FlowLayout parent, int position, VisitContentBean.TagBean bean) {
                        CheckBox checkBox = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_flowlayout_visit_tag, null);
                        checkBox.setText(bean.getName2());
                        checkBox.setChecked(bean.isSelected2());
                        return checkBox;
                    }
                });
                // The hint is built from the category name, for example 其他 + name + 意见.
                binding.editText.setHint("其他" + item.getName() + "意见");
                // The previous watcher is kept in the EditText tag; removing it before setText
                // stops this item's text from being written into the otherTag of the item bound
                // here before.
                Object oldWatcher = binding.editText.getTag();
                if (oldWatcher instanceof SimpleTextWatcher) {
                    binding.editText.removeTextChangedListener((SimpleTextWatcher) oldWatcher);
                }
                // Runs before the new watcher is attached, so restoring the text does not fire it.
                binding.editText.setText(item.getOtherTag());
                //监听其他意见文本变化
                SimpleTextWatcher otherWatcher = new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s != null) {
                            item.setOtherTag(s.toString());
                        }
                    }
                };
                binding.editText.addTextChangedListener(otherWatcher);
                // Stored so the next bind on this recycled view can find and remove it.
                binding.editText.setTag(otherWatcher);
            }

            // Choosing radioBtnDisContent marks the item unselected and shows the tags and text
            // box; any other choice marks it selected, hides them, clears every tag's selected2
            // and empties the text. Emptying the text fires the other-opinion watcher, which sets
            // otherTag to an empty string, so no detail left over from the other mode is
            // submitted.
            private void onTagModeChanged(VisitContentBean item, ItemRvVisitAddBinding binding, RadioGroup group, int checkedId) {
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
                    // Redraws the checkboxes from the cleared beans.
                    binding.tagFlowLayout.getAdapter().notifyDataChanged();
                    binding.editText.setText("");
                }
            }
        });
    }

    /**
     * Called for user drags and for programmatic setRating alike. The label shows one decimal, so
     * 3.5 stars reads 3.5 and 4 reads 4.0; any rating change leaves no-score mode.
     */
    private void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        hasEdit = true;
        binding.tvScore.setText(String.format("%.1f", rating));
        isNoScore = false;
        binding.ivNoScore.setSelected(false);
        binding.tvScore.setVisibility(View.VISIBLE);
    }

    /**
     * 打开房间选择界面
     */
    private void openHouseSelector(View view) {
        BaseActivity.ResultCallback callback = new BaseActivity.ResultCallback() {
            @Override
            public void onOk(int resultCode, Intent data) {
                // The picked house is held as pending; houseEntity only takes it once room info
                // has loaded in handleGetVisitRoomInfoEvent, and a result without a house changes
                // nothing.
                lastChooseHouseEntity = (HouseEntity) data.getSerializableExtra("KEY_HOUSE_ITEM");
                if (lastChooseHouseEntity == null) {
                    return;
                }
                // Room info is reloaded only when no room is committed yet or the picked id
                // differs from the committed one, so picking the same room again keeps the current
                // interviewee, relation orders and other state.
                if (houseEntity == null
                        || houseEntity != null
                        && lastChooseHouseEntity.getId() != houseEntity.getId()) {
                    visitModel.loadRoomInfo(lastChooseHouseEntity.getId());
                }
            }
        };
        PrecinctActivity.startForResultWithMode3(VisitAddActivity.this, callback);
    }

    /**
     * 受访人选择弹窗
     */
    private void showIntervieweeDialog(View v) {
        // Interviewees come from the loaded room info, so a room must be loaded and have customers
        // before the list dialog opens.
        if (houseInfoBean == null) {
            ToastUtils.showShort(getResources().getString(R.string.plus_visit_please_select_room));
            return;
        }
        if (customers == null || customers.size() == 0) {
            ToastUtils.showShort(getResources().getString(R.string.plus_visit_no_interviewee));
            return;
        }
        // Items are shown as name with identity, the same text that updateSelectedCustomerView
        // writes into the name field.
        new ListDialog<Customer>(this).setMessage(getResources().getString(R.string.plus_visit_please_select_interviewee))
                .setItems(customers).setItemTextMapper(Customer::getNameWithIdentity)
                .setItemClickListener((dialog, position, item, customer) -> onIntervieweeSelected(dialog, position, item, customer)).show();
    }

    /**
     * 受访人选择完成
     */
    private void onIntervieweeSelected(ListDialog dialog, int position, String item, Customer customer) {
        hasEdit = true;
        // The dialog closes before the fields are filled; the fields stay editable afterwards, so
        // submit reads their text rather than selectedCustomer.
        dialog.dismiss();
        updateSelectedCustomerView(customer);
    }

    /**
     * 拜访时间选择
     */
    private void showVisitTimePicker(View v) {
        // Hides the keyboard so it does not cover the picker.
        KeyboardUtils.hideSoftInput(this);
        //只精确到分
        Calendar satrtDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The start is the same month and day of the previous year, keeping the current time of
        // day, and the end is now, so future times and times more than a year back cannot be
        // chosen.
        satrtDate.set(satrtDate.get(Calendar.YEAR) - 1, satrtDate.get(Calendar.MONTH), satrtDate.get(Calendar.DATE));
        // The type flags show year, month, day, hour and minute and hide seconds, matching the
        // minute precision of timeFormat.
        new TimePickerBuilder(this, (date, v1) -> onVisitTimeSelected(date, v1))
                .setDate(endDate).setRangDate(satrtDate, endDate).setType(new boolean[]{true, true, true, true, true, false})
                .isCenterLabel(false).setBgColor(Color.WHITE).setOutSideColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.c_1c2532_80)).setLineSpacingMultiplier(1.5f)
                .build().show();
    }

    /**
     * 拜访时间选择完成
     */
    private void onVisitTimeSelected(Date date, View v) {
        hasEdit = true;
        // Stores the submit form and the display form from the same instant.
        visitTime = DateFormatUtils.toDateTimeString(date.getTime());
        binding.tvVisitTime.setText(DateFormatUtils.format(date.getTime(), timeFormat));
    }

    /**
     * 拜访类型选择
     */
    private void showVisitTypeDialog(View v) {
        // The chosen text itself, not its position, reaches submitVisit through the type label.
        List<String> visitTypes = new ArrayList<>();
        visitTypes.add(getResources().getString(R.string.plus_visit_home));
        visitTypes.add(getResources().getString(R.string.plus_visit_wechat));
        visitTypes.add(getResources().getString(R.string.plus_visit_telephone_call));
        visitTypes.add(getResources().getString(R.string.plus_visit_message));
        visitTypes.add(getResources().getString(R.string.plus_visit_online));
        visitTypes.add(getResources().getString(R.string.plus_visit_face));
        new ListDialog<String>(this).setMessage(getResources().getString(R.string.plus_visit_select_visit_type))
                .setItems(visitTypes).setItemClickListener((dialog, position, item, o) -> onVisitTypeSelected(dialog, position, item, o)).show();
    }

    /**
     * 拜访类型选择
     */
    private void onVisitTypeSelected(ListDialog dialog, int position, String item, String o) {
        hasEdit = true;
        dialog.dismiss();
        // submitVisit reads this label back as visitType.
        binding.tvVisitType.setText(o);
    }

    /**
     * 上传图片列表改变
     */
    private void onImageListChanged(List list) {
        // Only marks the form edited; the image list is read from crmImageAddAdapter at submit.
        hasEdit = true;
    }

    /**
     * 刷新界面，选中拜访对象
     */
    private void updateSelectedCustomerView(Customer customer) {
        this.selectedCustomer = customer;
        // A null customer, used when the loaded room has none, empties both fields; either way
        // setText fires the field watchers, which set hasEdit.
        if (selectedCustomer != null) {
            binding.etIntervieweeName.setText(selectedCustomer.getNameWithIdentity());
            binding.etIntervieweePhone.setText(selectedCustomer.getPhone());
        } else {
            binding.etIntervieweeName.setText("");
            binding.etIntervieweePhone.setText("");
        }
    }

    /**
     * 提交拜访信息
     */
    private void submitVisit() {
        // Checks run in a fixed order and stop at the first failure with a toast: room loaded,
        // name, phone, visit time, then visit type.
        if (houseInfoBean == null || houseInfoBean.getHouse() == null) {
            ToastUtils.showShort(getResources().getString(R.string.plus_visit_please_select_room));
            return;
        }
        // The district of the house is sent as caseId; it is the same value that loadProjectStatus
        // receives.
        long caseId = houseInfoBean.getHouse().getHousesDistrict();
        long roomId = houseInfoBean.getHouse().getId();
        String userName = binding.etIntervieweeName.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShort(getResources().getString(R.string.plus_visit_please_select_enter_interviewee));
            return;
        }
        String visitUserPhone = binding.etIntervieweePhone.getText().toString();
        if (TextUtils.isEmpty(visitUserPhone)) {
            ToastUtils.showShort(getResources().getString(R.string.plus_visit_please_contact_info));
            return;
        }
        if (TextUtils.isEmpty(visitTime)) {
            ToastUtils.showShort(getResources().getString(R.string.plus_visit_please_select_visit_time));
            return;
        }
        visitType = binding.tvVisitType.getText().toString();
        if (TextUtils.isEmpty(visitType)) {
            ToastUtils.showShort(getResources().getString(R.string.plus_visit_please_select_visit_type));
            return;
        }
        // The cast drops the fraction, so 3.5 stars is sent as 3; in no-score mode the rating is 0
        // and isNoScore is sent alongside it.
        int score = (int) binding.ratingBar.getRating();
        String remark = binding.etSummary.getText().toString();
        // Stays null when there are no relation orders, rather than becoming an empty list.
        List<Long> relJobOrderIds = null;
        if (orderBeans != null && !orderBeans.isEmpty()) {
            relJobOrderIds = new ArrayList<>();
            for (VisitRelationOrderBean bean : orderBeans) {
                relJobOrderIds.add(bean.getJobOrderId());
            }
        }
        // submitId and successJobClassify are 0 and null on a first attempt and carry values from
        // a failed attempt's response afterwards.
        Map postDataMap =
                visitModel.buildSubmitParams(this, uuid, caseId, visitType, roomId, userName, visitUserPhone, visitTime,
                        score, visitContentBeans, remark, isNoScore, relJobOrderIds, submitId, successJobClassify);
        // When project status has not loaded yet, auto mode counts as off here and no confirmation
        // is asked.
        boolean onAuto = projectStatusBean != null ? projectStatusBean.isAutoEnable() : false;
        // hasNoReason is removed from the map on every path, so it only steers the check below and
        // is never posted.
        Object noReason = postDataMap.remove("hasNoReason");
        // With auto mode on and the flag true, the user must confirm before the same map and
        // images are submitted; cancelling leaves the form untouched.
        if (onAuto && noReason != null && noReason instanceof Boolean && (Boolean) noReason == true) {
            CommonDialog dialog = new CommonDialog(this);
            dialog.setContentText(getResources().getString(R.string.plus_visit_no_reason_tips));
            dialog.setListener(new CommonDialog.CommonDialogListener() {
                @Override
                public void onOk(CommonDialog dialog) {
                    visitModel.submit(VisitAddActivity.this, postDataMap, crmImageAddAdapter.getImages());
                    dialog.dismiss();
                }

                @Override
                public void onCancel(CommonDialog dialog) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            return;
        }
        visitModel.submit(this, postDataMap, crmImageAddAdapter.getImages());
    }

    @Override
    public void onBackPressed() {
        // Only a form with edits asks before leaving; OK calls the Activity's own back handling
        // through super so it does not loop back into this override.
        if (hasEdit) {
            CommonDialog dialog = new CommonDialog(this);
            dialog.setContentText(getResources().getString(R.string.plus_visit_common_dialog_text));
            dialog.setListener(new CommonDialog.CommonDialogListener() {
                @Override
                public void onOk(CommonDialog dialog) {
                    dialog.dismiss();
                    VisitAddActivity.super.onBackPressed();
                }

                @Override
                public void onCancel(CommonDialog dialog) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventCrmOrderAddSuccess(CrmOrderAddEvent event) {
        if (isDestroy()) {
            return;
        }
        // Only events carrying this screen's uuid are taken; events from other forms are ignored.
        String uuid = event.getUuid();
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        if (!this.uuid.equals(uuid)) {
            return;
        }
        if (orderBeans == null) {
            orderBeans = new ArrayList<>();
        }
        // Copies the event's fields into a new bean; the list grows by one and all rows are
        // redrawn from it.
        VisitRelationOrderBean bean = new VisitRelationOrderBean();
        bean.setRangeEntity(event.getRangeEntity());
        bean.setType(event.getType());
        bean.setTypeEntity(event.getTypeEntity());
        bean.setArea(event.getArea());
        bean.setHouseInfoBean(event.getHouseInfoBean());
        bean.setJobMsgBean(event.getJobMsgBean());
        orderBeans.add(bean);
        refreshRelationOrderViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetVisitRoomInfoEvent(VisitRoomInfoEvent event) {
        // Status 1 shows loading, 2 carries a result and 3 an error message; any other status only
        // hides the loading dialog.
        switch (event.getStatus()) {
            case 1:
                showLoadingDialog();
                break;
            case 2:
                HouseInfoBean bean = event.getData();
                // A missing result or house keeps the previous room, customers and orders, and
                // lastChooseHouseEntity then differs from houseEntity until a later load succeeds.
                if (bean == null || bean.getHouse() == null) {
                    ToastUtils.showShort(getResources().getString(R.string.plus_visit_get_room_failed));
                } else {
                    houseInfoBean = bean;
                    // The pending pick becomes the committed house only here, after its info
                    // loaded.
                    houseEntity = lastChooseHouseEntity;
                    HouseBean houseBean = bean.getHouse();
                    if (visitModel != null) {
                        // Project status is requested by the house's district, so it follows each
                        // room change.
                        visitModel.loadProjectStatus(houseBean.getHousesDistrict());
                    }
                    hasEdit = true;
                    // The list is cleared and refilled in place, so the interviewee dialog always
                    // reads the current room's customers.
                    customers.clear();
                    List<Customer> tempCustomers = bean.getCustomers();
                    if (tempCustomers != null && !tempCustomers.isEmpty()) {
                        customers.addAll(tempCustomers);
                    }
                    if (customers.size() != 0) {
                        //如果有客户，则默认选择第一个用户
                        updateSelectedCustomerView(customers.get(0));
                    } else {
                        // With no customers the name and phone fields are emptied, so nothing from
                        // the previous room is kept.
                        updateSelectedCustomerView(null);
                    }
                    binding.tvRoom.setText(houseBean.getFullName());
                    //切换房间后，清除现有的关联工单
                    clearRelationOrders();
                }
                // Runs after both the failure toast and the success path.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSubmitVisitEvent(SubmitVisitEvent event) {
        // Status 1 shows loading, 2 means success and 3 failure; any other status only hides the
        // loading dialog.
        switch (event.getStatus()) {
            case 1:
                showLoadingDialog();
                break;
            case 2:
                hideLoadingDialog();
                ToastUtils.showShort("提交成功");
                //通知拜访已提交
                org.greenrobot.eventbus.EventBus.getDefault().post(new VisitSubmitSuccessEvent());
                // finish() closes the screen without going through onBackPressed, so no discard
                // dialog appears after a successful submit.
                finish();
                break;
            case 3:
                hideLoadingDialog();
                // The try block catches a failed cast of the response data; the event message is
                // shown in every failure case either way.
                try {
                    BaseBean bean = event.getResponse();
                    if (bean != null) {
                        // Only a response code of 1012 with data stores the returned id and
                        // success list; submitVisit sends them with the next attempt.
                        if ("1012".equals(bean.getCode())) {
                            Object dataObject = bean.getData();
                            if (dataObject != null) {
                                VisitSubmitResultBean data = (VisitSubmitResultBean) dataObject;
                                successJobClassify = data.getSuccessJobClassify();
                                submitId = data.getId();
                            }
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetProjectStatusEvent(ProjectStatusEvent event) {
        if (isDestroy()) {
            return;
        }
        // The first status shows loading, the second stores the result and sets the auto-enable
        // area, the third hides loading and shows the message; any other status is ignored.
        switch (event.getStatus()) {
            case 2147483646:
                showLoadingDialog();
                break;
            case 2147483645:
                projectStatusBean = event.getData();
                // Unlike submitVisit, a null result counts as auto enabled here, so the
                // auto-enable area is shown.
                boolean onAuto = projectStatusBean != null ? projectStatusBean.isAutoEnable() : true;
                binding.layoutAutoEnable.setVisibility(onAuto ? View.VISIBLE : View.GONE);
                hideLoadingDialog();
                break;
            case 2147483644:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the binding must exist before initView, uuid and orderBeans before any
        // event handler uses them, and readHouseFromIntent must run before the check below.
        super.onCreate(savedInstanceState);
        binding =
                DataBindingUtil.setContentView(this, R.layout.plus_visit_add_activity);
        uuid = UuidGenerator.generate();
        orderBeans = new ArrayList<>();
        readHouseFromIntent();
        initView();
        visitModel = new VisitModel(getApplicationContext());
        //房间不为空，则获取房间相关的信息
        if (houseEntity != null) {
            // With a passed house both loads start at once; a successful room load then requests
            // project status again by the same district.
            visitModel.loadRoomInfo(houseEntity.getId());
            visitModel.loadProjectStatus(houseEntity.getHousesDistrict());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and page end use the same label, pairing onResume with onStop.
        EventTracker2.onPageStart("新建-进入拜访页面");
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventTracker2.onPageEnd("新建-进入拜访页面");
    }

}
