/*
 * Holds tag-and-category groups with call metadata. statusCode is private with no accessor, so
 * outside code cannot read it.
 */
package cn.com.ixrarex.bailianmobile.libs.commonbean

class BigDataRecommendPageCategoryResponse{

    var isCompensation:String? = null
    var elapsedTime:String? = null
    var groupName:String = ""
    /**
     * 大数据api名称
     */
    var api: String? = null
    var list:List<BigDataRecommendPageCategory>? = null
    /** 返回状态 */
    private var  statusCode: String = ""
    var  method: String = ""
}
