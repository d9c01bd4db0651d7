/*
 * Declares an abstract base class that adds no fields or methods.
 */
package com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.encode;

abstract class ContactEncoder {

}
