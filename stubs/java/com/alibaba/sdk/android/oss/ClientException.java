// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss; its service can't be reached here):
// a failure on the device side, such as no network.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }
}
