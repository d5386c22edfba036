/*
 * Keeps React Native bundles on disk and their metadata in an MMKV store, and reports progress
 * through EventBus events. prepareBundles trims old version folders and unpacks common bundles
 * shipped in assets. preloadBundles unpacks base packages first, then saves each non-base entity
 * and builds those flagged for preload. loadBundle hands the name to BundleLoader on an io thread.
 * BundleLoader reuses a recent saved entity or queries the server, then calls cacheModuleBundle to
 * download a patch and apply it over its base package. Each build step re-tests for its file after
 * taking a named SingleInstanceLock, so a caller that waited can return the result of the caller
 * before it.
 */
package com.evlenor.guanjia.reactnative.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.text.TextUtils;

import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.SingleInstanceLock;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.corelib.update.AppUpdater;
import com.evlenor.guanjia.reactnative.api.BundleApi;
import com.evlenor.guanjia.reactnative.data.BundleEntity;
import com.evlenor.guanjia.reactnative.event.BundleCache;
import com.evlenor.guanjia.reactnative.event.BundleListCache;
import com.evlenor.guanjia.reactnative.event.LoadModuleBundleEvent;
import com.evlenor.guanjia.reactnative.event.StringCache;
import com.evlenor.guanjia.reactnative.bundle.BundleFiles;
import com.evlenor.guanjia.reactnative.bundle.BundlePatcher;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BundleCacheManager extends BaseModel {

    /**
     * MMKV instance id; opening it in multi-process mode lets processes share the saved entities.
     */
    private final String moduleName = "ReactNative";
    /**
     * Asset folder scanned by copyCommonBundles; each file in it is treated as a zip archive.
     */
    private final String commonBundleDir = "common-bundle";
    /**
     * Bundle name under which the unpacked common bundles are filed by BundleFiles.getBundleFile.
     */
    private final String commonBundleName = "com.evlenor.guanjia.common";

    /**
     * Package-private so BundleLoader can issue the entity query itself.
     */
    BundleApi bundleApi;
    /**
     * Maps a bundle name to the JSON of its last saved BundleEntity; written by saveEntity, read
     * by getCachedEntity, wiped by clearCache.
     */
    private MMKV kvStore;
    private Gson gson = new Gson();

    /**
     * Gates the debug logging in cacheModuleBundle; set from the global debug flag.
     */
    private boolean logEnabled = false;

    public BundleCacheManager(Context context) {
        super(context);
        bundleApi = NetClient.getShortRetrofit().create(BundleApi.class);
        kvStore = MMKV.mmkvWithID(moduleName, MMKV.MULTI_PROCESS_MODE);
        logEnabled = GlobalConfigs.getInstance().isDebug();
    }

    /**
     * Unpacks each archive in the common-bundle asset folder into its cache location, skipping any
     * whose target file already exists so repeat runs do no work. An archive is copied out of
     * assets only if no copy is already on disk. It is extracted next to the target and then
     * deleted. Any exception is printed and ends the loop.
     */
    private void copyCommonBundles() {
        try {
            AssetManager assetManager = context.getAssets();
            String[] fileNameList = assetManager.list(commonBundleDir);

            if (fileNameList != null && fileNameList.length > 0) {
                for (int i = 0; i < fileNameList.length; i++) {
                    String fileName = fileNameList[i];
                    File cacheFile = BundleFiles.getBundleFile(context, commonBundleName, fileName);
                    if (!cacheFile.exists()) {
                        File bundleDir = cacheFile.getParentFile();
                        File zipFile = new File(bundleDir, fileName);

                        if (!zipFile.exists()) {
                            FileIOUtils.writeFileFromIS(zipFile, assetManager.open(commonBundleDir + File.separator + fileName));
                        }

                        List<File> outFiles = ZipUtils.unzipFile(zipFile, bundleDir);
                        if (outFiles != null && !outFiles.isEmpty()) {
                            // Only the first extracted entry is renamed to the bundle file; any
                            // other entries stay under their extracted names.
                            outFiles.get(0).renameTo(cacheFile);
                        }

                        //删除压缩包
                        zipFile.delete();
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns the unpacked base package for a base entity, or null for a null entity, a non-base
     * entity or any exception. The file name is the last path segment of the Android URL, e.g. a
     * URL ending in /base/v3.zip gives v3.zip. The existence test runs before and again after
     * taking the per-bundle lock, so a caller that waited while another built the file returns it
     * without downloading again.
     */
    private File loadBasePackage(BundleEntity bundleEntity) {
        if (bundleEntity == null || !bundleEntity.isBasePackage()) {
            return null;
        }
        SingleInstanceLock baseLock = null;
        try {
            String bundleName = bundleEntity.getBundleName();
            String basePackageUrl = bundleEntity.getAndroidUrl();

            String fileName = Uri.parse(basePackageUrl).getLastPathSegment();
            File cacheFile = BundleFiles.getBundleFile(context, bundleName, fileName);
            if (cacheFile.exists()) {
                return cacheFile;
            }

            baseLock = new SingleInstanceLock(AppUtils.getAppPackageName() + "-base-" + bundleName);
            baseLock.lock();
            if (cacheFile.exists()) {
                return cacheFile;
            }

            File cacheDir = cacheFile.getParentFile();
            File zipFile = new File(cacheDir, fileName);
            if (!zipFile.exists()) {
                // The download runs on the calling thread; a zip left behind by an earlier
                // interrupted run is reused instead.
                AppUpdater.downloadSync(basePackageUrl, cacheDir.getAbsolutePath(), fileName);
            }

            List<File> outFiles = ZipUtils.unzipFile(zipFile, cacheDir);
            if (outFiles != null && !outFiles.isEmpty()) {
                outFiles.get(0).renameTo(cacheFile);
            }

            zipFile.delete();
            return cacheFile;
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (baseLock != null) {
                // Released on every exit path, including the early return after the second check.
                baseLock.unlock();
            }
        }
        return null;
    }

    /**
     * Caches bundle, returns file if success, null else
     *
     * @param bundleEntity bundle entity
     * @return success, a non-null return value, else a null value
     */
    final File cacheModuleBundle(BundleEntity bundleEntity) {

        // A bundle counts as cached only when both the bundle file and its mark exist. The mark is
        // written last, so a bundle interrupted mid-patch is rebuilt on the next call.
        SingleInstanceLock processSocketLock = null;
        try {
            // Base packages go through loadBasePackage instead and yield null here.
            if (bundleEntity == null || bundleEntity.isBasePackage()) {
                return null;
            }

            String bundleName = bundleEntity.getBundleName();
            String uri = bundleEntity.getAndroidUrl();
            String fileName = Uri.parse(uri).getLastPathSegment();
            File cacheFile = BundleFiles.getBundleFile(context, bundleName, fileName);
            File markFile = BundleFiles.getMarkFile(context, bundleName, fileName);

            if (logEnabled) {
                LogUtils.d("ReactNativeModel cacheModuleBundle :加载 -- " + bundleName);
            }
            //State #1, already cached
            if (cacheFile.exists() && markFile.exists()) {
                if (logEnabled) {
                    LogUtils.d("ReactNativeModel cacheModuleBundle :" + bundleName + " -- 检查已经有缓存");
                }
                return cacheFile;
            }

            if (logEnabled) {
                LogUtils.d("ReactNativeModel cacheModuleBundle :" + bundleName + " -- 检查没有缓存");
            }

            //State #2, not yet
            String lockName = AppUtils.getAppPackageName() + "-" + bundleName;
            // The base package lock adds a -base- infix, so the nested loadBasePackage call takes
            // a differently named lock while this one is held.
            processSocketLock = new SingleInstanceLock(lockName);
            processSocketLock.lock();

            //State #2.1 check again
            if (cacheFile.exists() && markFile.exists()) {
                if (logEnabled) {
                    LogUtils.d("ReactNativeModel cacheModuleBundle :" + bundleName + " -- lock后检查有缓存");
                }
                return cacheFile;
            }

            if (logEnabled) {
                LogUtils.d("ReactNativeModel cacheModuleBundle :" + bundleName + " -- lock后检查没有缓存");
            }

            //State #2.2, load base package
            File baseFile = loadBasePackage(bundleEntity.getBasePackageVo());

            //merge to new
            File cacheDir = cacheFile.getParentFile();
            // The patch archive is stored under its URL file name in the same folder as the
            // target.
            File zipFile = new File(cacheDir, fileName);

            //download it if missing
            if (!zipFile.exists()) {
                AppUpdater.downloadSync(uri, cacheDir.getAbsolutePath(), fileName);
            }

            // Applies the downloaded patch to the base package file to produce the target. A false
            // result returns null before the mark is written, so the next call tries again.
            if (!BundlePatcher.applyBundlePatch(baseFile.getAbsolutePath(), zipFile
                    .getAbsolutePath(), cacheDir.getAbsolutePath(), cacheFile.getAbsolutePath(), true)) {
                return null;
            }

            //State #2.3 mark downloaded
            boolean success = true;
            if (!markFile.exists()) {
                // The mark is created as a directory; a mark that already exists counts as
                // success.
                success = markFile.mkdirs();
            }

            if (success) {
                if (logEnabled) {
                    LogUtils.d("ReactNativeModel cacheModuleBundle :" + bundleName + " -- 加载成功");
                }
                return cacheFile;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (logEnabled) {
                LogUtils.d("ReactNativeModel cacheModuleBundle processSocketLock释放");
            }
            // The lock is null only when an early return or an exception came before it was built.
            if (processSocketLock != null) {
                processSocketLock.unlock();
            }
        }
        return null;
    }


    /**
     * Builds one bundle on an io thread without waiting for the result or posting any event.
     */
    private void preloadBundle(BundleEntity bundle) {
        Flowable.just(bundle)
                .doOnNext(new Consumer<BundleEntity>() {
                    @Override
                    public void accept(BundleEntity bundleEntity) throws Exception {
                        cacheModuleBundle(bundleEntity);
                    }
                })
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Keeps the two most recently modified entries in each folder under the external cache root
     * and deletes the rest. The comparator sorts by lastModified, newest first, so indexes 0 and 1
     * survive; a folder with five entries loses indexes 2, 3 and 4. Folders with two or fewer
     * entries are skipped, as are plain files, whose listFiles gives null.
     */
    private void cleanOldBundles() {
        try {
            File cacheRoot = BundleFiles.getExternalRoot(context);
            if (cacheRoot == null || !cacheRoot.exists() || !cacheRoot.isDirectory()) {
                return;
            }

            Comparator<File> sComparator = new Comparator<File>() {
                @Override
                public int compare(File lhs, File rhs) {
                    final long lhsModified = lhs.lastModified();
                    final long rhsModified = rhs.lastModified();
                    if (lhsModified > rhsModified) {
                        return -1;
                    } else if (lhsModified < rhsModified) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            };

            File[] appFolder = cacheRoot.listFiles();
            int appFolderLength = appFolder == null ? 0 : appFolder.length;

            for (int i = 0; i < appFolderLength; i++) {
                File bundleFolder = appFolder[i];
                File[] versions = bundleFolder.listFiles();
                int versionsLength = versions != null ? versions.length : 0;
                if (versionsLength <= 2) {
                    continue;
                }

                Arrays.sort(versions, sComparator);

                // keep two versions
                for (int k = 2; k < versionsLength; k++) {
                    File target = versions[k];
                    FileUtils.delete(target);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the saved entity for a name, or null when nothing is stored, the stored string is
     * empty, or the JSON fails to parse.
     */
    final BundleEntity getCachedEntity(String bundleName) {
        try {
            String cachedEntityString = kvStore.getString(bundleName, null);
            if (!TextUtils.isEmpty(cachedEntityString)) {
                return gson.fromJson(cachedEntityString, BundleEntity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The failure event carries the caller's uuid so the matching loadBundle caller can pick it
     * out; the message goes in extra.
     */
    final void postErrorEvent(String uuid, String bundleName, String message) {
        EventBus bus = EventBus.getDefault();

        LoadModuleBundleEvent event = new LoadModuleBundleEvent();
        event.setType(CacheEntry.TYPE_FAILURE);
        event.setUuid(uuid);
        event.setBundleName(bundleName);
        event.setExtra(message);

        bus.post(event);
    }

    /**
     * The success event carries the bundle file in data, along with the entity it was built from.
     */
    final void postSuccessEvent(String uuid, String bundleName, File localFile, BundleEntity bundleEntity) {
        EventBus bus = EventBus.getDefault();

        LoadModuleBundleEvent event = new LoadModuleBundleEvent();
        event.setType(CacheEntry.TYPE_SUCCESS);
        event.setUuid(uuid);
        event.setBundleName(bundleName);
        event.setData(localFile);
        event.setBundleEntity(bundleEntity);

        bus.post(event);
    }

    /**
     * Stamps the entity with the current time before storing it, which starts the 48-hour
     * freshness window that BundleLoader checks. Null and base entities are not stored. A later
     * save for the same name overwrites the earlier one.
     */
    final void saveEntity(BundleEntity bundleEntity) {
        try {
            if (bundleEntity==null || bundleEntity.isBasePackage()) {
                return;
            }

            //mark update time
            bundleEntity.setLocalUpdateTime(System.currentTimeMillis());

            //save it to cache
            String bundleName = bundleEntity.getBundleName();
            String cachedEntityString = gson.toJson(bundleEntity);
            kvStore.putString(bundleName, cachedEntityString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works in two passes on an io thread. The first pass unpacks every base package. The second
     * saves each non-base entity and starts a separate build for those flagged for preload.
     * Because base packages are handled first, the later module builds can find their base already
     * on disk. A null or empty list does nothing.
     */
    @SuppressLint("CheckResult")
    public void preloadBundles(final List<BundleEntity> bundles) {
        if (bundles != null && !bundles.isEmpty()) {
            Flowable.just(bundles)
                    .doOnNext(new Consumer<List<BundleEntity>>() {
                        @Override
                        public void accept(List<BundleEntity> bundles) throws Exception {
                            // An exception here stops the base pass but still lets the save pass
                            // run, since it is caught inside doOnNext.
                            try {
                                int size = bundles.size();
                                for (int i = 0; i < size; i++) {
                                    BundleEntity bundle = bundles.get(i);
                                    if (bundle == null) {
                                        continue;
                                    }
                                    if (bundle.isBasePackage()) {
                                        loadBasePackage(bundle);
                                    }
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }

                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<List<BundleEntity>>() {
                        @Override
                        public void accept(List<BundleEntity> bundles) throws Exception {
                            int size = bundles.size();
                            for (int i = 0; i < size; i++) {
                                BundleEntity bundle = bundles.get(i);
                                if (bundle == null || bundle.isBasePackage()) {
                                    continue;
                                }
                                saveEntity(bundle);

                                if (bundle.isPreload()) {
                                    preloadBundle(bundle);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Clean and copy commons
     */
    public void prepareBundles() {
        // Runs cleanup and then the common-bundle copy on an io thread. A StringCache event is
        // posted afterwards whether or not either step threw.
        Flowable.empty().doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                try {
                    cleanOldBundles();
                    copyCommonBundles();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                CacheEntry<String, String> postCache = new StringCache();
                postCache.setType(2147483643);
                EventBus.getDefault().post(postCache);
            }
        })
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Drops all saved entities, so the next loadBundle queries the server; bundle files on disk
     * are left in place.
     */
    public void clearCache() {
        kvStore.clearAll();
    }

    /**
     * Posts a start event before the request, then one failure or success BundleListCache event
     * from the network callback.
     */
    public void fetchBundleList() {
        final EventBus bus = EventBus.getDefault();
        CacheEntry<List<BundleEntity>, String> preEvent = new BundleListCache();
        preEvent.setType(CacheEntry.TYPE_START);
        bus.post(preEvent);

        this.bundleApi.queryResourcePackInfos()
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<List<BundleEntity>>() {
                    @Override
                    public void showMessage(String msg) {
                        CacheEntry<List<BundleEntity>, String> event = new BundleListCache();
                        event.setType(CacheEntry.TYPE_FAILURE);
                        event.setExtra(msg);
                        bus.post(event);
                    }

                    @Override
                    public void onDataReceived(List<BundleEntity> data) {
                        CacheEntry<List<BundleEntity>, String> event = new BundleListCache();
                        event.setType(CacheEntry.TYPE_SUCCESS);
                        event.setData(data);
                        bus.post(event);
                    }
                });
    }

    /**
     * Follows the same event sequence as fetchBundleList for a single entity named in the request
     * map. The result is only posted, not saved.
     */
    public void fetchBundle(final String bundleName) {
        final EventBus bus = EventBus.getDefault();
        CacheEntry<BundleEntity, String> preEvent = new BundleCache();
        preEvent.setType(CacheEntry.TYPE_START);
        bus.post(preEvent);

        Map<String, String> params = new HashMap<>();
        params.put("bundleName", bundleName);
        this.bundleApi.queryResourcePackInfo(params)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<BundleEntity>() {
                    @Override
                    public void showMessage(String msg) {
                        CacheEntry<BundleEntity, String> post = new BundleCache();
                        post.setType(CacheEntry.TYPE_FAILURE);
                        post.setExtra(msg);
                        bus.post(post);
                    }

                    @Override
                    public void onDataReceived(BundleEntity data) {
                        CacheEntry<BundleEntity, String> postSuccess = new BundleCache();
                        postSuccess.setType(CacheEntry.TYPE_SUCCESS);
                        postSuccess.setData(data);
                        bus.post(postSuccess);
                    }
                });
    }

    /**
     * Load bundle, success/or not, will receive event of bus
     *
     * @param uuid       request id carried by the posted events
     * @param bundleName bundle name
     */
    public void loadBundle(String uuid, String bundleName) {
        // The start event is posted on the caller's thread before any work; everything else
        // happens in BundleLoader on an io thread.
        EventBus bus = EventBus.getDefault();
        LoadModuleBundleEvent preEvent = new LoadModuleBundleEvent();
        preEvent.setType(CacheEntry.TYPE_START);
        preEvent.setUuid(uuid);
        preEvent.setBundleName(bundleName);
        bus.post(preEvent);

        Flowable.just(bundleName)
                .doOnNext(new BundleLoader(this, uuid))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe();
    }
}
