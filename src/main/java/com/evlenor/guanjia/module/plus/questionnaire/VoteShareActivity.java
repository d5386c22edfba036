/*
 * Shows the votes for one project and shares the selected vote as a web link through WeWork,
 * WeChat or WeChat Moments. onCreate reads the project id, account and survey id from the intent,
 * sets up the list and share button, then asks VoteInfoPresenter to load votes for that project
 * id. Progress arrives as VoteInfoResult events on the main thread: the loading type shows a
 * dialog, the data type fills the list with the first vote preselected, and the error type toasts
 * the message. The share button turns the selected vote's url into an H5 page url and opens a
 * ShareDialog whose three buttons each share that url with the vote's title and brief
 * introduction.
 */
package com.evlenor.guanjia.module.plus.questionnaire;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.databinding.ActivityVoteShareBinding;
import com.evlenor.guanjia.module.plus.questionnaire.bean.VoteInfo;
import com.evlenor.guanjia.module.plus.questionnaire.presenter.VoteInfoPresenter;
import com.evlenor.guanjia.module.plus.questionnaire.result.VoteInfoResult;
import com.evlenor.guanjia.module.plus.questionnaire.view.VoteShareAdapter;
import com.evlenor.guanjia.share.ShareDialog;
import com.evlenor.guanjia.share.UmengShare;
import com.evlenor.guanjia.share.WeWorkShare;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支持投票分享的用户界面
 */
public class VoteShareActivity extends BaseActivity {

    /**
     * Intent extra keys written by start() and read back in readIntentExtras().
     */
    private static final String KEY_PROJECT_ID = "projectId";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_SURVEY_ID = "surveyId";

    private ActivityVoteShareBinding binding;
    private VoteShareAdapter adapter;
    private VoteInfoPresenter model;
    private String projectId;
    private String account;
    private String surveyId;

    /**
     * Link built on the latest share-button click; the dialog listeners read this field when
     * tapped, so a later click replaces it.
     */
    private String shareUrl;

