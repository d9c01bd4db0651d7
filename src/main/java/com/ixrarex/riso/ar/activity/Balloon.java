/*
 * Runs a balloon-popping AR game screen. It embeds a Scene view, fetches an app package through
 * SPARManager so its manifest can be loaded, and loads scene.js from assets together with a
 * message receiver that drives the game. Script messages move a round through phases (before game,
 * start clicked, countdown running) and update hit images and win/loss counters. A one-second
 * Timer counts down from totalTime and hands each label update to timeHandler on the main thread.
 * On back and on a jump, and on a replay when onresume is false, the counters are saved as a
 * BalloonBean in mlist, which onBackPressed serializes with Gson and passes to ArDataVM.
 */
package com.ixrarex.riso.ar.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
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
import com.ixrarex.riso.ar.bean.BalloonBean;
import com.ixrarex.riso.ar.model.GetUrl;
import com.ixrarex.riso.ar.spar.SPARApp;
import com.ixrarex.riso.ar.spar.SPARManager;
import com.ixrarex.riso.ar.utils.GsonUtil;
import com.ixrarex.riso.ar.viewmodel.ArDataVM;
import com.prinotix.riso.common.CommonUrls;
import com.prinotix.riso.common.ConfigManager;
import com.bl.sdk.log.LogUtils;
import com.bl.sdk.route.JumpRouter;
import com.bl.sdk.utils.DeviceUtils;
import com.bl.sdk.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 打气球游戏界面
 */
public class Balloon extends BaseActivity {

    private final String TAG = getClass().getSimpleName();
    //GarreTix Key
    private final String KEY = ArConstant.KEY_URL;
    private final String APPKEY = ArConstant.APPKEY_URL;
    private final String APPSECRER = ArConstant.APPSECRER_URL;

    Scene scene;
    TextView timeTextView;
    TextView tvLoading;
    private long startAllTime;
    private long endAllTime;
    private float stayAllTime;

    /**
     * Countdown length in seconds; startTimer derives remainingTime as totalTime minus count, and
     * resetState writes the matching "00:20" label, so the two must change together.
     */
    int totalTime = 20;
    String targetDes;
    private GetUrl getUrlResult;

    /**
     * Created by startTimer and set back to null by cancelTimer, so a non-null value means a
     * countdown is scheduled.
     */
    private Timer timer;

    private boolean state;

    /**
     * Seconds elapsed in the current countdown; incremented on the Timer thread and zeroed by
     * resetState before a replay.
     */
    int count = 0;
    int ballTimes; //打气球次数
    int ballUnCompleteTimes; //未通关次数
    int ballCompleteTimes; //通关次数
    /**
     * Read by the PlayAgain handler to decide whether the replay counts as a complete-again or an
     * uncomplete-again.
     */
    boolean lastWin; //最新一次的结果赢(true)或者输(false)
    int ballCompleteAgainTimes;
    int ballUnCompleteAgainTimes;
    int ballSuccessTimes; //点击跳转次数
    private int ballEntryQuitTimes; //点击开始前退出
    private int ballStartQuitTimes; //点击开始后、倒计时前退出
    private int ballDuringQuitTimes; //倒计时中退出

    long startTime; //游戏开始时间
    long endTime; //游戏结束时间
    private float stayTime; //停留时间

    /**
     * Written on the Timer thread and read on the main thread by timeHandler when it formats the
     * label.
     */
    int remainingTime; //剩余时间
    private static final String APPSERVER = ArConstant.SERVEER_ADDRESS;
    /**
     * A non-empty value makes onCreate start loadUI with this id.
     */
    private String arId = ArConstant.BALLOON_ARID;
    String uid = "";
    private String path;
    private String script;

    ImageButton imageButton1, imageButton2, imageButton3;
    /**
     * Hits in the current round; the Hit handler maps 1, 2 and 3 to imageButton3, imageButton2 and
     * imageButton1 in that order, and resetState zeroes it.
     */
    int onTargetNumber = 0;
    /**
     * While true, the scene message receiver drops every message; cleared when a loadManifest
     * deployment succeeds.
     */
    boolean isDownloading;
    List<String> list;
    private boolean enableStop;
    SPARManager sparManager;
    private Handler handler;

