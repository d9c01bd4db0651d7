/*
 * Binds a list of resource entries to one layout that holds several home-page sections, matching
 * each entry's advType case-insensitively to decide which child view to fill, show or hide, or
 * which RisoContext value to store. The order of the if-chain matters: the negated BL2217 test
 * catches every type not matched before it, so the last two branches run only for BL2217.
 * Listeners built while binding either serialize product fields to JSON and open a route through
 * ProtocolManager, or add to the cart through addToCartWithTracking. For BL2224 the section only
 * becomes visible once loadStoreActivities gets its network reply.
 */
package com.ixrarex.riso.business.home.adapter.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ixrarex.riso.R
import com.ixrarex.riso.business.home.entity.ResourceListEntity
import com.ixrarex.riso.business.home.entity.StoreActivityEntity
import com.ixrarex.riso.shell.bean.HomePageProductBean
import com.ixrarex.riso.shell.view.BuyThisWeekView
import com.ixrarex.riso.shell.view.RecommendedTodayView
import com.ixrarex.riso.shell.view.SelectedTopicsView
import com.ixrarex.riso.shell.view.StoreActivityView
import com.prinotix.riso.common.RisoContext
import com.prinotix.riso.common.RisoProtocolManager
import com.prinotix.riso.common.callback.NetCallBack
import com.prinotix.riso.common.utils.GifUtils
import com.prinotix.riso.common.utils.NetHelper
import com.prinotix.riso.common.utils.SensorsUtils
import com.prinotix.riso.common.utils.ShoppingCartUtils
import com.prinotix.riso.common.utils.StoreUtlis
import com.prinotix.riso.common.viewmodel.CommonVM
import com.bl.riso.network.okhttp.entity.ResponseEntity
import com.bl.riso.protocol.ProtocolManager
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.JsonObject
import com.quasato.groupadapter.GroupHolder

class ModdleResourcesVH(viewGroup: ViewGroup) : GroupHolder<ArrayList<ResourceListEntity>>(R.layout.item_home_resource_moddle, viewGroup) {


