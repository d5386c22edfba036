/*
 * Shows one reminder, loaded by the id passed in the launching intent. The presenter's
 * getMemoDetail result comes back as a GetMemoDetailEvent on the main thread, and bindMemoDetail
 * fills the layout from it. Delete goes through a confirmation dialog and then the presenter; a
 * successful DeleteMemoEvent closes the screen. Edit opens the add screen in edit mode, and any
 * successful MemoCommitEvent makes this screen reload the same id so the changes show on return.
 */
package com.evlenor.guanjia.module.plus.memo.memodetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.color.ColorUtils;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.baselib.views.RoundImageView;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.dialogs.SmartDialog;
import com.evlenor.guanjia.corelib.photo.PhotoActivity;
import com.evlenor.guanjia.databinding.PlusMemoDetailActivityBinding;
import com.evlenor.guanjia.module.plus.memo.common.bean.MemoEntity;
import com.evlenor.guanjia.module.plus.memo.memoadd.MemoAddActivity;
import com.evlenor.guanjia.module.plus.memo.memoadd.cache.MemoCommitEvent;
import com.evlenor.guanjia.module.plus.memo.memodetail.event.DeleteMemoEvent;
import com.evlenor.guanjia.module.plus.memo.memodetail.event.GetMemoDetailEvent;
import com.evlenor.guanjia.module.plus.memo.memodetail.presenter.MemoDetailPresenter;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p><b>日历提醒的详细页面</b></p>
 */
@Route(path = "/memo/detail")
public class MemoDetailActivity extends BaseActivity {
    /**
     * Intent extra key that start writes and readMemoId reads.
     */
    public static final String KEY_MEMO_ID = "memoId";
    /**
     * Built once in the constructor and reused for every Glide load: image thumbnails use the
     * picture placeholder, and the customer avatar uses the head-icon placeholder.
     */
    private RequestOptions imgOptions;
    private RequestOptions iconOptions;

    private PlusMemoDetailActivityBinding binding;

    /**
     * Despite the field name, this holds the presenter; it is used for both loading and deleting.
     */
    private MemoDetailPresenter memoDetailModel;

    /**
     * Holds -1 when the intent lacks the extra, and stays 0 when there is no intent at all.
     */
    private long memoId;


    public MemoDetailActivity()
    {
        // 带默认图片的展示方式
        imgOptions = (RequestOptions) new RequestOptions()
                .placeholder(R.mipmap.common_default_picture)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        iconOptions = new RequestOptions()
                .placeholder(R.mipmap.common_default_head_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * readMemoId must run before getMemoDetail, since the request reads the memoId field.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.plus_memo_detail_activity);

        readMemoId();
        initView();

        // The presenter receives the application context, not the activity.
        memoDetailModel = new MemoDetailPresenter(getApplicationContext());
        memoDetailModel.getMemoDetail(memoId);
    }

