package com.bl.riso.util;

/**
 * The name some callers use for {@link com.bl.riso.utils.ScreenUtils}.
 */
public class ScreenUtil extends com.bl.riso.utils.ScreenUtils {
}
