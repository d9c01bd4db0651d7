/*
 * Each cashier request is laid out as a fixed array of wire names, and callers pass their values
 * positionally in that same order. source turns names and values into the sign source; params
 * turns them into the field map, inserting the caller-supplied signature at a fixed value
 * position. The map then goes out through form as an encoded body or through toXml. Which array
 * and signature position a request uses is fixed by its public method.
 */
package com.ixrarex.bailianmobile.component.cashier;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The gateway fields of each cashier request under their wire names (the values in the order the
 * callers give them), their sign source (the non-empty fields sorted by name as "k1=v1&k2=v2"),
 * and the bodies they are sent in: a form, or an XML document.
 */
public final class PayParamsBuilder {
    /**
     * Base list of the card-less pay requests; GOODS and INSTAL append one name to it. Names are
     * paired with values purely by position.
     */
    private static final String[] PAY = {"Version", "MerId", "MerOrderNo", "TranDate", "TranType", "TranTime",
            "MarAfterUrl", "DiscountAmt", "BusiType", "BankInstNo", "MerResv", "trade_type", "RemoteAddr", "OrderAmt",
            "PayAmt", "PayTimeOut"};
    /**
     * GoodsTag is the 17th name, but its params call puts Signature at value 16, so the map runs
     * PAY's fields, then Signature, then GoodsTag.
     */
    private static final String[] GOODS = with(PAY, "GoodsTag");
    private static final String[] INSTAL = with(PAY, "instalPeriod");
    private static final String[] ORDER = {"MerId", "MerOrderNo", "TranDate", "TranTime", "MarAfterUrl", "DiscountAmt",
            "OrderAmt", "PayAmt", "memberId", "PayTimeOut"};
    /**
     * ORDER is the common head of BANK and OKPAY; both params calls put Signature at value 10,
     * right after PayTimeOut and before the added fields.
     */
    private static final String[] BANK = with(ORDER, "TranType", "BankInstNo", "MarFrontUrl", "instalPeriod");
    private static final String[] OKPAY = with(ORDER, "TranType", "CommodityMsg");
    /**
     * QUERY and QUERY_PARAMS hold the same five names in different orders: the sign source reads
     * MerId first and Version last, the query map Version first, so the two calls need differently
     * ordered values.
     */
    private static final String[] QUERY = {"MerId", "MerOrderNo", "TranDate", "TranType", "Version"};
    private static final String[] QUERY_PARAMS = {"Version", "MerId", "MerOrderNo", "TranDate", "TranType"};
    /**
     * CARD serves the point pay request with Signature appended last; CARD_PAY adds CardTranData,
     * which lands after Signature in its map.
     */
    private static final String[] CARD = {"Version", "MerId", "TranType", "TranDate", "BankInstNo", "TranTime",
            "DiscountAmt", "BusiType", "MarAfterUrl", "payAgrno", "agreementNo", "OrderAmt", "PayAmt", "PayTimeOut",
            "Password", "CardType", "busiTypeCard"};
    private static final String[] CARD_PAY = with(CARD, "CardTranData");
    private static final String[] SAFEPASS = {"MerId", "MerOrderNo", "memberId", "TranDate", "TranTime", "MarAfterUrl",
            "DiscountAmt", "OrderAmt", "PayAmt", "PayTimeOut", "payAgrno"};
    private static final String[] CONFIRM = with(SAFEPASS, "orderId", "verifyCode");
    private static final String[] REDIRECT = {"MerId", "MerOrderNo", "TranDate", "TranTime", "MarAfterUrl", "DiscountAmt",
            "OrderAmt", "PayAmt", "memberId", "PayTimeOut"};
    private static final String[] ANYUE = {"Version", "memberId", "MerOrderNo", "TranDate", "TranType", "TranTime",
            "DiscountAmt", "BusiType", "MerId", "MarAfterUrl", "MerResv", "OrderAmt", "PayAmt", "PayTimeOut", "CardNo",
            "Password"};
    private static final String[] MEMBER_PAY = {"Version", "MerId", "MerOrderNo", "TranDate", "TranType", "TranTime",
            "DiscountAmt", "isVer", "payAccount", "clientId", "MarAfterUrl", "lytj", "OrderAmt", "PayAmt", "PayTimeOut",
            "memberCardNo", "payPwd", "floatPayType", "identifyCode", "reserved"};
    /**
     * The lists from here down are only used with signAt -1, so their maps carry no Signature
     * entry; a mac field is an ordinary value.
     */
    private static final String[] CARD_QUERY = {"clientId", "payMethod", "payQstate", "cardPwd", "cardNo", "format",
            "timestamp", "mac"};
    private static final String[] BALANCE_QUERY = {"clientId", "storeId", "payType", "pwd", "format", "reqTime", "mac"};
    private static final String[] VERIFY_CODE = {"memberPwd", "cardNo", "ip", "source", "mobile", "mac", "reqTime",
            "clientId", "format"};
    private static final String[] IDENTIFY_CODE = {"merId", "cardNo", "ip", "source", "mobile", "mac", "timestamp",
            "clientId", "format"};
    private static final String[] BIND = {"cardNo", "mobile", "code", "cardPwd", "renzheng", "source", "ip", "mac",
            "clientId", "timestamp", "format"};
    private static final String[] POINT_QUERY = {"TranTime", "MerOrderNo", "TranDate", "cardNo"};

