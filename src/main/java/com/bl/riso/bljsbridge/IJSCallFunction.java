package com.bl.riso.bljsbridge;

public interface IJSCallFunction {

    /**
     * js回调函数
     *
     * @param result 回传给js的结果
     * @param url 原生传过来的链接
     */
    void onJsResult(JSEntity result, String url);

}
