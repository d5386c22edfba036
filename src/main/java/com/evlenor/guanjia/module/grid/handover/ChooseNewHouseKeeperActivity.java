/*
 * Lets the user pick the new grid housekeeper for a handover, either by finding existing staff by
 * phone number or by filling in a manual form, and reports the choice by posting a
 * HousekeeperChosenEvent on the default EventBus before closing. Lookups and checks are started on
 * GridHandoverModel and VerificationDataLoader, and their results come back as EventBus events
 * whose handlers run on the main thread; each handler shows the loading dialog on TYPE_START and
 * hides it on success or failure. The number of phone-search matches decides which of three
 * layouts is shown: one match, several matches in a list, or the manual form. The manual form
 * keeps its picks in fields. Its submit validates them and asks the model to check the ID card
 * number, and only when that check succeeds is a VerifyStaffEntity built from the same fields.
 */
package com.evlenor.guanjia.module.grid.handover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.IdCardUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.dialogs.CommonMultipleChoiceDialog;
import com.evlenor.guanjia.corelib.dialogs.ListDialog;
import com.evlenor.guanjia.databinding.GridChooseNewHousekeeperActivityBinding;
import com.evlenor.guanjia.module.grid.handover.event.CheckIdCardNumEvent;
import com.evlenor.guanjia.module.grid.handover.event.HousekeeperChosenEvent;
import com.evlenor.guanjia.module.grid.handover.event.QueryStaffEvent;
import com.evlenor.guanjia.module.grid.handover.bean.StaffEntity;
import com.evlenor.guanjia.module.grid.handover.bean.VerifyStaffEntity;
import com.evlenor.guanjia.module.grid.handover.model.GridHandoverModel;
import com.evlenor.guanjia.module.grid.handover.view.StaffAdapter;
import com.evlenor.guanjia.module.user.verification.event.GetCommonSystemEvent;
import com.evlenor.guanjia.module.user.verification.event.GetCompanyEvent;
import com.evlenor.guanjia.module.user.verification.event.GetPersonnelEvent;
import com.evlenor.guanjia.module.user.verification.event.GetSystemStationListEvent;
import com.evlenor.guanjia.module.user.verification.model.VerificationDataLoader;
import com.evlenor.guanjia.module.user.verification.data.CompanyAreaProjectEntity;
import com.evlenor.guanjia.module.user.verification.data.PersonnelEntity;
import com.evlenor.guanjia.module.user.verification.data.SystemStationEntity;
import com.evlenor.guanjia.module.user.verification.view.VerifyChooseJurisdictionDialog;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * Screen state lives in fields: the staff search result and the current pick, plus the manual-form
 * option lists and their current selections. Each option list stays null until its load event has
 * arrived.
 */
public class ChooseNewHouseKeeperActivity extends BaseActivity {
    private final String tag = ChooseNewHouseKeeperActivity.class.getSimpleName();
    private GridChooseNewHousekeeperActivityBinding binding;
    private GridHandoverModel handoverPresenter;
    private VerificationDataLoader verifyPresenter;

    /**
     * selectedStaff is what both confirm buttons submit. refreshStaffView sets it directly for a
     * single match and clears it for several, so with a multi-match list an item must be tapped
     * first.
     */
    private StaffAdapter staffAdapter;
    private List<StaffEntity> staffList;
    private StaffEntity selectedStaff;