    /**
     * Set only in onResume; the PlayAgain handler saves and clears the previous record only while
     * it is still false.
     */
    boolean onresume;
    RelativeLayout rlAnim;
    private ImageView ivAnim;
    RelativeLayout relativeLayout;
    private ImageButton ibBack;
    private boolean isCheckShow;
    /**
     * Phase flag: the countdown has started. saveBalloonBeanInfomation checks it after
     * isBeforeGame and isAfterClick.
     */
    boolean isDuringOut;
    /**
     * Phase flag: start was clicked but the countdown has not begun yet.
     */
    boolean isAfterClick;

    /**
     * When the preference flag is set, ClickStart and PlayAgain skip the WhetherToReceive message
     * and onResume sends DengLu to the script.
     */
    final boolean canReceive() {
        return PrefUtils.checkFlag("ArCheckGetResoult", "ARCHECKGETRESOULT");
    }

    /**
     * 取消计时器
     */
    final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    //开始时间和结束时间，返回秒为单位
    private float changeMillisToSeconds(long time1, long time2) {
        // The 0.0 forces floating-point division so fractions survive; for example 1000 and 3500
        // give 2.5, while long division would give 2.
        return (float) ((0.0 + time2 - time1) / 1000);
    }

    /**
     * Resets the same counters as clearBalloonBeanInfomation, and also the all-time stamps,
     * pending handler callbacks and informationMap. It leaves isBeforeGame unchanged.
     */
    private void clearInfomation() {
        handler.removeCallbacksAndMessages(null);
        startAllTime = 0;
        endAllTime = 0;
        startTime = 0;
        endTime = 0;
        stayTime = 0;
        ballTimes = 0;
        ballUnCompleteTimes = 0;
        ballCompleteTimes = 0;

        lastWin = false;
        ballCompleteAgainTimes = 0;
        ballUnCompleteAgainTimes = 0;
        ballSuccessTimes = 0;
        ballEntryQuitTimes = 0;
        ballStartQuitTimes = 0;
        ballDuringQuitTimes = 0;
        isAfterClick=false;
        isDuringOut=false;
        informationMap.clear();
    }

