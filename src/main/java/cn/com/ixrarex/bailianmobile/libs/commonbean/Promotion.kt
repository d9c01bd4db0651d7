package cn.com.ixrarex.bailianmobile.libs.commonbean

class Promotion {


    /** 活动ID */
    var activityId: Int = 0
    /** 0 类型不知道 1   秒杀 2  打折*/
    var ruleid: Int = 0
    /** 1 插入时间  2 更新时间*/
    var ruletype: Int = 0
    /** 活动类型 0 券 1商品活动 2 VIP活动 3 唯品活动*/
    var activityType: Int = 0
    //活动类型	奖励
    //1	赠品
    //2	立减
    //3	打折
    //4	赠优惠券
    //5	买立减
    //6	折后加价购
    //7	加价购
    //8	赠品(每周赠品等)
    //9	抽奖活动
    //10	赠送积分
    //11	赠送礼品券
    //12	产品等级积分
    //13	体验营销
    //14	全场打折
    //15	撤柜折扣
    //16	红包
    //17	DM尝鲜
    //18	组合促销
    //19	N元任选
    //20	第二个半价
    //21	进场前购买统计
    //22	限时折扣(毛利) 23	限时促销
    /**内容*/
    var rules: List<Rules>? = null
    /**活动开始时间*/
    var startTime: String? = null
    /** 活动结束时间*/
    var endTime: String? = null

    /** 活动描述 */
    var memo: String? = null
    var goodsDetSid: String? = null
    var activityDesc: String? = null
    /**
     * A Long, unlike the string startTime and endTime; it stays 0 until assigned.
     */
    var createTime: Long = 0

    /**
     * Holds free text like memo and activityDesc; defaults to null.
     */
    var  popDes: String? = null


}
