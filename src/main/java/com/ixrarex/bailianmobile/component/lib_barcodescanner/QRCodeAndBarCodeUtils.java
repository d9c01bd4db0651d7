/*
 * Draws a CODE_128 barcode or a QR code into an ARGB bitmap. ZXing encodes the content into a bit
 * matrix, and each module is then painted in the "on" or "off" colour. Empty content and content
 * the writer rejects both give null.
 */
package com.ixrarex.bailianmobile.component.lib_barcodescanner;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * 生成条形码（CODE_128）与二维码图片
 */
public final class QRCodeAndBarCodeUtils {

    private QRCodeAndBarCodeUtils() {
    }

    /** 内容为空或无法编码时返回 null */
    public static Bitmap createCode128(String content, int width, int height) {
        return encode(content, BarcodeFormat.CODE_128, width, height, Color.BLACK, Color.WHITE);
    }

    /** white 为 true 时白色码点、透明底，否则黑色码点、白底 */
    public static Bitmap createQRCode(String content, int width, int height, boolean white) {
        return white ? encode(content, BarcodeFormat.QR_CODE, width, height, Color.WHITE, Color.TRANSPARENT)
                : encode(content, BarcodeFormat.QR_CODE, width, height, Color.BLACK, Color.WHITE);
    }

    private static Bitmap encode(String content, BarcodeFormat format, int width, int height, int on, int off) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII text be encoded. A margin of 1 keeps the quiet zone around the code
        // thin.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
            // The matrix can be larger than the size requested, because the writer enlarges it to
            // fit the content, so the bitmap takes the matrix's own size.
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Pixels are stored row by row, so the module at (x, y) lands at index y*w +
                    // x.
                    pixels[y * w + x] = matrix.get(x, y) ? on : off;
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
