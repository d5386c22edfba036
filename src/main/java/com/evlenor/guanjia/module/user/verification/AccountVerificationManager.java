/*
 * Drives the account verification prompts. Public request methods ask VerificationDataLoader for
 * belonging or verification data, and EventBus subscriber methods react to the resulting events by
 * their status value and result code. Depending on that code, a handler either shows one of four
 * dialogs on the top BaseActivity or starts a verification activity. The dialog fields are the
 * shared state: each is checked before showing and set to null on dismissal, so every show builds
 * a fresh dialog. The account, bind-tip and ID-card dialogs post
 * CheckAccountVerificationFinishEvent when dismissed, and their buttons lead on to the staff info
 * page, the employee info page or the ID card check.
 */
package com.evlenor.guanjia.module.user.verification;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.configs.data.ConfigEntity;
import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeUrlUtils;
import com.evlenor.guanjia.corelib.module.user.entity.AccessTokenInfo;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.evlenor.guanjia.module.user.event.AccessTokenUpdateEvent;
import com.evlenor.guanjia.module.user.event.RebindEmployeeEvent;
import com.evlenor.guanjia.module.user.event.UnbindEmployeeEvent;
import com.evlenor.guanjia.module.user.account.model.UserAccountService;
import com.evlenor.guanjia.module.user.verification.data.AccountBelongStatusEntity;
import com.evlenor.guanjia.module.user.verification.data.AccountVerificationEntity;
import com.evlenor.guanjia.module.user.verification.data.BelongResultEntity;
import com.evlenor.guanjia.module.user.verification.event.CheckAccountBelongStatusEvent;
import com.evlenor.guanjia.module.user.verification.event.CheckAccountVerificationEvent;
import com.evlenor.guanjia.module.user.verification.event.CheckAccountVerificationFinishEvent;
import com.evlenor.guanjia.module.user.verification.event.CheckNeedChooseIDNumEvent;
import com.evlenor.guanjia.module.user.verification.event.CommitBelongEvent;
import com.evlenor.guanjia.module.user.verification.event.EmptyObjectEvent;
import com.evlenor.guanjia.module.user.verification.event.EmptyVoidEvent;
import com.evlenor.guanjia.module.user.verification.model.VerificationDataLoader;
import com.evlenor.guanjia.module.user.verification.view.EmployeeUnbindDialog;
import com.evlenor.guanjia.module.user.verification.view.VerificationAccountDialog;
import com.evlenor.guanjia.module.user.verification.view.VerificationIDCardDialog;
import com.evlenor.guanjia.config.ConfigManager;
import com.evlenor.guanjia.support.ActivityStackUtils;
import com.evlenor.guanjia.support.LoadingDialogUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Only one instance exists per process. It holds the application context, so only the dialogs it
 * creates are tied to an activity.
 */
public class AccountVerificationManager {
    private final String TAG = this.getClass().getSimpleName();
    private Context context;
    /**
     * Loads belonging status, verification status and ID card checks. employeeRepository is used
     * here only to submit the unbind request.
     */
    private VerificationDataLoader verificationRepository;
    private UserAccountService employeeRepository;

    private static AccountVerificationManager instance;

    private VerificationAccountDialog accountDialog;
    private VerificationIDCardDialog idCardDialog;
    private CommonDialog bindTipDialog;
    private CommonDialog confirmIdentityDialog;

    /**
     * The data from the last handled CheckAccountVerificationEvent, which may be null. Its
     * getSfzhm value is shown as the masked ID in the ID card dialog and is sent along with the
     * user's digits to checkIdCardRange.
     */
    private AccountVerificationEntity accountVerificationEntity;

    /**
     * This is lazy creation with a second null check inside the lock, so two threads racing on
     * first use still build one instance. It always uses Utils.getApp() as the context.
     */
    public static AccountVerificationManager getInstance() {
        if (instance == null) {
            synchronized (AccountVerificationManager.class) {
                if (instance == null) {
                    instance = new AccountVerificationManager(Utils.getApp());
                }
            }
        }
        return instance;
    }

