/*
 * Declares no fields or methods and has no behaviour of its own.
 */
package cn.com.ixrarex.bailianmobile.libs.commonbiz.sp;

public class SpKeys {
}
