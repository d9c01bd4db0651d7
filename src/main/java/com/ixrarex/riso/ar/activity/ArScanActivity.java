/*
 * Runs a camera-based AR scanning screen: a Scene view is created, a bundled script is loaded into
 * it, and the two sides talk by sending named string messages. A single AR app, chosen by an
 * "arid" extra, is loaded directly; without that extra, target descriptions are preloaded into the
 * tracker and each app's package is downloaded only when its target is first found. Shared flags
 * (isDownloading, isLoadUI, state, uid and the static connection flags) decide which UI to show,
 * whether script messages and found events are handled, and which step the network receiver
 * retries after connectivity returns.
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
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.garretix.Scene;
import cn.garretix.engine.GarreTix3D;

import com.ixrarex.riso.ar.R;
import com.ixrarex.riso.ar.model.GetUrl;
import com.ixrarex.riso.ar.spar.AsyncCallback;
import com.ixrarex.riso.ar.spar.SPARApp;
import com.ixrarex.riso.ar.spar.SPARManager;
import com.ixrarex.riso.ar.utils.ParseJson;
import com.bl.sdk.log.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ArScanActivity extends BaseActivity {

    /**
     * Not used below; every log call passes the literal "TAG" instead, except the preload failure
     * log.
     */
    final String TAG = ArScanActivity.this.getClass().getSimpleName();
    private static final String
            APPKEY = "YOUR_APP_KEY",
            APPSECRER = "YOUR_APP_SECRET";
    private static final String KEY = "YOUR_GARRETIX_LICENSE_KEY";
    ImageButton ibBackCenter;
    ImageButton ibChangeCamera;
    ImageButton ibTakePhoto;
    private ImageButton ibCancel;
    ImageButton ibBack;
    TextView tvLoading;
    boolean isDownloading;
    boolean isLoadUI;

    Scene scene = null;
    ImageView scanningLine;
    RelativeLayout rlAnim;
    private ImageView ivAnim;
    SPARManager sm;
    /**
     * Static, so the value is shared by every instance of this screen and outlives any single one.
     * It starts true, so a connectivity broadcast while already online triggers no reload.
     */
    static boolean isConnect = true; //联网状态
    /**
     * Set as soon as a package deploy starts, not when it ends. The receiver uses it to choose
     * between repeating the preload and redeploying the last found target.
     */
    static boolean isDownload = false; //联网下载状态
    /**
     * Uid of the target whose content is currently shown. It is compared against newly found
     * targets to decide whether the old content must be hidden first.
     */
    String uid = "";
    /**
     * True once a target has been found and its content is tracked; false again after cancel or
     * when a different preload target is found.
     */
    boolean state; //识别状态

    private static final String PRELOADARID = "YOUR_PRELOAD_AR_ID";

    private static final String serverAddr = "http://copapi.garretix.cn";

    /**
     * Description of the last preload target whose download was started, kept so the receiver can
     * call loadManifest again after a reconnect.
     */
    String targetDes;
    /**
     * Uids whose packages finished deploying, so a later onFound for the same target does not
     * download again. It is created only in the preload branch of onCreate.
     */
    List<String> list; //已下载id
    private Handler handler;

    private LinearLayout llArFound;
    Animation scanningAnim;

    private int count = 0;
    private String arId = "";
    private String path;
    private String from;
    private GetUrl getUrlResult;
    private String script;
    /**
     * Single click listener shared by all five buttons and dispatched on view id.
     */
    private View.OnClickListener mHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ib_back_scan) {
                onBackPressed();
            } else if (id == R.id.ib_cancel_scan) {
                // Cancel hides the AR content, returns the UI to scanning via destroyAr, clears
                // the found state, then asks the script for the camera type; the response handler
                // switches away from the front camera.
                scene.sendMessage("request:NativeJsBinding.hideAR");
                destroyAr();
                state = false;
                scene.sendMessage("request:NativeJsBinding.getCameraDeviceType");
            } else if (id == R.id.ib_back_center) {
                scene.sendMessage("request:NativeJsBinding.resetContent");
            } else if (id == R.id.ib_change_camera) {
                scene.sendMessage("request:NativeJsBinding.changeCameraDeviceType");
            } else if (id == R.id.ib_take_photo) {
                takePhoto();
            }
        }
    };
    private BroadcastReceiver mReceiver= new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On a connected network after a disconnect, retries the step that was interrupted:
            // the direct app load, the preload, or the last target's deploy. The loadUI path
            // returns before isConnect is set back to true.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                if (networkInfo.isConnected()) {
                    LogUtils.d("TAG", "connect");
                    if(!isConnect){//如果网络一开始是断开的，再连上网
                        if (isLoadUI){
                            loadUI();
                            return;
                        }else if (!isDownload){
                            preloadApps(PRELOADARID);
                            LogUtils.d("TAG", "PRELOADARID");
                        }else{
                            loadManifest(targetDes);
                            LogUtils.d("TAG", "targetDes");
                        }
                    }
                    isConnect = true;
                }
            }else {
                LogUtils.d("TAG", "unconnect");
                isConnect = false;
            }
        }
    };

    /**
     * Puts the UI back into scanning mode: the scan line animation is restarted, but the line is
     * shown only in preload mode, because in direct-load mode nothing is waiting to be scanned.
     */
    final void destroyAr() {
        ibCancel.setVisibility(View.GONE);
        scanningLine.startAnimation(scanningAnim);
        if(!isLoadUI) {
            scanningLine.setVisibility(View.VISIBLE);
        }
        ibTakePhoto.setVisibility(View.GONE);
        llArFound.setVisibility(View.GONE);
        ibChangeCamera.setVisibility(View.GONE);
        ibBack.setVisibility(View.VISIBLE);
    }


    /**
     * Must run before preloadApps or loadUI, since it creates the Scene and the views they use. It
     * ends by loading the bundled script.
     */
    private void init() {
        ibBack = (ImageButton) findViewById(R.id.ib_back_scan);
        tvLoading = (TextView) findViewById(R.id.tv_loading);
        ibBackCenter = (ImageButton) findViewById(R.id.ib_back_center);
        ibChangeCamera = (ImageButton) findViewById(R.id.ib_change_camera);
        ibTakePhoto = (ImageButton) findViewById(R.id.ib_take_photo);
        ivAnim = (ImageView) findViewById(R.id.iv_anim);
        rlAnim = (RelativeLayout) findViewById(R.id.rl_anim);
        ibCancel = (ImageButton) findViewById(R.id.ib_cancel_scan);
        scanningLine = (ImageView) findViewById(R.id.scaning_line);
        llArFound = (LinearLayout) findViewById(R.id.ll_ar_found);

        // The Scene fills the preview container and is the target of every sendMessage, post and
        // loadManifest call in this class.
        scene = new Scene(this);
        ViewGroup previewImage = (ViewGroup) findViewById(R.id.preview);
        previewImage.addView(scene, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sm = SPARManager.getInstance(this);

        // 设置scene的IUriTranslator，使scene支持使用uri方式加载资源
        Scene.setUriTranslator(new Scene.IUriTranslator() {
            @Override
            public String tryTranslateUriPathToLocalPath(String pathInManifest) {
                return sm.getURLLocalPath(pathInManifest);
            }
        });

        // loadAnimation()方法只能加载XML声明的动画。
        Animation animation= AnimationUtils.loadAnimation(context, R.anim.anim);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        ivAnim.startAnimation(animation);

        scanningAnim= AnimationUtils.loadAnimation(context, R.anim.scannint_line);
        scanningLine.setAnimation(scanningAnim);

        ibBack.setOnClickListener(mHandler);
        ibBackCenter.setOnClickListener(mHandler);
        ibChangeCamera.setOnClickListener(mHandler);
        ibTakePhoto.setOnClickListener(mHandler);
        ibCancel.setOnClickListener(mHandler);

        loadBigScene();
    }


    /**
     * Opens ViewWebActivity with the given title and url extras; the script's openWebView request
     * calls it with an empty title.
     */
    final void intentActivity(String title, String url) {
        Intent intent = new Intent(this, ViewWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        LogUtils.d("TAG", "url====" + url);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ar_scan);
        // GarreTix3D is initialized with the license key before init creates the Scene.
        GarreTix3D.initialize(this, KEY);
        handler = new Handler();

        init();
        // The connectivity receiver is registered after init, so scene and the views it touches
        // exist before any broadcast can arrive; onDestroy unregisters it.
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        if (mReceiver != null && filter != null) {
            registerReceiver(mReceiver, filter);//注册监听网络连接状态
        }
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null ){
            arId = bundle.getString("arid");
            // A non-empty "arid" selects direct-load mode, which also hides the scan line; a
            // missing or empty one starts the preload flow and creates the downloaded-id list.
            if( arId != null && arId.length() > 0 ) {
                loadUI();
                isLoadUI = true;
                scanningLine.setVisibility(View.GONE);
            }//if
            else {
                preloadApps(PRELOADARID);
                list = new ArrayList<>();
            }
        }

    }



    /**
     * Reads assets/scene.js as UTF-8 line by line, adding "\n" after each line so the line breaks
     * survive. If reading fails, script stays null, and neither the message receiver nor the
     * script is installed.
     */
    private void loadBigScene(){
        BufferedReader bufReader = null;
        String script = null;

        try {
            StringBuilder sb = new StringBuilder();
            bufReader = new BufferedReader(new InputStreamReader(getAssets().open("scene.js"), "UTF-8"));
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
            script = sb.toString();
        }catch (IOException e){
            e.printStackTrace();
        }
        finally {
            if (bufReader != null){
                try{
                    bufReader.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }
        if (null != script) {
            final String finalScript = script;
            // Posted to the Scene so setup happens on its message queue. The receiver is set
            // before loadJavaScript, so messages the script sends while loading already have a
            // handler.
            scene.post(new Runnable() {
                @Override
                public void run() {
                    scene.setMessageReceiver(new Scene.IReceiver() {
                        @Override
                        public void receiveMessage(String message, String[] params) {
                            // While a package is deploying, every script message is dropped, so
                            // buttons and found/lost state do not change mid-download.
                            if (!isDownloading) {
                                if (message.equals("request:JsNativeBinding.openWebView") && null != params && params.length > 0) {
                                    //页面详情
                                    intentActivity("", params[0]);
                                }
                                // Losing the target keeps the content visible in IMU mode, shows
                                // the cancel button, and records the lost target's uid.
                                if (message.equals("request:JsNativeBinding.targetLost")) {
                                    LogUtils.d("TAG", "=-=-= js Lost-=-=-" + params[0]);
                                    showCancel();
                                    scene.sendMessage("request:NativeJsBinding.showARWithIMU");
                                    uid = params[0];
                                }
                                if (message.equals("request:JsNativeBinding.targetFound")) {
                                    LogUtils.d("TAG", "=-=-=js Found-=-=-" + params[0]);
                                    // A target that differs from the last recorded uid gets the
                                    // previous content hidden first. For example, with "a" shown
                                    // and "b" found, hideAR is sent before tracking "b"; finding
                                    // "a" again sends no hideAR.
                                    if (!params[0].equals(uid)) {
                                        LogUtils.d("TAG", "=-=-=js hidear-=-=-111111" + params[0]);
                                        scene.sendMessage("request:NativeJsBinding.hideAR");
                                    }

                                    ibBack.setVisibility(View.GONE);
                                    // On the first find the found banner appears and the scan line
                                    // stops; on later finds only the cancel button is hidden,
                                    // since the banner is already up.
                                    if (state) {
                                        hideCancel();
                                    } else {
                                        onFind();
                                    }
                                    state = true;
                                    uid = params[0];
                                    scene.sendMessage("request:NativeJsBinding.showARWithTrack");
                                }
                                // Answer to the camera-type request sent on cancel: "front" makes
                                // this side toggle the camera device; any other value leaves it
                                // unchanged.
                                if (message.equals("response:JsNativeBinding.getCameraDeviceType") && params[0] != null && params[0].equals("front")) {
                                    scene.sendMessage("request:NativeJsBinding.changeCameraDeviceType");
                                }
                                // Parameter names map to buttons: "changeCamera", "takePhoto" and
                                // "reset" (the recenter button). Other names are ignored.
                                if (message.equals("request:JsNativeBinding.showNativeButton")) {
                                    LogUtils.d("TAG", "=-=-=showNativeButton-=-=-" + params[0]);
                                    if (null == params) {
                                        return;
                                    } else if (params[0].equals("changeCamera")) {
                                        ibChangeCamera.setVisibility(View.VISIBLE);
                                    } else if (params[0].equals("takePhoto")) {
                                        ibTakePhoto.setVisibility(View.VISIBLE);
                                    } else if (params[0].equals("reset")) {
                                        ibBackCenter.setVisibility(View.VISIBLE);
                                    }
                                }
                                if (message.equals("request:JsNativeBinding.closeNativeButton")) {
                                    LogUtils.d("TAG", "=-=-=closeNativeButton-=-=-" + params[0]);
                                    if (null == params) {
                                        return;
                                    }else if (params[0].equals("changeCamera")) {
                                        ibChangeCamera.setVisibility(View.GONE);
                                    } else if (params[0].equals("takePhoto")) {
                                        ibTakePhoto.setVisibility(View.GONE);
                                    } else if (params[0].equals("reset")) {
                                        ibBackCenter.setVisibility(View.GONE);
                                    }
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
     * Deploys the package of the app bound to the given target description; an empty or null tag
     * does nothing. On success the manifest is loaded on the Scene's queue and the current uid is
     * recorded as downloaded.
     */
    final void loadManifest(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            SPARManager manager = SPARManager.getInstance(ArScanActivity.this);
            final SPARApp app = manager.getAppByTarget(tag);
            app.deployPackage(new DefaultCallback<Void>() {
                @Override
                public void onSuccess(Void param) {

                    scene.post(new Runnable() {
                        public void run() {
                            LogUtils.d("TAG", "app.getManifestURL()" + app.getManifestURL());
                            scene.loadManifest(app.getManifestURL());
                            list.add(uid);
                        }
                    });
                    // Cleared on success and on failure, so script messages and found events are
                    // handled again whichever way the deploy ends.
                    isDownloading = false;
                }

                @Override
                public void onFail(Throwable e) {
                    super.onFail(e);
                    isDownloading = false;
                }
            });
            isDownload = true;
        }
    }




    /**
     * Direct-load path: shows the loading overlay, configures the server and access tokens, then
     * loads the app named by arId and its manifest.
     */
    final void loadUI(){
        rlAnim.setVisibility(View.VISIBLE);
        //设置服务器地址
        final SPARManager instance = SPARManager.getInstance(ArScanActivity.this);
        instance.setServerAddress(serverAddr);

        //设置AccessToken用于验证查询权限
        instance.setAccessTokens(APPKEY, APPSECRER);
        instance.loadApp(arId, new DefaultCallback<SPARApp>(){
            @Override
            public void onSuccess(final SPARApp param) {
                scene.post(new Runnable() {
                    public void run() {
                        try {
                            final String manifestURL = param.getManifestURL();

                            LogUtils.d("SPAR", manifestURL);
                            // 获取加载资源的本地存放路径
                            String localCachePath = instance.getURLLocalPath(manifestURL);
                            LogUtils.d("SPAR", localCachePath);

                            scene.post(new Runnable() {
                                @Override
                                public void run() {
                                    scene.loadManifest(manifestURL);
                                }
                            });

                            // Runs right after the manifest load is queued, not after it
                            // completes, so the overlay closes before the content appears. Any
                            // exception is printed, which can leave the overlay visible.
                            rlAnim.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }


    //显示已识别并停止动画
    final void onFind() {
        // Shows the "found" banner and stops and hides the scan line, which destroyAr later
        // restarts.
        llArFound.setVisibility(View.VISIBLE);
        scanningLine.clearAnimation();
        scanningLine.setVisibility(View.GONE);
        ibBack.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The Scene follows the activity lifecycle so it can pause and resume its own rendering
        // and camera work.
        scene.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scene.onResume();
    }


    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration made in onCreate.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    final void hideCancel(){
        ibCancel.setVisibility(View.GONE);
    }

    final void showCancel(){
        ibCancel.setVisibility(View.VISIBLE);
    }



    /**
     * Preload path: replaces sm with the manager it configures, fetches the apps for the given id,
     * and registers each app's target description with the Scene's tracker. Packages are not
     * downloaded here, only when onFound fires.
     */
    final void preloadApps(String appId) {
        final SPARManager instance = SPARManager.getInstance(ArScanActivity.this);
        sm = instance;
        //设置服务器地址
        instance.setServerAddress(serverAddr);

        //设置AccessToken用于验证查询权限
        instance.setAccessTokens(APPKEY, APPSECRER);
        instance.preloadApps(appId, new DefaultCallback<List<SPARApp>>() {

            @Override
            public void onSuccess(List<SPARApp> list) {
                // Each app gets its own posted runnable and its own preload callbacks, each
                // capturing that app's target description.
                for (SPARApp app : list) {
                    String targetURL = app.getTargetURL();
                    // 获取加载资源的本地存放路径
                    String localCachePath = instance.getURLLocalPath(app.getTargetURL());

                    LogUtils.d("TAG", "target local path: " + localCachePath);

                    final String targetDesc = app.getTargetDesc();
                    LogUtils.d("TAG", "load target " + targetURL);
                    LogUtils.d("TAG", "width target desc " + targetDesc);

                    scene.post(new Runnable() {
                        public void run() {
                            scene.preLoadTarget(targetDesc, new Scene.PreLoadCallback() {
                                @Override
                                public void onLoad(boolean isSucc) {

                                    if (!isSucc) {
                                        LogUtils.e("TAG", "fail to load preload target into tracker");
                                    } else {
                                        LogUtils.i("TAG", "loaded preload target into tracker");
                                    }

                                }

                                @Override
                                public void onFound() {
                                    if (!isDownloading) {
                                        LogUtils.i("TAG", "target found: load preload found manifest");

                                        // The uid comes from the first image in the parsed target
                                        // description. Targets whose uid is already in the
                                        // downloaded list are skipped, as their content is already
                                        // loaded.
                                        String id = ParseJson.getTargetDesc(targetDesc).getImages().get(0).getUid();
                                        LogUtils.d("TAG", "id-------preload" + id);
                                        if (!ArScanActivity.this.list.contains(id)) {
                                            targetDes = targetDesc;
                                            hideCancel();
                                            // When another target's content is showing, it is
                                            // hidden and the found state cleared before the new
                                            // package is deployed.
                                            if (id != null && !uid.equals(id)) {
                                                LogUtils.d("TAG", "========hide ar");
                                                state = false;
                                                scene.sendMessage("request:NativeJsBinding.hideAR");
                                            }
                                            uid = id;
                                            loadManifest(targetDesc);
                                            // Set after loadManifest has started the asynchronous
                                            // deploy; until it is cleared, further found events
                                            // and script messages are ignored. The overlay then
                                            // shows download progress.
                                            isDownloading = true;
                                            rlAnim.setVisibility(View.VISIBLE);
                                            scanningLine.clearAnimation();
                                            scanningLine.setVisibility(View.GONE);
                                        }
                                    }

                                }

                                @Override
                                public void onLost() {
                                    LogUtils.d("TAG", "=======onLost");
                                    // Unlike the script's targetLost handler, this path changes
                                    // only the display mode and leaves buttons and the recorded
                                    // uid untouched.
                                    scene.sendMessage("request:NativeJsBinding.showARWithIMU");
                                }
                            });

                        }
                    });

                }
            }

            @Override
            public void onFail(Throwable e) {
                LogUtils.d(TAG, "load fail:==--==" + e.toString());
            }

        });
    }


    /**
     * Writes the bitmap as JPEG at quality 50 to a "GarreTix" folder under external storage, named
     * by the current time in milliseconds, such as 1700000000000.jpg.
     */
    final void saveImageToGallery(Bitmap bmp){
        File appDir = new File(Environment.getExternalStorageDirectory(), "GarreTix");
        if (!appDir.exists()){
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.flush();
            fos.close();
        }catch (IOException e){
            e.printStackTrace();
            sendMsg(R.string.save_local_failed);
            return;
        }
        // The media scanner broadcast makes the new file visible to gallery apps, then the success
        // toast is shown.
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + file.getAbsolutePath())));
        sendMsg(R.string.save_local_success);
    }


    /**
     * Posts the toast to the main looper, so it can be called from any thread, including snapshot
     * and save callbacks.
     */
    final void sendMsg(final int msgId) {
        new android.os.Handler(ArScanActivity.this.getMainLooper()).post(new Runnable() {
            public void run() {
                Toast toast = Toast.makeText(ArScanActivity.this, getString(msgId), Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }


    /**
     * Waits 1000 ms before taking the snapshot. A null bitmap on success is ignored without a
     * message; failure shows the save-failed toast.
     */
    final void takePhoto(){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scene.snapShot(new Scene.AsyncCallback<Bitmap>() {
                    @Override
                    public void onFail(Throwable e) {
                        sendMsg(R.string.save_local_failed);
                        LogUtils.d("TAG", "save image failed");
                    }

                    @Override
                    public void onSuccess(Bitmap data) {
                        if (null != data){
                            saveImageToGallery(data);
                        }
                    }
                });
            }
        }, 1000);
    }


    /**
     * Base callback for manager operations: failures are printed, and progress drives the loading
     * overlay. Subclasses override only the success path, plus failure where they must clear a
     * flag.
     */
    abstract class DefaultCallback<T> implements AsyncCallback<T> {

        @Override
        public void onFail(Throwable e) {

            e.printStackTrace();
        }

        @Override
        public void onProgress(String stage, float progress) {
            // Download progress arrives as a fraction: 0.4567 is shown as "loading..." then
            // "45.67%" on the next line.
            if(null != stage && stage.equals("download")){
                tvLoading.setText(String.format("loading...\n%.2f%%", progress*100));
            }
            else if(null != stage && stage.equals("unpack")){
                // The first "unpack" stage hides the overlay and restarts the scan line; the
                // visibility check makes later unpack reports do nothing.
                if(View.GONE != rlAnim.getVisibility()) {
                    rlAnim.setVisibility(View.GONE);
                    scanningLine.startAnimation(scanningAnim);
                    if(!isLoadUI) {
                        scanningLine.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }


}
