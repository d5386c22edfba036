/*
 * Shows a dialog offering an app update, with a title, a change log and a download button. Tapping
 * the button asks for storage permission through AndPermission. Once it is granted, AppUpdater
 * downloads the APK into the external cache directory. The download reports progress into the
 * layout, opens the installer when it finishes, and turns the button into a retry action when it
 * fails. The dialog can never be dismissed by Back or by an outside touch. When mustUpdate is
 * true, the cancel controls are hidden and the cancel icon's listener exits the app.
 */
package com.evlenor.guanjia.corelib.update;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.corelib.dialogs.BaseDialog;
import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CoreAppUpdateDialogBinding;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;


import java.util.List;

public class AppUpdateDialog extends BaseDialog {
    private CoreAppUpdateDialogBinding binding;

    public AppUpdateDialog(@NonNull Context context, String downloadUrl, boolean mustUpdate) {
        super(context);
        // This window feature must be requested before setContentView, or the platform rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With both flags off, the dialog can only close through the cancel icon or through code.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.core_app_update_dialog, null, false);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        if (null!= getWindow())
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(binding.getRoot());
        if (mustUpdate) {
            // INVISIBLE hides the cancel controls but keeps their space, so the layout does not
            // shift.
            binding.cancelIcon.setVisibility(View.INVISIBLE);
            // The cancel label is found by id rather than through the binding.
            binding.getRoot().findViewById(R.id.cancelWord).setVisibility(View.INVISIBLE);
            binding.cancelIcon.setOnClickListener(view -> {
                AppUtils.exitApp();
            });
        }
        else {
            binding.cancelIcon.setVisibility(View.VISIBLE);
            binding.cancelIcon.setOnClickListener(view -> dismissOnClick(view));
        }
        // The constructor's context is captured here and reused for both permission and download.
        binding.okButton.setOnClickListener(view -> onDownloadClick(context, downloadUrl, view));
    }

    private void dismissOnClick(View view) {
        dismiss();
    }


    private void onDownloadClick(Context context, String url, View view) {
        requestStoragePermission(context, url);
    }

    /**
     * The first download and every retry both pass through here, so permission is checked each
     * time. A denial only shows a toast and leaves the button as it was.
     */
    private void requestStoragePermission(@NonNull Context context, String url) {
        AndPermission.with(context).runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> onPermissionGranted(context, url, permissions))
                .onDenied(denied -> ToastUtils.showLong("存储权限被拒绝"))
                .start();
    }

    private void onPermissionGranted(Context context, String url, List<String> permissions) {
        downloadApk(context, url);
    }

    private void downloadApk(Context context, String downloadUrl) {
        // Clearing the listener stops repeated taps from starting parallel downloads while one is
        // running.
        binding.okButton.setText("正在下载");
        binding.okButton.setOnClickListener(null);
        binding.progressLayout.setVisibility(View.VISIBLE);

        // A millisecond timestamp name makes each attempt write to a new file instead of
        // overwriting an earlier one.
        String fileName = System.currentTimeMillis() + ".apk";
        // DownloadCallback posts every listener call to the main looper, so these callbacks can
        // touch the binding directly.
        AppUpdater.downloadAsync(downloadUrl, context.getExternalCacheDir().getPath(), fileName, new AppUpdater.DownloadListener() {
            @Override
            public void onSuccess(String path) {
                binding.okButton.setText("安装");
                // The button becomes an install action, so the installer can be reopened if the
                // user leaves it.
                binding.okButton.setOnClickListener(view -> {
                    AppUtils.installApp(path);
                });

                AppUtils.installApp(path);
            }

            @Override
            public void onProgress(double progress,  String downloadBytes, String totalBytes) {
                // Progress arrives as a whole percentage, for example 42.0, which gives a bar
                // value of 42 and the text "42.00%".
                binding.progressBar.setProgress((int) progress);
                binding.sizeText.setText(downloadBytes + "/" + totalBytes);
                binding.progressText.setText(String.format("%.2f", progress) + "%");
            }

            @Override
            public void onError(String message) {
                ToastUtils.showLong("下载失败");
                binding.okButton.setText("下载失败，重试");
                // The retry listener makes the button active again and goes back through the
                // permission request.
                binding.okButton.setOnClickListener(view -> {
                    retryDownload(context, downloadUrl, view);
                });
            }

            private void retryDownload(Context context, String downloadUrl, View view) {
                requestStoragePermission(context, downloadUrl);
            }
        });
    }

    public AppUpdateDialog setVersionInfo(String info) {
        // The argument is ignored; the method only keeps the builder chain intact, and no version
        // text is shown.
        return this;
    }

    /**
     * Because this is a String overload, string arguments write to the layout's title text rather
     * than the window title.
     */
    public AppUpdateDialog setTitle(String title) {
        binding.titleText.setText(title);
        return this;
    }

    public AppUpdateDialog setChangeLog(String changeLog) {
        binding.messageText.setText(changeLog);
        return this;
    }

    @Override
    public void show() {
        super.show();
        // The size is set after super.show(), once the window exists, so it replaces the default
        // dialog width.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);

        // The dialog is fixed at 280dp wide and wraps its content in height.
        lp.width = SizeUtils.dp2px(280);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
    }
}
