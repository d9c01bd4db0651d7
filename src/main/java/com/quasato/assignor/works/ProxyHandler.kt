package com.quasato.assignor.works

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

open class ProxyHandler<T>(private var target: T) : InvocationHandler {

    /**
     * A void method, or a null return from the target, gives null. A method without arguments
     * comes with null args.
     */
    override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any? {
        //执行方法前的前置操作;
        beforeInvoke(method, *args.orEmpty())
        //执行当前方法;
        val result: Any? = invokeTarget(method, *args.orEmpty())
        //执行方法后的后置操作
        afterInvoke(method, result, *args.orEmpty())
        //把返回值传递给上级
        return result
    }

    open fun beforeInvoke(method: Method, vararg args: Any) {
        //供子类重写
    }

    open fun afterInvoke(method: Method, result: Any?, vararg args: Any) {
        //供子类重写
    }

    /**
     * Exceptions thrown by the target arrive wrapped in InvocationTargetException.
     */
    fun invokeTarget(method: Method, vararg args: Any): Any? {
        return method.invoke(target, *args)
    }

}
