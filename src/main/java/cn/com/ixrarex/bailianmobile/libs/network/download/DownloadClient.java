/*
 * Downloads a url into a directory and can resume a partial download. Bytes are appended to a
 * cache file named from the url, and once the whole body has arrived that file is renamed with a
 * ".rf" suffix, which marks it complete. download finds the file through getCacheFile and asks
 * createRangeCall for a request that starts after the bytes already on disk. It then streams the
 * body into the locked file channel and reports progress to the DownloadCallback. When the ".rf"
 * file already exists, download reports it without making a request.
 */
package cn.com.ixrarex.bailianmobile.libs.network.download;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.network.util.CryptoUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadClient {

    /**
     * Checked before each 1 KB read; once true the loop ends early, no rename happens when the
     * length was known, and the kept partial file is reported as an error.
     */
    private volatile boolean stopped = false;

    /**
     * 描述：获取下载的文件.
     *
     * @param downloadDir the cache dir
     * @param url         the url
     * @return the cache file
     */
    public static File getCacheFile(File downloadDir, String url) {
        // The file name is whatever CryptoUtil.encrypt returns for the url; mkdirs creates the
        // directory when it is missing.
        String fileName = CryptoUtil.encrypt(url);
        downloadDir.mkdirs();
        return new File(downloadDir, fileName);
    }

    /**
     * 描述：创建请求，设置头文件信息.
     *
     * @param url    the url
     * @param offset the offset
     * @return the call
     */
    public Call createRangeCall(String url, long offset) {
        // A new OkHttpClient is built on every call rather than reused between downloads.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(NetworkConfig.serverInterceptor());
        OkHttpClient okHttpClient = builder.build();
        Request.Builder requestBuilder = new Request.Builder();
        // The Range header asks for everything from offset to the end: offset 1000 gives
        // "bytes=1000-", and offset 0 requests the whole file.
        requestBuilder.addHeader("RANGE", "bytes=" + offset + "-").get().url(url);
        return okHttpClient.newCall(requestBuilder.build());
    }

    /**
     * 描述：下载文件.
     *
     * @param downloadDir the cache dir
     * @param url         the url
     * @param callback    the callback
     */
    public void download(File downloadDir, String url, DownloadCallback callback) {
        InputStream okhttpIs = null;
        FileChannel channel = null;
        File cacheFile = getCacheFile(downloadDir, url);
        File tmpFile = null;
        long total = -1;
        try {
            // An empty or null url throws into the catch below, which reports it through onError
            // and, because total is still -1, deletes the cache file.
            if (TextUtils.isEmpty(url)) {
                throw new NullPointerException("download url is null");
            }
            tmpFile = new File(cacheFile.getParent(), cacheFile.getName() + ".rf");
            // A ".rf" file means an earlier call finished, so the network step is skipped and that
            // file is reported at the end.
            if (!tmpFile.exists()) {
                long offset;
                // The bytes already in the cache file are the resume point, so a 1000-byte
                // leftover gives offset 1000.
                if (cacheFile.exists()) {
                    offset = cacheFile.length();
                } else {
                    offset = 0;
                }
                // The exclusive channel lock keeps other processes from locking the same file
                // during the transfer.
                RandomAccessFile file = new RandomAccessFile(cacheFile, "rwd");
                channel = file.getChannel();
                channel.lock();
                Call okHttpCall = createRangeCall(url, offset);
                Response response = okHttpCall.execute();
                if (offset > 0 && response.code() == HttpURLConnection.HTTP_OK) {
                    // The server sent the whole body, so the kept bytes are discarded.
                    offset = 0;
                    channel.truncate(0);
                }
                ResponseBody responseBody = response.body();
                // contentLength counts only this response's bytes, not those already on disk, and
                // is -1 when the server sends no length.
                total = responseBody.contentLength();
                long current = offset;
                long lastTime = System.currentTimeMillis();
                okhttpIs = responseBody.byteStream();
                // Writing starts right after the kept bytes, or at 0 after a truncate.
                channel.position(offset);
                int len = 0;
                ByteBuffer buffer = ByteBuffer.allocate(1024);
                byte[] data = new byte[1024];
                while (!stopped) {
                    if ((len = okhttpIs.read(data)) == -1) {
                        break;
                    }
                    // Each chunk of up to 1024 bytes is copied into the ByteBuffer, flipped for
                    // reading, written, and then cleared for the next chunk.
                    buffer.put(data, 0, len);
                    buffer.flip();
                    channel.write(buffer);
                    buffer.clear();
                    current += len;
                    // Progress is sent at most about every 300 ms and only for a known length;
                    // total + offset is the full size, so offset 1000, total 9000 and current 5500
                    // give 55%.
                    if (total > 0 && (System.currentTimeMillis() - lastTime) > 300) {
                        if (callback != null) {
                            callback.onProgress(total + offset, current, (int) (current * 100 / (total + offset)));
                        }

                        lastTime = System.currentTimeMillis();
                    }
                }
                okhttpIs.close();
                // The cache file becomes the ".rf" file when all bytes arrived or the length was
                // unknown; a short body stays in place for a later resume.
                if (-1 == total || (total >= 0 && total + offset == current)) {
                    cacheFile.renameTo(tmpFile);
                }
            }
            // An incomplete transfer or a failed rename leaves no ".rf" file, and that is turned
            // into an error here.
            if (!tmpFile.exists()) {
                throw new IOException("File isnot exists.");
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Partial data is kept for resuming only when the expected length was known; with
            // total still -1 the cache file is removed.
            if (-1 == total) {
                cacheFile.delete();
            }
            if (callback != null) {
                callback.onError(e, e.getMessage());
            }
        } finally {
            try {
                if (okhttpIs != null) {
                    okhttpIs.close();
                }
            } catch (Exception ignored) {
            }
            try {
                channel.close();
            } catch (Exception ignored) {
            }
        }
        // Success is reported after the streams are closed, and only if the ".rf" file exists.
        if (callback != null && tmpFile != null && tmpFile.exists()) {
            callback.onSuccess(tmpFile);
        }
    }

    /**
     * Runnable that runs one download with its own fields; client, file and url must be set before
     * run, while callback may be null.
     */
    static class DownloadTask implements Runnable {
        DownloadClient client;
        File file;
        String url;
        DownloadCallback callback;

        @Override
        public void run() {
            client.download(file, url, callback);
        }
    }
}
