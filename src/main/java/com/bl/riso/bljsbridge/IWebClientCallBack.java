/*
 * Empty interface in the bridge package, implemented by JsChromeClient.
 */
package com.bl.riso.bljsbridge;

public interface IWebClientCallBack {


}
