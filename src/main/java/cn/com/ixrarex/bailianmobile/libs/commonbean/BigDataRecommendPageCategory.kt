/*
 * Pairs a tag and page category with goods; unset lateinit properties throw when read.
 */
package cn.com.ixrarex.bailianmobile.libs.commonbean

class BigDataRecommendPageCategory {
    lateinit var blTag: BLTagBean
    lateinit var goodsList: List<BigDataRecommendGoods>
    lateinit var method: String
    lateinit var pageCategory: PageCategory
}
