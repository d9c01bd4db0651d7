/*
 * Callback receiving the adapter position of a tapped first-level category row.
 */
package com.ixrarex.riso.business.type.adapter

/**
 * 事件监听了
 */
interface FirstCategoryListener {
    fun onCategorySelected(position: Int)
}
