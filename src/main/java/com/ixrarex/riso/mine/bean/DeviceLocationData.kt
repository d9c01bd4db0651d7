/*
 * Holds nullable location and device lists together with a required memberId string.
 */
package com.ixrarex.riso.mine.bean

import com.prinotix.riso.common.bean.RisoBean

data class DeviceLocationData(
    val locationList: List<LocationData>?,
    val equipmentList: List<DeviceData>?,
    val memberId: String
) : RisoBean()
