/*
 * Static accessors over the StoreInfo held by RisoContext. Each string getter returns the field,
 * or an empty string when the info or the field is null. isStoreUpdating tests the update flag for
 * "1". setNextDay writes the next-day value back and persists the whole info as JSON only when the
 * value actually changes.
 */
package com.prinotix.riso.common.utils;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.bean.StoreInfo;

public class StoreUtlis {
    public static final String getNextDay() {
        StoreInfo storeInfo = getStoreInfo();
        if (null != storeInfo) {
            String nextDay = storeInfo.getIsNextDay();
            if (null != nextDay) {
                return nextDay;
            }
        }
        return "";
    }

    public static final void setNextDay(String day) {
        StoreInfo info = getStoreInfo();
        if (null == info) {
            return;
        }
        // Null-aware inequality: a null day counts as a change only if the stored value is
        // non-null, so repeated calls with the same value skip the save.
        if (null == day ? null != info.getIsNextDay() : !day.equals(info.getIsNextDay())){
            info.setIsNextDay(day);
            // The whole StoreInfo, not just this field, is serialized to JSON and handed to
            // saveStoreInfo.
            RisoContext.getInstance().saveStoreInfo(GsonUtils.gsonString(info));
        }
    }

    public static final String getWebId(){
        StoreInfo storeInfo = getStoreInfo();
        if (null != storeInfo) {
            String nextDay = storeInfo.getWebId();
            if (null != nextDay) {
                return nextDay;
            }
        }
        return "";
    }

    public static final String getPkStoreId(){
        StoreInfo storeInfo = getStoreInfo();
        if (null != storeInfo) {
            String pkStoreId = storeInfo.getPkStoreId();
            if (null != pkStoreId) {
                return pkStoreId;
            }
        }
        return "";
    }

    public static final String getStoreName(){
        StoreInfo storeInfo = getStoreInfo();
        return null != storeInfo && null != storeInfo.getStoreName() ? storeInfo.getStoreName() : "";
    }

    public static final StoreInfo getStoreInfo(){
        return RisoContext.getInstance().getStoreInfo();
    }

    public static final boolean isStoreUpdating(){
        StoreInfo storeInfo = getStoreInfo();
        // True only when the flag string is exactly "1"; any other value, a null flag or missing
        // store info gives false.
        return  (null != storeInfo
                && null != storeInfo.getIsUpdateStore()
                && "1".equals(storeInfo.getIsUpdateStore()));
    }
}
