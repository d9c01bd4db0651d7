/*
 * Declares a public class with no fields, methods or explicit constructor.
 */
package com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.encode;

public class ParserUriToVCard {

}
