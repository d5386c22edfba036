/*
 * Renders a generic job card: an orange header with no address, the bean's default tips and its
 * formatted update time, titled with the bean's own type name. Clicks go to one shared listener
 * that first asks the app update provider, if any, to check for updates. It then reports the click
 * using the bean stored as the view tag.
 */
package com.evlenor.guanjia.module.home.tab.jobs;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.corelib.module.update.IAppUpdateProvider;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.evlenor.guanjia.route.ProviderRouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DefaultJobProvider extends BaseHomeAdapter {
    /**
     * Shared by all rows; the row's bean comes from the tag set at the end of bindItem.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every click on this card calls checkUpdate when an app update provider is
            // available, before the click is reported.
            IAppUpdateProvider appUpdateProvider = ProviderRouter.getAppUpdateProvider();
            if (appUpdateProvider != null) {
                appUpdateProvider.checkUpdate();
            }

            Object tag = v.getTag();
            // A view without a JobMsgBean tag still triggers the update check but reports nothing.
            if (tag != null && tag instanceof JobMsgBean) {
                JobMsgBean msgBean = (JobMsgBean) tag;

                reportClick(getTypeName(msgBean));
            }
        }
    };

    public DefaultJobProvider(Activity activity, String from, String area) {
        super(activity, from, area);
    }

    @Override
    public int getLayoutId() {
        return R.layout.work_item_default;
    }

    @Override
    public int getItemType() {
        // Fixed type -3, distinct from the other providers' values.
        return -3;
    }

    @Override
    public void bindItem(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> data) {
        JobMsgBean entity = (JobMsgBean) item;

        // A null address is passed, so this header carries no address text.
        bindItemHeader(helper, R.drawable.work_item_top_title_bg_orange,
                R.drawable.work_item_default_item_icon, getTypeName(entity), Color.parseColor("#FFFFA033"),
                null);

        helper.setText(R.id.tvContent, entity.getDefaultTips());

        String update = entity.getUpdate();
        // Null or empty update strings skip conversion and are shown as given.
        if (!TextUtils.isEmpty(update)) {
            update = DateUtils.toSlashDateMinute(update);
        }

        helper.setText(R.id.time, update);


        helper.itemView.setTag(entity);
        helper.itemView.setOnClickListener(clickListener);
    }

    @Override
    public String getTypeName(JobMsgBean entity) {
        // Unlike the complaint card, the title comes from the bean, so it varies per job.
        return entity.getTypeName();
    }
}
