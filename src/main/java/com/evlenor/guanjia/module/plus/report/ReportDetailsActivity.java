/*
 * Shows the details of one weekly report. It reads a report id from the launching intent, wraps it
 * as a JSON form field and hands it to ReportSubmitter. It fills its views when a ReportDataCache
 * event arrives on the main thread. Up to five sections each take one entry of the report's file
 * info list and show a type name, a count and a row of rounded thumbnails loaded with Glide.
 * Tapping a thumbnail opens PhotoActivity on that section's URL list at the tapped position.
 * onCreate must bind the layout and read the id before init runs, because init uses both.
 */
package com.evlenor.guanjia.module.plus.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.RoundImageView;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.photo.PhotoActivity;
import com.evlenor.guanjia.databinding.ActivityReportDetailsBinding;
import com.evlenor.guanjia.module.plus.report.bean.ReportData;
import com.evlenor.guanjia.module.plus.report.cache.ReportDataCache;
import com.evlenor.guanjia.module.plus.report.submit.ReportSubmitter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportDetailsActivity extends BaseActivity {
    /**
     * Serves both as the intent extra key and as the key of the single entry in the JSON query, so
     * the id travels under the same name in both places.
     */
    private static final String ID_KEY = "id";
    private static final String REMARK_KEY = "remark";

    private ActivityReportDetailsBinding binding;
    /**
     * Created in init with the application context; it is the only object this screen uses to
     * request the report.
     */
    private ReportSubmitter reportRequest;
    /**
     * Stays null when there is no intent or no id extra, and is sent as it is in that case.
     */
    private String reportId;
    /**
     * Set only when a loaded event arrives; it stays null until then.
     */
    private ReportData reportData;
    /**
     * Holds the thumbnail URLs for section 1. The handler replaces it with the list from file info
     * entry 0, so this empty list only stands until that event. The same object is stored in each
     * thumbnail's tag.
     */
    private ArrayList<String> imageUrls1 =  new ArrayList<>();
    private ArrayList<String> imageUrls2 =  new ArrayList<>();
    private ArrayList<String> imageUrls3 =  new ArrayList<>();
    private ArrayList<String> imageUrls4 =  new ArrayList<>();
    private ArrayList<String> imageUrls5 =  new ArrayList<>();

    /**
     * Shared by every thumbnail load: a default picture shows until the image arrives, and Glide's
     * disk cache keeps both the original and the transformed image.
     */
    private com.bumptech.glide.request.RequestOptions imageOptions = new com.bumptech.glide.request.RequestOptions()
            .placeholder(R.mipmap.common_default_picture)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * Sets up the title bar and sends the report request; reportId must already be read, since it
     * goes into the request body.
     */
    private void init() {
        binding.titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.titleBar.titleText.setText("上周完成项");
        // The application context is passed, so the submitter holds no reference to this activity.
        reportRequest = new ReportSubmitter(getApplicationContext());

        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put(ID_KEY, reportId);

        // The body has one form field named "json" whose value is the Gson text of the map; for an
        // id of "42" the field would be {"id":"42"}.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("json", new Gson().toJson(queryParams, Map.class))
                .build();
        // Nothing is returned here; the screen is filled only from handleGetWeekDataEvent.
        reportRequest.submitReport(requestBody);
    }

    /**
     * Leaves reportId unchanged, and so null, when the activity has no intent.
     */
    private void readIdFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        reportId = intent.getStringExtra(ID_KEY);
    }

    /**
     * Adds one rounded thumbnail per URL of section 1 to imageContainer1. It returns early for a
     * null or empty list, which covers a section whose file info has no URLs.
     */
    private void addImageViews1() {
        if(imageUrls1 == null || imageUrls1.isEmpty()) {
            return;
        }

        // One listener serves every thumbnail in the section. It reads the list and position back
        // from the clicked view's tags, so it needs no loop variable.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object listObject = view.getTag(R.layout.activity_report_details);
                Object indexObject = view.getTag(R.id.rvImage);
                // A view without both tags is ignored rather than opening the viewer with no list.
                if (listObject == null || indexObject == null) {
                    return;
                }
                ArrayList<String> urlList = (ArrayList<String>) listObject;
                // The position stored at creation, e.g. 2 for the third thumbnail, makes the
                // viewer open on the tapped image.
                int index = (Integer) indexObject;
                PhotoActivity.start2(ReportDetailsActivity.this, urlList, index);
            }
        };

        // 加载图片到布局中
        int count = imageUrls1.size();
        // Views are appended without clearing the container first, so each call adds a full set of
        // thumbnails to whatever is already there.
        for (int i = 0; i < count; i++) {
            String url = imageUrls1.get(i);
            RoundImageView imageView = new RoundImageView(this);
            // A 2 dp corner radius converted to pixels for the current screen density.
            imageView.setRadius(SizeUtils.dp2px(2.0f));
            imageView.setOnClickListener(clickListener);
            // The tag key must match the one read in the listener, or taps are ignored.
            imageView.setTag(R.layout.activity_report_details, imageUrls1);
            imageView.setTag(R.id.rvImage, i);

            // Glide.with(this) ties each load to this activity's lifecycle, so pending loads stop
            // when it is destroyed.
            Glide.with(this)
                    .load(url)
                    .apply(imageOptions)
                    .centerCrop()
                    .into(imageView);

            binding.imageContainer1.addView(imageView);
        }
    }

    /**
     * Same as addImageViews1 but for section 2: it reads imageUrls2, fills imageContainer2 and
     * stores the position under rvImage2.
     */
    private void addImageViews2() {
        if(imageUrls2 == null || imageUrls2.isEmpty()) {
            return;
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object listObject = view.getTag(R.layout.activity_report_details);
                // This key must be the same one set on each view below; a mismatch makes the guard
                // drop every tap.
                Object indexObject = view.getTag(R.id.rvImage2);
                if (listObject == null || indexObject == null) {
                    return;
                }
                ArrayList<String> urlList = (ArrayList<String>) listObject;
                int index = (Integer) indexObject;
                PhotoActivity.start2(ReportDetailsActivity.this, urlList, index);
            }
        };

        // 加载图片到布局中
        int count = imageUrls2.size();
        for (int i = 0; i < count; i++) {
            String url = imageUrls2.get(i);
            RoundImageView imageView = new RoundImageView(this);
            imageView.setRadius(SizeUtils.dp2px(2.0f));
            imageView.setOnClickListener(clickListener);
            imageView.setTag(R.layout.activity_report_details, imageUrls2);
            imageView.setTag(R.id.rvImage2, i);

            Glide.with(this)
                    .load(url)
                    .apply(imageOptions)
                    .centerCrop()
                    .into(imageView);

            binding.imageContainer2.addView(imageView);
        }
    }
    /**
     * Section 3 version of the thumbnail builder, using imageUrls3, imageContainer3 and the
     * rvImage3 position tag.
     */
    private void addImageViews3() {
        if(imageUrls3 == null || imageUrls3.isEmpty()) {
            return;
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object listObject = view.getTag(R.layout.activity_report_details);
                Object indexObject = view.getTag(R.id.rvImage3);
                if (listObject == null || indexObject == null) {
                    return;
                }
                ArrayList<String> urlList = (ArrayList<String>) listObject;
                int index = (Integer) indexObject;
                PhotoActivity.start2(ReportDetailsActivity.this, urlList, index);
            }
        };

        // 加载图片到布局中
        int count = imageUrls3.size();
        for (int i = 0; i < count; i++) {
            String url = imageUrls3.get(i);
            RoundImageView imageView = new RoundImageView(this);
            imageView.setRadius(SizeUtils.dp2px(2.0f));
            imageView.setOnClickListener(clickListener);
            imageView.setTag(R.layout.activity_report_details, imageUrls3);
            imageView.setTag(R.id.rvImage3, i);

            Glide.with(this)
                    .load(url)
                    .apply(imageOptions)
                    .centerCrop()
                    .into(imageView);

            binding.imageContainer3.addView(imageView);
        }
    }
    /**
     * Section 4 version of the thumbnail builder, using imageUrls4, imageContainer4 and the
     * rvImage4 position tag.
     */
    private void addImageViews4() {
        if(imageUrls4 == null || imageUrls4.isEmpty()) {
            return;
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object listObject = view.getTag(R.layout.activity_report_details);
                Object indexObject = view.getTag(R.id.rvImage4);
                if (listObject == null || indexObject == null) {
                    return;
                }
                ArrayList<String> urlList = (ArrayList<String>) listObject;
                int index = (Integer) indexObject;
                PhotoActivity.start2(ReportDetailsActivity.this, urlList, index);
            }
        };

        // 加载图片到布局中
        int count = imageUrls4.size();
        for (int i = 0; i < count; i++) {
            String url = imageUrls4.get(i);
            RoundImageView imageView = new RoundImageView(this);
            imageView.setRadius(SizeUtils.dp2px(2.0f));
            imageView.setOnClickListener(clickListener);
            imageView.setTag(R.layout.activity_report_details, imageUrls4);
            imageView.setTag(R.id.rvImage4, i);

            Glide.with(this)
                    .load(url)
                    .apply(imageOptions)
                    .centerCrop()
                    .into(imageView);

            binding.imageContainer4.addView(imageView);
        }
    }
    /**
     * Section 5 version of the thumbnail builder, using imageUrls5, imageContainer5 and the
     * rvImage5 position tag.
     */
    private void addImageViews5() {
        if(imageUrls5 == null || imageUrls5.isEmpty()) {
            return;
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object listObject = view.getTag(R.layout.activity_report_details);
                Object indexObject = view.getTag(R.id.rvImage5);
                if (listObject == null || indexObject == null) {
                    return;
                }
                ArrayList<String> urlList = (ArrayList<String>) listObject;
                int index = (Integer) indexObject;
                PhotoActivity.start2(ReportDetailsActivity.this, urlList, index);
            }
        };

        // 加载图片到布局中
        int count = imageUrls5.size();
        for (int i = 0; i < count; i++) {
            String url = imageUrls5.get(i);
            RoundImageView imageView = new RoundImageView(this);
            imageView.setRadius(SizeUtils.dp2px(2.0f));
            imageView.setOnClickListener(clickListener);
            imageView.setTag(R.layout.activity_report_details, imageUrls5);
            imageView.setTag(R.id.rvImage5, i);

            Glide.with(this)
                    .load(url)
                    .apply(imageOptions)
                    .centerCrop()
                    .into(imageView);

            binding.imageContainer5.addView(imageView);
        }
    }

    /**
     * Launches the screen for one report id, storing the id and the remark as intent extras.
     */
    public static void start(Context context, String id, String remark) {
        Intent intent = new Intent(context, ReportDetailsActivity.class);
        intent.putExtra(ID_KEY, id);
        intent.putExtra(REMARK_KEY, remark);
        // FLAG_ACTIVITY_NEW_TASK lets a caller start this screen from a context that is not an
        // activity, such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread because every branch touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetWeekDataEvent(ReportDataCache event) {
        // Events that arrive after the screen is destroyed are dropped, so no view is touched
        // after teardown.
        if (isDestroy()) {
            return;
        }

        // Only the two status values below are handled; any other status leaves the screen as it
        // is.
        switch (event.getStatus()) {
            // loaded
            case 2147483645:
                reportData = event.getData();
                String commName = reportData.getCommName();
                binding.commNameText.setText(commName);
                // Joins the start and end times with a dash, so "A" and "B" show as "A-B".
                String time = reportData.getDataStartTime() + "-" + reportData.getDataEndTime();
                binding.timeText.setText(time);
                // Section N is shown when file info entry N-1 exists and is non-null, and hidden
                // when that entry is null. When the list is shorter, that section keeps the
                // visibility set in the layout.
                if(reportData.getFilesInfo().size()>0){
                    if(reportData.getFilesInfo().get(0) == null){
                        binding.section1.setVisibility(View.GONE);
                    }else {
                        binding.section1.setVisibility(View.VISIBLE);
                    }
                }
                if(reportData.getFilesInfo().size()>1){
                    if(reportData.getFilesInfo().get(1) == null){
                        binding.section2.setVisibility(View.GONE);
                    }else {
                        binding.section2.setVisibility(View.VISIBLE);
                    }
                }
                if(reportData.getFilesInfo().size()>2){
                    if(reportData.getFilesInfo().get(2) == null){
                        binding.section3.setVisibility(View.GONE);
                    }else {
                        binding.section3.setVisibility(View.VISIBLE);
                    }
                }
                if(reportData.getFilesInfo().size()>3){
                    if(reportData.getFilesInfo().get(3) == null){
                        binding.section4.setVisibility(View.GONE);
                    }else {
                        binding.section4.setVisibility(View.VISIBLE);
                    }
                }
                if(reportData.getFilesInfo().size()>4){
                    if(reportData.getFilesInfo().get(4) == null){
                        binding.section5.setVisibility(View.GONE);
                    }else {
                        binding.section5.setVisibility(View.VISIBLE);
                    }
                }
                // Fills section 1 from entry 0 only when that entry exists and is non-null,
                // matching the visibility rule above.
                if(reportData.getFilesInfo().size()>0 && reportData.getFilesInfo().get(0) != null){
                    // The cast needs getEnclosureUrls to return an ArrayList at run time; the list
                    // then drives addImageViews1.
                    imageUrls1 = (ArrayList<String>) reportData.getFilesInfo().get(0).getEnclosureUrls();
                    binding.typeNameText1.setText(reportData.getFilesInfo().get(0).getEnclosureTypeName());
                    if(reportData.getFilesInfo().get(0).getEnclosureCount() != null){
                        // The count is shown with the 次 suffix, e.g. 3 becomes "3次"; a null count
                        // leaves the text from the layout.
                        binding.countText1.setText(reportData.getFilesInfo().get(0).getEnclosureCount() + "次");
                    }
                    addImageViews1();
                }
                // Fills section 2 from entry 1 under the same existence and non-null rule.
                if(reportData.getFilesInfo().size()>1 && reportData.getFilesInfo().get(1) != null){
                    imageUrls2 = (ArrayList<String>) reportData.getFilesInfo().get(1).getEnclosureUrls();
                    binding.typeNameText2.setText(reportData.getFilesInfo().get(1).getEnclosureTypeName());
                    if(reportData.getFilesInfo().get(1).getEnclosureCount() != null){
                        binding.countText2.setText(reportData.getFilesInfo().get(1).getEnclosureCount() + "次");
                    }
                    addImageViews2();
                }
                // Fills section 3 from entry 2 under the same rule.
                if(reportData.getFilesInfo().size()>2 && reportData.getFilesInfo().get(2) != null){
                    imageUrls3 = (ArrayList<String>) reportData.getFilesInfo().get(2).getEnclosureUrls();
                    binding.typeNameText3.setText(reportData.getFilesInfo().get(2).getEnclosureTypeName());
                    if(reportData.getFilesInfo().get(2).getEnclosureCount() != null){
                        binding.countText3.setText(reportData.getFilesInfo().get(2).getEnclosureCount() + "次");
                    }
                    addImageViews3();
                }
                // Fills section 4 from entry 3 under the same rule.
                if(reportData.getFilesInfo().size()>3 && reportData.getFilesInfo().get(3) != null){
                    imageUrls4 = (ArrayList<String>) reportData.getFilesInfo().get(3).getEnclosureUrls();
                    binding.typeNameText4.setText(reportData.getFilesInfo().get(3).getEnclosureTypeName());
                    if(reportData.getFilesInfo().get(3).getEnclosureCount() != null){
                        binding.countText4.setText(reportData.getFilesInfo().get(3).getEnclosureCount() + "次");
                    }
                    addImageViews4();
                }
                // Fills section 5 from entry 4 under the same rule.
                if(reportData.getFilesInfo().size()>4 && reportData.getFilesInfo().get(4) != null){
                    imageUrls5 = (ArrayList<String>) reportData.getFilesInfo().get(4).getEnclosureUrls();
                    binding.typeNameText5.setText(reportData.getFilesInfo().get(4).getEnclosureTypeName());
                    if(reportData.getFilesInfo().get(4).getEnclosureCount() != null){
                        binding.countText5.setText(reportData.getFilesInfo().get(4).getEnclosureCount() + "次");
                    }
                    addImageViews5();
                }
                // A null remark leaves the remark text as the layout set it.
                if(reportData.getRemark() != null){
                    binding.remarkText.setText(reportData.getRemark());
                }


                break;
            // failed
            case 2147483644:
                // Shows the event's message as a short toast; the views are left unchanged.
                ToastUtils.showShort(event.getMessage());
                break;

        }

    }

    /**
     * Binding must come first, since init uses the title bar from the binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_details);
        // The id has to be read before init, which puts it into the request body.
        readIdFromIntent();

        init();
    }
}
