/*
 * Turns a comma-separated list of scan mode names into the set of ZXing barcode formats to decode.
 * Each name is trimmed and then matched exactly, and a name that matches nothing adds nothing, so
 * a null, empty or all-unknown list yields an empty set.
 */
package com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.decode;

import com.google.zxing.BarcodeFormat;

import java.util.EnumSet;
import java.util.Set;

/**
 * 扫描模式名到码制集合：ONE_D_MODE 一维码，QR_CODE 二维码，PRODUCT_MODE 商品条码，
 * DATA_MATRIX_MODE；多个模式用逗号分隔，未知模式得到空集合
 */
public final class DecodeFormatManager {

    private DecodeFormatManager() {
    }

    /** 每次返回新的可修改集合 */
    public static Set<BarcodeFormat> parseDecodeFormats(String modes) {
        // An EnumSet drops duplicates, so overlapping modes can be combined: PRODUCT_MODE is a
        // subset of ONE_D_MODE, and "PRODUCT_MODE,ONE_D_MODE" gives the eleven one-dimensional
        // formats.
        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        if (modes == null) {
            return formats;
        }
        // split keeps the spaces around each name and trim removes them: " QR_CODE,
        // DATA_MATRIX_MODE" gives {QR_CODE, DATA_MATRIX}.
        for (String mode : modes.split(",")) {
            switch (mode.trim()) {
                case "PRODUCT_MODE":
                    formats.addAll(EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13,
                            BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED));
                    break;
                case "ONE_D_MODE":
                    formats.addAll(EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13,
                            BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED,
                            BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
                            BarcodeFormat.ITF, BarcodeFormat.CODABAR));
                    break;
                case "QR_CODE":
                case "QR_CODE_MODE":
                    formats.add(BarcodeFormat.QR_CODE);
                    break;
                case "DATA_MATRIX_MODE":
                    formats.add(BarcodeFormat.DATA_MATRIX);
                    break;
                default:
                    break;
            }
        }
        return formats;
    }

    /**
     * Gives the same result as parseDecodeFormats.
     */
    public static Set<BarcodeFormat> getDecodeFormats(String modes) {
        return parseDecodeFormats(modes);
    }
}
