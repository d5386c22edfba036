/*
 * Shows a full-width, title-less role-change dialog that the back key and outside touches cannot
 * close; each of its four buttons dismisses it, and the handover button first opens the grid
 * handover screen.
 */
package com.evlenor.guanjia.module.user.role;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.databinding.UserRoleChangeDialogLayoutBinding;
import com.evlenor.guanjia.module.grid.handover.GridHandoverActivity;

public class UserRoleChangeDialog extends AppCompatDialog {
    private UserRoleChangeDialogLayoutBinding binding;

    public UserRoleChangeDialog(Context context) {
        super(context);

        // The title feature has to be requested before setContentView below, because the window
        // rejects feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        final Window window = getWindow();
        // With a transparent window background, only the inflated layout's own background is
        // drawn, not the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.user_role_change_dialog_layout, null, false);
        setContentView(binding.getRoot());
        bindListeners();

        // The size is applied after the content is set: the width fills the screen and the height
        // follows the layout.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    private void bindListeners() {
        binding.closeButton.setOnClickListener(v->dismiss());
        binding.noHandoverView.setOnClickListener(v->dismiss());
        // The handover screen is started with the dialog's context, and only then is the dialog
        // dismissed.
        binding.gotoHandoverView.setOnClickListener(v->{
            GridHandoverActivity.start(getContext());
            dismiss();
        });
        binding.iknowView.setOnClickListener(v->dismiss());
    }
}
