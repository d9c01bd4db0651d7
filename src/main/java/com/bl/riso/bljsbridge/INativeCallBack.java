package com.bl.riso.bljsbridge;

/**
 * 原生方法调用函数
 */
public interface INativeCallBack {
    /**
     * 原生处理
     * @param method 调用函数名
     * @param data 调用参数
     * @param url    同步完整链接
     * @param jsCallFunction 回调函数
     */
    void onCall(String method, String data, String url, IJSCallFunction jsCallFunction);
}
