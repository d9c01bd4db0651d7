/*
 * Reads generic type arguments recorded in an object's class, checking the first generic interface
 * and falling back to the generic superclass; subclassing TypeParam<T> anonymously keeps T there.
 */
package com.quasato.assignor.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object TypeConvert {

    @JvmStatic
    fun getTypeArgument(target: Any): Type? {
        // Null when neither source is parameterized; otherwise the first argument.
        return getTypeArguments(target)?.get(0)
    }

    @JvmStatic
    private fun extractTypeArguments(type: Type): Array<Type>? {
        return if (type is ParameterizedType) {
            type.actualTypeArguments
        } else {
            null
        }
    }

    @JvmStatic
    fun getTypeArguments(target: Any): Array<Type>? {
        val cls = target.javaClass
        val genericInterfaces = cls.genericInterfaces
        val noInterfaces = genericInterfaces.isEmpty()
        var types: Array<Type>? = null
        if (!noInterfaces) {
            types = extractTypeArguments(genericInterfaces[0])
        }
        types = types
                ?: cls.genericSuperclass?.let {
                    extractTypeArguments(it)
                }
        return types
    }

}
