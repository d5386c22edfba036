package com.evlenor.guanjia.module.mine;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.common.statistics.EventTracker2;
import com.evlenor.guanjia.corelib.h5.BrowserActivity;
import com.evlenor.guanjia.corelib.module.main.MainBaseFragment;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;
import com.evlenor.guanjia.corelib.module.user.event.LoginOutEvent;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.corelib.router.RouterUtils;
import com.evlenor.guanjia.databinding.MineMainFragmentBinding;
import com.evlenor.guanjia.messagecenter.main.data.MessageUnReadEntity;
import com.evlenor.guanjia.messagecenter.main.event.MarkMessageReadEvent;
import com.evlenor.guanjia.messagecenter.main.event.MessageUnReadEvent;
import com.evlenor.guanjia.messagecenter.main.loader.MessageCenterLoader;
import com.evlenor.guanjia.module.main.LoadUserInfoSuccessEvent;
import com.evlenor.guanjia.module.mine.bean.SatisfactionRateEntity;
import com.evlenor.guanjia.module.mine.event.SatisfactionRateEvent;
import com.evlenor.guanjia.module.mine.loader.MineDataLoader;
import com.evlenor.guanjia.module.user.account.model.UserInfoService;
import com.evlenor.guanjia.module.user.event.UserInfoEvent;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.evlenor.guanjia.module.user.userinfo.UserInfoActivity;
import com.evlenor.guanjia.module.user.verification.VerificationManager;
import com.evlenor.guanjia.share.ShareDialog;
import com.evlenor.guanjia.share.UmengShare;
import com.evlenor.guanjia.share.WeWorkShare;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWSimpleRespMessage;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineMainFragment extends MainBaseFragment {

    private final String tag = MineMainFragment.class.getSimpleName();
    private MineMainFragmentBinding binding;
    private ViewGroup rootContainer;
    private MessageCenterLoader messageCenterLoader;
    private RequestOptions requestOptions;
    private boolean isUserDetailLoading = false;
    private boolean isSatisfactionLoading = false;
    private boolean isViewInitialized = false;
    private long pageStartTime = 0;
    private long pageEndTime = 0;
    private MineDataLoader mineDataLoader;

    public MineMainFragment() {
        requestOptions = new RequestOptions().placeholder(R.drawable.core_common_default_female_icon).circleCrop();
    }

    private void finishRefreshAndReport() {
        if (!isLoadingData()) {
            binding.smartRefreshLayout.finishRefresh();
            // 上报加载时长
            if (pageStartTime > 0) {
                pageEndTime = System.currentTimeMillis();
                Map<String, String> dialogs = new HashMap<String, String>();
                dialogs.put("EVA_tabtype_var", "我的");
                dialogs.put("EVA_loadingtime_var", String.valueOf((pageEndTime - pageStartTime)));
                EventTracker2.onEvent("EVA_ToplevelPageLoadSuccee", dialogs);
                pageStartTime = 0;
            }
        }
    }

    /**
     * 获取用户信息或满意度是否在加载
     */
    private boolean isLoadingData() {
        return isSatisfactionLoading || isUserDetailLoading;
    }

    public static MineMainFragment newInstance() {
        MineMainFragment fragment = new MineMainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadData() {
        pageStartTime = System.currentTimeMillis();
        new UserInfoService(getActivity().getApplicationContext()).fetchUserInfo(tag, getStatisticsName(), getStatisticsLevel());
        mineDataLoader.load();
        messageCenterLoader.load();
    }

    private void showSatisfactionRate(SatisfactionRateEntity data) {
        String satisfactionRate = data != null ? data.getSatisfactionRate() : null;
        String arrearsRate = data != null ? data.getArrearsRate() : null;
        String recoveryRate = data != null ? data.getRecoveryRate() : null;

        if (TextUtils.isEmpty(satisfactionRate)) {
            binding.satisfactionRate.setText("--");
        } else {
            binding.satisfactionRate.setText(satisfactionRate + "%");
        }

        // 收缴率，默认为0
        if (TextUtils.isEmpty(arrearsRate)) {
            binding.arrearsRate.setText("0%");
        } else {
            binding.arrearsRate.setText(arrearsRate + "%");
        }

        // 追缴率 默认为0
        if (TextUtils.isEmpty(recoveryRate)) {
            binding.recoveryRate.setText("0%");
        } else {
            binding.recoveryRate.setText(recoveryRate + "%");
        }
    }

    private void showUserInfo() {
        UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        if (userInfo != null) {
            String headIcon = userInfo.getIcon();
            if (userInfo.isMale()) {
                requestOptions.placeholder(R.drawable.core_common_default_male_icon);
            } else {
                requestOptions.placeholder(R.drawable.core_common_default_female_icon);
            }
            Glide.with(getActivity()).load(headIcon).apply(requestOptions).into(binding.userIcon);

            // 展示光圈
            UserInfo.Honor honorPrizeEffect = userInfo.getHonorPrizeEffect();
            String grandPrizeUrl = honorPrizeEffect != null ? honorPrizeEffect.getGrandPrizeUrl() : null;
            if (TextUtils.isEmpty(grandPrizeUrl)) {
                binding.userHonor.setImageDrawable(null);
            } else {
                Glide.with(getActivity()).load(grandPrizeUrl).into(binding.userHonor);
            }

            binding.userName.setText(userInfo.getShowName());
            binding.locationText.setText(userInfo.getHousesDistrictName());

            binding.authenticationText.setVisibility(View.VISIBLE);
            if (userInfo.getAuthStatus() == -1) {
                binding.authenticationText.setText(getResources().getString(R.string.mine_main_fragment_no_pass));
            } else if (userInfo.getAuthStatus() == 0) {
                binding.authenticationText.setText(getResources().getString(R.string.mine_main_fragment_uncertified));
            } else if (userInfo.getAuthStatus() == 1) {
                binding.authenticationText.setText(getResources().getString(R.string.mine_main_fragment_in_review));
            } else if (userInfo.getAuthStatus() == 2) {
                binding.authenticationText.setText(getResources().getString(R.string.mine_main_fragment_authenticated));
            }
        } else {
            binding.userIcon.setImageResource(R.mipmap.common_default_head_icon);
            binding.userHonor.setImageDrawable(null);
            binding.userName.setText(R.string.mine_main_fragment_get_data_error);
            binding.locationText.setText("");
            binding.authenticationText.setVisibility(View.GONE);
        }
    }

    private void initView() {
        Context context = getActivity().getApplicationContext();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mine_main_fragment, null, false);
        rootContainer.addView(binding.getRoot());
        isViewInitialized = true;

        ClassicsHeader classicsHeader = new ClassicsHeader(context).setPrimaryColor(Color.TRANSPARENT)
                .setAccentColor(Color.parseColor("#999999")).setTextSizeTime(12).setTextSizeTitle(12)
                .setTextTimeMarginTop(6).setDrawableArrowSize(16);
        try {
            Field field = classicsHeader.getClass().getSuperclass().getDeclaredField("mTitleText");
            field.setAccessible(true);
            TextView tv = (TextView) field.get(classicsHeader);
            tv.setPadding(0, SizeUtils.dp2px(20), 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.smartRefreshLayout.setRefreshHeader(classicsHeader);
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

        binding.userInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.trackEvent("我的-点击我的资料");
                UserInfoActivity.start(v.getContext());
            }
        });
        binding.messageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.trackEvent("我的-点击通知中心");
                ARouter.getInstance().build("/messagecenter/main").navigation();

                Map<String, String> dialogs = new HashMap<String, String>();
                dialogs.put("EVA_Sourcepage_var", "我的页");
                EventTracker2.onEvent("EVA_NoticeCenterClick", dialogs);
            }
        });
        binding.satisfactionRateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.trackEvent("我的-点击满意度");
                try {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("title", getString(R.string.mine_main_fragment_satisfaction_rate));
                    params.put("url", URLEncoder.encode(ApiConfig.PageUrls.getSatisfactionTab0Url(), "UTF-8"));
                    params.put("hideToolBar", String.valueOf(true));
                    String url = RouterUtils.buildUrl("/common/h5", params);
                    RouterUtils.openUrl(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.arrearsRateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.trackEvent("我的-点击收缴率");
                BrowserActivity.startWithOptions(v.getContext(), getString(R.string.mine_main_fragment_arrears_rate), ApiConfig.PageUrls.getSatisfactionTab1Url(), true, true);
            }
        });
        binding.recoveryRateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.trackEvent("我的-点击追缴率");
                BrowserActivity.startWithOptions(v.getContext(), getString(R.string.mine_main_fragment_recovery_rate), ApiConfig.PageUrls.getSatisfactionTab2Url(), true, true);
            }
        });
        binding.inviteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker2.trackEvent("我的-点击邀请其他管家");
                final FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                final ShareDialog shareDialog = new ShareDialog(activity);

                // 企业微信分享
                shareDialog.setWeWorkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        String shareUrl = ApiConfig.h5BaseUrl + "download.html";
                        WeWorkShare.shareLinkToWeWork(activity.getApplicationContext(), "YOUR_WECHAT_APP_ID", "YOUR_WEWORK_INVITE_AGENT_ID", "YOUR_WEWORK_INVITE_SCHEMA",
                                "https://cdn.example/frontend/h5/1.0/static/img/logo.d9a0690.png", shareUrl, "大管家", "我懂你，你懂家");
                        shareDialog.dismiss();
                    }
                });
                // 微信分享
                shareDialog.setWeChatListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        String title = "大管家";
                        String desc = "我懂你，你懂家";
                        String targetUrl = ApiConfig.h5BaseUrl + "download.html";
                        UmengShare.shareWebPage(activity, targetUrl, title, desc, null, SHARE_MEDIA.WEIXIN);
                        shareDialog.dismiss();
                    }
                });
                shareDialog.show();
            }
        });
        binding.settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.trackEvent("我的-点击设置");
                RouterUtils.openPath("/settings/main");
            }
        });
        binding.myInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.trackEvent("我的-点击我的资料");
                UserInfoActivity.start(v.getContext());
            }
        });
        binding.honorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.trackEvent("我的-点击我的荣誉");
                BrowserActivity.startWithOptions(v.getContext(), null, ApiConfig.PageUrls.getHonorUrl(), true, true);
            }
        });
        binding.rostering.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.trackEvent("我的-点击我的排班");
                BrowserActivity.startWithOptions(v.getContext(), "我的排班", ApiConfig.PageUrls.getSchedulingUrl(), true, false);
            }
        });
        binding.shareMini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker2.trackEvent("我的-点击分享小程序");
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                final ShareDialog shareDialog = new ShareDialog(activity);

                // 企业微信分享
                shareDialog.setWeWorkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() == null) {
                            return;
                        }
                        Resources resources = getResources();
                        UserInfo userInfo = SessionManager.getInstance().getUserInfo();
                        if (userInfo == null) {
                            return;
                        }
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) resources.getDrawable(R.drawable.common_share_miniprogram_img);
                        Bitmap bitmap = bitmapDrawable.getBitmap();
                        String desc = resources.getString(R.string.share_link_content, userInfo.getRealName());
                        WeWorkShare.shareMiniProgramToWeWork(context, "YOUR_WECHAT_APP_ID", "YOUR_WEWORK_MINI_PROGRAM_AGENT_ID", "YOUR_WEWORK_MINI_PROGRAM_SCHEMA", "YOUR_MINI_PROGRAM_ID", desc, "pages/home/main.html",
                                bitmap, desc, new IWWAPIEventHandler() {
                                    @Override
                                    public void handleResp(BaseMessage message) {
                                        if (message instanceof WWSimpleRespMessage) {
                                            WWSimpleRespMessage respMsg = (WWSimpleRespMessage) message;
                                            if (!TextUtils.isEmpty(respMsg.errMsg)) {
                                                WeWorkShare.showResultToast(false, context, respMsg);
                                            }
                                        }
                                    }
                                });
                        shareDialog.dismiss();
                    }
                });
                // 微信分享
                shareDialog.setWeChatListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        Resources resources = getResources();
                        UserInfo userInfo = SessionManager.getInstance().getUserInfo();
                        if (userInfo == null) {
                            return;
                        }
                        String desc = resources.getString(R.string.share_link_content, userInfo.getRealName());
                        UmengShare.shareMiniProgram(activity, "YOUR_MINI_PROGRAM_ID", desc, desc, "pages/home/main",
                                new UMImage(activity, R.drawable.common_share_miniprogram_img), SHARE_MEDIA.WEIXIN, false);
                        shareDialog.dismiss();
                    }
                });
                shareDialog.show();
            }
        });
        binding.rlHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker2.trackEvent("我的-点击帮助中心");
                BrowserActivity.start(getContext(), null, ApiConfig.PageUrls.getHelpUrl());
            }
        });
    }

    @Override
    public void refresh() {
        super.refresh();
        if (messageCenterLoader != null) {
            messageCenterLoader.load();
        }

        // 检测认证状态
        VerificationManager.getInstance().checkAuthStatus();
    }

    @Override
    public String getSceneKey() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("firsttab", "3");
        return RouterUtils.buildUrl("/main/main", params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventLoadUserInfoSuccess(LoadUserInfoSuccessEvent event) {
        if (isDestroy()) {
            return;
        }

        initView();
        showUserInfo();
        // 获取用户详情成功后获取满意度指标
        mineDataLoader.load();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetMessageCenterUnReadEvent(MessageUnReadEvent event) {
        if (isDestroy()) {
            return;
        }
        if (binding == null) {
            return;
        }
        if (event.getType() != 2147483645) {
            return;
        }
        MessageUnReadEntity unread = event.getData();
        if (unread != null) {
            if (unread.hasAnnouncemenCount()) {
                binding.messageCount.setVisibility(View.VISIBLE);
                String unreadNum = unread.getDisplyAnnouncemenCount();
                binding.messageCount.setText(unreadNum);
                binding.messageDot.setVisibility(View.GONE);
            } else if (unread.hasNoticeCount()) {
                binding.messageDot.setVisibility(View.VISIBLE);
                binding.messageCount.setVisibility(View.GONE);
            } else {
                binding.messageDot.setVisibility(View.GONE);
                binding.messageCount.setVisibility(View.GONE);
            }
        } else {
            binding.messageDot.setVisibility(View.GONE);
            binding.messageCount.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginOutEvent(LoginOutEvent event) {
        if (isDestroy()) {
            return;
        }
        if (!isViewInitialized) {
            return;
        }
        if (event.getType() == 2) {
            showUserInfo();
            binding.smartRefreshLayout.finishRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetSatisfactionRateEvent(SatisfactionRateEvent event) {
        if (isDestroy()) {
            return;
        }
        if (!isViewInitialized) {
            return;
        }
        int state = event.getType();
        switch (state) {
            case 1: // 开始加载
                isSatisfactionLoading = true;
                break;
            case 2: // 加载成功
                isSatisfactionLoading = false;
                SatisfactionRateEntity data = event.getData();
                showSatisfactionRate(data);
                finishRefreshAndReport();
                break;
            case 3: // 加载失败
                isSatisfactionLoading = false;
                showSatisfactionRate(null);
                ToastUtils.showShort(event.getMessage());
                finishRefreshAndReport();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetUserDetailEvent(UserInfoEvent event) {
        if (isDestroy()) {
            return;
        }
        if (!isViewInitialized) {
            return;
        }
        int state = event.getType();
        switch (state) {
            case 1: // 开始加载
                isUserDetailLoading = true;
                break;
            case 2: // 加载成功
                isUserDetailLoading = false;
                showUserInfo();
                finishRefreshAndReport();
                break;
            case 3: // 加载失败
                isUserDetailLoading = false;
                ToastUtils.showShort(event.getMessage());
                finishRefreshAndReport();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMarkMessageReadEvent(MarkMessageReadEvent event) {
        if (isDestroy()) {
            return;
        }
        if (!isViewInitialized) {
            return;
        }
        if (event.getType() != 2147483645) {
            return;
        }
        messageCenterLoader.load();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = getActivity().getApplicationContext();
        mineDataLoader = new MineDataLoader(context, getStatisticsName(), getStatisticsLevel());
        messageCenterLoader = new MessageCenterLoader(context, getStatisticsName(), getStatisticsLevel());
        rootContainer = new FrameLayout(getActivity());
        return rootContainer;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            ZhugeTracker.endEvent("我的-进入我的页面");
        } else {
            ZhugeTracker.startEvent("我的-进入我的页面");
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        ZhugeTracker.startEvent("我的-进入我的页面");
        if (messageCenterLoader != null) {
            messageCenterLoader.load();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ZhugeTracker.endEvent("我的-进入我的页面");
    }

    @Override
    public String getStatisticsName() {
        return "我的";
    }

    @Override
    public int getStatisticsLevel() {
        return 1;
    }
}
