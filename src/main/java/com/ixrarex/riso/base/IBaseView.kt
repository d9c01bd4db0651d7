package com.ixrarex.riso.base

/**
 * What every presenter may ask of its screen.
 */
interface IBaseView {
    fun showLoading()
    fun hideLoading()
    fun showToast(msg: String?)
}
