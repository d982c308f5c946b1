/*
 * Per-chunk download progress callback; progress is a whole percentage, and done marks the final
 * report.
 */
package com.net.jiubao.base.library.rxhttp.download;

public interface ProgressListener {
    void onResponseProgress(long bytesRead, long contentLength, int progress, boolean done, String filePath);
}