    private void initView() {

        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.titleText.setText(R.string.plus_questionnaire_title2);

        // The adapter starts empty, and showVotes supplies the rows.
        adapter = new VoteShareAdapter(getApplicationContext(), R.layout.plus_quesionnaire_share_list_item2, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Relies on the row view's tag holding its VoteInfo, so taps on rows without one
                // do nothing; clearing first leaves only the tapped vote selected.
                Object obj = view.getTag();
                if (obj != null && obj instanceof VoteInfo) {
                    VoteInfo d = (VoteInfo) obj;

                    VoteShareActivity.this.adapter.clearSelection();
                    d.setSelect(true);
                    VoteShareActivity.this.adapter.notifyDataSetChanged();
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);

        binding.shareLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection comes from flags set by taps or by showVotes; with none, a toast
                // is shown and no dialog opens.
                VoteInfo p = adapter.getSelectedVote();
                if (p == null) {
                    ToastUtils.showShort(R.string.plus_questionnaire_empty_project_tips);
                    return;
                }

                // Votes whose projectId is the string "0" take this branch; because equals is
                // called on the constant, a null project id falls to the else branch without an
                // exception.
                if ("0".equals(p.getProjectId())) {
                    if (p.getUrl() != null) {
                        // The first four characters of the url are dropped before the H5 page url
                        // is built, so "abcd/vote" becomes "/vote"; a url shorter than four
                        // characters throws here, and a null url leaves shareUrl null for the
                        // share calls.
                        shareUrl = ApiConfig.PageUrls.getH5PageUrl(p.getUrl().substring(4));
                    } else {
                        shareUrl = null;
                    }
                    // A new dialog is built on each click, and each listener below shares and then
                    // dismisses it.
                    ShareDialog shareDialog = new ShareDialog(VoteShareActivity.this);
                    shareDialog.setLayoutMode(true);
                    shareDialog.setWeWorkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Shares to WeWork with fixed app, agent and scheme values and a logo
                            // image url, alongside the link, title and introduction.
                            WeWorkShare.shareLinkToWeWork(getApplicationContext(), "YOUR_WEWORK_APP_ID", "YOUR_WEWORK_AGENT_ID", "YOUR_WEWORK_SCHEMA", "https://cdn.example/static/img/logo.png", shareUrl, p.getTitle(), p.getBriefIntroduction());
                            shareDialog.dismiss();
                        }
                    });
                    shareDialog.setWeChatListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // WEIXIN sends to a WeChat chat; the Moments button below uses
                            // WEIXIN_CIRCLE with the same arguments.
                            UmengShare.shareWebPage(VoteShareActivity.this, shareUrl, p.getTitle(), p.getBriefIntroduction(), null, SHARE_MEDIA.WEIXIN);
                            shareDialog.dismiss();
                        }
                    });
                    shareDialog.setMomentsListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UmengShare.shareWebPage(VoteShareActivity.this, shareUrl, p.getTitle(), p.getBriefIntroduction(), null, SHARE_MEDIA.WEIXIN_CIRCLE);
                            shareDialog.dismiss();
                        }
                    });
                    shareDialog.show();
                } else {
                    // Votes tied to any other project build the link and the dialog in the same
                    // way.
                    if (p.getUrl() != null) {
                        shareUrl = ApiConfig.PageUrls.getH5PageUrl(p.getUrl().substring(4));
                    } else {
                        shareUrl = null;
                    }
                    ShareDialog shareDialog = new ShareDialog(VoteShareActivity.this);
                    shareDialog.setLayoutMode(true);
                    shareDialog.setWeWorkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WeWorkShare.shareLinkToWeWork(getApplicationContext(), "YOUR_WEWORK_APP_ID", "YOUR_WEWORK_AGENT_ID", "YOUR_WEWORK_SCHEMA", "https://cdn.example/static/img/logo.png", shareUrl, p.getTitle(), p.getBriefIntroduction());
                            shareDialog.dismiss();
                        }
                    });
                    shareDialog.setWeChatListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UmengShare.shareWebPage(VoteShareActivity.this, shareUrl, p.getTitle(), p.getBriefIntroduction(), null, SHARE_MEDIA.WEIXIN);
                            shareDialog.dismiss();
                        }
                    });
                    shareDialog.setMomentsListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UmengShare.shareWebPage(VoteShareActivity.this, shareUrl, p.getTitle(), p.getBriefIntroduction(), null, SHARE_MEDIA.WEIXIN_CIRCLE);
                            shareDialog.dismiss();
                        }
                    });
                    shareDialog.show();
                }
            }
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // Each field stays null when its extra is missing, and a null projectId is still passed to
        // loadVoteInfo.
        projectId = intent.getStringExtra(KEY_PROJECT_ID);
        account = intent.getStringExtra(KEY_ACCOUNT);
        surveyId = intent.getStringExtra(KEY_SURVEY_ID);
    }

    private void showVotes(List<VoteInfo> data) {
        if (data != null && !data.isEmpty()) {
            // Preselecting the first vote lets the share button work without a tap.
            data.get(0).setSelect(true);
        }

        adapter.setNewData(data);
    }

    public static void start(Context c, String projectId, String account, String surveyId) {
        Intent i = new Intent(c, VoteShareActivity.class);
        i.putExtra(KEY_PROJECT_ID, projectId);
        i.putExtra(KEY_ACCOUNT, account);
        i.putExtra(KEY_SURVEY_ID, surveyId);
        // NEW_TASK allows starting from a non-Activity context; QuestionnaireShareActivity calls
        // this with its application context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        c.startActivity(i);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetVoteInfoEvent(VoteInfoResult event) {
        // Events that arrive after teardown are dropped instead of touching the dialog or the
        // list.
        if (isDestroy()) {
            return;
        }

        switch (event.getType()) {
            // loading
            case 2147483646:
                showLoadingDialog();
                break;
            // data received
            case 2147483645:
                List<VoteInfo> data = event.getData();
                showVotes(data);

                hideLoadingDialog();
                break;
            // error
            case 2147483644:
                ToastUtils.showShort(event.getExtra());

                hideLoadingDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readIntentExtras();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vote_share);

        model = new VoteInfoPresenter(getApplicationContext());

        initView();

        // Loading is requested last, after initView has created the adapter that the data-received
        // handler fills.
        model.loadVoteInfo(projectId);
    }
}
