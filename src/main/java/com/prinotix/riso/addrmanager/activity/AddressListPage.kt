/*
 * Lists receiver addresses, either to manage them (tag "mine") or to choose one (any other tag).
 * onCreate runs initView, initData and initListener in that order, because initListener attaches
 * the row action to the adapter that initData creates. The presenter reports back through
 * showReceiverInfos, showStore and showError. Picking an address resolves its store, then saves
 * the address and returns it through CC. Adding or editing opens AddrManagerUpdateActivity, and an
 * OK result from either reloads the list and makes leaving the page report RESULT_OK.
 */
package com.prinotix.riso.addrmanager.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.widget.Tips

import com.prinotix.riso.addrmanager.AddressConst
import com.prinotix.riso.addrmanager.R
import com.prinotix.riso.addrmanager.adapter.AddressAction
import com.prinotix.riso.addrmanager.adapter.AddressListAdapter
import com.prinotix.riso.addrmanager.presenter.AddressListPresenter
import com.prinotix.riso.addrmanager.presenter.IAddressList
import com.prinotix.riso.common.RisoContext
import com.prinotix.riso.common.activity.RisoActivity
import com.prinotix.riso.common.bean.ReceiverInfoBean
import com.prinotix.riso.common.bean.StoreBean
import com.prinotix.riso.common.dialog.StoreSwitchDialog
import com.prinotix.riso.common.event.SwitchStoreEvent
import com.prinotix.riso.common.utils.GsonUtils
import com.prinotix.riso.common.utils.SensorsUtils
import com.prinotix.riso.common.utils.StoreUtlis
import com.prinotix.riso.common.utils.UIUtils
import com.prinotix.riso.common.view.RisoTitleBarView
import com.prinotix.riso.common.viewmodel.CommonVM
import com.bl.riso.utils.StringUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quasato.adsorbent.ParentRecyclerView
import com.quasato.groupadapter.GroupEntity

import org.json.JSONObject

/**
 * 收货地址列表页面
 */
class AddressListPage : RisoActivity(), IAddressList {
    /**
     * Created in initData, with or without "jsonBody", before initListener and showReceiverInfos
     * use it.
     */
    private var adapter: AddressListAdapter ? = null
    private val presenter = AddressListPresenter(this)
    /**
     * Stays empty when jsonBody has no "tag", and an empty tag means choose mode.
     */
    private var tag = ""
    /**
     * Stays empty when jsonBody is missing or lacks "ccId", and that empty id is still passed to
     * CC.sendResult.
     */
    private var ccId = ""
    /**
     * Set only in onActivityResult after an add or edit returns RESULT_OK, and read by both back
     * paths.
     */
    private var addressChanged = false

    override fun initData() {
        val json = intent.getStringExtra("jsonBody")
        // Gson.fromJson throws JsonSyntaxException if the extra is not valid JSON. Without the
        // extra, no page view is logged and the adapter is still built, in choose mode.
        if(!StringUtils.isEmpty(json)){
            val params = Gson().fromJson(json, JsonObject::class.java)
            tag = if (params.has("tag")) params.get("tag").asString else ""
            ccId = if (params.has("ccId")) params.get("ccId").asString else ""
            val title: String
            val screenNumName: String
            if (AddressConst.ADDRESS_TAG_MINE == tag) {
                screenNumName = "RISO_收货管理页"
                title = "RISO_AdressList"
            } else {
                screenNumName = "RISO_选择收货地址页"
                title = "RISO_ChooseAdress"
            }
            SensorsUtils.trackPageView(screenNumName,title)
        }
        adapter = AddressListAdapter(tag)
        findViewById<ParentRecyclerView>(R.id.rvAddressList).setAdapter(adapter)
        // The loading indicator stays up until showReceiverInfos or showError hides it.
        showLoading()
        presenter.loadReceiverStores()
    }

    override fun initListener() {
        findViewById<RisoTitleBarView>(R.id.titleBar).setTvLeftOneClickListener(View.OnClickListener {
            // The title-bar back, like the system back, always sends the empty CC result.
            CC.sendResult(ccId, CCResult.empty())
            if (addressChanged) {
                setResult(Activity.RESULT_OK)
            }
            finish()
        })
        findViewById<Button>(R.id.btnAddAddress).setOnClickListener {
            val params = JsonObject()
            params.addProperty("type", "add")
            params.addProperty("tag", tag)
            val intent = Intent(context, AddrManagerUpdateActivity::class.java)
            intent.putExtra("jsonBody", params.toString())
            // Request code 82 marks an add and 81 marks an edit, and onActivityResult handles only
            // these two codes.
            startActivityForResult(intent, 82)
        }
        // If adapter were still null, the safe call would skip this silently, leaving rows without
        // actions, which is why initData must run first.
        adapter?.action = object : AddressAction {
            override fun onEdit(entity: ReceiverInfoBean) {
                val params = JsonObject()
                params.addProperty("type", "update")
                // The entity is serialized to a JSON string and stored as a string property, so
                // the edit page receives JSON nested inside a string.
                params.addProperty("addressInfo", GsonUtils.gsonString(entity))
                params.addProperty("tag", tag)
                val intent = Intent(context, AddrManagerUpdateActivity::class.java)
                intent.putExtra("jsonBody", params.toString())
                startActivityForResult(intent, 81)
            }

            override fun onSelect(entity: ReceiverInfoBean) {
                // Selecting does not finish the page at once: the presenter looks up the address's
                // store and answers through showStore.
                presenter.loadStoresByAddress(entity)
            }
        }
    }

