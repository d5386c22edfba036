/*
 * Runs the screen for creating a reminder or editing an existing one; the mode and memo id come
 * from intent extras read at the start of onCreate. The user sets content (typed, tapped from the
 * common-item tags or appended from speech), an optional house whose customers supply the contact,
 * a priority level of 0, 1 or 2, a notify time, an overdue time and pictures. The activity
 * implements MemoAddView and passes itself to the presenter, which it asks to load tags, house
 * info and, in edit mode, the memo to edit. submitMemo checks the collected state in a fixed order
 * and sends it all to the presenter's saveMemo. Both back paths ask for confirmation while
 * hasUnsavedInput finds anything.
 */
package com.evlenor.guanjia.module.plus.memo.memoadd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.baselib.views.ThrottledClickListener;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.base.BaseApplication;
import com.evlenor.guanjia.corelib.common.adapter.CrmImageAddAdapter;
import com.evlenor.guanjia.corelib.common.entity.CustomerEntity;
import com.evlenor.guanjia.corelib.common.entity.HouseEntity;
import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.corelib.dialogs.ListDialog;
import com.evlenor.guanjia.corelib.xunfei.XunFeiUtils;
import com.evlenor.guanjia.databinding.PlusMemoAddActivityBinding;
import com.evlenor.guanjia.module.house.precinct.PrecinctActivity;
import com.evlenor.guanjia.module.plus.crmorder.bean.CrmOrderAddQueryByRyBean;
import com.evlenor.guanjia.module.plus.memo.common.bean.MemoEntity;
import com.evlenor.guanjia.module.plus.memo.memoadd.bean.HouseInfoEntity;
import com.evlenor.guanjia.module.plus.memo.memoadd.presenter.MemoAddModel;
import com.evlenor.guanjia.module.plus.memo.memoadd.presenter.MemoAddModelImpl;
import com.evlenor.guanjia.module.plus.memo.memoadd.presenter2.MemoAddPresenter;
import com.evlenor.guanjia.module.plus.memo.memoadd.presenter2.MemoAddPresenterContract;
import com.evlenor.guanjia.module.plus.memo.memoadd.view.MemoAddView;
import com.evlenor.guanjia.module.plus.memo.memorecord.MemoRecordActivity;
import com.evlenor.guanjia.module.plus.memo.tagedit.MemoTagsEditActivity;
import com.evlenor.guanjia.module.plus.memo.tagedit.bean.TagEntity;
import io.rong.imkit.utils.GJKeyConstant;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 新建提醒
 */
@Route(path = "/memo/add")
public class MemoAddActivity extends BaseActivity implements MemoAddView {

    // --- 页面状态字段 ---
    //是否是编辑模式
    private boolean isEditMode;
    //编辑主键
    private long editMemoId;
    //业务实体
    private MemoEntity editMemoEntity;

    // 当前选中的 house bean
    private HouseInfoEntity selectHouseInfoEntity;

    //是否是来自融云
    private boolean fromRongIm = false;
    //融云传递的通话参数
    private CrmOrderAddQueryByRyBean mCrmOrderBean;

    /**
     * Set by setContentView in onCreate before initView runs; every view access in this class goes
     * through it.
     */
    private PlusMemoAddActivityBinding binding;

    // --- 后台请求数据模块 ---
    private MemoAddModel memoAddModel;

    //p 层
    private MemoAddPresenterContract presenter;

    // --- 选择的信息 ---

    // 紧急程度选择按钮
    private int selectPriorityLevel = 0;

    // 通知日期
    private Date selectNotifyDate;
    // 过期日期
    private Date selectOverdueDate;

    // --- 时间有关 ---

    // 提醒时间需比当前时间晚5分钟，过期时间需比提醒时间晚10分钟
    private final int NOTIFY_LIMIT_TIME = 1000 * 60 * 5;
    /**
     * Five and ten minutes in milliseconds, 300000 and 600000; they are added to long millisecond
     * values, so those sums are computed as long.
     */
    private final int OVERDUE_LIMIT_TIME = 1000 * 60 * 10;

    // 选择中的紧急程度的Button
    private View selectPriorityView = null;

    // 图片选择的适配器
    private CrmImageAddAdapter crmImageAddAdapter;

    /**
     * Keys shared by startNew, startForMode and readIntentExtras, so the launchers and the reader
     * stay in step.
     */
    private static final String KEY_IS_EDIT_MODE = "KEY_IS_EDIT_MODE";
    private static final String KEY_EDIT_MEMO_ID = "KEY_EDIT_MEMO_ID";

