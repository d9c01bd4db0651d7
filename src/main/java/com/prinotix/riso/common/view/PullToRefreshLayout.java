/*
 * Lays out three children (header, scrolling content and footer) and shifts them together by a
 * pull offset. A drag past the top reveals the header for refresh, and a drag past the bottom
 * reveals the footer for loading more. Every touch goes through handleTouch from
 * dispatchTouchEvent, which grows pullDownDistance or pullUpDistance, advances the state and, on
 * release, calls the OnRefreshListener and starts MyTimer. The timer's background thread posts
 * messages to handler, which shrinks the offset each tick and requests layout until the offset
 * reaches zero, or the hold height while refreshing or loading. The content child must implement
 * Pullable.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinotix.riso.common.R;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class PullToRefreshLayout extends RelativeLayout {
    /**
     * INIT is idle, RELEASE_TO_REFRESH and RELEASE_TO_LOAD mean the pull has passed its threshold,
     * and REFRESHING and LOADING last while the listener works. DONE changes no views in setState;
     * the spring-back then sets INIT once the offset reaches zero.
     */
    public static final int INIT = 0;
    public static final int RELEASE_TO_REFRESH = 1;
    public static final int REFRESHING = 2;
    public static final int RELEASE_TO_LOAD = 3;
    public static final int LOADING = 4;
    public static final int DONE = 5;
    // 当前状态
    private int state = INIT;
    // 刷新回调接口
    private OnRefreshListener refreshListener;

    // 下拉的距离。注意：pullDownDistance和pullUpDistance不可能同时不为0
    public float pullDownDistance = 0;
    // 上拉的距离
    private float pullUpDistance = 0;

    // 释放刷新的距离
    private float refreshHeight = 200;
    // 释放加载的距离
    private float loadMoreHeight = 200;

    // 回滚速度
    public float scrollSpeed = 8;
    // 第一次执行布局
    private boolean layoutInitialized = false;
    // 手指滑动距离与下拉头的滑动距离比，中间会随正切函数变化
    private float dragRatio = 2;
    // 在刷新和加载过程中禁止下拉或者上拉
    private boolean downActive = true, upActive = true;
    // 是否允许下拉、上拉
    private boolean allowDown = true, allowUp = true;

    /**
     * Header and footer child views, looked up once in initChildViews during the first layout.
     */
    private TextView stateTv;
    private ImageView loadingGif;
    private View pullUpIcon, loadingIcon;
    private TextView loadStateTv;

    private View contentView;// 手指滑动的View
    private View headView;
    private View footView;


    private View loadStateIv;

    /**
     * 0 for a normal move; -1 after a second finger goes down or up, so the next move adds no
     * distance.
     */
    private int touchState;
    private MyTimer timer;
    protected RefreshGifImageViewTask refreshTask;
    private RotateAnimation rotatingAnimation;
    private RotateAnimation reverseAnimation;
    private float lastY;
    private float downY;

    /**
     * Runs each spring-back tick on the looper of the thread that built the view, fed by MyTimer
     * every 5 ms; refreshTask is also posted to it.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The step grows with the offset. With height 1000 and an offset of 500, the angle is
            // pi/4 and tan is 1, so the step is 13 px; at offset 0 it is 8 px.
            scrollSpeed = (float) (8 + 5 * Math.tan(Math.PI / 2 / getMeasuredHeight()
                    * (pullDownDistance + Math.abs(pullUpDistance))));
            // While hasTriggered is set (the user dragged during a refresh or load), the hold is
            // skipped and the offset keeps shrinking, though the state stays REFRESHING or
            // LOADING.
            if (!hasTriggered) {
                // Steps of 8 px or more can overshoot below refreshHeight, so the check uses <=
                // and then snaps back to the exact height before stopping the timer.
                if (state == REFRESHING && pullDownDistance <= refreshHeight) {
                    //下拉刷新回弹到最大刷新位置，并等待刷新结果
                    pullDownDistance = refreshHeight;
                    timer.cancel();
                    requestLayout();
                    return;
                } else if (state == LOADING && -pullUpDistance <= loadMoreHeight) {
                    //上拉加载回弹到最大加载位置，并等待加载结果
                    pullUpDistance = -loadMoreHeight;
                    timer.cancel();
                    requestLayout();
                    return;
                }
            }
            // Only one of the two distances is nonzero, so only one side moves per tick;
            // pullUpDistance is negative and climbs toward zero.
            if (pullDownDistance > 0) {
                pullDownDistance -= scrollSpeed;
            } else if (pullUpDistance < 0) {
                pullUpDistance += scrollSpeed;
            }
            // Overshoot past zero is clamped. The state returns to INIT only outside REFRESHING
            // and LOADING, so a retraction caused by hasTriggered keeps the running state.
            if (pullDownDistance < 0.0F) {
                // 已完成回弹
                pullDownDistance = 0.0F;
                // 隐藏下拉头
                if (state != REFRESHING && state != LOADING)
                    setState(INIT);
                timer.cancel();
            }
            if (pullUpDistance > 0.0F) {
                // 已完成回弹
                pullUpDistance = 0.0F;
                // 隐藏上拉头
                pullUpIcon.clearAnimation();
                if (state != REFRESHING && state != LOADING)
                    setState(INIT);
                timer.cancel();
            }
            // 刷新布局,会自动调用onLayout
            requestLayout();
        }
    };

    public PullToRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Stores the state and updates the header and footer views for it; DONE and unknown values
     * fall to default and change nothing.
     */
    void setState(int state) {
        this.state = state;
        switch (this.state) {
            case INIT:
                // INIT resets both sides at once: it stops the header frame task and restores the
                // footer's arrow, text and hidden spinner.
                stopRefreshTask();
                loadingGif.setVisibility(View.GONE);
                stateTv.setVisibility(VISIBLE);
                stateTv.setText(R.string.pull_to_refresh);
                //更换布局
                loadStateIv.setVisibility(GONE);
                loadStateTv.setText(R.string.pullup_to_loading);
                pullUpIcon.clearAnimation();
                pullUpIcon.setVisibility(View.VISIBLE);
                loadingIcon.clearAnimation();
                loadingIcon.setVisibility(View.INVISIBLE);
                break;
            case RELEASE_TO_REFRESH:
                stateTv.setVisibility(VISIBLE);
                stateTv.setText(R.string.release_to_refresh);
                break;
            case REFRESHING:
                loadingGif.setVisibility(View.VISIBLE);
                // startRefreshTask first stops any earlier task, so entering REFRESHING again
                // never leaves two tasks running.
                startRefreshTask();
                stateTv.setVisibility(VISIBLE);
                stateTv.setText(R.string.refreshing);
                break;
            case RELEASE_TO_LOAD:
                loadStateTv.setText(R.string.pullup_to_loading);
                //加载更多
                pullUpIcon.startAnimation(reverseAnimation);
                break;
            case LOADING:

                //开始执行动画，切换成旋转的loading样式
                pullUpIcon.clearAnimation();
                loadingIcon.setVisibility(View.VISIBLE);
                pullUpIcon.setVisibility(View.INVISIBLE);
                loadingIcon.startAnimation(rotatingAnimation);
                loadStateTv.setText(R.string.pullup_to_loading);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化
     *
     */
    private void init(Context context) {
        // timer is still null on this first call, so stopTimer does nothing here. The new MyTimer
        // holds handler and schedules nothing until startTimer runs.
        stopTimer();
        timer = new MyTimer(handler);
        // The casts expect both anim resources to be rotate animations; the linear interpolator
        // gives them constant speed.
        reverseAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context,
                R.anim.reverse_anim);
        rotatingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context,
                R.anim.rotating);
        LinearInterpolator interpolator = new LinearInterpolator();
        reverseAnimation.setInterpolator(interpolator);
        rotatingAnimation.setInterpolator(interpolator);
    }

    /**
     * 开始计时
     */
    final void startTimer() {
        if (timer != null) {
            // The period is 5 ms. schedule2 cancels any running task first, so repeated calls
            // restart the ticks rather than stacking them.
            timer.schedule2(5);
        }
    }

    private void initChildViews(){
        stateTv = (TextView) headView.findViewById(R.id.state_tv);
        loadingGif = (ImageView) headView
                .findViewById(R.id.loading_gif);
        loadingGif.setAdjustViewBounds(true);
        // Division comes first: a width of 1080 gives 1080/4 = 270, times 3 = 810 px. getWidth is
        // valid here because this runs from onLayout.
        loadingGif.setMaxWidth(getWidth() / 4 * 3);
        pullUpIcon = footView.findViewById(R.id.pullup_icon);
        loadStateTv = (TextView) footView.findViewById(R.id.loadstate_tv);
        loadingIcon = footView.findViewById(R.id.loading_icon);
        loadStateIv = footView.findViewById(R.id.loadstate_iv);
    }

    /**
     * Copies the allowDown and allowUp settings into the per-gesture flags, undoing any switch
     * made by the clamps in ACTION_MOVE.
     */
    private void syncPullFlags() {
        if (allowDown) {
            downActive = true;
        }
        else {
            downActive = false;
        }
        if (allowUp) {
            upActive = true;
        }
        else {
            upActive = false;
        }
    }

    /**
     * 停止计时器
     */
    public void stopTimer() {
        // timer is set to null after cancelling, so any later startTimer call does nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    /**
     * Always returns true; dispatchTouchEvent ignores this result and returns the parent's
     * dispatch result instead.
     */
    public boolean handleTouch(MotionEvent event) {
        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                // 首先拦截down事件,记录y坐标
                if (state != REFRESHING && state != LOADING)
                    setState(INIT);
                lastY = event.getY();
                downY = lastY;
                // 停止动画
                if (timer != null)
                    timer.cancel();
                // A new gesture clears any multi-touch mark and restores both pull directions from
                // the allow flags.
                touchState = 0;
                syncPullFlags();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // 过滤多点触碰
                touchState = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // A move right after a pointer change adds no distance and only resets touchState.
                // lastY is still updated below, so the jump caused by the finger change is never
                // applied.
                if (touchState == 0) {
                    // Pull-down is tried first; the content decides through Pullable whether it is
                    // at its top or bottom edge.
                    if (((Pullable) contentView).canPullDown() && downActive && state != LOADING) {
                        // 可以下拉，正在加载的时候不能下拉
                        // 对实际滑动距离做缩小，造成用力拉的感觉
                        pullDownDistance += (event.getY() - lastY) / dragRatio;
                        // Pulling back past zero switches the gesture to the pull-up side, so it
                        // can continue into a pull-up without lifting the finger.
                        if (pullDownDistance < 0) {
                            pullDownDistance = 0;
                            downActive = false;
                            upActive = true;
                        }
                        if (pullDownDistance > getMeasuredHeight())
                            pullDownDistance = getMeasuredHeight();
                        if (state == REFRESHING) {
                            // 正在刷新的时候触摸移动
                            hasTriggered = true;
                        }
                    } else if (((Pullable) contentView).canPullUp() && upActive && state != REFRESHING) {
                        // 可以上拉，正在刷新的时候不能上拉
                        pullUpDistance += (event.getY() - lastY) / dragRatio;
                        // Mirror of the pull-down clamp: pushing back past zero hands the gesture
                        // to the pull-down side.
                        if (pullUpDistance > 0) {
                            pullUpDistance = 0;
                            downActive = true;
                            upActive = false;
                        }
                        if (pullUpDistance < -getMeasuredHeight())
                            pullUpDistance = -getMeasuredHeight();
                        if (state == LOADING) {
                            // 正在加载的时候触摸移动
                            hasTriggered = true;
                        }
                    } else {
                        // When neither side can move, the direction flags are restored for the
                        // next move.
                        syncPullFlags();
                    }
                } else {
                    touchState = 0;
                }
                lastY = event.getY();
                // 根据下拉距离改变比例
                dragRatio = (float) (2 + 2 * Math.tan(Math.PI / 2
                        / getMeasuredHeight()
                        * (pullDownDistance + Math.abs(pullUpDistance))));
                requestLayout();
                // These checks run in order, and only INIT and the two RELEASE states are changed
                // by them. At exactly refreshHeight, a RELEASE_TO_REFRESH state drops to INIT and
                // is set back by the next check.
                if (pullDownDistance <= refreshHeight && state == RELEASE_TO_REFRESH) {
                    // 如果下拉距离没达到刷新的距离且当前状态是松开刷新
                    // 改变状态为下拉刷新
                    setState(INIT);
                }

                if (pullDownDistance >= refreshHeight && state == INIT) {
                    // 如果下拉距离达到刷新的距离且当前状态没达到加载的距离
                    // 改变状态为开始刷新
                    setState(RELEASE_TO_REFRESH);
                }
                if (-pullUpDistance <= loadMoreHeight && state == RELEASE_TO_LOAD) {
                    // 如果上拉的距离没达到加载的距离且状态为是松开加载
                    // 改变状态为上拉加载
                    setState(INIT);
                }
                if (-pullUpDistance >= loadMoreHeight && state == INIT) {
                    // 如果上拉的距离达到加载的距离且状态没达到刷新的距离
                    // 改变状态为开始加载
                    setState(RELEASE_TO_LOAD);
                }

                // Past 8 px of combined offset, the event is rewritten to ACTION_CANCEL before
                // super.dispatchTouchEvent passes it on, so children drop their pending press.
                if (pullDownDistance + Math.abs(pullUpDistance) > 8) {
                    // 防止下拉过程中误触发长按事件和点击事件
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;

            case MotionEvent.ACTION_UP:
                // Releasing beyond the threshold clears hasTriggered, so the handler holds at
                // refreshHeight or loadMoreHeight again. Releasing below it keeps the flag, and
                // the view retracts fully while the state stays REFRESHING or LOADING.
                if (pullDownDistance > refreshHeight || -pullUpDistance > loadMoreHeight)
                    // 正在刷新时往下拉（正在加载时往上拉），释放后下拉头（上拉头）不隐藏
                    hasTriggered = false;
                // The listener is called after setState, so it sees the layout already in
                // REFRESHING or LOADING.
                if (state == RELEASE_TO_REFRESH) {
                    setState(REFRESHING);
                    // 刷新操作
                    if (refreshListener != null)
                        refreshListener.onRefresh(this);
                } else if (state == RELEASE_TO_LOAD) {
                    setState(LOADING);
                    // 加载操作
                    if (refreshListener != null)
                        refreshListener.onLoadMore(this);
                }
                // Every release starts the spring-back; with zero offset, the first timer tick
                // cancels the timer.
                startTimer();
                break;
            default:
                break;
        }
        // The event is also passed to RelativeLayout's own onTouchEvent, and its result is
        // ignored.
        super.onTouchEvent(event);
        return true;
    }


    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // Runs before the children receive the event, so the ACTION_CANCEL rewrite in handleTouch
        // reaches them.
        handleTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 刷新或加载过程中是否又发生了拖动
     */
    private boolean hasTriggered = false;

    /**
     * 根据当前下拉、上拉的距离进行布局
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // On the first layout only, the child order is fixed as header 0, content 1 and footer 2.
        // Each threshold becomes the measured height of the first child of the header or footer.
        if (!layoutInitialized) {
            headView = getChildAt(0);
            contentView = getChildAt(1);
            footView = getChildAt(2);
            layoutInitialized = true;
            initChildViews();
            refreshHeight = ((ViewGroup) headView).getChildAt(0)
                    .getMeasuredHeight();
            loadMoreHeight = ((ViewGroup) footView).getChildAt(0)
                    .getMeasuredHeight();
        }
        // 改变子控件的布局，这几个布局即是拖动时出现的效果
        headView.layout(
                0,
                (int) (pullDownDistance + pullUpDistance) - headView.getMeasuredHeight(),
                headView.getMeasuredWidth(),
                (int) (pullDownDistance + pullUpDistance));
        // The offset is pullDownDistance + pullUpDistance. With an offset of 150 and a 200 px
        // header, the header spans -50..150 and the content starts at 150; at offset 0 the header
        // sits fully above the top.
        contentView.layout(0,
                (int) (pullDownDistance + pullUpDistance),
                contentView.getMeasuredWidth(),
                (int) (pullDownDistance + pullUpDistance)
                        + contentView.getMeasuredHeight());
        // The footer sits directly below the content, so a negative offset lifts it into view from
        // the bottom.
        footView.layout(
                0,
                (int) (pullDownDistance + pullUpDistance)
                        + contentView.getMeasuredHeight(),
                footView.getMeasuredWidth(),
                (int) (pullDownDistance + pullUpDistance)
                        + contentView.getMeasuredHeight()
                        + footView.getMeasuredHeight());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the spring-back when the view returns with a leftover offset, because detaching
        // cancelled the timer.
        if (pullDownDistance != 0 || pullUpDistance != 0) {
            startTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // MyTimer.cancel also ends its Timer thread; schedule2 creates a new one the next time it
        // runs.
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Takes effect at the next ACTION_DOWN, or when syncPullFlags runs during a move; the same
     * holds for setCanUp.
     */
    public void setCanDown(boolean canDown) {
        this.allowDown = canDown;
    }

    public void setCanUp(boolean canUp) {
        this.allowUp = canUp;
    }

    /**
     * 刷新加载回调接口
     */
    public interface OnRefreshListener {
        /**
         * 加载操作
         */
        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);

        /**
         * 刷新操作
         */
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);
    }

    /**
     * 定时器
     */
    class MyTimer {
        private Handler handler;
        /**
         * java.util.Timer runs tasks on its own background thread, and a cancelled Timer cannot be
         * reused, which is why schedule2 creates a new one.
         */
        private Timer timer;
        private MyTask task;

        public MyTimer(Handler handler) {
            this.handler = handler;
            timer = new Timer();
        }

        /**
         * Synchronized with schedule2 and with the task's self-cancel, so task and timer are
         * cleared and replaced as one step.
         */
        public synchronized void cancel() {
            if (task != null) {
                task.cancel();
                task = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }

        /**
         * The period is in milliseconds, and the delay of 0 runs the first tick at once.
         */
        public synchronized void schedule2(long period) {
            cancel();
            task = new MyTask(handler);
            timer = new Timer();
            timer.schedule(task, 0, period);
        }

        class MyTask extends TimerTask {
            private Handler handler;

            public MyTask(Handler handler) {
                this.handler = handler;
            }

            @Override
            public void run() {
                if(pullDownDistance == 0 && pullUpDistance == 0){//拉上拉下为初始状态
                    synchronized (MyTimer.this) {
                        // The identity check stops a task that schedule2 has already replaced from
                        // cancelling the newer task and timer.
                        if (task == this) {
                            MyTimer.this.cancel();
                        }
                    }
                }else{
                    // Sends an empty message; handler ignores its contents and does the tick on
                    // its own thread.
                    handler.obtainMessage().sendToTarget();
                }
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener){
        refreshListener = listener;
    }

    /**
     * The task receives weak references to the gif view, the context and the handler, so a queued
     * task does not keep them reachable.
     */
    protected RefreshGifImageViewTask createRefreshTask() {
        RefreshGifImageViewTask refreshTask = new RefreshGifImageViewTask();
        refreshTask.imageViewRef = new WeakReference<ImageView>(loadingGif);
        refreshTask.lastIndex = 38;
        refreshTask.firstIndex = 0;
        refreshTask.contextRef = new WeakReference<Context>(getContext());
        refreshTask.handlerRef = new WeakReference<Handler>(handler);
        refreshTask.intervalMillis = 40;
        refreshTask.pathPrefix = "loading_";
        return refreshTask;
    }

    protected void startRefreshTask() {
        stopRefreshTask();
        refreshTask = createRefreshTask();
        // Posting to handler runs the task on the same thread as the spring-back ticks.
        handler.post(refreshTask);
    }

    protected void stopRefreshTask() {
        if (refreshTask != null) {
            // Called on INIT and before each new task starts, so refreshTask holds at most one
            // task; removeCallbacks drops any run still queued.
            refreshTask.stopped = true;
            handler.removeCallbacks(refreshTask);
            refreshTask = null;
        }
    }

}
