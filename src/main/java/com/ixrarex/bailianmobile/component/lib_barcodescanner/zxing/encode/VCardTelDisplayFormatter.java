/*
 * The no-argument constructor passes null to the list constructor, whose body is empty and keeps
 * nothing.
 */
package com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.encode;

import java.util.List;
import java.util.Map;
import java.util.Set;

final class VCardTelDisplayFormatter implements Formatter {

    VCardTelDisplayFormatter() {
        this(null);
    }

    VCardTelDisplayFormatter(List<Map<String,Set<String>>> param) {        // Ignored
    }
}
