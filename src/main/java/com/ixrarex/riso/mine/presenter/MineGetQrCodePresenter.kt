/*
 * Declares an empty presenter class with no members or network calls.
 */
package com.ixrarex.riso.mine.presenter

class MineGetQrCodePresenter