    private void destroyAr() {
        // The back button is shown only when loadUI has not been started.
        if (!isLoadUI) {
            ibBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run before loadUI, because loadUI uses rlAnim and scene, which init assigns.
        super.onCreate(savedInstanceState);
        GarreTix3D.initialize(this, KEY);//EasyAR授权
        setContentView(R.layout.balloon);
        // Stay duration is measured from here; onResume and the game messages overwrite it later.
        startTime = System.currentTimeMillis();
        handler = new Handler();
        arDataVM = new ArDataVM();
        this.init();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (this.mReceiver != null && filter != null) {
            //检测网络状态
            registerReceiver(mReceiver, filter);
        }
        // isLoadUI is set after loading starts, so a later reconnect in mReceiver calls loadUI
        // again instead of loadManifest.
        if (arId != null && arId.length() > 0) {
            this.loadUI();//加载动画
            isLoadUI = true;
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown and any queued label updates are stopped before teardown so no tick
        // touches views afterwards; the unregister pairs with the registration in onCreate.
        cancelTimer();
        timeHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(this.mReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The Scene view follows the activity lifecycle through these forwarded calls.
        scene.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scene.onResume();
        // Restarts the stay-time measurement from the latest resume.
        startTime = System.currentTimeMillis();
        onresume = true;
        if (canReceive()){
            scene.sendMessage("request:NativeJsBinding.DengLu", new String[0]);
        }
    }

    /**
     * Wires the views, creates the Scene and adds it to the preview container at full size. It
     * then installs the URI translator and starts the loading spinner. loadBigScene comes last
     * because it posts work to scene.
     */
    private void init() {
        relativeLayout = (RelativeLayout) findViewById(R.id.rl_balloon);
        imageButton1 = (ImageButton) findViewById(R.id.balloon1);
        imageButton2 = (ImageButton) findViewById(R.id.balloon2);
        imageButton3 = (ImageButton) findViewById(R.id.balloon3);
        timeTextView = (TextView) findViewById(R.id.textview_time_count);
        ibBack = (ImageButton) findViewById(R.id.ib_back_scan);
        tvLoading = (TextView) findViewById(R.id.tv_loading);
        ivAnim = (ImageView) findViewById(R.id.iv_anim);
        rlAnim = (RelativeLayout) findViewById(R.id.rl_anim);
        scene = new Scene(this);
        ((ViewGroup) findViewById(R.id.preview)).addView(scene, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sparManager = SPARManager.getInstance(this);
        // Resource URLs requested by the scene are mapped to local paths through sparManager, so
        // content from downloaded packages is read from disk.
        Scene.setUriTranslator(new Scene.IUriTranslator() {
            @Override
            public String tryTranslateUriPathToLocalPath(String url) {
                return sparManager.getURLLocalPath(url);
            }
        });
        // Spins the loading image at a constant speed using a linear interpolator.
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.anim);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        ivAnim.startAnimation(operatingAnim);
        ibBack.setOnClickListener(mHandler);
        loadBigScene();
    }

    // 通过路由打开网页
    final void intentActivity(String title, String webUrl) {
        // The route payload is a JSON object of the form {"url": webUrl}; the string array
        // supplies the two route values passed to JumpRouter.
        JsonObject object = new JsonObject();
        object.addProperty("url", webUrl);
        String[] routeInfo = getResources().getStringArray(R.array.ar_main_balloon2common_web_activity);
        JumpRouter.jump(this, routeInfo[0], routeInfo[1], object.toString());
    }

    /**
     * An empty route does nothing. Otherwise it deploys the package for that target and, on
     * success, loads its manifest on the scene's thread. isDownload is set as soon as deployment
     * starts, so a reconnect in mReceiver retries loadManifest(targetDes).
     */
    final void loadManifest(String route) {
        if (!TextUtils.isEmpty(route)) {
            SPARApp app = SPARManager.getInstance(this).getAppByTarget(route);
            final SPARApp finalApp = app;
            app.deployPackage(new DefaultCallback<Void>(Balloon.this) {
                @Override
                public void onSuccess(Void result) {
                    scene.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("TAG", "app.getManifestURL()" + finalApp.getManifestURL());
                            scene.loadManifest(finalApp.getManifestURL());
                            list.add(uid);
                        }
                    });
                    // Clearing this lets the scene message receiver handle messages again.
                    isDownloading = false;
                }
            });
            isDownload = true;
        }
    }

    private void onFind() {
        ibBack.setVisibility(View.GONE);
    }

    /**
     * These are static, so their values are shared across instances and outlive the activity.
     * isConnect starts true so the first connected broadcast triggers no reload.
     */
    static boolean isConnect = true;
    static boolean isDownload = false;
    boolean isLoadUI;
    /**
     * A null active network marks the connection as lost. On the next connected broadcast while
     * isConnect is false, it reruns loadUI when isLoadUI is set, or loadManifest when a download
     * was started. The loadUI path returns before isConnect is set, so isConnect stays false
     * there.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        //接收器
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null) {
                if (info.isConnected()) {
                    Log.d("TAG", "connect");
                    if (!isConnect) {
                        if (isLoadUI) {
                            loadUI();
                            return;
                        }
                        if (!isDownload) {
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
     * Filled by initInfomation and upLoadInfomation, and emptied by clearInfomation; its keys come
     * from string resources.
     */
    private HashMap<String, String> informationMap = new HashMap<String, String>();

