/*
 * Implements the home model by building a parameter map for each request. Each map goes to
 * NetHelper.postMap together with an endpoint path and the caller's callback. No state is kept
 * between calls and no result is processed here, so parsing and the choice of view update belong
 * to the callback that HomePresenter supplies. Four requests also pass the "HOME_FRAGMENT" string
 * to postMap, while getSelfOrderList and getUpdateHint use the form without it.
 */
package com.ixrarex.riso.business.home.presenter

import com.ixrarex.riso.business.home.entity.AdvListEntity
import com.ixrarex.riso.business.home.entity.ResourceListEntity
import com.ixrarex.riso.business.home.entity.SelfOrderListEntity
import com.prinotix.riso.common.bean.GuessYouLikeBean
import com.prinotix.riso.common.bean.StoreBean
import com.prinotix.riso.common.bean.UpdateHintBean
import com.prinotix.riso.common.callback.NetCallBack
import com.prinotix.riso.common.utils.NetHelper

import java.util.ArrayList
import java.util.HashMap

class HomeModel : HomeContract.Model {

    override fun getSelfOrderList(callBack: NetCallBack<ArrayList<SelfOrderListEntity>>) {

        // The endpoint takes no parameters, so an empty map is posted.
        val map = HashMap<String, Any>()
        NetHelper.postMap("/order/baseinfo/getSelfOrderList.json",
                map, callBack)
    }

    override fun getUpdateHint(versionsId: String, callBack: NetCallBack<UpdateHintBean>) {
        // The client and operatingSystem values are fixed; only versionsId comes from the caller.
        var map = HashMap<String, Any>().apply {
            put("client", "RisoApp")
            put("operatingSystem", "Android")
            put("versionsId", versionsId)
        }
        NetHelper.postMap("/store/selectRspRemindInfo.json",
                map,
                callBack)
    }

    override fun queryStoreList(memberAddress: String?,
                                memberLat: String?,
                                memberLng: String?,
                                provinceName: String?,
                                cityName: String?,
                                districtName: String?,
                                callBack: NetCallBack<ArrayList<StoreBean>>) {

        // Null arguments are left out of the map rather than posted as null. For example, a call
        // with only cityName set sends a request with that single key.
        var params = HashMap<String, Any>().apply {
            memberAddress?.let { put("memberAddress", memberAddress) }
            memberLat?.let { put("memberLat", memberLat) }
            memberLng?.let { put("memberLng", memberLng) }
            provinceName?.let { put("provinceName", provinceName) }
            cityName?.let { put("cityName", cityName) }
            districtName?.let { put("districtName", districtName) }
        }
        NetHelper.postMap("/store/selectMdmStoreListInfo_v1.json",
                "HOME_FRAGMENT",
                params,
                callBack)
    }

    override fun loadAdvList(advPositionTypeList: ArrayList<String>,
                             callBack: NetCallBack<AdvListEntity>) {

        val hashMap = HashMap<String, Any>().apply {
            put("type", "app")
            // The whole ArrayList goes under one key, so how it is serialized is left to
            // NetHelper.postMap.
            put("advPositionTypeList", advPositionTypeList)
        }
        NetHelper.postMap("/store/baseinfo/queryBannerInfoByAdvTpes.json",
                "HOME_FRAGMENT",
                hashMap,
                callBack)
    }

    override fun getGuessYouLike(callBack: NetCallBack<GuessYouLikeBean>) {
        var map = HashMap<String, Any>().apply {
            // Fixed channel and paging values: page 1 with a page size of 100, both sent as
            // strings rather than numbers.
            put("channelCode", "BL0201")
            put("pageNumber", "1")
            put("pageSize", "100")
        }
        NetHelper.postMap("/product/recommend/searchRecommendProduct.json",
                "HOME_FRAGMENT",
                map,
                callBack)
    }

    override fun getResourceList(advPositionType: String,
                                 callBack: NetCallBack<ResourceListEntity>) {
        var map = HashMap<String, Any>().apply {
            put("advPositionType", advPositionType)
        }
        NetHelper.postMap("/store/baseinfo/queryBannerListInfo.json",
                "HOME_FRAGMENT",
                map,
                callBack)
    }
}
