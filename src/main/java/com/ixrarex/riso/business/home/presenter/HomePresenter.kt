/*
 * Drives the home screen. Each load method asks the model from createModel for one piece of
 * content, and its callback forwards the result to the matching View method. The requests do not
 * depend on one another, so callers may invoke the load methods in any order. Eleven of the
 * thirteen callbacks pass null to the view from handleEntity; loadSelfOrderList calls showError
 * there, and loadPicTypes makes no view call. loadStoreList is the only method that also writes
 * shared state, storing the first store it receives in RisoContext.
 */
package com.ixrarex.riso.business.home.presenter

import com.ixrarex.riso.base.BasePresenter
import com.ixrarex.riso.business.home.HomeConst
import com.ixrarex.riso.business.home.entity.AdvListEntity
import com.ixrarex.riso.business.home.entity.ResourceListEntity
import com.ixrarex.riso.business.home.entity.SelfOrderListEntity
import com.prinotix.riso.common.RisoContext
import com.prinotix.riso.common.bean.GuessYouLikeBean
import com.prinotix.riso.common.bean.StoreBean
import com.prinotix.riso.common.bean.UpdateHintBean
import com.prinotix.riso.common.callback.NetCallBack
import com.prinotix.riso.common.utils.GsonUtils
import com.bl.riso.network.okhttp.entity.ResponseEntity

import java.util.ArrayList

class HomePresenter : BasePresenter<HomeContract.Model, HomeContract.View>(), HomeContract.Presenter {

    /**
     * Supplies the HomeModel, and every load call below reaches its endpoints through it via
     * model.
     */
    override fun createModel(): HomeContract.Model {
        return HomeModel()
    }

    fun loadAdvList8() {
        // Load method numbers and HomeConst code sets differ: for example, loadAdvList8 sends
        // thirdCodes, loadAdvList4 sends seventhCodes and loadAdvList1 sends fourthCodes. To
        // change a pairing, edit the code set here rather than relying on the names.
        model.loadAdvList(HomeConst.thirdCodes, object : NetCallBack<AdvListEntity>() {
            override fun onSuccess(result: AdvListEntity) {
                view.showAdvList8(result.cmsAdvPositionInfo)
            }

            override fun handleEntity(responseEntity: ResponseEntity) {
                view.showAdvList8(null)
            }
        })
    }

    fun loadAdvList6() {
        model.loadAdvList(HomeConst.sixthCodes, object : NetCallBack<AdvListEntity>() {
            override fun onSuccess(result: AdvListEntity) {
                view.showAdvList6(result.cmsAdvPositionInfo)
            }

            override fun handleEntity(responseEntity: ResponseEntity) {
                view.showAdvList6(null)
            }
        })
    }

    fun loadAdvList4() {
        model.loadAdvList(HomeConst.seventhCodes, object : NetCallBack<AdvListEntity>() {
            override fun onSuccess(result: AdvListEntity) {
                view.showAdvList4(result.cmsAdvPositionInfo)
            }

            override fun handleEntity(responseEntity: ResponseEntity) {
                view.showAdvList4(null)
            }
        })
    }

    fun checkUpdate(versionsId: String) {
        // The caller's version id is passed through unchanged, and from handleEntity the view
        // receives a null hint.
        model.getUpdateHint(versionsId, object : NetCallBack<UpdateHintBean>() {
            override fun onSuccess(result: UpdateHintBean) {
                view.showUpdateHint(result)
            }

            override fun handleEntity(responseEntity: ResponseEntity) {
                view.showUpdateHint(null)
            }
        })
    }

    fun loadSelfOrderList() {

        model.getSelfOrderList(object : NetCallBack<ArrayList<SelfOrderListEntity>>() {
            // showSelfOrderList takes only a non-null list, so this path reports through showError
            // instead of passing null.
            override fun handleEntity(responseEntity: ResponseEntity) {
                view.showError()
            }

            override fun onSuccess(result: ArrayList<SelfOrderListEntity>) {
                view.showSelfOrderList(result)
            }
        })
    }

