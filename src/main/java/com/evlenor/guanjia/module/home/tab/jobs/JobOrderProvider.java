/*
 * Renders CRM job order cards with a colour scheme picked from the job type and complaint level.
 * Each card shows a thumbnail grid capped at the grid's child count, the latest progress node's
 * message and time, and optional action and call buttons. Tapping the card opens the order details
 * by the bean id, and thumbnails use the image listener from ImageJobProvider. The "完工" button
 * opens CrmOrderUpdateActivity with code 3, while "响应" submits a status "2" request through
 * CrmOrderSubmitPresenter.
 */
package com.evlenor.guanjia.module.home.tab.jobs;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.PhoneUtils;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.baselib.views.AutoSquareGridLayout;
import com.evlenor.guanjia.module.plus.crmorder.CrmOrderDetailsActivity;
import com.evlenor.guanjia.module.plus.crmorder.CrmOrderUpdateActivity;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.evlenor.guanjia.module.plus.crmorder.presenter.CrmOrderSubmitPresenter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;
import java.util.Map;

public class JobOrderProvider extends ImageJobProvider {

    /**
     * Uses the bean's own id for the details screen, not the extra's id that the buttons use.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag != null && tag instanceof JobMsgBean) {
                JobMsgBean entity = (JobMsgBean) tag;

                CrmOrderDetailsActivity.start(context, String.valueOf(entity.getId()));

                reportClick(getTypeName(entity));
            }
        }
    };

    public JobOrderProvider(Activity activity, String from, String area) {
        super(activity, from, area);
    }

    @Override
    public int getLayoutId() {
        return R.layout.work_item_job_order;
    }

    /**
     * The button handlers only delegate, and they are reachable only from buttons wired when the
     * row's extra is non-null, which the update and respond calls depend on.
     */
    private void onDoneClick(JobMsgBean entity, View v) {
        openDoneUpdate(entity);
    }

    private void onRespondClick(JobMsgBean entity, View v) {
      requestRespond(entity);
    }

    /**
     * Dials the contact of the extra captured when this row was bound.
     */
    private void onCallClick(JobMsgBean.ExtraBean extra, View v) {
        PhoneUtils.call(context, extra.getContact());
    }

    private void openOrderUpdate(JobMsgBean entity) {
        CrmOrderUpdateActivity.start(context, entity.getExtra().getId(),
                entity.getExtra().getForeignId(), 5);
    }

    private void openDoneUpdate(JobMsgBean entity) {
        CrmOrderUpdateActivity.start(context, entity.getExtra().getId(),
                entity.getExtra().getForeignId(), 3);
    }

    private void requestRespond(JobMsgBean entity) {
        // A new presenter is built on the application context for each tap; it submits the extra's
        // id as a string, its foreign id and status "2", and no result callback is passed.
        CrmOrderSubmitPresenter presenter = new CrmOrderSubmitPresenter(activity.getApplicationContext());
        Map<String, Object> map = presenter.buildStatusParams(String.valueOf(entity.getExtra().getId()),
                entity.getExtra().getForeignId(), "2", null);
        presenter.uploadCrmOrder(map, 1, null);
    }

