/*
 * Staff verification form. On creation it preloads the company, personnel and system lists through
 * VerificationDataLoader; each EventBus answer either stores a list (picking a flagged default)
 * or, after a load the user triggered, reopens that chooser. Looking up an ID card fills name,
 * mobile, sex and the saved choices. The choosers then change company, personnel, jurisdiction
 * areas and common system, and a change of company or personnel clears the areas. Submit checks
 * the form in order and saves through the loader; its success event closes the page.
 */
package com.evlenor.guanjia.module.user.verification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.dialogs.ListDialog;
import com.evlenor.guanjia.module.user.verification.data.CompanyAreaProjectEntity;
import com.evlenor.guanjia.module.user.verification.data.PersonnelEntity;
import com.evlenor.guanjia.module.user.verification.data.StaffInfoEntity;
import com.evlenor.guanjia.module.user.verification.data.SystemStationEntity;
import com.evlenor.guanjia.module.user.verification.event.EmptyObjectEvent;
import com.evlenor.guanjia.module.user.verification.event.GetCommonSystemEvent;
import com.evlenor.guanjia.module.user.verification.event.GetCompanyEvent;
import com.evlenor.guanjia.module.user.verification.event.GetPersonnelEvent;
import com.evlenor.guanjia.module.user.verification.event.GetStaffInfoEvent;
import com.evlenor.guanjia.module.user.verification.model.VerificationDataLoader;
import com.evlenor.guanjia.module.user.verification.view.VerifyChooseJurisdictionDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工信息认证: the staff information form opened by AccountVerificationManager.openStaffInfo.
 * The ID card number looks up the staff record (filling the form), then company, personnel type,
 * jurisdiction (areas or projects of the company) and common system are chosen and submitted.
 */
@Route(path = "/account/staffVerify")
public class VerificationStaffInfoActivity extends BaseActivity {
    /**
     * Intent extra keys written by start and read back in onCreate.
     */
    private static final String KEY_STAFF_ID = "staffId";
    private static final String KEY_NEED_CERTIFY = "needCertify";
    /**
     * A complete mainland ID card number; the lookup runs once this many characters are typed.
     */
    private static final int ID_CARD_LENGTH = 18;

    /**
     * Passed unchanged to both loadStaffInfo and saveUserInfo.
     */
    private String staffId;
    /**
     * Defaults to true when the extra is missing; it enables the ID card field and makes submit
     * require it.
     */
    private boolean needCertify;

    private EditText idCardInput;
    private EditText nameInput;
    private EditText mobileInput;
    private TextView companyText;
    private TextView personnelText;
    private TextView areaText;
    private TextView systemText;

    /**
     * Created in onCreate and destroyed in onDestroy; every list, lookup and save goes through it.
     */
    private VerificationDataLoader dataLoader;

    /**
     * These stay null until their load succeeds; the choosers treat null or empty as a cue to
     * reload instead of opening.
     */
    private List<CompanyAreaProjectEntity> companies;
    private List<PersonnelEntity> personnelList;
    private List<SystemStationEntity> systems;

    private CompanyAreaProjectEntity selectedCompany;
    private PersonnelEntity selectedPersonnel;
    /**
     * Final and only ever cleared and refilled, so copies handed to dialogs or the save never
     * alias the form's own selection.
     */
    private final List<CompanyAreaProjectEntity> selectedAreas = new ArrayList<>();
    private SystemStationEntity selectedSystem;
    /**
     * Only set by fillStaffInfo; without a lookup, submit sends the int default 0.
     */
    private int sex;
    /**
     * The ID card of the last lookup; lookup events for any other card are dropped. Example: query
     * A, then B, then A's late answer arrives and is ignored.
     */
    private String lookedUpIdCard;

