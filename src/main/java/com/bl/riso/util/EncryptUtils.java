package com.bl.riso.util;

/**
 * The name some callers use for {@link com.bl.riso.utils.CryptoUtils}.
 */
public class EncryptUtils extends com.bl.riso.utils.CryptoUtils {
}
