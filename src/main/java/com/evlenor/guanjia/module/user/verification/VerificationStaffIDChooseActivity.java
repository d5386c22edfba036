/*
 * Lets the user pick one of their staff ID numbers. onCreate builds an empty list adapter and asks
 * VerificationDataLoader to load the ID cards, and a GetIDNumEvent success fills the list. Tapping
 * an entry flagged isHRSystem calls checkCreditNo and stays on this page; the UpdateIDNumEvent
 * success case later opens VerificationStaffIDResultActivity with status 0. Any other entry opens
 * that result page at once with status 1. Both paths finish this page after navigating.
 */
package com.evlenor.guanjia.module.user.verification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.StatusBarUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.databinding.UserVerificationStaffIdChooseActivityBinding;
import com.evlenor.guanjia.module.user.verification.event.GetIDNumEvent;
import com.evlenor.guanjia.module.user.verification.event.UpdateIDNumEvent;
import com.evlenor.guanjia.module.user.verification.model.VerificationDataLoader;
import com.evlenor.guanjia.module.user.verification.data.IdCardEntity;
import com.evlenor.guanjia.module.user.verification.view.VerificationStaffIdAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人力员工号选择
 */
@Route(path = "/account/chooseCreditNo")
public class VerificationStaffIDChooseActivity extends BaseActivity {
    private final String TAG = VerificationStaffIDChooseActivity.class.getSimpleName();
    private UserVerificationStaffIdChooseActivityBinding binding;

    private VerificationDataLoader dataLoader;
    /**
     * Created in initView with no data; it is filled only by the success case of
     * handleGetIDNoEvent.
     */
    private VerificationStaffIdAdapter adapter;

    private void initView() {

        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VerificationStaffIDChooseActivity.this.finish();
            }
        });

        // A null initial list is passed, so the list shows nothing until the load succeeds.
        adapter = new VerificationStaffIdAdapter(getApplicationContext(), R.layout.user_verification_staff_id_choose_list_item, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entity comes from the row view's tag rather than from position; a
                // missing tag or a tag of any other type ignores the tap.
                Object tag = view.getTag();
                if (tag == null) return;
                if (tag instanceof IdCardEntity) {
                    IdCardEntity entity = (IdCardEntity) tag;
                    Context context = VerificationStaffIDChooseActivity.this.getApplicationContext();
                    // No navigation happens on this branch; the result page opens only when the
                    // update event reports success.
                    if (entity.isHRSystem()) {
                        dataLoader.checkCreditNo(entity.getCreditNo());
                    } else {
                        // Status 1 equals VerificationStaffIDResultActivity.STATUS_CHOSEN, which
                        // makes that page show its error layout.
                        VerificationStaffIDResultActivity.launch(context, 1, entity.getCreditNo());
                        VerificationStaffIDChooseActivity.this.finish();
                    }
                }
            }
        });
        binding.recyclerList.setAdapter(adapter);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
    }

    /**
     * 跳转进入
     *
     * @param context
     */
    public static void launch(Context context) {
        // FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context.
        Intent intent = new Intent(context, VerificationStaffIDChooseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /***
     * 获取可选员工号列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetIDNoEvent(GetIDNumEvent event) {
        // Ignores events once isDestroy() reports true; codes other than the three listed change
        // nothing, and the dialog shown for the loading code closes only on failure or success.
        if (isDestroy()) return;
        switch (event.getCode()) {
            // 失败
            case 2147483644:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
            // 成功
            case 2147483645:
                hideLoadingDialog();
                List<IdCardEntity> dataList = event.getData();
                // Replaces the whole list with the event's data instead of appending to it.
                adapter.setNewData(dataList);
                break;
            // 加载中
            case 2147483646:
                showLoadingDialog();
                break;
            default:
                break;
        }
    }

    /***
     * 处理员工号更新结果
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateIDNumEvent(UpdateIDNumEvent event) {
        if (isDestroy()) return;
        switch (event.getCode()) {
            // 失败
            case 2147483644:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
            // 成功
            case 2147483645:
                hideLoadingDialog();
                // The ID comes from the event, not from the tapped entry; status 0 equals
                // STATUS_UPDATED, which selects the success layout.
                String idNum = event.getIdNum();
                VerificationStaffIDResultActivity.launch(getApplicationContext(), 0, idNum);
                // Finishes so that Back skips the choice list.
                finish();
                break;
            // 加载中
            case 2147483646:
                showLoadingDialog();
                break;
            default:
                break;
        }
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarMode(this, false);
        binding = DataBindingUtil.setContentView(this, R.layout.user_verification_staff_id_choose_activity);
        parseIntent();
        // initView must run before loadIdCards, or adapter would still be null when the success
        // event calls setNewData.
        initView();
        dataLoader = new VerificationDataLoader(getApplicationContext());
        dataLoader.loadIdCards();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }
}