    override fun initView() {
        UIUtils.applyStatusBar(this, Color.WHITE)
        findViewById<RisoTitleBarView>(R.id.titleBar).setTvCenterText(getString(R.string.addrmanager_title))
        findViewById<ParentRecyclerView>(R.id.rvAddressList).layoutManager = LinearLayoutManager(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.addrmanager_activity_addresslist)
        initView()
        initData()
        initListener()
    }

    override fun showReceiverInfos(data: ArrayList<ReceiverInfoBean>?) {
        hideLoading()
        // The previous list is cleared first, so null or empty data leaves an empty list.
        adapter?.clearGroups()
        if (data == null || data.size == 0) {
            return
        }
        // Manage mode puts every address in group 0 unfiltered. Choose mode splits addresses by
        // addressStatus and drops any other status. For example, statuses 1, 3 and 5 give group 0
        // = [1] and group 2 = [3], 5 is dropped, and group 1 is not added. Group 0 is updated even
        // when it ends up empty.
        if (AddressConst.ADDRESS_TAG_MINE == tag) {
            updateGroup(0, 0, data)
        } else {
            val available = java.util.ArrayList<ReceiverInfoBean>()
            val unreach = java.util.ArrayList<ReceiverInfoBean>()
            val noDeliver = java.util.ArrayList<ReceiverInfoBean>()
            for (addressBean in data) {
                when (addressBean.addressStatus) {
                    "1" -> available.add(addressBean)
                    "2" -> unreach.add(addressBean)
                    "3" -> noDeliver.add(addressBean)
                }
            }
            updateGroup(0, 0, available)
            if (unreach.size > 0) {
                updateGroup(1, 1, unreach)
            }
            if (noDeliver.size > 0) {
                updateGroup(2, 2, noDeliver)
            }
        }
    }

    override fun showStore(storeInfo: StoreBean, entity: ReceiverInfoBean) {
        // Returns the address straight away only when both its next-day flag and the store id
        // match the current ones. Otherwise a switch dialog opens: with isCancel true it posts
        // SwitchStoreEvent, saves and returns the address, and refreshes the cart count. With
        // isCancel false the page finishes without saving anything or sending a CC result.
        if (StoreUtlis.getNextDay() == entity.isNextDay && StoreUtlis.getPkStoreId() == storeInfo.pkStoreId) {
            finishWithReceiver(storeInfo, entity)
        } else {
            StoreSwitchDialog.newInstance(storeInfo, object : StoreSwitchDialog.StoreSwitchAction {
                override fun onChoice(isCancel: Boolean) {
                    if (isCancel) {
                        eventBus.post(SwitchStoreEvent())
                        finishWithReceiver(storeInfo, entity)
                        CommonVM().queryCartNum()
                    }
                    finish()
                }
            }).show(supportFragmentManager, "StoreSwitchDialog")
        }
    }

    override fun showError(msg: String) {
        hideLoading()
        Tips.showCenter(this, msg)
    }

    /**
     * Saves the store and the default address in RisoContext before answering the CC call with the
     * address as JSON, then sets RESULT_OK for a caller that used startActivityForResult.
     */
    private fun finishWithReceiver(store: StoreBean, address: ReceiverInfoBean) {
        RisoContext.getInstance().saveStoreInfo(GsonUtils.gsonString(store))
        RisoContext.getInstance().saveDefaultAddress(address)
        val currentAddressJson = JSONObject(GsonUtils.gsonString(address))
        CC.sendResult(ccId, CCResult.success(currentAddressJson))
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Adds a new GroupEntity when the position has no items and replaces it otherwise. It requires
     * the adapter to exist, or the !! throws. Every caller passes the same value for position and
     * index.
     */
    private fun updateGroup(groupPosition: Int, groupIndex: Int, data: List<ReceiverInfoBean>) {
        if (adapter!!.getGroupItemCount(groupPosition) == 0) {
            adapter!!.addGroup(groupPosition, GroupEntity(groupIndex, data))
        } else {
            adapter!!.updateGroup(groupPosition, GroupEntity(groupIndex, data))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed add/edit returns leave the list and addressChanged as they are.
        if (resultCode == Activity.RESULT_OK) {
            if (81 == requestCode || 82 == requestCode) {
                addressChanged = true
                showLoading()
                presenter.loadReceiverStores()
            }
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so this path sets the result, sends the CC answer and
        // finishes by itself.
        if (addressChanged) setResult(Activity.RESULT_OK)
        CC.sendResult(ccId, CCResult.empty())
        finish()
    }
}
