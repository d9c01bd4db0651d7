/*
 * Holds the result data and callback id that DefaultIJsCallBack escapes into the
 * CTJSBridge.CallBack call.
 */
package com.bl.riso.bljsbridge;

public class JSEntity {
    public String data;
    public String callbackId;

}
