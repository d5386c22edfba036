/*
 * Runs the staff belonging form: the user picks a position, then a jurisdiction area, and for some
 * positions whether they are the project manager, then submits. On create the screen asks
 * VerificationDataLoader for the current belonging record. The record, the position list and the
 * submit result each come back through an EventBus handler on the main thread, each with start,
 * failure and success states. selectedPersonnel, selectedArea and isProjectManager hold the form's
 * state. Choosing a different position clears the area and recomputes whether the manager row
 * applies, so the steps must be re-answered in order.
 */
package com.evlenor.guanjia.module.user.verification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.StatusBarUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.dialogs.ListDialog;
import com.evlenor.guanjia.databinding.UserVerificationStaffBelongActivityBinding;
import com.evlenor.guanjia.module.user.verification.event.CommitBelongEvent;
import com.evlenor.guanjia.module.user.verification.event.GetJcptBelongEvent;
import com.evlenor.guanjia.module.user.verification.event.GetPersonnelEvent;
import com.evlenor.guanjia.module.user.verification.model.VerificationDataLoader;
import com.evlenor.guanjia.module.user.verification.data.CompanyAreaProjectEntity;
import com.evlenor.guanjia.module.user.verification.data.JcptBelongEntity;
import com.evlenor.guanjia.module.user.verification.data.PersonnelEntity;
import com.evlenor.guanjia.module.user.verification.view.VerifyChooseJurisdictionDialog;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerificationStaffBelongActivity extends BaseActivity {
    private final String TAG = VerificationStaffBelongActivity.class.getSimpleName();
    private UserVerificationStaffBelongActivityBinding binding;
    
    private VerificationDataLoader presenter;

    /**
     * Null until the first successful GetPersonnelEvent. The position row uses null or empty to
     * decide whether to load the list or open the picker.
     */
    private List<PersonnelEntity> personnelList;
    
    /**
     * Also feeds updateManagerRow through isHavePosition; null counts as having no position.
     */
    private JcptBelongEntity belongInfo; //归属信息，从接口获取
    
    /**
     * Either built from belongInfo or picked from personnelList. Submit refuses to proceed while
     * it is null.
     */
    private PersonnelEntity selectedPersonnel;
    /**
     * Cleared whenever the position changes, because the area dialog is opened for a specific
     * personnel.
     */
    private CompanyAreaProjectEntity selectedArea;

    /**
     * 1 means yes and 0 means no, matching the initial no label set in initView. It is passed
     * unchanged as the last argument of loadRegionOrgans.
     */
    private int isProjectManager = 0;

    /**
     * The order matters here. First the area row is reset for the new position. Then manager row
     * visibility is recomputed, and only after that is a hidden row forced back to 0, so an
     * earlier yes is not submitted for a position where the question no longer applies.
     */
    private void setSelectedPersonnel(PersonnelEntity personnel) {
        this.selectedPersonnel = personnel;
        
        String personnelName = null;
        if (personnel != null) {
            personnelName = personnel.getName();
        }
        
        binding.positionBelongValue.setText(personnelName);
        
        resetAreaRow();
        
        updateManagerRow();
        if (binding.projectManagerLayout.getVisibility() != View.VISIBLE) {
            isProjectManager = 0;
            binding.projectManagerValue.setText("否");
        }
    }

    /**
     * 显示隐藏项目管家负责人行
     */
    private void updateManagerRow() {
        // The manager row is visible only when the position type is exactly "project" and the
        // belonging record reports no position. For example, type "project" with isHavePosition
        // false shows the row; the same type with isHavePosition true hides it.
        boolean isHavePosition = false; //是否有岗位
        if (belongInfo != null) {
    
            isHavePosition = belongInfo.isHavePosition();
        }

        String personnelType = null;
        if (selectedPersonnel != null) {
            personnelType = selectedPersonnel.getType();
        }
    
        
        // The emptiness test comes first, so equals is never called on a null type.
        if (TextUtils.isEmpty(personnelType) || !personnelType.equals("project") || isHavePosition) {
            binding.projectManagerLayout.setVisibility(View.GONE);
        } else {
            binding.projectManagerLayout.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Always clears the chosen area and its label. The row is shown only when the current position
     * has a non-empty type, which also hides it when no position is selected; while hidden, submit
     * does not require an area.
     */
    private void resetAreaRow() {
        selectedArea = null;
        binding.areaBelongValue.setText(null);
        
        String personnelType = null;
        if (selectedPersonnel != null) {
            personnelType = selectedPersonnel.getType();
        }
        if (TextUtils.isEmpty(personnelType)) {
            binding.areaLayout.setVisibility(View.GONE);
        } else {
            binding.areaLayout.setVisibility(View.VISIBLE);
        }
    }
    
    
    private void checkIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
    }
    
    /**
     * 填充数据
     */
    private void fillBelongInfo() {
        // Prefills the form from belongInfo. The position label is set from the organ level name
        // even when no id is present, but selectedPersonnel is only replaced when the organ level
        // id is non-empty.
        String jcptOrganId = null;
        if (belongInfo != null) {
            jcptOrganId = belongInfo.getOrganLevel();
        }
        
        String jcptOrganName = null;
        if (belongInfo != null) {
            jcptOrganName = belongInfo.getOrganLevelName();
        }
    
        String personnelType = null; //归属人员类型
        if (belongInfo != null) {
            personnelType = belongInfo.getType();
        }
        
        binding.positionBelongValue.setText(jcptOrganName);
        if (!TextUtils.isEmpty(jcptOrganId)) {
            selectedPersonnel = new PersonnelEntity();
            selectedPersonnel.setCode(jcptOrganId);
            selectedPersonnel.setName(jcptOrganName);
            selectedPersonnel.setType(personnelType);
        }
        
        
        // Must run after the personnel is set, so area visibility follows its type, and before the
        // region fill below, since it wipes selectedArea and the label.
        resetAreaRow();
    
        String jcptRegionId = null;
        if (belongInfo != null) {
            jcptRegionId = belongInfo.getRegionCode();
        }
    
        String jcptRegionName = null;
        if (belongInfo != null) {
            jcptRegionName = belongInfo.getRegionName();
        }
    
        binding.areaBelongValue.setText(jcptRegionName);
        // An area is restored only when both code and name are present. It is marked selected
        // before being handed to the area dialog as its initial item.
        if (!TextUtils.isEmpty(jcptRegionId) && !TextUtils.isEmpty(jcptRegionName)) {
            selectedArea = new CompanyAreaProjectEntity();
            selectedArea.setCode(jcptRegionId);
            selectedArea.setName(jcptRegionName);
            selectedArea.setSelect(true);
        }
    
        // Runs last because it reads both belongInfo and the selectedPersonnel built above.
        // isProjectManager is not changed here.
        updateManagerRow();
    }
    
    private void showAreaDialog() {
        VerifyChooseJurisdictionDialog dialog = new VerifyChooseJurisdictionDialog(this);
        
        // The dialog gets the current area as a one-item list, or null when none is chosen.
        // Single-select mode lets it return at most one choice to use.
        List<CompanyAreaProjectEntity> items = null;
        if (selectedArea != null) {
            items = new ArrayList<CompanyAreaProjectEntity>() {{ add(selectedArea); }};
        }
        
        dialog.setPersonnel(selectedPersonnel)
                .setItems(items)
                .setSingleSelect(true)
                .setListener(new VerifyChooseJurisdictionDialog.OnConfirmListener() {
            @Override
            public void onConfirm(VerifyChooseJurisdictionDialog dialog1, View view, List<CompanyAreaProjectEntity> data) {
                dialog1.dismiss();
                
                // An empty or null result clears the area. Submit then asks for it again if the
                // area row is visible.
                selectedArea = null;
                if (data != null && !data.isEmpty()) {
                    selectedArea = data.get(0);
                }
                
                String name = null;
                if (selectedArea != null) {
                    name = selectedArea.getName();
                }
               
                binding.areaBelongValue.setText(name);
            }
        });
        
        dialog.show();
    }
    
    /**
     * 显示岗位弹窗
     */
    private void showPositionDialog() {
        // Nothing opens for an empty list. For example, a load that returns no positions leaves
        // the picker closed, and the next tap on the row loads again.
        if (personnelList == null || personnelList.isEmpty()) return;
        
        ListDialog<PersonnelEntity> dialog = new ListDialog<>(this);
        
        dialog.setMessage("请选择岗位归属");
        dialog.setItems(personnelList);
        dialog.setTextConverter(new ListDialog.TextConverter<PersonnelEntity>() {
            @Override
            public String convert(PersonnelEntity item) {
                return item.getName();
            }
        });
    
        dialog.setItemClickListener(new ListDialog.ItemClickListener<PersonnelEntity>() {
            @Override
            public void onItemClick(ListDialog<PersonnelEntity> dialog, int position, String text, PersonnelEntity item) {
                dialog.dismiss();
    
                // Picking the position that is already selected, compared by code, changes
                // nothing, so its area and manager choice are kept; this includes a position
                // prefilled from belongInfo.
                if (selectedPersonnel != null && selectedPersonnel.getCode() != null
                        && selectedPersonnel.getCode().equals(item.getCode())) {
                    return;
                }
    
                setSelectedPersonnel(item);
            }
        });
        
        dialog.show();
    }
    
    
    public static void start(Context context) {
        Intent intent = new Intent(context, VerificationStaffBelongActivity.class);
        // NEW_TASK lets this screen be started from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
        context.startActivity(intent);
    }
    
    private void initView() {
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    
    
        binding.positionBelongIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort(R.string.user_verifity_belong_position_tips);
            }
        });
    
    
        binding.areaBelongIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort(R.string.user_verifity_belong_area_tips);
            }
        });
        
        // The first tap only triggers a load; the picker opens from handleGetPersonnelEvent once
        // the list arrives.
        binding.positionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (personnelList == null || personnelList.isEmpty()) {
                    presenter.loadPersonnelList(false); //加载列表，并打开选择
                } else {
                    showPositionDialog();
                }
            }
        });
    
    
        // The area dialog needs a position to filter by, so a tap without one only shows a toast.
        binding.areaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPersonnel == null) {
                    ToastUtils.showShort("请先选择岗位归属");
                    return;
                }
                
                showAreaDialog();
            }
        });
        
        binding.projectManagerValue.setText("否");
        binding.projectManagerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<String> arrays  = new ArrayList<String>(){{
                    add("是");
                    add("否");
                }};
    
                ListDialog<String> listDialog = new ListDialog<>(VerificationStaffBelongActivity.this);
                listDialog.setMessage("请选择是否为项目管家负责人");
                listDialog.setItems(arrays);
                listDialog.setTextConverter(new ListDialog.TextConverter<String>() {
                    @Override
                    public String convert(String item) {
                        return item;
                    }
                });
                
                listDialog.setItemClickListener(new ListDialog.ItemClickListener<String>() {
                    @Override
                    public void onItemClick(ListDialog<String> dialog, int position, String text, String item) {
                        listDialog.dismiss();
    
                        binding.projectManagerValue.setText(text);
                        // Position 0 is the first list entry, the yes option, so it maps to 1; the
                        // other entry maps to 0.
                        if(position==0){
                            isProjectManager = 1;
                        }else{
                            isProjectManager = 0;
                        }
                    }
                });
                
                listDialog.show();
            }
        });

    
        
        // Checks run in order: a position, then an area if its row is visible, then the manager
        // answer if its row is visible. The first failure shows a toast and stops. regionCode
        // stays null when no area is chosen.
        binding.submitVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPersonnel == null) {
                    ToastUtils.showShort("请选择岗位归属");
                    return;
                }
    
                if (binding.areaLayout.getVisibility() == View.VISIBLE && selectedArea == null) {
                    ToastUtils.showShort("请选择归属辖区");
                    return;
                }
    
                if (binding.projectManagerLayout.getVisibility() == View.VISIBLE && isProjectManager<0) {
                    ToastUtils.showShort("请选择是否为项目管家负责人");
                    return;
                }
    
                String positionCode = null; //岗位id
                if (selectedPersonnel != null) {
                    positionCode = selectedPersonnel.getCode();
                }
    
                String regionCode = null;
                if (selectedArea != null) {
                    regionCode = selectedArea.getCode();
                }
                
                presenter.loadRegionOrgans(positionCode, regionCode,isProjectManager);
            }
        });
    }
    
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCommitBelongEvent(CommitBelongEvent event) {
        // Skips events that arrive after the activity is destroyed, so the binding and dialogs are
        // not touched.
        if (isDestroy()) return;
        
        switch (event.getStatus()) {
            case CacheEntry.TYPE_START: {
                showLoadingDialog();
                break;
            }
            case CacheEntry.TYPE_FAILURE: {
                hideLoadingDialog();
                ToastUtils.showLong(event.getMessage());
                break;
            }
            case CacheEntry.TYPE_SUCCESS: {
                hideLoadingDialog();
                ToastUtils.showShort("提交成功");
                // The result screen is started with the application context and the event's data,
                // then this form finishes, so going back does not return to it.
                VerificationStaffBelongResultActivity.launch(getApplicationContext(), event.getData());
                finish();
                break;
            }
        }
    }
    
    /**
     * 获取当前人员归属信息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetJcptBelongEvent(GetJcptBelongEvent event) {
        if (isDestroy()) return;
        
        switch (event.getStatus()) {
            case CacheEntry.TYPE_START: {
                showLoadingDialog();
                break;
            }
            case CacheEntry.TYPE_FAILURE: {
                hideLoadingDialog();
                ToastUtils.showLong(event.getMessage());
                break;
            }
            case CacheEntry.TYPE_SUCCESS: {
                hideLoadingDialog();
                // Stored before fillBelongInfo, which reads belongInfo for every field.
                belongInfo = event.getData();
                fillBelongInfo();
                break;
            }
        }
    }


    /**
     * 获取岗位列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetPersonnelEvent(GetPersonnelEvent event) {
        if (isDestroy()) return;

        switch (event.getStatus()) {
            case CacheEntry.TYPE_START: {
                showLoadingDialog();
                break;
            }
            case CacheEntry.TYPE_FAILURE: {
                hideLoadingDialog();
                ToastUtils.showLong(event.getMessage());
                break;
            }
            case CacheEntry.TYPE_SUCCESS: {
                hideLoadingDialog();
                
                // Stored before showPositionDialog, which reads personnelList and returns early if
                // it is empty.
                personnelList = event.getData();
                
                showPositionDialog();
                break;
            }
        }
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        StatusBarUtils.setStatusBarLightMode(this, false);
        
        binding = DataBindingUtil.setContentView(this, R.layout.user_verification_staff_belong_activity);
        // The layout must be bound before checkIntent and initView, and initView must run before
        // loading, so the listeners exist when data arrives. The presenter is created after
        // initView; this works because the listeners only use it when clicked.
        checkIntent();
        
        initView();
        
        presenter = new VerificationDataLoader(getApplicationContext());
        presenter.loadJcptBelong(); //加载当前归属信息
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
