/*
 * Draws a row of evenly spaced filled dots in one colour, plus a dot in a second colour drawn on
 * top to mark the current page. Dot centres are computed into the shared circleCenters list from
 * radius, spacing, stroke width, left padding and view height. This happens on every layout and
 * when radius or spacing change. onDraw paints the normal dots first, then the selected dot at
 * selectedX. With followTouch on, onPageScrolled slides selectedX between neighbouring centres as
 * the pager scrolls; otherwise onPageSelected jumps it to the chosen dot. setCircleCount must be
 * called before measure and layout, or no dots are placed.
 */
package com.bl.lib.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 圆点指示器，绘制普通圆点和随页面移动的选中圆点
 */
public class BannerCircleNavigator extends View implements IPagerNavigator {

    // 选中圆点的x轴坐标
    private float selectedX;

    // 点的坐标
    private List<PointF> circleCenters;

    // 图形的个数
    private int circleCount;

    /**
     * Shared by both draw methods, each of which sets style and colour before drawing.
     */
    private Paint paint;
    private int radius;
    /**
     * Only changes the drawn size of the moving dot; positions and measured size use radius alone.
     */
    private int selectedRadius;
    private int strokeWidth;
    /**
     * Gap between the edges of neighbouring dots, so centres are 2 * radius + circleSpacing apart.
     */
    private int circleSpacing;
    private int normalCircleColor = Color.BLACK;
    private int selectedCircleColor = Color.WHITE;
    /**
     * True by default; picks continuous sliding in onPageScrolled over jumping in onPageSelected.
     */
    private boolean followTouch;
    /**
     * Never null, because setStartInterpolator replaces null with a linear one, so onPageScrolled
     * can always call it.
     */
    private Interpolator startInterpolator = new LinearInterpolator();
    /**
     * Last page reported by onPageSelected; calculateCirclePositions uses it to place selectedX.
     */
    private int selectedIndex;
    private boolean touchable;
    private int touchSlop;

    public BannerCircleNavigator(Context context) {
        super(context);
        circleCenters = new ArrayList<PointF>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        followTouch = true;
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        radius = UIUtil.dip2px(context, 3.0);
        // Both dot kinds start the same size until setRadius(int, int) gives them different
        // values.
        selectedRadius = radius;
        circleSpacing = UIUtil.dip2px(context, 8.0);
        strokeWidth = UIUtil.dip2px(context, 1.0);
    }

    /**
     * Draws every dot, including the one for the current page; onDraw calls drawSelectedCircle
     * afterwards so the moving dot covers it.
     */
    private void drawCircles(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        // 默认的点的颜色
        paint.setColor(normalCircleColor);
        // 依次绘制 非选中的图形
        for (int i = 0, j = circleCenters.size(); i < j; i++) {
            PointF pointF = circleCenters.get(i);
            canvas.drawCircle(pointF.x, pointF.y, radius, paint);
        }
    }

    /**
     * 画选中的圆形
     */
    private void drawSelectedCircle(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(selectedCircleColor);
        // Nothing is drawn before the first layout or when the count is 0, because the list is
        // then empty.
        if (circleCenters.size() > 0) {
            // Half the height rounded to the nearest int, the same y that calculateCirclePositions
            // gives every centre, so the moving dot stays on the row.
            canvas.drawCircle(selectedX, (int) (getHeight() / 2.0f + 0.5f), selectedRadius, paint);
        }
    }

