/*
 * Groups a model's BodyData fields so that one lifecycle call reaches them all. collectStates
 * finds the fields by reflection and onStateChanged forwards each code. On code 1 it drops the
 * fields and runs the registered callbacks once.
 */
package com.quasato.assignor

import java.util.LinkedList

open class BodyModel : IState {

    private val states = LinkedList<IState>()

    private var callbacks = mutableListOf<() -> Unit>()

    override fun onStateChanged(lifeCycle: Int) {
        states.forEach {
            it.onStateChanged(lifeCycle)
        }
        if (1 == lifeCycle) {
            states.clear()
            callbacks.forEach {
                it.invoke()
            }
            callbacks.clear()
        }
    }

    fun addState(state: IState) {
        if (!states.contains(state)) states.offer(state)
    }

    fun collectStates(given: Class<*>? = javaClass) {
        var c = given
        while (c != null) {
            // Reads declared fields, private ones included, up the class chain, so superclass
            // fields are collected too; a null field value is skipped.
            c.declaredFields.forEach {
                val type = it.type
                if (isBodyData(type)) {
                    it.isAccessible = true
                    (it.get(this@BodyModel) as? IState)?.let {
                        addState(it)
                    }
                }
            }
            c = c.superclass
        }
    }

    fun addCallback(call: () -> Unit) {
        callbacks.add(call)

    }

    /**
     * 判定某成员字段是否为 [BodyData] 类型
     */
    fun isBodyData(cls: Class<*>): Boolean {
        var c = cls
        // Climbs superclasses until it meets BodyData, so subclasses count; reaching the root
        // gives false.
        while (true) if (c == BodyData::class.java) return true else c = c.superclass
                ?: return false
    }
}
