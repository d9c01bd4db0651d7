/*
 * Uploads one local file to object storage by a plain HTTP PUT on a new thread and reports through
 * UpdateListener, passing the PutObjectRequest built in the constructor. That request holds the
 * bucket, the object key and the file path, and upload derives the URL from the bucket and key.
 * Every callback runs on that background thread, so UI updates must be posted to the main thread.
 */
package com.prinotix.riso.common.utils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.prinotix.riso.common.RisoConstant;

import java.io.File;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 上传一张本地图片到OSS（bucket为RisoConstant.appId，对象名为key），结果在后台线程回调
 */
public class OssUpdateUtils {
    private final PutObjectRequest request;

    public OssUpdateUtils(String key, String filePath) {
        request = new PutObjectRequest(RisoConstant.appId, key, filePath);
    }

    public void upload(final UpdateListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(request.getUploadFilePath());
                // A missing path or a directory fails at once with a ClientException, and no
                // network call is made.
                if (!file.isFile()) {
                    listener.onFailure(request, new ClientException("file not found: " + file), null);
                    return;
                }
                String url = "http://" + request.getBucketName() + ".oss-cn-hangzhou.aliyuncs.com/" + request.getObjectKey();
                OkHttpClient client = new OkHttpClient.Builder().addInterceptor(NetworkConfig.serverInterceptor()).build();
                // The body is sent with an image/jpeg content type, whatever the file holds.
                Request put = new Request.Builder().url(url).put(RequestBody.create(MediaType.parse("image/jpeg"), file)).build();
                try (Response response = client.newCall(put).execute()) {
                    if (response.isSuccessful()) {
                        // Progress is reported once, after a successful response, with the current
                        // size equal to the total, for example 20480 of 20480 bytes.
                        listener.onProgress(request, file.length(), file.length());
                        // The result is built from the ETag response header.
                        listener.onSuccess(request, new PutObjectResult(response.header("ETag")));
                    } else {
                        // A non-2xx status becomes a ServiceException carrying the status code and
                        // message, while the client exception is null.
                        listener.onFailure(request, null, new ServiceException(response.code(), response.message()));
                    }
                } catch (Exception e) {
                    // Network and I/O errors become a ClientException. String.valueOf turns a null
                    // message into the text null.
                    listener.onFailure(request, new ClientException(String.valueOf(e.getMessage())), null);
                }
            }
        }).start();
    }

    /**
     * onProgress is called only just before onSuccess. The failure callback fills exactly one of
     * its two exception arguments.
     */
    public interface UpdateListener {
        void onProgress(PutObjectRequest request, long currentSize, long totalSize);

        void onSuccess(PutObjectRequest request, PutObjectResult result);

        void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException);
    }
}