    /**
     * 测量宽度
     * @param widthMeasureSpec 宽
     */
    private int measureWidth(int widthMeasureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int val = MeasureSpec.getSize(widthMeasureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                result = val;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // AT_MOST and UNSPECIFIED both return the content width without comparing it to
                // val. Example: padding 0, radius 6, count 5, spacing 16, stroke 2 gives 60 + 64 +
                // 4 = 128 px.
                result = getPaddingLeft() + getPaddingRight() + radius * 2 * circleCount + circleSpacing * (circleCount - 1) + strokeWidth * 2;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * 图形的位置
     */
    private void calculateCirclePositions() {
        circleCenters.clear();
        if (circleCount > 0) {
            int y = (int) (getHeight() / 2.0f + 0.5f);
            int spacing = radius * 2 + circleSpacing;
            // The first centre sits one radius plus half the stroke (rounded) inside the left
            // padding. Example: radius 6, stroke 2, padding 0, spacing 16 gives centres at 7, 35,
            // 63 and so on.
            int firstX = radius + (int) (strokeWidth / 2.0f + 0.5f) + getPaddingLeft();
            for (int i = 0; i < circleCount; i++) {
                PointF pointF = new PointF(firstX, y);
                circleCenters.add(pointF);
                firstX += spacing;
            }
            // Every recompute snaps the moving dot back to the stored page's centre, dropping any
            // partial scroll offset.
            selectedX = circleCenters.get(selectedIndex).x;
        }
    }

    /**
     * 测量高度
     * @param heightMeasureSpec 高
     */
    private int measureHeight(int heightMeasureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int val = MeasureSpec.getSize(heightMeasureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                result = val;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // Example: padding 0, radius 6, stroke 2 gives 16 px.
                result = getPaddingTop() + getPaddingBottom() + radius * 2 + strokeWidth * 2;
                break;
            default:
                break;
        }
        return result;
    }

    public int getSelectedCircleColor() {
        return selectedCircleColor;
    }

    /**
     * Delegates to setCircleColor, so both names set normalCircleColor and redraw.
     */
    public void setNormalCircleColors(int normalCircleColor) {
        setCircleColor(normalCircleColor);
    }


    public void setSelectedCircleColors(int selectedCircleColor) {
        this.selectedCircleColor = selectedCircleColor;
        invalidate();
    }

    public int getCircleCount() {
        return circleCount;
    }

    /**
     * Only stores the count; size and positions follow on the next measure and layout pass.
     */
    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        setRadius(radius, radius);
    }

    /**
     * The normal radius moves the centres, so positions are recomputed before the redraw.
     */
    public void setRadius(int nomalRadius, int selectedRadius) {
        this.radius = nomalRadius;
        this.selectedRadius = selectedRadius;
        calculateCirclePositions();
        invalidate();
    }

    public int getCircleColor() {
        return normalCircleColor;
    }

    public void setCircleColor(int circleColor) {
        this.normalCircleColor = circleColor;
        invalidate();
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
        if (this.startInterpolator == null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }

    public int getCircleSpacing() {
        return circleSpacing;
    }

    public void setCircleSpacing(int circleSpacing) {
        this.circleSpacing = circleSpacing;
        calculateCirclePositions();
        invalidate();
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * The width enters measured size and the first centre's offset only on the next measure and
     * layout; this call just redraws.
     */
    public void setStrokeWidth(int lineWidth) {
        this.strokeWidth = lineWidth;
        invalidate();
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (followTouch) {
            if (circleCenters.isEmpty()) {
                return;
            }
            // Both indices are clamped to the last dot, so on the last page, or with more pages
            // than dots, current and next coincide and the dot stays put.
            int currentPosition = Math.min(circleCenters.size() - 1, position);
            int nextPosition = Math.min(circleCenters.size() - 1, position + 1);
            PointF current = circleCenters.get(currentPosition);
            PointF next = circleCenters.get(nextPosition);
            // Example: centres 7 and 35, positionOffset 0.25, linear interpolator gives 7 + 28 *
            // 0.25 = 14.
            selectedX = current.x + (next.x - current.x) * startInterpolator.getInterpolation(positionOffset);
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Always stored so the next layout places the dot on this page. The dot moves at once only
        // without followTouch, since scroll callbacks move it otherwise.
        selectedIndex = position;
        if (!followTouch) {
            selectedX = circleCenters.get(selectedIndex).x;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    protected void onDraw(Canvas canvas) {

        // Order matters: the selected dot must be painted last to appear above the normal ones.
        drawCircles(canvas);
        drawSelectedCircle(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Centres depend on getHeight and padding, which are settled once layout runs, so they are
        // recomputed here.
        calculateCirclePositions();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    public void onAttachToMagicIndicator() {

    }

    @Override
    public void onDetachFromMagicIndicator() {

    }

    @Override
    public void notifyDataSetChanged() {
    }
}
