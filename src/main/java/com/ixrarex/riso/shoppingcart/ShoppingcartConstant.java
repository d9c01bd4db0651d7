package com.ixrarex.riso.shoppingcart;

/**
 * 购物车Constant
 */
public class ShoppingcartConstant {
}
