/*
 * Empty generic base; subclasses fix T in their superclass signature.
 */
package com.quasato.assignor.utils

open class TypeParam<T>() {
}
