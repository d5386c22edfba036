/*
 * Memo add/edit model that reports results by posting stage events on the default EventBus, first
 * loading and then success or failure, rather than returning values. loadMemoDetail chains two
 * requests: it fetches the memo, then fetches house info only when the memo links a house.
 * commitMemo joins the already-uploaded image and thumbnail URLs into comma lists, compresses the
 * new files, and then builds a single multipart form for the create-or-update endpoint.
 * loadHouseInfo is a single lookup. Every request runs on NetClient's Rx scheduler and carries the
 * model's page name and level as statistics headers.
 */
package com.evlenor.guanjia.module.plus.memo.memoadd.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.corelib.fileupload.ImageCompressor;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.plus.memo.common.bean.MemoEntity;
import com.evlenor.guanjia.module.plus.memo.memoadd.api.MemoAddApi;
import com.evlenor.guanjia.module.plus.memo.memoadd.bean.HouseInfoEntity;
import com.evlenor.guanjia.module.plus.memo.memoadd.cache.HouseInfoEvent;
import com.evlenor.guanjia.module.plus.memo.memoadd.cache.MemoCommitEvent;
import com.evlenor.guanjia.module.plus.memo.memoadd.cache.MemoDetailEvent;
import com.evlenor.guanjia.module.plus.memo.memodetail.api.MemoDetailApi;

