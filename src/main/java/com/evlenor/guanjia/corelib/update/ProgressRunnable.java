/*
 * Carries one progress snapshot to the main thread. When run, it formats the downloaded and total
 * byte counts with FileSizeUtils and passes them to the listener.
 */
package com.evlenor.guanjia.corelib.update;

public final class ProgressRunnable implements Runnable {
  public final AppUpdater.DownloadListener callback;
  public final double progress;
  public final long downloadedBytes;
  public final long totalBytes;

  public ProgressRunnable(AppUpdater.DownloadListener callback, double progress, long downloadedBytes, long totalBytes) {
    this.callback = callback;
    this.progress = progress;
    this.downloadedBytes = downloadedBytes;
    this.totalBytes = totalBytes;
  }

  @Override
  public final void run() {
    // Byte counts are formatted here, on the main thread, not on the download thread.
    callback.onProgress(progress, FileSizeUtils.formatSize(downloadedBytes), FileSizeUtils.formatSize(totalBytes));
  }
}
