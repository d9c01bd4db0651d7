/*
 * Fills the whole view with a backdrop, then fills it again everywhere except a rounded square,
 * leaving a rounded window. The window is a fixed 285 dp square centred horizontally and raised
 * above the vertical centre by about 36 dp. onMeasure records the view size that onDraw uses to
 * place it.
 */
package com.ixrarex.riso.mobilecash.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ShadowView extends View {

    private int baseWidth;
    private int baseHeight;
    private int viewWidth;
    private int viewHeight;
    private RectF rectF;
    private int cornerRadius = 9;
    private int shadowOffset;

    public ShadowView(Context context) {
        super(context);
        init(context);
    }

    public ShadowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShadowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Each dp value becomes pixels as dp * density + 0.5, cast to int, which rounds to the
        // nearest pixel. At density 3, 285 dp gives 855 px and 36.375 dp gives 109 px.
        float scale = context.getResources().getDisplayMetrics().density;
        baseHeight = baseWidth = (int) (285 * scale + 0.5f);
        rectF = new RectF();
        shadowOffset = (int) (36.375 * scale + 0.5f);
        cornerRadius = (int) (9 * scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Left and right sit (viewWidth - baseWidth) / 2 in from each side, so viewWidth 1080 and
        // baseWidth 855 give 112 and 968. Top and bottom are the vertically centred values minus
        // shadowOffset.
        rectF.set((viewWidth - baseWidth) / 2, (float) ((viewHeight - baseHeight) / 2 - shadowOffset), viewWidth - (viewWidth - baseWidth) / 2, viewHeight - (viewHeight - baseHeight) / 2 - shadowOffset);

        //绘制背景
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(""));
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);

        canvas.save();
        Path path = new Path();
        /*cornerRadius 为圆角矩形的圆角半径*/
        path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);
        /*从canvas中抠出圆角矩形之外的部分*/
        canvas.clipPath(path, Region.Op.DIFFERENCE);
        //绘制阴影区域
        Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(Color.parseColor(""));
        canvas.drawRect(0, 0, viewWidth, viewHeight, shadowPaint);
        canvas.save();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }


}
