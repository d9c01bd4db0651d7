/*
 * Holds app-wide session data behind one lazily created instance. The mode and origin values live
 * only in memory; everything else is read from and written to SharedPreferenceUtils under fixed
 * file and key names. The "userInfoSp" file holds login, member and user JSON, "storesSp" the
 * store, "defaultAddress" the saved address, "bootConfigSp" the boot config, hint, notice and
 * privacy flag, "newUser" the new-user dialog flags, and "location" the located address parts.
 * Clearing works per file, so each clear method wipes every key in the files it names. Saved JSON
 * is turned back into beans on each read.
 */
package com.prinotix.riso.common;

import android.text.TextUtils;

import com.prinotix.riso.common.bean.ConfigBean;
import com.prinotix.riso.common.bean.ReceiverInfoBean;
import com.prinotix.riso.common.bean.StoreInfo;
import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import com.prinotix.riso.common.utils.GsonUtils;
import com.bl.riso.utils.ConvertUtils;
import com.bl.riso.utils.SharedPreferenceUtils;
import com.bl.riso.utils.StringUtils;
import com.google.gson.Gson;

/**
 * Riso上下文管理，包括用户，商店等信息。
 */
public class RisoContext {



    /**
     * Created by the first getInstance call and returned by every later one.
     */
    private static RisoContext instance;


    /**
     * Kept only in memory, unlike the stored values, so it starts out null and is lost when the
     * process ends.
     */
    private String origin;

    /**
     * In memory like origin; reads 0 until setMode is called.
     */
    private int mode = 0;

    public static RisoContext getInstance() {
        if (instance == null) {
            instance = new RisoContext();
        }
        return instance;
    }

    /**
     * 清理用户信息（登录信息，session信息）
     */
    public void clearUserInfo() {
        // Wipes every key in "userInfoSp" (login info, member id, member token and user JSON) but
        // leaves the store and default address in place; clearUserSession clears those as well.
        SharedPreferenceUtils.clear("userInfoSp");
    }

    public void setMode(int mode) {
        this.mode = mode;
    }


    /**
     * 保存默认地址
     */
    public void saveDefaultAddress(ReceiverInfoBean address) {
        // Clearing first removes every key in the "defaultAddress" file, so only the new JSON
        // remains.
        clearDefaultAddress();
        SharedPreferenceUtils.put("defaultAddress", "defaultAddressJson", GsonUtils.gsonString(address));
    }


    /**
     * 保存启动配置信息
     */
    public void saveBootConfig(String config) {
        SharedPreferenceUtils.put("bootConfigSp", "bootConfigInfo", config);
    }

    public void saveNewUserShowing(boolean onShowing) {
        SharedPreferenceUtils.put("newUser", "isShowing", onShowing);
    }

    /**
     * 清除默认地址
     */
    public void clearDefaultAddress() {
        SharedPreferenceUtils.clear("defaultAddress");
    }

    /**
     * 保存登录信息
     */
    public void saveLoginInfo(String loginInfo) {

        SharedPreferenceUtils.put("userInfoSp", "loginInfo", loginInfo);
    }


    public void saveRisoPrivacy(boolean isRead) {
        SharedPreferenceUtils.put("bootConfigSp", "risoPrivacy", isRead);
    }


    public void clearUserSession() {
        SharedPreferenceUtils.clear("userInfoSp");
        // Also drops the store and default address, so afterwards getStoreInfo returns an empty
        // StoreInfo and getDefaultAddress returns null.
        clearStoresAndAddress();
    }

    public void saveMemberId(String memberid) {
        SharedPreferenceUtils.put("userInfoSp", "memberId", memberid);
    }

    public void saveShowNewUserDialog(boolean show) {

        SharedPreferenceUtils.put("newUser", "isShowNewUserDialog", show);
    }

    public void clearStoresAndAddress() {
        SharedPreferenceUtils.clear("storesSp");


        SharedPreferenceUtils.clear("defaultAddress");
    }

    public void saveMemberToken(String member) {
        SharedPreferenceUtils.put("userInfoSp", "memberToken", member);
    }

