/*
 * Runs app startup on the launch screen. After privacy consent, either stored earlier or given in
 * a dialog, InitFunction and then MainFunction bring control back to the activity through weak
 * references, and startup asks the server for service status. ServiceStatusCallback either opens
 * StopServing or continues into initData, which clears stored store data, loads the boot
 * configuration and loads the welcome images. Navigation to home happens after a one-second delay
 * when there is no ad or the image request does not succeed, or through SplashView's callbacks
 * when an ad is shown. The handler field is shared state: onDestroy nulls it, and every later
 * callback checks it before navigating.
 */
package com.ixrarex.riso.shell.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrarex.riso.R;
import com.ixrarex.riso.business.browse.StaticModePage;
import com.ixrarex.riso.shell.LauncherFactory;
import com.ixrarex.riso.shell.iml.DialogAction;
import com.ixrarex.riso.shell.view.RisoPrivacyDialog;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.bean.AppWelcomeImageBean;
import com.prinotix.riso.common.callback.NetCallBack;
import com.prinotix.riso.common.utils.NetHelper;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.view.SplashView;
import com.bl.riso.network.okhttp.OkHttpUtils;
import com.bl.riso.network.okhttp.entity.ResponseEntity;
import com.bl.riso.network.okhttp.callback.StringCallback;
import com.bl.riso.base.AppApplicationContext;
import com.bl.riso.utils.SharedPreferenceUtils;
import com.quasato.assignor.works.Worker;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    /**
     * 闪屏
     */
    private SplashView splashView;
    /**
     * A null handler means the activity has been destroyed. Callbacks test this before posting or
     * navigating.
     */
    private Handler handler = new Handler();
    private NextRunnable nextRunnable;

    /**
     * Package-private so ServiceStatusCallback can continue startup through it.
     */
    final void initData() {
        RisoContext.getInstance().clearStoresAndAddress();
        // Stores an open flag under the riso_sp preferences key.
        SharedPreferenceUtils.put("riso_sp", "isOpen", true);
        // Runs only after the service status check has not returned the stop status.
        loadStartupData();
    }

    private void initListener() {
        splashView.setListener(new SplashView.OnImageClickListener() {
            @Override
            public void onUrlClick(String url) {
                // The clicked ad link is passed to HomeActivity as the jump extra, and the splash
                // closes itself.
                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                intent.putExtra("jump", url);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFinish() {
                // The ad's countdown runs on after the user leaves; a destroyed splash (handler
                // nulled) opens nothing.
                if (handler != null) {
                    jumpToHome();
                }
            }
        });
    }


    private void initView() {
        SensorsUtils.trackPageView("RISO_启动页", "RISO_HomePage");
        splashView = findViewById(R.id.splash);
        // NextRunnable must exist before any delayed post, so initView runs ahead of the status
        // check in startup.
        nextRunnable = new NextRunnable(this);
    }

    private void startup() {
        // The order matters: the views and the listener must be set before the network answers can
        // use them.
        initView();
        initListener();
        checkServiceStatus();
    }

    /**
     * 服务状态检查：ServiceStatusCallback opens StopServing on status "1", else goes on to initData.
     */
    private void checkServiceStatus() {
        ServiceStatusCallback statusCallback = new ServiceStatusCallback();
        // The callback keeps a plain reference to this activity and calls back into it. It must be
        // set before execute.
        statusCallback.activity = this;
        OkHttpUtils.postForm().url("https://gateway.shop.example/site/serviceStatus.json").build().execute(statusCallback);
    }


    /**
     * 加载欢迎页图片
     */
    private void loadWelcomeImages() {
        Map<String, Object> params = new HashMap<>();
        // Asks the app-config endpoint for the entry named app_welcome_images.
        params.put("configName", "app_welcome_images");
        NetHelper.postMap("/site/getAppConfig.json", params, new NetCallBack<AppWelcomeImageBean>() {

            @Override
            public void handleEntity(ResponseEntity responseEntity) {
                // Takes the same one-second path to home as the no-ad case, so the splash still
                // moves on; once the splash is destroyed (handler nulled) nothing is posted.
                if (handler != null) {
                    handler.postDelayed(nextRunnable, 1000);
                }
            }

            @Override
            public void onSuccess(AppWelcomeImageBean welcomeImageBean) {
                // A splash already destroyed (handler nulled) shows and opens nothing. With no
                // images the splash moves on after one second. Otherwise SplashView drives
                // navigation through onUrlClick and onFinish.
                if (handler == null) {
                    return;
                }
                if (welcomeImageBean == null || welcomeImageBean.getApp_welcome_images() == null
                        || welcomeImageBean.getApp_welcome_images().size() == 0) {
                    handler.postDelayed(nextRunnable, 1000);
                    return;
                }
                splashView.showWelcomeAd(SplashActivity.this, welcomeImageBean);
            }
        });
    }


    /**
     * 加载Risocontext后台配置项
     */
    private void loadConfiguration() {
        // Only onSuccess does anything, and it stores the raw response string as the boot
        // configuration. An empty handleEntity means a failed answer is dropped.
        NetHelper.post("/site/loadConfiguartion.json", new NetCallBack<String>() {

            @Override
            public void handleEntity(ResponseEntity responseEntity) {

            }

            @Override
            public void onSuccess(String content) {
                RisoContext.getInstance().saveBootConfig(content);
            }
        });
    }

    /**
     * 加载闪屏页正式数据
     */
    private void loadStartupData() {
        // Both requests are sent one after the other with no ordering between their answers.
        // Navigation depends only on the welcome image answer.
        loadConfiguration();
        loadWelcomeImages();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        // 透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        //是否接受隐私协议
        if (RisoContext.getInstance().isRisoPrivacy()) {
            Worker.execute(new InitFunction(this, false));
        } else {
            RisoPrivacyDialog.Companion.show(getSupportFragmentManager(), new DialogAction() {
                @Override
                public void confirm() {
                    RisoContext.getInstance().saveRisoPrivacy(true);
                    Worker.execute(new InitFunction(SplashActivity.this, true));
                }

                @Override
                public void cancel() {
                    // Declining opens StaticModePage. The splash itself is not finished here.
                    Intent intent = new Intent(SplashActivity.this, StaticModePage.class);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Runs the startup step passed to Worker.execute, holding the activity only weakly so the task
     * does not keep it alive.
     */
    static class InitFunction implements Function0<Unit> {
        private final WeakReference<SplashActivity> activityRef;
        private final boolean privacyAccepted;

        InitFunction(SplashActivity activity, boolean privacyAccepted) {
            activityRef = new WeakReference<>(activity);
            this.privacyAccepted = privacyAccepted;
        }

        @Override
        public Unit invoke() {
            if (privacyAccepted) {
                // Setup that runs only right after the user has just accepted in the dialog.
                LauncherFactory.initAfterAllow(AppApplicationContext.application);
            }

            SplashActivity activity = activityRef.get();
            // 接着做加载远程资源配置的事情
            Worker.post(new MainFunction(activity), 100L);
            return Unit.INSTANCE;
        }
    }

    static class MainFunction implements Function0<Unit> {
        private final WeakReference<SplashActivity> activityRef;

        MainFunction(SplashActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public Unit invoke() {
            // A splash already collected starts nothing.
            SplashActivity activity = activityRef.get();
            if (activity != null) {
                activity.startup();
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending jump so a destroyed splash does not open home. The handler is nulled
        // so this runs only once, and so a welcome answer that comes later opens nothing.
        if (handler != null && nextRunnable != null) {
            handler.removeCallbacks(nextRunnable);
            handler = null;
        }
        super.onDestroy();
    }

    /**
     * Both the delayed runnable and the ad's onFinish path end here. Each opens HomeActivity and
     * finishes the splash.
     */
    protected void jumpToHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }


    /**
     * An inner class, so jumpToHome runs on the enclosing SplashActivity. The weak reference only
     * decides whether it still runs.
     */
    class NextRunnable implements Runnable {
        WeakReference<Activity> activityRef;

        NextRunnable(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            if (activityRef != null && activityRef.get() != null) {
                jumpToHome();
            }
        }
    }

    /**
     * Every path except status "1" continues into initData, including a response that is not valid
     * JSON and a request error, so startup is not stopped by a failed check.
     */
    static class ServiceStatusCallback extends StringCallback {
        SplashActivity activity;

        @Override
        public void parseResponse(String response, int id) {
            try {
                JSONObject json = new JSONObject(response);
                // optString returns an empty string when status is missing, which leads to
                // initData.
                String str = json.optString("status");
                if ("1".equals(str)) {
                    activity.startActivity(new Intent(activity, StopServing.class));
                    activity.finish();
                } else {
                    activity.initData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.initData();
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            activity.initData();
        }
    }
}