    /**
     * Taken from the parent at construction and used for routes, resources and cart calls.
     */
    private var context: Context = viewGroup.context
    /**
     * Built once with the store id at construction, so a later store change is not reflected in
     * this holder's tracking; store id 12 would give "RISO_首页_12".
     */
    private var sourceTag = "RISO_首页_${StoreUtlis.getPkStoreId()}"
    override fun bindVH(item: ArrayList<ResourceListEntity>) {

        // Each entry updates only its own section, so a section whose entry is absent from the
        // list keeps the visibility and data from the previous bind.
        item.forEach {
            // Inside the apply blocks below, it is still the list entry and this is its
            // picTypeList, so this[0] and it.picTypeList!![0] name the same element.
            if ("BL2220".equals(it.advType, true)) {
                // The BL2220 section is shown only when the store info's isValid equals "1";
                // otherwise it is hidden even if pictures exist.
                if ("1" == StoreUtlis.getStoreInfo().isValid) {
                    //下一单选商品专区

                    it.picTypeList?.apply {
                        if (it.picTypeList!!.size > 0) {
                            itemView.findViewById<RecommendedTodayView>(R.id.rtvBl2220).visibility = View.VISIBLE
                            // Only the first picture entry is passed to the view; any later
                            // entries are ignored.
                            itemView.findViewById<RecommendedTodayView>(R.id.rtvBl2220).setList(it.picTypeList!![0], object : RecommendedTodayView.AddClickListener {
                                override fun onAddClick(homePageProductBean: HomePageProductBean) {
                                    // Sends type "add" with the remark flag, product id, SKU and
                                    // sale price as a JSON string to the route named by the first
                                    // two items of the string array, so that array needs at least
                                    // two entries.
                                    val jsonObject = JsonObject()
                                    jsonObject.addProperty("type", "add")
                                    jsonObject.addProperty("isHaveRemark", homePageProductBean.isHaveRemark)
                                    jsonObject.addProperty("productId", homePageProductBean.productId)
                                    jsonObject.addProperty("skuId", homePageProductBean.productSkuId)
                                    jsonObject.addProperty("salePrice", homePageProductBean.productSalePrice)


                                    val strArray = getHostContext().resources.getStringArray(R.array.home_main2self_service_order_food)
                                    ProtocolManager.openRoute(getHostContext(), strArray[0], strArray[1], jsonObject.toString())
                                }

                                // The item click sends only type "detail" and the product id to
                                // the same route.
                                override fun onItemClick(homePageProductBean: HomePageProductBean) {
                                    val jsonObject = JsonObject()
                                    jsonObject.addProperty("type", "detail")
                                    jsonObject.addProperty("productId", homePageProductBean.productId)
                                    val strArray = getHostContext().resources.getStringArray(R.array.home_main2self_service_order_food)
                                    ProtocolManager.openRoute(getHostContext(), strArray[0], strArray[1], jsonObject.toString())
                                }

                            })

                        } else {
                            itemView.findViewById<RecommendedTodayView>(R.id.rtvBl2220).visibility = View.GONE
                        }
                    } ?: let {
                        itemView.findViewById<RecommendedTodayView>(R.id.rtvBl2220).visibility = View.GONE
                    }

                } else {
                    itemView.findViewById<RecommendedTodayView>(R.id.rtvBl2220).visibility = View.GONE
                }
            } else if ("BL2233".equals(it.advType, true)) {
                //精选专题
                it.picTypeList?.apply {
                    //判断数据是否为空，不为空则展示专题模块，然后展示专题列表数据
                    if (it.picTypeList!!.size > 0) {
                        itemView.findViewById<SelectedTopicsView>(R.id.stvBl2233).visibility = View.VISIBLE
                        itemView.findViewById<SelectedTopicsView>(R.id.stvBl2233).setList(it)

                    } else {
                        itemView.findViewById<SelectedTopicsView>(R.id.stvBl2233).visibility = View.GONE
                    }

                } ?: let {
                    itemView.findViewById<SelectedTopicsView>(R.id.stvBl2233).visibility = View.GONE
                }

            } else if ("BL2230".equals(it.advType, true)) {
                //GIF动图展示 点击可跳转
                it.picTypeList?.apply {
                    if (it.picTypeList!!.size > 0) {
                        itemView.findViewById<LinearLayout>(R.id.llyBl2230).visibility = View.VISIBLE

                        // The GIF comes from the first picture's relativePath; the click logs the
                        // resource click with the constructor-time source tag before opening the
                        // link.
                        GifUtils.loadGif(itemView.findViewById<SimpleDraweeView>(R.id.sdvBl2230), it.picTypeList!![0].relativePath)

                        itemView.findViewById<SimpleDraweeView>(R.id.sdvBl2230).setOnClickListener {
                            SensorsUtils.trackResourceClick(this[0].advPositionId, this[0].advId, getSourceTag())
                            RisoProtocolManager.open(getHostContext(), this[0].linkUrl)
                        }
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.llyBl2230).visibility = View.GONE
                    }

                } ?: let {
                    itemView.findViewById<LinearLayout>(R.id.llyBl2230).visibility = View.GONE
                }
            } else if (!"BL2217".equals(it.advType, true)) {


                // Reached for every advType other than BL2220, BL2233, BL2230 and BL2217; a type
                // that matches none of the checks below changes nothing.
                if ("BL2211".equals(it.advType, true)) {
                    it.picTypeList?.apply {
                        //判断数据是否为空，不为空则取位置信息
                        if (it.picTypeList!!.size > 0) {

                            // BL2211 updates no view; it only stores the first picture's position
                            // info as the origin in RisoContext.
                            RisoContext.getInstance().setOrigin(it.picTypeList!![0].advPositionInfo)
                        }
                    }
                } else if ("BL2224".equals(it.advType, true)) {
                    //资源位2，用于展示店铺活动
                    it.picTypeList?.apply {
                        if (it.picTypeList!!.size > 0) {
                            //获取当前门店的所有营销活动
                            itemView.findViewById<StoreActivityView>(R.id.savBl2224).setList(it.picTypeList!![0])
                            // The view gets the picture data now, but its visibility is set only
                            // in the loadStoreActivities callback, so until that reply arrives it
                            // keeps its previous visibility.
                            loadStoreActivities()
                        }

                    }
                } else if ("BL2235".equals(it.advType, true)) {
                    it.picTypeList?.apply {
                        if (it.picTypeList!!.size > 0) {
                            // Joins linkUrl and advPositionInfo with a comma, so "x" and "y" give
                            // "x,y"; an empty or null list stores "" instead, which replaces any
                            // earlier hint.
                            var path = it.picTypeList!![0].linkUrl + "," + it.picTypeList!![0].advPositionInfo
                            RisoContext.getInstance().saveBootConfigHint(path)
                        } else {
                            RisoContext.getInstance().saveBootConfigHint("")
                        }
                    } ?: let {
                        RisoContext.getInstance().saveBootConfigHint("")
                    }
                } else if ("BL2218".equals(it.advType, true)) {
                    it.picTypeList?.apply {
                        //判断数据是否为空，不为空则展示一周必买模块
                        if (it.picTypeList!!.size > 0 && it.picTypeList!![0].productList != null && it.picTypeList!![0].productList!!.isNotEmpty()) {
                            // BL2218 needs a first picture with a non-empty productList; if either
                            // is missing, the section is hidden.
                            itemView.findViewById<BuyThisWeekView>(R.id.btwvBl2218).visibility = View.VISIBLE
                            itemView.findViewById<BuyThisWeekView>(R.id.btwvBl2218).setList(it.picTypeList!![0])
                        } else {
                            itemView.findViewById<BuyThisWeekView>(R.id.btwvBl2218).visibility = View.GONE
                        }

                    } ?: let {
                        itemView.findViewById<BuyThisWeekView>(R.id.btwvBl2218).visibility = View.GONE
                    }
                }


            } else if ("1" == StoreUtlis.getNextDay() || StoreUtlis.isStoreUpdating() || "1" == StoreUtlis.getStoreInfo().isValid) {
                //今日必食

                itemView.findViewById<RecommendedTodayView>(R.id.rtvBl2217).visibility = View.GONE
            } else {

                // Only BL2217 entries reach here or the branch just above. The section is hidden
                // when getNextDay is "1", when the store is updating, or when isValid is "1", and
                // it is shown here only when all three are false, the reverse of the BL2220
                // isValid check.
                it.picTypeList?.apply {
                    if (it.picTypeList!!.size > 0) {
                        itemView.findViewById<RecommendedTodayView>(R.id.rtvBl2217).visibility = View.VISIBLE
                        itemView.findViewById<RecommendedTodayView>(R.id.rtvBl2217).setList(it.picTypeList!![0], object : RecommendedTodayView.AddClickListener {
                            override fun onAddClick(homePageProductBean: HomePageProductBean) {
                                //预售商品支持跳转，非预售支持加购
                                if ("D00002" == homePageProductBean.isPreSale) {
                                    // An isPreSale of "D00002" opens goods detail with the product
                                    // id. Otherwise an isHaveRemark of "D00002" loads goods detail
                                    // through a new CommonVM tagged "HomeFragment", and any other
                                    // product is added to the cart.
                                    val jsonObject = JsonObject()
                                    jsonObject.addProperty("productId", homePageProductBean.productId)
                                    val strArray = getHostContext().resources.getStringArray(R.array.home_main2goods_detail)
                                    ProtocolManager.openRoute(getHostContext(), strArray[0], strArray[1], jsonObject.toString())
                                } else if ("D00002" == homePageProductBean.isHaveRemark) {
                                    CommonVM().loadGoodsDetail("HomeFragment", homePageProductBean.productId, "")

                                } else {
                                    addToCartWithTracking(homePageProductBean)
                                }

                            }

                            // The item click always opens goods detail with the product id,
                            // whatever the pre-sale or remark flags are.
                            override fun onItemClick(homePageProductBean: HomePageProductBean) {
                                //商品详情
                                val jsonObject = JsonObject()
                                jsonObject.addProperty("productId", homePageProductBean.productId)
                                val strArray = getHostContext().resources.getStringArray(R.array.home_main2goods_detail)
                                ProtocolManager.openRoute(getHostContext(), strArray[0], strArray[1], jsonObject.toString())

                            }

                        })

                    } else {
                        itemView.findViewById<RecommendedTodayView>(R.id.rtvBl2217).visibility = View.GONE
                    }

                } ?: let {
                    itemView.findViewById<RecommendedTodayView>(R.id.rtvBl2217).visibility = View.GONE
                }
            }
        }

    }

    /**
     * Records the add-to-cart tracking event first, with quantity "1", the original and sale
     * prices and the constructor-time source tag, then asks ShoppingCartUtils to add one unit of
     * the SKU; the event is recorded before the cart call runs.
     */
    private fun addToCartWithTracking(bean: HomePageProductBean) {
        SensorsUtils.trackAddCart(
                bean.productSkuId,
                bean.productShortName,
                "",
                bean.productBrand,
                "",
                bean.productOriginalPrice,
                "1",
                "当前售价",
                bean.productSalePrice,
                "1",
                sourceTag,
                ""
        )
        ShoppingCartUtils.addToCart(context, bean.productSkuId, "1")
    }

    fun getHostContext(): Context = context

    fun getSourceTag(): String = sourceTag

    /**
     * Posts an empty parameter map to the store-activity endpoint under the "HOME_FRAGMENT" tag,
     * so the reply, not bindVH, decides whether the BL2224 section is visible.
     */
    private fun loadStoreActivities() {
        NetHelper.postMap("/promotion/storeActivity.json", "HOME_FRAGMENT", HashMap(),
                object : NetCallBack<ArrayList<StoreActivityEntity>>() {
                    // Left empty; the list is handled in onSuccess.
                    override fun handleEntity(entity: ResponseEntity?) {
                    }

                    // A null or empty list hides the section; a list of, say, two activities shows
                    // it and passes both to setActivityInfo.
                    override fun onSuccess(list: ArrayList<StoreActivityEntity>?) {
                        list?.apply {
                            //判断数据是否为空，不为空则展示店铺公告（店铺活动），然后展示店铺活动模块数据
                            if (list.size > 0) {
                                itemView.findViewById<StoreActivityView>(R.id.savBl2224).visibility = View.VISIBLE
                                itemView.findViewById<StoreActivityView>(R.id.savBl2224).setActivityInfo(list)
                            } else {
                                itemView.findViewById<StoreActivityView>(R.id.savBl2224).visibility = View.GONE
                            }
                        } ?: let {
                            itemView.findViewById<StoreActivityView>(R.id.savBl2224).visibility = View.GONE
                        }
                    }

                })
    }
}
