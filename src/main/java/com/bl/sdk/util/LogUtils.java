package com.bl.sdk.util;

/** The same log helpers under the util package. */
public class LogUtils extends com.bl.sdk.log.LogUtils {
}
