/*
 * Reads an Alipay result string by splitting it on semicolons and keeping the braced value of each
 * known key. The caller builds it from the raw text, calls parse, and then reads the getters,
 * which stay null until parse finds their key.
 */
package com.ixrarex.bailianmobile.component.cashier;

import android.text.TextUtils;

/** An Alipay answer "resultStatus={..};memo={..};result={..}" read into its parts. */
public class PayResult {
    private final String raw;
    private String resultStatus;
    private String memo;
    private String result;

    public PayResult(String raw) {
        this.raw = raw;
    }

    public void parse() {
        if (TextUtils.isEmpty(raw)) return;
        for (String part : raw.split(";")) {
            int eq = part.indexOf("={");
            // A part counts only if it holds "={" and ends with "}". For example,
            // "resultStatus={9000}" gives key "resultStatus" and value "9000". Unknown keys and
            // malformed parts are skipped, and a repeated key keeps its last value.
            if (eq < 0 || !part.endsWith("}")) continue;
            String value = part.substring(eq + 2, part.length() - 1);
            switch (part.substring(0, eq)) {
                case "resultStatus": resultStatus = value; break;
                case "memo": memo = value; break;
                case "result": result = value; break;
                default: break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
