/*
 * Initializes the network layer and the Fresco image loader once, when the application process
 * starts and before any activity of the cashier component runs.
 */
package com.ixrarex.bailianmobile.component.cashier;

import android.app.Application;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkManager;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Full Description 综合支付 Application
 */
public class BlcApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化网络框架
        NetworkManager.init(this, "");
        // 初始化图片加载器
        Fresco.initialize(this);
    }
}
