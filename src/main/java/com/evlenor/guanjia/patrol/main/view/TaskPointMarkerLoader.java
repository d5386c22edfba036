/*
 * Builds one task-point marker and places it on an AMap, in the same two stages as
 * SignPointMarkerLoader. run loads or creates a composite icon off the main thread, then posts a
 * step that adds the marker and stores the point in the shared markerPoints map under the marker
 * id. Icons are cached under a task_ prefix, and the 27dp picture is drawn 7dp from the top of the
 * empty task background. A point without a URL gets the default task drawable.
 */
package com.evlenor.guanjia.patrol.main.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.evlenor.guanjia.baselib.utils.ImageUtils;
import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.d.permission.MapUtil;
import com.evlenor.guanjia.patrol.R;
import com.evlenor.guanjia.patrol.common.PatrolTaskPointEntity;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.Map;

/**
 * <p>在地图上描点子任务</p>
 *
 */
public class TaskPointMarkerLoader implements Runnable {
    private Context context;
    private PatrolTaskPointEntity point;
    private AMap map;

    /**
     * The caller's map from marker id to task point, filled only on the main thread, so a marker
     * click can be matched back to its point.
     */
    private Map<String, PatrolTaskPointEntity> markerPoints;
    /**
     * Set by release and checked before loading and again inside the posted main-thread step.
     */
    private boolean released;

    public TaskPointMarkerLoader(Context context, AMap map, PatrolTaskPointEntity point, Map<String, PatrolTaskPointEntity> markerPoints) {
        this.context = context;
        this.map = map;
        this.point = point;
        this.markerPoints = markerPoints;
    }

    /**
     * Clears context, map and point and marks the loader released; the posted step then returns
     * before touching the cleared fields.
     */
    public void release() {
        released = true;
        context = null;
        map = null;
        point = null;
    }

    public Context getContext() {
        return context;
    }

    public PatrolTaskPointEntity getPoint() {
        return point;
    }

    public AMap getMap() {
        return map;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setPoint(PatrolTaskPointEntity point) {
        this.point = point;
    }

    public void setMap(AMap map) {
        this.map = map;
    }

    @Override
    public void run() {
        try {
            if (released) {
                return;
            }

            String url = point.getUrl();

            final Bitmap pointBitmap;
            if (TextUtils.isEmpty(url)) {
                pointBitmap = null;
            } else { // 网络图标
                //先从本地获取图片
                File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The cache file is named after a digest of the whole URL with a "task_" prefix, so
                // each URL has its own file, apart from sign point files.
                String filename = "task_" + EncryptUtils.encryptMD5ToString(url) + "_" + Uri.parse(url).getLastPathSegment();
                File file = new File(dir, filename);
                if (file.exists()) {
                    pointBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                } else {
                    // 下载图片并绘制到背景上，再保存到本地
                    int size = SizeUtils.dp2px(27);
                    // Blocks until Glide delivers the 27dp circle-cropped bitmap, so run must not
                    // execute on the main thread. The result is copied to ARGB_8888, which gives
                    // this loader its own bitmap; that copy is recycled below after drawing.
                    Bitmap picBitmap = Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .circleCrop()
                            .submit(size, size)
                            .get()
                            .copy(Bitmap.Config.ARGB_8888, false);

                    Bitmap bgBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.patrol_main_map_task_empty);
                    // The composite takes the background's size. The picture is centred
                    // horizontally and placed SizeUtils.dp2px(7) from the top; for example, a 60-pixel
                    // background and a 40-pixel picture put it at x = 10.
                    pointBitmap = Bitmap.createBitmap(bgBitmap.getWidth(), bgBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(pointBitmap);
                    canvas.drawBitmap(bgBitmap, 0, 0, null);
                    canvas.drawBitmap(picBitmap, (bgBitmap.getWidth() - picBitmap.getWidth()) / 2, SizeUtils.dp2px(7), null);

                    if (bgBitmap != null && !bgBitmap.isRecycled()) {
                        bgBitmap.recycle();
                    }
                    // Recycles only the copy; the composite already holds the drawn pixels, so the
                    // saved file and the marker are unaffected.
                    if (picBitmap != null && !picBitmap.isRecycled()) {
                        picBitmap.recycle();
                    }

                    // Saved under the prefixed URL-derived name, so later runs for the same URL
                    // decode this file instead of downloading.
                    ImageUtils.saveAsPng(pointBitmap, file.getAbsolutePath());
                }
            }

            ImageUtils.getBitmapByteCount(pointBitmap);

            final Bitmap taskBitmap = pointBitmap;
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Checked again because release can run while the image is loading.
                        if (released) {
                            return;
                        }
                        point.setBitmap(taskBitmap);
                        Marker marker;
                        if (taskBitmap != null) {
                            marker = MapUtil.addMarkerWithBitmap(context, map, point.getLatLng(), taskBitmap, "任务");
                        } else {
                            // With no URL, the point's bitmap was set to null above, and the
                            // marker uses the default task drawable rather than the empty
                            // background.
                            marker = MapUtil.addMarker(context, map, point.getLatLng(), R.drawable.patrol_main_map_task_default, "任务");
                        }
                        markerPoints.put(marker.getId(), point);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while loading, compositing or saving is printed, and no marker is
            // added for this point.
            e.printStackTrace();
        }
    }
}