    private PayParamsBuilder() {
    }

    /**
     * Returns a new array of names followed by more, leaving both inputs unchanged; ORDER's 10
     * names plus 2 give OKPAY's 12.
     */
    private static String[] with(String[] names, String... more) {
        String[] all = new String[names.length + more.length];
        System.arraycopy(names, 0, all, 0, names.length);
        System.arraycopy(more, 0, all, names.length, more.length);
        return all;
    }

    /** The non-empty fields sorted by name, as "k1=v1&k2=v2". */
    private static String source(String[] names, String... values) {
        // TreeMap sorts by plain String comparison, so capitalised names come before lower-case
        // ones: in SAFEPASS, PayTimeOut sorts ahead of memberId and payAgrno. Values must hold at
        // least names.length entries and extra ones are ignored; a null or empty value drops out
        // with its name.
        TreeMap<String, String> sorted = new TreeMap<>();
        for (int i = 0; i < names.length; i++) {
            if (values[i] != null && !values[i].isEmpty()) sorted.put(names[i], values[i]);
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            // Values are joined raw, without URL encoding; an empty result means every value was
            // null or empty.
            sb.append(sb.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    /** The fields in order; the value at signAt (if any) is the signature, sent as "Signature". */
    private static Map<String, String> params(String[] names, int signAt, String... values) {
        // The LinkedHashMap keeps the callers' order. i walks the values and n the names, and n
        // skips signAt, so there must be names.length plus one values with a signature, or exactly
        // names.length with -1; buildAlipayParams takes 17: 16 fields, then Signature. More values
        // than that overrun the names array and throw.
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0, n = 0; i < values.length; i++) {
            // Unlike in source, null becomes "" and stays, so every named field appears in the map
            // even when empty.
            String v = values[i] == null ? "" : values[i];
            if (i == signAt) map.put("Signature", v);
            else map.put(names[n++], v);
        }
        return map;
    }

    public static String buildGoodsTagSignSource(String... v) { return source(GOODS, v); }

    public static Map<String, String> buildGoodsTagParams(String... v) { return params(GOODS, 16, v); }

    public static String buildAlipaySignSource(String... v) { return source(PAY, v); }

    public static Map<String, String> buildAlipayParams(String... v) { return params(PAY, 16, v); }

    public static String buildInstallmentSignSource(String... v) { return source(INSTAL, v); }

    public static Map<String, String> buildInstallmentParams(String... v) { return params(INSTAL, 16, v); }

    public static String buildBankSignSource(String... v) { return source(BANK, v); }

    public static Map<String, String> buildBankParams(String... v) { return params(BANK, 10, v); }

    public static String buildOkPaySignSource(String... v) { return source(OKPAY, v); }

    public static Map<String, String> buildOkPayParams(String... v) { return params(OKPAY, 10, v); }

    /** merId, merOrderNo, tranDate, tranType, version. */
    public static String buildQuerySignSource(String... v) { return source(QUERY, v); }

    /** The order-state query (version, merId, merOrderNo, tranDate, tranType, signature), or the member card query. */
    public static Map<String, String> buildQueryParams(String... v) {
        // The two requests are told apart by value count alone: exactly 6 is the order-state query
        // with Signature last, any other count is read as the 8 card query fields without a
        // signature.
        return v.length == 6 ? params(QUERY_PARAMS, 5, v) : params(CARD_QUERY, -1, v);
    }

    public static String buildCardPaySignSource(String... v) { return source(CARD_PAY, v); }

    /**
     * Signature is the 18th value, after busiTypeCard; CardTranData is the 19th.
     */
    public static Map<String, String> buildCardPayParams(String... v) { return params(CARD_PAY, 17, v); }

    public static String buildPointPaySignSource(String... v) { return source(CARD, v); }

    public static Map<String, String> buildPointPayParams(String... v) { return params(CARD, 17, v); }

    public static String buildVerifyCodeSignSource(String... v) { return source(SAFEPASS, v); }

    /** The SafePass pay code request (its fields and signature), or the member card's SMS code request. */
    public static Map<String, String> buildVerifyCodeParams(String... v) {
        // Exactly 12 values are the 11 SafePass fields plus Signature; any other count is read as
        // the 9 SMS code fields.
        return v.length == 12 ? params(SAFEPASS, 11, v) : params(VERIFY_CODE, -1, v);
    }

    public static String buildConfirmSignSource(String... v) { return source(CONFIRM, v); }

    public static Map<String, String> buildConfirmParams(String... v) { return params(CONFIRM, 13, v); }

    public static String buildRedirectSignSource(String... v) { return source(REDIRECT, v); }

    public static Map<String, String> buildRedirectParams(String... v) { return params(REDIRECT, 10, v); }

    public static String buildSignContent(String... v) { return source(ANYUE, v); }

    public static Map<String, String> buildParamMap(String... v) { return params(ANYUE, 16, v); }

    public static String buildPaySignData(String... v) { return source(MEMBER_PAY, v); }

    public static Map<String, String> buildPayParams(String... v) { return params(MEMBER_PAY, 20, v); }

    public static Map<String, String> buildBalanceQueryParams(String... v) { return params(BALANCE_QUERY, -1, v); }

    public static Map<String, String> buildIdentifyCodeParams(String... v) { return params(IDENTIFY_CODE, -1, v); }

    public static Map<String, String> buildBindParams(String... v) { return params(BIND, -1, v); }

    /** The integral card query as a form. */
    public static String buildCardQuery(String... v) { return form(params(POINT_QUERY, -1, v)); }

    /** A form body "k1=v1&k2=v2", values URL-encoded. */
    public static String encodeParams(Map<String, String> map) throws IOException {
        return form(map);
    }

    public static String encodeOrderParams(Map<String, String> map) {
        return form(map);
    }

    public static String toFormContent(Map<String, String> map) throws IOException {
        return form(map);
    }

    public static String toPostParams(Map<String, Object> map) {
        return form(map);
    }

    public static String toQueryString(Map<String, Object> map) {
        return form(map);
    }

    public static String joinParams(Map<String, Object> map) {
        return form(map);
    }

    private static String form(Map<String, ?> map) {
        StringBuilder sb = new StringBuilder();
        if (map == null) return "";
        try {
            for (Map.Entry<String, ?> e : map.entrySet()) {
                // Keys go in as given and only values are form-encoded, so "a b&c" becomes
                // "a+b%26c" and a null value gives "k="; entries follow the map's iteration order.
                sb.append(sb.length() > 0 ? "&" : "").append(e.getKey()).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : String.valueOf(e.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /** An XML document of the fields: {@code <?xml ...?><xml><k>v</k>...</xml>}. */
    public static String toXml(Map<String, String> map) throws IOException {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><xml>");
        for (Map.Entry<String, String> e : map.entrySet()) {
            String v = e.getValue() == null ? "" : e.getValue();
            // & is replaced first so that the & of the entities added afterwards is not escaped
            // again: "a<b&c" becomes "a&lt;b&amp;c". Keys are not escaped.
            v = v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            sb.append('<').append(e.getKey()).append('>').append(v).append("</").append(e.getKey()).append('>');
        }
        return sb.append("</xml>").toString();
    }

    /** The gateway's ParamData (a JSON object) as a map; null when it is no JSON object. */
    public static Map<String, Object> parseParams(String paramData) {
        try {
            JSONObject o = new JSONObject(paramData);
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                // Every value is stored as text: strings as they are, numbers, booleans and nested
                // objects or arrays as their String.valueOf form, so {"amt":1.5} maps amt to
                // "1.5"; the map follows the order of keys().
                map.put(k, o.get(k) instanceof String ? o.getString(k) : String.valueOf(o.get(k)));
            }
            return map;
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }

    public static Map<String, Object> parseParamData(String paramData) {
        return parseParams(paramData);
    }
}
