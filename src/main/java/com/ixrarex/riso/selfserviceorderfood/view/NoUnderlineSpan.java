/*
 * Draws spanned text in the paint's link color with underlining turned off, so links stay colored
 * but unlined.
 */
package com.ixrarex.riso.selfserviceorderfood.view;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * 去下滑线效果
 */
public class NoUnderlineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
