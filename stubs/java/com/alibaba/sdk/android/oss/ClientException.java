// Stand-in for the Aliyun OSS SDK's ClientException (com.alibaba.sdk.android.oss, not served):
// an upload that failed on this side (no network, bad file, ...).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
