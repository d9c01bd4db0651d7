package com.bl.riso.util;

/**
 * The name some callers use for {@link com.bl.riso.utils.StringUtils}.
 */
public class StringUtils extends com.bl.riso.utils.StringUtils {
}
