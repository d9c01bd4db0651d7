/*
 * Callback that a download reports through: repeated progress updates, one failure with its
 * message, or the finished file.
 */
package cn.com.ixrarex.bailianmobile.libs.network.download;

import java.io.File;

public interface DownloadCallback {
    void onProgress(long total, long offset, int progress);

    void onError(Throwable e, String errorMsg);

    void onSuccess(File file);
}
