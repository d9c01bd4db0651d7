/*
 * Process-wide singleton, created on first use through a holder class, that shows short toasts at
 * a chosen gravity. Callers may pass any context; showToast keeps only a weak reference to its
 * application context and reuses it while it lives. On the main thread each new toast cancels the
 * previous one, held weakly in currentToast, before createToast builds and shows either a system
 * toast or a custom-layout toast. Calls from other threads are re-posted to the main looper
 * through TipsRun.
 */
package cn.com.ixrarex.bailianmobile.libs.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class Tips {
    /**
     * Bound to the main looper so TipsRun always runs on the UI thread.
     */
    private Handler mainHandler;
    private WeakReference<Context> appContext;
    /**
     * Lets the next call cancel a toast still on screen without keeping it alive.
     */
    private WeakReference<Toast> currentToast;

    private static class TipsInner {
        /**
         * Class initialization of the holder runs on the first getInstance call and at most once,
         * so no locking is needed.
         */
        private static Tips instance = new Tips();

        private TipsInner() {
        }
    }

    /**
     * The retry always passes type -1 and a null context, so it shows a system toast and works
     * only if appContext still holds a context when it runs.
     */
    static class TipsRun implements Runnable {
        final String message;
        int gravity;

        TipsRun(int gravity, String message) {
            this.gravity = gravity;
            this.message = message;
        }

        @Override
        public void run() {
            Tips.getInstance().showToast(-1, this.gravity, null, this.message);
        }
    }

    private Tips() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.appContext = null;
        this.currentToast = null;
    }

    public static Tips getInstance() {
        return TipsInner.instance;
    }

    /**
     * Any non-zero type shows a system toast, which keeps its default y offset unless it is
     * centred. Type 0 inflates the custom layout.
     */
    private Toast createToast(int type, int gravity, Context cxt, String message) {
        if (type != 0) {
            Toast t = Toast.makeText(cxt, message, Toast.LENGTH_SHORT);
            // Centred toasts get a zero y offset; other gravities keep the offset the platform
            // gave the new toast.
            t.setGravity(gravity, 0, Gravity.CENTER == gravity ? 0 : t.getYOffset());
            t.setText(message);
            t.show();
            return t;
        }
        Toast toast = new Toast(cxt);
        // Inflated without a parent, so layout params on the XML root are not applied.
        View v = LayoutInflater.from(cxt).inflate(R.layout.lw_custom_toast_layout, null);
        toast.setView(v);
        TextView tv = (TextView) v.findViewById(R.id.custom_toast_text);
        toast.setGravity(gravity, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        tv.setText(message);
        toast.show();
        return toast;
    }

    public static void show(Context cxt, String message) {
        // Bottom-centred system toast.
        getInstance().showAtBottom(cxt, message);
    }

    public static void showCenter(Context cxt, String message) {
        // Centred system toast with no y offset.
        getInstance().showToast(-1, Gravity.CENTER, cxt, message);
    }

    public void showAtBottom(Context cxt, String message) {
        showToast(-1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, cxt, message);
    }

    public void showToast(int type, int gravity, Context cxt, String message) {
        WeakReference<Context> contextRef = this.appContext;
        Context context;
        if (contextRef != null) {
            context = contextRef.get();
        } else {
            context = null;
        }
        // A context is taken from cxt only when none is cached or the cached one was cleared;
        // otherwise cxt is ignored.
        if (context == null && cxt != null) {
            this.appContext = new WeakReference<>(cxt.getApplicationContext());
            context = this.appContext.get();
        }
        // An empty or null message, or no context at all, makes the call a no-op.
        if (context != null && !TextUtils.isEmpty(message)) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // toasts must be shown on the main thread
                this.mainHandler.post(new TipsRun(gravity, message));
            } else {
                try {
                    // Cancelling first keeps quick successive calls from queueing toasts one after
                    // another.
                    if (this.currentToast != null && this.currentToast.get() != null) {
                        this.currentToast.get().cancel();
                        this.currentToast.clear();
                    }
                    Toast toast = createToast(type, gravity, context, message);
                    this.currentToast = new WeakReference<>(toast);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
