/*
 * Pairs one delivery day and its label with that day's time slots; every field starts as null.
 */
package com.prinotix.riso.ordercenter.bean

import com.prinotix.riso.common.bean.RisoBean

import java.util.ArrayList

/**
 * 门店配送时间集合
 */
class StoreDeliveryTimesEntity : RisoBean(){

    var deliveryDay : String? = null  //日：yyyy-MM-dd 00:00:00

    var deliveryDayDesc : String? = null //配送日期今天明天

    var deliveryTimeList : ArrayList<String>? = null //配送时间集合
}
