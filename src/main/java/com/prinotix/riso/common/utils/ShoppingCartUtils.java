/*
 * Adds goods to the cart through view models, and a one-shot flag chooses the path. Each overload
 * returns early on missing codes, then reads the boolean "isOpen" from the "riso_sp" preferences.
 * When it is set, a cart item is updated through CartItemIsSelectVM and the flag is cleared;
 * otherwise the item is added through SkuVM. Only the update path clears the flag, so one set flag
 * diverts exactly one later call from any overload.
 */
package com.prinotix.riso.common.utils;

import android.content.Context;

import com.prinotix.riso.common.viewmodel.CartItemIsSelectVM;
import com.prinotix.riso.common.viewmodel.SkuVM;
import com.bl.riso.utils.SharedPreferenceUtils;
import com.bl.riso.utils.StringUtils;

public class ShoppingCartUtils {
    /**
     * 添加普通到购物车
     */
    public static void addToCart(Context context, String orgCode, String skuCode) {
        if (StringUtils.isEmpty((Object) orgCode) || StringUtils.isEmpty((Object) skuCode)) {
            return;
        }
        boolean flag = SharedPreferenceUtils.getBoolean("riso_sp", "isOpen");
        if (flag) {
            CartItemIsSelectVM cartItemIsSelectVM = new CartItemIsSelectVM();
            cartItemIsSelectVM.updateCartItemStateWithSpec("0", orgCode, skuCode, "" ,"");
            SharedPreferenceUtils.put("riso_sp", "isOpen", false);
        } else {
            SkuVM skuVM = new SkuVM();
            skuVM.addSkuToCart(orgCode, skuCode,"","");
        }
    }

    /**
     * 添加超市到购物车
     */
    public static void addToCart(Context context, String skuCode, String ms_spec, String num) {
        // This supermarket variant also needs a spec and a count. If either is missing, the method
        // returns without any feedback.
        if (StringUtils.isEmpty((Object) skuCode) || StringUtils.isEmpty((Object) ms_spec) || StringUtils.isEmpty((Object) num)) {
            return;
        }
        boolean flag = SharedPreferenceUtils.getBoolean("riso_sp", "isOpen");
        if (flag) {
            CartItemIsSelectVM cartItemIsSelectVM = new CartItemIsSelectVM();
            cartItemIsSelectVM.updateCartItemState("0", ms_spec, num, skuCode);
            SharedPreferenceUtils.put("riso_sp", "isOpen", false);
        } else {
            SkuVM skuVM = new SkuVM();
            skuVM.addSuperMarketGoodToCart(skuCode, ms_spec, num);
        }
    }

    /**
     * 购物车 普通SKU 添加购物车
     */
    public static void addToCart(String skuCode,String orgCode, String goodNum,String mode){
        // Only the two codes are checked here. goodNum and mode reach the view models as given,
        // even when empty.
        if (StringUtils.isEmpty((Object) skuCode) || StringUtils.isEmpty((Object) orgCode)) {
            return;
        }
        boolean flag = SharedPreferenceUtils.getBoolean("riso_sp", "isOpen");
        if (flag) {
            CartItemIsSelectVM cartItemIsSelectVM = new CartItemIsSelectVM();
            cartItemIsSelectVM.updateCartItemStateWithSpec("0", skuCode, orgCode, goodNum,mode);
            SharedPreferenceUtils.put("riso_sp", "isOpen", false);
        } else {
            SkuVM skuVM = new SkuVM();
            skuVM.addSkuToCart(skuCode, orgCode, goodNum,mode);
        }
    }
}
