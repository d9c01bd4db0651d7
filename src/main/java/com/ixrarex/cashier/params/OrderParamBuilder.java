/*
 * Builds, from one list of wire field names per request type, both the string that gets signed and
 * the form fields that get sent. Callers pass values by position in the list's order. source uses
 * the first names.length values, while pairs also reads one more, the signature, at index
 * names.length. The WeChat and Alipay requests share the PAY list, and the sub id and safe pass
 * sources use inline lists that have no matching pairs builder.
 */
package com.ixrarex.cashier.params;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The gateway fields of each cashier request under their wire names, and their sign source: the
 * non-empty fields sorted by name as "k1=v1&k2=v2".
 */
public final class OrderParamBuilder {
    private static final String[] PAY = {"Version", "MerId", "MerOrderNo", "TranDate", "TranType", "TranTime",
            "MarAfterUrl", "ChargeFee", "BusiType", "BankInstNo", "MerResv", "trade_type", "RemoteAddr",
            "OrderAmt", "PayAmt", "orderExpiryEndTime"};
    private static final String[] ORDER = {"MerId", "MerOrderNo", "TranDate", "TranTime", "MarAfterUrl",
            "ChargeFee", "OrderAmt", "PayAmt", "memberId", "orderExpiryEndTime"};
    private static final String[] QUERY = {"Version", "MerId", "MerOrderNo", "TranDate", "TranType"};
    private static final String[] CODE = {"MerId", "MerOrderNo", "OrderAmt", "TranDate", "TranType", "TranTime",
            "memberId", "BusiType", "orderExpiryEndTime", "MarAfterUrl"};

    private OrderParamBuilder() {
    }

    /**
     * A TreeMap sorts keys in String natural order, which is case-sensitive, so capitalised names
     * come before lower-case ones: with ORDER, "TranTime" precedes "memberId". Null and empty
     * values are left out here, while pairs still sends them. For example, names {MerId, TranDate,
     * SubId} with "m1", "d1", "" give "MerId=m1&TranDate=d1". values must be at least as long as
     * names.
     */
    public static String source(String[] names, String... values) {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (int i = 0; i < names.length; i++) {
            if (values[i] != null && !values[i].isEmpty()) sorted.put(names[i], values[i]);
        }
        StringBuilder sb = new StringBuilder();
        for (String k : sorted.keySet()) sb.append(sb.length() > 0 ? "&" : "").append(k).append('=').append(sorted.get(k));
        return sb.toString();
    }

    /** The fields in order, then the signature; values[names.length] is the signature. */
    public static List<NameValuePair> pairs(String[] names, String... values) {
        List<NameValuePair> list = new ArrayList<>();
        // Unlike source, this keeps the fields in array order and sends a null value as an empty
        // string. The signature slot is added without that conversion.
        for (int i = 0; i < names.length; i++) list.add(new BasicNameValuePair(names[i], values[i] == null ? "" : values[i]));
        list.add(new BasicNameValuePair("Signature", values[names.length]));
        return list;
    }

    public static String wechatSignSource(String... v) {
        return source(PAY, v);
    }

    public static List<NameValuePair> wechatParams(String... v) {
        return pairs(PAY, v);
    }

    public static String alipaySignSource(String... v) {
        return source(PAY, v);
    }

    public static List<NameValuePair> alipayParams(String... v) {
        return pairs(PAY, v);
    }

    public static String orderSignSource(String... v) {
        return source(ORDER, v);
    }

    public static List<NameValuePair> orderParams(String... v) {
        return pairs(ORDER, v);
    }

    /** merId, merOrderNo, tranDate, tranType, version: the fields queryParams sends. */
    public static String querySignSource(String merId, String merOrderNo, String tranDate, String tranType, String version) {
        return source(QUERY, version, merId, merOrderNo, tranDate, tranType);
    }

    public static List<NameValuePair> queryParams(String... v) {
        return pairs(QUERY, v);
    }

    public static String paymentCodeSignSource(String... v) {
        return source(CODE, v);
    }

    public static List<NameValuePair> paymentCodeParams(String... v) {
        return pairs(CODE, v);
    }

    public static String subIdSignSource(String merId, String tranDate, String subId) {
        return source(new String[]{"MerId", "TranDate", "SubId"}, merId, tranDate, subId);
    }

    public static String safePassSignSource(String merId, String tranDate, String memberId) {
        return source(new String[]{"MerId", "TranDate", "memberId"}, merId, tranDate, memberId);
    }
}
