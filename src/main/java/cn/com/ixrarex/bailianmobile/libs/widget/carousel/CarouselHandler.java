/*
 * Drives carousel paging through a Handler. The nested Runnables post message codes, and
 * handleMessage moves a weakly held ViewPager either one page forward or back to a start page.
 * Each task needs its handler field set before it runs.
 */
package cn.com.ixrarex.bailianmobile.libs.widget.carousel;

import android.os.Handler;
import android.os.Message;

import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

public final class CarouselHandler extends Handler {

    private WeakReference<ViewPager> pagerRef;

    @Override
    public void handleMessage(Message msg) {
        // The pager is held weakly; once it is collected or was never set, messages are consumed
        // without effect.
        ViewPager pager = pagerRef != null ? pagerRef.get() : null;
        switch (msg.what) {
            // 滚动到下一页
            case -900002:
                if (pager != null)
                    pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                break;
            // 回到中间的起始页
            case -900003:
                // Integer division: 30000 pages gives 30000 / 10000 * 5000 - 1 = 14999, while
                // fewer than 10000 pages gives -1.
                if (pager != null)
                    pager.setCurrentItem(pager.getAdapter().getCount() / 10000 * 5000 - 1, true);
                break;
            default:
                break;
        }
    }

    static class ScrollToNextTask implements Runnable {
        CarouselHandler handler;

        @Override
        public void run() {
            handler.obtainMessage(-900002).sendToTarget();
        }
    }

    static class ReturnToStartTask implements Runnable {
        CarouselHandler handler;

        @Override
        public void run() {
            handler.obtainMessage(-900003).sendToTarget();
        }
    }

    static class OtherReturnToStartTask implements Runnable {
        CarouselHandler handler;

        @Override
        public void run() {
            handler.obtainMessage(-900003).sendToTarget();
        }
    }
}
