/*
 * Turns a View click into a Listener.onItemClick call carrying a position fixed at construction,
 * so one Listener can tell several views apart by index; the click is then passed to
 * SensorsDataAutoTrackHelper.
 */
package com.ixrarex.riso.mine.generated.callback;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final  class OnClickListener implements android.view.View.OnClickListener{
    final Listener listener;
    final int position;
    public OnClickListener(Listener listener,int position){
        this.listener = listener;
        this.position = position ;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(android.view.View view) {
        listener.onItemClick(position, view);
        // Runs only after the callback returns, so it is skipped if onItemClick throws.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    public interface Listener {
        public void onItemClick( int position, android.view.View view);
    }
}
