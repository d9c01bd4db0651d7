/*
 * Draws a scan-line bitmap that sweeps up and down over a scan-frame background. onMeasure fixes
 * the size and places the line a quarter of the way down. onDraw paints the line centred
 * horizontally at scanLineY and then calls postInvalidate. This class overrides postInvalidate to
 * move scanLineY one step before the next frame, so each draw schedules the next and the line
 * keeps moving.
 */
package com.ixrarex.riso.mobilecash.zxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixrarex.riso.mobilecash.R;

public class ScanView extends View {

    /**
     * Fallback size in pixels, used only when the parent gives an AT_MOST limit.
     */
    private int defaultWidth = 500;
    private int defaultHeight = 100;
    private Bitmap scanLineBitmap;//扫描线图
    private Paint paint; //画笔
    private int scanLineWidth; //扫描线宽度
    private int width, height;//扫面区域宽高，用于配合scanLineY控制绘制扫描线范围
    private int scanLineY;//扫描线 Y 坐标
    private Direction direction = Direction.down;//扫描线移动方向
    /**
     * This is a divisor, not a pixel rate: each frame moves the line height / speed pixels, so a
     * 500-pixel view moves 5 pixels per frame.
     */
    private int speed = 100;//扫描线移动速度

    public ScanView(Context context) {
        super(context);
        init(context);
    }

    public ScanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScanView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private int measureDimension(int defaultSize, int measureSpec) {

        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);//测量模式
        int specSize = MeasureSpec.getSize(measureSpec);//建议大小


        // EXACTLY and UNSPECIFIED both take the suggested size. Only AT_MOST reaches the else
        // branch and uses the default, whatever the limit.
        if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.UNSPECIFIED) { //UNSPECIFIED:任意大小
            result = specSize;
        } else {
            result = defaultSize;
        }

        return result;
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        setBackground(ContextCompat.getDrawable(context, R.drawable.bg_scan));
        scanLineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scan_line);
        // The width is kept so onDraw can centre the line as (width - scanLineWidth) / 2.
        scanLineWidth = scanLineBitmap.getWidth();
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(scanLineBitmap, (width - scanLineWidth) / 2, scanLineY, paint);
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = measureDimension(defaultWidth, widthMeasureSpec);
        height = measureDimension(defaultHeight, heightMeasureSpec);
        // Each measure pass puts the line back at a quarter of the height, which lies in the
        // middle band where the line keeps its current direction.
        scanLineY = height / 4;
        setMeasuredDimension(width, height);
    }

    @Override
    public void postInvalidate() {
        super.postInvalidate();
        //能向下移动就向下移动
        if (scanLineY <= height / 5) {
            direction = Direction.down;
            scanLineY += height / speed;
            return;
        }
        //中间区域沿当前方向继续移动
        if (scanLineY <= (height / 5) * 4) {
            switch (direction) {
                case top:
                    scanLineY -= height / speed;
                    break;
                case down:
                    scanLineY += height / speed;
                    break;
                default:
                    break;
            }
        } else {
            //这个条件下只能向上移动
            direction = Direction.top;
            scanLineY -= height / speed;
        }
    }

    //扫描线移动方向
    private enum Direction {
        top,
        down,
    }
}
