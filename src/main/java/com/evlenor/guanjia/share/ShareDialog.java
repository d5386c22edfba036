/*
 * Share dialog built on BasePositionDialog, with its layout inflated through data binding in
 * createContentView. The three listener setters wrap the caller's listener in a
 * ConditionalClickListener whose check shows an install hint toast and returns false when the
 * needed app is missing. setLayoutMode switches between the root share layout and the options
 * layout.
 */
package com.evlenor.guanjia.share;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.baselib.views.ConditionalClickListener;
import com.evlenor.guanjia.support.InstalledAppChecker;
import com.evlenor.guanjia.corelib.dialogs.BasePositionDialog;
import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CoreShareWechatDialogLayoutBinding;
import com.blankj.utilcode.util.ToastUtils;

public class ShareDialog extends BasePositionDialog {

    /**
     * Assigned in createContentView. Every setter dereferences it, so the setters must be called
     * after the content view is created or they throw NullPointerException.
     */
    private CoreShareWechatDialogLayoutBinding binding;

    public ShareDialog(Activity activity) {

        super(activity);
    }

    @Override
    public void onContentReady() {

        super.onContentReady();
    }

    @Override
    protected View createContentView(Context context) {

        // Inflated with a null parent and attachToRoot false, so the root is returned detached to
        // whatever called createContentView.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.core_share_wechat_dialog_layout,
                null,
                false);

        // The title text also acts as a close control: tapping it dismisses the dialog.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return binding.getRoot();
    }

    public void setMomentsListener(View.OnClickListener listener) {

        ConditionalClickListener conditionalClickListener = new ConditionalClickListener(listener) {
            @Override
            public boolean isClickEnabled() {

                // Returns false after showing the WeChat install hint, and true only when
                // InstalledAppChecker reports WeChat present.
                if (!InstalledAppChecker.isWeChatInstalled()) {

                    ToastUtils.showShort(R.string.core_share_install_wechat_tips);
                    return false;
                }
                return true;
            }
        };

        binding.momentsText.setOnClickListener(conditionalClickListener);
    }

    public void setWeChatListener(View.OnClickListener listener) {

        ConditionalClickListener conditionalClickListener = new ConditionalClickListener(listener) {
            @Override
            public boolean isClickEnabled() {

                if (!InstalledAppChecker.isWeChatInstalled()) {

                    ToastUtils.showShort(R.string.core_share_install_wechat_tips);
                    return false;
                }
                return true;
            }
        };

        // One wrapped listener serves both wechatText and qqText, so both run the caller's
        // listener behind the same WeChat check.
        binding.wechatText.setOnClickListener(conditionalClickListener);
        binding.qqText.setOnClickListener(conditionalClickListener);
    }

    public void setWeWorkListener(View.OnClickListener listener) {

        ConditionalClickListener conditionalClickListener = new ConditionalClickListener(listener) {
            @Override
            public boolean isClickEnabled() {

                // This gate checks for WeCom rather than WeChat and shows its own install hint.
                if (!InstalledAppChecker.isWeComInstalled()) {

                    ToastUtils.showShort(R.string.core_share_install_wework_tips);
                    return false;
                }
                return true;
            }
        };

        // Both weiboText and cancelText get the listener gated on the WeCom check.
        binding.weiboText.setOnClickListener(conditionalClickListener);
        binding.cancelText.setOnClickListener(conditionalClickListener);
    }

    /**
     * true shows only the options layout and false shows only the root share layout, so one of the
     * two is always hidden.
     */
    public void setLayoutMode(boolean showOptionsLayout) {

        if (showOptionsLayout) {

            binding.shareRootLayout.setVisibility(View.GONE);
            binding.shareOptionsLayout.setVisibility(View.VISIBLE);

        } else {

            binding.shareRootLayout.setVisibility(View.VISIBLE);
            binding.shareOptionsLayout.setVisibility(View.GONE);
        }
    }
}