    /**
     * The visit is timed from onResume to onStop under the same event name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ZhugeTracker.startEvent("首页-进入提醒详情页面");
    }

    @Override
    protected void onStop() {
        super.onStop();
        ZhugeTracker.endEvent("首页-进入提醒详情页面");
    }

    private void initView()
    {
        binding.titleBar.titleText.setText(R.string.plus_memo_detail_title);
        binding.titleBar.backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        binding.deleteButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showDeleteDialog();
            }
        });

        binding.editButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The true flag opens the add screen in edit mode for this memo. After a save,
                // handleMemoCommitEvent reloads this page.
                MemoAddActivity.startForMode(MemoDetailActivity.this, true, memoId);
            }
        });
    }

    private void readMemoId()
    {
        Intent intent = getIntent();
        if (intent == null)
        {
            return;
        }
        // 提醒的ID
        memoId = intent.getLongExtra(KEY_MEMO_ID, -1);
    }

    /**
     * <p>显示删除提示</p>
     */
    private void showDeleteDialog()
    {
        // The message line is hidden, so only the title is shown. Confirm asks the presenter to
        // delete and closes the dialog right away; the result arrives later through
        // handleDeleteMemoEvent.
        final SmartDialog dialog = new SmartDialog(this);
        dialog.binding.titleText.setText(R.string.plus_memo_detail_delete_dialog_title);
        dialog.binding.messageText.setVisibility(View.GONE);
        dialog.binding.cancelButton.setText(R.string.plus_memo_detail_delete_dialog_cancel);
        dialog.binding.cancelButton.setTextColor(ColorUtils.parseColor("#3291FF"));
        dialog.binding.cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.binding.confirmButton.setText(R.string.plus_memo_detail_delete_dialog_confrim);
        dialog.binding.confirmButton.setTextColor(ColorUtils.parseColor("#3291FF"));
        dialog.binding.confirmButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                memoDetailModel.deleteMemo(memoId);

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * <p>打开提醒详情页</p>
     */
    public static void start(Context context, long memoId)
    {
        Intent intent = new Intent(context, MemoDetailActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-activity Context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_MEMO_ID, memoId);

        context.startActivity(intent);
    }

    /**
     * The customer block is hidden only when both name and phone are empty. For example, an empty
     * name with a phone number still shows the block, with a blank name, the address and the
     * avatar. The whole detail layout becomes visible only after every field has been bound.
     */
    private void bindMemoDetail(MemoEntity memo)
    {
        // region <客户信息>
        String custName = memo.getCustomerName();
        String custPhone = memo.getCustomerPhone();
        if (TextUtils.isEmpty(custName)
                && TextUtils.isEmpty(custPhone))
        {
            binding.customerHeaderLayout.setVisibility(View.GONE);
            binding.customerInfoLayout.setVisibility(View.GONE);
        }
        else
        {
            binding.customerHeaderLayout.setVisibility(View.VISIBLE);
            binding.customerInfoLayout.setVisibility(View.VISIBLE);

            binding.customerNameText.setText(custName);
            binding.customerPhoneText.setText(custPhone);
            binding.addressText.setText(memo.getAddress());

            String custImage = memo.getCustImage();
            Glide.with(this)
                    .load(custImage)
                    .apply(iconOptions)
                    .into(binding.customerAvatar);

        }
        // endregion

        // 提醒时间
        String triggered = memo.getTriggered();
        // Dates are reformatted only when present. A null or empty value is set as is, which
        // clears any earlier text.
        if (!TextUtils.isEmpty(triggered))
        {
            triggered = DateUtils.toWeekdayDateTime(triggered);
        }
        binding.notifyTimeText.setText(triggered);

        // 结束时间
        String expiredDate = memo.getExpiredDate();
        if (!TextUtils.isEmpty(expiredDate))
        {
            expiredDate = DateUtils.toWeekdayDateTime(expiredDate);
        }
        binding.expiredTimeText.setText(expiredDate);

        // 备注信息
        binding.contentText.setText(memo.getContent());

        // 图片预览
        binding.imageContainer.removeAllViews();
        // The container was just emptied, so a reload after an edit, which calls this method
        // again, does not add a second row of images.
        List<String> imageUrls = memo.getImgUrlsList();
        List<String> imageThumbnailUrls = memo.getImgThumbnailUrlsList();
        // When there are no thumbnails, the full-size URLs are loaded as thumbnails. For example,
        // three full URLs and an empty thumbnail list give three views, each loading a full image.
        if (imageThumbnailUrls == null || imageThumbnailUrls.isEmpty())
        {
            imageThumbnailUrls = imageUrls;
        }
        // 图片预览
        if(imageThumbnailUrls != null && !imageThumbnailUrls.isEmpty())
        {
            // One listener serves every image. It reads the full-size list and the item's position
            // from the view tags, which are keyed by resource ids that serve only as unique keys.
            final View.OnClickListener onImageClickListener =
                    new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    Object tag = v.getTag(R.layout.plus_crm_order_details_activity);
                    Object tag2 = v.getTag(R.id.rvImage);
                    // The list tag is null when thumbnails exist but the full-size list is null,
                    // and then a tap does nothing.
                    if(tag == null || tag2 == null)
                    {
                        return;
                    }
                    ArrayList<String> imageUrls = (ArrayList<String>) tag;
                    // Position i in the thumbnail list is used as the start position in the
                    // full-size list, so the two lists are expected to line up item for item.
                    int imageNo = (int) tag2;
                    // 打开图片预览
                    PhotoActivity.start2(MemoDetailActivity.this, imageUrls, imageNo);
                }
            };
            int count = imageThumbnailUrls.size();
            for(int i = 0; i < count; ++i)
            {
                String curImage = imageThumbnailUrls.get(i);
                RoundImageView imageView = new RoundImageView(this);
                // A 2dp corner radius, converted to pixels for this screen's density.
                imageView.setRadius(SizeUtils.dp2px(2.0f));
                imageView.setOnClickListener(onImageClickListener);
                imageView.setTag(R.layout.plus_crm_order_details_activity, imageUrls);
                imageView.setTag(R.id.rvImage, i);
                Glide.with(this)
                        .load(curImage)
                        .apply(imgOptions)
                        .centerCrop()
                        .into(imageView);
                binding.imageContainer.addView(imageView);
            }
        }

        // 数据加载完成后显示详情
        binding.detailLayout.setVisibility(View.VISIBLE);
    }

    /**
     * On success, the entity is bound before the loading dialog is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetMemoDetailEvent(GetMemoDetailEvent event)
    {
        if (isDestroy())
        {
            return;
        }

        final int status = event.getStatus();
        switch (status)
        {
            // 成功
            case 2:
            {
                bindMemoDetail(event.getData());
                hideLoadingDialog();

                break;
            }

            // 加载中
            case 1:
            {
                showLoadingDialog();

                break;
            }

            // 失败
            case 3:
            {
                // Failure hides the detail layout, so no partly filled or earlier content remains
                // visible behind the error.
                binding.detailLayout.setVisibility(View.GONE);

                final String error = event.getMessage();
                ToastUtils.showShort(error);
                hideLoadingDialog();

                break;
            }

            default:
                break;
        }
    }

    /**
     * Only success is handled. There is no id check, so any successful commit reloads the memo
     * shown here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMemoCommitEvent(MemoCommitEvent event)
    {
        if (isDestroy())
        {
            return;
        }

        final int status = event.getStatus();
        switch (status)
        {
            // 成功
            case 2:
            {
                memoDetailModel.getMemoDetail(memoId);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Success logs the event, confirms the deletion and closes the screen. Failure logs it with a
     * failed status and shows the event's message while staying open. Other statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDeleteMemoEvent(DeleteMemoEvent event) {
        if (isDestroy()) {
            return;
        }

        final int status = event.getStatus();
        switch (status) {
            // 成功
            case 2: {
                HashMap<String, Object> props = new HashMap<>();
                props.put("状态", "成功");
                ZhugeTracker.trackEventWithProps("首页-提醒详情-点击删除", props);
                ToastUtils.showShort(R.string.plus_memo_detail_delete_success);
                hideLoadingDialog();
                finish();
            }
            break;
            // 失败
            case 3: {
                HashMap<String, Object> props = new HashMap<>();
                props.put("状态", "失败");
                ZhugeTracker.trackEventWithProps("首页-提醒详情-点击删除", props);
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
            }
            break;
            // 加载中
            case 1: {
                showLoadingDialog();
                break;
            }
        }
    }
}
