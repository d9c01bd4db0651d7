/*
 * Defines the callbacks MineInvitationPresenter uses for banners, the share picture, the QR code
 * string, errors and the loader.
 */
package com.ixrarex.riso.mine.presenter.view

import com.ixrarex.riso.mine.bean.MineInvitationStatusBean
import com.ixrarex.riso.mine.bean.MineSharePicBean

interface MineInvitationView {
    fun showBanners(data: MineInvitationStatusBean)
    fun showSharePic(data: MineSharePicBean)
    fun showError(errMsg: String)
    fun showLoading3()
    fun showQrCode(qrCode: String)
    fun hideLoading3()
}
