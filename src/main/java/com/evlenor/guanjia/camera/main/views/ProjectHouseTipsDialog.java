/*
 * Shows a tips text with a single OK button in a full-width, content-height dialog whose window
 * background is transparent, so the inflated layout draws its own frame. The caller supplies the
 * text through setTips and the button action through setButtonClickListener; the dialog does not
 * close itself on the button unless the listener does. The title bar is removed before content is
 * set, as the window requires.
 */
package com.evlenor.guanjia.camera.main.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.camera.R;
import com.evlenor.guanjia.camera.databinding.CameraMainProjectHouseTipsDialogBinding;

/**
 * 项目或者房屋编码输入提示框
 */
public class ProjectHouseTipsDialog extends AppCompatDialog {
    // 视图绑定
    private CameraMainProjectHouseTipsDialogBinding binding;

    public ProjectHouseTipsDialog(Context context) {
        super(context);
        initWindow(context);
    }

    /**
     * 初始化当前的Window
     *
     * @param context 上下文
     */
    private void initWindow(Context context) {
        // 隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title feature is requested before setContentView below, because window features
        // cannot be requested once content has been added.
        Window window = getWindow();
        // 背景变为透明色
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 加载布局
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.camera_main_project_house_tips_dialog, null, false);
        // 设置contentView
        setContentView(binding.getRoot());
        // Width and height are applied after setContentView: full width and wrap content, so the
        // dialog spans the screen horizontally and is only as tall as its layout.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * 设置按钮点击事件
     *
     * @param listener 点击事件监听器
     */
    public void setButtonClickListener(View.OnClickListener listener) {
        // Replaces any earlier listener on the OK button.
        binding.okButton.setOnClickListener(listener);
    }

    /**
     * 设置提示文字
     *
     * @param tips 提示文字
     */
    public void setTips(String tips) {
        binding.tipsText.setText(tips);
    }

}
