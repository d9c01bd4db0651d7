// Stand-in for the Aliyun OSS SDK's PutObjectResult (com.alibaba.sdk.android.oss, not served):
// the answer to a finished upload, with the stored object's ETag.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    private final int statusCode;
    private final String eTag;

    public PutObjectResult(int statusCode, String eTag) {
        this.statusCode = statusCode;
        this.eTag = eTag;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getETag() {
        return eTag;
    }
}
