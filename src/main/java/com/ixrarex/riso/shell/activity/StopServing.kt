/*
 * Shows a fixed notice screen: a white status bar, a title bar whose left button closes the
 * activity, and an image loaded from a fixed remote address into a SimpleDraweeView. There is no
 * other state or data flow.
 */
package com.ixrarex.riso.shell.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ixrarex.riso.R
import com.prinotix.riso.common.utils.UIUtils
import com.prinotix.riso.common.view.RisoTitleBarView
import com.facebook.drawee.view.SimpleDraweeView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class StopServing: AppCompatActivity(){


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stop_serving)
        UIUtils.applyStatusBar(this, Color.WHITE)
        findViewById<RisoTitleBarView>(R.id.riso_title_bar).setTvCenterText("公告")
        findViewById<RisoTitleBarView>(R.id.riso_title_bar).setTvLeftOneClickListener(View.OnClickListener { view ->

            onBackClick(view)
        })
        findViewById<SimpleDraweeView>(R.id.pic).setImageURI("https://cdn.example/images/stop_serving.png")
    }

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
