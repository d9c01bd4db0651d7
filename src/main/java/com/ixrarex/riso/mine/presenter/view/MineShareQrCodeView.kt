/*
 * Declares an empty view interface with no callbacks for a presenter.
 */
package com.ixrarex.riso.mine.presenter.view

interface MineShareQrCodeView {

}
