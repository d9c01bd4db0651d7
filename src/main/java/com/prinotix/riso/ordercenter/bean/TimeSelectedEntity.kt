package com.prinotix.riso.ordercenter.bean

import com.prinotix.riso.common.bean.RisoBean

/**
 * 选择的时间以及被选择时间的位置坐标
 */
class TimeSelectedEntity:RisoBean(){
    //选择的时间段
    var receiveTimeSlot: String = ""
    //展示的时间段
    var showTime: String = ""
    //返回所选天的位置
    var currentDayPosition: Int = 0
    //返回所选时间的位置
    var currentTimePosition: Int = 0
    //时间条数标识
    var packLineNum : String? = null
}
