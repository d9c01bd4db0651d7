/*
 * Shows a screen of pictures loaded from the banner endpoint, with a back button that closes it.
 * onCreate sets the layout and a white status bar, and gives the RecyclerView a
 * LinearLayoutManager. It then calls loadBanners and records a page view. When the request
 * succeeds, the first advertising position's picTypeList becomes the list's PicAdapter. A response
 * entity passed to handleEntity has its message shown as a short toast.
 */
package com.ixrarex.riso.business.home.ui

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.R
import com.ixrarex.riso.business.home.adapter.PicAdapter
import com.ixrarex.riso.business.home.entity.AdvListEntity
import com.prinotix.riso.common.callback.NetCallBack
import com.prinotix.riso.common.utils.NetHelper
import com.prinotix.riso.common.utils.SensorsUtils
import com.prinotix.riso.common.utils.UIUtils
import com.bl.riso.network.okhttp.entity.ResponseEntity

class QualificationPage : AppCompatActivity() {

    private fun loadBanners(){
        val map = hashMapOf<String, Any>()
        map["type"] = "app"
        // The position types are sent as one string shaped like a list, not as a Kotlin list.
        map["advPositionTypeList"] = "['BL2250']"
        NetHelper.postMap("/store/baseinfo/queryBannerInfoByAdvTpes.json", "HOME_FRAGMENT", map,object :NetCallBack<AdvListEntity>(){
            // A null entity shows nothing. Otherwise only its message is used and the picture list
            // is left unchanged.
            override fun handleEntity(entity: ResponseEntity?) {
                entity?.apply {
                    Toast.makeText(this@QualificationPage,getMessage(),Toast.LENGTH_SHORT).show()
                }
            }

            override fun onSuccess(entity: AdvListEntity?) {
                entity?:return
                // If there are no positions, the list is empty, or picTypeList is null, the chain
                // yields null and the adapter is set to null, which clears any list shown before.
                findViewById<RecyclerView>(R.id.picList).adapter = entity.cmsAdvPositionInfo?.getOrNull(0)?.picTypeList?.let { PicAdapter(it) }
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qualification)
        UIUtils.applyStatusBar(this, Color.WHITE)
        // The layout manager is set before loadBanners runs, so the adapter assigned later in
        // onSuccess already has a manager to lay it out.
        findViewById<RecyclerView>(R.id.picList).layoutManager = LinearLayoutManager(this)

        findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }

        loadBanners()

        // The page view is recorded right after the request is posted, without waiting for the
        // response.
        SensorsUtils.trackPageView("RISO_经营资质","RISO_Qualification")

    }
}
