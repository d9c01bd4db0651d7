/*
 * Draws a semi-transparent grey mask over its whole area, leaving a rounded-square hole near the
 * center. init converts the hole's 250dp size and 9dp corner radius to pixels using the screen
 * density. onMeasure records the view size, and onDraw centers the hole, shifts it up by
 * dpToPx(5f) and paints the mask everywhere outside it.
 */
package com.ixrarex.riso.scanbuy.view;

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

import com.bl.riso.utils.UnitUtils;

public class ShadowView extends View {
    private int viewWidth;
    private int viewHeight;
    private int cutoutWidth;//中间正方形镂空部分的宽
    private int cutoutHeight;//中间正方形镂空部分的高
    /**
     * Every constructor calls init, which overwrites this value with 9dp in pixels.
     */
    private int cornerRadius = 9;
    private RectF cutoutRect;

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
        float scale = context.getResources().getDisplayMetrics().density;
        //中间镂空的宽度和高度均为250dp
        cutoutWidth = (int) (250 * scale + 0.5f);
        cutoutHeight = (int) (250 * scale + 0.5f);
        cutoutRect = new RectF();
        cornerRadius = (int) (9 * scale + 0.5f);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //设置中间正方形要镂空的位置
        cutoutRect.set((viewWidth - cutoutWidth) / 2, (viewHeight - cutoutHeight) / 2 - UnitUtils.dpToPx(5f),viewWidth- (viewWidth - cutoutWidth) / 2, viewHeight- (viewHeight - cutoutHeight) / 2 - UnitUtils.dpToPx(5f));

        //设置背景画笔
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        //画笔颜色设置为透明，注意画笔颜色要与背景颜色一致
        paint.setColor(Color.parseColor("#00000000"));
        //先画一个和界面一样大小的矩形
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);

        // save() stores the clip state so that restore() can remove the hole clip after the mask
        // is drawn.
        canvas.save();

        // 画镂空区（圆角方形） 中间区域
        Path path = new Path();
        path.addRoundRect(cutoutRect, cornerRadius, cornerRadius, Path.Direction.CW);
        // DIFFERENCE removes the rounded rectangle from the drawable region, so the next fill
        // covers everything except the hole.
        canvas.clipPath(path, Region.Op.DIFFERENCE);

        //选择颜色，设置透明度
        Paint bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        //背景颜色为半透明的灰色
        bgPaint.setColor(Color.parseColor("#8e555555"));
        //然后在画布上画自己想要的颜色就行了
        canvas.drawRect(0, 0, viewWidth, viewHeight, bgPaint);

        canvas.restore();
    }


    /**
     * 测量这个view
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // These sizes are read from the parent's specs and used by onDraw to place the hole.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        //宽度和高度设置为match_parent相当于指定为精确模式，直接指定宽高
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
