/*
 * Sets up the application process: a static block registers the default pull-to-refresh header and
 * footer for every SmartRefreshLayout, attachBaseContext installs MultiDex and then stops the
 * finalizer watchdog thread by reflection, and onCreate publishes the application and its context
 * through AppApplicationContext before starting the launcher initialization.
 */
package com.ixrarex.riso.shell;

import android.content.Context;
import android.graphics.Color;

import androidx.multidex.MultiDex;

import com.bl.riso.base.AppApplicationContext;
import com.bl.riso.base.BaseApplication;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class RisoApplication extends BaseApplication {

    //设置全局的Header和Footer构建器
    static {
        // Runs once when the class loads, so every refresh layout built later gets a
        // MaterialHeader tinted with this one colour.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            MaterialHeader header = new MaterialHeader(context);
            header.setColorSchemeColors(Color.parseColor("#57854E"));
            return header;
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            // The labels are static fields of ClassicsFooter, so assigning them on each footer
            // creation changes the text for all classic footers in the app.
            ClassicsFooter.REFRESH_FOOTER_PULLING = "上拉加载更多";
            ClassicsFooter.REFRESH_FOOTER_RELEASE = "释放立即加载";
            ClassicsFooter.REFRESH_FOOTER_REFRESHING = "正在刷新...";
            ClassicsFooter.REFRESH_FOOTER_LOADING = "拼命加载中";
            ClassicsFooter.REFRESH_FOOTER_FINISH = "加载完成";
            ClassicsFooter.REFRESH_FOOTER_FAILED = "加载失败";
            ClassicsFooter.REFRESH_FOOTER_NOTHING = "—————— 已经到底了 ——————";
            return new ClassicsFooter(context).setDrawableSize(20.0F).setTextSizeTitle(12.0F).setPrimaryColor(Color.parseColor("#e9e9e9")).setSpinnerStyle(SpinnerStyle.FixedFront);
        });
    }

    /**
     * 通过反射停止FinalizerWatchdogDaemon线程
     */
    private void disableFinalizerWatchdog() {
        try {
            Class clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            // stop is declared on the daemon's superclass, so it is looked up there and invoked on
            // the singleton read from the static INSTANCE field; any failure, such as the class
            // not existing, is printed and startup continues.
            Method method = clazz.getSuperclass().getDeclaredMethod("stop");
            method.setAccessible(true);
            Field field = clazz.getDeclaredField("INSTANCE");
            field.setAccessible(true);
            method.invoke(field.get(null));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
        disableFinalizerWatchdog();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppApplicationContext.application = this;
        AppApplicationContext.context = getApplicationContext();
        LauncherFactory.Companion.startInit(this);
    }
}
