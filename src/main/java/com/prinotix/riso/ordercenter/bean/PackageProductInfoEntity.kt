/*
 * Pairs a delivery number and name with that delivery's package detail entries; every field starts
 * null.
 */
package com.prinotix.riso.ordercenter.bean

import com.prinotix.riso.common.bean.RisoBean

import java.util.ArrayList

class PackageProductInfoEntity : RisoBean() {
    var deliverNo: String? = null
    var deliverName: String? = null
    var packproductDetails: ArrayList<PackproductDetailsEntity>? = null
}
