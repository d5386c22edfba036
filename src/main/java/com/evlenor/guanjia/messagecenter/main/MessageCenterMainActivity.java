package com.evlenor.guanjia.messagecenter.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.baselib.views.fix.FixViewPagerAdapter;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.base.BaseFragment;
import com.evlenor.guanjia.common.statistics.EventTracker2;
import com.evlenor.guanjia.messagecenter.R;
import com.evlenor.guanjia.messagecenter.databinding.MessageCenterMainActivityBinding;
import com.evlenor.guanjia.messagecenter.main.event.MarkMessageReadEvent;
import com.evlenor.guanjia.messagecenter.main.event.MessageUnReadEvent;
import com.evlenor.guanjia.messagecenter.main.model.MessageCenterLoader;
import com.evlenor.guanjia.messagecenter.main.data.MessageUnReadEntity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/messagecenter/main")
public class MessageCenterMainActivity extends BaseActivity {

    public static final String KEY_TAB = "tab";

    private MessageCenterMainActivityBinding binding;

    private int tab = 1;

    private MessageCenterLoader model;

    private BaseFragment[] fragments;

    private BaseFragment curFragment;
    private NoticeFragment noticeFragment;
    private AnnouncementFragment announcementFragment;

    private void initView() {
        binding.includedToolbar.titleText.setText(R.string.message_center_main_title);
        binding.includedToolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.noticeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(0, false);
                EventTracker2.trackEvent("通知中心-通知");
            }
        });
        binding.announcementTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(1, false);
                EventTracker2.trackEvent("通知中心-公告");
            }
        });
        noticeFragment = new NoticeFragment();
        announcementFragment = new AnnouncementFragment();
        fragments = new BaseFragment[]{ noticeFragment, announcementFragment };
        binding.viewPager.setAdapter(new FixViewPagerAdapter(this, fragments));
        binding.viewPager.setSwipeEnabled(false);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tab = position;
                if (position == 0) {
                    binding.noticeTab.setSelected(true);
                    binding.noticeTabIndicator.setVisibility(View.VISIBLE);
                    binding.announcementTab.setSelected(false);
                    binding.announcementTabIndicator.setVisibility(View.GONE);
                } else {
                    binding.announcementTab.setSelected(true);
                    binding.announcementTabIndicator.setVisibility(View.VISIBLE);
                    binding.noticeTab.setSelected(false);
                    binding.noticeTabIndicator.setVisibility(View.GONE);
                }
                final BaseFragment fragment = fragments[position];
                if (fragment != curFragment) {
                    if (curFragment != null) {
                        curFragment.onInvisible();
                    }
                    fragment.onVisible();
                    curFragment = fragment;
                }
            }
        });
        binding.viewPager.setCurrentItem(tab, false);
    }

    private void readTabFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        tab = intent.getIntExtra(KEY_TAB, 1);
    }

    public static void launch(Context context) {
        Intent i = new Intent(context, MessageCenterMainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetMessageCenterUnReadEvent(MessageUnReadEvent event) {
        if (isDestroy()) {
            return;
        }
        // success
        if (event.getStatus() == 2147483645) {
            final MessageUnReadEntity data = event.getData();
            if (data != null) {
                if (data.hasAnnouncemenCount()) {
                    binding.announcementCount.setVisibility(View.VISIBLE);
                    binding.announcementCount.setText(data.getDisplyAnnouncemenCount());
                } else {
                    binding.announcementCount.setVisibility(View.GONE);
                }
                if (data.hasNoticeCount()) {
                    binding.noticeDot.setVisibility(View.VISIBLE);
                } else {
                    binding.noticeDot.setVisibility(View.GONE);
                }
            } else {
                binding.noticeDot.setVisibility(View.GONE);
                binding.announcementCount.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMarkMessageReadEvent(MarkMessageReadEvent event) {
        if (isDestroy()) {
            return;
        }
        // success
        if (event.getStatus() == 2147483645) {
            if (model != null) {
                model.reload();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.message_center_main_activity);
        readTabFromIntent();
        initView();
        model = new MessageCenterLoader(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (model != null) {
            model.reload();
        }
    }
}
