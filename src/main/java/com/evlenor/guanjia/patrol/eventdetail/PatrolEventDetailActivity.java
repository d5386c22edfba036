/*
 * Shows one patrol work record. The id, title and delete flag come from the launching Intent, the
 * model is asked for the record, and EventBus events posted by the model drive the loading dialog,
 * the text and the image grid. Deleting goes through a one-item list dialog, then a confirm
 * dialog, then the model. Delete events are matched by this class's tag; on success the record's
 * map point is dropped, a deleted notice is posted and the screen closes. The loaded entity is the
 * shared state: binding, confirmation and the success branch all read it, and it stays null until
 * the detail arrives.
 */
package com.evlenor.guanjia.patrol.eventdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.views.RoundImageView;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.corelib.dialogs.ListDialog;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.patrol.R;
import com.evlenor.guanjia.patrol.databinding.PatrolEventDetailActivityBinding;
import com.evlenor.guanjia.patrol.eventdetail.event.PatrolEventDeleteEvent;
import com.evlenor.guanjia.patrol.eventdetail.event.PatrolEventDeletedEvent;
import com.evlenor.guanjia.patrol.eventdetail.event.PatrolEventDetailEvent;
import com.evlenor.guanjia.patrol.eventdetail.model.PatrolEventDetailModel;
import com.evlenor.guanjia.patrol.eventlist.data.PatrolEventEntity;
import com.evlenor.guanjia.patrol.manager.PatrolManager;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

@Route(path = "/patrol/eventDetail")
public class PatrolEventDetailActivity extends BaseActivity {
    /**
     * Extra keys shared by start and loadIntentExtras; a caller reaching this screen through the
     * route path must put its extras under the same names.
     */
    private static final String KEY_ID = "eventId";
    private static final String KEY_TITLE = "title";
    private static final String KEY_CAN_DELETE = "canDelete";
    /**
     * Sent with every delete request and compared in handleDeletePatrolEventEvent, so delete
     * results carrying any other tag are ignored here.
     */
    private final String TAG = PatrolEventDetailActivity.class.getSimpleName();
    private PatrolEventDetailActivityBinding binding;
    private long eventId;
    private String title;
    private boolean canDelete;
    /**
     * Null until a successful detail event arrives; until then the delete confirmation and the
     * delete-success branch skip their use of it.
     */
    private PatrolEventEntity patrolEventEntity;
    private PatrolEventDetailModel model;
    /**
     * Starts empty and is only replaced by a non-empty image list, so a later detail with no
     * images keeps the previous pictures.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Shared by every thumbnail load: shows the default picture while loading and caches the
     * loaded images on disk.
     */
    private RequestOptions options = new RequestOptions().placeholder(R.drawable.core_common_default_picture).diskCacheStrategy(DiskCacheStrategy.ALL);

    private void initView() {
        binding.toolbar.backButton.setOnClickListener(v -> finish());
        binding.toolbar.titleText.setText(title);
        // The delete button appears only when the launcher passed true; a missing extra reads as
        // false and hides it.
        if (canDelete) {
            binding.toolbar.deleteButton.setVisibility(View.VISIBLE);
        } else {
            binding.toolbar.deleteButton.setVisibility(View.GONE);
        }
        binding.toolbar.deleteButton.setOnClickListener(this::onDeleteClicked);
    }

    /**
     * With no Intent or no extras the fields keep their defaults (0, null, false), and onCreate
     * then closes the screen because the id is not positive.
     */
    private void loadIntentExtras() {
        // 处理Intent
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        eventId = bundle.getLong(KEY_ID, 0);
        title = bundle.getString(KEY_TITLE, null);
        canDelete = bundle.getBoolean(KEY_CAN_DELETE);
    }

