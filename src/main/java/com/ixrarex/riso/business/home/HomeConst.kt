/*
 * Holds eight fixed lists of goods and service codes for the home page, named first through
 * eighth; the third list has eight codes and each of the others has one to four.
 */
package com.ixrarex.riso.business.home

/**
 * 首页商品服务数据预定义
 */
object HomeConst {
    val firstCodes = arrayListOf("BL2226", "BL2227", "BL2228", "BL2229")

    val secondCodes = arrayListOf("BL2215", "BL2216", "BL2232")

    val thirdCodes = arrayListOf("BL2218", "BL2217", "BL2220", "BL2233", "BL2230", "BL2211", "BL2224", "BL2235")

    val fourthCodes = arrayListOf("BL2231")

    val fifthCodes = arrayListOf("BL2239")

    val sixthCodes = arrayListOf("BL2244")

    val seventhCodes = arrayListOf("BL2248")

    val eighthCodes = arrayListOf("BL2245")

}