    /**
     * Collects model, SDK level, release name and the TelephonyManager device id; getDeviceId
     * needs the READ_PHONE_STATE permission.
     */
    private void initInfomation() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();
        String model = android.os.Build.MODEL;
        int buildVersionSDK = android.os.Build.VERSION.SDK_INT;
        String buildVeisionrelease = android.os.Build.VERSION.RELEASE;
        informationMap.put(getString(R.string.PhoneModel), model);
        informationMap.put(getString(R.string.BuildVersionSDK), buildVersionSDK + "");
        informationMap.put(getString(R.string.BuildVersionRelease), buildVeisionrelease);
        informationMap.put(getString(R.string.Mei), deviceId);
    }

    /**
     * True until ClickStart or PlayAgain; clearBalloonBeanInfomation sets it back to true.
     */
    boolean isBeforeGame=true;
    /**
     * The on-screen back button goes through the same onBackPressed path as the system back key,
     * so its record is saved the same way.
     */
    private View.OnClickListener mHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ib_back_scan) {
                onBackPressed();
            }
        }
    };

    /**
     * Reads assets/scene.js line by line and appends "\n" after each line, because readLine strips
     * line terminators. On an IOException content stays null and no script is loaded.
     */
    private void loadBigScene() {
        BufferedReader reader = null;
        String content = null;
        try {
            StringBuilder builder = new StringBuilder();
            reader = new BufferedReader(new InputStreamReader(getAssets().open("scene.js"), "UTF-8"));
            String line = null;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                builder.append("\n");
            }
            content = builder.toString();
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
        if (content != null) {
            final String final_content = content;
            scene.post(new Runnable() {
                @Override
                public void run() {
                    // The receiver is installed before loadJavaScript so that messages the script
                    // sends while loading are handled.
                    scene.setMessageReceiver(new Scene.IReceiver() {
                        @Override
                        public void receiveMessage(String message, String[] parameter) {
                            if (!isDownloading) {
                                // Stamps the end time, counts the jump and clears isDuringOut, so
                                // the record is classified only by isBeforeGame and isAfterClick.
                                // It then saves and resets. The page opened is the url field, and
                                // only when the script passed at least one parameter.
                                if (message.equals("request:JsNativeBinding.openWebView")){
                                    LogUtils.log("ar","我被点击了跳转--打气球");
                                    endTime=System.currentTimeMillis();
                                    ballSuccessTimes++;
                                    isDuringOut=false;
                                    saveBalloonBeanInfomation();
                                    clearBalloonBeanInfomation();
                                    if (parameter != null && parameter.length > 0) {
                                        intentActivity("", url);
                                    }
                                }
                                if (message.equals("request:JsNativeBinding.befeoreGame")){
                                    // Hides the loading overlay once the script reports that it is
                                    // ready before the game.
                                    rlAnim.setVisibility(View.GONE);
                                }
                                // Both branches move the round to start-clicked: isBeforeGame
                                // false, isAfterClick true, a fresh startTime, the timer and
                                // balloon views shown, and ballTimes incremented. Only the second
                                // branch also sends WhetherToReceive to the script.
                                if (message.equals("request:JsNativeBinding.ClickStart")){
                                    if (canReceive()){
                                        LogUtils.log("ar","我进入中奖的方法了--打气球");
                                        isBeforeGame=false;
                                        startTime = System.currentTimeMillis();
                                        isAfterClick=true;
                                        timeTextView.setVisibility(View.VISIBLE);
                                        relativeLayout.setVisibility(View.VISIBLE);
                                        ballTimes++;
                                    }else {
                                        scene.sendMessage("request:NativeJsBinding.WhetherToReceive", new String[0]);
                                        LogUtils.log("ar","我进入不中奖的方法了--打气球");
                                        isBeforeGame=false;
                                        startTime = System.currentTimeMillis();
                                        isAfterClick=true;
                                        new Handler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                timeTextView.setVisibility(View.VISIBLE);
                                                relativeLayout.setVisibility(View.VISIBLE);
                                            }
                                        });
                                        ballTimes++;
                                    }

                                }
                                if (message.equals("request:JsNativeBinding.GameStart")) {
                                    // Moves the phase from start-clicked to countdown-running
                                    // before the one-second ticks begin.
                                    isAfterClick=false;
                                    isDuringOut=true;
                                    setCount();//开始倒计时
                                }
                                if (message.equals("request:JsNativeBinding.GameOver")) {
                                    // Only "Win" and "Defeated" stop the countdown and change
                                    // counters; any other value leaves everything unchanged.
                                    // lastWin is read by the next PlayAgain.
                                    String param = parameter[0];
                                    if(param!=null&&param.equals("Win")){
                                        cancelTimer();
                                        ballCompleteTimes++;
                                        lastWin=true;
                                    }
                                    if(param!=null&&param.equals("Defeated")){
                                        cancelTimer();
                                        ballUnCompleteTimes++;
                                        lastWin=false;
                                    }

                                }
                                // Resets the round and counts the replay against the previous
                                // result. For example, a loss followed by PlayAgain raises
                                // ballUnCompleteAgainTimes by 1 and ballTimes by 1. The branches
                                // differ only in sending WhetherToReceive.
                                if (message.equals("request:JsNativeBinding.PlayAgain")) {
                                    if (!onresume){
                                        endTime=System.currentTimeMillis();
                                        isDuringOut=false;
                                        saveBalloonBeanInfomation();
                                        clearBalloonBeanInfomation();
                                    }
                                    if (canReceive()){
                                        resetState();
                                        ballTimes++;
                                        isAfterClick=true;
                                        isBeforeGame=false;
                                        if (lastWin){
                                            ballCompleteAgainTimes++;
                                        }else {
                                            ballUnCompleteAgainTimes++;
                                        }
                                        startTime=System.currentTimeMillis();
                                    }else {
                                        scene.sendMessage("request:NativeJsBinding.WhetherToReceive", new String[0]);
                                        resetState();
                                        ballTimes++;
                                        isBeforeGame=false;
                                        isAfterClick=true;
                                        if (lastWin){
                                            ballCompleteAgainTimes++;
                                        }else {
                                            ballUnCompleteAgainTimes++;
                                        }
                                        startTime=System.currentTimeMillis();
                                    }
                                }
                                if (message.equals("request:JsNativeBinding.Hit")) {
                                    // Example: the second Hit makes onTargetNumber 2, so
                                    // imageButton2 takes the pressed image; a fourth or later hit
                                    // changes nothing.
                                    onTargetNumber++;
                                    switch (onTargetNumber) {
                                        case 1:
                                            imageButton3.setBackgroundResource(R.mipmap.balloon_pressed2);
                                            break;
                                        case 2:
                                            imageButton2.setBackgroundResource(R.mipmap.balloon_pressed2);
                                            break;
                                        case 3:
                                            imageButton1.setBackgroundResource(R.mipmap.balloon_pressed2);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                    });
                    scene.loadJavaScript("scene.js", final_content);
                }
            });
        }
    }

    final void loadUI() {
        // Shows the overlay, then asks SPARManager to load the app for arId. Download and unpack
        // progress arrive through DefaultCallback.onProgress. On success the remote manifest URL
        // is loaded into the scene, and the translator set in init resolves it to a local path.
        rlAnim.setVisibility(View.VISIBLE);
        SPARManager manager = SPARManager.getInstance(this);
        manager.setServerAddress(APPSERVER);
        manager.setAccessTokens("YOUR_SPAR_APP_KEY", "YOUR_SPAR_APP_SECRET");
        manager.loadApp(arId, new DefaultCallback<SPARApp>(Balloon.this) {
            @Override
            public void onSuccess(SPARApp result) {
                final SPARApp finalSPARApp = result;
                scene.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final String uri = finalSPARApp.getManifestURL();
                            Log.d("SPAR", uri);
                            // The local path is only logged here; loadManifest receives the
                            // original uri.
                            String uri_new = manager.getURLLocalPath(uri);
                            Log.d("SPAR", uri_new);
                            scene.post(new Runnable() {
                                @Override
                                public void run() {
                                    scene.loadManifest(uri);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Prepares a new round: count and hits go back to zero, the label shows the full 20 seconds,
     * all three balloons return to the normal image and any running countdown stops.
     */
    final void resetState() {
        count = 0;
        onTargetNumber = 0;
        timeTextView.setText("00:20");
        imageButton3.setBackgroundResource(R.mipmap.balloon_normal2);
        imageButton2.setBackgroundResource(R.mipmap.balloon_normal2);
        imageButton1.setBackgroundResource(R.mipmap.balloon_normal2);
        cancelTimer();
    }

    private void saveImageToGallery(Bitmap bmp) {
        // Writes a JPEG at quality 50, named by the current millis, to an "GarreTix" folder on
        // external storage; the scan broadcast makes it show in the gallery.
        File appDir = new File(Environment.getExternalStorageDirectory(), "GarreTix");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Failure and success are both reported through sendMsg, because sendMsg posts to the
            // main looper.
            sendMsg(R.string.save_local_failed);
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        sendMsg(R.string.save_local_success);
    }


    /**
     * Posting to the main looper lets callers on any thread show the toast.
     */
    private void sendMsg(final int resId) {
        Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Balloon.this, getString(resId), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * The page opened by the openWebView message, built from CommonUrls.baseUrl.
     */
    String url=CommonUrls.baseUrl+"h5/app/activity/arCoupon/index.html#/coupon";

    final void setCount() {
        //Timer定时器
        startTimer();
    }

    /**
     * Built with the no-argument Handler while the activity is constructed on the main thread, so
     * it updates the label there. It zero-pads single digits: 9 gives "00:09" and 15 gives
     * "00:15".
     */
    Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (remainingTime >= 10) {
                timeTextView.setText("00:" + remainingTime);
            } else {
                timeTextView.setText("00:0" + remainingTime);
            }
        }
    };

    /**
     * The first tick fires after 1000 ms and then every 1000 ms on the Timer's own thread. Tick 1
     * gives remainingTime 19; on tick 20 it reaches 0, the timer is cancelled and TimeOver is
     * sent, and the label update is still posted so it shows "00:00".
     */
    private void startTimer() {
        cancelTimer();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                count++;//计时器计秒
                remainingTime = totalTime - count;
                LogUtils.log("ar","倒计时--打气球===="+remainingTime);
                if (remainingTime <= 0) {
                    cancelTimer();
                    scene.sendMessage("request:NativeJsBinding.TimeOver", new String[0]);
                }
                timeHandler.sendEmptyMessage(0);
            }
        }, 1000, 1000);
    }

    /**
     * Copies the counters into informationMap under resource-string keys and logs the map as JSON.
     */
    private void upLoadInfomation() {
        informationMap.put(getString(R.string.BallStayDuration), stayAllTime + "");
        informationMap.put(getString(R.string.BallCompleteTimes), ballCompleteTimes + "");//完成次数
        informationMap.put(getString(R.string.BallUnCompleteTimes), ballUnCompleteTimes + "");//未完成次数
        informationMap.put(getString(R.string.BallCompleteAgainTimes), ballCompleteAgainTimes + "");//再玩一次时 如果上一次赢了，记为完成
        informationMap.put(getString(R.string.BallUnCompleteAgainTimes), ballUnCompleteAgainTimes + "");//再玩一次时 如果上一次输了，记为未完成
        informationMap.put(getString(R.string.BallEntryQuitTimes), ballEntryQuitTimes + "");//进入页面未点击任何按钮退出
        informationMap.put(getString(R.string.BallStartQuitTimes), ballStartQuitTimes + "");//点击开始游戏按钮后，倒计时开始前退出
        informationMap.put(getString(R.string.BallDuringQuitTimes), ballDuringQuitTimes + "");//游戏时间进行中退出
        informationMap.put(getString(R.string.BallTimes), ballTimes + "");//打气球次数
        informationMap.put(getString(R.string.BallSuccessTimes), ballSuccessTimes + "");//点击了参与活动
        informationMap.put(getString(R.string.BallStartTime), startAllTime + "");//时间
        LogUtils.log("ar","打气球的埋点json---"+GsonUtil.parseMapToJson(informationMap));
    }

    private ArDataVM arDataVM;
    /**
     * Collects one record per save during the visit; onBackPressed serializes it and then clears
     * it.
     */
    private ArrayList<BalloonBean> mlist = new ArrayList<>();
    /**
     * Resets the per-record counters and puts the phase flags back to before-game. It leaves
     * mlist, count and the timer unchanged.
     */
    public void clearBalloonBeanInfomation() {
        endTime = 0;
        startTime = 0;
        stayTime = 0;
        ballTimes = 0;
        ballUnCompleteTimes = 0;
        ballCompleteTimes = 0;
        lastWin = false;
        ballCompleteAgainTimes = 0;
        ballUnCompleteAgainTimes = 0;
        ballSuccessTimes = 0;
        ballEntryQuitTimes = 0;
        ballStartQuitTimes = 0;
        ballDuringQuitTimes = 0;
        isAfterClick=false;
        isDuringOut=false;
        isBeforeGame=true;
    }

    public void saveBalloonBeanInfomation(){
        // The first true flag in the order isBeforeGame, isAfterClick, isDuringOut picks which
        // quit counter is incremented, and the other two are zeroed. For example, a back press
        // after GameStart gives a BallDuringQuitTimes of 1 when the counters were cleared
        // beforehand.
        if (isBeforeGame){
            ballDuringQuitTimes =0;
            ballEntryQuitTimes++;
            ballStartQuitTimes =0;
        }else if (isAfterClick){
            ballDuringQuitTimes =0;
            ballEntryQuitTimes =0;
            ballStartQuitTimes++;
        }else if (isDuringOut){
            ballDuringQuitTimes++;
            ballEntryQuitTimes =0;
            ballStartQuitTimes =0;
        }else {
            ballDuringQuitTimes =0;
            ballEntryQuitTimes =0;
            ballStartQuitTimes =0;
        }
        BalloonBean balloonBean = new BalloonBean();
        balloonBean.BallStartTime =startTime+"";
        // Stay duration is in seconds from startTime to endTime.
        balloonBean.BallStayDuration =changeMillisToSeconds(startTime,endTime)+"";
        balloonBean.BallTimes =ballTimes+"";
        balloonBean.BallEntryQuitTimes =ballEntryQuitTimes+"";
        balloonBean.BallStartQuitTimes =ballStartQuitTimes+"";
        balloonBean.BallDuringQuitTimes =ballDuringQuitTimes+"";
        balloonBean.BallCompleteTimes =ballCompleteTimes+"";
        balloonBean.BallUnCompleteTimes =ballUnCompleteTimes+"";
        balloonBean.BallCompleteAgainTimes =ballCompleteAgainTimes+"";
        balloonBean.BallUnCompleteAgainTimes =ballUnCompleteAgainTimes+"";
        balloonBean.BallJumpTimes =ballSuccessTimes+"";
        mlist.add(balloonBean);
        Gson gson = new Gson();
        String s = gson.toJson(mlist);
        LogUtils.log("ar","打气球的埋点balloonBean---"+balloonBean.toString());
    }

    @Override
    public void onBackPressed() {
        // Stops the countdown and stamps the end time before the last save, so the final record
        // covers the whole round. All records are then serialized and sent with type "1", the
        // device id, brand and user id, and cleared afterwards.
        super.onBackPressed();
        cancelTimer();
        endTime = System.currentTimeMillis();
        saveBalloonBeanInfomation();

        Gson gson = new Gson();
        String s = gson.toJson(mlist);

        arDataVM.addArInfo("1", DeviceUtils.getDeviceId(context), Build.BRAND, ConfigManager.getInstance().getUserId(), s);
        clearBalloonBeanInfomation();
        mlist.clear();
        finish();
    }
}
