/*
 * Declares a view interface that requires no methods.
 */
package com.ixrarex.riso.shoppingcart.presenter.view

interface ShoppingCartRedemptionView {

}
