/*
 * The private constructor prevents instances of this holder, which nests an empty Builder.
 */
package com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.encode;

public final class QREncode {

    public static class Builder {

    }

    private QREncode() {
    }

}
