/*
 * Text span drawn in the paint's link color with underlining switched off, replacing
 * UnderlineSpan's own drawing.
 */
package com.prinotix.riso.ordercenter.view;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * 不带下划线的链接样式
 */

public class NoUnderlineSpan extends UnderlineSpan {
  @Override
  public void updateDrawState(TextPaint paint) {
    paint.setColor(paint.linkColor);
    paint.setUnderlineText(false); //去除超链接的下划线
  }
}
