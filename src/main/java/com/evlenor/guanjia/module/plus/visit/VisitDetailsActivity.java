/*
 * Shows the details of one visit record. onCreate reads the visit id from the intent extras and
 * inflates the layout, then wires the views in initView and asks VisitModel to load the record.
 * VisitDetailEvent is received on the main thread, and its status either shows a loading dialog,
 * shows a toast or calls bindVisit. bindVisit fills the header fields and the job list (through
 * showJobInfos), then the rating and memo, then the six content rows, then the thumbnail strip.
 * The content rows are shared with the RecyclerView adapter through the data list, and the
 * thumbnails are built by loadImages from imageUrls. initView must run before any event is
 * handled, because bindVisit relies on the adapter and on the job click listener that initView
 * creates.
 */
package com.evlenor.guanjia.module.plus.visit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.CommonUtils;
import com.evlenor.guanjia.baselib.utils.PhoneUtils;
import com.evlenor.guanjia.baselib.utils.date.DateFormatUtils;
import com.evlenor.guanjia.baselib.views.RoundImageView;
import com.evlenor.guanjia.baselib.views.adapters.BaseAdapter;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.h5.BrowserActivity;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.corelib.photo.PhotoActivity;
import com.evlenor.guanjia.databinding.ItemRvVisitDetailsBinding;
import com.evlenor.guanjia.databinding.PlusVisitDetailRelationOrderItemBinding;
import com.evlenor.guanjia.databinding.PlusVisitDetailsActivityBinding;
import com.evlenor.guanjia.module.plus.visit.bean.VisitBean;
import com.evlenor.guanjia.module.plus.visit.bean.VisitContentBean;
import com.evlenor.guanjia.module.plus.visit.event.VisitDetailEvent;
import com.evlenor.guanjia.module.plus.visit.model.VisitModel;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this router path, so the screen can be opened by path as well as through the
 * start helper.
 */
@Route(path = "/visit/detail")
public class VisitDetailsActivity extends BaseActivity {

    private PlusVisitDetailsActivityBinding binding;
    private static final String BUNDLE_VISIT_ID = "visitId";
    private long visitId;

    private VisitModel model;

