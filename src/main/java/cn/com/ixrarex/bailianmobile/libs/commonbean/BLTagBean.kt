/*
 * Holds a tag's id, name, picture URLs and subheading.
 */
package cn.com.ixrarex.bailianmobile.libs.commonbean

class BLTagBean {
    val tagId: String = ""
    var tagName:String? = null
    var goodsPic:String? = null
    var subHeading:String? = null
    var picUrl:String? = null

}
