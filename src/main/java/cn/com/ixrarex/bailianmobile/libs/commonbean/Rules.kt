/*
 * Pairs a rule description with an id that defaults to 0.
 */
package cn.com.ixrarex.bailianmobile.libs.commonbean

class Rules {
    var desc:String? = null
    var id:Int = 0
}