    private void bindEventDetail() {
        // The server's order name replaces the title passed in the Intent, or clears it when the
        // entity is null.
        title = patrolEventEntity != null ? patrolEventEntity.getOrderName() : null;
        binding.toolbar.titleText.setText(title);
        final String content = patrolEventEntity != null ? patrolEventEntity.getOrderMsg() : null;
        binding.contentText.setText(content);

        final List<String> images = patrolEventEntity != null ? patrolEventEntity.getImages() : null;
        if (images != null && !images.isEmpty()) {
            imageUrls = images;
        }
        // Cleared first so a repeated success event rebuilds the grid instead of appending a
        // second set of thumbnails.
        binding.imageGrid.removeAllViews();
        if (imageUrls != null && !imageUrls.isEmpty()) {
            View.OnClickListener imageClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each thumbnail carries the whole URL list under the layout id key and its
                    // own index under R.id.rvImage; both must be present or the click does
                    // nothing.
                    final Object objUrls = v.getTag(R.layout.patrol_event_detail_activity);
                    final Object objPosition = v.getTag(R.id.rvImage);
                    if (objUrls == null || objPosition == null) {
                        return;
                    }
                    ArrayList<String> urls = (ArrayList<String>) objUrls;
                    int position = (int) objPosition;
                    Map<String, String> params = new HashMap<>();
                    // For the second of two images, index is "1" and urls is the JSON array of
                    // both URLs, URL-encoded as UTF-8 so it can sit in the scheme URL query.
                    params.put("index", String.valueOf(position));
                    if (urls != null && !urls.isEmpty()) {
                        try {
                            JSONArray strParams = new JSONArray();
                            for (String url : urls) {
                                strParams.put(url);
                            }
                            params.put("urls", URLEncoder.encode(strParams.toString(), "UTF-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    RouteNavigator.navigateByUri(RouteNavigator.buildSchemeUrl("/common/photo", params));
                }
            };

            for (int i = 0, imageSize = imageUrls.size(); i < imageSize; i++) {
                String path = imageUrls.get(i);
                RoundImageView roundImageView = new RoundImageView(this);
                roundImageView.setRadius(SizeUtils.dp2px(2.0F));
                roundImageView.setOnClickListener(imageClickListener);
                // The list is stored by reference, so every thumbnail's tag points at the same
                // list object.
                roundImageView.setTag(R.layout.patrol_event_detail_activity, imageUrls);
                roundImageView.setTag(R.id.rvImage, i);
                Glide.with(this).load(path).apply(options).centerCrop().into(roundImageView);
                binding.imageGrid.addView(roundImageView);
            }
        }
    }

    /**
     * Only position 0, the single delete item, acts; it closes the list before opening the confirm
     * dialog.
     */
    private void onDeleteOptionSelected(ListDialog dialog, int position, String value, String caption) {
        switch (position) {
            case 0:
                dialog.dismiss();
                showDeleteConfirm();
                break;

            default:
        }
    }

    private void onDeleteClicked(View view) {
        ListDialog<String> dialog = new ListDialog<>(this);
        dialog.setItemsArray(new String[]{"删除"})
                .setItemClickListener((dlg, position, value, caption) ->
                        onDeleteOptionSelected(dlg, position, value, caption))
                .show();
    }

    /**
     * The new-task flag lets this start from a non-Activity context, such as the application
     * context.
     */
    public static void start(Context context, long id, String title, boolean canDelete) {
        Intent starter = new Intent(context, PatrolEventDetailActivity.class);
        starter.putExtra(KEY_ID, id);
        starter.putExtra(KEY_TITLE, title);
        starter.putExtra(KEY_CAN_DELETE, canDelete);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDeletePatrolEventEvent(PatrolEventDeleteEvent event) {
        // Events can still arrive while the activity is being torn down; they are dropped instead
        // of touching dialogs or views.
        if (isDestroy()) {
            return;
        }
        if (!TAG.equals(event.getTag())) {
            return;
        }

        switch (event.getType()) {
            case PatrolEventDeleteEvent.STATE_LOADING:
                showLoadingDialog();
                break;

            case PatrolEventDeleteEvent.STATE_SUCCESS:
                // The map point is keyed by the loaded entity's id, so it is only removed when the
                // detail had loaded.
                if (patrolEventEntity != null) {
                    PatrolManager.getInstance().deleteEventLatLng(patrolEventEntity.getId());
                }
                hideLoadingDialog();
                // The deleted notice carries no data; the screen closes right after posting it.
                EventBus.getDefault().post(new PatrolEventDeletedEvent());
                finish();
                break;

            case PatrolEventDeleteEvent.STATE_ERROR:
                hideLoadingDialog();
                ToastUtils.showShort(event.getExtra());
                break;

            default:
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetDetailEvent(PatrolEventDetailEvent event) {
        // Detail events carry no tag, so every open detail screen reacts to any detail event
        // posted.
        if (isDestroy()) {
            return;
        }

        switch (event.getType()) {
            case CacheEntry.TYPE_START: // 加载中
                showLoadingDialog();
                break;

            case CacheEntry.TYPE_SUCCESS: // 成功
                hideLoadingDialog();
                // Stored before binding because bindEventDetail reads the field rather than taking
                // a parameter.
                patrolEventEntity = event.getData();
                bindEventDetail();
                break;

            case CacheEntry.TYPE_FAILURE: // 失败
                hideLoadingDialog();
                ToastUtils.showShort(event.getExtra());
                break;

            default:
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.patrol_event_detail_activity);
        loadIntentExtras();
        // Also catches a missing or zero id from the Intent; the return skips the view setup and
        // the request after finish.
        if (eventId <= 0) {
            ToastUtils.showShort("数据有误");
            finish();
            return;
        }
        initView();

        model = new PatrolEventDetailModel(getApplicationContext());
        // The model posts a loading event first, which handleGetDetailEvent turns into the loading
        // dialog.
        model.loadPatrolEventDetail(eventId);
    }

    public void showDeleteConfirm() {
        CommonDialog dialog = new CommonDialog(PatrolEventDetailActivity.this);
        dialog.setContentText("确认删除此工作记录？");

        dialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onOkClick(CommonDialog dialog) {
                dialog.dismiss();
                // Deletes by the loaded entity's id, not the Intent's id; before the detail has
                // loaded, OK only closes the dialog.
                if (model != null && patrolEventEntity != null) {
                    model.deletePatrolEvent(patrolEventEntity.getId(), TAG);
                }
            }

            @Override
            public void onCancelClick(CommonDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
