/*
 * Hosts a full-screen 3D scene that loads a bundled script and a remotely deployed AR package, and
 * lets the user record the screen with a 3-2-1 countdown. A countdown posted on the main handler
 * leads to the system capture-consent dialog. The consent result, plus any runtime permission
 * prompts, then starts a RecordMediator and a one-second Timer. The timer stops recording on its
 * own after twelve seconds, after which a thumbnail and a share panel appear. Play, record, coin
 * and stay-time counters are gathered during the session and uploaded when the user backs out. A
 * connectivity receiver restarts loading when the network comes back.
 */
package com.ixrarex.riso.ar.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.garretix.Scene;
import cn.garretix.engine.GarreTix3D;

import com.ixrarex.riso.ar.ArConstant;
import com.ixrarex.riso.ar.R;
import com.ixrarex.riso.ar.bean.MarioBean;
import com.ixrarex.riso.ar.event.ArDataEvent;
import com.ixrarex.riso.ar.model.GetUrl;
import com.ixrarex.riso.ar.spar.AsyncCallback;
import com.ixrarex.riso.ar.spar.SPARApp;
import com.ixrarex.riso.ar.spar.SPARManager;
import com.ixrarex.riso.ar.utils.Events;
import com.ixrarex.riso.ar.utils.ToastUtils;
import com.ixrarex.riso.ar.vedio.AbstractRecordMediator;
import com.ixrarex.riso.ar.vedio.RecordMediator;
import com.ixrarex.riso.ar.viewmodel.ArDataVM;
import com.prinotix.riso.common.ConfigManager;
import com.prinotix.riso.common.bean.JsShatrParamBean;
import com.prinotix.riso.common.event.VideoCouponEvent;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.common.view.ShareCustomizeView;
import com.bl.sdk.log.LogUtils;
import com.bl.sdk.utils.DeviceUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity whose lifecycle callbacks are forwarded to the Scene view and to EventBus; it stores
 * recording, timing and statistics state in plain fields that the main thread and the timer thread
 * both touch.
 */
public class Mario extends BaseActivity {

    private final String TAG = getClass().getSimpleName();
    /**
     * Engine key handed to GarreTix3D.initialize in onCreate, which runs before init() builds the
     * Scene.
     */
    private final String KEY = ArConstant.KEY_URL;
    private final String APPKEY = ArConstant.APPKEY_URL;
    private final String APPSECRER = ArConstant.APPSECRER_URL;


    /**
     * Matched in onActivityResult to recognise the screen-capture consent result launched by
     * startRecord.
     */
    private static final int SCREEN_CAPTURE_REQUEST_CODE = 15;

    private MediaProjectionManager mediaProjectionManager;

    /**
     * Set in onActivityResult once consent is given; reused by onRequestPermissionsResult when
     * recording must wait for runtime permissions.
     */
    private MediaProjection mediaProjection;
    private RecordMediator mRecordMediator;
    private String path;
    /**
     * True from startTimer until stopRecord or resetRecordState; onDestroy checks it so an active
     * recording is stopped with the activity.
     */
    private boolean recording;
    /**
     * Set when capture is requested and cleared in stopRecord, so mRecordMediator.stopRecord runs
     * only for a capture that was started.
     */
    private boolean isVedio;

    private ImageButton closeMario;
    private ImageView photo;
    private ImageView share;

    private boolean state;
    long endAllTime;
    /**
     * Session start time in epoch milliseconds, set once in onCreate; used for stay time, the
     * upload and the share key.
     */
    long startAllTime;
    private long endTime;
    /**
     * Start of the current recording, set by startTimer; zeroed by clearInfomation, after which
     * the share key ends in "0".
     */
    long startTime;
    /**
     * Created afresh by each startTimer; its task runs on the Timer's own background thread.
     */
    private Timer vediotimer;
    /**
     * Main-thread handler for the countdown steps and the delayed post-recording UI;
     * clearInfomation drops everything still pending on it.
     */
    private Handler handler;