    /**
     * Backing list of the adapter. bindVisit clears and refills this same list object and then
     * notifies the adapter, so the field must not be reassigned.
     */
    private List<VisitContentBean> data = new ArrayList<>();
    private BaseAdapter adapter;
    /**
     * Holds the non-empty image urls of the current visit. Each thumbnail keeps a reference to
     * this same list as a tag and passes it to the photo viewer.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private String timeFormat = "yyyy-MM-dd HH:mm";

    /**
     * Shared Glide options for every thumbnail: a placeholder while loading, and disk caching of
     * all variants.
     */
    private RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.common_default_picture)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    /**
     * Created in initView and reused for every job row, both the ones shown directly and the
     * overflow ones.
     */
    private View.OnClickListener jobItemOnClickListener;

    private void initView() {
        binding.titleBar.titleText.setText(getResources().getString(R.string.plus_visit_title));

        binding.titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        jobItemOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Job rows carry their JobInfo as the view tag, set in showJobInfos. A view with
                // any other tag is ignored.
                Object obj = v.getTag();
                if (obj != null && obj instanceof VisitBean.JobInfo) {
                    VisitBean.JobInfo jobInfo = (VisitBean.JobInfo) obj;
                    // Opens the job detail page in the in-app browser with an empty title. The url
                    // is built from the job's foreign id.
                    BrowserActivity.start(VisitDetailsActivity.this, "", ApiConfig.ApiUrlBuilder.jobDetailUrl(jobInfo.getForeignId()));
                }
            }
        };

        binding.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is nothing to expand when showJobInfos put no overflow rows into the
                // container.
                if (binding.moreJobContainer.getChildCount() <= 0) {
                    return;
                }

                // showJobInfos stored the overflow count on the label, so the label keeps the same
                // number in both states; only the text before it changes.
                Integer tag = (Integer) binding.moreText.getTag();
                // Toggles the overflow list. The arrow turns 180 degrees while the list is open
                // and returns to 0 when it is closed.
                if (binding.moreJobContainer.getVisibility() == View.GONE) {
                    binding.moreJobContainer.setVisibility(View.VISIBLE);
                    binding.moreText.setText("\u6536\u8d77" + "(" + tag + ")");
                    binding.moreArrow.setRotation(180);
                } else {
                    binding.moreJobContainer.setVisibility(View.GONE);
                    binding.moreText.setText("\u66f4\u591a" + "(" + tag + ")");
                    binding.moreArrow.setRotation(0);
                }
            }
        });

        // Each row shows one VisitContentBean: its name and a satisfied or dissatisfied text taken
        // from isSelected. Only a dissatisfied row also shows its tags and its free-text tag.
        adapter = new BaseAdapter<VisitContentBean>(R.layout.item_rv_visit_details, data) {
            @Override
            protected void bindItem(BaseViewHolder holder, VisitContentBean item, int pos) {
                // The item layout is a data-binding layout, so the binding is attached to the
                // holder's existing view instead of inflating a new one.
                ItemRvVisitDetailsBinding binding = DataBindingUtil.bind(holder.itemView);

                binding.tvName.setText(CommonUtils.nullToEmpty(item.getName()));
                binding.tvContent.setText(item.isSelected() ? getString(R.string.plus_visit_satisfied) : getString(R.string.plus_visit_dissatisfied));
                binding.tvOtherTag.setText(CommonUtils.nullToEmpty(item.getOtherTag()));

                // emptyIfNull lets a row without tags pass an empty list to the TagAdapter, which
                // the size check below then relies on.
                List<VisitContentBean.TagBean> tags = CommonUtils.emptyIfNull(item.getTags());
                final TagAdapter<VisitContentBean.TagBean> tag2Adapter = new TagAdapter<VisitContentBean.TagBean>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, VisitContentBean.TagBean tagBean) {
                        // Inflated without a parent, because the FlowLayout adds the returned view
                        // itself.
                        final CheckBox flowlayout_tag = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_flowlayout_visit_detail_tag, null);
                        flowlayout_tag.setText(CommonUtils.nullToEmpty(tagBean.getName()));
                        flowlayout_tag.setChecked(true);
                        // Tags are display-only, so they always stay checked
                        flowlayout_tag.setOnCheckedChangeListener((buttonView, isChecked) -> flowlayout_tag.setChecked(true));
                        return flowlayout_tag;
                    }
                };

                binding.tagFlowLayout.setAdapter(tag2Adapter);
                // Tags are hidden for a satisfied row, and also for a dissatisfied row whose tag
                // string gave no tags.
                if (item.isSelected() || tags.size() <= 0) {
                    binding.tagFlowLayout.setVisibility(View.GONE);
                } else {
                    binding.tagFlowLayout.setVisibility(View.VISIBLE);
                }

                // The free-text tag follows the same rule: it shows only on a dissatisfied row
                // that has a non-empty text.
                if (item.isSelected() || TextUtils.isEmpty(item.getOtherTag())) {
                    binding.tvOtherTag.setVisibility(View.GONE);
                } else {
                    binding.tvOtherTag.setVisibility(View.VISIBLE);
                }
            }
        };

        binding.contentList.setLayoutManager(new LinearLayoutManager(this));
        binding.contentList.setAdapter(adapter);
    }

    /**
     * Reads the id put in by start. If the intent or its extras are missing, visitId keeps its
     * default of 0; getLong also returns 0 when the key is absent.
     */
    private void readVisitId() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        visitId = bundle.getLong(BUNDLE_VISIT_ID);
    }

    private void loadImages() {
        // Earlier thumbnails are removed first, so a repeated bindVisit does not append
        // duplicates.
        binding.imageContainer.removeAllViews();
        // With no urls the image container is left empty.
        if (imageUrls == null || imageUrls.isEmpty()) {
            return;
        }

        View.OnClickListener imageClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both tags are read back with the same resource-id keys that the loop below uses
                // when setting them.
                Object images = v.getTag(R.layout.plus_visit_details_activity);
                Object index = v.getTag(R.id.rvImage);
                if (images != null && index != null) {
                    // Opens the photo viewer on the whole url list, starting at the tapped
                    // position.
                    PhotoActivity.start2(VisitDetailsActivity.this, (ArrayList<String>) images, (int) index);
                }
            }
        };

        int size = imageUrls.size();
        for (int i = 0; i < size; i++) {
            String url = imageUrls.get(i);
            RoundImageView riv = new RoundImageView(this);
            // Sets a 2dp corner radius, converted to pixels for the current screen.
            riv.setRadius(com.blankj.utilcode.util.SizeUtils.dp2px(2.0F));
            riv.setOnClickListener(imageClick);
            // The full list and the position are kept on the view for the photo viewer
            riv.setTag(R.layout.plus_visit_details_activity, imageUrls);
            riv.setTag(R.id.rvImage, i);
            // Glide loads each url centre-cropped into its own thumbnail, with the shared
            // placeholder until the load finishes.
            Glide.with(this).load(url).apply(options).centerCrop().into(riv);
            binding.imageContainer.addView(riv);
        }
    }

    /**
     * Splits the jobs into directly shown rows and a collapsible overflow list. With six jobs,
     * jobs one to four go into jobContainer, the "more" label is tagged and labelled with 2, and
     * jobs five and six go into the hidden moreJobContainer. With three jobs, the first loop ends
     * with shownCount at 3, which equals size, so moreLayout is hidden. A null or empty list hides
     * the whole job section.
     */
    private void showJobInfos(List<VisitBean.JobInfo> jobInfos) {
        if (jobInfos == null || jobInfos.isEmpty()) {
            binding.jobLayout.setVisibility(View.GONE);
            return;
        }
        binding.jobLayout.setVisibility(View.VISIBLE);

        int shownCount = 0;
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        int size = jobInfos.size();
        PlusVisitDetailRelationOrderItemBinding itemBinding;

        // The first four jobs are shown directly, the rest go into the collapsible list
        binding.jobContainer.removeAllViews();
        // shownCount is declared outside the loop so the second loop continues from the fifth job.
        for (; shownCount < size && shownCount < 4; shownCount++) {
            VisitBean.JobInfo job = jobInfos.get(shownCount);
            itemBinding = DataBindingUtil.inflate(inflater, R.layout.plus_visit_detail_relation_order_item, binding.jobContainer, false);
            itemBinding.getRoot().setTag(job);
            itemBinding.getRoot().setOnClickListener(jobItemOnClickListener);
            itemBinding.jobName.setText(job.getJobName());
            binding.jobContainer.addView(itemBinding.getRoot());
        }

        binding.moreJobContainer.removeAllViews();
        // After every rebind the overflow list starts collapsed, which matches the arrow reset to
        // 0 below.
        binding.moreJobContainer.setVisibility(View.GONE);

        if (shownCount >= size) {
            binding.moreLayout.setVisibility(View.GONE);
        } else {
            binding.moreLayout.setVisibility(View.VISIBLE);
            // This branch runs only when there are more than four jobs, so the count here is at
            // least 1.
            int overflowCount = size - 4;
            binding.moreText.setTag(overflowCount);
            binding.moreText.setText("\u66f4\u591a" + "(" + overflowCount + ")");
            binding.moreArrow.setRotation(0);

            for (; shownCount < size; shownCount++) {
                VisitBean.JobInfo job = jobInfos.get(shownCount);
                itemBinding = DataBindingUtil.inflate(inflater, R.layout.plus_visit_detail_relation_order_item, binding.moreJobContainer, false);
                itemBinding.getRoot().setTag(job);
                itemBinding.getRoot().setOnClickListener(jobItemOnClickListener);
                itemBinding.jobName.setText(job.getJobName());
                binding.moreJobContainer.addView(itemBinding.getRoot());
            }
        }
    }

    private void dialOwnerFromLayout(VisitBean visit, View view) {
        // Dials the owner's contact number through PhoneUtils, passing an empty string when none
        // is set.
        PhoneUtils.dial(this, CommonUtils.nullToEmpty(visit.getOwnerContact()));
    }

    private void dialOwnerFromContact(VisitBean visit, View view) {
        // Dials the same number as dialOwnerFromLayout; this one is bound to the number text
        // itself.
        PhoneUtils.dial(this, CommonUtils.nullToEmpty(visit.getOwnerContact()));
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so callers can pass a non-activity context. The id travels as a
     * long extra under BUNDLE_VISIT_ID.
     */
    public static void start(Context context, long visitId) {
        Intent intent = new Intent(context, VisitDetailsActivity.class);
        intent.putExtra(BUNDLE_VISIT_ID, visitId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Renders one loaded visit. A null visit only shows an error toast and leaves the screen
     * unchanged.
     */
    private void bindVisit(VisitBean visit) {
        if (visit != null) {
            // A missing house name shows a fixed default text; the same text is used for an empty
            // memo further down.
            binding.houseName.setText(CommonUtils.orDefault(visit.getHouseName(), "\u65e0"));
            binding.ownerName.setText(CommonUtils.nullToEmpty(visit.getOwnerName()));
            // Both click lambdas capture this visit, so a later bind replaces them with listeners
            // for the new record.
            binding.ownerContactLayout.setOnClickListener(v -> dialOwnerFromLayout(visit, v));

            binding.ownerContact.setText(CommonUtils.nullToEmpty(visit.getOwnerContact()));
            binding.ownerContact.setOnClickListener(v -> dialOwnerFromContact(visit, v));

            // The visit time string is parsed into a timestamp and then reformatted with
            // timeFormat, for example as 2-digit hours and minutes after the date.
            long planTs = DateFormatUtils.parseTime(CommonUtils.nullToEmpty(visit.getVisitTime()));
            binding.visitTime.setText(DateFormatUtils.formatTime(planTs, timeFormat));
            // Any occurrence of the title string is removed from the type text, so only the rest
            // of the type is shown.
            binding.visitType.setText(CommonUtils.nullToEmpty(visit.getType()).replace(getString(R.string.plus_visit_title), ""));

            showJobInfos(visit.getJobInfos());

            // With a level, the rating bar and its numeric text are shown, and the text has one
            // decimal, so a level of 4 reads 4.0. Without a level, only the no-level view is
            // shown.
            if (visit.hasLevel()) {
                binding.ratingBar.setVisibility(View.VISIBLE);
                binding.levelText.setVisibility(View.VISIBLE);
                binding.noLevel.setVisibility(View.GONE);
                float rating = Float.parseFloat(CommonUtils.nullToEmpty(visit.getLevel()));
                binding.ratingBar.setRating(rating);
                binding.levelText.setText(String.format("%.1f", rating));
            } else {
                binding.ratingBar.setVisibility(View.GONE);
                binding.levelText.setVisibility(View.GONE);
                binding.noLevel.setVisibility(View.VISIBLE);
            }

            String otherOpinionPart = visit.getOtherOpinionPart();
            binding.otherOpinion.setText(otherOpinionPart);
            if (TextUtils.isEmpty(otherOpinionPart)) {
                binding.otherOpinion.setVisibility(View.GONE);
            } else {
                binding.otherOpinion.setVisibility(View.VISIBLE);
            }

            String sweetMemo = visit.getSweetMemo();
            if (TextUtils.isEmpty(sweetMemo)) {
                binding.sweetMemo.setText("\u65e0");
            } else {
                binding.sweetMemo.setText(sweetMemo);
            }

            // The six content rows are rebuilt from scratch on every bind.
            data.clear();

            VisitContentBean content0 = new VisitContentBean(getString(R.string.plus_visit_public_hygiene));
            // A row counts as satisfied unless its field equals the dissatisfied string exactly. A
            // null field or any other value is therefore treated as satisfied.
            content0.setSelected(!getString(R.string.plus_visit_dissatisfied).equals(visit.getClean()));
            content0.setOtherTag(visit.getCleanOpinon());
            List<VisitContentBean.TagBean> tags0 = content0.getTags();
            tags0.clear();
            // Tags arrive as a semicolon-separated string, and empty pieces are skipped. For
            // example, "a;;b;" gives the tags a and b, while a null field becomes "" and gives no
            // tags.
            for (String cleanTag : CommonUtils.nullToEmpty(visit.getPublicClean()).split(";")) {
                if (!TextUtils.isEmpty(cleanTag)) {
                    tags0.add(new VisitContentBean.TagBean(cleanTag));
                }
            }
            data.add(content0);

            // The next five rows repeat this pattern, each with its own status field, opinion
            // field and tag field.
            VisitContentBean content1 = new VisitContentBean(getString(R.string.plus_visit_green_conservation));
            content1.setSelected(!getString(R.string.plus_visit_dissatisfied).equals(visit.getGreen()));
            content1.setOtherTag(visit.getGreenOpinion());
            List<VisitContentBean.TagBean> tags1 = content1.getTags();
            tags1.clear();
            for (String cleanTag : CommonUtils.nullToEmpty(visit.getGreenField()).split(";")) {
                if (!TextUtils.isEmpty(cleanTag)) {
                    tags1.add(new VisitContentBean.TagBean(cleanTag));
                }
            }
            data.add(content1);

            VisitContentBean content2 = new VisitContentBean(getString(R.string.plus_visit_safety_management));
            content2.setSelected(!getString(R.string.plus_visit_dissatisfied).equals(visit.getSafemanage()));
            content2.setOtherTag(visit.getSafeOpinion());
            List<VisitContentBean.TagBean> tags2 = content2.getTags();
            tags2.clear();
            for (String cleanTag : CommonUtils.nullToEmpty(visit.getSaveOrder()).split(";")) {
                if (!TextUtils.isEmpty(cleanTag)) {
                    tags2.add(new VisitContentBean.TagBean(cleanTag));
                }
            }
            data.add(content2);

            VisitContentBean content3 = new VisitContentBean(getString(R.string.plus_visit_equipment_maintenance));
            content3.setSelected(!getString(R.string.plus_visit_dissatisfied).equals(visit.getEquipmentMaintain()));
            content3.setOtherTag(visit.getEquipmentOpinion());
            List<VisitContentBean.TagBean> tags3 = content3.getTags();
            tags3.clear();
            for (String cleanTag : CommonUtils.nullToEmpty(visit.getMaintainEquipment()).split(";")) {
                if (!TextUtils.isEmpty(cleanTag)) {
                    tags3.add(new VisitContentBean.TagBean(cleanTag));
                }
            }
            data.add(content3);

            VisitContentBean content4 = new VisitContentBean(getString(R.string.plus_visit_cultural_activity));
            content4.setSelected(!getString(R.string.plus_visit_dissatisfied).equals(visit.getSocialActivity()));
            content4.setOtherTag(visit.getSocialActivityOpinion());
            List<VisitContentBean.TagBean> tags4 = content4.getTags();
            tags4.clear();
            for (String cleanTag : CommonUtils.nullToEmpty(visit.getSocialCultrueActivity()).split(";")) {
                if (!TextUtils.isEmpty(cleanTag)) {
                    tags4.add(new VisitContentBean.TagBean(cleanTag));
                }
            }
            data.add(content4);

            VisitContentBean content5 = new VisitContentBean(getString(R.string.plus_visit_service_personal));
            content5.setSelected(!getString(R.string.plus_visit_dissatisfied).equals(visit.getServeMan()));
            content5.setOtherTag(visit.getServerOpinion());
            List<VisitContentBean.TagBean> tags5 = content5.getTags();
            tags5.clear();
            for (String cleanTag : CommonUtils.nullToEmpty(visit.getServiceMan()).split(";")) {
                if (!TextUtils.isEmpty(cleanTag)) {
                    tags5.add(new VisitContentBean.TagBean(cleanTag));
                }
            }
            data.add(content5);

            // Notified once, after all six rows are in place.
            adapter.notifyDataSetChanged();

            // imageUrls is cleared and refilled in place, because the thumbnails and the photo
            // viewer hold this same list object.
            imageUrls.clear();
            // The image field uses the same semicolon format as the tags, and empty pieces are
            // dropped in the same way.
            String[] image = CommonUtils.nullToEmpty(visit.getImage()).split(";");
            for (String url : image) {
                if (!TextUtils.isEmpty(url)) {
                    imageUrls.add(url);
                }
            }

            loadImages();
        } else {
            ToastUtils.showShort(getString(R.string.plus_visit_data_error));
        }
    }

    /**
     * Status 1 shows the loading dialog. Status 2 binds the data and hides the dialog. Status 3
     * shows the message as a toast and hides the dialog. Any other status is ignored. Events that
     * arrive after the activity is destroyed are dropped before the switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetVisitDetailEvent(VisitDetailEvent event) {
        if (isDestroy()) {
            return;
        }
        switch (event.getStatus()) {
            case 1:
                showLoadingDialog();
                break;
            case 2:
                bindVisit(event.getData());
                hideLoadingDialog();
                break;
            case 3:
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The id has to be read before the model call at the end of onCreate uses it.
        readVisitId();
        binding = DataBindingUtil.setContentView(this, R.layout.plus_visit_details_activity);

        // initView needs the binding created above, and it must finish before any event reaches
        // bindVisit, which uses the adapter.
        initView();

        model = new VisitModel(getApplicationContext());
        // Starts loading the visit for the id read above, which can be 0 if no extra was given.
        model.getVisitDetail(visitId);
    }
}
