/*
 * Shows a settings page with one switch for personalised content recommendations. The switch's
 * state is kept as a boolean under "mine_recommend_switch" in the "riso_sp" preferences, which
 * reads as true when nothing has been saved yet. Every toggle is written back immediately.
 */
package com.ixrarex.riso.mine.activity

import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.widget.SwitchCompat

import com.ixrarex.riso.mine.R
import com.prinotix.riso.common.activity.RisoActivity
import com.prinotix.riso.common.utils.UIUtils
import com.prinotix.riso.common.view.RisoTitleBarView
import com.bl.riso.utils.SharedPreferenceUtils

class MineRecommendActivity:RisoActivity() {

    override fun initData() {
        TODO("Not yet implemented")
    }

    override fun initView() {
        findViewById<RisoTitleBarView>(R.id.riso_title_bar).setTvCenterText("个性化内容推荐")
        findViewById<RisoTitleBarView>(R.id.riso_title_bar).setTvLeftOneClickListener{
            this@MineRecommendActivity.finish()
        }
    }

    override fun initListener() {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UIUtils.applyStatusBar(this, Color.WHITE)
        setContentView(R.layout.activity_mine_recommend)
        // The saved value is applied before the listener is attached, so restoring it does not
        // trigger a redundant write.
        findViewById<SwitchCompat>(R.id.control)
                .isChecked = SharedPreferenceUtils.getBoolean("riso_sp","mine_recommend_switch",true)
        findViewById<SwitchCompat>(R.id.control).setOnCheckedChangeListener { _, isChecked -> SharedPreferenceUtils.putBoolean("riso_sp","mine_recommend_switch",isChecked) }
        // This is called only after setContentView, because initView looks up the title bar inside
        // that layout.
        initView()
    }
}