    /**
     * The click handlers reuse these cached lists when they are non-empty and start a reload
     * otherwise, so a failed or empty load is retried on the next tap.
     */
    private List<CompanyAreaProjectEntity> companyList;
    private CompanyAreaProjectEntity selectedCompany;
    private List<PersonnelEntity> personnelList;
    private PersonnelEntity selectedPersonnel;
    /**
     * Area choices are scoped by both company and personnel, so they are cleared whenever either
     * of those changes.
     */
    private List<CompanyAreaProjectEntity> selectedAreas;
    private List<SystemStationEntity> systemStationList;
    /**
     * Position in the sex dialog list, 0 for 男 and 1 for 女. -1 means nothing has been picked and
     * blocks the manual submit. The index itself is what goes into VerifyStaffEntity.
     */
    private int selectedSexIndex = -1;
    private SystemStationEntity selectedSystem;
    private List<SystemStationEntity> stationList;
    private List<SystemStationEntity> selectedStations;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the activity be launched from a Context that is not an Activity,
     * such as the application context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ChooseNewHouseKeeperActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * Wires every click listener and the staff list adapter. It touches binding, so onCreate must
     * call it after setContentView. The presenters are created after it, which works because the
     * listeners only use them once clicked.
     */
    private void initView() {
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.titleText.setText("选择新网格管家");

        // Trims the phone input and rejects an empty or non-mobile value with a toast. Otherwise
        // it starts the lookup, whose result arrives in handleQueryStaffEvent.
        binding.searchButton.setOnClickListener(new View.OnClickListener() {//查询
            @Override
            public void onClick(View v) {
                Editable editable = binding.phoneInput.getText();
                String phone = null;
                if (editable != null) {
                    phone = editable.toString().trim();
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                handoverPresenter.queryStaffByPhone(phone);
            }
        });

        // Shared by the single-match and multi-match confirm buttons. It posts the chosen existing
        // staff member and closes the screen, so the receiver gets an event with staffEntity set
        // and no VerifyStaffEntity.
        View.OnClickListener onClickListener = new View.OnClickListener() {//确定
            @Override
            public void onClick(View v) {
                if (selectedStaff == null) {
                    ToastUtils.showShort("请先选择管家");
                    return;
                }
                HousekeeperChosenEvent event = new HousekeeperChosenEvent();
                event.setStaffEntity(selectedStaff);
                EventBus.getDefault().post(event);

                finish();
            }
        };
        binding.onlyOneConfirm.setOnClickListener(onClickListener);

        // Created with no data. refreshStaffView supplies the list only when two or more matches
        // come back.
        staffAdapter = new StaffAdapter(getApplicationContext(), R.layout.grid_choose_new_housekeeper_staff_item, null);
        staffAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a click on a view whose tag holds a StaffEntity changes the pick. The old
                // item is unflagged before the new one is flagged, so at most one item shows as
                // selected, and then the whole list is redrawn.
                Object tag = view.getTag();
                if (tag != null && tag instanceof StaffEntity) {
                    StaffEntity staffEntity = (StaffEntity) tag;
                    if (selectedStaff != null) {
                        selectedStaff.setSelect(false);
                    }
                    selectedStaff = staffEntity;
                    selectedStaff.setSelect(true);
                    staffAdapter.notifyDataSetChanged();
                }
            }
        });
        binding.staffRecyclerView.setAdapter(staffAdapter);

        binding.moreOneConfirm.setOnClickListener(onClickListener);

        // The order of this list fixes the index stored in selectedSexIndex, so reordering these
        // strings changes the value that is submitted.
        binding.verifySexLayout.setOnClickListener(new View.OnClickListener() {//性别
            @Override
            public void onClick(View v) {
                List<String> sexList = new ArrayList<>();
                sexList.add("男");
                sexList.add("女");
                ListDialog<String> listDialog = new ListDialog<>(ChooseNewHouseKeeperActivity.this);
                listDialog.setTitle("请选择性别");
                listDialog.setItems(sexList);
                listDialog.setItemNameProvider(new ListDialog.ItemNameProvider<String>() {
                    @Override
                    public String getItemName(String item) {
                        return item;
                    }
                });
                listDialog.setOnItemSelectListener(new ListDialog.ItemSelectListener<String>() {
                    @Override
                    public void onItemSelect(ListDialog<String> dialog, int position, String itemName, String item) {
                        selectedSexIndex = position;
                        binding.verifySexValue.setText(itemName);
                        dialog.dismiss();
                    }
                });

                listDialog.show();
            }
        });

        // If the companies are already cached, the dialog opens at once. Otherwise a load with
        // autoSelect false is started, and handleGetCompanyEvent opens the dialog when the data
        // arrives instead of picking a default.
        binding.verifyCompanyLayout.setOnClickListener(new View.OnClickListener() {//公司
            @Override
            public void onClick(View v) {
                if (companyList != null && !companyList.isEmpty()) {
                    showCompanyDialog();
                } else {
                    verifyPresenter.loadCompanyAreaProjects(false);
                }
            }
        });

        // Same cache-or-load pattern as the company row; a non-auto load ends in
        // showPersonnelDialog.
        binding.verifyPersonnelLayout.setOnClickListener(new View.OnClickListener() {//岗位归属
            @Override
            public void onClick(View v) {
                if (personnelList != null && !personnelList.isEmpty()) {
                    showPersonnelDialog();
                } else {
                    verifyPresenter.loadPersonnelList(false);
                }
            }
        });

        // The area dialog is seeded with the chosen company and personnel, so both must be chosen
        // before it can open.
        binding.verifyJurisdictionLayout.setOnClickListener(new View.OnClickListener() {//管辖范围
            @Override
            public void onClick(View v) {
                if (selectedCompany == null || selectedPersonnel == null) {
                    ToastUtils.showShort(R.string.user_verifity_staff_info_company_personnel_first);
                    return;
                }
                showAreaDialog();
            }
        });

        // Same cache-or-load pattern; with autoSelect false, handleGetCommonSystemEvent opens the
        // dialog once the list arrives.
        binding.verifyCommonSystemLayout.setOnClickListener(new View.OnClickListener() {//常用系统
            @Override
            public void onClick(View v) {
                if (systemStationList != null && !systemStationList.isEmpty()) {
                    showSystemDialog();
                } else {
                    verifyPresenter.loadSystemStations(false);
                }
            }
        });

        // Stations are not requested in onCreate, so the first tap normally triggers the load and
        // handleGetStationEvent opens the dialog.
        binding.verifyStationLayout.setOnClickListener(new View.OnClickListener() {//岗位
            @Override
            public void onClick(View v) {
                if (stationList != null && !stationList.isEmpty()) {
                    showStationDialog();
                } else {
                    verifyPresenter.loadSystemStationList();
                }
            }
        });

        // Validates the manual form in a fixed order and stops at the first failure with a toast:
        // name, sex, phone, phone format, ID card, ID card format, company, personnel, areas when
        // required, then common system. Stations are not checked. Passing only requests the ID
        // card check; the result is assembled later in handleCheckIDCardNumEvent.
        binding.noInfoConfirm.setOnClickListener(new View.OnClickListener() {//下一步
            @Override
            public void onClick(View v) {
                Editable name = binding.verifyUserName.getText();
                String strName = null;
                if (name != null) {
                    strName = name.toString();
                }
                if (strName != null) {
                    strName = strName.trim();
                }
                if (TextUtils.isEmpty(strName)) {
                    ToastUtils.showShort(R.string.user_verifity_staff_info_empty_name);
                    return;
                }

                if (selectedSexIndex < 0) {
                    ToastUtils.showShort(R.string.user_verifity_staff_info_empty_sex);
                    return;
                }

                Editable phone = binding.verifyMobilePhone.getText();
                String strPhone = null;
                if (phone != null) {
                    strPhone = phone.toString();
                }
                if (strPhone != null) {
                    strPhone = strPhone.trim();
                }
                if (TextUtils.isEmpty(strPhone)) {
                    ToastUtils.showShort(R.string.user_verifity_staff_info_empty_mobile);
                    return;
                }

                if (!RegexUtils.isMobileExact(strPhone)) {
                    ToastUtils.showShort(R.string.user_verifity_staff_info_error_mobile);
                    return;
                }

                Editable idCard = binding.verifyIdcardNum.getText();
                String strIdCard = null;
                if (idCard != null) {
                    strIdCard = idCard.toString();
                }
                if (strIdCard != null) {
                    strIdCard = strIdCard.trim();
                }
                if (TextUtils.isEmpty(strIdCard)) {
                    ToastUtils.showShort(R.string.user_verifity_staff_info_empty_idcard_no);
                    return;
                }

                if (!IdCardUtils.isValidIdCard(strIdCard)) {
                    ToastUtils.showShort(R.string.user_verifity_staff_info_error_idcard_no);
                    return;
                }

                if (selectedCompany == null) {
                    ToastUtils.showShort(R.string.user_verifity_staff_info_empty_company);
                    return;
                }

                if (selectedPersonnel == null) {
                    ToastUtils.showShort(R.string.user_verifity_staff_info_empty_personnel);
                    return;
                }

                // Areas are required only when the personnel has a non-empty type. That is the
                // same condition under which setSelectedPersonnel shows the jurisdiction row, so
                // when the row is hidden an empty selectedAreas passes.
                if (!TextUtils.isEmpty(selectedPersonnel.getType())) {//选择了地区、项目后才可继续
                    if (selectedAreas == null || selectedAreas.isEmpty()) {
                        ToastUtils.showShort(R.string.user_verifity_staff_info_empty_area);
                        return;
                    }
                }

                if (selectedSystem == null) {
                    ToastUtils.showShort(R.string.user_verifity_staff_info_empty_common_system);
                    return;
                }

                // Submission continues in handleCheckIDCardNumEvent, which reads the inputs again,
                // so edits made while the check runs end up in the posted result.
                handoverPresenter.checkIdCardNum(strIdCard);
            }
        });
    }

    /**
     * Multiple choice over the cached stations, preselecting selectedStations. On submit the
     * returned list replaces selectedStations, and the labels are joined with 、 for display; for
     * example, stations X, Y and Z show as X、Y、Z.
     */
    private void showStationDialog() {
        if (stationList == null || stationList.isEmpty()) {
            return;
        }

        CommonMultipleChoiceDialog<SystemStationEntity> dialog = new CommonMultipleChoiceDialog<>(this);
        dialog.setTitle("请选择岗位");
        dialog.setItems(stationList);
        dialog.setSelected(selectedStations);
        dialog.setLabelProvider(new CommonMultipleChoiceDialog.LabelProvider<SystemStationEntity>() {
            @Override
            public String getLabel(SystemStationEntity item) {
                return item.getDdText();
            }
        });
        dialog.setSelectionListener(new CommonMultipleChoiceDialog.SelectionListener<SystemStationEntity>() {
            @Override
            public void onSelectionChanged(CommonMultipleChoiceDialog<SystemStationEntity> commonMultipleChoiceDialog,
                                           View view, List<SystemStationEntity> submitList) {
                selectedStations = submitList;
                StringBuffer stringBuffer = new StringBuffer();
                if (submitList != null || !submitList.isEmpty()) {
                    for (SystemStationEntity entity :
                            submitList) {
                        if (stringBuffer.length() <= 0) {
                            stringBuffer.append(entity.getDdText());
                        } else {
                            stringBuffer.append("、").append(entity.getDdText());
                        }
                    }
                }
                binding.verifyStationValue.setText(stringBuffer.toString());
                commonMultipleChoiceDialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Single choice over the cached personnel list. Returns at once when the list is null or
     * empty, which is what a non-auto load of an empty list ends in.
     */
    private void showPersonnelDialog() {
        if (personnelList == null || personnelList.isEmpty()) {
            return;
        }

        ListDialog<PersonnelEntity> listDialog = new ListDialog<>(this);
        listDialog.setTitle("请选择岗位归属");
        listDialog.setItems(personnelList);
        listDialog.setItemNameProvider(new ListDialog.ItemNameProvider<PersonnelEntity>() {
            @Override
            public String getItemName(PersonnelEntity item) {
                return item.getName();
            }
        });
        listDialog.setOnItemSelectListener(new ListDialog.ItemSelectListener<PersonnelEntity>() {
            @Override
            public void onItemSelect(ListDialog<PersonnelEntity> dialog, int position, String itemName, PersonnelEntity item) {
                // Picking the personnel already chosen (same non-null code) only closes the
                // dialog, so the chosen areas and the row visibility are kept. Any other pick goes
                // through setSelectedPersonnel, which clears the areas.
                dialog.dismiss();
                if (selectedPersonnel != null && selectedPersonnel.getCode() != null &&
                        selectedPersonnel.getCode().equals(item.getCode())) {//相同
                    return;
                }
                setSelectedPersonnel(item);
            }
        });

        listDialog.show();
    }

    /**
     * Passes the current company, personnel and area picks into the dialog. On confirm, the
     * submitted list replaces selectedAreas and its names are joined with 、 into the jurisdiction
     * label, the same way the station dialog does it.
     */
    private void showAreaDialog() {
        VerifyChooseJurisdictionDialog dialog = new VerifyChooseJurisdictionDialog(this);
        dialog.setSelectedArea(selectedCompany)
                .setPersonnel(selectedPersonnel)
                .setItems(selectedAreas)
                .setListener(new VerifyChooseJurisdictionDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(VerifyChooseJurisdictionDialog dialog, View v, List<CompanyAreaProjectEntity> submitList) {
                        selectedAreas = submitList;
                        StringBuffer stringBuffer = new StringBuffer();
                        if (submitList != null || !submitList.isEmpty()) {
                            for (CompanyAreaProjectEntity entity : submitList) {
                                if (stringBuffer.length() <= 0) {
                                    stringBuffer.append(entity.getName());
                                } else {
                                    stringBuffer.append("、").append(entity.getName());
                                }
                            }
                        }
                        binding.verifyJurisdictionValue.setText(stringBuffer.toString());
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * Single choice over the cached common systems. There is no same-code check here because no
     * other pick depends on the system, so picking it again just sets the same value.
     */
    private void showSystemDialog() {
        if (systemStationList == null || systemStationList.isEmpty()) {
            return;
        }

        ListDialog<SystemStationEntity> listDialog = new ListDialog<>(this);
        listDialog.setTitle("请选择常用系统");
        listDialog.setItems(systemStationList);
        listDialog.setItemNameProvider(new ListDialog.ItemNameProvider<SystemStationEntity>() {
            @Override
            public String getItemName(SystemStationEntity item) {
                return item.getDdText();
            }
        });
        listDialog.setOnItemSelectListener(new ListDialog.ItemSelectListener<SystemStationEntity>() {
            @Override
            public void onItemSelect(ListDialog<SystemStationEntity> dialog, int position, String itemName, SystemStationEntity item) {
                setSelectedSystem(item);
                dialog.dismiss();
            }
        });

        listDialog.show();
    }

    /**
     * A null entity clears both the field and the label. This happens when the auto-select load
     * finds no entry flagged as default.
     */
    private void setSelectedSystem(@Nullable SystemStationEntity entity) {
        selectedSystem = entity;
        String strName = null;
        if (entity != null) {
            strName = entity.getDdText();
        }
        binding.verifyCommonSystemValue.setText(strName);
    }

    /**
     * Single choice over the cached companies, skipped when the list is null or empty.
     */
    private void showCompanyDialog() {
        if (companyList == null || companyList.isEmpty()) {
            return;
        }

        ListDialog<CompanyAreaProjectEntity> listDialog = new ListDialog<>(this);
        listDialog.setTitle("请选择公司");
        listDialog.setItems(companyList);
        listDialog.setItemNameProvider(new ListDialog.ItemNameProvider<CompanyAreaProjectEntity>() {
            @Override
            public String getItemName(CompanyAreaProjectEntity item) {
                return item.getName();
            }
        });
        listDialog.setOnItemSelectListener(new ListDialog.ItemSelectListener<CompanyAreaProjectEntity>() {
            @Override
            public void onItemSelect(ListDialog<CompanyAreaProjectEntity> dialog, int position, String itemName, CompanyAreaProjectEntity item) {
                dialog.dismiss();
                // Picking the company already chosen (same non-null code) keeps the current areas.
                // Only a different company reaches setSelectedCompany and clears them.
                if (selectedCompany != null && selectedCompany.getCode() != null &&
                        selectedCompany.getCode().equals(item.getCode())) {
                    return;
                }
                setSelectedCompany(item);
            }
        });

        listDialog.show();
    }

    /**
     * Any call here clears the chosen areas, including the auto-select call in
     * handleGetCompanyEvent, because areas belong to a company.
     */
    private void setSelectedCompany(@Nullable CompanyAreaProjectEntity entity) {
        selectedCompany = entity;
        String strName = null;
        if (entity != null) {
            strName = entity.getName();
        }
        binding.verifyCompanyValue.setText(strName);
        clearSelectedAreas();
    }

    /**
     * 设置岗位归属
     */
    private void setSelectedPersonnel(@Nullable PersonnelEntity entity) {
        // Also toggles the jurisdiction row: it is shown only when the personnel has a non-empty
        // type, and hidden for null personnel or an empty type. Areas are cleared before the
        // toggle, so a hidden row never keeps a stale value that validation would then skip.
        selectedPersonnel = entity;
        String strName = null;
        String strType = null;
        if (entity != null) {
            strName = entity.getName();
            strType = entity.getType();
        }
        binding.verifyPersonnelValue.setText(strName);
        clearSelectedAreas();
        if (TextUtils.isEmpty(strType)) {
            binding.verifyJurisdictionDivider.setVisibility(View.GONE);
            binding.verifyJurisdictionLayout.setVisibility(View.GONE);
        } else {
            binding.verifyJurisdictionDivider.setVisibility(View.VISIBLE);
            binding.verifyJurisdictionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the field and its label together, so the displayed text and what validation sees stay
     * in step.
     */
    private void clearSelectedAreas() {
        selectedAreas = null;
        binding.verifyJurisdictionValue.setText(null);
    }

    private void checkIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
    }

    /**
     * Events that arrive after the activity is destroyed are dropped, so no views of a finished
     * screen are touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleQueryStaffEvent(QueryStaffEvent event) {
        if (isDestroy()) {
            return;
        }
        // The three status values are told apart only by what they carry. TYPE_START shows the
        // loading dialog, TYPE_SUCCESS carries data in getData, and TYPE_FAILURE carries a message.
        switch (event.getStatus()) {
            case CacheEntry.TYPE_SUCCESS:
                hideLoadingDialog();
                // A null or empty list is a valid result and leads refreshStaffView to the manual
                // form.
                staffList = (List<StaffEntity>) event.getData();
                refreshStaffView();
                break;
            case CacheEntry.TYPE_START:
                showLoadingDialog();
                break;
            case CacheEntry.TYPE_FAILURE:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
        }
    }

    /**
     * With autoSelect true (the load from onCreate), the first entry flagged as default is
     * selected; for example, for [A, B default, C default], B is chosen. If none is flagged, null
     * is passed, which clears the label and hides the jurisdiction row. With autoSelect false (a
     * tap with no cache), the picker opens instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetPersonnelEvent(GetPersonnelEvent event) {
        if (isDestroy()) {
            return;
        }
        boolean isAutoSelect = event.isAutoSelect();
        switch (event.getStatus()) {
            case CacheEntry.TYPE_SUCCESS:
                personnelList = (List<PersonnelEntity>) event.getData();
                if (isAutoSelect) {
                    // An empty or null list in auto mode leaves the current selection untouched
                    // rather than clearing it.
                    if (personnelList != null && !personnelList.isEmpty()) {
                        PersonnelEntity defaultItem = null;
                        Iterator<PersonnelEntity> iterator = personnelList.iterator();
                        while (iterator.hasNext()) {
                            PersonnelEntity next = iterator.next();
                            if (next.isDefault()) {
                                defaultItem = next;
                                break;
                            }
                        }
                        setSelectedPersonnel(defaultItem);
                    }
                } else {
                    showPersonnelDialog();
                }
                hideLoadingDialog();
                break;
            case CacheEntry.TYPE_START:
                showLoadingDialog();
                break;
            case CacheEntry.TYPE_FAILURE:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
        }
    }

    /**
     * Same flow as the personnel handler. Auto mode passes the first default entry, or null, to
     * setSelectedCompany, which also clears the areas; manual mode opens the picker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetCompanyEvent(GetCompanyEvent event) {
        if (isDestroy()) {
            return;
        }
        boolean isAutoSelect = event.isAutoSelect();
        switch (event.getStatus()) {
            case CacheEntry.TYPE_SUCCESS:
                companyList = (List<CompanyAreaProjectEntity>) event.getData();
                if (isAutoSelect) {
                    if (companyList != null && !companyList.isEmpty()) {
                        CompanyAreaProjectEntity defaultItem = null;
                        Iterator<CompanyAreaProjectEntity> iterator = companyList.iterator();
                        while (iterator.hasNext()) {
                            CompanyAreaProjectEntity next = iterator.next();
                            if (next.isDefault()) {
                                defaultItem = next;
                                break;
                            }
                        }
                        setSelectedCompany(defaultItem);
                    }
                } else {
                    showCompanyDialog();
                }
                hideLoadingDialog();
                break;
            case CacheEntry.TYPE_START:
                showLoadingDialog();
                break;
            case CacheEntry.TYPE_FAILURE:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
        }
    }

    /**
     * Same flow again for the common system. Auto mode with no default entry clears the selection
     * through setSelectedSystem(null).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetCommonSystemEvent(GetCommonSystemEvent event) {
        if (isDestroy()) {
            return;
        }
        boolean isAutoSelect = event.isAutoSelect();
        switch (event.getStatus()) {
            case CacheEntry.TYPE_SUCCESS:
                systemStationList = (List<SystemStationEntity>) event.getData();
                if (isAutoSelect) {
                    if (systemStationList != null && !systemStationList.isEmpty()) {
                        SystemStationEntity defaultItem = null;
                        Iterator<SystemStationEntity> iterator = systemStationList.iterator();
                        while (iterator.hasNext()) {
                            SystemStationEntity next = iterator.next();
                            if (next.isDefault()) {
                                defaultItem = next;
                                break;
                            }
                        }
                        setSelectedSystem(defaultItem);
                    }
                } else {
                    showSystemDialog();
                }
                hideLoadingDialog();
                break;
            case CacheEntry.TYPE_START:
                showLoadingDialog();
                break;
            case CacheEntry.TYPE_FAILURE:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
        }
    }

    /**
     * This load has no auto-select mode, so success always tries to open the picker, and
     * showStationDialog does nothing for an empty list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetStationEvent(GetSystemStationListEvent event) {
        if (isDestroy()) {
            return;
        }
        switch (event.getStatus()) {
            case CacheEntry.TYPE_SUCCESS:
                stationList = (List<SystemStationEntity>) event.getData();
                showStationDialog();
                hideLoadingDialog();
                break;
            case CacheEntry.TYPE_START:
                showLoadingDialog();
                break;
            case CacheEntry.TYPE_FAILURE:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
        }
    }

    /**
     * Success ends the manual path: it reads and trims the three text inputs again, copies every
     * current pick into a VerifyStaffEntity, posts it inside a HousekeeperChosenEvent and closes
     * the screen. Failure only toasts, leaving the form in place for correction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCheckIDCardNumEvent(CheckIdCardNumEvent event) {
        if (isDestroy()) {
            return;
        }
        switch (event.getStatus()) {
            case CacheEntry.TYPE_START:
                showLoadingDialog();
                break;
            case CacheEntry.TYPE_SUCCESS:
                hideLoadingDialog();
                HousekeeperChosenEvent houseKeeperEvent = new HousekeeperChosenEvent();
                VerifyStaffEntity entity = new VerifyStaffEntity();

                Editable name = binding.verifyUserName.getText();
                String strName = null;
                if (name != null) {
                    strName = name.toString();
                }
                if (strName != null) {
                    strName = strName.trim();
                }

                Editable phone = binding.verifyMobilePhone.getText();
                String strPhone = null;
                if (phone != null) {
                    strPhone = phone.toString();
                }
                if (strPhone != null) {
                    strPhone = strPhone.trim();
                }

                Editable idCard = binding.verifyIdcardNum.getText();
                String strIdCard = null;
                if (idCard != null) {
                    strIdCard = idCard.toString();
                }
                if (strIdCard != null) {
                    strIdCard = strIdCard.trim();
                }

                entity.setName(strName);
                // Sex is sent as the dialog index, 0 or 1, which validation guaranteed is not -1.
                entity.setSex(selectedSexIndex);
                entity.setPhone(strPhone);
                entity.setCreditNo(strIdCard);
                entity.setCompany(selectedCompany);
                entity.setPersonnel(selectedPersonnel);
                // selectedAreas can be null here when the personnel has no type, and
                // selectedStations is null if the station dialog was never confirmed.
                entity.setAreaDatas(selectedAreas);
                entity.setSystem(selectedSystem);
                entity.setStations(selectedStations);

                houseKeeperEvent.setVerifyStaffEntity(entity);

                EventBus.getDefault().post(houseKeeperEvent);

                finish();
                break;
            case CacheEntry.TYPE_FAILURE:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
        }
    }

    /**
     * Chooses the layout from the match count. None shows the manual form with the searched phone
     * copied in, one shows a summary and preselects that staff member, and two or more show the
     * list with nothing selected until an item is tapped.
     */
    private void refreshStaffView() {
        int count = 0;
        if (staffList != null) {
            count = staffList.size();
        }
        if (count <= 0) {//未找到匹配的管家
            // Copies the searched number into the manual form so it does not have to be typed
            // again. The form still validates it on its own submit.
            binding.verifyMobilePhone.setText(binding.phoneInput.getText());//自动填充手机号码
            binding.onlyOneInfoLayout.setVisibility(View.GONE);//单个信息
            binding.moreOneInfoLayout.setVisibility(View.GONE);//多个信息

            binding.noInfoLayout.setVisibility(View.VISIBLE);//手动填写
            binding.noInfoConfirmLayout.setVisibility(View.VISIBLE);//手动填写视图
        } else if (count == 1) {//数量为1个就不需要列表了
            // With a single match no tap is needed: this pick is what the single-match confirm
            // button posts.
            selectedStaff = staffList.get(0);
            binding.onlyOneName.setText(selectedStaff.getEmplName());

            String newCommunityName = selectedStaff.getEmplHrmOrgName();
            if (TextUtils.isEmpty(newCommunityName)) {
                // A missing organisation name shows 暂无 instead of leaving the department label
                // blank.
                newCommunityName = "暂无";
            }
            binding.onlyOneDepartment.setText(newCommunityName);

            binding.onlyOneInfoLayout.setVisibility(View.VISIBLE);//单个信息
            binding.moreOneInfoLayout.setVisibility(View.GONE);//多个信息

            binding.noInfoLayout.setVisibility(View.GONE);//手动填写
            binding.noInfoConfirmLayout.setVisibility(View.GONE);//手动填写视图
        } else {//2个以上就显示为列表
            // Cleared so that a staff member picked in an earlier single-match search cannot be
            // confirmed against this new list.
            selectedStaff = null;
            staffAdapter.setNewData(staffList);

            binding.onlyOneInfoLayout.setVisibility(View.GONE);//单个信息
            binding.moreOneInfoLayout.setVisibility(View.VISIBLE);//多个信息

            binding.noInfoLayout.setVisibility(View.GONE);//手动填写
            binding.noInfoConfirmLayout.setVisibility(View.GONE);//手动填写视图
        }
    }

    /**
     * Loads companies, personnel and common systems with autoSelect true, so their handlers
     * prefill the default entries instead of opening pickers. Stations are left for the first tap
     * on their row.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.grid_choose_new_housekeeper_activity);
        checkIntent();
        initView();
        handoverPresenter = new GridHandoverModel(getApplicationContext());
        verifyPresenter = new VerificationDataLoader(getApplicationContext());
        verifyPresenter.loadCompanyAreaProjects(true);
        verifyPresenter.loadPersonnelList(true);
        verifyPresenter.loadSystemStations(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
