/*
 * Describes one page category node: name, picture, link, parent id, level, rank, and display and
 * deletion flags stored as Int.
 */
package cn.com.ixrarex.bailianmobile.libs.commonbean

class PageCategory {

    /**
     * 序列号,主键
     */
    var sid: String? = null

    var name: String = ""

    /** 排序 */
    var rank: Int = 0

    var category_picture: String = ""

    var parent_sid: String = ""

    var link_info: String = ""

    var show_model: Int = 0

    var is_display: Int = 0

    var is_deleted: Int = 0

    var lev: Int = 0

}
