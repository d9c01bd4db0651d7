package cn.com.ixrarex.bailianmobile.libs.network.download;

import java.io.File;

/**
 * Runs one download with the stored fields, so it can be handed to a thread or executor.
 */
class DownloadClient$1 implements Runnable {
    DownloadClient client;
    File file;
    String url;
    DownloadCallback callback;

    @Override
    public void run() {
        client.download(file, url, callback);
    }
}
