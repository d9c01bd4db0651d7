package com.bl.pay.views

/**
 * Shows and hides a screen's loading dialog while a request runs.
 */
interface IProgress {
    fun showProgress()
    fun hideProgress()
}
