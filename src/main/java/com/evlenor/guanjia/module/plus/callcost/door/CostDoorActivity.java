/*
 * Registers a door-to-door fee-collection visit. start() passes in a CostEntity and a price
 * string. The screen shows the amount, the address and the target customer, lets the user pick a
 * customer from a dialog and a visit time from a wheel picker, and on confirm returns the
 * formatted time under doorDateKey with RESULT_OK. onCreate has to run loadExtras before initView
 * because initView dereferences costEntity without a null check. The picker and the dialog are
 * built on first tap and reused after that.
 */
package com.evlenor.guanjia.module.plus.callcost.door;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.CommonUtils;
import com.evlenor.guanjia.baselib.utils.DateUtils2;
import com.evlenor.guanjia.baselib.utils.PhoneUtils2;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.base.BaseApplication;
import com.evlenor.guanjia.corelib.dialogs.DialogRecyclerViewAdapter;
import com.evlenor.guanjia.corelib.dialogs.SexPickerDialog;
import com.evlenor.guanjia.corelib.views.recyclerview.BaseViewHolder;
import com.evlenor.guanjia.databinding.PlusCostDoorActivityBinding;
import com.evlenor.guanjia.module.plus.callcost.common.data.CostCustomer;
import com.evlenor.guanjia.module.plus.callcost.common.data.CostEntity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CostDoorActivity extends BaseActivity {
    /**
     * Result extra key; its value is the display string written into dateText, not a Date.
     */
    public static final String doorDateKey = "doorDate";
    private static final String costEntityKey = "costEntity";
    private static final String priceKey = "price";

    private PlusCostDoorActivityBinding binding;
    /**
     * Created on the first tap of the target row and kept, so later taps show the same instance.
     */
    private SexPickerDialog customerDialog;
    private TimePickerView datePicker;
    private String price;
    private CostEntity costEntity;

    private void initView() {
        binding.toolbar.backIcon.setOnClickListener(v -> finish());
        binding.toolbar.titleText.setText("上门催费登记");
        // An empty list stands in for null so the size check below and the picker loop cannot
        // throw.
        if (costEntity.getCustomers() == null) {
            costEntity.setCustomers(new ArrayList<>());
        }

        // A null or empty price is shown as "0.00".
        binding.amountText.setText(CommonUtils.defaultIfEmpty(price, "0.00"));
        if (costEntity.getSelectedCustomer() != null) {
            binding.targetText.setText(CommonUtils.nullToEmpty(costEntity.getSelectedCustomer().getName()));
        } else {
            binding.targetText.setText("");
        }
        binding.targetLayout.setOnClickListener(v -> showCustomerPicker());
        binding.nameAddressText.setText(costEntity.getAddress());
        // With exactly one customer the arrow icon is removed and the row stops responding.
        // setClickable(false) has to come after setOnClickListener, which turns clickable back on.
        // With zero customers the row stays active and opens an empty list.
        if (costEntity.getCustomers().size() == 1) {
            binding.targetText.setCompoundDrawables(null, null, null, null);
            binding.targetLayout.setClickable(false);
        }
        binding.timeLayout.setOnClickListener(v -> {
            if (datePicker == null) {
                createDatePicker();
            }
            datePicker.show();
        });
        binding.btnConfirm.setOnClickListener(v -> {
            // Only showSelectedDate fills dateText, so an empty value means no time has been
            // picked yet.
            if (PhoneUtils2.isEmpty(binding.dateText.getText().toString())) {
                ToastUtils.showShort("请选择上门时间");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra(doorDateKey, binding.dateText.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void createDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // minDate and maxDate both start at the current moment. maxDate then moves two
        // calendar years ahead.
        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        // Only the year changes, so the range ends at the same month, day and time two years
        // later.
        maxDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR) + 2);
        datePicker = new TimePickerBuilder(this, (date, v) -> showSelectedDate(date, v))
                .setDate(calendar)
                .setRangDate(minDate, maxDate)
                .setLayoutRes(R.layout.pickerview_time, this::setupPickerButtons)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setBgColor(Color.WHITE)
                .setOutSideColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.c_1c2532_80))
                .setLineSpacingMultiplier(1.5f)
                .build();
    }

    private void loadExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            // costEntity stays null here, and onCreate then finishes the activity.
            return;
        }
        costEntity = (CostEntity) intent.getSerializableExtra(costEntityKey);
        price = intent.getStringExtra(priceKey);
        // finish() does not stop onCreate, so onCreate checks costEntity again before calling
        // initView.
        if (costEntity == null) {
            finish();
        }
    }

    private void showSelectedDate(Date date, View v) {
        // Runs as the picker's selection callback, triggered from onPickerSubmit through
        // returnData; v is unused.
        binding.dateText.setText(DateUtils2.format(date));
    }

    private void onPickerSubmit(View v) {
        // returnData must come before dismiss so that the chosen date reaches showSelectedDate.
        datePicker.returnData();
        datePicker.dismiss();
    }

    private void onPickerCancel(View v) {
        datePicker.dismiss();
    }

    private void setupPickerButtons(View view) {
        // The custom picker layout must contain btnSubmit and btnCancel, or the listener calls
        // below throw.
        View btnSubmit = view.findViewById(R.id.btnSubmit);
        View btnCancel = view.findViewById(R.id.btnCancel);
        btnSubmit.setOnClickListener(this::onPickerSubmit);
        btnCancel.setOnClickListener(this::onPickerCancel);
    }

    private void showCustomerPicker() {
        // labels and ids are parallel arrays in list order, so a dialog position indexes straight
        // into getCustomers(). They are rebuilt on every call but handed over only when the dialog
        // is first created.
        String[] labels = new String[costEntity.getCustomers().size()];
        String[] ids = new String[costEntity.getCustomers().size()];
        int i = 0;
        for (CostCustomer entity : costEntity.getCustomers()) {
            // Identity -1 shows the bare name, 0 adds owner, 1 adds family member and 2 adds
            // tenant. Any other value leaves that label null.
            if (entity.getIdentity() == -1) {
                labels[i] = entity.getName();
            } else if (entity.getIdentity() == 0) {
                labels[i] = entity.getName() + "(业主)";
            } else if (entity.getIdentity() == 1) {
                labels[i] = entity.getName() + "(家属)";
            } else if (entity.getIdentity() == 2) {
                labels[i] = entity.getName() + "(租客)";
            }
            ids[i] = entity.getId();
            i++;
        }

        if (customerDialog == null) {
            customerDialog = new SexPickerDialog(this, labels, new DialogRecyclerViewAdapter(ids) {
                @Override
                public void onBindViewHolder(ItemViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            });
            customerDialog.setOnItemClickListener(new BaseViewHolder.ItemEventListener<DialogRecyclerViewAdapter.ItemViewHolder>() {
                @Override
                public void onItemClick(View v, DialogRecyclerViewAdapter.ItemViewHolder holder, int position) {
                    customerDialog.dismiss();
                    // Clears every check flag and then marks only the tapped customer, which keeps
                    // a single selection.
                    if (costEntity.getCustomers() != null) {
                        for (CostCustomer entity : costEntity.getCustomers()) {
                            entity.setCheck(false);
                        }
                        costEntity.getCustomers().get(position).setCheck(true);
                    }
                    // Shows the plain name without the identity suffix used in the dialog.
                    binding.targetText.setText(costEntity.getCustomers().get(position).getName());
                }

                @Override
                public void onItemLongClick(View v, DialogRecyclerViewAdapter.ItemViewHolder holder, int position) {

                }
            });
        }

        // Stops show() from being called on a dialog that is already on screen.
        if (customerDialog.isShowing()) {
            return;
        }
        customerDialog.show();
    }

    public static void start(BaseActivity activity, CostEntity costEntity, String price, BaseActivity.ResultCallback callback) {
        Intent intent = new Intent(activity, CostDoorActivity.class);
        // CostEntity is passed as a Serializable extra, which loadExtras reads back with
        // getSerializableExtra.
        intent.putExtra(costEntityKey, costEntity);
        intent.putExtra(priceKey, price);
        activity.startActivityForResult(intent, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is set before loadExtras so that it exists even when the activity finishes
        // early.
        binding = DataBindingUtil.setContentView(this, R.layout.plus_cost_door_activity);
        loadExtras();
        if (costEntity == null) {
            finish();
            return;
        }
        initView();
    }
}
