/*
 * Activity base that registers itself with the default EventBus in onCreate and unregisters in
 * onDestroy. It keeps the most recently resumed activity in a static context field. The empty
 * @Subscribe method for BaseEvent gives every subclass a subscriber method, so registration
 * succeeds even when a subclass declares none.
 */
package com.bl.riso.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bl.riso.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {
	public static Context context;
	//eventBus
	public static EventBus eventBus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		eventBus=EventBus.getDefault();
		eventBus.register(this);
	}
	//基类中的订阅方法，子类可继承该EventBus订阅
	@Subscribe
	public void baseSubscribe(BaseEvent event) {

	}

	protected abstract void initVariables();

	@Override
	protected void onDestroy() {
		super.onDestroy();
		eventBus.unregister(this);
		// Cleared only if it still points at this finishing activity, so a newer resumed activity
		// stored there is kept.
		if (context == this && isFinishing()) {
			context = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		context = this;
	}

	/**
	 * Messages that StringUtils.isEmpty reports as empty are not shown.
	 */
	protected void showLongToast(String msg) {
		if (!StringUtils.isEmpty(msg)) {
			Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
		}
	}

	protected void showShortToast(String msg) {
		if (!StringUtils.isEmpty(msg)) {
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		}
	}
}
