/*
 * Lets the user invite a customer by WeChat or SMS, using a caller-supplied list of
 * PushContentEntity items. The caller sets the entities, phone and optional LoadingView before any
 * click, because the click handlers read these fields only when tapped. The WeChat button takes
 * the first entity whose isWechat is true. It either shares it as a web page through UmengShare
 * or, for TYPE_IMG, downloads the image on a background thread, saves it as a JPEG in the public
 * Pictures directory and shares the file from the main thread. The SMS button passes the first
 * isSms entity, the phone and the LoadingView to a new SmsInviteDialog and closes this dialog.
 */
package com.evlenor.guanjia.rongim.customerlist.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.baselib.core.base.view.LoadingView;
import com.evlenor.guanjia.baselib.utils.CommonUtils;
import com.evlenor.guanjia.baselib.utils.thread.HandlerUtils;
import com.evlenor.guanjia.share.UmengShare;
import com.evlenor.guanjia.common.statistics.EventTracker2;
import com.evlenor.guanjia.common.util.AppInstallChecker;
import com.evlenor.guanjia.common.util.helper.ShareHelper;
import com.evlenor.guanjia.rongim.R;
import com.evlenor.guanjia.rongim.customerlist.bean.PushContentEntity;
import com.evlenor.guanjia.rongim.databinding.OnlineMessageCustomerInviteDialogBinding;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class InviteDialog extends AppCompatDialog {
    private OnlineMessageCustomerInviteDialogBinding binding;
    private Activity activity;
    /**
     * Searched in order by getWechatEntity and getSmsEntity; while it is null both lookups return
     * null, so each button shows its failure toast instead of sharing.
     */
    private List<PushContentEntity> pushEntities;
    private String phone;
    private ShareHelper shareHelper;
    /**
     * Optional: every use is null-checked, so without it the image download runs with no progress
     * dialog.
     */
    private LoadingView loadingView;

    /**
     * The Activity is stored apart from the dialog context because it is passed to UmengShare and
     * to the SmsInviteDialog opened from here.
     */
    public InviteDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        initView(activity);
    }

    /**
     * Builds the layout and sizes the window: the height wraps the content and the width is ScreenUtils.getScreenWidth()
     * minus twice SizeUtils.dp2px(27.5f).
     */
    protected void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.online_message_customer_invite_dialog, null, false);
        setContentView(binding.getRoot());

        Window window = getWindow();

        // Removes the decor view's padding so the content fills the width computed below.
        window.getDecorView().setPadding(0, 0, 0, 0);

        int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(27.5f) * 2;

        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = width;

        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.drawable.online_message_customer_invite_dialog_bg);

        bindListeners();

        shareHelper = new ShareHelper();
    }

    private void bindListeners() {
        // 事件跟踪
        binding.wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker2.onEvent("消息-客户列表-未注册列表-微信");
                // 检测微信是否安装，没有安装就弹窗提示
                boolean isInstalled = AppInstallChecker.isWechatInstalled();
                // Returning before dismiss keeps the chooser open when WeChat is missing or,
                // below, when no WeChat entity exists.
                if (!isInstalled) {
                    ToastUtils.showShort(R.string.online_message_install_wechat_tips);
                    return;
                }

                PushContentEntity wechatEntity = getWechatEntity();
                if (wechatEntity == null) {
                    ToastUtils.showShort("邀请失败，微信邀请数据为空");
                    return;
                }

                // Closed only after both checks pass, and before the share starts.
                dismiss();

                // Only TYPE_IMG entities take the download-and-share-file path; every other type
                // is shared as a web page.
                if (wechatEntity.getType() == PushContentEntity.TYPE_IMG) {
                    // 分享图片
                    shareImage(wechatEntity);
                    return;
                }

                // 分享到微信
                shareToWechat(wechatEntity);


            }
        });

        binding.sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker2.onEvent("消息-客户列表-未注册列表-短信");
                PushContentEntity smsEntity = getSmsEntity();
                if (smsEntity == null) {
                    ToastUtils.showShort("邀请失败，短信邀请数据为空");
                    return;
                }

                // The SMS dialog is filled before show so the phone and message are in place when
                // it appears; fillForm needs the entity set first or it throws.
                SmsInviteDialog inviteDialog = new SmsInviteDialog(activity);
                inviteDialog.setPhone(phone);
                inviteDialog.setPushEntity(smsEntity);
                inviteDialog.setLoadingView(loadingView);
                inviteDialog.fillForm();
                inviteDialog.show();
                dismiss();
            }
        });

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    private void shareToWechat(PushContentEntity entity) {
        SHARE_MEDIA channel = SHARE_MEDIA.WEIXIN;
        // Only a scope equal to TYPE_WECHAT shares to a WeChat chat; any other scope falls through
        // to WEIXIN_CIRCLE.
        if (entity.getScope() != PushContentEntity.TYPE_WECHAT) {
            // 分享到朋友圈
            channel = SHARE_MEDIA.WEIXIN_CIRCLE;
        }

        // Each entity field passes through CommonUtils.safeString before the web-page share.
        UmengShare.shareWebPage(activity,
                CommonUtils.safeString(entity.getUrl()),
                CommonUtils.safeString(entity.getTitle()),
                CommonUtils.safeString(entity.getContent()),
                CommonUtils.safeString(entity.getIcon()),
                channel);
    }

    private void shareImage(PushContentEntity entity) {
        // Shown on the calling main thread and hidden only in the main-thread callback below,
        // which runs on both success and failure.
        if (loadingView != null)
            loadingView.showLoadingDialog();
        // Glide's submit().get() blocks until the bitmap loads, so the download and file write
        // must stay off the main thread.
        HandlerUtils.executeInBackground(new Runnable() {
            @Override
            public void run() {

                // Despite its name this flag records success: it starts true and any exception
                // from loading, compressing or writing clears it.
                boolean isDownloading = true;
                String imgSaveFilePath = null;
                try {
                    Bitmap imgBitmap = Glide.with(getContext())
                            .asBitmap()
                            .load(entity.getValue())
                            .submit()
                            .get();

                    final String rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                    // The file is named from the current time in milliseconds, for example
                    // 1234.jpg.
                    String imgName = System.currentTimeMillis() + ".jpg";
                    imgSaveFilePath = rootPath + File.separator + imgName;
                    // 创建文件
                    FileOutputStream fos = new FileOutputStream(imgSaveFilePath);
                    // 保存图片到SD卡
                    imgBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    // 关闭流
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    isDownloading = false;
                }

                // Copied into effectively final locals so the inner Runnable can capture them,
                // since the originals are reassigned above.
                String filePath = imgSaveFilePath;
                boolean isDownLoadSuccess = isDownloading;

                HandlerUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        // filePath stays null if the exception came before the path was built, but
                        // it is set when writing fails, so the flag check is also needed.
                        if (isDownLoadSuccess && filePath != null) {
                            SHARE_MEDIA channel = SHARE_MEDIA.WEIXIN;
                            // Same scope rule as shareToWechat: only TYPE_WECHAT shares to a chat.
                            if (entity.getScope() != PushContentEntity.TYPE_WECHAT) {
                                // 分享到朋友圈
                                channel = SHARE_MEDIA.WEIXIN_CIRCLE;
                            }

                            UmengShare.shareLocalImage(activity, filePath, channel);
                        } else ToastUtils.showShort("下载分享图片失败");


                        if (loadingView != null) {
                            loadingView.hideLoadingDialog();
                        }
                    }
                });

            }
        });
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public List<PushContentEntity> getPushEntities() {
        return pushEntities;
    }

    public void setPushEntities(List<PushContentEntity> pushEntities) {
        this.pushEntities = pushEntities;
    }

    /**
     * Returns the first entity whose isWechat is true, or null when the list is null or has no
     * match; later WeChat entries are ignored.
     */
    public PushContentEntity getWechatEntity() {
        if (pushEntities == null) return null;

        for (PushContentEntity pushEntity : pushEntities) {
            if (pushEntity.isWechat()) {
                return pushEntity;
            }
        }

        return null;
    }

    /**
     * Returns the first entity whose isSms is true, or null when the list is null or has no match.
     */
    public PushContentEntity getSmsEntity() {
        if (pushEntities == null) return null;

        for (PushContentEntity pushEntity : pushEntities) {
            if (pushEntity.isSms()) {
                return pushEntity;
            }
        }

        return null;
    }
}
