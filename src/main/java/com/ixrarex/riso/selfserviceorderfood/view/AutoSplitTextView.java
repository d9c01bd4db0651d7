/*
 * Rewraps text by character. When enabled and measured with a bounded width, onMeasure inserts a
 * line break wherever the next character would pass the inner width, then lets TextView measure
 * the result. rawText keeps the caller's text and lastSplit keeps the text this view produced. A
 * later measure can therefore tell its own output from new text, and it always splits the original
 * again.
 */
package com.ixrarex.riso.selfserviceorderfood.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 按字符折行的TextView：开启后在控件宽度处逐字换行，避免英文单词或数字整段挤到下一行
 */
public class AutoSplitTextView extends AppCompatTextView {
    private boolean autoSplitEnabled;
    /**
     * Source text before any inserted breaks; null until the first split.
     */
    private CharSequence rawText;
    private String lastSplit;

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoSplitEnabled(boolean enabled) {
        this.autoSplitEnabled = enabled;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Inner width excludes padding; a spec of 0 or UNSPECIFIED leaves the text as is.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (autoSplitEnabled && width > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            CharSequence current = getText();
            // If the current text differs from the last output, a caller set new text and it
            // becomes the source. Otherwise the old source is kept, so a new width recomputes the
            // breaks from the original rather than from broken text.
            if (rawText == null || !current.toString().equals(lastSplit)) {
                rawText = current;
            }
            String split = split(rawText.toString(), width);
            lastSplit = split;
            // Calls setText only when breaks changed, so identical content is not set again.
            if (!split.equals(current.toString())) {
                setText(split);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private String split(String text, int width) {
        TextPaint paint = getPaint();
        StringBuilder out = new StringBuilder();
        // Carriage returns are dropped, and limit -1 keeps trailing empty strings, so existing
        // line breaks and blank lines survive.
        for (String line : text.replace("\r", "").split("\n", -1)) {
            float lineWidth = 0;
            for (int i = 0; i < line.length(); i++) {
                char c = line.charAt(i);
                float w = paint.measureText(String.valueOf(c));
                // lineWidth > 0 keeps at least one character per line, so a character wider than
                // the width still goes out. For example, with width 100 and characters 30 wide,
                // the fourth starts a new line because 90 + 30 > 100.
                if (lineWidth + w > width && lineWidth > 0) {
                    out.append('\n');
                    lineWidth = 0;
                }
                out.append(c);
                lineWidth += w;
            }
            out.append('\n');
        }
        // Drops the newline added after the last line. split yields at least one line, so out is
        // never empty; an empty text returns an empty string.
        return out.substring(0, out.length() - 1);
    }
}
