/*
 * Holds, as process-wide singleton state, the package and product data of one order, flattened
 * from a list of PackageProductInfoEntity so other code can look things up by package line number.
 * loadPackages must run first. It clears every collection and refills it, so each call replaces
 * the previous data. The getters return the live lists rather than copies. Deliveries coded D02 or
 * D03 add only freight and products, while others also add named packages, delivery times and
 * per-line product lists.
 */
package com.prinotix.riso.ordercenter.utils

import com.prinotix.riso.common.bean.ProductSkuItemBean
import com.prinotix.riso.common.bean.ReceiverInfoBean
import com.prinotix.riso.ordercenter.bean.OrderAddrBean
import com.prinotix.riso.ordercenter.bean.PackageEntity
import com.prinotix.riso.ordercenter.bean.PackageProductInfoEntity
import com.prinotix.riso.ordercenter.bean.ProductEntity
import com.prinotix.riso.ordercenter.bean.StoreDeliveryTimesEntity

object DataUtil {
    /**
     * Named packages in load order, filled only from deliveries other than D02/D03 whose line has
     * a packageName.
     */
    private val packages: ArrayList<PackageEntity> = ArrayList()
    /**
     * Products of each line keyed by packLineNum; a repeated line number overwrites the earlier
     * entry.
     */
    private val productsByLine: HashMap<String, ArrayList<ProductEntity>> = HashMap()
    private val deliveryTimesByLine: HashMap<String, ArrayList<StoreDeliveryTimesEntity>> = HashMap()
    /**
     * Freight per line number from both delivery kinds; a later line with the same number replaces
     * the earlier value.
     */
    private val freightByLine: HashMap<String, String> = HashMap()
    private val validProducts: ArrayList<ProductEntity> = ArrayList()
    private val skuItems: ArrayList<ProductSkuItemBean> = ArrayList()
    /**
     * Resets all six collections so nothing from a previous load survives.
     */
    private fun clearAll() {
        productsByLine.clear()
        deliveryTimesByLine.clear()
        validProducts.clear()
        skuItems.clear()
        packages.clear()
        freightByLine.clear()
    }

    fun loadPackages(list: ArrayList<PackageProductInfoEntity>) {
        clearAll()
        for (info in list) {
            // Picks the branch per delivery, so one list can mix both kinds.
            if (info.deliverNo != "D02" && info.deliverNo != "D03") {
                // An entry with no line details is skipped entirely, contributing nothing.
                val packproductDetails = info.packproductDetails ?: continue
                for (line in packproductDetails) {
                    val packageName = line.packageName
                    // A named line with a null packLineNum still becomes a package with a null
                    // number, and getPackLineNum then throws for it.
                    if (packageName != null) {
                        val bean = PackageEntity()
                        bean.packageName = packageName
                        bean.packLineNum = line.packLineNum
                        packages.add(bean)
                    }
                    val lineNum = line.packLineNum
                    if (lineNum != null) {
                        // A numbered line with null freight throws here, leaving the collections
                        // partly filled from earlier lines.
                        freightByLine[lineNum] = line.freight!!
                        line.storeDeliveryTimes?.let { deliveryTimesByLine.put(lineNum, it) }
                        line.validProduct?.let { productsByLine.put(lineNum, it) }
                    }
                    // Products are collected even when the line has no number, so they appear in
                    // validProducts and skuItems but in no per-line map.
                    val validProduct = line.validProduct ?: continue
                    validProducts.addAll(validProduct)

                    // Each product becomes one SKU item, quantity taken from cartProductNum; for
                    // example, lines holding 2 and 3 products give 5 items.
                    for (product in validProduct) {
                        val skuItem = ProductSkuItemBean()
                        skuItem.productSkuId = product.productSkuId
                        skuItem.quantity = product.cartProductNum
                        skuItem.productPrice = product.unitPrice
                        skuItem.productUnit = product.unit
                        skuItem.productName = product.productName
                        skuItems.add(skuItem)
                    }
                }
            } else {
                // D02 / D03 lines only record freight and products, no packages or delivery times
                val packproductDetails = info.packproductDetails ?: continue
                for (line in packproductDetails) {
                    val lineNum = line.packLineNum
                    if (lineNum != null) {
                        freightByLine[lineNum] = line.freight!!
                    }
                    val validProduct = line.validProduct ?: continue
                    validProducts.addAll(validProduct)

                    for (product in validProduct) {
                        val skuItem = ProductSkuItemBean()
                        skuItem.productSkuId = product.productSkuId
                        skuItem.quantity = product.cartProductNum
                        skuItem.productPrice = product.unitPrice
                        skuItem.productUnit = product.unit
                        skuItem.productName = product.productName
                        skuItems.add(skuItem)
                    }
                }
            }
        }
    }

    fun getPackages(): ArrayList<PackageEntity> {
        return packages
    }

    /**
     * The scan keeps the last package whose number matches and indexOf then locates it; with no
     * match item stays null and the result is -1.
     */
    fun indexOfPackage(packLineNum: String): Int {
        var item: PackageEntity? = null
        for (p in packages) {
            if (p.packLineNum == packLineNum)
                item = p
        }
        return packages.indexOf(item)
    }

    fun getProductsByPackLine(packLineNum: String): ArrayList<ProductEntity> {
        // An unknown line yields a new empty list that is not stored, so adding to it changes
        // nothing held here.
        return productsByLine[packLineNum] ?: ArrayList<ProductEntity>()
    }

    fun getValidProducts(): ArrayList<ProductEntity> {
        return validProducts
    }

    /**
     * Throws if index is out of range or that package has no line number.
     */
    fun getPackLineNum(index: Int): String {
        return packages[index].packLineNum!!
    }

    fun getFreight(packLineNum: String): String {
        // Throws for a line number that was never loaded.
        return freightByLine[packLineNum]!!
    }

    fun getDeliveryTimes(packLineNum: String): ArrayList<StoreDeliveryTimesEntity> {
        // D02/D03 lines never store delivery times, so they always get an empty list here.
        return deliveryTimesByLine[packLineNum] ?: ArrayList()
    }

    fun getSkuItems(): ArrayList<ProductSkuItemBean> {
        return skuItems
    }

    /**
     * Always returns a new bean; address id, province, city and district are copied only when
     * addressId is non-empty, so a null receiver or blank id gives the bean as constructed.
     */
    fun toOrderAddr(bean: ReceiverInfoBean?): OrderAddrBean {
        val orderAddrBean = OrderAddrBean()
        if (bean != null) {
            if (bean.addressId?.isNotEmpty() == true) {
                orderAddrBean.addressId = bean.addressId
                orderAddrBean.province = bean.province
                orderAddrBean.city = bean.city
                orderAddrBean.district = bean.district
            }
        }
        return orderAddrBean
    }

}
