/*
 * A bottom sheet with a close image, a title and two share buttons, inflated by data binding. The
 * constructor inflates the layout, wires the close image to dismiss, sets the content and calls
 * setBottomGravity. Callers can then attach a listener to each button and call layoutButtons to
 * show the title and buttons upright or turned sideways.
 */
package com.evlenor.guanjia.camera.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.camera.R;
import com.evlenor.guanjia.corelib.dialogs.FixdBottomSheetDialog;
import com.blankj.utilcode.util.SizeUtils;

public class ShareWechatDialog extends FixdBottomSheetDialog {

    private com.evlenor.guanjia.camera.databinding.CameraShareWechatDialogBinding binding;
    private Context context;

    public ShareWechatDialog(@NonNull Context context) {
        super(context);
        setupDialog(context);
    }

    private void setupDialog(Context context) {
        this.context = context;
        // The root is inflated without a parent (null, false) and is handed to the dialog by
        // setContentView below. From here on binding is non-null, and layoutButtons and both
        // listener setters rely on that.
        binding = (com.evlenor.guanjia.camera.databinding.CameraShareWechatDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.camera_share_wechat_dialog, null, false);
        bindClickListeners(context);
        setContentView(binding.getRoot());
        setBottomGravity();
    }

    private void bindClickListeners(Context context) {
        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * First resets the title to a full-width top bar with 52dp button margins and no rotation. If
     * either flag is set, it then turns the title and both buttons sideways: 90 degrees with the
     * title pinned to the parent's right for left, or -90 degrees pinned to the left for right.
     * Left wins when both flags are true. Every rule that the sideways case adds is removed at the
     * start, so repeated calls don't pile up rules.
     */
    public void layoutButtons(boolean left, boolean right) {
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) binding.titleLayout.getLayoutParams();
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleParams.removeRule(RelativeLayout.CENTER_VERTICAL);
        titleParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        titleParams.setMargins(0, 0, 0, 0);
        int titleWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
        int leftButtonMargin = SizeUtils.dp2px(52);
        int rotation = 0;

        if (left || right) {
            titleWidth = SizeUtils.dp2px(200);
            leftButtonMargin = SizeUtils.dp2px(40);
            // This margin is negative: (50dp - 200dp) / 2 = -75dp, which is -150px at density 2.
            // The 200dp-wide box then reaches 75dp past the edge, which puts its centre 100 - 75 =
            // 25dp inside the edge. Rotation turns the box about that centre.
            int rightMargin = (SizeUtils.dp2px(50) - SizeUtils.dp2px(200)) / 2;
            rotation = left ? 90 : -90;
            titleParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
            if (left) {
                titleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                titleParams.setMargins(0, 0, rightMargin, 0);
            } else {
                titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                titleParams.setMargins(rightMargin, 0, 0, 0);
            }
        }
        titleParams.width = titleWidth;
        binding.titleLayout.setLayoutParams(titleParams);
        binding.titleLayout.setRotation(rotation);

        RelativeLayout.LayoutParams wechatParams = (RelativeLayout.LayoutParams) binding.wechatButton.getLayoutParams();
        // The same margin goes on the right side of the wechat button and the left side of the
        // wework button: 52dp when upright, 40dp when sideways.
        wechatParams.setMargins(0, 0, leftButtonMargin, 0);
        binding.wechatButton.setLayoutParams(wechatParams);
        binding.wechatButton.setRotation(rotation);

        RelativeLayout.LayoutParams weworkParams = (RelativeLayout.LayoutParams) binding.weworkButton.getLayoutParams();
        weworkParams.setMargins(leftButtonMargin, 0, 0, 0);
        binding.weworkButton.setLayoutParams(weworkParams);
        binding.weworkButton.setRotation(rotation);
    }

    /**
     * The "left" listener goes to the wework button and the "right" one to the wechat button. Each
     * call replaces that button's earlier listener.
     */
    public void setLeftClickListener(View.OnClickListener listener) {
        binding.weworkButton.setOnClickListener(listener);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        binding.wechatButton.setOnClickListener(listener);
    }
}
