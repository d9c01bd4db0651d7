/*
 * Marks the attached layout DONE and starts its spring-back timer when a message arrives; the
 * layout field must be set before then.
 */
package com.prinotix.riso.common.view;

import android.os.Handler;
import android.os.Message;

class StateResetHandler extends Handler {

	PullToRefreshLayout layout;

	@Override
	public void handleMessage(Message msg) {
		// 千万别忘了告诉控件刷新完毕了哦！
		layout.setState(PullToRefreshLayout.DONE);
		// 开启定时器，滑动到初始位置
		layout.startTimer();
	}
}
