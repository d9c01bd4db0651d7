/*
 * Defines the contract between the home screen's view, presenter and model. The Model sends one
 * request for each kind of home content and delivers the result through a NetCallBack. The
 * presenter turns each result into a call on one of the View's show methods. Most show methods
 * take nullable values, so null is how a section is told it has nothing to display;
 * showSelfOrderList and showPicTypes take non-null lists instead. Presenter declares no members of
 * its own.
 */
package com.ixrarex.riso.business.home.presenter

import com.ixrarex.riso.base.IBaseModel
import com.ixrarex.riso.base.IBaseView
import com.ixrarex.riso.business.home.entity.AdvListEntity
import com.ixrarex.riso.business.home.entity.ResourceEntity
import com.ixrarex.riso.business.home.entity.ResourceListEntity
import com.ixrarex.riso.business.home.entity.SelfOrderListEntity
import com.prinotix.riso.common.bean.GuessYouLikeBean
import com.prinotix.riso.common.bean.GuessYouLikeItemBean
import com.prinotix.riso.common.bean.StoreBean
import com.prinotix.riso.common.bean.UpdateHintBean
import com.prinotix.riso.common.callback.NetCallBack

import java.util.ArrayList

interface HomeContract : IBaseView {

    /**
     * Which HomeConst code set feeds each showAdvListN is decided in HomePresenter, not by the
     * number in the method name.
     */
    interface View : IBaseView {

        fun showStore(store: StoreBean?)

        fun showUpdateHint(hint: UpdateHintBean?)

        fun showSelfOrderList(list: ArrayList<SelfOrderListEntity>)

        fun showAdvList1(list: ArrayList<ResourceListEntity>?)

        fun showAdvList2(list: ArrayList<ResourceListEntity>?)

        fun showAdvList3(list: ArrayList<ResourceListEntity>?)

        fun showGuessYouLike(list: ArrayList<GuessYouLikeItemBean>?)

        fun showAdvList4(list: ArrayList<ResourceListEntity>?)

        fun showAdvList5(list: ArrayList<ResourceListEntity>?)

        fun showAdvList6(list: ArrayList<ResourceListEntity>?)

        fun showAdvList7(list: ArrayList<ResourceListEntity>?)

        fun showAdvList8(list: ArrayList<ResourceListEntity>?)

        fun showError()

        fun showPicTypes(picTypes: ArrayList<ResourceEntity>)
    }

    interface Presenter {
    }

    interface Model : IBaseModel {

        fun getSelfOrderList(callBack: NetCallBack<ArrayList<SelfOrderListEntity>>)

        fun getUpdateHint(versionsId: String, callBack: NetCallBack<UpdateHintBean>)

        fun queryStoreList(memberAddress: String?,
                           memberLat: String?,
                           memberLng: String?,
                           provinceName: String?,
                           cityName: String?,
                           districtName: String?,
                           callBack: NetCallBack<ArrayList<StoreBean>>)

        /**
         * Sends a whole list of position type codes in a single request and delivers one
         * AdvListEntity for all of them.
         */
        fun loadAdvList(advPositionTypeList: ArrayList<String>, callBack: NetCallBack<AdvListEntity>)

        fun getGuessYouLike(callBack: NetCallBack<GuessYouLikeBean>)

        fun getResourceList(advPositionType: String,
                            callBack: NetCallBack<ResourceListEntity>)
    }

}
