/*
 * Hosts a weekly report form with a remark field, five numeric count fields and five image grids.
 * It submits the form as a multipart body whose single "json" part holds the counts, the remark
 * and a list of uploaded image URLs. The submit button either posts at once when no images are
 * selected, or compresses and base64-encodes each grid's images on a worker thread and hands them
 * to ReportSubmitter's per-category upload calls. handleGetBitmapUrlEvent then gathers the
 * returned URLs into the shared fileRequests list and submits once that list holds as many entries
 * as there are selected images. Plus and minus icons post StringCache events that onEventBus turns
 * into count changes, and GetWeekCache events drive the loading dialog and close the screen after
 * a successful submit.
 */
package com.evlenor.guanjia.module.plus.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.common.adapter.CrmImageAddAdapter;
import com.evlenor.guanjia.corelib.fileupload.ImageCompressor;
import com.evlenor.guanjia.support.BitmapUtil;
import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.baselib.views.ThrottledClickListener;
import com.evlenor.guanjia.databinding.ActivityReportBinding;
import com.evlenor.guanjia.module.plus.report.bean.BitmapUrlBean;
import com.evlenor.guanjia.module.plus.report.cache.BitmapUrlCache;
import com.evlenor.guanjia.module.plus.report.cache.GetWeekCache;
import com.evlenor.guanjia.module.plus.report.cache.StringCache;
import com.evlenor.guanjia.module.plus.report.submit.ReportSubmitter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * uploadImageType1 to uploadImageType5 are called for handling, weding, dusk, birthday and rescue
 * images in that order. The count fields etInput1 to etInput5 are sent under the count keys in
 * that same order.
 */
public class ReportActivity extends BaseActivity {
    /**
     * Intent extra keys written by start and read back by readIntent; both sides must use these
     * same constants.
     */
    private static final String ID_KEY = "id";
    private static final String REMARK_KEY = "remark";
    private static final String START_TIME_KEY = "dataStartTime";
    private static final String END_TIME_KEY = "dataEndTime";

    /**
     * Set in onCreate before readIntent and init run; every view access in this class goes through
     * it.
     */
    private ActivityReportBinding binding;
    /**
     * Created in init; used both for the per-image upload calls and for the final submitWeekReport
     * call.
     */
    private ReportSubmitter model;
    /**
     * Sent as the "id" of the report map; it stays null if the intent or the extra is missing.
     */
    private String reportId;
    private List<String> imagePaths;
    /**
     * Holds one map per uploaded image with enclosureType and enclosureUrl. It is the very list
     * placed under fileRequestVos, so whatever it holds at submit time goes into the JSON.
     */
    private List<Map<String, Object>> fileRequests;
    private String remark;
    private String startTime;
    private String endTime;
    /**
     * Each adapter backs one grid. Their getImages() sizes decide whether submit uploads images
     * first, and they set the target count in handleGetBitmapUrlEvent.
     */
    private CrmImageAddAdapter handlingAdapter;
    private CrmImageAddAdapter wedingAdapter;
    private CrmImageAddAdapter duskAdapter;
    private CrmImageAddAdapter birthdayAdapter;
    private CrmImageAddAdapter rescueAdapter;

    /**
     * Set to true by onImagesSelected, which is registered as the change listener of
     * handlingAdapter only.
     */
    boolean imagesChanged = false;