    private AccountVerificationManager(Context context) {
        // The manager outlives any activity, so it keeps the application context. Dialogs instead
        // take the top activity at the moment they are shown.
        this.context = context.getApplicationContext();
        verificationRepository = new VerificationDataLoader(context.getApplicationContext());
        employeeRepository = new UserAccountService(context.getApplicationContext());

        // Registering in the constructor ties every @Subscribe handler below to the singleton, so
        // they stay subscribed for as long as the instance lives.
        EventBus.getDefault().register(this);
    }

    private boolean isForceToBindStaff() {
        ConfigEntity configEntity = ConfigManager.getInstance(context).getConfig();
        ConfigEntity.AccountConfig accountConfig = configEntity != null ? configEntity.getAccountConfig() : null;
        // A missing config or account config means not forced, so the dialog stays closable. This
        // is the opposite default to the unified-login check below.
        boolean isForceToBindStaff = accountConfig != null && accountConfig.isForceToBindStaff();
        return isForceToBindStaff;
    }

    private boolean isForceToBelong() {
        ConfigEntity configEntity = ConfigManager.getInstance(context).getConfig();
        ConfigEntity.AccountConfig accountConfig = configEntity != null ? configEntity.getAccountConfig() : null;
        boolean isForceToBelong = accountConfig != null && accountConfig.isForceToBelong();
        return isForceToBelong;
    }

