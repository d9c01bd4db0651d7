/*
 * Lists all stores around one coordinate. initData shows the loading state and asks the presenter
 * for stores near the default address, falling back to the located position when there is none.
 * The presenter reports back through showStores or showError, and each of these hides the loading
 * state. onCreate sets the layout, then runs initView, initData and initListener in that order.
 */
package com.ixrarex.riso.mine.activity

import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.ixrarex.bailianmobile.libs.widget.Tips

import com.ixrarex.riso.mine.R
import com.ixrarex.riso.mine.adapter.MineStoreListAdapter
import com.ixrarex.riso.mine.presenter.MineStoreListPresenter
import com.ixrarex.riso.mine.presenter.view.MineStoreListView
import com.prinotix.riso.common.RisoContext
import com.prinotix.riso.common.activity.RisoActivity
import com.prinotix.riso.common.bean.StoreBean
import com.prinotix.riso.common.utils.LocationHelper
import com.prinotix.riso.common.utils.UIUtils
import com.prinotix.riso.common.view.RisoTitleBarView

import java.util.ArrayList

/**
 * 所有门店列表页面
 */
class MineStoreList : RisoActivity(),MineStoreListView{

    /**
     * Created along with the activity and given this page as its view, so its results come back to
     * showStores or showError.
     */
    private var presenter= MineStoreListPresenter(this)

    override fun initData() {
        showLoading()
        //判断一下是否设置了默认地址，没有设置的话就用定位的地址
        val defaultAddress = RisoContext.getInstance().defaultAddress
        if(null !=defaultAddress){
            presenter.loadStoreList(defaultAddress.latitude,defaultAddress.longitude)
        }else{
            presenter.loadStoreList(LocationHelper.getLatitude(),LocationHelper.getLongitude())
        }
    }

    override fun initListener() {

        findViewById<RisoTitleBarView>(R.id.titleBar).setTvLeftOneClickListener {
            finish()
        }
    }

    /**
     * An empty list sets no adapter, so the list stays blank, but loading is still hidden in both
     * cases.
     */
    override fun showStores(dataList: ArrayList<StoreBean>) {
        if(dataList.size>0){
            findViewById<RecyclerView>(R.id.rvStoreList).adapter=MineStoreListAdapter(dataList)
        }
        hideLoading()


    }

    override fun initView() {
        UIUtils.applyStatusBar(this,Color.WHITE)
        findViewById<RisoTitleBarView>(R.id.titleBar).setTvCenterText("所有门店")
        // The layout manager is set here, ahead of initData, so it is in place before showStores
        // assigns an adapter.
        findViewById<RecyclerView>(R.id.rvStoreList).layoutManager=LinearLayoutManager(this)
    }

    /**
     * Loading is hidden first so the centred message is not left behind an active loading
     * indicator.
     */
    override fun showError(msg: String) {
        hideLoading()
        Tips.showCenter(this,msg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_store_list)

        initView()
        initData()
        initListener()
    }

}
