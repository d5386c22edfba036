/*
 * Binds a template card (item type 22) whose look comes from a JobMsgBean's CommonTemplateEntity:
 * header background, icon URL, type name and colour, HTML or plain content, thumbnails, status and
 * time. bindItem first tags the row, sets the click listener and reports an exposure, then fills
 * the views only if the entity exists. Thumbnails are spread across the fixed children of an
 * AutoSquareGridLayout, and a tip view shows when there are more than four images. A tap reports
 * the click and routes the entity's command; if no route matches, a toast appears and an update
 * check runs.
 */
package com.evlenor.guanjia.module.home.tab.jobs;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.AutoSquareGridLayout;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.corelib.module.update.IAppUpdateProvider;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.module.home.work.data.CommonTemplateEntity;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CommonTemplateAdapter extends ImageJobProvider {
    private final String highlightColor = "#FFFFA033";
    public CommonTemplateAdapter(Activity activity, String tabType, String sourceType) {
        super(activity, tabType, sourceType);
    }
    @Override
    public void bindItem(BaseViewHolder viewHolder, MultiItemEntity item, List<MultiItemEntity> data) {
        JobMsgBean job = (JobMsgBean) item;
        viewHolder.itemView.setTag(job);
        viewHolder.itemView.setOnClickListener(clickListener);
        String typeName = getTypeName(job);
        // The exposure is reported here directly, since this card fills its header by hand instead
        // of through bindItemHeader. It is sent even when the entity is missing.
        trackTodoExposure(typeName);
        final CommonTemplateEntity entity = job.getCommonTemplateEntity();
        // Without an entity nothing else is bound, but the row stays tappable and its click is
        // still reported.
        if (entity == null) return;
        viewHolder.getView(R.id.top_title).setBackground(entity.getTopBarBgDrawable());
        ImageView imageView = viewHolder.getView(R.id.icon);
        Glide.with(context).load(entity.getTypeIcon())
                .apply(glideOptions)
                .into(imageView);
        TextView typeNameView = viewHolder.getView(R.id.type);
        typeNameView.setText(typeName);
        String typeNameColor = entity.getTypeNameColor();
        // A non-empty typeNameColor must be a string that Color.parseColor accepts, such as
        // #FF3392FF, or binding throws IllegalArgumentException.
        typeNameView.setTextColor(Color.parseColor(TextUtils.isEmpty(typeNameColor) ? highlightColor : typeNameColor));
        viewHolder.setText(R.id.address, entity.getRightSubTitle());
        TextView contentView = viewHolder.getView(R.id.content);
        String html = entity.getContentHtml();
        // HTML content takes priority over plain content and is parsed in compact mode.
        if (!TextUtils.isEmpty(html)) {
            contentView.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT));
        } else {
            contentView.setText(entity.getContent());
        }
        AutoSquareGridLayout imagesLayout = viewHolder.getView(R.id.rvImage);
        List<String> images = entity.getImgThumbUrls();
        List<String> imageUrls = entity.getImgUrls();
        // Thumbnails are preferred; when that list is null or empty, the full-size URLs are shown
        // instead.
        if (images == null || images.isEmpty()) {
            images = imageUrls;
        }
        int imageCount = images != null ? images.size() : 0;
        if (imageCount > 0) {
            imagesLayout.setVisibility(View.VISIBLE);
            int childCount = imagesLayout.getChildCount();
            int index = 0;
            TextView moreTipTextView = null;
            // Each URL fills the next grid child in order. A child that is not an ImageView is
            // taken as a group holding the image at position 0 and the more-images tip at position
            // 1. For example, with four children and six images, four images load and the loop
            // stops when index reaches 4; if the fourth child is a group, its tip shows because 6
            // is more than 4.
            for (String url : images) {
                View child = imagesLayout.getChildAt(index);
                ImageView imageView1;
                if (child instanceof ImageView) {
                    imageView1 = (ImageView) child;
                } else {
                    ViewGroup itemView = (ViewGroup) child;
                    imageView1 = (ImageView) itemView.getChildAt(0);
                    moreTipTextView = (TextView) itemView.getChildAt(1);
                    moreTipTextView.setText(moreTipsText);
                }
                child.setVisibility(View.VISIBLE);
                imageView1.setVisibility(View.VISIBLE);
                // Each image carries the full-size URL list and its own position, so the shared
                // imageClickListener can read both from the tapped view.
                imageView1.setTag(R.id.moreImage, imageUrls);
                imageView1.setTag(R.id.rvImage, index);
                imageView1.setOnClickListener(imageClickListener);
                Glide.with(context).load(url)
                        .apply(glideOptions)
                        .centerCrop()
                        .into(imageView1);
                index++;
                if (index >= childCount) {
                    break;
                }
            }
            // The tip is handled only when the loop reached a group child. Whether it shows
            // depends on the total image count, not on the number of children.
            if (null != moreTipTextView) {
                if (imageCount > 4) {
                    moreTipTextView.setVisibility(View.VISIBLE);
                } else {
                    moreTipTextView.setVisibility(View.GONE);
                }
            }
            // Unused children become INVISIBLE rather than GONE, so they keep their grid cells,
            // and they lose their click listener. With three images in four children, only the
            // fourth child is hidden.
            if (index < childCount) {
                for (int i= index; i < childCount; i++) {
                    View child = imagesLayout.getChildAt(i);
                    child.setOnClickListener(null);
                    child.setVisibility(View.INVISIBLE);
                }
            }

        }  else {
            imagesLayout.setVisibility(View.GONE);
        }
        viewHolder.setText(R.id.status, entity.getStatusName());
        viewHolder.setText(R.id.time, entity.getTime());
    }

    @Override
    public String getTypeName(JobMsgBean jobMsgBean) {
        // Whenever an entity exists, its type name replaces the bean's, even if that name is null
        // or empty.
        String typeName = jobMsgBean.getTypeName();
        CommonTemplateEntity entity = jobMsgBean.getCommonTemplateEntity();
        if (entity != null) {
            typeName = entity.getTypeName();
        }
        return typeName;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object data = v.getTag();
            if (data != null && data instanceof JobMsgBean) {
                JobMsgBean jobMsgBean = (JobMsgBean) data;
                reportClick(getTypeName(jobMsgBean));
                CommonTemplateEntity entity = jobMsgBean.getCommonTemplateEntity();
                if (entity == null) { return; }
                String command = entity.getCommand();
                if (TextUtils.isEmpty(command)) { return; }
                // Navigation uses a callback bound to activity so that a missing route can be
                // handled; onFound, onArrival and onInterrupt do nothing.
                RouteNavigator.navigateByUriWithCallback(command, activity, new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        // 找不到路由时提示当前版本不支持
                        ToastUtils.showShort("当前版本不支持处理该待办");
                        // The update check runs only when an update provider is available.
                        IAppUpdateProvider appUpdateProvider = ProviderRouter.getAppUpdateProvider();
                        if (appUpdateProvider != null) {
                            appUpdateProvider.checkUpdate();
                        }
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                    }
                });
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.work_item_common_template;
    }

    @Override
    public int getItemType() {
        return 22;
    }
}