    public static void start(Context context, String staffId, boolean needCertify) {
        Intent intent = new Intent(context, VerificationStaffInfoActivity.class);
        // NEW_TASK lets start be called with the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_STAFF_ID, staffId);
        intent.putExtra(KEY_NEED_CERTIFY, needCertify);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_verification_staff_info_activity);
        Intent intent = getIntent();
        // A null intent leaves staffId null and needCertify false.
        if (intent != null) {
            staffId = intent.getStringExtra(KEY_STAFF_ID);
            needCertify = intent.getBooleanExtra(KEY_NEED_CERTIFY, true);
        }
        initView();
        dataLoader = new VerificationDataLoader(getApplicationContext());
        // Each preload passes true as its init flag, so its failure is not toasted and its success
        // only stores the list or picks a default.
        dataLoader.loadCompanyAreaProjects(true);
        dataLoader.loadPersonnelList(true);
        dataLoader.loadSystemStations(true);
    }

    private void initView() {
        findViewById(R.id.close_icon).setOnClickListener(v -> finish());
        idCardInput = findViewById(R.id.idcard_input);
        nameInput = findViewById(R.id.name_input);
        mobileInput = findViewById(R.id.mobile_input);
        companyText = findViewById(R.id.company_text);
        personnelText = findViewById(R.id.personnel_text);
        areaText = findViewById(R.id.area_text);
        systemText = findViewById(R.id.system_text);
        // Without certification the ID card cannot be changed, only the other fields.
        idCardInput.setEnabled(needCertify);

        findViewById(R.id.query_button).setOnClickListener(v -> queryStaffInfo());
        companyText.setOnClickListener(v -> chooseCompany());
        personnelText.setOnClickListener(v -> choosePersonnel());
        areaText.setOnClickListener(v -> chooseArea());
        systemText.setOnClickListener(v -> chooseSystem());
        findViewById(R.id.submit_button).setOnClickListener(v -> submit());
    }

    private String text(EditText editText) {
        // Null-safe and trimmed, so whitespace-only input counts as empty.
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    private void queryStaffInfo() {
        String idCard = text(idCardInput);
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showShort(R.string.user_verifity_staff_info_empty_idcard_no);
            return;
        }
        // Set before the load so even the start event matches the filter in
        // handleGetStaffInfoEvent.
        lookedUpIdCard = idCard;
        dataLoader.loadStaffInfo(idCard, staffId);
    }

    private void chooseCompany() {
        if (companies == null || companies.isEmpty()) {
            // A user-triggered reload; handleGetCompanyEvent reopens this chooser when it
            // succeeds.
            dataLoader.loadCompanyAreaProjects(false);
            return;
        }
        new ListDialog<CompanyAreaProjectEntity>(this)
                .setTextConverter(CompanyAreaProjectEntity::getName)
                .setItems(companies)
                .setItemClickListener((dialog, index, value, item) -> {
                    dialog.dismiss();
                    // Companies are compared by code, so re-picking the same company keeps the
                    // chosen areas; the first pick also takes this branch, with areas still empty.
                    if (selectedCompany == null || !TextUtils.equals(selectedCompany.getCode(), item.getCode())) {
                        // The jurisdiction belongs to the company, so a new company clears it.
                        selectedAreas.clear();
                        areaText.setText(null);
                    }
                    selectedCompany = item;
                    companyText.setText(item.getName());
                })
                .show();
    }

    private void choosePersonnel() {
        if (personnelList == null || personnelList.isEmpty()) {
            dataLoader.loadPersonnelList(false);
            return;
        }
        new ListDialog<PersonnelEntity>(this)
                .setTextConverter(PersonnelEntity::getName)
                .setItems(personnelList)
                .setItemClickListener((dialog, index, value, item) -> {
                    dialog.dismiss();
                    // Compared by type; the jurisdiction dialog is given the personnel, so a
                    // different type clears the chosen areas.
                    if (selectedPersonnel == null || !TextUtils.equals(selectedPersonnel.getType(), item.getType())) {
                        selectedAreas.clear();
                        areaText.setText(null);
                    }
                    selectedPersonnel = item;
                    personnelText.setText(item.getName());
                })
                .show();
    }

    private void chooseArea() {
        // The jurisdiction dialog needs both the company and the personnel, so it is not opened
        // until both are chosen.
        if (selectedCompany == null || selectedPersonnel == null) {
            ToastUtils.showShort(R.string.user_verifity_staff_info_company_personnel_first);
            return;
        }
        new VerifyChooseJurisdictionDialog(this)
                .setPersonnel(selectedPersonnel)
                .setSelectedArea(selectedCompany)
                .setItems(new ArrayList<>(selectedAreas))
                .setListener((dialog, v, items) -> {
                    dialog.dismiss();
                    selectedAreas.clear();
                    // A null result leaves the selection empty.
                    if (items != null) {
                        selectedAreas.addAll(items);
                    }
                    showAreas();
                })
                .show();
    }

    private void showAreas() {
        // Joins the names with "、"; for [A, B, C] it shows "A、B、C" and for no areas an empty text.
        StringBuilder builder = new StringBuilder();
        for (CompanyAreaProjectEntity area : selectedAreas) {
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append(area.getName());
        }
        areaText.setText(builder.toString());
    }

    private void chooseSystem() {
        if (systems == null || systems.isEmpty()) {
            dataLoader.loadSystemStations(false);
            return;
        }
        new ListDialog<SystemStationEntity>(this)
                .setTextConverter(SystemStationEntity::getDdText)
                .setItems(systems)
                .setItemClickListener((dialog, index, value, item) -> {
                    dialog.dismiss();
                    selectedSystem = item;
                    systemText.setText(item.getDdText());
                })
                .show();
    }

    /**
     * Checks run in form order and only the first failing one shows its message.
     */
    private void submit() {
        // Read even when the field is disabled; it is sent as-is, possibly empty.
        String idCard = text(idCardInput);
        // Without certification the (disabled) ID card is not asked for.
        if (needCertify && TextUtils.isEmpty(idCard)) {
            ToastUtils.showShort(R.string.user_verifity_staff_info_empty_idcard_no);
            return;
        }
        String mobile = text(mobileInput);
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort(R.string.user_verifity_staff_info_empty_mobile);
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
        // The name is never checked, so an empty name can be submitted.
        if (selectedAreas.isEmpty()) {

            ToastUtils.showShort(R.string.user_verifity_staff_info_empty_area);
            return;
        }
        if (selectedSystem == null) {
            ToastUtils.showShort(R.string.user_verifity_staff_info_empty_common_system);
            return;
        }
        // The areas are copied so later edits on this page do not change the list being saved.
        dataLoader.saveUserInfo(staffId, text(nameInput), sex, mobile, idCard, selectedCompany,
                selectedPersonnel, new ArrayList<>(selectedAreas), selectedSystem, null);
    }

    /**
     * Returns the first item the predicate accepts; a null list or no match gives null.
     */
    private static <T> T pickDefault(List<T> list, java.util.function.Predicate<T> isDefault) {
        if (list == null) {
            return null;
        }
        for (T item : list) {
            if (isDefault.test(item)) {
                return item;
            }
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetStaffInfoEvent(GetStaffInfoEvent event) {
        // Ignored after destruction or when the event is for a different ID card than the last
        // lookup.
        if (isDestroy() || !TextUtils.equals(lookedUpIdCard, event.getIdcardNo())) {
            return;
        }
        // Any other status falls through the switch and is ignored.
        switch (event.getStatus()) {
            case CacheEntry.TYPE_START:
                showLoadingDialog();
                break;
            case CacheEntry.TYPE_SUCCESS:
                hideLoadingDialog();
                fillStaffInfo(event.getData());
                break;
            case CacheEntry.TYPE_FAILURE:
                hideLoadingDialog();
                ToastUtils.showLong(event.getMessage());
                break;
        }
    }

    private void fillStaffInfo(StaffInfoEntity info) {
        // A null result leaves the form unchanged; the loading dialog was already hidden.
        if (info == null) {
            return;
        }
        // Name and mobile are overwritten with whatever the record holds, even when it is empty.
        nameInput.setText(info.getUserName());
        mobileInput.setText(info.getMobilePhone());
        sex = info.getSex();
        // Company, personnel and system are replaced only when the record has a code; otherwise
        // the earlier choice stays. The company's code is the record's orgId, so chooseCompany
        // later compares against it.
        if (!TextUtils.isEmpty(info.getOrgId())) {
            CompanyAreaProjectEntity company = new CompanyAreaProjectEntity();
            company.setCode(info.getOrgId());
            company.setName(info.getOrgName());
            selectedCompany = company;
            companyText.setText(info.getOrgName());
        }
        if (!TextUtils.isEmpty(info.getOrganCode())) {
            PersonnelEntity personnel = new PersonnelEntity();
            personnel.setCode(info.getOrganCode());
            personnel.setName(info.getOrganName());
            selectedPersonnel = personnel;
            personnelText.setText(info.getOrganName());
        }
        // Areas are always replaced, so a record without a region clears any areas chosen before.
        selectedAreas.clear();
        if (info.getRegion() != null) {
            selectedAreas.addAll(info.getRegion());
        }
        showAreas();
        if (!TextUtils.isEmpty(info.getOftenSysType())) {
            SystemStationEntity system = new SystemStationEntity();
            system.setDdValue(info.getOftenSysType());
            system.setDdText(info.getOftenSysName());
            selectedSystem = system;
            systemText.setText(info.getOftenSysName());
        }
    }

    /**
     * Whether a list answer is there to use; a failed load the user asked for (not the preload) is
     * toasted.
     */
    private boolean loaded(CacheEntry<?, String> event, boolean init) {
        // Example: a failed preload returns false without a toast, a failed user reload toasts and
        // returns false, and a start event returns false silently.
        if (isDestroy()) {
            return false;
        }
        if (event.getStatus() == CacheEntry.TYPE_FAILURE && !init) {
            ToastUtils.showLong(event.getMessage());
        }
        return event.getStatus() == CacheEntry.TYPE_SUCCESS;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetCompanyEvent(GetCompanyEvent event) {
        if (!loaded(event, event.isInit())) {
            return;
        }
        // Companies get no default pick, unlike personnel and systems.
        companies = event.getData();
        if (!event.isInit() && companies != null && !companies.isEmpty()) {
            chooseCompany();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetPersonnelEvent(GetPersonnelEvent event) {
        if (!loaded(event, event.isInit())) {
            return;
        }
        personnelList = event.getData();
        // The default is taken only from the preload and only when nothing is chosen yet, so a
        // lookup that answered first keeps its personnel.
        if (event.isInit() && selectedPersonnel == null) {
            PersonnelEntity item = pickDefault(personnelList, PersonnelEntity::isDefault);
            if (item != null) {
                selectedPersonnel = item;
                personnelText.setText(item.getName());
            }
        } else if (!event.isInit() && personnelList != null && !personnelList.isEmpty()) {
            choosePersonnel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetCommonSystemEvent(GetCommonSystemEvent event) {
        if (!loaded(event, event.isInit())) {
            return;
        }
        systems = event.getData();
        // Same rule as personnel: the default applies only on the preload and only when no system
        // has been chosen yet.
        if (event.isInit() && selectedSystem == null) {
            SystemStationEntity item = pickDefault(systems, SystemStationEntity::isDefault);
            if (item != null) {
                selectedSystem = item;
                systemText.setText(item.getDdText());
            }
        } else if (!event.isInit() && systems != null && !systems.isEmpty()) {
            chooseSystem();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSubmitStaffVerifyEvent(EmptyObjectEvent event) {
        if (isDestroy()) {
            return;
        }
        switch (event.getStatus()) {
            case CacheEntry.TYPE_START:
                showLoadingDialog();
                break;
            case CacheEntry.TYPE_SUCCESS:
                hideLoadingDialog();
                ToastUtils.showShort(R.string.user_verifity_staff_info_submit_success);
                // The page closes only on success; on failure the form stays for another try.
                finish();
                break;
            case CacheEntry.TYPE_FAILURE:
                hideLoadingDialog();
                ToastUtils.showLong(event.getMessage());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released here to match its creation in onCreate.
        if (dataLoader != null) {
            dataLoader.destroy();
        }
    }
}
