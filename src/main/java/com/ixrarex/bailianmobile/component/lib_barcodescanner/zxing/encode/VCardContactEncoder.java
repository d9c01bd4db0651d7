/*
 * A final subclass of the contact encoder base that adds no members.
 */
package com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.encode;

final class VCardContactEncoder extends ContactEncoder {

}