    private static final String serverAddr = ArConstant.SERVEER_ADDRESS;

    Scene scene;
    SPARManager sm;

    RelativeLayout rlAnim;
    RelativeLayout relativeLayout_share;
    ImageButton starRecordVedio;
    RelativeLayout rlCover;
    ImageView imOne;
    ImageView imTwo;
    ImageView imThree;
    ImageView imTips;
    TextView tvLoading;
    ImageButton ibBack;
    private ImageView ivAnim;

    private GetUrl getUrlResult;
    private ArDataVM arDataVM;
    /**
     * Static, so the flag is shared by every instance of this activity and outlives it; a
     * disconnect sets it false so the next connect triggers a reload.
     */
    static boolean isConnect = true;
    /**
     * Static flag set once loadManifest has requested a deployment; the receiver then retries
     * loadManifest on reconnect.
     */
    static boolean isDownload = false;
    String uid = "";
    /**
     * Default AR app id; onCreate starts loadUI only when it is non-empty.
     */
    private String arId = ArConstant.MARIO_ARID;
    private String script;
    ShareCustomizeView shareCustomizeView;

    /**
     * While true, messages coming from the scene script are ignored; loadManifest clears it when a
     * deployment succeeds.
     */
    boolean isDownloading;
    float stayTime;
    int GoldCoinNumber;
    private int MarioPlayTimes;
    int MarioRecordTimes;
    /**
     * Set right after loadUI is first called, so a later reconnect repeats loadUI rather than
     * loadManifest.
     */
    boolean isLoadUI;
    /**
     * Target id handed to loadManifest when connectivity returns after a deployment was started.
     */
    String targetDes;
    private HashMap<String, String> informationMap = new HashMap<>();
    private ArrayList<MarioBean> marioInformationList = new ArrayList<MarioBean>();
    private List<String> permissionsList = new ArrayList<>();
    protected String[] needPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private static final int WRITE_EXTERNAL_PERMISSION_REQUEST_CODE = 1515;
    private static final int RECORD_AUDIO_PERMISSION_REQUEST_CODE = 1516;
    /**
     * Code for the combined request, whose grant results come back in request order: write storage
     * at index 0, record audio at index 1.
     */
    private static final int RECORD_AUDIO_AND_WRITE_EXTERNAL_PERMISSION_REQUEST_CODE = 100;
    /**
     * Runtime permission flags, filled by the checks in onActivityResult and updated by
     * onRequestPermissionsResult; both must be true before recording starts.
     */
    private boolean mWriteExternalEnable;
    private boolean mAudioRecordEnable;

    /**
     * Sets the layout before init(), because init() looks views up by id and builds the Scene in
     * the preview container. Each creation counts as one play. The connectivity receiver
     * registered here is unregistered in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GarreTix3D.initialize(this, KEY);
        arDataVM = new ArDataVM();
        shareCustomizeView = new ShareCustomizeView(this.context);
        LogUtils.log("", "马里奥---没有请求权限");
        setContentView(R.layout.mario);
        handler = new Handler();
        startAllTime = System.currentTimeMillis();
        init();
        MarioPlayTimes++;
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (mReceiver != null && intentFilter != null) {
            registerReceiver(mReceiver, intentFilter);
        }

        // loadUI is asynchronous, so isLoadUI marks that loading has begun, not that it has
        // finished.
        if (arId != null && arId.length() > 0) {
            loadUI();
            isLoadUI = true;
        }
    }

    /**
     * Cancels the timer and drops pending timeHandler messages so stopRecording cannot run on a
     * destroyed activity; then stops any active capture and unregisters the receiver registered in
     * onCreate.
     */
    @Override
    protected void onDestroy() {
        cancelTimer();
        timeHandler.removeCallbacksAndMessages(null);
        if (mRecordMediator != null && recording) {
            mRecordMediator.stopRecord();
        }
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * The Scene is a view built in init(), so it needs explicit pause and resume calls tied to the
     * activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        scene.onPause();
    }

