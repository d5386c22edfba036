/*
 * Shows a bottom sheet where the user picks how to remind a room about unpaid costs: enterprise
 * WeChat, WeChat, SMS, phone call or a home visit, or cancels. Each channel click logs the chosen
 * channel to two analytics trackers and then passes the same CostEntity to the matching remind
 * method on the CallCostManager singleton. The two WeChat-style channels first check that their
 * app is installed; if it is not, they show a toast and keep the sheet open. The phone number
 * reaches only the SMS path, and pluginName reaches only the visit path.
 */
package com.evlenor.guanjia.module.plus.callcost.add.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.common.analytics.EvaTracker;
import com.evlenor.guanjia.common.analytics.StatisticsTracker;
import com.evlenor.guanjia.common.app.AppInstallUtils;
import com.evlenor.guanjia.databinding.DialogCallCostBinding;
import com.evlenor.guanjia.business.plus.callcost.common.CallCostManager;
import com.evlenor.guanjia.module.plus.callcost.common.data.CostEntity;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.Map;

public class CallCostDialog extends BottomSheetDialog {

    public CallCostDialog(@NonNull BaseActivity context, String phoneNumber, @NonNull CostEntity entity, @Nullable String path, @Nullable String pluginName) {
        super(context);

        DialogCallCostBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_call_cost, null, false);
        setContentView(binding.getRoot());
        // After setContentView the root view sits inside the container the sheet dialog wraps it
        // in. Giving that container color 0 (fully transparent) lets the layout's own background
        // and shape show instead of the default sheet background.
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
        parent.setBackgroundColor(0);
        // Each listener captures the constructor arguments, so every click uses the values given
        // at construction time.
        binding.weworkLayout.setOnClickListener(view -> onWeWorkClick(context, entity, view));
        binding.wxLayout.setOnClickListener(view -> onWeChatClick(context, entity, view));
        binding.smsLayout.setOnClickListener(view -> onSmsClick(phoneNumber, entity, view));
        binding.telLayout.setOnClickListener(view -> onPhoneClick(context, entity, view));
        binding.doorLayout.setOnClickListener(view -> onSuperiorClick(context, entity, pluginName, view));
        binding.cancelImage.setOnClickListener(view -> onCancelClick(view));
    }


    /**
     * 发送企业微信点击
     */
    private void onWeWorkClick(BaseActivity act, CostEntity entity, View view) {
        // The same channel label goes to both the statistics tracker and the EVA tracker. Logging
        // happens before the install check, so an attempt is recorded even when the app turns out
        // to be missing.
        HashMap properties = new HashMap<>();
        properties.put("催费方式", "企微");
        StatisticsTracker.onEvent("工作台-催费-房间账单详情-催费方式选择", properties);
        Map<String, String> eventProp = new HashMap<>();
        eventProp.put("EVA_Channelname_var", "企微");
        EvaTracker.trackWithProperties("EVA_RoomExpeditingChannelChoose", eventProp);
        // If the app is missing, the method returns before dismiss(), so the sheet stays open and
        // the user can pick another channel.
        if(!AppInstallUtils.isWeWorkInstalled()) {
            ToastUtils.showShort(R.string.common_install_wework_tips);
            return;
        }
        // The sheet is dismissed before the manager is called, so whatever the manager opens next
        // is not covered by this sheet.
        dismiss();
        CallCostManager.getInstance().remindByWeWork(act, entity);
    }

    /**
     * 微信按钮点击
     */
    private void onWeChatClick(BaseActivity act, CostEntity entity, View view) {
        HashMap properties = new HashMap<>();
        properties.put("催费方式", "微信");
        StatisticsTracker.onEvent("工作台-催费-房间账单详情-催费方式选择", properties);
        Map<String, String> eventProp = new HashMap<>();
        eventProp.put("EVA_Channelname_var", "微信");
        EvaTracker.trackWithProperties("EVA_RoomExpeditingChannelChoose", eventProp);
        // Same pattern as the enterprise WeChat branch: a missing app leaves the dialog open and
        // skips the reminder.
        if(!AppInstallUtils.isWeChatInstalled()) {
            ToastUtils.showShort(R.string.common_install_wechat_tips);
            return;
        }
        dismiss();
        CallCostManager.getInstance().remindByWeChat(act, entity);
    }

    /**
     * 短信按钮点击
     */
    private void onSmsClick(String phone, CostEntity entity, View view) {
        HashMap properties = new HashMap<>();
        properties.put("催费方式", "短信");
        StatisticsTracker.onEvent("工作台-催费-房间账单详情-催费方式选择", properties);
        Map<String, String> eventProp = new HashMap<>();
        eventProp.put("EVA_Channelname_var", "短信");
        EvaTracker.trackWithProperties("EVA_RoomExpeditingChannelChoose", eventProp);
        // SMS and phone have no install check, so they always dismiss the sheet and hand off to
        // the manager.
        dismiss();
        // This is the only channel that receives the phone number passed to the constructor; it
        // does not receive the activity.
        CallCostManager.getInstance().remindBySms(phone, entity);
    }

    /**
     * 电话
     */
    private void onPhoneClick(BaseActivity act, CostEntity entity, View view) {
        HashMap properties = new HashMap<>();
        properties.put("催费方式", "电话");
        StatisticsTracker.onEvent("工作台-催费-房间账单详情-催费方式选择", properties);
        Map<String, String> eventProp = new HashMap<>();
        eventProp.put("EVA_Channelname_var", "电话");
        EvaTracker.trackWithProperties("EVA_RoomExpeditingChannelChoose", eventProp);
        dismiss();
        CallCostManager.getInstance().remindByPhone(act, entity);
    }

    /**
     * 上门
     */
    private void onSuperiorClick(BaseActivity act, CostEntity entity, String pluginName, View view) {
        HashMap properties = new HashMap<>();
        properties.put("催费方式", "上门");
        StatisticsTracker.onEvent("工作台-催费-房间账单详情-催费方式选择", properties);
        Map<String, String> eventProp = new HashMap<>();
        eventProp.put("EVA_Channelname_var", "上门");
        EvaTracker.trackWithProperties("EVA_RoomExpeditingChannelChoose", eventProp);
        // pluginName may be null, as the constructor annotation allows, and is forwarded
        // unchanged.
        dismiss();
        CallCostManager.getInstance().remindByVisit(act, entity, pluginName);
    }

    private void onCancelClick(View view) {
        dismiss();
    }
}
