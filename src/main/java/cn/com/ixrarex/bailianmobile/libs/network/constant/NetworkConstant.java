/*
 * Empty marker interface; it declares no constants and no methods.
 */
package cn.com.ixrarex.bailianmobile.libs.network.constant;

public interface NetworkConstant {
}
