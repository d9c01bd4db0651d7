/*
 * A final subclass of the empty contact encoder base. Its only contents are three nested formatter
 * types, and each one holds precompiled static regex patterns.
 */
package com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.encode;

import java.util.regex.Pattern;

final class MECARDContactEncoder extends ContactEncoder {

    private static class MECARDTelDisplayFormatter implements Formatter {
        private static final Pattern NOT_DIGITS = Pattern.compile("[^0-9]+");
    }

    private static class MECARDFieldFormatter implements Formatter {
        /**
         * Group 1 captures a single backslash, colon or semicolon; the doubled escapes leave one
         * literal backslash inside the character class.
         */
        private static final Pattern ESCAPE_CHARS = Pattern.compile("([\\\\:;])");
        private static final Pattern NEWLINE = Pattern.compile("\\n");
    }

    private static class MECARDNameDisplayFormatter implements Formatter {
        private static final Pattern COMMA = Pattern.compile(",");
    }
}
