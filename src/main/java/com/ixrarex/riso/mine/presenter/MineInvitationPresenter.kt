/*
 * Drives an invitation screen through MineInvitationView with three independent requests: banner
 * lookup, QR code generation and share picture retrieval. Each builds a parameter map, posts it
 * through NetHelper.postMap, and routes success to a show method and failure (handleEntity) to
 * showError. Only loadSharePic calls showLoading3. Both loadBanners and loadSharePic call
 * hideLoading3 on either outcome, while generateQrCode never touches the loader. The presenter
 * keeps no state beyond the view, so the calls can run in any order.
 */
package com.ixrarex.riso.mine.presenter

import com.alibaba.fastjson.JSON
import com.ixrarex.riso.mine.bean.MineInvitationStatusBean
import com.ixrarex.riso.mine.bean.MineSharePicBean
import com.ixrarex.riso.mine.presenter.view.MineInvitationView
import com.prinotix.riso.common.RisoContext
import com.prinotix.riso.common.callback.NetCallBack
import com.prinotix.riso.common.utils.NetHelper
import com.prinotix.riso.common.utils.StoreUtlis
import com.bl.riso.network.okhttp.entity.ResponseEntity
import org.json.JSONObject

class MineInvitationPresenter(val view: MineInvitationView) {


    fun loadBanners() {
        val map = HashMap<String, Any>()
        val typeList = ArrayList<String>()
        typeList.add("BL2237")
        // The type list goes out as a JSON array string such as ["BL2237"], not as a list value.
        val toJSONString = JSON.toJSONString(typeList)
        map["advPositionTypeList"] = toJSONString
        map["type"] = "app"
        NetHelper.postMap(
            "/store/baseinfo/queryBannerInfoByAdvTpes.json",
            map,
            object : NetCallBack<MineInvitationStatusBean>() {

                override fun onSuccess(bean: MineInvitationStatusBean?) {
                    view.hideLoading3()
                    // Banners are shown only when the first ad position has at least one picture
                    // type. Otherwise the view gets nothing beyond the hidden loader.
                    if (bean != null && bean.cmsAdvPositionInfo != null && bean.cmsAdvPositionInfo!!.size > 0 && bean.cmsAdvPositionInfo!![0].picTypeList != null && bean.cmsAdvPositionInfo!![0].picTypeList!!.size > 0) {
                        view.showBanners(bean)
                    }
                }

                override fun handleEntity(responseEntity: ResponseEntity) {
                    view.hideLoading3()
                    view.showError(responseEntity.errMsg)
                }
            }
        )

    }

    fun generateQrCode(mdBatchno: String) {
        val map = HashMap<String, Any>()
        map["page"] = "pages/inviteFriends/index"
        // The scene value is one JSON object string that carries memberId, storeId and mdBatchno
        // together.
        val obj = JSONObject()
        obj.put("memberId", RisoContext.getInstance().memberId)
        obj.put("storeId", StoreUtlis.getPkStoreId())
        obj.put("mdBatchno",mdBatchno)
        map["scene"] = obj.toString()
        // Sent as the string "true", not as a boolean.
        map["is_hyaline"] = "true"
        NetHelper.postMap("/wechat/unlimitedWxacode.json", map, object : NetCallBack<String>() {

            // The server's string is passed to the view unchanged.
            override fun onSuccess(result: String) {
                view.showQrCode(result)
            }

            override fun handleEntity(responseEntity: ResponseEntity) {
                view.showError(responseEntity.errMsg)
            }
        })
    }

    fun loadSharePic() {
        view.showLoading3()
        val map = HashMap<String, Any>()
        map["symbol"] = "RISO"
        NetHelper.postMap("/member/ldx/search.json", map, object : NetCallBack<MineSharePicBean>() {

            override fun onSuccess(result: MineSharePicBean) {
                view.hideLoading3()
                view.showSharePic(result)
            }

            override fun handleEntity(responseEntity: ResponseEntity) {
                view.showError(responseEntity.errMsg)
                view.hideLoading3()
            }
        })
    }

}
