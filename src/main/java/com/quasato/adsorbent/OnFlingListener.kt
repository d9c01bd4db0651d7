/*
 * Implemented by a parent layout to receive a child list's top state and drag speed.
 */
package com.quasato.adsorbent

/**
 * 子类RecyclerView已固定自身的滑动，父类需知道顶部info信息已固定，及fling信息
 */
interface OnFlingListener {
    fun onTopStatusChanged(isTop: Boolean, top: Int)
    fun onFling(velocity: Int)
}
