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
import com.blankj.utilcode.util.d_2;
import com.blankj.utilcode.util.k;
import com.blankj.utilcode.util.k0;
import com.yanzhenjie.permission.b;
import com.yanzhenjie.permission.m.e_2;

import java.util.List;

public class AppUpdateDialog extends BaseDialog {
    private CoreAppUpdateDialogBinding binding;

    public AppUpdateDialog(@NonNull Context context, String downloadUrl, boolean mustUpdate) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.core_app_update_dialog, null, false);
        if (null!= getWindow())
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(binding.getRoot());
        if (mustUpdate) {
            binding.cancelIcon.setVisibility(View.INVISIBLE);
            binding.cancelIcon.setOnClickListener(view -> {
                d_2.b();
            });
        }
        else {
            binding.cancelIcon.setVisibility(View.VISIBLE);
            binding.cancelIcon.setOnClickListener(view -> dismissOnClick(view));
        }
        binding.okButton.setOnClickListener(view -> onDownloadClick(context, downloadUrl, view));
    }

    private void dismissOnClick(View view) {
        dismiss();
    }


    private void onDownloadClick(Context context, String url, View view) {
        requestStoragePermission(context, url);
    }

    private void requestStoragePermission(@NonNull Context context, String url) {
        b.y(context).b()
                .d(e_2.a.i)
                .a(permissions -> onPermissionGranted(context, url, permissions))
                .c(denied -> k0.C("存储权限被拒绝"))
                .start();
    }

    private void onPermissionGranted(Context context, String url, List<String> permissions) {
        downloadApk(context, url);
    }

    private void downloadApk(Context context, String downloadUrl) {
        binding.okButton.setText("正在下载");
        binding.okButton.setOnClickListener(null);
        binding.progressLayout.setVisibility(View.VISIBLE);

        String fileName = System.currentTimeMillis() + ".apk";
        AppUpdater.downloadAsync(downloadUrl, context.getExternalCacheDir().getPath(), fileName, new AppUpdater.DownloadListener() {
            @Override
            public void onSuccess(String path) {
                binding.okButton.setText("安装");
                binding.okButton.setOnClickListener(view -> {
                    d_2.M(path);
                });

                d_2.M(path);
            }

            @Override
            public void onProgress(double progress,  String downloadBytes, String totalBytes) {
                binding.progressBar.setProgress((int) progress);
                binding.sizeText.setText(downloadBytes + "/" + totalBytes);
                binding.progressText.setText(String.format("%.2f", progress) + "%");
            }

            @Override
            public void onError(String message) {
                k0.C("下载失败");
                binding.okButton.setText("下载失败，重试");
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
        return this;
    }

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
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);

        lp.width = k.n(280);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
    }
}