import java.io.File;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class MemoAddModelImpl extends BaseModel implements MemoAddModel {

    MemoAddApi memoAddApi;
    private MemoDetailApi memoDetailApi;

    /**
     * Passes an empty name and type 0 to BaseModel, and the requests later read those values back
     * through getName() and getPageLevel().
     */
    public MemoAddModelImpl(Context context) {
        this(context, "", 0);
    }

    public MemoAddModelImpl(Context context, String name, int type) {
        super(context, name, type);
        // Both API proxies are created once per model from NetClient.getShortRetrofit() and reused
        // by every call.
        memoAddApi = NetClient.getShortRetrofit().create(MemoAddApi.class);
        memoDetailApi = NetClient.getShortRetrofit().create(MemoDetailApi.class);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void loadMemoDetail(long memoId) {
        final EventBus eventBus = EventBus.getDefault();
        // One event object is created per call and then mutated and reposted at each stage. A
        // subscriber that keeps the reference will see its type and data change afterwards.
        final MemoDetailEvent memoDetailEvent = new MemoDetailEvent();
        memoDetailEvent.setType(MemoDetailEvent.TYPE_LOADING);
        memoDetailEvent.setMemoId(memoId);
        eventBus.post(memoDetailEvent);
        // No observeOn is applied here, so the thread on which subscribers handle the posts is
        // decided by their EventBus thread mode.
        memoDetailApi.getMemoDetail(memoId, UrlUtils.encodeUrl(getName()), getPageLevel()).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<MemoEntity>() {
                    @Override
                    public void showMessage(String msg) {
                        memoDetailEvent.setType(MemoDetailEvent.TYPE_FAILURE);
                        memoDetailEvent.setMemoId(memoId);
                        memoDetailEvent.setExtra(msg);
                        eventBus.post(memoDetailEvent);
                    }

                    @Override
                    public void onDataReceived(final MemoEntity data) {
                        // The memo is stored before the house check, so both the no-house success
                        // and the later house outcome carry it.
                        memoDetailEvent.setData(data);
                        // A house id of 0 or less means no linked house. The load then ends here
                        // with one success post and houseInfo left null; for example, house 0
                        // never triggers the second request.
                        if (data.getHouse() <= 0) {
                            memoDetailEvent.setType(MemoDetailEvent.TYPE_SUCCESS);
                            memoDetailEvent.setMemoId(memoId);
                            eventBus.post(memoDetailEvent);
                            return;
                        }

                        // 备忘录关联了房屋时，再加载房屋信息
                        memoAddApi.getHouseInfo(data.getHouse(), UrlUtils.encodeUrl(getName()), getPageLevel()).subscribeOn(NetClient.getRxScheduler())
                                .subscribe(new ResultObserver<HouseInfoEntity>() {
                                    @Override
                                    public void showMessage(String msg) {
                                        // A failed house lookup makes the whole detail load fail,
                                        // even though the memo data is already set on the event.
                                        memoDetailEvent.setType(MemoDetailEvent.TYPE_FAILURE);
                                        memoDetailEvent.setMemoId(memoId);
                                        memoDetailEvent.setExtra(msg);
                                        eventBus.post(memoDetailEvent);
                                    }

                                    @Override
                                    public void onDataReceived(HouseInfoEntity data) {
                                        // This success carries both the memo set earlier and its
                                        // house info.
                                        memoDetailEvent.setType(MemoDetailEvent.TYPE_SUCCESS);
                                        memoDetailEvent.setMemoId(memoId);
                                        memoDetailEvent.setHouseInfo(data);
                                        eventBus.post(memoDetailEvent);
                                    }
                                });
                    }
                });
    }

    @Override
    public void commitMemo(final boolean isEdit, final long memoId, final String content, final long houseId, final String customer,
                           final String phone, final Date trigger, final Date expiredDate, final int priorityType, List<String> images,
                           List<String> thumbnails, List<String> files) {
        final EventBus eventBus = EventBus.getDefault();
        // The commit event uses the same 1/2/3 stage codes as the other events and is reused for
        // every post of this commit.
        final MemoCommitEvent commitEvent = new MemoCommitEvent();
        // Only edits are marked; a new memo leaves the mark at its default (false).
        if (isEdit) {
            commitEvent.setEdit(true);
        }
        // 1: 加载中
        commitEvent.setType(1);
        eventBus.post(commitEvent);

        // Joins the kept image URLs into one comma-separated value; for example, [a, b, c] gives
        // "a,b,c". A null or empty list leaves the value empty, so no images part is sent.
        final StringBuffer imgUrls = new StringBuffer();
        if (images != null && !images.isEmpty()) {
            for (String url : images) {
                if (imgUrls.length() == 0) {
                    imgUrls.append(url);
                } else {
                    imgUrls.append(",").append(url);
                }
            }
        }

        // Thumbnails are joined the same way. Both strings are built up front because the
        // compression callback reads them.
        final StringBuffer thumbnailUrls = new StringBuffer();
        if (thumbnails != null && !thumbnails.isEmpty()) {
            for (String url : thumbnails) {
                if (thumbnailUrls.length() == 0) {
                    thumbnailUrls.append(url);
                } else {
                    thumbnailUrls.append(",").append(url);
                }
            }
        }
        // The form is built only after compression reports back. On failure, no request is sent
        // and the commit fails with a local message.
        ImageCompressor.compressImages(files, new ImageCompressor.ListCallback() {
            @Override
            public void onSuccess(List<String> items) {
                MultipartBody.Builder formBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // Only edits send the id and the kept image and thumbnail lists, so the form for a
                // new memo has none of these parts.
                if (isEdit) {
                    formBuilder.addFormDataPart("id", String.valueOf(memoId));
                    if (imgUrls.length() > 0) {
                        formBuilder.addFormDataPart("images", imgUrls.toString());
                    }
                    if (thumbnailUrls.length() > 0) {
                        formBuilder.addFormDataPart("thumbnails", thumbnailUrls.toString());
                    }
                }
                // Content is always sent, while the optional fields below are skipped when absent.
                formBuilder.addFormDataPart("content", content);
                // The house is sent only for a positive id, the same rule loadMemoDetail uses to
                // detect a linked house.
                if (houseId > 0) {
                    formBuilder.addFormDataPart("house", String.valueOf(houseId));
                }
                if (!TextUtils.isEmpty(customer)) {
                    formBuilder.addFormDataPart("customerName", customer);
                }
                if (!TextUtils.isEmpty(phone)) {
                    formBuilder.addFormDataPart("customerPhone", phone);
                }
                if (trigger != null) {
                    // Dates are formatted to the minute and ":00" is appended, so any seconds in
                    // trigger or expiredDate are dropped.
                    formBuilder.addFormDataPart("trigger", DateUtils.formatTime(trigger.getTime(), "yyyy-MM-dd HH:mm") + ":00");
                }
                if (expiredDate != null) {
                    formBuilder.addFormDataPart("expiredDate", DateUtils.formatTime(expiredDate.getTime(), "yyyy-MM-dd HH:mm") + ":00");
                }
                // The priority level is always sent, even when it is 0.
                formBuilder.addFormDataPart("priorityLevel", String.valueOf(priorityType));
                // Each path the compressor hands back becomes its own part, all named "file"; an
                // empty list adds no file parts.
                for (String url : items) {
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), new File(url));
                    // The part filename is the text after the last '/', so /x/y/a.jpg gives a.jpg.
                    // A path with no '/' has lastIndexOf -1, so the whole path is used.
                    formBuilder.addFormDataPart("file", url.substring(url.lastIndexOf('/') + 1), fileBody);
                }
                MultipartBody multipartBody = formBuilder.build();
                memoAddApi.createOrUpdateMemo(multipartBody, UrlUtils.encodeUrl(getName()), getPageLevel()).subscribeOn(NetClient.getRxScheduler())
                        .subscribe(new ResultObserver<MemoEntity>() {
                            @Override
                            public void showMessage(String msg) {
                                // 3: 加载失败
                                commitEvent.setType(3);
                                // On failure, the server's message goes into extra for the
                                // subscriber to show.
                                commitEvent.setExtra(msg);
                                eventBus.post(commitEvent);
                            }

                            @Override
                            public void onDataReceived(MemoEntity data) {
                                // 2: 加载成功
                                commitEvent.setType(2);
                                // On success, the memo returned by the create-or-update response
                                // is handed on as data.
                                commitEvent.setData(data);
                                eventBus.post(commitEvent);
                            }
                        });
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Compression failure uses the same failure code 3, but its message comes from
                // string resources because there is no server message.
                commitEvent.setType(3);
                commitEvent.setExtra(context.getString(R.string.plus_memo_add_commit_fail_handle_imgs_tips));
                eventBus.post(commitEvent);
            }
        });
    }

    @Override
    public void loadHouseInfo(long houseId) {
        final EventBus eventBus = EventBus.getDefault();
        // Unlike the memo detail event, this event carries no house id; subscribers get only the
        // stage, the data and the message.
        HouseInfoEvent houseInfoEvent = new HouseInfoEvent();
        houseInfoEvent.setType(HouseInfoEvent.TYPE_LOADING);
        eventBus.post(houseInfoEvent);
        memoAddApi.getHouseInfo(houseId, UrlUtils.encodeUrl(getName()), getPageLevel()).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<HouseInfoEntity>() {
                    @Override
                    public void showMessage(String msg) {
                        houseInfoEvent.setType(HouseInfoEvent.TYPE_FAILURE);
                        houseInfoEvent.setExtra(msg);
                        eventBus.post(houseInfoEvent);
                    }

                    @Override
                    public void onDataReceived(HouseInfoEntity data) {
                        // On success, data holds the house together with its customers.
                        houseInfoEvent.setType(HouseInfoEvent.TYPE_SUCCESS);
                        houseInfoEvent.setData(data);
                        eventBus.post(houseInfoEvent);
                    }
                });
    }
}
