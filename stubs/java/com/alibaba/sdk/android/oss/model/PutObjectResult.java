// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss; its service can't be reached here):
// the answer to an upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    private final String eTag;

    public PutObjectResult(String eTag) {
        this.eTag = eTag;
    }

    public String getETag() {
        return eTag;
    }
}
