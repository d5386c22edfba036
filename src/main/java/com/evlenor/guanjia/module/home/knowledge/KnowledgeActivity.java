/*
 * Shows a knowledge page in an embedded browser after fetching its path from the server. onCreate
 * binds the layout and click listeners, then loadData starts KnowledgePresenter. The
 * KnowledgeEvent posts that follow drive a loading dialog, an error text, or the BrowserFragment
 * built by showBrowser. Back presses go through the browser's history before the screen closes,
 * and onResume and onStop open and close an analytics event under one shared key.
 */
package com.evlenor.guanjia.module.home.knowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.NullSafeUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.h5.BrowserFragment;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.databinding.ActivityKnowledgeBinding;
import com.evlenor.guanjia.module.home.knowledge.presenter.KnowledgePresenter;
import com.evlenor.guanjia.module.home.knowledge.state.KnowledgeEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under "/knowledge/main", so this screen can be opened by path as well as
 * through start.
 */
@Route(path = "/knowledge/main")
public class KnowledgeActivity extends BaseActivity {
    KnowledgePresenter knowledgeModel;
    ActivityKnowledgeBinding mBind;

    /**
     * Stays null until the first SUCCESS event; onBackPressed checks for this.
     */
    BrowserFragment browserFragment;

    private void onCloseClicked(View v) {
        finish();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * The received string is treated as a path and appended to ApiConfig.accessBaseUrl, and the
     * activity's own intent extras are forwarded to the fragment. Each call replaces whatever
     * fragment is in frameLayout.
     */
    private void showBrowser(String url) {
        url = ApiConfig.accessBaseUrl + NullSafeUtils.emptyIfNull(url);

        browserFragment = BrowserFragment.newInstance(getIntent().getExtras(), url);
        // When the browser shows its custom view, the toolbar becomes visible and the status bar
        // switches to light mode. Both are reverted when the custom view is hidden.
        browserFragment.setCustomViewListener(new BrowserFragment.CustomViewListener() {
            @Override
            public void showCustomView() {
                mBind.toolbar.setVisibility(View.VISIBLE);
                com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(KnowledgeActivity.this, true);
            }

            @Override
            public void hideCustomView() {
                mBind.toolbar.setVisibility(View.GONE);
                com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(KnowledgeActivity.this, false);
            }
        });

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, browserFragment)
                .commit();
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, KnowledgeActivity.class);
        // NEW_TASK lets a context that is not an activity, such as the application context, start
        // this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * MAIN mode delivers the event on the UI thread whatever thread the presenter posts from, and
     * the view updates below need that.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetKnowledgeDataEvent(KnowledgeEvent event) {
        switch (event.getType()) {
            case KnowledgeEvent.LOADING:
                showLoadingDialog();
                break;
            case KnowledgeEvent.SUCCESS:
                // The browser is created before the dialog is hidden. The default branch also
                // hides the dialog, so an unknown type never leaves it showing.
                showBrowser(event.getData());
                hideLoadingDialog();
                break;
            case KnowledgeEvent.FAILURE:
                String message = event.getExtra();

                // Falls back to the home_knowledge_service_failed string when the server message
                // is empty.
                mBind.tvError.setVisibility(View.VISIBLE);
                mBind.tvError.setText(
                        NullSafeUtils.defaultIfEmpty(message, getResources().getString(R.string.home_knowledge_service_failed))
                );
                hideLoadingDialog();
                break;
            default:
                hideLoadingDialog();
                break;
        }
    }

    protected void loadData() {
        // Each call creates a new presenter bound to the application context rather than to the
        // activity.
        knowledgeModel = new KnowledgePresenter(getApplicationContext());

        knowledgeModel.loadKnowledge();
    }

    @Override
    public void onBackPressed() {
        // The browser gets the first chance to go back in its history. The activity only closes
        // when there is no browser yet or the browser has nowhere to go back to.
        if (browserFragment == null || !browserFragment.goBackIfPossible()) super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before listeners are bound and before loadData runs, since both
        // the listeners and the event handler use mBind.
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_knowledge);

        bindClickListeners();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same key is passed to endEvent in onStop, so each visible period records one timed
        // event.
        ZhugeTracker.startEvent("\u9996\u9875-\u8fdb\u5165\u78a7\u5b66\u5802\u9875\u9762");
    }

    @Override
    protected void onStop() {
        super.onStop();
        ZhugeTracker.endEvent("\u9996\u9875-\u8fdb\u5165\u78a7\u5b66\u5802\u9875\u9762");
    }

    protected void bindClickListeners() {
        mBind.ivClose.setOnClickListener(v -> onCloseClicked(v));
        mBind.ivBack.setOnClickListener(v -> onBackClicked(v));
    }

}
