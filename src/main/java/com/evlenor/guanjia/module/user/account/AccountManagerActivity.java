/*
 * Account-management screen that shows the signed-in user's formatted phone number and bind state
 * from SessionManager and routes to phone change, password change and the grid flow. onCreate
 * binds the layout, wires the views, then asks GridHandoverModel for the grid status. The answer
 * comes back later as a GridStatusEvent, which stores gridStatusEntity and switches between the
 * bind button and the grid row. A UserInfoEvent refreshes the bind state, and a matching
 * GridHandoverEvent triggers a fresh status load. Every event handler returns early once the
 * activity is destroyed, so no view is touched after teardown.
 */
package com.evlenor.guanjia.module.user.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.PhoneUtils2;
import com.evlenor.guanjia.config.ConfigManager;
import com.evlenor.guanjia.common.statistics.EventTracker2;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.configs.data.ConfigEntity;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;
import com.evlenor.guanjia.corelib.router.RouterUtils;
import com.evlenor.guanjia.databinding.UserAccountManagerActivityBinding;
import com.evlenor.guanjia.module.grid.handover.PhoneConfirmDialog;
import com.evlenor.guanjia.module.grid.handover.bean.GridStatusEntity;
import com.evlenor.guanjia.module.grid.handover.event.GridHandoverEvent;
import com.evlenor.guanjia.module.grid.handover.event.GridStatusEvent;
import com.evlenor.guanjia.module.grid.handover.model.GridHandoverModel;
import com.evlenor.guanjia.module.user.changepwd.ChangePwdActivity;
import com.evlenor.guanjia.module.user.event.UserInfoEvent;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.evlenor.guanjia.module.user.verification.VerificationActivity;
import com.evlenor.guanjia.module.user.verification.VerificationManager;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号管理
 */
@Route(path = "/account/manager")
public class AccountManagerActivity extends BaseActivity{

    /**
     * Simple class name, passed to unbindAccount together with the statistics name and level.
     */
    private final String TAG = getClass().getSimpleName();

    private UserAccountManagerActivityBinding binding;
    private GridHandoverModel gridHandoverModel;
    /**
     * Last grid status received; it stays null until the first successful GridStatusEvent, and
     * both the grid click and updateGridStatus treat null as having no data.
     */
    private GridStatusEntity gridStatusEntity;

