/*
 * Lets a parent pass a fling velocity down for a child list to perform.
 */
package com.quasato.adsorbent

/**
 * 供父布局把fling交给子列表处理
 */
interface OnChildFlingListener {
    fun onChildFling(velocity: Int)
}
