/*
 * Marker type for the bridge that declares no methods.
 */
package com.bl.riso.jsbridge;

public interface IWebViewJavascriptBridge {
}
