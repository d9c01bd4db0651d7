package com.bl.pay.entity

class PayArgs {
    /**
     * Starts empty rather than null, so reads need no null check.
     */
    var transType:String = ""
    private var bankId:String = ""
}
