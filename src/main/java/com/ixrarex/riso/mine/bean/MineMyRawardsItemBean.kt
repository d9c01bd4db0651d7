/*
 * Holds one entry with avatar, id, phone and time strings, an Int state and a couponState string;
 * every field is nullable and starts as null.
 */
package com.ixrarex.riso.mine.bean

import com.prinotix.riso.common.bean.RisoBean

class MineMyRawardsItemBean : RisoBean() {

    var headPortrait: String? = null

    var id: String? = null

    var orderTime: String? = null

    var phoneNum: String? = null

    var registrationTime: String? = null

    var state: Int? = null

    var couponState: String? = null

    var receiptTime: String? = null
}