    /**
     * Opens the screen in create mode with memo id 0; FLAG_ACTIVITY_NEW_TASK lets the caller pass
     * a non-Activity context such as the application context.
     */
    public static void startNew(Context context) {
        Intent intent = new Intent(context, MemoAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_IS_EDIT_MODE, false);
        intent.putExtra(KEY_EDIT_MEMO_ID, 0);

        context.startActivity(intent);
    }

    /**
     * Opens the screen in the given mode. editMemoId is handed to the presenter in both modes but
     * is only loaded as a memo when isEditMode is true.
     */
    public static void startForMode(Context context, boolean isEditMode, long editMemoId) {
        Intent intent = new Intent(context, MemoAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_IS_EDIT_MODE, isEditMode);
        intent.putExtra(KEY_EDIT_MEMO_ID, editMemoId);

        context.startActivity(intent);
    }

    /**
     * Fills isEditMode and editMemoId, defaulting to create mode and id 0 when an extra is absent;
     * it must run before initPresenter and initView, which both read these fields.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null)
            return;

        this.isEditMode = intent.getBooleanExtra(KEY_IS_EDIT_MODE, false);
        this.editMemoId = intent.getLongExtra(KEY_EDIT_MEMO_ID, 0);
    }

    /**
     * Gives the presenter this activity as its view plus the mode and id from the intent, so
     * readIntentExtras must have run first.
     */
    private void initPresenter() {
        this.presenter = new MemoAddPresenter(getApplicationContext(), this);
        this.presenter.setEditMode(this.isEditMode);
        this.presenter.setMemoId(this.editMemoId);
    }

    /**
     * 填充内容
     *
     * @param isPhoto isPhoto
     * @param name    name
     */
    private void applyPickedContent(boolean isPhoto, String name) {
        // A picture path becomes one new image in the adapter, while text replaces whatever the
        // content box holds. A picture is ignored while the adapter is not yet created, so this
        // must follow initView.
        if (isPhoto) {
            if (crmImageAddAdapter != null) {
                List<String> list = new ArrayList<>();
                list.add(name);
                // Inserts at size minus one, ahead of the adapter's current last entry: with three
                // entries the new path lands at index 2 and the old last entry moves to index 3.
                crmImageAddAdapter.addData(crmImageAddAdapter.getData().size() - 1, list);
            }
        } else {
            binding.memoContent.setText(name);
        }
    }


