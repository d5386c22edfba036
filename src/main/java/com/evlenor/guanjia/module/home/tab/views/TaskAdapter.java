/*
 * Binds task entries into list cells. Each cell gets a background chosen by the group flag, a row
 * of tag labels rebuilt from the entry's label list, optional small and big icons loaded through
 * Glide, and content, type and time texts colored from the entry, with fallback colors. Each part
 * is reset on every bind: the tag container is emptied, images are cleared and visibility is set
 * in both branches, so a recycled cell carries nothing over from a previous task. When the entry
 * has no ready display content, the adapter measures the pre container and a one-space content
 * view and passes both widths to the entity, which builds the text.
 */
package com.evlenor.guanjia.module.home.tab.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.color.ColorUtils;
import com.evlenor.guanjia.module.home.tab.data.TaskEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<TaskEntity, BaseViewHolder> {

    private Context context;
    /**
     * Disk caching of every variant and no placeholder, so icons stay empty until their load
     * finishes.
     */
    private RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    /**
     * Inflates one tag view per label on each bind.
     */
    private LayoutInflater inflater;

    public TaskAdapter(Context context, int layoutResId, @Nullable List<TaskEntity> data) {
        super(layoutResId, data);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskEntity item) {
        helper.itemView.setTag(item);

        View layoutView = helper.getView(R.id.item_layout);
        if (item.isGroup()) {
            layoutView.setBackgroundResource(R.drawable.home_tab_task_item_group_bg);
        } else {
            layoutView.setBackgroundResource(R.drawable.home_tab_task_item_single_bg);
        }

        List<TaskEntity.Label> tags = item.getLabel();
        ViewGroup tagContainer = helper.getView(R.id.tag_container);
        // Removing the old tags first stops a recycled cell from showing its earlier task's tags
        // alongside the new ones; a null or empty list then hides the container.
        tagContainer.removeAllViews();
        if (tags != null && !tags.isEmpty()) {
            for (int i = 0, size = tags.size(); i < size; i++) {
                TaskEntity.Label tagData = tags.get(i);
                // Inflated with attachToRoot false so the container's layout params apply, then
                // added explicitly below.
                TextView tagView = (TextView) inflater.inflate(R.layout.home_tab_task_tag_item, tagContainer, false);
                tagView.setText(tagData.getValue());
                tagView.setTextColor(ColorUtils.parseColor(tagData.getFontColor()));
                tagView.setBackground(tagData.getBgDrawable());
                tagContainer.addView(tagView);
            }
            tagContainer.setVisibility(View.VISIBLE);
        } else {
            tagContainer.setVisibility(View.GONE);
        }

        TaskEntity.ItemEntity smallIcon = item.getIconSmall();
        String smallIconUrl = smallIcon != null ? smallIcon.getUrl() : null;
        ImageView smallIconImageView = helper.getView(R.id.small_icon);
        // Cleared before the visibility decision, so a cell whose new task has no small icon does
        // not keep the previous task's image.
        smallIconImageView.setImageDrawable(null);
        if (!TextUtils.isEmpty(smallIconUrl)) {
            smallIconImageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(smallIconUrl).apply(requestOptions).into(smallIconImageView);
        } else {
            smallIconImageView.setVisibility(View.GONE);
        }

        TaskEntity.ItemEntity itemEntity = item.getContent();
        String contentColor = itemEntity != null ? itemEntity.getFontColor() : null;
        // A null content entity, a null color and an empty color string all fall back to this dark
        // default.
        if (TextUtils.isEmpty(contentColor)) {
            contentColor = "#1F1F1F";
        }
        TextView contentTextView = helper.getView(R.id.content);
        contentTextView.setTextColor(ColorUtils.parseColor(contentColor));
        String content = item.getDisplayContent();
        if (!TextUtils.isEmpty(content)) {
            contentTextView.setText(content);
        } else {
            View preContainer = helper.getView(R.id.pre_container);
            // Passing UNSPECIFIED as the whole spec means unspecified mode with size 0, so the
            // view reports its natural, unconstrained width.
            preContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // A single space gives the text view a measurable one-character width before the real
            // text exists.
            contentTextView.setText(" ");
            contentTextView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // The entity builds the text from these two unconstrained measured widths, not from
            // the widths the views end up with after layout.
            CharSequence cs = item.createDisplayContent(preContainer.getMeasuredWidth(), contentTextView.getMeasuredWidth());
            contentTextView.setText(cs);
        }

        TaskEntity.ItemEntity typeEntity = item.getPlanType();
        String type = typeEntity != null ? typeEntity.getValue() : null;
        String typeColor = typeEntity != null ? typeEntity.getFontColor() : null;
        // Type and time both fall back to "#999999" when their entity or color is missing or
        // empty.
        if (TextUtils.isEmpty(typeColor)) {
            typeColor = "#999999";
        }
        TextView typeTextView = helper.getView(R.id.type);
        // With no plan type this sets null, which TextView shows as empty text.
        typeTextView.setText(type);
        typeTextView.setTextColor(ColorUtils.parseColor(typeColor));

        TaskEntity.ItemEntity timeEntity = item.getTime();
        String time = timeEntity != null ? timeEntity.getValue() : null;
        String timeColor = timeEntity != null ? timeEntity.getFontColor() : null;
        if (TextUtils.isEmpty(timeColor)) {
            timeColor = "#999999";
        }

        TextView timeTextView = helper.getView(R.id.time);
        timeTextView.setText(time);
        timeTextView.setTextColor(ColorUtils.parseColor(timeColor));

        TaskEntity.ItemEntity bigIcon = item.getIconBig();
        String bigIconUrl = bigIcon != null ? bigIcon.getUrl() : null;
        ImageView bigIconImageView = helper.getView(R.id.big_icon);
        // Cleared for the same reason as the small icon: a hidden big icon must not hold the
        // previous task's image.
        bigIconImageView.setImageDrawable(null);
        if (!TextUtils.isEmpty(bigIconUrl)) {
            bigIconImageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(bigIconUrl).apply(requestOptions).into(bigIconImageView);
        } else {
            bigIconImageView.setVisibility(View.GONE);
        }
    }

}
