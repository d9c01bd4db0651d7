/*
 * Holds a width and height pair in a nested class whose toString prints both values.
 */
package com.bl.riso.network.okhttp.utils;

public class ImageUtils {

    public static class ImageSize {

        int width;
        int height;

        @Override
        public String toString() {
            return "ImageSize{" +
                    "width=" + width +
                    ", height=" + height +
                    '}';
        }
    }
}