    /**
     * 限制输入长度
     */
    private void limitInputLength(final int length, EditText edit) {

        // The watcher keeps no state beyond the last pre-change text and the cursor range, both
        // refreshed on every edit.
        edit.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the sequence passed in before the edit so afterTextChanged can test its
                // length against the limit.
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                //编辑框的内容发生改变之后的回调方法
                int num = 100 - s.length();
                edit.setText(String.valueOf(num));
                selectionStart = edit.getSelectionStart();
                selectionEnd = edit.getSelectionEnd();
                // Over the limit, the range from one character before the cursor start up to the
                // cursor end is deleted from s. s is then written back, and the cursor is returned
                // to its old start position.
                if (lastText.length() > length) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    edit.setText(s);
                    edit.setSelection(tempSelection);
                    ToastUtils.showShort("最长只能输入500个字");
                }
            }
        });
    }

    /**
     * Puts the four values under the keys that readIntent reads. FLAG_ACTIVITY_NEW_TASK lets
     * callers start this screen from a Context that is not an Activity, such as the application
     * context.
     */
    public static void start(Context context, String reportId, String remark, String startTime, String endTime) {
        Intent starter = new Intent(context, ReportActivity.class);
        starter.putExtra(ID_KEY, reportId);
        starter.putExtra(REMARK_KEY, remark);
        starter.putExtra(START_TIME_KEY, startTime);
        starter.putExtra(END_TIME_KEY, endTime);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * Runs after readIntent, since it shows remark and the startTime-endTime range. With null
     * extras the range text reads "null-null", because string concatenation prints null. The
     * submit listener refers to adapters that are only created further down; this works because
     * the listener runs on a click, after init has returned.
     */
    private void init() {
        imagePaths = new ArrayList<>();
        fileRequests = new ArrayList<>();
        fileRequests.clear();
        model = new ReportSubmitter(getApplicationContext());
        binding.toolbar.titleText.setText("上周完成项");
        binding.tvText1.setText(remark);
        String text2 = startTime + "-" + endTime;
        binding.tvText2.setText(text2);
        // The toolbar back button and tvText4 both just finish the activity without sending
        // anything.
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.tvText4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // ThrottledClickListener calls onClickAccepted for a click it lets through and
        // onRepeatedClick for one it rejects; a rejected click only shows a tip.
        binding.tvText3.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickAccepted() {
                // The remark in etInput0 must be non-empty; otherwise only the toast in the else
                // branch is shown and nothing is sent.
                if (!"".equals(binding.etInput0.getText().toString()) && binding.etInput0.getText().toString() != null) {
                    // With no image in any of the five grids, the report is sent at once, with
                    // fileRequestVos set to fileRequests as it stands.
                    if (handlingAdapter.getImages().size() == 0 && wedingAdapter.getImages().size() == 0 && duskAdapter.getImages().size() == 0 && birthdayAdapter.getImages().size() == 0 && rescueAdapter.getImages().size() == 0) {
                        // Counts are sent as the raw text of their fields, so an empty field goes
                        // out as an empty string rather than 0.
                        Map<String, Object> map = new HashMap();
                        map.put("id", reportId);
                        map.put("handlingMaterialsCount", binding.etInput1.getText().toString());
                        map.put("wedingServiceCount", binding.etInput2.getText().toString());
                        map.put("duskCount", binding.etInput3.getText().toString());
                        map.put("birthdayWishesCount", binding.etInput4.getText().toString());
                        map.put("emergencyRescueCount", binding.etInput5.getText().toString());
                        map.put("remark", binding.etInput0.getText().toString());
                        map.put("fileRequestVos", fileRequests);

                        // Gson serializes the map, including the nested list of maps, into one
                        // JSON string, sent as the only form part, named json.
                        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                .addFormDataPart("json", new Gson().toJson(map, Map.class))
                                .build();
                        model.submitWeekReport(body);
                    } else {
                        // Cleared before a new round so that URLs from an earlier attempt are not
                        // counted toward the total checked in handleGetBitmapUrlEvent.
                        fileRequests.clear();
                        // The five compress calls are started one after another without waiting
                        // for each other. Nothing here orders their callbacks or the uploads that
                        // follow, which is why handleGetBitmapUrlEvent counts results rather than
                        // expecting a sequence.
                        ImageCompressor.compressImages(handlingAdapter.getImages(), new ImageCompressor.ListCallback() {
                            @Override
                            public void onSuccess(List<String> paths) {
                                // File decoding and base64 encoding run on a worker thread instead
                                // of inside the callback. Each compressed path yields one
                                // uploadImageType1 call, so two handling images give two uploads.
                                ThreadUtils.runOnWorkerThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < paths.size(); i++) {
                                            Bitmap mBitmap = BitmapFactory.decodeFile(paths.get(i));
                                            String imageTextBase64 = BitmapUtil.encodeToBase64(mBitmap);
                                            model.uploadImageType1(imageTextBase64);
                                        }
                                    }
                                });
                            }

                            // A compression failure posts a GetWeekCache error with the
                            // image-failed message. The other categories' compress calls have
                            // already been started and are not cancelled.
                            @Override
                            public void onFailure(Throwable error) {
                                EventBus eventBus = EventBus.getDefault();
                                GetWeekCache event = new GetWeekCache();
                                event.setState(GetWeekCache.STATE_ERROR);
                                event.setMessage(getApplicationContext().getString(R.string.plus_visit_image_failed));
                                eventBus.post(event);
                            }
                        });

                        // Same steps for the weding grid, uploading through uploadImageType2.
                        ImageCompressor.compressImages(wedingAdapter.getImages(), new ImageCompressor.ListCallback() {
                            @Override
                            public void onSuccess(List<String> paths) {
                                ThreadUtils.runOnWorkerThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < paths.size(); i++) {
                                            Bitmap mBitmap = BitmapFactory.decodeFile(paths.get(i));
                                            String imageTextBase64 = BitmapUtil.encodeToBase64(mBitmap);
                                            model.uploadImageType2(imageTextBase64);
                                        }
                                    }
                                });
                            }

                            // Posts the same image-failed GetWeekCache error as the handling
                            // callback above.
                            @Override
                            public void onFailure(Throwable error) {
                                EventBus eventBus = EventBus.getDefault();
                                GetWeekCache event = new GetWeekCache();
                                event.setState(GetWeekCache.STATE_ERROR);
                                event.setMessage(getApplicationContext().getString(R.string.plus_visit_image_failed));
                                eventBus.post(event);
                            }
                        });

                        // Same steps for the dusk grid, uploading through uploadImageType3.
                        ImageCompressor.compressImages(duskAdapter.getImages(), new ImageCompressor.ListCallback() {
                            @Override
                            public void onSuccess(List<String> paths) {
                                ThreadUtils.runOnWorkerThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < paths.size(); i++) {
                                            Bitmap mBitmap = BitmapFactory.decodeFile(paths.get(i));
                                            String imageTextBase64 = BitmapUtil.encodeToBase64(mBitmap);
                                            model.uploadImageType3(imageTextBase64);
                                        }
                                    }
                                });
                            }

                            // Same image-failed error as the other categories.
                            @Override
                            public void onFailure(Throwable error) {
                                EventBus eventBus = EventBus.getDefault();
                                GetWeekCache event = new GetWeekCache();
                                event.setState(GetWeekCache.STATE_ERROR);
                                event.setMessage(getApplicationContext().getString(R.string.plus_visit_image_failed));
                                eventBus.post(event);
                            }
                        });

                        // Same steps for the birthday grid, uploading through uploadImageType4.
                        ImageCompressor.compressImages(birthdayAdapter.getImages(), new ImageCompressor.ListCallback() {
                            @Override
                            public void onSuccess(List<String> paths) {
                                ThreadUtils.runOnWorkerThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < paths.size(); i++) {
                                            Bitmap mBitmap = BitmapFactory.decodeFile(paths.get(i));
                                            String imageTextBase64 = BitmapUtil.encodeToBase64(mBitmap);
                                            model.uploadImageType4(imageTextBase64);
                                        }
                                    }
                                });
                            }

                            // Same image-failed error as the other categories.
                            @Override
                            public void onFailure(Throwable error) {
                                EventBus eventBus = EventBus.getDefault();
                                GetWeekCache event = new GetWeekCache();
                                event.setState(GetWeekCache.STATE_ERROR);
                                event.setMessage(getApplicationContext().getString(R.string.plus_visit_image_failed));
                                eventBus.post(event);
                            }
                        });

                        // Same steps for the rescue grid, uploading through uploadImageType5.
                        ImageCompressor.compressImages(rescueAdapter.getImages(), new ImageCompressor.ListCallback() {
                            @Override
                            public void onSuccess(List<String> paths) {
                                ThreadUtils.runOnWorkerThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < paths.size(); i++) {
                                            Bitmap mBitmap = BitmapFactory.decodeFile(paths.get(i));
                                            String imageTextBase64 = BitmapUtil.encodeToBase64(mBitmap);
                                            model.uploadImageType5(imageTextBase64);
                                        }
                                    }
                                });
                            }

                            // Same image-failed error as the other categories.
                            @Override
                            public void onFailure(Throwable error) {
                                EventBus eventBus = EventBus.getDefault();
                                GetWeekCache event = new GetWeekCache();
                                event.setState(GetWeekCache.STATE_ERROR);
                                event.setMessage(getApplicationContext().getString(R.string.plus_visit_image_failed));
                                eventBus.post(event);
                            }
                        });
                    }

                } else {
                    // Reached only when the remark is empty; no compression, upload or submit is
                    // started.
                    ToastUtils.showShort("备注不能为空");
                }
            }

            @Override
            public void onRepeatedClick() {
                ToastUtils.showShort(R.string.patrol_common_click_limit_tips);
            }
        });

        // Each of the five grids lays out its images four per row.
        binding.rvList1.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvList2.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvList3.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvList4.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvList5.setLayoutManager(new GridLayoutManager(this, 4));

        handlingAdapter = new CrmImageAddAdapter(this, 3, false);
        wedingAdapter = new CrmImageAddAdapter(this, 3, false);
        duskAdapter = new CrmImageAddAdapter(this, 3, false);
        birthdayAdapter = new CrmImageAddAdapter(this, 3, false);
        rescueAdapter = new CrmImageAddAdapter(this, 3, false);

        // Only handlingAdapter gets a change listener, so imagesChanged reflects changes in that
        // grid alone.
        handlingAdapter.setChangeListener(this::onImagesSelected);
        binding.rvList1.setAdapter(handlingAdapter);
        binding.rvList2.setAdapter(wedingAdapter);
        binding.rvList3.setAdapter(duskAdapter);
        binding.rvList4.setAdapter(birthdayAdapter);
        binding.rvList5.setAdapter(rescueAdapter);
        // One default bus instance is captured by all ten icon listeners below.
        EventBus eventBus = EventBus.getDefault();
        // ivIcon1 to ivIcon5 post the odd states 1, 3, 5, 7 and 9, and ivIcon6 to ivIcon10 post
        // the even states 2, 4, 6, 8 and 10. onEventBus treats each odd state as plus one and the
        // next even state as minus one on the same field, so ivIcon1 and ivIcon6 both act on
        // etInput1.
        binding.ivIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheEntry<String, String> event = new StringCache();
                event.setState(1);
                eventBus.post(event);
            }
        });

        // ivIcon6 posts state 2, the decrement for etInput1.
        binding.ivIcon6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheEntry<String, String> event = new StringCache();
                event.setState(2);
                eventBus.post(event);
            }
        });

        // ivIcon2 posts state 3, the increment for etInput2.
        binding.ivIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheEntry<String, String> event = new StringCache();
                event.setState(3);
                eventBus.post(event);
            }
        });

        // ivIcon7 posts state 4, the decrement for etInput2.
        binding.ivIcon7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheEntry<String, String> event = new StringCache();
                event.setState(4);
                eventBus.post(event);
            }
        });

        // ivIcon3 posts state 5, the increment for etInput3.
        binding.ivIcon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheEntry<String, String> event = new StringCache();
                event.setState(5);
                eventBus.post(event);
            }
        });

        // ivIcon8 posts state 6, the decrement for etInput3.
        binding.ivIcon8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheEntry<String, String> event = new StringCache();
                event.setState(6);
                eventBus.post(event);
            }
        });

        // ivIcon4 posts state 7, the increment for etInput4.
        binding.ivIcon4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheEntry<String, String> event = new StringCache();
                event.setState(7);
                eventBus.post(event);
            }
        });

        // ivIcon9 posts state 8, the decrement for etInput4.
        binding.ivIcon9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheEntry<String, String> event = new StringCache();
                event.setState(8);
                eventBus.post(event);
            }
        });

        // ivIcon5 posts state 9, the increment for etInput5.
        binding.ivIcon5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheEntry<String, String> event = new StringCache();
                event.setState(9);
                eventBus.post(event);
            }
        });

        // ivIcon10 posts state 10, the decrement for etInput5.
        binding.ivIcon10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheEntry<String, String> event = new StringCache();
                event.setState(10);
                eventBus.post(event);
            }
        });
    }

    /**
     * A null intent leaves all four fields null; a missing extra likewise gives null from
     * getStringExtra.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        reportId = intent.getStringExtra(ID_KEY);
        remark = intent.getStringExtra(REMARK_KEY);
        startTime = intent.getStringExtra(START_TIME_KEY);
        endTime = intent.getStringExtra(END_TIME_KEY);
    }

    /**
     * Registered on handlingAdapter in init; sets imagesChanged whatever list is passed in.
     */
    private void onImagesSelected(List images) {
        imagesChanged = true;
    }

    /**
     * Runs on the main thread for each BitmapUrlCache event. States 1 to 5 each add one map,
     * holding enclosureType "1" to "5" and the event's URL, to fileRequests. The report is
     * submitted when the list size equals the image total across all five grids. Example: two
     * handling images and one rescue image give a target of 3, so the third URL event, whatever
     * its state, builds and sends the report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetBitmapUrlEvent(BitmapUrlCache event) {
        // Returns early once the activity is destroyed, so the views and adapters of a finished
        // screen are not touched.
        if (isDestroy()) {
            return;
        }
        // Read from the adapters on every event, so the target follows whatever the grids hold at
        // that moment.
        int selectedImageSize = handlingAdapter.getImages().size() + wedingAdapter.getImages().size() + duskAdapter.getImages().size() + birthdayAdapter.getImages().size() + rescueAdapter.getImages().size();
        // A fresh map is made per event, so each entry in fileRequests is a separate object.
        Map<String, Object> map = new HashMap<>();

        // States not listed below fall through the switch and change nothing.
        switch (event.getState()) {
            // This state only shows the loading dialog; nothing is added to fileRequests.
            case 2147483646:
                showLoadingDialog();
                break;
            case 1:
                BitmapUrlBean bean1 = event.getBitmapUrl();
                map.put("enclosureType", "1");
                map.put("enclosureUrl", bean1.getUrl());
                fileRequests.add(map);
                // Submits when the size equals the target. Once the size has passed the target,
                // later events still add entries but never submit.
                if (fileRequests.size() == selectedImageSize) {
                    Map<String, Object> map2 = new HashMap();
                    map2.put("id", reportId);
                    map2.put("handlingMaterialsCount", binding.etInput1.getText().toString());
                    map2.put("wedingServiceCount", binding.etInput2.getText().toString());
                    map2.put("duskCount", binding.etInput3.getText().toString());
                    map2.put("birthdayWishesCount", binding.etInput4.getText().toString());
                    map2.put("emergencyRescueCount", binding.etInput5.getText().toString());
                    map2.put("remark", binding.etInput0.getText().toString());
                    // The shared fileRequests list is serialized as it is, so it carries every URL
                    // gathered in this round.
                    map2.put("fileRequestVos", fileRequests);

                    MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("json", new Gson().toJson(map2, Map.class))
                            .build();
                    model.submitWeekReport(body);
                }
                break;
            // Same as state 1, with enclosureType "2".
            case 2:
                BitmapUrlBean bean2 = event.getBitmapUrl();
                map.put("enclosureType", "2");
                map.put("enclosureUrl", bean2.getUrl());
                fileRequests.add(map);
                if (fileRequests.size() == selectedImageSize) {
                    Map<String, Object> map2 = new HashMap();
                    map2.put("id", reportId);
                    map2.put("handlingMaterialsCount", binding.etInput1.getText().toString());
                    map2.put("wedingServiceCount", binding.etInput2.getText().toString());
                    map2.put("duskCount", binding.etInput3.getText().toString());
                    map2.put("birthdayWishesCount", binding.etInput4.getText().toString());
                    map2.put("emergencyRescueCount", binding.etInput5.getText().toString());
                    map2.put("remark", binding.etInput0.getText().toString());
                    map2.put("fileRequestVos", fileRequests);

                    MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("json", new Gson().toJson(map2, Map.class))
                            .build();
                    model.submitWeekReport(body);
                }
                break;
            // Same as state 1, with enclosureType "3".
            case 3:
                BitmapUrlBean bean3 = event.getBitmapUrl();
                map.put("enclosureType", "3");
                map.put("enclosureUrl", bean3.getUrl());
                fileRequests.add(map);
                if (fileRequests.size() == selectedImageSize) {
                    Map<String, Object> map2 = new HashMap();
                    map2.put("id", reportId);
                    map2.put("handlingMaterialsCount", binding.etInput1.getText().toString());
                    map2.put("wedingServiceCount", binding.etInput2.getText().toString());
                    map2.put("duskCount", binding.etInput3.getText().toString());
                    map2.put("birthdayWishesCount", binding.etInput4.getText().toString());
                    map2.put("emergencyRescueCount", binding.etInput5.getText().toString());
                    map2.put("remark", binding.etInput0.getText().toString());
                    map2.put("fileRequestVos", fileRequests);

                    MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("json", new Gson().toJson(map2, Map.class))
                            .build();
                    model.submitWeekReport(body);
                }
                break;
            // Same as state 1, with enclosureType "4".
            case 4:
                BitmapUrlBean bean4 = event.getBitmapUrl();
                map.put("enclosureType", "4");
                map.put("enclosureUrl", bean4.getUrl());
                fileRequests.add(map);
                if (fileRequests.size() == selectedImageSize) {
                    Map<String, Object> map2 = new HashMap();
                    map2.put("id", reportId);
                    map2.put("handlingMaterialsCount", binding.etInput1.getText().toString());
                    map2.put("wedingServiceCount", binding.etInput2.getText().toString());
                    map2.put("duskCount", binding.etInput3.getText().toString());
                    map2.put("birthdayWishesCount", binding.etInput4.getText().toString());
                    map2.put("emergencyRescueCount", binding.etInput5.getText().toString());
                    map2.put("remark", binding.etInput0.getText().toString());
                    map2.put("fileRequestVos", fileRequests);

                    MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("json", new Gson().toJson(map2, Map.class))
                            .build();
                    model.submitWeekReport(body);
                }
                break;
            // Same as state 1, with enclosureType "5".
            case 5:
                BitmapUrlBean bean5 = event.getBitmapUrl();
                map.put("enclosureType", "5");
                map.put("enclosureUrl", bean5.getUrl());
                fileRequests.add(map);
                if (fileRequests.size() == selectedImageSize) {
                    Map<String, Object> map2 = new HashMap();
                    map2.put("id", reportId);
                    map2.put("handlingMaterialsCount", binding.etInput1.getText().toString());
                    map2.put("wedingServiceCount", binding.etInput2.getText().toString());
                    map2.put("duskCount", binding.etInput3.getText().toString());
                    map2.put("birthdayWishesCount", binding.etInput4.getText().toString());
                    map2.put("emergencyRescueCount", binding.etInput5.getText().toString());
                    map2.put("remark", binding.etInput0.getText().toString());
                    map2.put("fileRequestVos", fileRequests);

                    MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("json", new Gson().toJson(map2, Map.class))
                            .build();
                    model.submitWeekReport(body);
                }
                break;
            // Shows the event's message as a toast and leaves fileRequests unchanged.
            case 2147483644:
                ToastUtils.showShort(event.getMessage());
                break;
        }
    }


    /**
     * Drives the loading dialog around the report submit. State 1 shows it; state 2 hides it,
     * shows a success toast and closes the screen; every other state, 3 included, just hides it.
     * The image-failed GetWeekCache events posted from the compress callbacks also arrive here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSaveEvent(GetWeekCache event) {
        switch (event.getState()) {
            case 1:
                showLoadingDialog();
                break;
            case 2:
                hideLoadingDialog();
                ToastUtils.showShort("提交成功");
                finish();
                break;
            case 3:
                hideLoadingDialog();
                break;
            default:
                hideLoadingDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView inflates activity_report, sets it as the content view and
        // returns the binding that readIntent's caller and init depend on.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report);
        readIntent();
        init();
    }

    /**
     * Overrides the base class's catch-all EventBus handler and acts only on StringCache; other
     * event types are ignored here. Odd states add 1 to a count field and even states subtract 1.
     * The field must hold a decimal integer within int range, otherwise Integer.parseInt throws
     * NumberFormatException.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Object object) {
        // Skips events that arrive after the activity is destroyed.
        if (isDestroy()) {
            return;
        }
        if (object instanceof StringCache) {
            switch (((StringCache) object).getState()) {
                case 1:

                    // Example: an empty field is treated as 0, its cursor is hidden, and it
                    // becomes "1" with the cursor moved to the end. A field holding "7" keeps its
                    // cursor visible and becomes "8".
                    String countText = binding.etInput1.getText().toString();
                    if ("".equals(countText)) {
                        countText = "0";
                        binding.etInput1.setCursorVisible(false);
                    } else {
                        // A non-empty field gets its cursor turned back on here, undoing the hide
                        // from an earlier increment on an empty field.
                        binding.etInput1.setCursorVisible(true);
                    }
                    countText = "" + (Integer.parseInt(countText) + 1);
                    binding.etInput1.setText(countText);
                    binding.etInput1.setSelection(countText.length());
                    break;
                case 2:
                    // Example: "3" becomes "2". An empty field or "0" would go to -1, so the field
                    // is set to "0" and the method returns without moving the cursor.
                    countText = binding.etInput1.getText().toString();
                    if ("".equals(countText)) {
                        countText = "0";
                    }
                    countText = "" + (Integer.parseInt(countText) - 1);
                    if (Integer.parseInt(countText) < 0) {
                        binding.etInput1.setText("0");
                        return;
                    }
                    binding.etInput1.setText(countText);
                    binding.etInput1.setSelection(countText.length());
                    break;
                // Same as states 1 and 2, acting on etInput2.
                case 3:
                    countText = binding.etInput2.getText().toString();
                    if ("".equals(countText)) {
                        countText = "0";
                        binding.etInput2.setCursorVisible(false);
                    } else {
                        binding.etInput2.setCursorVisible(true);
                    }
                    countText = "" + (Integer.parseInt(countText) + 1);
                    binding.etInput2.setText(countText);
                    binding.etInput2.setSelection(countText.length());
                    break;
                case 4:
                    countText = binding.etInput2.getText().toString();
                    if ("".equals(countText)) {
                        countText = "0";
                    }
                    countText = "" + (Integer.parseInt(countText) - 1);
                    if (Integer.parseInt(countText) < 0) {
                        binding.etInput2.setText("0");
                        return;
                    }
                    binding.etInput2.setText(countText);
                    binding.etInput2.setSelection(countText.length());
                    break;
                // Same as states 1 and 2, acting on etInput3.
                case 5:
                    countText = binding.etInput3.getText().toString();
                    if ("".equals(countText)) {
                        countText = "0";
                        binding.etInput3.setCursorVisible(false);
                    } else {
                        binding.etInput3.setCursorVisible(true);
                    }
                    countText = "" + (Integer.parseInt(countText) + 1);
                    binding.etInput3.setText(countText);
                    binding.etInput3.setSelection(countText.length());
                    break;
                case 6:
                    countText = binding.etInput3.getText().toString();
                    if ("".equals(countText)) {
                        countText = "0";
                    }
                    countText = "" + (Integer.parseInt(countText) - 1);
                    if (Integer.parseInt(countText) < 0) {
                        binding.etInput3.setText("0");
                        return;
                    }
                    binding.etInput3.setText(countText);
                    binding.etInput3.setSelection(countText.length());
                    break;
                // Same as states 1 and 2, acting on etInput4.
                case 7:
                    countText = binding.etInput4.getText().toString();
                    if ("".equals(countText)) {
                        countText = "0";
                        binding.etInput4.setCursorVisible(false);
                    } else {
                        binding.etInput4.setCursorVisible(true);
                    }
                    countText = "" + (Integer.parseInt(countText) + 1);
                    binding.etInput4.setText(countText);
                    binding.etInput4.setSelection(countText.length());
                    break;
                case 8:
                    countText = binding.etInput4.getText().toString();
                    if ("".equals(countText)) {
                        countText = "0";
                    }
                    countText = "" + (Integer.parseInt(countText) - 1);
                    if (Integer.parseInt(countText) < 0) {
                        binding.etInput4.setText("0");
                        return;
                    }
                    binding.etInput4.setText(countText);
                    binding.etInput4.setSelection(countText.length());
                    break;
                // Same as states 1 and 2, acting on etInput5.
                case 9:
                    countText = binding.etInput5.getText().toString();
                    if ("".equals(countText)) {
                        countText = "0";
                        binding.etInput5.setCursorVisible(false);
                    } else {
                        binding.etInput5.setCursorVisible(true);
                    }
                    countText = "" + (Integer.parseInt(countText) + 1);
                    binding.etInput5.setText(countText);
                    binding.etInput5.setSelection(countText.length());
                    break;
                case 10:
                    countText = binding.etInput5.getText().toString();
                    if ("".equals(countText)) {
                        countText = "0";
                    }
                    countText = "" + (Integer.parseInt(countText) - 1);
                    if (Integer.parseInt(countText) < 0) {
                        binding.etInput5.setText("0");
                        return;
                    }
                    binding.etInput5.setText(countText);
                    binding.etInput5.setSelection(countText.length());
                    break;
            }
        }
    }
}
