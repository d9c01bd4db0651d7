/*
 * Text view that paints a solid band behind its text. A filled rectangle in a fixed color spans
 * the full width from 30px below the top to the bottom. The text is then drawn over it, leaving
 * the top 30px unfilled.
 */
package com.ixrarex.riso.shell.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ixrarex.riso.R;

public class MyTextView extends AppCompatTextView {

    private Paint paint;

    public MyTextView(Context context) {
        super(context);
        initPaint(context);
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context){
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.color_FFF9E8));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The band is drawn first so the text ends up on top, and its size comes from the last
        // measure pass.
        canvas.drawRect(0, 30, getMeasuredWidth(), getMeasuredHeight() , paint);
        canvas.save();
        super.onDraw(canvas);
        canvas.restore();
    }
}
