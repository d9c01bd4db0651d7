/*
 * Hooks that BridgeWebView consults for URL changes (interceptUrl) and for load interception
 * (interceptLoad).
 */
package com.bl.riso.bljsbridge;

public interface OnUrlChangeListener {
    boolean interceptUrl(String path);
    /**这个方法表示是否拦截加载这条链接，是否需要在原有的链接里面再加载其他链接，如果是这样返回true，不是则返回false*/
    boolean interceptLoad(String url);

}