    @Override
    public void bindItem(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> data) {
        JobMsgBean entity = (JobMsgBean) item;
        JobMsgBean.ExtraBean extra = entity.getExtra();

        // These orange defaults remain for job_type_report, an empty type and any unknown type.
        int titleBg = R.drawable.work_item_top_title_bg_orange;
        int icon = R.drawable.work_item_report_icon;
        int color = Color.parseColor("#FFFFA033");

        String type = entity.getType();
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "job_type_report":
                    //报事
                    break;
                case "job_type_complain":
                    // Without extra or its level a complaint is shown as level "1".
                    String level = "1";
                    if (extra != null && extra.getLevel() != null) {
                        level = extra.getLevel();
                    }

                    // For example, level "1" gives a blue header, "2" keeps the orange header with
                    // the middle icon, and anything else, such as "3", gives red.
                    switch (level) {
                        case "1":
                            //普通投诉
                            titleBg = R.drawable.work_item_top_title_bg_blue;
                            icon = R.drawable.work_item_complaint_icon_normal;
                            color = Color.parseColor("#FF3392FF");
                            break;
                        case "2":
                            //中等情绪
                            icon = R.drawable.work_item_complaint_icon_middle;
                            color = Color.parseColor("#FFFFA033");
                            break;
                        default:
                            //危险情绪
                            titleBg = R.drawable.work_item_top_title_bg_red;
                            icon = R.drawable.work_item_complaint_icon;
                            color = Color.parseColor("#FFFF4B33");
                            break;
                    }
                    break;
                // Repair, consult and praise change only the icon and keep the orange header and
                // colour.
                case "job_type_repair":
                    icon = R.drawable.work_item_repair_icon;
                    break;
                case "job_type_consult":
                    //咨询
                    icon = R.drawable.work_item_consult_icon;
                    break;
                case "job_type_praise":
                    //表扬
                    icon = R.drawable.work_item_praise_icon;
                    break;
                default:
                    break;
            }
        }
        bindItemHeader(helper, titleBg, icon, getTypeName(entity), color, entity.getAddressToString());

        helper.setText(R.id.content, entity.getContent());
        AutoSquareGridLayout squareGridLayout = helper.getView(R.id.rvImage);
        List<String> urls = entity.getImageThumbUrls();
        List<String> originalUrls = entity.getImageUrls();
        // Thumbnails are preferred, with the original URLs used when thumbnails are null or empty;
        // the tags always carry originalUrls, so the viewer shows full images, and a null list
        // there makes taps do nothing.
        if (urls == null || urls.isEmpty()) {
            urls = originalUrls;
        }
        final int size = (urls == null ? 0 : urls.size());
        if (size > 0) {
            squareGridLayout.setVisibility(View.VISIBLE);
            // The child count caps how many images appear; with 9 children and 12 URLs, the loop
            // breaks after 9.
            int grid = squareGridLayout.getChildCount();
            int ii = 0;
            ImageView image = null;

            TextView moreTips = null;
            for (String url : urls) {
                View child = squareGridLayout.getChildAt(ii);
                // A grid child is either a plain ImageView or a group holding the image at index 0
                // and the tip text at index 1; moreTips ends up as the last such group visited.
                if (child instanceof ImageView) {
                    image = (ImageView) child;
                } else {
                    ViewGroup group = (ViewGroup) child;
                    image = (ImageView) group.getChildAt(0);

                    moreTips = (TextView) group.getChildAt(1);
                    moreTips.setText(moreTipsText);
                }
                child.setVisibility(View.VISIBLE);

                image.setVisibility(View.VISIBLE);

                image.setTag(R.id.moreImage, originalUrls);
                // The position is stored so the photo viewer opens at the tapped image.
                image.setTag(R.id.rvImage, ii);
                image.setOnClickListener(imageClickListener);

                Glide.with(context)
                        .load(url)
                        .apply(glideOptions)
                        .centerCrop()
                        .into(image);

                ii++;
                if (ii >= grid) {
                    break;
                }
            }

            // The tip appears only when there are more than 4 URLs, for example 6, and only if a
            // tip-bearing child was reached.
            if (moreTips != null) {
                if (size > 4) {
                    moreTips.setVisibility(View.VISIBLE);
                } else {
                    moreTips.setVisibility(View.GONE);
                }
            }

            // Leftover children are made INVISIBLE rather than GONE, and their listeners are
            // cleared; with 2 URLs and 4 children, children 2 and 3 are hidden.
            if (ii < grid) {
                for (; ii < grid; ii++) {
                    View child = squareGridLayout.getChildAt(ii);

                    child.setOnClickListener(null);
                    child.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // No URLs at all hides the whole grid.
            squareGridLayout.setVisibility(View.GONE);
        }

        List<JobMsgBean.ExtraBean.NodesBean> nodesBeans = null;
        if (extra != null) {
            nodesBeans = extra.getNodes();
        }
        JobMsgBean.ExtraBean.NodesBean nodesBean = null;
        String statusName = null;
        String time = null;
        if (nodesBeans != null && !nodesBeans.isEmpty()) {
            // The last node in the list is treated as the latest, and its message and time fill
            // both the single-line and the two-line views.
            nodesBean = nodesBeans.get(nodesBeans.size() - 1);
        }
        if (nodesBean != null) {
            statusName = nodesBean.getStewardMsg();
            time = nodesBean.getCreate();
        }
        helper.setText(R.id.status, statusName);
        helper.setText(R.id.two_status, statusName);
        if (!TextUtils.isEmpty(time)) {
            time = DateUtils.toSlashDateMinute(time);
        }
        helper.setText(R.id.time, time);
        helper.setText(R.id.two_time, time);

        TextView action = helper.getView(R.id.action);
        TextView contact = helper.getView(R.id.contact);
        // The single-line layout is the default; it switches to the two-line layout when any of
        // the four flags is set.
        helper.setGone(R.id.single_line_layout, true);
        helper.setGone(R.id.two_line_layout, false);
        if (extra != null) {
            if (extra.isCanDone() || extra.isCanResposen() || extra.isCanClose() || extra.isCanCancel()) {
                // Done takes priority over respond when both flags are set.
                if (extra.isCanDone()) {
                    //立即完工
                    action.setVisibility(View.VISIBLE);
                    action.setText("完工");
                    action.setOnClickListener(v -> onDoneClick(entity, v));
                } else if (extra.isCanResposen()) {
                    //立即响应
                    action.setVisibility(View.VISIBLE);
                    action.setText("响应");
                    action.setOnClickListener(v -> onRespondClick(entity, v));
                } else {
                    // With only close or cancel allowed, the action button is hidden, but the
                    // contact button and the two-line layout still show.
                    action.setVisibility(View.GONE);
                }

                contact.setVisibility(View.VISIBLE);
                contact.setOnClickListener(v -> onCallClick(extra, v));

                helper.setGone(R.id.single_line_layout, false);
                helper.setGone(R.id.two_line_layout, true);
            } else {
                contact.setVisibility(View.GONE);
                action.setVisibility(View.GONE);
            }
        } else {
            contact.setVisibility(View.GONE);
            action.setVisibility(View.GONE);
        }

        // This tag is what the card listener reads to find the order.
        helper.itemView.setTag(entity);
        helper.itemView.setOnClickListener(clickListener);
    }

    @Override
    public String getTypeName(JobMsgBean entity) {
        return entity.getCrmJobOrderType();
    }

    @Override
    public int getItemType() {
        // Fixed type 1 for job orders.
        return 1;
    }
}