    private void initView() {
        binding.titleBar.titleText.setVisibility(View.INVISIBLE);
        binding.titleBar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must run after binding is assigned in onCreate, since it writes phoneText and
        // bindButton.
        updateBindState();
        binding.phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing config or account section counts as not unified. With unified login
                // the phone row does nothing; otherwise it opens the first phone-change step.
                ConfigEntity config = ConfigManager.getInstance(getApplicationContext()).getConfig();
                ConfigEntity.AccountConfig accountConfig = null;
                if (config != null) {
                    accountConfig = config.getAccountConfig();
                }
                boolean isUnify = accountConfig != null ? accountConfig.isUnifiedLogin() : false;
                if (isUnify) {
                    return;
                }
                ChangePhoneActivity.launch(v.getContext());
            }
        });
        binding.passwordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.trackClick("我的-设置-账户管理-密码管理");
                ConfigEntity config = ConfigManager.getInstance(getApplicationContext()).getConfig();
                ConfigEntity.AccountConfig accountConfig = null;
                if (config != null) {
                    accountConfig = config.getAccountConfig();
                }
                boolean isUnify = accountConfig != null ? accountConfig.isUnifiedLogin() : false;
                // Unified login goes straight to ChangePwdActivity; otherwise the user passes
                // through VerificationActivity first.
                if(isUnify){
                    ChangePwdActivity.start(AccountManagerActivity.this);
                }else{
                    VerificationActivity.start(AccountManagerActivity.this);
                }
            }
        });
        binding.gridLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no status loaded yet, or an empty route URL, the tap shows
                // PhoneConfirmDialog; only a non-empty URL is handed to the router.
                String url = gridStatusEntity != null ? gridStatusEntity.getRouteUrl() : null;
                if (TextUtils.isEmpty(url)) {
                    new PhoneConfirmDialog(AccountManagerActivity.this).show();
                } else {
                    RouterUtils.navigate(url);
                }
            }
        });
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, AccountManagerActivity.class);
        // NEW_TASK lets callers start this screen from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Re-reads the session on each call and replaces both the button label and its listener, so it
     * can run repeatedly as user info changes. A null user falls back to an empty phone and the
     * bind action.
     */
    private void updateBindState() {
        UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        String phone = userInfo != null ? userInfo.getPhone() : "";
        binding.phoneText.setText(PhoneUtils2.formatPhone(phone));
        final boolean isBind = userInfo != null ? userInfo.isAccountBind() : false;
        if (isBind) {
            binding.bindButton.setText(R.string.user_account_manager_unbind);
            binding.bindButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VerificationManager.getInstance().unbindAccount(TAG,getStatisticsName(),getStatisticsLevel());
                }
            });
        } else {
            binding.bindButton.setText(R.string.user_account_manager_bind);
            binding.bindButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VerificationManager.getInstance().bindAccount(false);
                }
            });
        }
    }

    /**
     * Does nothing until a status has arrived. When the user has a grid, the bind button is hidden
     * and the grid row shows the examine status name; otherwise the bind button shows and the grid
     * row is hidden.
     */
    private void updateGridStatus() {
        if (gridStatusEntity != null) {
            if (gridStatusEntity.isHaveGrid()) {
                binding.bindButton.setVisibility(View.GONE);
                binding.gridLayout.setVisibility(View.VISIBLE);
                String examineStatusName = gridStatusEntity.getExamineStatusName();
                binding.gridStatus.setText(examineStatusName);
            } else {
                binding.bindButton.setVisibility(View.VISIBLE);
                binding.gridLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This level and the name below are passed to GridHandoverModel and, with TAG, to
     * unbindAccount.
     */
    @Override
    public int getStatisticsLevel() {
        return  3;
    }

    @Override
    public String getStatisticsName() {
        return "我的-设置-账号管理";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCommitGridHandoverEvent(GridHandoverEvent event) {
        if (isDestroy()) {
            return;
        }
        // Only the one status value matched here reloads the grid status; the result arrives
        // through handleGetGridStatusEvent, which redraws the view.
        int state = event.getStatus();
        switch (state) {
            case 2147483645:
                gridHandoverModel.loadGridStatus();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetUserDetailEvent(UserInfoEvent event) {

        if (isDestroy()) {
            return;
        }
        // Status 1 shows the loading dialog; 2 hides it and redraws the bind state from the
        // session; 3 hides it and shows the event message. Other values are ignored.
        switch (event.getStatus()) {
            case 2:
                hideLoadingDialog();
                updateBindState();
                break;
            case 3:
                hideLoadingDialog();
                ToastUtils.showLong(event.getMessage());
                break;
            case 1:
                showLoadingDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 获取网格化用户状态回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetGridStatusEvent(GridStatusEvent event) {
        if (isDestroy()) {
            return;
        }
        int state = event.getStatus();
        // The three matched values store the data and redraw, show the error message, or show the
        // loading dialog; both result paths hide the dialog first.
        switch (state) {
            case 2147483645:
                hideLoadingDialog();
                gridStatusEntity = event.getData();
                updateGridStatus();
                break;
            case 2147483644:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
            case 2147483646:
                showLoadingDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.user_account_manager_activity);
        initView();
        // The model is created after initView, and this is the only initial request; until its
        // event arrives, the grid row keeps its layout default.
        gridHandoverModel = new GridHandoverModel(getApplicationContext(),getStatisticsName(),getStatisticsLevel());
        gridHandoverModel.loadGridStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // pageStart and pageEnd use the same page name so the tracker can pair them.
        EventTracker2.pageStart("我的-设置-进入账户管理页面");
    }

    @Override
    public void onStop() {
        super.onStop();
        EventTracker2.pageEnd("我的-设置-进入账户管理页面");
    }
}
