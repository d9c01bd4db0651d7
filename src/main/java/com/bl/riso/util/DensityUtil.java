package com.bl.riso.util;

/**
 * The name some callers use for {@link com.bl.riso.utils.UnitUtils}.
 */
public class DensityUtil extends com.bl.riso.utils.UnitUtils {
}
