/*
 * Shows a menu page whose two rows open MineDeviceLocationActivity, with type 0 for the device
 * list and type 1 for the location list. A title-bar back button closes the page. Each click is
 * passed to SensorsDataAutoTrackHelper after it acts.
 */
package com.ixrarex.riso.mine.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.ixrarex.riso.mine.R
import com.prinotix.riso.common.activity.RisoActivity
import com.prinotix.riso.common.utils.UIUtils
import com.prinotix.riso.common.view.RisoTitleBarView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class MineInfoCollectListActivity : RisoActivity() {
    override fun initListener() {
        TODO("Not yet implemented")
    }

    override fun initData() {
        TODO("Not yet implemented")
    }

    override fun initView() {
        TODO("Not yet implemented")
    }

    /**
     * Sets the status bar, layout, row click handlers and title bar all within onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UIUtils.applyStatusBar(this, Color.WHITE)
        setContentView(R.layout.activity_mine_info_collect)
        findViewById<RelativeLayout>(R.id.mine_list_mine_collect_device).setOnClickListener { onDeviceClick(it) }
        findViewById<RelativeLayout>(R.id.mine_list_mine_collect_location).setOnClickListener { onLocationClick(it) }
        findViewById<RisoTitleBarView>(R.id.riso_title_bar).setTvCenterText("个人信息收集清单")
        findViewById<RisoTitleBarView>(R.id.riso_title_bar).setTvLeftOneClickListener { onBackClick(it) }
    }

    private fun onLocationClick(view: View) {
        // Type 1 makes the target page start with its location list.
        MineDeviceLocationActivity.start(1,this)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onDeviceClick(view: View) {
        // Type 0 makes the target page start with its device list.
        MineDeviceLocationActivity.start(0,this)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onBackClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
