/*
 * Decides whether once-a-day and every-N-days prompts should show, and maps order status codes to
 * label drawables. The checks keep timestamps in MMKV as "yyyy-MM-dd HH:mm:ss" strings. The keys
 * built here include the store id and StoreUtlis.getNextDay(), so each such pair has its own
 * record. shouldShowCoupon also keeps the last member id under the shared "memberId" key and hands
 * the day-count test to checkIntervalElapsed. Whenever a check answers true, it writes the current
 * time back to its key.
 */
package com.ixrarex.riso.business.home.utils

import android.text.TextUtils
import com.ixrarex.riso.R
import com.ixrarex.riso.shell.bean.HomePageProductBean
import com.prinotix.riso.common.RisoContext
import com.prinotix.riso.common.bean.GuessYouLikeItemBean
import com.prinotix.riso.common.utils.DateUtil
import com.prinotix.riso.common.utils.GsonUtils
import com.prinotix.riso.common.utils.MmkvUtil
import com.prinotix.riso.common.utils.StoreUtlis
import com.google.gson.Gson

object HomeUtil {

    /**
     * 判断两次访问间隔是否达到指定天数
     *
     * @param days 间隔天数阈值，距离上次访问达到此天数则返回 true 并更新时间戳
     * @param storageKey 存储访问时间戳的 key
     * @return true 表示距离上次访问已超过指定天数，false 表示未超过或首次访问
     */
    private fun checkIntervalElapsed(days: Int, storageKey: String): Boolean {
        // 获取上次访问时间戳
        val lastVisitTimeStr = MmkvUtil.getString(storageKey, "")
        // On the first call for a key, the current time is stored and false is returned, so the
        // interval is counted from this first check.
        return if (TextUtils.isEmpty(lastVisitTimeStr)) {
            // 首次访问，保存当前时间，不符合间隔条件
            MmkvUtil.put(storageKey, DateUtil.formatNow("yyyy-MM-dd HH:mm:ss"))
            false
        } else {
            val now = DateUtil.formatNow("yyyy-MM-dd HH:mm:ss")
            // 判断距离上次访问是否已超过指定天数
            val isOverDays: Boolean = DateUtil.isOverDays(lastVisitTimeStr, now, days)
            // The stored time only moves forward once the threshold is crossed. For example, with
            // days=30 and a visit stored 10 days ago, the result is false and the old time is
            // kept, so counting continues from it.
            if (isOverDays) {
                // 更新为当前时间
                MmkvUtil.put(storageKey, now)
            }
            isOverDays
        }
    }

    // 将1010/1021/1025不同的状态转成不同的背景图片
    fun getTradeStatusIcon(tradeStatus: String): Int = when (tradeStatus) {
        "1010" -> R.drawable.home_label_wait_pay
        "1021" -> R.drawable.home_label_making
        "1025" -> R.drawable.home_label_take_meal
        else -> 0
    }

    /**
     * The conversion round-trips through JSON, so fields are matched by their serialized names,
     * and values with no same-named field in HomePageProductBean are dropped.
     */
    fun toHomePageProducts(list: ArrayList<GuessYouLikeItemBean>) : List<HomePageProductBean>? {
        return  GsonUtils.gsonToList(Gson().toJson(list), HomePageProductBean::class.java)
    }

    /**
     * 是否为活动日首次打开；未到新的一天返回false，到了新的一天返回true
     *
     * 存储key格式：storeId_nextDay_activityDay
     */
    fun isActivityDayFirstVisit(): Boolean {
        // Because the key includes getNextDay(), a different result from that call points to a key
        // with nothing stored, so the next call returns true.
        val storeKey = "${StoreUtlis.getPkStoreId()}_${StoreUtlis.getNextDay()}_activityDay"
        val firstVisitTime = MmkvUtil.getString(storeKey, "")

        // Unlike checkIntervalElapsed, an empty record here returns true.
        return if (TextUtils.isEmpty(firstVisitTime)) {
            MmkvUtil.put(storeKey, DateUtil.formatNow("yyyy-MM-dd HH:mm:ss"))
            true
        } else {
            val now = DateUtil.formatNow("yyyy-MM-dd HH:mm:ss")
            val newDay = DateUtil.isOverOneDay(firstVisitTime, now)
            if (newDay) {
                MmkvUtil.put(storeKey, now)
            }
            newDay
        }
    }

    /**
     *
     * 判断当前日期是否满足 couponDay 间隔天数（默认 30 天），参数为 String 类型天数
     *
     */
    fun shouldShowCoupon(couponDays: String?): Boolean {

        // Null or unparsable text falls back to 30 days. For example, "7" gives 7, "abc" gives 30,
        // and "0" is passed on unchanged.
        val intervalDays = try {
            couponDays?.toInt() ?: 30
        } catch (e: Exception) {
            30
        }

        val storeKey = "${StoreUtlis.getPkStoreId()}_${StoreUtlis.getNextDay()}_couponDay"
        // The default is empty, so when nothing is stored yet the stored id is empty.
        val lastMemberId = MmkvUtil.getString("memberId", "")
        val lastSaveTime = MmkvUtil.getString(storeKey,"")

        // 判断如果第一次打开则展示
        if (TextUtils.isEmpty(lastMemberId) && TextUtils.isEmpty(lastSaveTime)){
            MmkvUtil.put(storeKey, DateUtil.formatNow("yyyy-MM-dd HH:mm:ss"))
            MmkvUtil.put("memberId", RisoContext.getInstance().memberId)
            return true
        }

        //判断如果当前账号跟上次弹窗的不是一个账号，则展示并重新计时
        if (lastMemberId != RisoContext.getInstance().memberId || TextUtils.isEmpty(lastMemberId)) {
            MmkvUtil.put(storeKey,DateUtil.formatNow("yyyy-MM-dd HH:mm:ss"))
            MmkvUtil.put("memberId", RisoContext.getInstance().memberId)
            return true
        }

        //距上次展示已超过间隔天数则展示，否则不展示
        return if (checkIntervalElapsed(intervalDays, storeKey)) {
            MmkvUtil.put("memberId", RisoContext.getInstance().memberId)
            MmkvUtil.put(storeKey,DateUtil.formatNow("yyyy-MM-dd HH:mm:ss"))
            true
        } else {
            false
        }

    }

}
