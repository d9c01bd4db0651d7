/*
 * Renders a string as a black-and-white QR code Bitmap with ZXing. createQrCode encodes with UTF-8
 * and the highest error-correction level. It can optionally trim the matrix to the area holding
 * set modules via cropMatrix, and toBitmap then turns each module into one pixel.
 */
package com.prinotix.riso.common.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtils {


    /**
     * RGB_565 has no alpha channel and uses two bytes per pixel, which is enough for pure black
     * and white.
     */
    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        // matrix.get takes the column first, and row * width + column is the row-major index
        // setPixels expects.
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                if (matrix.get(x, y)) {
                    pixels[y * width + x] = Color.BLACK;
                } else {
                    pixels[y * width + x] = Color.WHITE;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Returns null when ZXing throws WriterException. With needCrop the white margin around the
     * code is removed, so the bitmap is smaller than the encoded matrix.
     */
    public static Bitmap createQrCode(String str, int width, int height, boolean needCrop) {
        try {
            Map<EncodeHintType, Object> hintMap = new HashMap<EncodeHintType, Object>();
            hintMap.put(EncodeHintType.CHARACTER_SET, "UTF8");
            hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);// 设置误差调整参数
            BitMatrix matrix = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, width, height, hintMap);
            if (needCrop) {
                return toBitmap(cropMatrix(matrix));
            } else {
                return toBitmap(matrix);
            }

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


    private static BitMatrix cropMatrix(BitMatrix matrix) {
        // For a 200×200 matrix whose modules span columns and rows 16 through 183, rec is {16, 16,
        // 168, 168} and the result is 168×168.
        int[] rec = matrix.getEnclosingRectangle(); // 获取二维码图案的属性
        int resWidth = rec[2]; // 宽度也就是列数
        int resHeight = rec[3]; // 高度也就是行数
        int resLeft = rec[0]; // 左边偏移量
        int resTop = rec[1]; // 上边偏移量
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight); // 按照指定figure的宽、高构造新的位矩阵
        resMatrix.clear();
        for (int x = 0; x < resWidth; x++) { // 循环，将二维码图案绘制到新的bitMatrix中
            for (int y = 0; y < resHeight; y++) {
                // Each target cell (x, y) reads the source shifted by the left and top offsets,
                // which moves the pattern to the new origin.
                if (matrix.get(x + resLeft, y + resTop)) {
                    resMatrix.set(x, y);
                }
            }
        }
        return resMatrix;
    }


}
