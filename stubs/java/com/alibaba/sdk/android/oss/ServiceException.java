// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss; its service can't be reached here):
// an error answer from the service.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    private final int statusCode;

    public ServiceException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
