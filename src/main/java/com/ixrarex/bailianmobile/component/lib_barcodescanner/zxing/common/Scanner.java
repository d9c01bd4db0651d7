/*
 * Static helpers for the scanner that parse a decoded ZXing result by its content and convert dp
 * to pixels.
 */
package com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.common;

import android.content.Context;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;

/**
 * 扫描的公用方法
 */
public final class Scanner {

    private Scanner() {
    }

    /** 按内容解析扫描结果（网址、文本、商品码等） */
    public static ParsedResult parseResult(Result rawResult) {
        return ResultParser.parseResult(rawResult);
    }

    /**
     * Adds 0.5 before the int cast so that positive sizes round to the nearest pixel: 10dp at
     * density 2.75 gives 27.5 + 0.5, which is cast to 28.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
