/*
 * Clickable text span that passes a click to an optional OnLinkClickListener and then reports it
 * to Sensors analytics; with no listener set, a click is only reported.
 */
package com.ixrarex.riso.shell.view;

import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CustomClickUrlSpan extends ClickableSpan {

  private OnLinkClickListener listener;

  public void setListener(OnLinkClickListener listener) {
    this.listener = listener;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View widget) {
    if (listener != null) {
      listener.onLinkClick(widget);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
  }

  public interface OnLinkClickListener {
    void onLinkClick(View view);
  }
}
