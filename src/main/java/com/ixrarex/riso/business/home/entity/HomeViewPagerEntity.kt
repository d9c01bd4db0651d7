/*
 * Holds pager titles alongside goods, a nested list of HomePageProductBean lists; both come from
 * the constructor and may be null.
 */
package com.ixrarex.riso.business.home.entity

import com.ixrarex.riso.shell.bean.HomePageProductBean
import com.prinotix.riso.common.bean.RisoBean

import java.util.ArrayList

class HomeViewPagerEntity(var titles: ArrayList<HomeViewPagerTitleEntity>?, var goods: ArrayList<ArrayList<HomePageProductBean>>?) : RisoBean() {
    var isInit = false
}
