/*
 * Shows the staff ID reached by the choose page, either as updated (success layout) or as chosen
 * (error layout), with the same ID number in both. All input arrives through the two extras that
 * launch writes, and parseIntent reads them into status and idNumber before initView uses them.
 * The copy button puts the ID on the system clipboard.
 */
package com.evlenor.guanjia.module.user.verification;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.StatusBarUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.databinding.UserVerificationStaffIdResultActivityBinding;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 人力员工号结果
 */
public class VerificationStaffIDResultActivity extends BaseActivity {
    private final String TAG = VerificationStaffIDResultActivity.class.getSimpleName();
    /**
     * Extra keys shared by launch and parseIntent.
     */
    public static final String KEY_STATUS = "status";
    public static final String KEY_ID_NUM = "idNum";

    /**
     * STATUS_UPDATED selects the success layout; every other value, including STATUS_CHOSEN,
     * selects the error layout.
     */
    public static final int STATUS_UPDATED = 0;
    public static final int STATUS_CHOSEN = 1;

    private UserVerificationStaffIdResultActivityBinding binding;

    /**
     * Kept as STATUS_UPDATED when there is no intent or the status extra is absent.
     */
    private int status = STATUS_UPDATED;
    private String idNumber;

    private void initView() {

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VerificationStaffIDResultActivity.this.finish();
            }
        });

        // Both text views get the ID, because only one of the two layouts is shown.
        binding.successIdNum.setText(idNumber);
        binding.errorIdNum.setText(idNumber);

        binding.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = VerificationStaffIDResultActivity.this.getApplicationContext();
                // The ID is copied as plain text; the toast confirms the copy.
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(idNumber);
                ToastUtils.showShort("复制成功");
            }
        });

        // For example, launch(context, 1, id) hides successLayout and shows errorLayout.
        if (status == STATUS_UPDATED) {
            binding.successLayout.setVisibility(View.VISIBLE);
            binding.errorLayout.setVisibility(View.GONE);
        } else {
            binding.successLayout.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.VISIBLE);
        }
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        // A missing status extra falls back to STATUS_UPDATED, so the success layout appears.
        status = intent.getIntExtra(KEY_STATUS, STATUS_UPDATED);
        idNumber = intent.getStringExtra(KEY_ID_NUM);
    }

    /**
     * 跳转进入
     *
     * @param context
     */
    public static void launch(Context context, int status, String idNum) {
        Intent intent = new Intent(context, VerificationStaffIDResultActivity.class);
        intent.putExtra(KEY_STATUS, status);
        intent.putExtra(KEY_ID_NUM, idNum);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarMode(this, false);
        binding = DataBindingUtil.setContentView(this, R.layout.user_verification_staff_id_result_activity);
        // parseIntent must precede initView, or initView would read the default status and a null
        // ID.
        parseIntent();
        initView();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }
}
