/*
 * Renders a reminder card and opens the reminder detail screen with the memo id when tapped.
 * bindItem fills the header with the memo address. It then turns the trigger time and trigger type
 * into a time line and a repeat label, and shows the content. Image URLs fill a fixed grid of
 * child views up to its child count. Each image carries the full image list and its position as
 * tags for the inherited imageClickListener. The bean's update time is shown last.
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
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.baselib.views.AutoSquareGridLayout;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.evlenor.guanjia.module.plus.memo.common.bean.MemoEntity;
import com.evlenor.guanjia.module.plus.memo.memodetail.MemoDetailActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 提醒
 */
public class MemoItemDelegate extends ImageJobProvider {

    /**
     * Shared by every row; the bean comes from the tag that bindItem sets.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Object tag = v.getTag();
            if (tag == null || !(tag instanceof JobMsgBean)) {

                return;
            }
            JobMsgBean jobMsgBean = (JobMsgBean) tag;
            reportClick(getTypeName(jobMsgBean));
            MemoEntity entity = jobMsgBean.getMemoEntity();
            // A tap on a row with no memo is reported but opens nothing.
            if (null != entity) {
                MemoDetailActivity.start(context, entity.getId());
            }
        }
    };

    public MemoItemDelegate(Activity activity, String patrolState, String patrolLinker) {
        super(activity, patrolState, patrolLinker);
    }

    @Override
    public int getItemType() {
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.work_item_memo;
    }


    @Override
    public String getTypeName(JobMsgBean jobMsgBean) {
        return "提醒";
    }


    @Override
    public void bindItem(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> itemList) {
        final JobMsgBean jobMsgBean = (JobMsgBean) item;

        helper.itemView.setTag(jobMsgBean);
        helper.itemView.setOnClickListener(clickListener);

        MemoEntity memoEntity = jobMsgBean.getMemoEntity();
        // Returns right after the tag and listener are set, so the remaining views keep whatever
        // they already showed.
        if (null == memoEntity) {
            return;
        }

        bindItemHeader(helper, R.drawable.work_item_top_title_bg_orange,
                R.drawable.work_item_customer_remind_icon, getTypeName(jobMsgBean),
                Color.parseColor("#FFFFA033"), memoEntity.getAddress());

        String triggerStr = memoEntity.getTrigger();
        // 格式化提醒时间和重复类型
        final TextView tvNoticeTime = helper.getView(R.id.notify_time);
        String notifyType;
        // With no trigger time, the time view is hidden and the label reads as never, whatever the
        // trigger type is.
        if (TextUtils.isEmpty(triggerStr)) {
            tvNoticeTime.setText(null);
            tvNoticeTime.setVisibility(View.GONE);
            notifyType = context.getString(R.string.plus_memo_add_notify_type_never);
        } else {
            triggerStr = DateUtils.toWeekdayDateTime(triggerStr);
            tvNoticeTime.setText(triggerStr);
            tvNoticeTime.setVisibility(View.VISIBLE);
            // 重复类型【1:每半小时 2:每小时 3:按天 4:按周 5:按月 6:按年】
            switch (memoEntity.getTriggerType()) {
                // Besides the values listed above, 0 maps to once, while -1 and any unlisted value
                // fall through to never.
                case 0:
                    notifyType = context.getString(R.string.plus_memo_add_notify_type_once);
                    break;
                case 1:
                    notifyType = context.getString(R.string.plus_memo_add_notify_type_per_half_hour);
                    break;
                case 2:
                    notifyType = context.getString(R.string.plus_memo_add_notify_type_per_hour);
                    break;
                case 3:
                    notifyType = context.getString(R.string.plus_memo_add_notify_type_per_day);
                    break;
                case 4:
                    notifyType = context.getString(R.string.plus_memo_add_notify_type_per_week);
                    break;
                case 5:
                    notifyType = context.getString(R.string.plus_memo_add_notify_type_per_month);
                    break;
                case 6:
                    notifyType = context.getString(R.string.plus_memo_add_notify_type_per_year);
                    break;
                case -1:
                default:
                    notifyType = context.getString(R.string.plus_memo_add_notify_type_never);
                    break;
            }
        }
        helper.setText(R.id.notify_count, notifyType);

        helper.setText(R.id.notify_content, memoEntity.getContent());

        AutoSquareGridLayout imageContainer = helper.getView(R.id.rvImage);
        TextView thumbnailTextView = null;

        List<String> temp = memoEntity.getImgThumbnailUrlsList();
        List<String> images = memoEntity.getImgUrlsList();
        // Thumbnails drive the grid when present, and the full-size list is the fallback. The
        // full-size list is what gets attached for click-through in both cases.
        if (null == temp || temp.isEmpty()) {
            temp = images;
        }
        // size counts every URL, including those beyond the grid's child count, so the over-four
        // check below sees the true total.
        int size = null == temp ? 0 : temp.size();
        if (size > 0) {
            imageContainer.setVisibility(View.VISIBLE);
            int childCount = imageContainer.getChildCount();
            int index = 0;
            for (String ss : temp) {
                View itemView = imageContainer.getChildAt(index);
                ImageView imageView;
                // A grid child is either a plain ImageView or a group whose first child is the
                // image and second a text overlay. Only the group case records the overlay.
                if (itemView instanceof ImageView) {
                    imageView = (ImageView) itemView;
                } else {
                    ViewGroup viewGroup = (ViewGroup) itemView;
                    imageView = (ImageView) viewGroup.getChildAt(0);
                    thumbnailTextView = (TextView) viewGroup.getChildAt(1);
                    thumbnailTextView.setText(moreTipsText);
                }
                itemView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                // The full list and this position are stored on the image view so
                // imageClickListener can open the matching picture.
                imageView.setTag(R.id.moreImage, images);
                imageView.setTag(R.id.rvImage, index);
                imageView.setOnClickListener(imageClickListener);

                Glide.with(context).load(ss)
                        .apply(glideOptions)
                        .centerCrop().into(imageView);

                index++;
                // Stops once every grid child is filled. With more URLs than children, only the
                // first childCount URLs are loaded.
                if (index >= childCount) {
                    break;
                }
            }
            if (null != thumbnailTextView) {
                // Example: 6 URLs give size 6, which is over 4, so the overlay shows moreTipsText.
                // With 3 URLs the overlay is hidden. This only applies when the loop reached a
                // group child.
                if (size > 4) {
                    thumbnailTextView.setVisibility(View.VISIBLE);
                } else {
                    thumbnailTextView.setVisibility(View.GONE);
                }
            }
            // 清理剩余的视图
            if (index < childCount) {
                // Leftover children become INVISIBLE rather than GONE, which keeps their grid
                // cells in place, and they lose their click listener. Example: 2 URLs in a 4-child
                // grid hide children 2 and 3.
                while (index < childCount) {
                    View imageView = imageContainer.getChildAt(index);
                    imageView.setOnClickListener(null);
                    imageView.setVisibility(View.INVISIBLE);
                    index++;
                }
            }
        } else {
            // With no URLs at all, the whole grid is removed from the layout.
            imageContainer.setVisibility(View.GONE);
        }

        String datetime = jobMsgBean.getUpdate();
        if (!TextUtils.isEmpty(datetime)) {
            datetime = DateUtils.toSlashDateMinute(datetime);
        }
        helper.setText(R.id.time, datetime);
    }

}
