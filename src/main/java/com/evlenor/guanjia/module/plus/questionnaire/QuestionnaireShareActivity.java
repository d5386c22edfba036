/*
 * Lets the user pick a project from a list and then opens the vote-sharing screen for it, together
 * with the survey id this screen was started with. onCreate reads the survey id, builds the list
 * and asks HousesDistrictPresenter to load projects. The presenter's progress comes back as
 * HousesDistrictResult events, which show a loading dialog, fill the list or show a toast. Tapping
 * a row clears the adapter's selection and marks that row, and the share button forwards the
 * selected project with the signed-in account.
 */
package com.evlenor.guanjia.module.plus.questionnaire;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;
import com.evlenor.guanjia.databinding.PlusQuestionnaireShareActivityBinding;
import com.evlenor.guanjia.module.plus.questionnaire.presenter.HousesDistrictPresenter;
import com.evlenor.guanjia.module.plus.questionnaire.result.HousesDistrictResult;
import com.evlenor.guanjia.module.plus.questionnaire.view.QuestionnaireShareAdapter;
import com.evlenor.guanjia.module.precinct.main.bean.HousesDistrict;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问卷-问卷分享页面，选择项目页面
 */
@Route(path = "/vote/chooseproject")
public class QuestionnaireShareActivity extends BaseActivity {

    /**
     * Intent extra key written by start() and read back in readExtras().
     */
    private static final String KEY_SURVEYID = "surveyId";

    private PlusQuestionnaireShareActivityBinding binding;
    private QuestionnaireShareAdapter listAdapter;
    private HousesDistrictPresenter model;
    /**
     * Survey id from the launching intent; it stays null if there was no intent or no extra, and
     * it is passed on unchanged to VoteShareActivity.
     */
    private String surveyId;

    private void initView() {
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.titleText.setText(R.string.plus_questionnaire_title);

        // The adapter starts with no data, and rows arrive later through showProjects.
        listAdapter = new QuestionnaireShareAdapter(getApplicationContext(), R.layout.plus_quesionnaire_share_list_item, null);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's HousesDistrict is read from the view tag, so clicks on rows
                // without one are ignored; the selection is cleared so that only the tapped row is
                // marked before the list is redrawn.
                Object obj = view.getTag();
                if (obj != null && obj instanceof HousesDistrict) {
                    HousesDistrict d = (HousesDistrict) obj;

                    listAdapter.clearSelection();
                    d.setSelect(true);
                    listAdapter.notifyDataSetChanged();
                }
            }
        });
        binding.recyclerView.setAdapter(listAdapter);

        // Shown while the adapter has no rows, including after an empty or null load.
        listAdapter.setEmptyView(R.layout.empty_view, binding.recyclerView);

        binding.shareLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no selection a toast is shown and nothing opens.
                HousesDistrict p = QuestionnaireShareActivity.this.listAdapter.getSelectedDistrict();
                if (p == null) {
                    ToastUtils.showShort(R.string.plus_questionnaire_empty_project_tips);
                    return;
                }

                //跳转至投票分享页面
                UserInfo userInfo = SessionManager.getInstance().getUserInfo();
                // The id is turned into a String by concatenation, and the account comes from the
                // current session.
                VoteShareActivity.start(getApplicationContext(), "" + p.getId(), userInfo.getAccount(), surveyId);
            }
        });
    }

    private void readExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        surveyId = intent.getStringExtra(KEY_SURVEYID);
    }

    private void showProjects(List<HousesDistrict> data) {
        if (data != null && !data.isEmpty()) {
            // Preselecting the first project lets the share button work without a tap.
            data.get(0).setSelect(true);
        }

        listAdapter.setNewData(data);
    }

    public static void start(Context c, String surveyId) {
        Intent i = new Intent(c, QuestionnaireShareActivity.class);
        i.putExtra(KEY_SURVEYID, surveyId);
        // NEW_TASK lets this start from a non-Activity context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        c.startActivity(i);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetAuthProjectsEvent(HousesDistrictResult event) {
        // Events that arrive after the activity is torn down are dropped instead of touching its
        // views.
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
                List<HousesDistrict> data = event.getData();
                showProjects(data);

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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readExtras();
        binding = DataBindingUtil.setContentView(this, R.layout.plus_questionnaire_share_activity);
        // This screen's statistics name and level are handed to the presenter.
        model = new HousesDistrictPresenter(getApplicationContext(),
                getStatisticsName(),
                getStatisticsLevel());

        initView();

        // Loading starts only after initView, because the data-received branch of the event
        // handler calls showProjects, which needs listAdapter.
        model.loadHousesDistrict();
    }

    @Override
    public int getStatisticsLevel() {
        return 2;
    }

    @Override
    public String getStatisticsName() {
        return "移动端-投票首页";
    }
}
