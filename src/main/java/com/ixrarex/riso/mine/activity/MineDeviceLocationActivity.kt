/*
 * Lists the device or location records returned by a member data endpoint, chosen by the "type"
 * extra and filtered by the period index held in DeviceLocationVM. onCreate builds a grouped
 * adapter whose group 0 holds the view model itself, stores the type in selectedIndex and observes
 * selected. Each change to selected redraws group 1 through renderData. The data is fetched from
 * the server only while locationData is still null; otherwise the cached response is reused.
 * renderData converts qualifying rows into maps under view type 2, preceded by a type-3 entity, or
 * adds a single type-1 entity when no row qualifies.
 */
package com.ixrarex.riso.mine.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.mine.R
import com.ixrarex.riso.mine.adapter.MineDeviceLocationAdapter
import com.ixrarex.riso.mine.bean.DeviceData
import com.ixrarex.riso.mine.bean.DeviceLocationData
import com.ixrarex.riso.mine.bean.LocationData
import com.ixrarex.riso.mine.viewmodel.DeviceLocationVM
import com.prinotix.riso.common.activity.RisoActivity
import com.prinotix.riso.common.callback.NetCallBack
import com.prinotix.riso.common.utils.NetHelper
import com.prinotix.riso.common.utils.UIUtils
import com.prinotix.riso.common.view.RisoTitleBarView
import com.bl.riso.network.okhttp.entity.ResponseEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quasato.groupadapter.GroupAdapter
import com.quasato.groupadapter.GroupEntity

/**
 * @description 设备与位置信息列表页
 */
class MineDeviceLocationActivity : RisoActivity() {

    /**
     * [type] 0 展示设备列表 1 展示位置列表
     */
    companion object {
        /**
         * onCreate reads this extra with a default of 0, so starting the activity without it shows
         * the device list.
         */
        fun start(type: Int, context: Context) {
            context.startActivity(Intent(context, MineDeviceLocationActivity::class.java)
                    .putExtra("type", type))
        }
    }

    /**
     * Taken from this activity's own viewModelStore, so the header in group 0 and renderData read
     * and write the same instance.
     */
    private val mDeviceVM by lazy {
        ViewModelProvider(viewModelStore, ViewModelProvider.NewInstanceFactory()).let {
            it.get(DeviceLocationVM::class.java)
        }
    }

    lateinit var adapter: GroupAdapter
    /**
     * Last successful response. While it is null, onTypeChanged fetches from the server instead of
     * rendering.
     */
    private var locationData :DeviceLocationData? = null
    /**
     * Puts the row's value for the period under "name3": date 0 gives d7, 1 gives d30, and any
     * other value gives y1. For example, date 2 stores data.y1.
     */
    private fun buildDeviceParams(data: DeviceData, type: Int, date: Int): Map<String, Any?> {
        return mutableMapOf<String,Any?>().apply {
            put("type", type)
            put("name1", data.model)
            put("name2", data.manufacturer)
            val value = when (date) {
                0 -> data.d7
                1 -> data.d30
                else -> data.y1
            }
            put("name3", value)
        }
    }

    /**
     * Location rows carry only the township and the period value, so there is no "name3" key.
     */
    private fun buildLocationParams(data: LocationData, type: Int, date: Int): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            put("type", type)
            put("name1", data.township)
            put("name2", when (date) {
                0 -> data.d7
                1 -> data.d30
                else -> data.y1
            })
        }
    }

    /**
     * 渲染数据
     */
    private fun renderData(data: DeviceLocationData?) {
        // Clears only group 1 before re-adding rows, so repeated selections don't stack entries
        // while the group 0 header stays in place.
        adapter.clearGroup(1)
        // A null selection is treated as period 0.
        val date = mDeviceVM.selected.value ?: 0
        val type = mDeviceVM.selectedIndex
        data?.let {
            val list = ArrayList<GroupEntity>()
            if (type == 0) {//渲染设备列表
                val deviceList = it.equipmentList
                deviceList?.forEach {
                    when (date) {
                        // Rows with an empty value for the chosen period are skipped. Example:
                        // with date 1 and three devices whose d30 values are "5", "" and null, two
                        // entities are added. A date outside 0 to 2 yields null for every row,
                        // which leads to the empty state.
                        0 -> if (TextUtils.isEmpty(it.d7)) null else GroupEntity(2, buildDeviceParams(it, type, date))
                        1 -> if (TextUtils.isEmpty(it.d30)) null else GroupEntity(2, buildDeviceParams(it, type, date))
                        2 -> if (TextUtils.isEmpty(it.y1)) null else GroupEntity(2, buildDeviceParams(it, type, date))
                        else -> null
                    }?.let { entity -> list.add(entity) }

                }
            } else {
                val locationList = it.locationList
                locationList?.forEach {
                    when (date) {
                        0 -> if (TextUtils.isEmpty(it.d7)) null else GroupEntity(2, buildLocationParams(it, type, date))
                        1 -> if (TextUtils.isEmpty(it.d30)) null else GroupEntity(2, buildLocationParams(it, type, date))
                        2 -> if (TextUtils.isEmpty(it.y1)) null else GroupEntity(2, buildLocationParams(it, type, date))
                        else -> null
                    }?.let { entity -> list.add(entity) }
                }
            }
            // The type-3 entity carrying the list type is added only when rows exist. The return
            // skips the empty-state entity.
            if (list.isNotEmpty()) {
                adapter.addEntity(1, GroupEntity(3, type))
                adapter.addEntities(1, list)
                return
            }
        }
        // Reached when the data is null or no row has a value for the chosen period.
        adapter.addEntity(1, GroupEntity(1,Any()))
    }

    override fun initListener() {

    }

    override fun initData() {

    }

    override fun initView() {

    }

    /**
     * The argument is not used. renderData rereads both the period and the list type from the view
     * model.
     */
    private fun onTypeChanged(type: Int?) {
        if (locationData==null) {
            loadLocationData()
        } else {
            renderData(locationData)
        }
    }

    private fun loadLocationData() {
        showLoading()
        val params = mutableMapOf<String, Any>()
        NetHelper.postMap(
                "/member/baseinfo/memberBigdata.json",
                params, object : NetCallBack<DeviceLocationData>() {

            override fun handleEntity(entity: ResponseEntity?) {
                hideLoading()
            }

            // A null result is stored as null, so the next selection change triggers a new fetch.
            override fun onSuccess(data: DeviceLocationData?) {
                hideLoading()
                locationData = data
                renderData(locationData)
            }


        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UIUtils.applyStatusBar(this, Color.WHITE)
        setContentView(R.layout.activity_device_location_info)
        adapter = MineDeviceLocationAdapter().apply {
            addEntity(0, GroupEntity(0, mDeviceVM))
        }
        findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.list).adapter = adapter
        mDeviceVM.selectedIndex = intent.getIntExtra("type",0)
        // Observation starts only after the adapter and selectedIndex are set, because
        // onTypeChanged reaches renderData, which uses both.
        mDeviceVM.selected.observe(this, ::onTypeChanged)
        findViewById<RisoTitleBarView>(R.id.riso_title_bar).setTvCenterText(if (mDeviceVM.selectedIndex == 0) "" else "")
        findViewById<RisoTitleBarView>(R.id.riso_title_bar).setTvLeftOneClickListener { onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
