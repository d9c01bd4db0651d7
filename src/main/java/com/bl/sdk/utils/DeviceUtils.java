package com.bl.sdk.utils;

/** The device helpers of common, under the older sdk package. */
public class DeviceUtils extends com.prinotix.riso.common.utils.DeviceUtils {
}
