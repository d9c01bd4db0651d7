/*
 * Wraps a nullable list of ResourceListEntity groups under cmsAdvPositionInfo.
 */
package com.ixrarex.riso.business.home.entity

import com.prinotix.riso.common.bean.RisoBean

import java.util.ArrayList

class AdvListEntity : RisoBean() {
    var cmsAdvPositionInfo: ArrayList<ResourceListEntity>? = null
}
