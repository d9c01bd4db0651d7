/*
 * Callback that BridgeWebView.handleUrlChange notifies with each URL before asking its URL
 * listener.
 */
package com.bl.riso.bljsbridge;

/**
 * 页面被调用
 */
public interface PageCall {
    public void onPageCall(String data);
}