    private void showAccountVerificationDialog() {
        // A dialog that is already visible is kept, which stops repeated events from stacking
        // copies. A dialog that is non-null but hidden is replaced.
        if (accountDialog != null && accountDialog.isShowing()) {
            return;
        }

        BaseActivity topActivity = ActivityStackUtils.getTopBaseActivity();
        // With no BaseActivity on top, nothing is shown and no finish event is posted either.
        if (topActivity == null) {
            return;
        }

        final boolean forceToBindStaff = isForceToBindStaff();

        accountDialog = new VerificationAccountDialog(topActivity);
        // In forced mode the dialog is locked, and the close and cancel handlers below do not
        // dismiss it.
        accountDialog.setLocked(forceToBindStaff);

        accountDialog.setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!forceToBindStaff) {
                    dismissAccountDialog();
                }
            }
        });
        accountDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!forceToBindStaff) {
                    dismissAccountDialog();
                }
                // This runs whether or not the dialog was dismissed, so in forced mode the staff
                // info page opens while the locked dialog stays up.
                openCurrentStaffInfo(true);
            }
        });
        accountDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The finish event fires on every dismissal, including dismissAccountDialog calls
                // from the event handlers. Listeners waiting on the verification flow therefore
                // always hear back once this dialog closes.
                EventBus.getDefault().post(new CheckAccountVerificationFinishEvent());
            }
        });
        accountDialog.show();
    }

    private void showBindTipDialog() {
        if (bindTipDialog != null && bindTipDialog.isShowing()) {
            return;
        }

        BaseActivity topActivity = ActivityStackUtils.getTopBaseActivity();
        if (topActivity == null) {
            return;
        }

        final boolean forceToBelong = isForceToBelong();

        // The forced flag goes into the constructor as well as into the close button visibility
        // below.
        bindTipDialog = new CommonDialog(topActivity, forceToBelong);
        bindTipDialog.setTitleText("身份绑定提醒");
        // When belonging is forced, the close button is hidden. The close listener can then not be
        // reached, even though it dismisses unconditionally.
        bindTipDialog.setCloseVisibility(forceToBelong ? View.GONE : View.VISIBLE);
        bindTipDialog.setContentText("为了您的帐号能正常使用，请确认你的管家角色身份");
        bindTipDialog.setCancelText("忽略");
        bindTipDialog.setOkText("去确认");
        bindTipDialog.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBindTipDialog();
            }
        });
        bindTipDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onOkClick(CommonDialog commonDialog) {
                // A forced tip stays open while the employee info page opens on top of it. It is
                // dismissed later by handleCommitBelongEventt.
                if (!forceToBelong) {
                    dismissBindTipDialog();
                }
                openEmployeeInfoPage();
            }

            @Override
            public void onCancelClick(CommonDialog commonDialog) {
                if (!forceToBelong) {
                    dismissBindTipDialog();
                }
            }
        });
        bindTipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().post(new CheckAccountVerificationFinishEvent());
            }
        });
        bindTipDialog.show();
    }

    private void openEmployeeInfoPage() {
        try {
            Map<String, String> params = new HashMap<>();
            // The React Native bundle name passes through appendPreSuffix before being set as the
            // bundleName query parameter of the container route.
            params.put("bundleName", ReactNativeUrlUtils.appendPreSuffix("com.evlenor.guanjia.login.employeeInfo"));
            RouteNavigator.navigateByUri(RouteNavigator.buildSchemeUrl("/reactnative/container", params));
        } catch (Exception e) {
            // A failed navigation is only printed. The caller's dialog state is unchanged, so in
            // forced mode the tip dialog remains.
            e.printStackTrace();
        }
    }

    private void showConfirmIdentityDialog() {
        if (confirmIdentityDialog != null && confirmIdentityDialog.isShowing()) {
            return;
        }

        BaseActivity topActivity = ActivityStackUtils.getTopBaseActivity();
        if (topActivity == null) {
            return;
        }

        // Unlike the other three dialogs, this one sets no dismiss listener, so closing it posts
        // no finish event.
        confirmIdentityDialog = new CommonDialog(topActivity);
        confirmIdentityDialog.setTitleText("核实身份信息");
        confirmIdentityDialog.setContentText("请核实您的身份信息，确保账号能正常使用。");
        confirmIdentityDialog.setCancelText("暂不确认");
        confirmIdentityDialog.setOkText("去确认");
        confirmIdentityDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onOkClick(CommonDialog commonDialog) {
                dismissConfirmIdentityDialog();
                // The dialog is dismissed first, then the activity is launched with the
                // application context rather than the top activity.
                VerificationStaffIDChooseActivity.launch(context);
            }

            @Override
            public void onCancelClick(CommonDialog commonDialog) {
                dismissConfirmIdentityDialog();
            }
        });
        confirmIdentityDialog.show();
    }

    private void showIdCardDialog() {
        if (idCardDialog != null && idCardDialog.isShowing()) {
            return;
        }

        BaseActivity topActivity = ActivityStackUtils.getTopBaseActivity();
        if (topActivity == null) {
            return;
        }

        // If no verification data has arrived yet, the dialog receives null as its masked ID.
        String maskedIDCard = (accountVerificationEntity != null) ? accountVerificationEntity.getSfzhm() : null;

        idCardDialog = new VerificationIDCardDialog(topActivity);
        idCardDialog.setMaskedIdCard(maskedIDCard);
        idCardDialog.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissIdCardDialog();
                openCurrentStaffInfo(true);
            }
        });
        idCardDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String idCardNumber = idCardDialog.getIdCardNumber();
                // Input shorter than six characters, such as "12345", or null input only shows a
                // toast, and no request is made. "123456" passes on to the range check.
                if (idCardNumber == null || idCardNumber.length() < 6) {
                    ToastUtils.showLong(R.string.user_verifity_idcard_dialog_empty_six_number);
                } else {
                    String existIDCard = (accountVerificationEntity != null) ? accountVerificationEntity.getSfzhm() : null;
                    // The dialog stays open while the check runs. handleVerifyIDCardNoEvent closes
                    // it after a matching status.
                    verificationRepository.checkIdCardRange(existIDCard, idCardNumber);
                }
            }
        });
        idCardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().post(new CheckAccountVerificationFinishEvent());
            }
        });
        idCardDialog.show();
    }


    public void requestVerification() {
        // This is the start of the belonging-first chain. handleCheckAccountBelongStatusEvent
        // decides whether to go on to requestVerificationInfo.
        verificationRepository.loadAccountBelongStatus();
    }


    public void requestUnifiedLoginVerification() {
        ConfigEntity configEntity = ConfigManager.getInstance(context).getConfig();
        ConfigEntity.AccountConfig accountConfig = configEntity != null ? configEntity.getAccountConfig() : null;
        // A missing account config counts as unified login
        boolean isUnifiedLogin = accountConfig == null || accountConfig.isUnifiedLogin();
        if (!isUnifiedLogin) {
            return;
        }

        // When unified login is on, the account verification result is handled by
        // handleCheckAccountVerificationEvent.
        verificationRepository.loadAccountVerification();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBindEmployeeEvent(AccessTokenUpdateEvent event) {
        // Only this status value closes the account dialog. Any other status is ignored.
        switch (event.getStatus()) {
            case 2147483645:
                dismissAccountDialog();
                break;
        }
    }

    /**
     * The belonging check: a belonging not yet given opens the belonging form, one under review or
     * rejected opens its result; with the belonging in place the HR number check follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCheckAccountBelongStatusEvent(CheckAccountBelongStatusEvent event) {
        switch (event.getStatus()) {
            case 2147483645:
                AccountBelongStatusEntity belong = event.getData();
                // Missing belonging data is handled the same as a passed status, so the flow
                // continues with the verification info request.
                if (belong == null || belong.getStatus() == BelongResultEntity.STATUS_PASSED) {
                    requestVerificationInfo();
                } else if (TextUtils.isEmpty(belong.getApproveId())) {
                    VerificationStaffBelongActivity.start(context);
                } else {
                    VerificationStaffBelongResultActivity.launch(context, belong.getApproveId());
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCheckAccountVerificationEvent(CheckAccountVerificationEvent event) {
        switch (event.getStatus()) {
            case 2147483644:
                String code = event.getResultCode();
                // The data is stored before branching, because showIdCardDialog reads the masked
                // ID from this field.
                this.accountVerificationEntity = event.getData();
                // Code "160" shows the account dialog, "161" the ID card dialog and "602" the bind
                // tip. A null or any other code falls to the toast branch.
                if (code != null && code.equals("160")) {
                    showAccountVerificationDialog();
                } else if (code != null && code.equals("161")) {
                    showIdCardDialog();
                } else if (code != null && code.equals("602")) {
                    showBindTipDialog();
                } else {
                    ToastUtils.showLong(event.getMessage());
                    // No dialog opens on this path, so the finish event is posted here directly to
                    // end the flow.
                    EventBus.getDefault().post(new CheckAccountVerificationFinishEvent());
                }
                break;

            case 2147483645:
                // For this status the flow ends at once without a dialog.
                EventBus.getDefault().post(new CheckAccountVerificationFinishEvent());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCheckNeedChooseIDNoEvent(CheckNeedChooseIDNumEvent event) {
        switch (event.getStatus()) {
            case 2147483644:
                String code = event.getResultCode();
                // Only result code "601" opens the confirm-identity dialog. Every other code and
                // status is ignored.
                if (code != null && code.equals("601")) {
                    showConfirmIdentityDialog();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCommitBelongEventt(CommitBelongEvent event) {
        switch (event.getStatus()) {
            case 2147483645:
                // Closing the bind tip here is what releases a forced tip that its own buttons
                // would not dismiss.
                dismissBindTipDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRebindEmployeeEvent(RebindEmployeeEvent event) {
        switch (event.getStatus()) {
            case 2147483645:
                dismissAccountDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSubmitStaffVerifyEvent(EmptyObjectEvent event) {
        switch (event.getStatus()) {
            case 2147483645:
                dismissAccountDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUnbindEmployeeEvent(UnbindEmployeeEvent event) {
        switch (event.getStatus()) {
            // The same three status values drive the loading indicator: one shows it, and the
            // other two hide it before toasting either a fixed text or the event's message.
            case 2147483646:
                LoadingDialogUtils.showTopLoading();
                break;

            case 2147483645:
                LoadingDialogUtils.hideTopLoading();
                ToastUtils.showShort("解绑成功");

                break;

            case 2147483644:
                LoadingDialogUtils.hideTopLoading();
                ToastUtils.showLong(event.getMessage());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleVerifyIDCardNoEvent(EmptyVoidEvent event) {
        switch (event.getStatus()) {
            case 2147483646:
                LoadingDialogUtils.showTopLoading();
                break;

            case 2147483645:
                ToastUtils.showShort("验证成功");

                // This closes the ID card dialog directly, which triggers its dismiss listener and
                // the finish event, then nulls the field as dismissIdCardDialog does.
                if (idCardDialog != null) {
                    idCardDialog.dismiss();
                    idCardDialog = null;
                }

                LoadingDialogUtils.hideTopLoading();
                break;

            case 2147483644:
                // On this status the ID card dialog stays open, so the user can correct the number
                // and confirm again.
                LoadingDialogUtils.hideTopLoading();
                ToastUtils.showLong(event.getMessage());
                break;
        }
    }

    public void requestVerificationInfo() {
        // The result arrives as a CheckAccountVerificationEvent or CheckNeedChooseIDNumEvent,
        // depending on the loader.
        verificationRepository.loadVerificationStatus();
    }


    /**
     * Each dismiss call is independent and null-safe, so the order only decides which finish
     * events are posted first.
     */
    public void dismissAll() {
        dismissAccountDialog();
        dismissIdCardDialog();
        dismissBindTipDialog();
        dismissConfirmIdentityDialog();
    }

    public void dismissAccountDialog() {
        // The field is nulled after dismissing, so the next show creates a new dialog rather than
        // reusing this one. It also makes repeated calls harmless.
        if (accountDialog != null) {
            accountDialog.dismiss();
            accountDialog = null;
        }
    }

    public void dismissBindTipDialog() {
        if (bindTipDialog != null) {
            bindTipDialog.dismiss();
            bindTipDialog = null;
        }
    }

    public void dismissConfirmIdentityDialog() {
        if (confirmIdentityDialog != null) {
            confirmIdentityDialog.dismiss();
            confirmIdentityDialog = null;
        }
    }

    public void dismissIdCardDialog() {
        if (idCardDialog != null) {
            idCardDialog.dismiss();
            idCardDialog = null;
        }
    }


    public void openStaffInfo(String staffId) {
        // Certification is required by default when only a staff ID is given.
        openStaffInfo(staffId, true);
    }

    public void openStaffInfo(String staffId, boolean needCertify) {
        VerificationStaffInfoActivity.start(context, staffId, needCertify);
    }

    public void openCurrentStaffInfo(boolean needCertify) {
        AccessTokenInfo accessTokenInfo = SessionManager.getInstance().getAccessToken();
        // Without an access token there is no staff ID, and the page is not opened.
        if (accessTokenInfo == null) {
            return;
        }

        // The token's name is used as the staff ID for the info page.
        String staffId = accessTokenInfo.getName();
        openStaffInfo(staffId, needCertify);
    }

    /**
     * 显示解绑弹窗
     */
    public void showEmployeeUnbindDialog(final String orgId,final String employeeId, final int secretarySource) {
        BaseActivity topActivity = ActivityStackUtils.getTopBaseActivity();
        if (topActivity == null) {
            return;
        }

        UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        // With no user info, the tips receive an empty name instead of null.
        String staffName = userInfo != null ? userInfo.getZhythUserName() : "";

        // This dialog is local rather than a field, so dismissAll does not reach it, and a new one
        // is created on every call.
        final EmployeeUnbindDialog dialog = new EmployeeUnbindDialog(topActivity);
        dialog.setUnbindTips(staffName);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The org ID, employee ID, source value and a fixed reason text go to
                // submitBindInfo. The loading and toast feedback comes through
                // handleUnbindEmployeeEvent.
                employeeRepository.submitBindInfo(orgId,employeeId, secretarySource, "解除绑定");
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
