/*
 * An interface with no methods that the formatter classes in this package implement.
 */
package com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.encode;

interface Formatter {
}