    public ReceiverInfoBean getDefaultAddress() {

        ReceiverInfoBean results = null;
        String addressStr = SharedPreferenceUtils.getString("defaultAddress", "defaultAddressJson");
        // With nothing saved this returns null, unlike getStoreInfo and getUserInfo, which return
        // empty beans.
        if (!TextUtils.isEmpty(addressStr)) {
            results = GsonUtils.gsonToBean(addressStr, ReceiverInfoBean.class);

        }
        return results;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public int getMode() {
        return mode;
    }

    public void saveBootConfigHint(String saveBootConfigHint) {
        SharedPreferenceUtils.put("bootConfigSp", "bootConfigHint", saveBootConfigHint);
    }

    public ConfigBean getBootConfig() {
        // When no config has been saved, the built-in JSON text is parsed instead, so the result
        // is built from that default rather than being null.
        return GsonUtils.gsonToBean(SharedPreferenceUtils.getStringOrDefault("bootConfigSp",
                "bootConfigInfo", "{\"accessKeyId\":\"YOUR_ACCESS_KEY_ID\",\"bucketName\":\"app-bucket\",\"service_phone\":\"55501234\",\"endpoint\":\"http://oss-cn-hangzhou.aliyuncs.com\",\"url_before_h5\":\"http://oss.shop.example/goodsDetail\",\"roleArn\":\"acs:ram::YOUR_ACCOUNT_ID:role/YOUR_ROLE\",\"add_cart_btn\":\"N\",\"url_before_pic\":\"http://oss.shop.example/goodsDetail\",\"ballon_show\":\"N\",\"mario_show\":\"N\",\"points_deduction_opt\":\"N\",\"lack_goods_show\":\"N\"}"),
                ConfigBean.class);
    }

    public void saveStoreInfo(String storeInfo) {
        SharedPreferenceUtils.put("storesSp", "storeinfo", storeInfo);
    }

    /** 定位得到的完整地址 */
    public String getLocationAddress() {
        return SharedPreferenceUtils.getString("location", "address");
    }

    public String getStreet() {
        return SharedPreferenceUtils.getString("location", "street");
    }

    public String getLoginInfo() {

        return SharedPreferenceUtils.getString("userInfoSp", "loginInfo");
    }

    public String getMemberId() {
        // Returns an empty string, not null, when no member id is saved.
        return SharedPreferenceUtils.getStringOrDefault("userInfoSp", "memberId", "");
    }

    public String getMemberToken() {
        // The empty-string default lets RisoRequestBuilder add the token to every request body
        // without a null check.
        return SharedPreferenceUtils.getStringOrDefault("userInfoSp", "memberToken", "");
    }

    public String getOrigin() {
        return origin;
    }

    public boolean isRisoPrivacy() {
        // Reads false until saveRisoPrivacy(true) has been called.
        return SharedPreferenceUtils.getBoolean("bootConfigSp", "risoPrivacy", false);
    }

    public boolean isNewUserShowing() {


        return SharedPreferenceUtils.getBoolean("newUser", "isShowing", false);
    }


    public String getBootConfigHint() {

        return SharedPreferenceUtils.getStringOrDefault("bootConfigSp", "bootConfigHint", "");
    }

    /** 支付结果页提示，即首页资源位保存的 bootConfigHint（"标题,内容"） */
    public String getResultTip() {
        return getBootConfigHint();
    }

    public String getNoticeText() {
        // Returns an empty string when the "noticeText" key is absent.
        return SharedPreferenceUtils.getStringOrDefault("bootConfigSp", "noticeText", "");
    }

    public boolean isShowNewUserDialog() {
        return SharedPreferenceUtils.getBoolean("newUser", "isShowNewUserDialog", false);
    }

    public StoreInfo getStoreInfo() {
        String stores = SharedPreferenceUtils.getString("storesSp", "storeinfo");
        // An empty or missing value gives a new StoreInfo instead of null, so callers can read its
        // fields directly.
        return !StringUtils.isEmpty((Object) stores) ? ConvertUtils.jsonToBean(stores, StoreInfo.class) : new StoreInfo();
    }

    public void saveUserInfo(String userInfo) {
        SharedPreferenceUtils.put("userInfoSp", "userInfo", userInfo);
    }


    public UserInfo getUserInfo() {
        String userInfo = SharedPreferenceUtils.getString("userInfoSp", "userInfo");
        // Uses the same fallback as getStoreInfo, giving a new UserInfo when nothing is saved.
        // RisoProtocolManager reads nickName and mobile from this result.
        return !StringUtils.isEmpty((Object) userInfo) ? new Gson().fromJson(userInfo, UserInfo.class) : new UserInfo();
    }
}
