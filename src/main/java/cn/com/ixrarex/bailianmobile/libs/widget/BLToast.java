/*
 * Marked deprecated and declares no members, so it provides no behaviour.
 */
package cn.com.ixrarex.bailianmobile.libs.widget;

@Deprecated
public class BLToast {
}
