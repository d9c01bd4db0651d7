/*
 * Hosts an OpenGL ES 2.0 view that hands rendering, touch, lifecycle and display-rotation events
 * to native methods. Public methods wrap native calls in Runnables passed to queueEvent, so they
 * run on the GL thread in call order. Callbacks that native code invokes are reposted with post,
 * so callers receive them on the UI thread. Each frame waits out the interval from setFPS, moves
 * runOnLoaded tasks to the UI thread, serves a pending snapshot and then draws. Display,
 * configuration and orientation listeners all feed detectRotation, and dispose tears them down
 * once, on detach unless setManualDispose(true) was called.
 */
package cn.garretix;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.DisplayManager.DisplayListener;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;

public class Scene extends GLSurfaceView {
    /**
     * Filled by runOnLoaded from any thread and emptied on the GL thread at the start of each
     * frame, so a task only reaches the UI thread once a frame has begun.
     */
    ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<Runnable>();
    /**
     * Set by the task snapShot queues and cleared in the next onDrawFrame after onSnapShot is
     * called; onResume also clears it, which drops a pending request.
     */
    boolean needSnapshot = false;
    /**
     * Paired with needSnapshot; when onResume clears it, the stored callback is discarded without
     * being called.
     */
    AsyncCallback<Bitmap> callback;
    /**
     * Read and set together under disposeLock so that the teardown in dispose runs at most once,
     * even across threads.
     */
    private boolean disposed = false;
    /**
     * When true, onDetachedFromWindow skips dispose and the owner must call dispose itself.
     */
    private boolean manualDispose = false;
    private Object disposeLock = new Object();
    WindowManager windowManager;
    int rotation_pre = -1;
    boolean orientationEventListener_alwaysrun = false;
    /**
     * Natural orientation of the device, set on each surface creation; until then it stays
     * UNDEFINED, so detectRotation uses its landscape table.
     */
    int default_orientation = Configuration.ORIENTATION_UNDEFINED;
    BroadcastReceiver configChangeReceiver;
    DisplayManager displayManager;
    DisplayListener displayListener;
    Handler displayListenerHandler;
    OrientationEventListener orientationEventListener;
    /**
     * When true, detectRotation returns before calling onRotation, so no rotation reaches native
     * code.
     */
    boolean handle_rotate_external = false;
    /**
     * Asked once in the constructor; a true result keeps the EGL context alive across onPause.
     */
    private native boolean isContextPreserved();
    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Scene(Activity activity) {
        // Delegates with multisampling left enabled.
        this(activity, false);
    }
    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Scene(Activity activity, final boolean disableMSAA) {
        super(activity);
        if(isContextPreserved()) {
            setPreserveEGLContextOnPause(true);
        }
        setEGLContextFactory(new ContextFactory());
        ConfigChooser configChooser = new ConfigChooser();
        // disableMSAA is a static field, so any chooser reads the value set by the most recently
        // constructed Scene.
        configChooser.disableMSAA = disableMSAA;
        setEGLConfigChooser(configChooser);
        setRenderer(new Renderer() {
            @Override
            public void onDrawFrame(GL10 gl) {
                // Pacing: endTime marks the start of the previous frame's work. With interval 33
                // and 20 ms elapsed, the loop sleeps in 1 ms steps until the gap is within 1 ms of
                // 33; with interval 0 it never waits.
                startTime = System.currentTimeMillis();
                long tmpInterval = startTime - endTime;
                if(tmpInterval < interval) {
                    while(interval - tmpInterval > 1) {
                        try {
                            Thread.sleep(1);
                        } catch (Exception e) {
                            break;
                        }
                        startTime = System.currentTimeMillis();
                        tmpInterval = startTime - endTime;
                    }
                }
                // Stamped before draining and drawing, so the next wait counts from the start of
                // this frame's work, and drawing time is included in the interval.
                endTime = System.currentTimeMillis();
                // Tasks are not run on the GL thread; View.post hands each one to the UI thread.
                while(true) {
                    Runnable r = queue.poll();
                    if(r != null) {
                        post(r);
                    } else {
                        break;
                    }
                }
                // The snapshot is taken at the current view size before this frame is drawn, and
                // onSnapShot's result is ignored.
                if (needSnapshot) {
                    onSnapShot(getWidth(), getHeight(), callback);
                    needSnapshot = false;
                    callback = null;
                }
                Scene.this.onDrawFrame();
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                Scene.this.onSurfaceChanged(width, height);
            }

            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                // After native setup, the natural orientation is detected first because
                // detectRotation picks its table from default_orientation; the rotation is then
                // resent, since a new surface may follow a rotation.
                Scene.this.onSurfaceCreated(getWidth(), getHeight(), disableMSAA);
                int rotation = windowManager.getDefaultDisplay().getRotation();
                detectDefaultOrientation(rotation);
                detectRotation(rotation);
            }
        });
        this.setZOrderMediaOverlay(true);
        this.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // getActionMasked strips the pointer-index bits, so POINTER_DOWN and POINTER_UP
                // compare equal for every finger.
                int event = motionEvent.getActionMasked();
                if (event == MotionEvent.ACTION_DOWN || event == MotionEvent.ACTION_POINTER_DOWN || event == MotionEvent.ACTION_UP || event == MotionEvent.ACTION_POINTER_UP) {
                    float maxWidth = view.getWidth();
                    float maxHeight = view.getHeight();
                    int fingerIdx = 0;
                    // For DOWN and UP the acting pointer is index 0; for the POINTER_ events its
                    // index comes from getActionIndex.
                    if (event == MotionEvent.ACTION_POINTER_DOWN || event == MotionEvent.ACTION_POINTER_UP) {
                        fingerIdx = motionEvent.getActionIndex();
                    }
                    boolean touch = event == MotionEvent.ACTION_DOWN || event == MotionEvent.ACTION_POINTER_DOWN;
                    int fingerId = motionEvent.getPointerId(fingerIdx);
                    // Positions are divided by the view size, so x = 540 in a 1080-wide view gives
                    // 0.5; with a zero-sized view the float division yields Infinity or NaN.
                    float x = motionEvent.getX(fingerIdx) / maxWidth;
                    float y = motionEvent.getY(fingerIdx) / maxHeight;
                    float pressure = motionEvent.getPressure(fingerIdx);
                    if (touch) {
                        Scene.this.onTouchDown(fingerId, x, y, pressure);
                    } else {
                        Scene.this.onTouchUp(fingerId, x, y, pressure);
                    }
                    return true;
                } else if (event == MotionEvent.ACTION_MOVE) {
                    float maxWidth = view.getWidth();
                    float maxHeight = view.getHeight();
                    // MotionEvent batches intermediate move samples as history, which is replayed
                    // below so native code sees each step.
                    int history = motionEvent.getHistorySize();
                    int count = motionEvent.getPointerCount();
                    // There is one onTouchMove call per historical sample. Step i goes from
                    // historical sample i to sample i+1, and the last step goes to the current
                    // position. With history 2 that gives h0 to h1 and h1 to current. When history
                    // is 0, one move is reported with the current position as both ends.
                    int steps = Math.max(history, 1);
                    // A fresh array of every pointer is built per step, so native code receives
                    // all fingers, including those that did not move.
                    for (int i = 0; i < steps; ++i) {
                        TouchMoveFinger[] fingers = new TouchMoveFinger[count];
                        for (int j = 0; j < count; ++j) {
                            int fingerId = motionEvent.getPointerId(j);
                            // Only the last step reads current values; earlier steps read
                            // historical sample i + 1 as their end point.
                            float x = i == steps - 1 ? (motionEvent.getX(j) / maxWidth) : (motionEvent.getHistoricalX(j, i + 1) / maxWidth);
                            float y = i == steps - 1 ? (motionEvent.getY(j) / maxHeight) : (motionEvent.getHistoricalY(j, i + 1) / maxHeight);
                            float pressure = i == steps - 1 ? motionEvent.getPressure(j) : motionEvent.getHistoricalPressure(j, i + 1);
                            // With no history, the previous position equals the current one, a
                            // zero-length move.
                            float xPrevious = history == 0 ? x : motionEvent.getHistoricalX(j, i) / maxWidth;
                            float yPrevious = history == 0 ? y : motionEvent.getHistoricalY(j, i) / maxHeight;
                            TouchMoveFinger finger = new TouchMoveFinger();
                            finger.fingerId = fingerId;
                            finger.x = x;
                            finger.y = y;
                            finger.xPrevious = xPrevious;
                            finger.yPrevious = yPrevious;
                            finger.pressure = pressure;
                            fingers[j] = finger;
                        }
                        Scene.this.onTouchMove(fingers);
                    }
                    return true;
                } else if (event == MotionEvent.ACTION_CANCEL) {
                    Scene.this.onTouchCancel();
                    return true;

                }
                // Other actions, such as hover, are not consumed.
                return false;
            }
        });
        
        // Kept because detectRotation and every listener below read the display's rotation through
        // it.
        windowManager = activity.getWindowManager();
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // API level 17
            displayListener = new DisplayListener() {
                @Override
                public void onDisplayAdded(int id) {}

                @Override
                public void onDisplayChanged(int id) {
                    detectRotation(windowManager.getDefaultDisplay().getRotation());
                }

                @Override
                public void onDisplayRemoved(int id) {}
            };
            displayManager = (DisplayManager)activity.getSystemService(Context.DISPLAY_SERVICE);
            // Display callbacks are delivered on the main looper, so onDisplayChanged runs on the
            // UI thread.
            displayListenerHandler = new Handler(activity.getMainLooper());
        } else {
            configChangeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    detectRotation(windowManager.getDefaultDisplay().getRotation());
                }
            };
            orientationEventListener_alwaysrun = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
            // Registered on the application context with a sender permission and a main-looper
            // handler; only this pre-17 branch creates the receiver, and dispose unregisters it.
            activity.getApplicationContext().registerReceiver(configChangeReceiver,intentFilter, Manifest.permission.CHANGE_CONFIGURATION, new Handler(activity.getMainLooper()));
        }
        // The sensor angle is ignored; each call rereads the display rotation, so small tilts
        // resend the same degrees.
        orientationEventListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                detectRotation(windowManager.getDefaultDisplay().getRotation());
            }
        };
        // Enabled here and again on attach and resume; pause, detach and dispose disable it.
        if(orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
    }

    /**
     * A device is natural-portrait if it is taller than wide at rotation 0 or 180, or wider than
     * tall at 90 or 270. A 1080x2340 phone at ROTATION_90 reports 2340x1080, so it counts as
     * portrait; a square display falls to landscape.
     */
    void detectDefaultOrientation(int rotation) {
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        int width = size.x;
        int height = size.y;
        if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width) ||
                ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height)) {
            default_orientation = Configuration.ORIENTATION_PORTRAIT;
        } else {
            default_orientation = Configuration.ORIENTATION_LANDSCAPE;
        }
    }

    /**
     * Runs on the UI thread from the listeners and on the GL thread from onSurfaceCreated. A
     * natural-portrait device at ROTATION_0 sends 270, and a natural-landscape one sends 0. An
     * unknown rotation falls back to 270 in the portrait table and 0 in the landscape one.
     */
    void detectRotation(int rotation) {
        if(handle_rotate_external)
            return;
        int degrees = 0;
        // Maps the display rotation to the angle passed to the native renderer
        if (default_orientation == Configuration.ORIENTATION_PORTRAIT) {
            switch (rotation) {
                case Surface.ROTATION_0: degrees = 270; break;
                case Surface.ROTATION_90: degrees = 180; break;
                case Surface.ROTATION_180: degrees = 90; break;
                case Surface.ROTATION_270: degrees = 0; break;
                default: degrees = 270; break;
            }
        } else {
            switch (rotation) {
                case Surface.ROTATION_0: degrees = 0; break;
                case Surface.ROTATION_90: degrees = 270; break;
                case Surface.ROTATION_180: degrees = 180; break;
                case Surface.ROTATION_270: degrees = 90; break;
                default: break;
            }
        }
        onRotation(degrees);
    }
    
    /**
     * These private natives are called on the UI thread from the view lifecycle; onRotation is
     * also reached from the GL thread.
     */
    private native void onAttached();
    private native void onDetached();
    private native void onPauseNative();
    private native void onResumeNative();
    private native void onRotation(int degrees);
    final native void onLoadManifest(String manifest, String dbName);
    final native void onLoadJavaScript(String js, String args);
    /**
     * Called on the GL thread by the renderer or queued tasks, except the touch methods, which run
     * on the UI thread inside the touch listener.
     */
    final native void onSurfaceCreated(int width, int height, boolean disableMSAA);
    final native void onSurfaceChanged(int width, int height);
    final native void onDrawFrame();
    final native void onTouchDown(int fingerId, float x, float y, float pressure);
    final native void onTouchMove(TouchMoveFinger[] input);
    final native void onTouchUp(int fingerId, float x, float y, float pressure);
    final native void onTouchCancel();
    final native void onSendMessage(String s, String[] args);
    final native void onSetMessageReceiver(IReceiver receiver);
    final native void onPreLoadTarget(String desc, PreLoadCallback callback);

    final native void onSetupCloud(String key, String secret, String handler);
    /**
     * Receives the callback stored by snapShot; the renderer ignores the returned boolean.
     */
    final native boolean onSnapShot(int width, int height, AsyncCallback<Bitmap> callback);

    /**
     * Static, so the translator is passed to native code without reference to any Scene instance.
     */
    public static void setUriTranslator(IUriTranslator uriTranslator) {
        onSetUriTranslator(uriTranslator);
    }

    private static native void onSetUriTranslator(IUriTranslator uriTranslator);

    /**
     * The flag is swapped under the lock while the teardown runs outside it. The display listener
     * is not removed here but in onDetachedFromWindow.
     */
    public void dispose() {
        boolean d = false;
        synchronized (disposeLock) {
            d = disposed;
            disposed = true;
        };
        if (!d) {
            if (orientationEventListener != null) {
                orientationEventListener.disable();
            }
            if (configChangeReceiver != null) {
                // Unregistered on the application context because that is where the constructor
                // registered it.
                getContext().getApplicationContext().unregisterReceiver(configChangeReceiver);
            }
            onDetached();
        }
    }

    /**
     * queueEvent holds the task until the GL thread runs it, keeping the order relative to other
     * queued commands.
     */
    public void loadManifest(final String manifest, final String dbName) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                Scene.this.onLoadManifest(manifest, dbName);
            }
        });
    }

    public void loadManifest(final String s) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                // The one-argument form passes an empty database name.
                Scene.this.onLoadManifest(s, "");
            }
        });
    }

    public void loadJavaScript(final String key) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                // Passes empty arguments.
                Scene.this.onLoadJavaScript(key, "");
            }
        });
    }

    public void loadJavaScript(final String key, final String args) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                Scene.this.onLoadJavaScript(key, args);
            }
        });
    }

    public void sendMessage(final String key) {
        // Sends an empty array rather than null.
        sendMessage(key, new String[0]);
    }

    public void sendMessage(final String key, final String[] args) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                Scene.this.onSendMessage(key, args);
            }
        });
    }

    /**
     * The wrapper reposts each message to the UI thread; registration itself happens on the GL
     * thread through the queue.
     */
    public void setMessageReceiver(final IReceiver receiver) {
        IReceiver r = new IReceiver() {
            @Override
            public void receiveMessage(final String key, final String[] args) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        receiver.receiveMessage(key, args);
                    }
                });
            }
        };
        final IReceiver ir = r;
        queueEvent(new Runnable() {
            @Override
            public void run() {
                Scene.this.onSetMessageReceiver(ir);
            }
        });
    }

    /**
     * Unlike the queueEvent methods, the task runs on the UI thread, and only after the renderer
     * starts a frame.
     */
    public void runOnLoaded(Runnable r) {
        queue.add(r);
    }

    /**
     * Wraps the callback so that onLoad, onFound and onLost each reach the caller on the UI
     * thread, whatever thread native code invokes them from.
     */
    public void preLoadTarget(String desc, final PreLoadCallback callback) {
        final String targetDesc = desc;
        PreLoadCallback cb = new PreLoadCallback() {
            @Override
            public void onLoad(final boolean result) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoad(result);
                    }
                });
            }

            @Override
            public void onFound() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFound();
                    }
                });
            }

            @Override
            public void onLost() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLost();
                    }
                });
            }
        };
        final PreLoadCallback pcb = cb;
        queueEvent(new Runnable() {
            @Override
            public void run() {
                Scene.this.onPreLoadTarget(targetDesc, pcb);
            }
        });
    }

    /**
     * The three strings are handed unchanged to native code on the GL thread.
     */
    public void setupCloud(final String key, final String secret, final String handler) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                Scene.this.onSetupCloud(key, secret, handler);
            }
        });
    }

    @Override
    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with the unregistration in onDetachedFromWindow.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 && displayManager != null) {
            // api level 17
            displayManager.registerDisplayListener(displayListener, displayListenerHandler);
        }
        if (orientationEventListener != null && orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
        // Native code is told last, after the superclass and the listeners have been set up.
        Scene.this.onAttached();
    }

    @Override
    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void onDetachedFromWindow() {
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 && displayManager != null) {
            // api level 17
            displayManager.unregisterDisplayListener(displayListener);
        }
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        // By default, detaching disposes the view for good, because disposed is never reset.
        if (!manualDispose) {
            dispose();
        }
        super.onDetachedFromWindow();
    }

    public void setManualDispose(boolean manual) {
        manualDispose = manual;
    }

    @Override
    public void onPause() {
        // The native side pauses before the GL thread does; onResume reverses the order, resuming
        // the GL thread first.
        onPauseNative();
        if(orientationEventListener != null) {
            orientationEventListener.disable();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(orientationEventListener != null) {
            orientationEventListener.enable();
        }
        onResumeNative();
        // Runs on the GL thread before the next frame and discards any snapshot requested before
        // the pause without calling its callback.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                needSnapshot = false;
                callback = null;
            }
        });
    }

    private long fps;
    private long internal;
    /**
     * Negative values are ignored and values of 60 or more become 60; 60 and 0 both mean no
     * waiting. Otherwise the interval uses integer division, so 30 gives 33 ms and 7 gives 142 ms.
     */
    public void setFPS(int fps) {
        if (fps >= 0) {
            if (fps >= 60) {
                this.fps = 60;
            } else {
                this.fps = fps;
            }
            if(this.fps == 60 || this.fps == 0) {
                this.interval = 0;
            } else {
                this.interval = 1000/this.fps;
            }
        }
    }
    /**
     * Minimum milliseconds between frame starts; 0 disables the wait.
     */
    long interval;
    long startTime;
    long endTime;

    /**
     * The request is served on the next frame; a second call before then replaces the callback,
     * and the first is never called.
     */
    public void snapShot(final AsyncCallback<Bitmap> callback) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                Scene.this.callback = callback;
                needSnapshot = true;
            }
        });
    }

    public interface AsyncCallback<T> {
        void onSuccess(T result);
        void onFail(Throwable e);
    }

    public interface IReceiver {
        public void receiveMessage(String key, String[] params);
    }

    public interface IUriTranslator {
        public String tryTranslateUriPathToLocalPath(String path);
    }

    public interface PreLoadCallback {
        public void onLoad(boolean isLoaded);
        public void onFound();
        public void onLost();
    }

    /**
     * Read by native onTouchMove; coordinates are fractions of the view size, and the previous
     * position equals the current one when there was no history.
     */
    class TouchMoveFinger {
        public int fingerId;
        public float x;
        public float y;
        public float pressure;
        public float xPrevious;
        public float yPrevious;
    }

    static class ContextFactory implements GLSurfaceView.EGLContextFactory {
        private static int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

        @Override
        public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
            // Client version 2 requests an OpenGL ES 2.0 context; no shared context is used.
            int[] attrib_list = {EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};
            return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attrib_list);
        }
        @Override
        public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
            egl.eglDestroyContext(display, context);
        }
    }

    static class ConfigChooser implements GLSurfaceView.EGLConfigChooser {
        private static final int EGL_OPENGL_ES2_BIT = 4;
        /**
         * Static and set from the Scene constructor before the chooser is installed.
         */
        static boolean disableMSAA = false;
        @Override
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
            // Attribute lists, tried from the most to the least demanding
            int[] attr4x24 = new int[]{EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_STENCIL_SIZE, 8, EGL10.EGL_DEPTH_SIZE, 24, EGL10.EGL_SAMPLE_BUFFERS, 1, EGL10.EGL_SAMPLES, 4, EGL10.EGL_NONE};
            int[] attr4x16 = new int[]{EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_STENCIL_SIZE, 8, EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_SAMPLE_BUFFERS, 1, EGL10.EGL_SAMPLES, 4, EGL10.EGL_NONE};
            int[] attr4x16_df = new int[]{EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_SAMPLE_BUFFERS, 1, EGL10.EGL_SAMPLES, 4, EGL10.EGL_NONE};
            int[] attr24 = new int[]{EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_STENCIL_SIZE, 8, EGL10.EGL_DEPTH_SIZE, 24, EGL10.EGL_NONE};
            int[] attr16 = new int[]{EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_STENCIL_SIZE, 8, EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_NONE};
            int[] attr0 = new int[]{EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_RED_SIZE, 4, EGL10.EGL_GREEN_SIZE, 4, EGL10.EGL_BLUE_SIZE, 4, EGL10.EGL_NONE};
            // In attr4x24 and attr4x16 the sample-buffer and sample-count values sit at 13 and 15;
            // attr4x16_df lacks the stencil pair, so they sit at 11 and 13. After clearing, those
            // lists ask for no multisampling.
            if (disableMSAA) {
                // Clear the sample buffer and sample counts
                attr4x24[13] = 0;
                attr4x24[15] = 0;
                attr4x16[13] = 0;
                attr4x16[15] = 0;
                attr4x16_df[11] = 0;
                attr4x16_df[13] = 0;
            }
            // Stops at the first list with any match: 24-bit depth with stencil and 4x MSAA,
            // 16-bit depth, no stencil, no MSAA, and finally 4-bit colour with no depth request.
            EGLConfig ret[] = tryChooseConfig(egl, display, attr4x24);
            if(ret == null) {
                ret = tryChooseConfig(egl, display, attr4x16);
            }
            if(ret == null) {
                ret = tryChooseConfig(egl, display, attr4x16_df);
            }
            if (ret == null) {
                ret = tryChooseConfig(egl, display, attr24);
            }
            if(ret == null) {
                ret = tryChooseConfig(egl, display, attr16);
            }
            if (ret == null) {
                ret = tryChooseConfig(egl, display, attr0);
            }
            // Reached only when even the minimal list matches nothing; the exception is raised on
            // the GL thread.
            if(ret == null) {
                throw new IllegalArgumentException("fail to choose EGL configs");
            }
            // eglChooseConfig returns configs that meet at least the requested sizes, so the first
            // pass prefers exact RGB888 without alpha and with depth of 16 or more. A failed query
            // counts as 0, so an unreadable alpha still passes.
            for (EGLConfig config : ret) {
                int[] value = new int[1];
                int d = egl.eglGetConfigAttrib(display, config, EGL10.EGL_DEPTH_SIZE, value) ? value[0] : 0;
                if (d >= 16) {
                    int r = egl.eglGetConfigAttrib(display, config, EGL10.EGL_RED_SIZE, value) ? value[0] : 0;
                    int g = egl.eglGetConfigAttrib(display, config, EGL10.EGL_GREEN_SIZE, value) ? value[0] : 0;
                    int b = egl.eglGetConfigAttrib(display, config, EGL10.EGL_BLUE_SIZE, value) ? value[0] : 0;
                    int a = egl.eglGetConfigAttrib(display, config, EGL10.EGL_ALPHA_SIZE, value) ? value[0] : 0;
                    if (r == 8 && g == 8 && b == 8 && a == 0) {
                        return config;
                    }
                }
            }
            // The second pass accepts any colour format with depth of 16 or more; this matters
            // mostly for the minimal list, which asks for no depth.
            for (EGLConfig config : ret) {
                int[] value = new int[1];
                int d = egl.eglGetConfigAttrib(display, config, EGL10.EGL_DEPTH_SIZE, value) ? value[0] : 0;
                if (d >= 16) {
                    return config;
                }
            }
            return ret[0];
        }
        
        /**
         * Calls eglChooseConfig twice: first with a null array to get the count, then to fill an
         * array of that size. It returns null when nothing matches or the count query leaves value
         * at 0, never an empty array.
         */
        EGLConfig[] tryChooseConfig(EGL10 egl, EGLDisplay display, int[] attributes) {
            EGLConfig ret[] = null;
            int[] value = new int[1];
            egl.eglChooseConfig(display, attributes, null, 0, value);
            if (value[0] > 0) {
                int count = value[0];
                ret = new EGLConfig[count];
                egl.eglChooseConfig(display, attributes, ret, count, value);
            }
            return ret;
        }
    }
}