    /**
     * Continues the recording flow that onActivityResult paused for permissions. Flags from the
     * earlier checks are kept, so a single-permission request updates only its own flag. For
     * example, if audio was already granted and storage is now granted under 1515, both flags are
     * true and recording starts with the projection stored earlier, the same tail as in
     * onActivityResult.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.log("", "马里奥---动态请求6.0权限");
        if (requestCode == WRITE_EXTERNAL_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0) {
                mWriteExternalEnable = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            }
        }

        if (requestCode == RECORD_AUDIO_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0) {
                mAudioRecordEnable = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            }
        }

        if (requestCode == RECORD_AUDIO_AND_WRITE_EXTERNAL_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 1) {
                mWriteExternalEnable = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                mAudioRecordEnable = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            }
        }

        if (mWriteExternalEnable && mAudioRecordEnable) {
            mRecordMediator = new RecordMediator(null, null, null, mediaProjection);
            mRecordMediator.config();
            LogUtils.log("", "马里奥---开始录屏");
            mRecordMediator.startRecord();
            // 倒计时
            startTimer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        scene.onResume();
    }

    /**
     * EventBus is registered only between onStart and onStop, so the subscriber methods below fire
     * only while the activity is visible; sticky events are delivered at registration.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Broadcasts a media-scan request for a file path so the system media index picks up the file.
     */
    private static void ScannerByReceiver(Context context, String path) {
        context.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                + path)));

    }

    /**
     * One click listener for all four buttons, switching on the view id.
     */
    private View.OnClickListener mHandler = new View.OnClickListener() {
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ib_back_scan) {
                onBackPressed();
            } else if (id == R.id.starRecordVedio) {
                initRecordVedio();
            } else if (id == R.id.share) {
                // The share key and info URL concatenate the decimal digits of startAllTime and
                // startTime; for example, 1000 and 5000 give "10005000", followed in the URL by
                // "/", the device id, "/" and the brand.
                endAllTime = System.currentTimeMillis();
                stayTime = changeMillisToSeconds(startAllTime, endAllTime);
                if (shareCustomizeView == null) {
                    shareCustomizeView = new ShareCustomizeView(context);
                }
                if (!shareCustomizeView.isShowing()) {
                    JsShatrParamBean jsShatrParamBean = new JsShatrParamBean();
                    jsShatrParamBean.setImageUrl(ArConstant.H5_SHARE_IMAGE_URL);
                    jsShatrParamBean.setInfoUrl(ArConstant.H5_SHARE_INFO_URL + String.valueOf(startAllTime).toString() + String.valueOf(startTime).toString() + "/" + DeviceUtils.getDeviceId(context) + "/" + Build.BRAND);
                    jsShatrParamBean.setMessage(ArConstant.H5_SHARE_MESSAGE);
                    jsShatrParamBean.setTitle(ArConstant.H5_SHARE_TITLE);
                    shareCustomizeView.setVideoMode(true);
                    shareCustomizeView.setVideoPath(AbstractRecordMediator.VEDIO_FILE_PATH);
                    shareCustomizeView.setShareKey(String.valueOf(startAllTime).toString() + String.valueOf(startTime).toString());
                    shareCustomizeView.setShareContent(jsShatrParamBean.getTitle(), jsShatrParamBean.getMessage(), jsShatrParamBean.getInfoUrl(), jsShatrParamBean.getImageUrl());
                    shareCustomizeView.showShareView();
                }
                // Resets the counters and cancels pending handler work once the share view has
                // been shown.
                clearInfomation();
            } else if (id == R.id.closemario) {
                // Closing the share panel restores the record and back buttons and tells the
                // script through the OpenClick message.
                relativeLayout_share.setVisibility(View.GONE);
                starRecordVedio.setVisibility(View.VISIBLE);
                ibBack.setVisibility(View.VISIBLE);
                scene.sendMessage("request:NativeJsBinding.OpenClick");
            }
        }
    };

    /**
     * Shared base for the SPARManager callbacks: failures are only printed, and progress drives
     * the loading overlay.
     */
    abstract class DefaultCallback<T> implements AsyncCallback<T> {

        @Override
        public void onFail(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onProgress(String stage, float percentage) {
            if (stage != null && stage.equals("download")) {
                // The fraction is scaled by 100 and printed with two decimals; for example, 0.4567
                // shows as "45.67%".
                tvLoading.setText(String.format("loading...\n%.2f%%", 100 * percentage));
            } else if (stage != null && stage.equals("unpack")) {
                // The unpack stage hides the loading overlay the first time it is reported; later
                // reports find it already gone.
                if (rlAnim.getVisibility() != View.GONE) {
                    rlAnim.setVisibility(View.GONE);
                    if (!isLoadUI) {
                    }
                }
            }
        }

    }

    /**
     * Binds the views, attaches a full-size Scene to the preview container, and starts the loading
     * spinner. Loading the bundled script comes last, because loadBigScene posts to the Scene
     * created here.
     */
    private void init() {
        relativeLayout_share = (RelativeLayout) findViewById(R.id.rl_share);
        photo = (ImageView) findViewById(R.id.photo);
        share = (ImageView) findViewById(R.id.share);
        closeMario = (ImageButton) findViewById(R.id.closemario);
        starRecordVedio = (ImageButton) findViewById(R.id.starRecordVedio);
        rlCover = (RelativeLayout) findViewById(R.id.rl_cover);
        imOne = (ImageView) findViewById(R.id.one);
        imTwo = (ImageView) findViewById(R.id.two);
        imThree = (ImageView) findViewById(R.id.three);
        imTips = (ImageView) findViewById(R.id.tips);
        ibBack = (ImageButton) findViewById(R.id.ib_back_scan);
        tvLoading = (TextView) findViewById(R.id.tv_loading);
        ivAnim = (ImageView) findViewById(R.id.iv_anim);
        rlAnim = (RelativeLayout) findViewById(R.id.rl_anim);

        scene = new Scene(this);
        ViewGroup main = (ViewGroup) findViewById(R.id.preview);
        main.addView(scene, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sm = SPARManager.getInstance(this);
        // setUriTranslator is static, so this mapping from remote paths to the SPARManager's local
        // cached paths applies to every Scene, not only this one.
        Scene.setUriTranslator(new Scene.IUriTranslator() {
            @Override
            public String tryTranslateUriPathToLocalPath(String path) {
                return sm.getURLLocalPath(path);
            }
        });
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.anim);
        // A linear interpolator keeps the spinner animation at a constant rate instead of easing
        // in and out.
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        ivAnim.startAnimation(operatingAnim);
        ibBack.setOnClickListener(mHandler);
        starRecordVedio.setOnClickListener(mHandler);
        share.setOnClickListener(mHandler);
        closeMario.setOnClickListener(mHandler);
        loadBigScene();
    }


    // 判断网络是否存在
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // A null active network marks the device as offline. The first connected broadcast after
        // that reloads: loadUI if it was started, otherwise loadManifest(targetDes) if a
        // deployment was begun. A network that is present but not connected leaves the flag
        // unchanged.
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                if (info.isConnected()) {
                    Log.d("TAG", "connect");
                    if (!isConnect) {
                        if (isLoadUI) {
                            loadUI();
                            return;
                        } else if (!isDownload) {
                            Log.d("TAG", "PRELOADARID");
                        } else {
                            loadManifest(targetDes);
                            Log.d("TAG", "targetDes");
                        }
                    }
                    isConnect = true;
                }
            } else {
                Log.d("TAG", "unconnect");
                isConnect = false;
            }
        }
    };

    /**
     * Reads assets/scene.js line by line into one string, with each line ending in "\n". On an
     * IOException the local script stays null and nothing is loaded; the reader is closed in
     * finally either way.
     */
    private void loadBigScene() {
        InputStream in;
        BufferedReader reader = null;
        StringBuilder builder;
        String script = null;

        try {
            builder = new StringBuilder();
            in = getAssets().open("scene.js");
            reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                builder.append("\n");
            }
            script = builder.toString();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (script != null) {
            final String finalScript = script;
            // Posted to the Scene so it runs on the UI thread after the view is attached. The
            // message receiver is installed before loadJavaScript so that messages sent while the
            // script starts are caught.
            scene.post(new Runnable() {
                @Override
                public void run() {
                    scene.setMessageReceiver(new Scene.IReceiver() {
                        @Override
                        public void receiveMessage(String str, String[] args) {
                            if (!isDownloading) {
                                // openWebView opens the first argument as a URL in
                                // ViewWebActivity; each GoldCoinNumber message adds one coin;
                                // MarioGameStart has no effect.
                                if (str.equals("request:JsNativeBinding.openWebView") && args != null && args.length > 0) {
                                    intentActivity("", args[0]);
                                }
                                if (str.equals("request:JsNativeBinding.GoldCoinNumber")) {
                                    LogUtils.log("", "");
                                    GoldCoinNumber++;
                                }
                                if (str.equals("request:JsNativeBinding.MarioGameStart")) {
                                }
                            }
                        }
                    });
                    scene.loadJavaScript("scene.js", finalScript);
                }
            });
        }
    }

    /**
     * Runs a 3-2-1 countdown on the main handler: "three" and the tips appear at once, "two" at
     * 1000 ms and "one" at 2000 ms. At 3000 ms the overlay is hidden, the record count goes up,
     * both buttons are hidden and capture is requested. clearInfomation cancels any steps still
     * pending.
     */
    final void initRecordVedio() {
        starRecordVedio.setVisibility(View.GONE);
        rlCover.setVisibility(View.VISIBLE);
        imThree.setVisibility(View.VISIBLE);
        imTips.setVisibility(View.VISIBLE);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imThree.setVisibility(View.GONE);
                imTwo.setVisibility(View.VISIBLE);
            }
        }, 1000);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imTwo.setVisibility(View.GONE);
                imOne.setVisibility(View.VISIBLE);
            }
        }, 2000);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imOne.setVisibility(View.GONE);
                rlCover.setVisibility(View.GONE);
                imTips.setVisibility(View.GONE);
                MarioRecordTimes++;
                starRecordVedio.setVisibility(View.GONE);
                ibBack.setVisibility(View.GONE);
                recordVedio();
            }
        }, 3000);
    }

    /**
     * Shows the loading overlay and asks SPARManager to load the app for arId from the configured
     * server with empty access tokens. On success the manifest is loaded into the Scene on its UI
     * thread, the overlay is hidden and the record button shown. A failure is only printed, so the
     * overlay stays visible.
     */
    final void loadUI() {
        rlAnim.setVisibility(View.VISIBLE);
        final SPARManager sm = SPARManager.getInstance(this);
        sm.setServerAddress(serverAddr);
        sm.setAccessTokens("", "");
        sm.loadApp(arId, new DefaultCallback<SPARApp>() {
            @Override
            public void onSuccess(final SPARApp app) {
                scene.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final String manifest = app.getManifestURL();
                            Log.d("SPAR", manifest);
                            Log.d("SPAR", sm.getURLLocalPath(manifest));
                            scene.post(new Runnable() {
                                @Override
                                public void run() {
                                    scene.loadManifest(manifest);
                                }
                            });
                            rlAnim.setVisibility(View.GONE);
                            starRecordVedio.setVisibility(View.VISIBLE);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * A null or empty target id does nothing. Otherwise the app for that target is deployed,
     * downloading if needed, and its manifest is loaded on the Scene's UI thread once deployment
     * succeeds.
     */
    final void loadManifest(String targetid) {
        if (!TextUtils.isEmpty(targetid)) {
            final String tid = targetid;
            SPARManager sm = SPARManager.getInstance(this);
            final SPARApp app = sm.getAppByTarget(tid);
            // 查看是否下载,若没有下载显示进度条
            app.deployPackage(new DefaultCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    scene.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("TAG", "app.getManifestURL()" + app.getManifestURL());
                            scene.loadManifest(app.getManifestURL());
                            list.add(uid);
                        }
                    });
                    isDownloading = false;
                }
            });
            // Set as soon as the deployment is requested, before it completes, so a disconnect
            // during download still leads the receiver to retry.
            isDownload = true;
        }
    }

    final void recordVedio() {
        startRecord();
    }

    private void onFind() {
        ibBack.setVisibility(View.GONE);
    }

    /**
     * Returns the recording state to idle: zero elapsed time, not recording, no timer.
     */
    private void resetRecordState() {
        count = 0;
        recording = false;
        cancelTimer();
    }

    /**
     * Writes the bitmap as a quality-50 JPEG named by the current millisecond time, for example
     * "1234.jpg", into a "GarreTix" folder under external storage; mkdir creates only that one
     * level. A write failure is only printed; the scan broadcast, the success toast and the
     * returned path follow either way.
     */
    private String saveImageToGallery(Bitmap bitmap) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "GarreTix");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        sendMsg(R.string.save_local_success);
        return file.getAbsolutePath();
    }

    /**
     * Posts the toast to the main looper, so this can be called from any thread.
     */
    private void sendMsg(final int resId) {
        Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Mario.this, getString(resId), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Pulls a frame from the recorded video file with MediaMetadataRetriever and shows it as the
     * thumbnail in the share panel; the retriever is released afterwards.
     */
    final void showPhoto() {
        String path = AbstractRecordMediator.VEDIO_FILE_PATH;
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(path);
        Bitmap bitmap = retr.getFrameAtTime();
        photo.setImageBitmap(bitmap);
        try { retr.release(); } catch (IOException e) { e.printStackTrace(); }
    }

    /**
     * Only launches the system consent dialog; the capture itself starts in onActivityResult under
     * SCREEN_CAPTURE_REQUEST_CODE.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startRecord() {
        isVedio = true;
        mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), SCREEN_CAPTURE_REQUEST_CODE);
    }

    /**
     * Elapsed recording time in milliseconds; the timer thread increments it, and the main thread
     * resets it.
     */
    int count = 0;

    /**
     * Cancels any previous timer so only one ever ticks. The first tick comes after 1000 ms and
     * then every 1000 ms, each adding 1000 to count. enableStop turns true on the third tick (3000
     * ms). On the twelfth tick (12000 ms) the timer cancels itself and signals timeHandler,
     * because the timer thread must not touch views.
     */
    private void startTimer() {
        startTime = System.currentTimeMillis();
        LogUtils.log("", "马里奥---开始计时");
        recording = true;
        cancelTimer();
        vediotimer = new Timer();
        vediotimer.schedule(new TimerTask() {

            @Override
            public void run() {
                count += 1000;
                if (count >= minRecordTIime) {
                    enableStop = true;
                } else {
                    enableStop = false;
                }
                if (count >= maxRecordTIime) {
                    cancelTimer();
                    timeHandler.sendEmptyMessage(0);
                }
            }
        }, 1000, 1000);
    }

    /**
     * Created at field initialisation on the main thread, so stopRecording runs on the main
     * looper; every message stops recording regardless of its what value.
     */
    Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            stopRecording();
        }
    };

    /**
     * Adding 0.0 forces floating-point division; for example, begin 1000 and end 4500 give 3.5
     * rather than the integer 3.
     */
    final float changeMillisToSeconds(long begin, long end) {
        return (float) ((end - begin + 0.0) / 1000);
    }

    /**
     * Stops the mediator only if a capture was started, tells the script through the StopClick
     * message, and asks the media scanner to index the video file. After a one-second delay it
     * shows the thumbnail, the share panel and a saved toast. It ends with the same reset as
     * resetRecordState.
     */
    private void stopRecord() {
        if (mRecordMediator != null && isVedio) {
            mRecordMediator.stopRecord();
        }
        isVedio = false;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showPhoto();
                relativeLayout_share.setVisibility(View.VISIBLE);
                Toast.makeText(Mario.this, "视频保存成功,请去相册或本地文件夹查看", Toast.LENGTH_LONG).show();
            }
        }, 1000);
        scene.sendMessage("request:NativeJsBinding.StopClick");
        if (AbstractRecordMediator.VEDIO_FILE_PATH != null) {
            Uri uri = Uri.parse("file://" + AbstractRecordMediator.VEDIO_FILE_PATH);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            Mario.this.sendBroadcast(intent);
        }

        count = 0;
        recording = false;
        cancelTimer();
    }

    /**
     * Entry point used by the timer's automatic stop.
     */
    final void stopRecording() {
        stopRecord();
        resetRecordState();
    }


    /**
     * Safe to call repeatedly. Nulling the field matters because a cancelled java.util.Timer
     * cannot schedule new tasks, so startTimer must build a new one.
     */
    final void cancelTimer() {
        if (vediotimer != null) {
            vediotimer.cancel();
            vediotimer = null;
        }
    }

    /**
     * Recording limits in milliseconds, compared against count on every timer tick.
     */
    int minRecordTIime = 3000;
    int maxRecordTIime = 12000;
    boolean enableStop;


    /**
     * Opens ViewWebActivity with the title and url passed as intent extras.
     */
    final void intentActivity(String title, String url) {
        Intent intent = new Intent(this, ViewWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        Log.d("TAG", "url====" + url);
        startActivity(intent);
    }

    List<String> list;

    /**
     * The stay time is computed and the stats uploaded before clearInfomation zeroes the counters;
     * reversing that order would upload zeros.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        endAllTime = System.currentTimeMillis();
        stayTime = changeMillisToSeconds(startAllTime, endAllTime);
        upLoadInfomation();
        clearInfomation();
        finish();
    }

    /**
     * Drops every pending callback on the main handler, including countdown steps and delayed
     * post-recording UI, then zeroes the counters and empties the saved list; startAllTime is
     * kept.
     */
    final void clearInfomation() {
        handler.removeCallbacksAndMessages(null);
        MarioPlayTimes = 0;
        MarioRecordTimes = 0;
        endTime = 0;
        endAllTime = 0;
        startTime = 0;
        stayTime = 0;
        GoldCoinNumber = 0;
        marioInformationList.clear();
    }

    /**
     * Brings the back button back only when loadUI was never started.
     */
    private void destroyAr() {
        if (!isLoadUI) {
            ibBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores five counters as strings under resource-string keys in the shared map. It serialises
     * the map to JSON with GsonUtils and sends it with the device id, brand and user id. The map
     * is a field, so repeated calls overwrite the same keys.
     */
    private void upLoadInfomation() {

        informationMap.put(getString(R.string.MarioPlayTimes), MarioPlayTimes + "");
        informationMap.put(getString(R.string.MarioRecordTimes), MarioRecordTimes + "");
        informationMap.put(getString(R.string.MarioStartTime), startAllTime + "");
        informationMap.put(getString(R.string.MarioStayDuration), stayTime + "");
        informationMap.put(getString(R.string.CoinNum), GoldCoinNumber + "");
        String s = GsonUtils.gsonString(informationMap);
        arDataVM.addArInfo("0", DeviceUtils.getDeviceId(context), Build.BRAND, ConfigManager.getInstance().getUserId(), s);
    }

    /**
     * Receives the result of the stats upload; on success it only reads the result bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArAddInfo(ArDataEvent event) {
        if (event.isSuccess()) {
            event.getArAddARInfoResoultBean();
        }
    }

    /**
     * 领取优惠券议结
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetVideoCoupon(VideoCouponEvent event) {
        // The confirmation toast appears only when the event succeeded and its data result is
        // true; a false result and a failed event each take their own branch.
        if (event.isSuccess()) {
            if (event.getData().getResult()) {
                ToastUtils.showToast(context, "分享成功,优惠券已放入账户");
            } else {
                ToastUtils.showToast(context, "");
            }
        } else {
            ToastUtils.showToast(context, "");
        }
    }

    /**
     * Zeroes the counters like clearInfomation but keeps endAllTime, pending handler callbacks and
     * the saved MarioBean list.
     */
    public void clearMarioBeanInfomation() {
        MarioPlayTimes = 0;
        MarioRecordTimes = 0;
        endTime = 0;
        startTime = 0;
        stayTime = 0;
        GoldCoinNumber = 0;
    }

    /**
     * Snapshots the counters into a MarioBean and appends it to the list. Its start time is the
     * recording start (startTime), whereas the upload uses the session start.
     */
    public void saveMarioBeanInfomation() {
        MarioBean marioBean = new MarioBean();
        marioBean.CoinNum = GoldCoinNumber + "";
        marioBean.MarioPlayTimes = MarioPlayTimes + "";
        marioBean.MarioRecordTimes = MarioRecordTimes + "";
        marioBean.MarioStartTime = startTime + "";
        marioBean.MarioStayDuration = stayTime + "";
        marioInformationList.add(marioBean);
    }

    /**
     * Any other request code, a non-OK result or a null projection is treated as a refusal: a
     * toast is shown and the record and back buttons come back. On Android 6.0 and later, missing
     * storage or audio permissions are requested and the flow resumes in
     * onRequestPermissionsResult. Below 6.0, recording starts directly.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request for recording
        LogUtils.log("", "马里奥---result执行了");
        if (requestCode != SCREEN_CAPTURE_REQUEST_CODE) {
            LogUtils.log("", "");
            ToastUtils.showToast(this, "您拒绝了授权,导致部分功能不能实现");
            starRecordVedio.setVisibility(View.VISIBLE);
            ibBack.setVisibility(View.VISIBLE);
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            LogUtils.log("", "");
            ToastUtils.showToast(this, "您拒绝了授权,导致部分功能不能实现");
            starRecordVedio.setVisibility(View.VISIBLE);
            ibBack.setVisibility(View.VISIBLE);
            return;
        }

        mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data);
        if (mediaProjection == null) {
            LogUtils.log("", "");
            ToastUtils.showToast(this, "您拒绝了授权,导致部分功能不能实现");
            starRecordVedio.setVisibility(View.VISIBLE);
            ibBack.setVisibility(View.VISIBLE);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LogUtils.log("", "马里奥---设备是不是大于6.0");
            mWriteExternalEnable = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            mAudioRecordEnable = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;

            if (!mWriteExternalEnable && mAudioRecordEnable) {
                LogUtils.log("", "马里奥---动态请求SD");
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        WRITE_EXTERNAL_PERMISSION_REQUEST_CODE);
                return;

            }

            if (!mAudioRecordEnable && mWriteExternalEnable) {
                LogUtils.log("", "马里奥---动态请求录音");
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.RECORD_AUDIO},
                        RECORD_AUDIO_PERMISSION_REQUEST_CODE);
                return;
            }

            if (!mAudioRecordEnable && !mWriteExternalEnable) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
                        RECORD_AUDIO_AND_WRITE_EXTERNAL_PERMISSION_REQUEST_CODE);
                return;
            }

            if (!mWriteExternalEnable || !mAudioRecordEnable) {
                return;
            }

        }

        // Same start sequence as onRequestPermissionsResult: configure the mediator with the
        // granted projection, start capture, then start the twelve-second timer.
        mRecordMediator = new RecordMediator(null, null, null, mediaProjection);
        mRecordMediator.config();
        mRecordMediator.startRecord();
        startTimer();
    }

    /**
     * Sticky, so an event posted before registration is delivered in onStart. Clearing getTarget
     * on the event keeps a repeated delivery of the same sticky event from restarting the timer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void processSubmitEvent(Events events) {
        if (events.getTarget) {
            LogUtils.log("", "");
            events.getTarget = false;
            startTimer();
        }
    }

}
