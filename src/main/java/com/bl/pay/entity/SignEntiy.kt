/*
 * Mutable holder exposing a nullable merId; merOrderNo stays private to the class.
 */
package com.bl.pay.entity

class SignEntiy {

    var merId: String? = null
    private var merOrderNo: String? = null

}
