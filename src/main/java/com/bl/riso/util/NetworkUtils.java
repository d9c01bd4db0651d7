package com.bl.riso.util;

/**
 * The name some callers use for {@link com.bl.riso.utils.NetUtils}.
 */
public class NetworkUtils extends com.bl.riso.utils.NetUtils {
}
