/*
 * Lets stores, models and data values receive integer lifecycle codes.
 */
package com.quasato.assignor

interface IState {
    fun onStateChanged(lifeCycle: Int)
}
