/*
 * Groups payment methods into combined and shown lists with display text for the group.
 */
package com.bl.pay.entity

class PayMethodGroup {
    var payCombineList: List<PayMethod>? = null
    var payShowList: List<PayMethod>? = null

    // 排序
    private var sortNo: String? = ""
    private var groupId: String? = ""
    var groupName: String? = ""
    var groupDesc: String? = ""
    var groupIcon: String? = ""

    // 前端展示
    var groupAction: String? = ""

    /**
     * Copies just the three display strings into a new GroupMethod.
     */
    fun toGroupMethod() = GroupMethod(groupName, groupDesc, groupIcon)
}
