/*
 * Declares a presenter class that has no members.
 */
package com.ixrarex.riso.shoppingcart.presenter

class ShoppingCartRedemptionPresenter {

}