    /**
     * Returns now cut to the whole minute, so 10:07:42.500 gives 10:07:00.000; the notify check
     * adds five minutes to this, so its limit moves in one-minute steps.
     */
    private long getCurrentMinuteMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Wires every control; it reads isEditMode to choose the toolbar actions and needs binding to
     * be set. It also creates the two tag listeners and the image adapter, which showTags,
     * applyPickedContent and showMemo depend on later.
     */
    private void initView() {

        //设置标题
        binding.toolbar.titleText.setText(R.string.plus_memo_add_title);
        //返回按钮
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs a cancel event named for the current mode, then takes the same exit path as
                // the system back key in onBackPressed.
                if (isEditMode) {
                    ZhugeTracker.trackEvent("首页-提醒详情-编辑提醒-取消");
                } else {
                    ZhugeTracker.trackEvent("新建-提醒-取消");
                }

                // 有未保存的输入时弹框确认
                if (hasUnsavedInput()) {
                    showExitConfirm();
                } else {
                    finish();
                }
            }
        });
        //记录按钮
        binding.toolbar.menuText.setVisibility(View.VISIBLE);
        // In edit mode the toolbar text saves through the same submitMemo as the bottom button,
        // throttled against repeated taps; in create mode it opens MemoRecordActivity instead.
        if (isEditMode) {
            binding.toolbar.menuText.setText(getResources().getString(R.string.memo_record_save));
            // 保存
            binding.toolbar.menuText.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onClickAccepted() {
                    submitMemo();
                }

                @Override
                public void onRepeatedClick() {
                    ToastUtils.showShort(R.string.common_click_limit_tips);
                }
            });
        } else {
            binding.toolbar.menuText.setText(getResources().getString(R.string.memo_record_title));
            // 记录
            binding.toolbar.menuText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MemoRecordActivity.start(getApplicationContext());
                }
            });
        }


        //底部按钮
        //提交按钮
        binding.submitButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickAccepted() {
                submitMemo();
            }

            // A tap inside the throttle window only shows this toast, so a double tap does not
            // enter submitMemo twice.
            @Override
            public void onRepeatedClick() {
                ToastUtils.showShort(R.string.patrol_common_click_limit_tips);
            }
        });


        //常用事项 item 的 动态 点击监听
        // 点击常用事项，改为填入提醒内容输入框
        tagsItemClickListener = new View.OnClickListener() {
            // Only TextView tags react. The tapped text replaces the content and the cursor moves
            // to its end, and the resulting text change re-highlights the matching tag through the
            // watcher below.
            @Override
            public void onClick(View v) {
                if (!(v instanceof TextView)) {
                    return;
                }
                TextView textView = (TextView) v;
                String content = textView.getText().toString();
                binding.memoContent.setText(content);
                binding.memoContent.setSelection(content.length());
            }
        };
        //常用事项 item 的 静态 点击监听
        //编辑
        this.tagsEditClickListener = new View.OnClickListener() {
            // Logs an event for the current mode and opens MemoTagsEditActivity, where the common
            // items are managed.
            @Override
            public void onClick(View v) {
                if (isEditMode) {
                    ZhugeTracker.trackEvent("首页-提醒-点击编辑常用提醒事项");
                } else {
                    ZhugeTracker.trackEvent("新建-提醒-点击编辑常用提醒事项");
                }
                MemoTagsEditActivity.start(MemoAddActivity.this);
            }
        };

        // 监听提醒内容的改变，每次改变都需要刷新常用事项的背景
        binding.memoContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Highlights each tag whose text equals the whole content exactly and resets every
                // other tag to the normal background; with content "abc" only a tag reading "abc"
                // is marked, not one reading "abc ".
                String content = (s == null) ? "" : s.toString();
                int tempCount = binding.tagsLayout.getChildCount();
                for (int i = 0; i < tempCount; i++) {
                    View temp = binding.tagsLayout.getChildAt(i);
                    // 如果不是TextView，则退出循环
                    if (!(temp instanceof TextView)) {
                        // The edit entry that showTags appends last is a ViewGroup, not a
                        // TextView, so the loop ends there and leaves it untouched.
                        break;
                    }
                    TextView tempTextView = (TextView) temp;
                    String tempContent = (tempTextView.getText() == null) ? "" : tempTextView.getText().toString();
                    if (content.equals(tempContent)) {
                        tempTextView.setBackgroundResource(R.drawable.plus_memo_add_activity_item_select_tag_bg);
                    } else {
                        tempTextView.setBackgroundResource(R.drawable.plus_memo_add_activity_item_tag_bg);
                    }
                }
            }
        });

        // 焦点默认在提醒内容输入框
        binding.memoContent.requestFocus();

        // 点击提醒内容语音图标
        binding.memoContentVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recognized text is appended to the current content rather than replacing it:
                // with "Call " in the box and "owner" recognized, the box becomes "Call owner"
                // with the cursor at its end.
                XunFeiUtils.speechRecognition(MemoAddActivity.this, new XunFeiUtils.SpeechRecognitionListener() {
                    @Override
                    public void onSuccess(String s) {
                        // The result can arrive late, so nothing is written to the views once
                        // isDestroy reports true.
                        if (isDestroy()) {
                            return;
                        }
                        Editable edit = binding.memoContent.getText();
                        String content = (edit == null) ? "" : edit.toString();
                        content += s;
                        binding.memoContent.setText(content);
                        binding.memoContent.setSelection(content.length());
                    }

                    @Override
                    public void onError(String s) {
                        ToastUtils.showShort(s);
                    }
                });
            }
        });

        // 图片选择初始化
        crmImageAddAdapter = new CrmImageAddAdapter(MemoAddActivity.this);
        crmImageAddAdapter.setChangeListener(new CrmImageAddAdapter.OnImagesChangeListener() {
            @Override
            public void onChange(List<String> choosesList) {

            }
        });
        // Images are laid out four per row.
        binding.addImage.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        binding.addImage.setAdapter(crmImageAddAdapter);

        // 点击选择楼盘
        binding.houseItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked HouseEntity comes back under the KEY_HOUSE_ITEM extra, and only its
                // id is passed to the presenter to load the full house info. A result without a
                // house leaves the current selection as it was.
                PrecinctActivity.startForResultWithMode0(MemoAddActivity.this, new ResultCallback() {
                    @Override
                    public void onOk(int resultCode, Intent data) {
                        if (isDestroy()) {
                            return;
                        }
                        HouseEntity house = (HouseEntity) data.getSerializableExtra("KEY_HOUSE_ITEM");
                        if (house == null) {
                            return;
                        }
                        // 根据选择的房屋加载房屋信息
                        presenter.loadHouseInfo(house.getId());
                    }
                });
            }
        });

        // 点击联系人
        binding.contactSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Contacts come only from the selected house's customers, so a house with at least
                // one customer is needed; otherwise a toast says which one is missing.
                if (selectHouseInfoEntity == null) {
                    ToastUtils.showShort(R.string.plus_memo_add_no_select_house_tips);
                    return;
                }
                List<CustomerEntity> customers = selectHouseInfoEntity.getCustomers();
                if (customers == null || customers.isEmpty()) {
                    ToastUtils.showShort(R.string.plus_memo_add_select_house_no_contact_tips);
                    return;
                }
                // The dialog lists customers by name; picking one closes it and writes that
                // customer's name and phone into the contact fields.
                ListDialog<CustomerEntity> listDialog = new ListDialog<>(MemoAddActivity.this);
                listDialog.setMessage(getString(R.string.plus_memo_add_select_contact))
                        .setItems(customers)
                        .setTextConverter(new ListDialog.TextConverter<CustomerEntity>() {
                            @Override
                            public String convert(CustomerEntity value) {
                                return value.getName();
                            }
                        })
                        .setItemClickListener((dialog1, position, text, item) -> {
                            dialog1.dismiss();
                            fillContact(item);
                        })
                        .show();
            }
        });

        // 默认普通
        selectPriorityLevel = 0;
        // Normal is preselected in both the field and the UI, and selectPriorityView is set so
        // that the first tap on another level can unselect it.
        binding.normalPriority.setSelected(true);
        selectPriorityView = binding.normalPriority;

        // 紧急程度点击事件
        View.OnClickListener priorityLevelOnClickListener = new View.OnClickListener() {
            // Each level button carries its level as an Integer tag set below (0, 1 or 2). A tap
            // stores that level and moves the selected state from the previous button to this one,
            // so exactly one button stays selected.
            @Override
            public void onClick(View v) {
                // 更改选择的数据
                int priorityLevel = (int) v.getTag();
                selectPriorityLevel = priorityLevel;

                if (selectPriorityView != null) {
                    selectPriorityView.setSelected(false);
                }
                v.setSelected(true);
                selectPriorityView = v;
            }
        };

        // 普通
        binding.normalPriority.setTag(0);
        binding.normalPriority.setOnClickListener(priorityLevelOnClickListener);

        // 紧急
        binding.middlePriority.setTag(1);
        binding.middlePriority.setOnClickListener(priorityLevelOnClickListener);

        // 非常紧急
        binding.heightPriority.setTag(2);
        binding.heightPriority.setOnClickListener(priorityLevelOnClickListener);

        // 通知日期 需晚于当前时间5分钟
        binding.notifyTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击收起键盘
                KeyboardUtils.hideSoftInput(MemoAddActivity.this);

                // 获取当前时间
                Calendar selectedDate = Calendar.getInstance();
                // The picker opens on the current notify time if one is set, otherwise on now.
                if (selectNotifyDate != null) {
                    selectedDate.setTime(selectNotifyDate);
                }

                // 时间起始
                Calendar startDate = Calendar.getInstance();
                // The selectable range runs from this moment one year ago to this moment one year
                // ahead.
                startDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR) - 1); // 去年

                // 时间结束
                Calendar endDate = Calendar.getInstance();
                endDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) + 1); // 明年

                TimePickerBuilder pvTime = new TimePickerBuilder(MemoAddActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // 提醒时间需晚于当前时间5分钟
                        long selectTime = date.getTime();
                        // Refuses any time that is not strictly later than the current minute plus
                        // five minutes: at 10:07:42 the limit is 10:12:00, so 10:12 is refused and
                        // 10:13 is accepted. On refusal the stored notify date does not change.
                        if (selectTime <= getCurrentMinuteMillis() + NOTIFY_LIMIT_TIME) {
                            ToastUtils.showShort(R.string.plus_memo_add_notify_time_old_tips);
                            return;
                        }

                        // 设置通知日期
                        setNotifyDate(date);
                        // An overdue date already at least ten minutes after the new notify time
                        // is kept: with notify 10:30 an overdue of 10:40 stays, while 10:39 or no
                        // overdue date is replaced below.
                        if (selectOverdueDate != null && selectOverdueDate.getTime() >= date.getTime() + OVERDUE_LIMIT_TIME) {
                            return;
                        }
                        // 过期日期为空或不足提醒时间后10分钟时，设为提醒时间后2小时
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // Adds two hours through the 12-hour HOUR field, and the lenient Calendar
                        // carries past noon or midnight, so notify 23:30 gives an overdue of 01:30
                        // on the next day.
                        calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) + 2);

                        setOverdueDate(calendar.getTime());
                    }
                });

                //创建Dialog并设置Title
                pvTime.setDate(selectedDate)
                        .setRangDate(startDate, endDate)//可选时间范围
                        // 年 月 日 时 分 秒 --- false 表示不选择
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .isCenterLabel(false)
                        .setBgColor(-1)
                        .setOutSideColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.c_1c2532_80))
                        .setCancelText(getString(R.string.plus_memo_add_notify_time_cancel))// 取消按钮文字
                        .setSubmitText(getString(R.string.plus_memo_add_notify_time_confirm))// 确定按钮文字
                        .setTitleText(getString(R.string.plus_memo_add_notify_time_title)) // 标题
                        .setLineSpacingMultiplier(1.5f)
                        .build().show(); // 构造并显示
            }
        });

        // 过期日期 需晚于通知日期10分钟
        binding.overdueTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击收起键盘
                KeyboardUtils.hideSoftInput(MemoAddActivity.this);

                // 获取当前时间
                Calendar selectedDate = Calendar.getInstance();
                // Opens on the current overdue time if one is set, otherwise on now, over the same
                // two-year range as the notify picker.
                if (selectOverdueDate != null) {
                    selectedDate.setTime(selectOverdueDate);
                }

                // 时间起始
                Calendar startDate = Calendar.getInstance();
                startDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR) - 1); // 去年

                // 时间结束
                Calendar endDate = Calendar.getInstance();
                endDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) + 1); // 明年

                TimePickerBuilder pvTime = new TimePickerBuilder(MemoAddActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Refuses a time earlier than notify plus ten minutes, and exactly ten
                        // minutes is accepted: with notify 10:30, 10:40 passes and 10:39 is
                        // refused. With no notify date any time in range is accepted, and the pick
                        // is never compared with now.
                        if (selectNotifyDate != null && date.getTime() < selectNotifyDate.getTime() + OVERDUE_LIMIT_TIME) {
                            ToastUtils.showShort(R.string.plus_memo_add_overdue_time_old_tips);
                            return;
                        }

                        // 设置过期日期
                        setOverdueDate(date);
                    }
                });

                //创建Dialog并设置Title
                pvTime.setDate(selectedDate)
                        .setRangDate(startDate, endDate)//可选时间范围
                        // 年 月 日 时 分 秒 --- false 表示不选择
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .isCenterLabel(false)
                        .setBgColor(-1)
                        .setOutSideColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.c_1c2532_80))
                        .setCancelText(getString(R.string.plus_memo_add_overdue_time_cancel))// 取消按钮文字
                        .setSubmitText(getString(R.string.plus_memo_add_overdue_time_confirm))// 确定按钮文字
                        .setTitleText(getString(R.string.plus_memo_add_overdue_time_title)) // 标题
                        .setLineSpacingMultiplier(1.5f)
                        .build().show(); // 构造并显示

            }
        });


    }

    /**
     * 显示选择的楼盘信息
     */
    @Override
    public void showHouseInfo(HouseInfoEntity houseInfo) {

        // Stores the house and clears the house text and both contact fields first, so a null
        // result leaves no house and no stale contact behind, and submitMemo then treats the memo
        // as having no house.
        selectHouseInfoEntity = houseInfo;

        binding.houseText.setText(null);
        clearContactFields();

        if (houseInfo == null) {
            return;
        }

        // 修改图标
        binding.contactSelect.setImageResource(R.mipmap.common_contacts_icon);

        // 楼盘
        HouseEntity house = houseInfo.getHouse();
        String fullName = "";
        if (house != null) {
            fullName = house.getFullName();
        }
        // The text is empty when the house info holds no house entity.
        binding.houseText.setText(fullName);

        // 展示联系人的第一个
        List<CustomerEntity> customers = houseInfo.getCustomers();

        // 融云通话过来的
        if (fromRongIm && mCrmOrderBean != null
                && !TextUtils.isEmpty(mCrmOrderBean.phone)
                && customers != null && customers.size() > 0) {
            // When fromRongIm is set and mCrmOrderBean has a phone, the contact is the first
            // customer whose phone matches it exactly, and the fields stay empty if none matches.
            // mCrmOrderBean is then cleared, so a later house load takes the first-customer
            // branch.
            for (CustomerEntity customerEntity : customers) {
                if (mCrmOrderBean.phone.equals(customerEntity.getPhone())) {
                    fillContact(customerEntity);
                    break;
                }
            }
            mCrmOrderBean = null;
        } else {
            // Otherwise the first customer fills the contact; with no customers fillContact gets
            // null and the fields stay cleared.
            CustomerEntity customerEntity = (customers != null && customers.size() > 0) ? customers.get(0) : null;
            fillContact(customerEntity);
        }
    }

    private void fillContact(CustomerEntity customerEntity) {
        // Null leaves the fields as they are instead of clearing them, so callers that need empty
        // fields call clearContactFields first.
        if (customerEntity != null) {
            String name = customerEntity.getName();
            String phone = customerEntity.getPhone();

            binding.contactName.setText(name);
            binding.contactPhone.setText(phone);
        }
    }

    private void clearContactFields() {
        binding.contactName.setText(null);
        binding.contactPhone.setText(null);
    }


    /**
     * 展示回显的内容
     *
     */
    @Override
    public void showMemo(MemoEntity memoEntity) {
        // Fills the form from a loaded memo and keeps it in editMemoEntity, which submitMemo reads
        // later for the original image lists. Empty content leaves the box unchanged.
        this.editMemoEntity = memoEntity;

        // 内容
        String content = memoEntity.getContent();
        if (!TextUtils.isEmpty(content)) {
            binding.memoContent.setText(content);
            binding.memoContent.setSelection(content.length());
        }

        // 联系人
        binding.contactName.setText(memoEntity.getCustomerName());
        binding.contactPhone.setText(memoEntity.getCustomerPhone());

        // 紧急程度
        int priorityLevel = memoEntity.getPriorityLevel();
        // performClick goes through the priority listener, so selectPriorityLevel, the selected
        // state and selectPriorityView change together; any level other than 0, 1 or 2 keeps the
        // current selection.
        switch (priorityLevel) {
            case 0:
                // 普通
                binding.normalPriority.performClick();
                break;
            case 1:
                // 紧急
                binding.middlePriority.performClick();
                break;
            case 2:
                // 非常紧急
                binding.heightPriority.performClick();
                break;
        }

        // 图片
        List<String> imgs = memoEntity.getImgThumbnailUrlsList();
        // Thumbnails are shown when present, otherwise the full URLs, and submitMemo maps
        // thumbnails back to full URLs by index. They are inserted at index 0, before any picture
        // already in the adapter.
        if (imgs == null || imgs.isEmpty()) {
            imgs = memoEntity.getImgUrlsList();
        }
        crmImageAddAdapter.addData(0, imgs);

        // 提醒日期
        String triggered = memoEntity.getTriggered();
        // Both dates are parsed with DateUtils.parseDateTime and set through setNotifyDate and
        // setOverdueDate so that the labels match; an empty string clears a date, and the picker
        // limits are not applied here.
        if (TextUtils.isEmpty(triggered)) {
            setNotifyDate(null);
        } else {
            setNotifyDate(new Date(DateUtils.parseDateTime(triggered)));
        }

        // 过期日期
        String expired = memoEntity.getExpiredDate();
        if (TextUtils.isEmpty(expired)) {
            setOverdueDate(null);
        } else {
            setOverdueDate(new Date(DateUtils.parseDateTime(expired)));
        }
    }

    /**
     * Disables only the toolbar text view.
     */
    @Override
    public void onSaveSuccess() {
        // 不允许多次提交
        binding.toolbar.menuText.setEnabled(false);
    }

    /**
     * Closes the screen without the unsaved-input check that the back paths use.
     */
    @Override
    public void exit() {
        this.finish();
    }

    /**
     * 提交提醒
     */
    private void submitMemo() {
        // 判断提醒的内容
        Editable contentEdit = binding.memoContent.getText();
        // Checks run in this order, and the first failure shows its toast and returns: content,
        // house and contact, notify date, overdue date. Content, name and phone are trimmed first,
        // so whitespace-only counts as empty and the trimmed values are what get saved.
        String content = (contentEdit == null) ? null : contentEdit.toString();
        content = (content == null) ? null : content.trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(R.string.plus_memo_add_content_empty_tips);
            return;
        }

        // 房屋ID
        long houseId = -1;
        // houseId stays -1 when no house info or house entity is held, and the check below treats
        // any id not above 0 as no house.
        if (selectHouseInfoEntity != null) {
            HouseEntity house = selectHouseInfoEntity.getHouse();
            if (house != null) {
                houseId = house.getId();
            }
        }

        // 联系人姓名和电话
        Editable nameEdit = binding.contactName.getText();
        String name = (nameEdit == null) ? null : nameEdit.toString();
        name = (name == null) ? null : name.trim();
        Editable phoneEdit = binding.contactPhone.getText();
        String phone = (phoneEdit == null) ? null : phoneEdit.toString();
        phone = (phone == null) ? null : phone.trim();

        // 验证房屋和联系人
        if (houseId > 0) {
            // 选择了房屋，需要有联系人
            if (TextUtils.isEmpty(name)) {
                // With a house, name and phone are both required and the phone must pass
                // RegexUtils.isMobileExact; only the first missing or bad value is reported.
                ToastUtils.showShort(R.string.plus_memo_add_contact_empty_tips);
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort(R.string.plus_memo_add_phone_empty_tips);
                return;
            }
            if (!RegexUtils.isMobileExact(phone)) {
                ToastUtils.showShort(R.string.plus_memo_add_phone_error_tips);
                return;
            }
        } else {
            // 没选择房屋，不应该输入联系人
            if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(phone)) {
                // Without a house both contact fields must be empty; otherwise the toast asks for
                // a house.
                ToastUtils.showShort(R.string.plus_memo_add_house_empty_tips);
                return;
            }
        }


        // 判断通知日期
        if (selectNotifyDate == null) {
            ToastUtils.showShort(R.string.plus_memo_add_notify_time_empty_tips);
            return;
        }

        // 判断过期日期
        if (selectOverdueDate == null) {
            ToastUtils.showShort(R.string.plus_memo_add_overdue_time_empty_tips);
            return;
        }

        // All three lists stay null unless set below; in create mode only localImagePaths is
        // filled, with everything getImages returns.
        List<String> imagePaths = null;
        List<String> imagePaths2 = null;
        List<String> localImagePaths = null;

        // This branch reads editMemoEntity, so it needs showMemo to have run; the remote URLs
        // still shown are kept apart from newly added local paths.
        if (isEditMode) {
            //原始网络图片
            List<String> oriImgs = this.editMemoEntity.getImgUrlsList();
            //原始网络图片的缩略图
            List<String> oriThumbImgs = this.editMemoEntity.getImgThumbnailUrlsList();

            // 有缩略图时，按缩略图在原始缩略图列表中的索引换成对应的原图
            if (oriThumbImgs == null || oriThumbImgs.isEmpty()) {
                // Without original thumbnails the shown remote URLs are already the full images
                // and are used unchanged.
                imagePaths2 = crmImageAddAdapter.getRemoteUrls();
            } else {
                //编辑场景现在有的网络图片
                List<String> covertImgs = crmImageAddAdapter.getRemoteUrls();
                if (oriImgs != null) {
                    imagePaths2 = new ArrayList<>();
                    // Maps each remaining thumbnail to the full URL at the same index: with
                    // thumbnails [t1, t2, t3], originals [o1, o2, o3] and t3, t1 still shown,
                    // imagePaths2 becomes [o3, o1]. A URL not found, or an index past the
                    // originals, is dropped, and a null originals list leaves imagePaths2 null.
                    for (String temp : covertImgs) {
                        int index = oriThumbImgs.indexOf(temp);
                        if (index >= 0 && index < oriImgs.size()) {
                            imagePaths2.add(oriImgs.get(index));
                        }
                    }
                }
            }
            // imagePaths carries the remote URLs exactly as shown, thumbnails included, alongside
            // the mapped list.
            imagePaths = crmImageAddAdapter.getRemoteUrls();
            localImagePaths = crmImageAddAdapter.getLocalPaths();
        } else {
            localImagePaths = crmImageAddAdapter.getImages();
        }

        // Mode and id are passed here as well as in initPresenter; the three image lists go in as
        // imagePaths2, imagePaths and localImagePaths.
        this.presenter.saveMemo(
                this.isEditMode,
                this.editMemoId,
                content,
                houseId,
                name,
                phone,
                selectNotifyDate,
                selectOverdueDate,
                selectPriorityLevel,
                imagePaths2,
                imagePaths,
                localImagePaths);
    }


    // ----------------------------------

    // 常用事项 item 的动态 点击事件监听
    private View.OnClickListener tagsItemClickListener;
    // 常用事项 item 的静态 点击事件监听（编辑）
    private View.OnClickListener tagsEditClickListener;

    /**
     * 显示标签 出口为创建View,添加View
     *
     * @param list List<TagEntity>
     */
    @Override
    public void showTags(ArrayList<TagEntity> list) {
        // 删除
        binding.tagsLayout.removeAllViews();

        // 使用全局的上下文
        Context context = getApplicationContext();
        // 布局填充
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // 原有的数据填充
        if (list != null && !list.isEmpty()) {
            // Rebuilds the tag row from scratch: each tag becomes a TextView wired to
            // tagsItemClickListener, and one edit entry is appended last. The content watcher
            // depends on that order, and both listeners must already exist, so initView has to run
            // before this.
            for (TagEntity tagEntity : list) {
                // 填充
                TextView itemTextView = (TextView) layoutInflater.inflate(R.layout.plus_memo_activity_tag_item, binding.tagsLayout, false);
                // 修改内容
                itemTextView.setText(tagEntity.getText());
                itemTextView.setOnClickListener(tagsItemClickListener);
                // 添加进去
                binding.tagsLayout.addView(itemTextView);
            }
        }

        // 编辑按钮
        ViewGroup itemEditViewGroup = (ViewGroup) layoutInflater.inflate(R.layout.plus_memo_activity_tag_add_item, binding.tagsLayout, false);
        // The edit entry is added even for a null or empty list, and only its inner text view
        // takes the edit listener.
        TextView editTextView = (TextView) itemEditViewGroup.findViewById(R.id.text);
        editTextView.setOnClickListener(tagsEditClickListener);
        binding.tagsLayout.addView(itemEditViewGroup);
    }

    /**
     * 是否有未保存的输入（用于返回键/取消时弹框确认）
     */
    private boolean hasUnsavedInput() {
        // Returns true as soon as any one input holds something: trimmed content, a selected
        // house, a trimmed name or phone, a non-normal priority, either date, or at least one
        // image. Whitespace-only text does not count, and a memo loaded in edit mode with content
        // or dates counts too.
        Editable contentEdit = binding.memoContent.getText();
        String content = contentEdit == null ? null : contentEdit.toString();
        if (!TextUtils.isEmpty(content != null ? content.trim() : content)) {
            return true;
        }
        if (selectHouseInfoEntity != null) {
            return true;
        }
        Editable nameEdit = binding.contactName.getText();
        String name = nameEdit == null ? null : nameEdit.toString();
        if (!TextUtils.isEmpty(name != null ? name.trim() : name)) {
            return true;
        }
        Editable phoneEdit = binding.contactPhone.getText();
        String phone = phoneEdit == null ? null : phoneEdit.toString();
        if (!TextUtils.isEmpty(phone != null ? phone.trim() : phone)) {
            return true;
        }
        if (selectPriorityLevel != 0) {
            return true;
        }
        if (selectNotifyDate != null) {
            return true;
        }
        if (selectOverdueDate != null) {
            return true;
        }
        List<String> images = crmImageAddAdapter.getImages();
        return images != null && !images.isEmpty();
    }

    /**
     * 退出确认：确认则关闭本页，取消则关闭对话框
     */
    private void showExitConfirm() {
        // Confirming closes both the dialog and the screen; cancelling closes only the dialog and
        // keeps the input.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setContentText(getString(R.string.plus_memo_add_exit_title));
        dialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onOk(CommonDialog dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onCancel(CommonDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The system back key follows the same rule as the toolbar back button and confirms first when
     * hasUnsavedInput finds anything.
     */
    @Override
    public void onBackPressed() {
        if (hasUnsavedInput()) {
            showExitConfirm();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Field and label change together, and null clears the label; the time limits are enforced by
     * the callers, not here.
     */
    private void setNotifyDate(Date date) {
        selectNotifyDate = date;

        String showText = null;
        if (selectNotifyDate != null) {
            showText = DateUtils.formatShortDateTime(selectNotifyDate.getTime());
        }

        binding.notifyTimeText.setText(showText);
    }

    /**
     * Same pattern as setNotifyDate, for the overdue field and its label.
     */
    private void setOverdueDate(Date date) {
        selectOverdueDate = date;

        String showText = null;
        if (selectOverdueDate != null) {
            showText = DateUtils.formatShortDateTime(selectOverdueDate.getTime());
        }
        binding.overdueTimeText.setText(showText);
    }

    /**
     * Level and name are also passed to MemoAddModelImpl in onCreate.
     */
    @Override
    public int getStatisticsLevel() {
        return 2;
    }

    @Override
    public String getStatisticsName() {
        return "移动端-提醒首页";
    }

    /**
     * Order matters: the extras are read before the mode-dependent presenter and views, the
     * binding exists before initView, and initView creates the image adapter and tag listeners
     * before any chat content is applied and tags are loaded.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readIntentExtras();
        binding = DataBindingUtil.setContentView(MemoAddActivity.this, R.layout.plus_memo_add_activity);

        this.memoAddModel = new MemoAddModelImpl(getApplicationContext(), getStatisticsName(), getStatisticsLevel());

        initPresenter();
        initView();
        // A reminder from a chat message (ReportAndRepairHandler) brings its text or picture.
        String gjContent = getIntent().getStringExtra(GJKeyConstant.KEY_GJ_CONTENT_STR);
        // Non-empty content is added as a picture or set as text according to the image flag,
        // which defaults to text.
        if (!TextUtils.isEmpty(gjContent)) {
            applyPickedContent(getIntent().getBooleanExtra(GJKeyConstant.KEY_GJ_IS_IMAGE, false), gjContent);
        }
        this.presenter.loadTags();
        // Only edit mode loads an existing memo, using the id read from the intent.
        if (this.isEditMode) {
            // 加载要编辑的提醒
            this.presenter.loadMemo(this.editMemoId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter and drops the reference to it; the null check covers a presenter
        // that was never created.
        if (presenter != null) {
            this.presenter.destroy();
            this.presenter = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts a timed analytics event for the current mode, and onStop ends the event with the
        // same name, so the two names must stay identical.
        if (isEditMode) {
            ZhugeTracker.startEvent("首页-提醒详情-进入编辑提醒页面");
        } else {
            ZhugeTracker.startEvent("新建-进入提醒页面");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isEditMode) {
            ZhugeTracker.endEvent("首页-提醒详情-进入编辑提醒页面");
        } else {
            ZhugeTracker.endEvent("新建-进入提醒页面");
        }
    }
}
