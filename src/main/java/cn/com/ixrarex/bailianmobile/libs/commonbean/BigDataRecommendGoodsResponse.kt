/*
 * Wraps one page of recommended goods with its api, method and page number.
 */
package cn.com.ixrarex.bailianmobile.libs.commonbean

data class BigDataRecommendGoodsResponse (
        var api:String,
        var list:List<BigDataRecommendGoods>,
        var method:String,
        var totalPages: String, // 后台返回，标记是否最后一页 N 最后一页 M 非最后一页
        var pageNo:Int

            )
