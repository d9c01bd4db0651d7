/*
 * Callbacks for two actions offered on an empty page.
 */
package com.ixrarex.riso.business.home.adapter

/**
 * 空页面操作回调
 */
public  interface EmptyAction {
    public fun onEmptyActionFirst()

    public fun onEmptyActionSecond()
}