    fun loadStoreList(memberAddress: String?,
                      memberLat: String?,
                      memberLng: String?,
                      provinceName: String?,
                      cityName: String?,
                      districtName: String?) {
        model.queryStoreList(memberAddress,
                memberLat,
                memberLng,
                provinceName,
                cityName,
                districtName,
                object : NetCallBack<ArrayList<StoreBean>>() {
                    override fun onSuccess(list: ArrayList<StoreBean>?) {

                        // Only the first store is used. For example, a response with three stores
                        // saves and shows element 0, while a null or empty list shows null and
                        // writes nothing to RisoContext.
                        if (list == null || list.isEmpty()) {
                            view.showStore(null)
                        } else {
                            // The store is saved as a JSON string before showStore runs, so any
                            // code the view triggers that reads RisoContext already sees the new
                            // store.
                            RisoContext.getInstance().saveStoreInfo(GsonUtils.gsonString(list[0]))
                            view.showStore(list[0])
                        }
                    }

                    override fun handleEntity(responseEntity: ResponseEntity?) {
                        view.showStore(null)
                    }
                })
    }

    fun loadAdvList3() {
        model.loadAdvList(HomeConst.fifthCodes, object : NetCallBack<AdvListEntity>() {
            override fun onSuccess(result: AdvListEntity) {
                view.showAdvList3(result.cmsAdvPositionInfo)
            }

            override fun handleEntity(responseEntity: ResponseEntity) {
                view.showAdvList3(null)
            }
        })
    }


    fun loadGuessYouLike() {
        model.getGuessYouLike(object : NetCallBack<GuessYouLikeBean>() {

            override fun onSuccess(bean: GuessYouLikeBean?) {
                // A null bean and a bean without recommendProductList both end in
                // showGuessYouLike(null).
                val list = bean?.recommendProductList
                if (list != null) {
                    view.showGuessYouLike(list)
                } else {
                    view.showGuessYouLike(null)
                }

            }

            override fun handleEntity(entity: ResponseEntity?) {
                view.showGuessYouLike(null)
            }
        })
    }

    fun loadAdvList5() {
        model.loadAdvList(HomeConst.firstCodes, object : NetCallBack<AdvListEntity>() {
            override fun onSuccess(result: AdvListEntity) {
                view.showAdvList5(result.cmsAdvPositionInfo)

            }

            override fun handleEntity(responseEntity: ResponseEntity) {
                view.showAdvList5(null)
            }
        })
    }

    fun loadAdvList7() {
        model.loadAdvList(HomeConst.secondCodes, object : NetCallBack<AdvListEntity>() {
            // A null entity here causes no view call at all, unlike handleEntity below, which
            // passes null.
            override fun onSuccess(entity: AdvListEntity?) {

                if (entity != null) {
                    view.showAdvList7(entity.cmsAdvPositionInfo)
                }
            }

            override fun handleEntity(entity: ResponseEntity?) {
                view.showAdvList7(null)
            }
        })
    }

    fun loadAdvList2() {
        model.loadAdvList(HomeConst.eighthCodes, object : NetCallBack<AdvListEntity>() {
            override fun onSuccess(result: AdvListEntity) {
                view.showAdvList2(result.cmsAdvPositionInfo)
            }

            override fun handleEntity(responseEntity: ResponseEntity) {
                view.showAdvList2(null)
            }
        })
    }

    fun loadAdvList1() {
        model.loadAdvList(HomeConst.fourthCodes, object : NetCallBack<AdvListEntity>() {
            override fun onSuccess(result: AdvListEntity) {
                view.showAdvList1(result.cmsAdvPositionInfo)

            }

            override fun handleEntity(responseEntity: ResponseEntity) {
                view.showAdvList1(null)
            }
        })
    }

    fun loadPicTypes(advPositionType: String) {
        model.getResourceList(advPositionType,
                object : NetCallBack<ResourceListEntity>() {
                    // Makes no view call, so this path sends the view nothing.
                    override fun handleEntity(entity: ResponseEntity?) {

                    }

                    override fun onSuccess(entity: ResourceListEntity?) {
                        // showPicTypes is called only with a non-null picTypeList, which its
                        // non-nullable parameter requires; a null entity or a null list sends
                        // nothing.
                        val picTypeList = entity?.picTypeList
                        if (picTypeList != null) {
                            view.showPicTypes(picTypeList)
                        }
                    }

                })
    }
}
