// Stand-in for the shop's backend: the endpoints of the payment part. The pay gateway (CTITS:
// pre-order, pay methods of an order, pay requests of each channel, order state, installments,
// member/integral card pay), the member's payment code, mobile cash and a paid order's red
// packet. Pay requests are signed and checked; each is recorded with its state in db "payments"
// (merOrderNo -> record). Nothing here marks a payment as made: only a test's own call of markPaid does.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Locale;
import java.util.TreeSet;

public final class PayPart implements StubServer.Part {
    private static final String GW = "/CTITS/service/rest/forward/syn/";
    private static int seq = 0;

    @Override
    public void routes(StubServer s) {
        s.on(GW + "000000000006/0/0/0/0/0", r -> gw(r, PayPart::preOrder));
        s.on(GW + "000000000017/0/0/0/0/0", r -> gw(r, PayPart::pay));
        s.on(GW + "000000000060/0/0/0/0/0", r -> gw(r, PayPart::orderState));
        s.on(GW + "000000000197/0/0/0/0/0", PayPart::installments);
        s.on(GW + "000000000101/0/0/0/0/0", r -> gw(r, PayPart::memberCard));
        s.on(GW + "000000000102/0/0/0/0/0", r -> gw(r, q -> code("200", "验证码已发送")));
        s.on(GW + "000000000103/0/0/0/0/0", r -> gw(r, q -> code("200", "绑定成功")));
        s.on(GW + "000000000104/0/0/0/0/0", r -> gw(r, PayPart::cardPay));
        s.on(GW + "000000000105/0/0/0/0/0", r -> gw(r, PayPart::integralCard));
        s.on(GW + "000000000106/0/0/0/0/0", r -> gw(r, q -> { throw new StubServer.Fail("3001", "卡密码错误"); }));
        s.on(GW + "000000000107/0/0/0/0/0", r -> gw(r, PayPart::cardPay));
        s.on(GW + "000000000108/0/0/0/0/0", r -> gw(r, PayPart::cardPay));
        s.on(GW + "000000000109/0/0/0/0/0", r -> gw(r, q -> discount()));
        s.on("/app/syn/queryPayType.htm", PayPart::methods);
        s.on("/app/site/queryCutAdDeploy.htm", PayPart::notices);
        s.on("/payment/verifyEcp.json", r -> one("availableEcp", false));              // "117"
        s.on("/payment/queryPayMethods.json", PayPart::codeMethods);                   // "56"
        s.on("/payment/getPayCode.json", PayPart::payCode);                            // "53"
        s.on("/payment/checkOrder.json", PayPart::checkOrder);                         // "55"
        s.on("/payment/queryPayResult.json", PayPart::codeResult);                     // "54"
        s.on("/payment/submitEcpPassword.json", r -> { throw new StubServer.Fail("50002", "支付密码错误"); }); // "13"
        s.on("/payment/recommend.json", CartPart::recommend);                           // "32"
        s.on("/cash/selectCashDetailList.json", PayPart::cashDetail);                  // "43"
        s.on("/cash/selectCashCouponList.json", r -> new JsonArray());                 // "44"
        s.on("/cash/checkCouponUse.json", r -> { throw new StubServer.Fail("60001", "优惠券不可用"); }); // "69"
        s.on("/cash/getCouponByQrCode.json", r -> { throw new StubServer.Fail("60002", "优惠券已领完"); }); // "81"
        s.on("/cash/scanResult.json", PayPart::scanResult);                            // "63"
        s.on("/activity/redPacket/queryRedPacket.json", PayPart::redPacket);           // "124"
    }

    interface Gw { JsonObject answer(StubServer.Req r) throws Exception; }

    /** A gateway request: signature checked, answered in the gateway's own plain JSON. */
    private static Object gw(StubServer.Req r, Gw g) throws Exception {
        JsonObject out;
        try {
            if (!sign(r.params).equals(r.s("Signature"))) throw new StubServer.Fail("9998", "签名错误");
            out = g.answer(r);
        } catch (StubServer.Fail f) {
            out = code(f.code, f.getMessage());
        }
        return StubServer.raw("application/json;charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The app's rule: non-empty fields but Signature, sorted, "k=v" joined by "&", MD5 upper case. */
    static String sign(JsonObject p) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (String k : new TreeSet<>(p.keySet())) {
            JsonElement e = p.get(k);
            if ("Signature".equals(k) || e.isJsonNull() || !e.isJsonPrimitive() || e.getAsString().isEmpty()) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(k).append('=').append(e.getAsString());
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    static JsonObject code(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("respCode", code);
        o.addProperty("respMsg", msg);
        return o;
    }

    private static JsonObject one(String k, Object v) {
        JsonObject o = new JsonObject();
        o.add(k, StubServer.GSON.toJsonTree(v));
        return o;
    }

    private static JsonObject payments() {
        JsonObject db = StubServer.db();
        if (!db.has("payments")) db.add("payments", new JsonObject());
        return db.getAsJsonObject("payments");
    }

    /** The record of an order: its amount in fen, state "unpaid" or "paid", and its pay requests. */
    static JsonObject record(String merOrderNo) {
        if (merOrderNo.isEmpty()) throw new StubServer.Fail("1001", "没有订单号");
        JsonObject p = payments();
        if (!p.has(merOrderNo)) {
            JsonObject o = new JsonObject();
            o.addProperty("state", "unpaid");
            o.addProperty("paidAmt", "0");
            o.add("requests", new JsonArray());
            p.add(merOrderNo, o);
        }
        return p.getAsJsonObject(merOrderNo);
    }

    /** For tests only: the order counts as paid with this amount in fen. */
    public static void markPaid(String merOrderNo, String payAmtFen) {
        JsonObject o = record(merOrderNo);
        o.addProperty("state", "paid");
        o.addProperty("paidAmt", payAmtFen);
    }

    private static long fen(StubServer.Req r, String k) {
        try {
            return new BigDecimal(r.s(k).isEmpty() ? "0" : r.s(k)).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            throw new StubServer.Fail("1002", "金额格式错误");
        }
    }

    private static JsonObject preOrder(StubServer.Req r) {
        JsonObject o = record(r.s("MerOrderNo"));
        o.addProperty("orderAmt", r.s("OrderAmt"));
        o.addProperty("merId", r.s("MerId"));
        return code("0000", "成功");
    }

    private static JsonObject orderState(StubServer.Req r) {
        JsonObject o = record(r.s("MerOrderNo"));
        JsonObject out = code("0000", "成功");
        boolean paid = "paid".equals(o.get("state").getAsString());
        out.addProperty("OrderStatus", paid ? "0000" : "0001");
        out.addProperty("PayAmt", o.get("paidAmt").getAsString());
        JsonArray resv = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("requests")) {
            JsonObject q = e.getAsJsonObject(), v = new JsonObject();
            v.addProperty("TranType", q.get("tranType").getAsString());
            v.addProperty("TranStat", paid ? "1" : "0");
            v.addProperty("TransAmt", q.get("payAmt").getAsString());
            v.addProperty("DiscountAmt", "0");
            v.addProperty("ChlDiscountAmt", "0");
            resv.add(v);
        }
        out.addProperty("ReturnResv", resv.toString());
        return out;
    }

    /** A pay request of one channel: checked, recorded unpaid and answered with what its SDK needs. */
    private static JsonObject pay(StubServer.Req r) {
        String order = r.s("MerOrderNo"), type = r.s("TranType");
        JsonObject rec = record(order);
        if ("paid".equals(rec.get("state").getAsString())) throw new StubServer.Fail("3003", "订单已支付");
        long amt = fen(r, "PayAmt"), total = fen(r, "OrderAmt");
        if (amt <= 0) throw new StubServer.Fail("3004", "支付金额必须大于0");
        if (total > 0 && amt > total) throw new StubServer.Fail("3005", "支付金额超过订单金额");
        String tn = String.format(Locale.ROOT, "TN%s%04d", order, ++seq);
        JsonObject q = new JsonObject();
        q.addProperty("tn", tn);
        q.addProperty("tranType", type);
        q.addProperty("bankInstNo", r.s("BankInstNo"));
        q.addProperty("payAmt", String.valueOf(amt));
        q.addProperty("state", "unpaid");
        rec.getAsJsonArray("requests").add(q);
        JsonObject data = new JsonObject();
        switch (type) {
            case "0006": // WeChat
                data.addProperty("appid", "YOUR_WECHAT_APP_ID");
                data.addProperty("partnerid", r.s("MerId"));
                data.addProperty("prepayid", tn);
                data.addProperty("package", "Sign=WXPay");
                data.addProperty("noncestr", Integer.toHexString(seq));
                data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                data.addProperty("sign", tn);
                return with(code("1018", "下单成功"), "ParamData", data.toString());
            case "0042": // UnionPay
                return with(code("1018", "下单成功"), "orderInfo", tn);
            case "0024":
            case "0056": // Alipay, Huabei
                return with(code("0000", "成功"), "ParamData", "out_trade_no=" + order + "&total_fee=" + amt + "&tn=" + tn);
            case "0054": // BestPay
                return with(code("0000", "成功"), "ParamData", "ORDERSEQ=" + order + "&ORDERAMOUNT=" + amt);
            default: // bank and web pay: a token and the page to open
                data.addProperty("TOKEN", tn);
                data.addProperty("ORDERID", order);
                data.addProperty("PAYMENT", String.valueOf(amt));
                data.addProperty("pageReturnUrl", "blmodule://ibaiLian/cashier");
                JsonObject out = with(code("0000", "成功"), "ParamData", data.toString());
                out.addProperty("RedirectUrl", StubServer.url() + "/pay/" + type + ".html");
                return out;
        }
    }

    private static JsonObject with(JsonObject o, String k, String v) {
        o.addProperty(k, v);
        return o;
    }

    /** Installment plans of the amount (fen): 3, 6 and 12 periods at the platform's rates. */
    private static Object installments(StubServer.Req r) {
        long amt = fen(r, "payAmt");
        JsonObject out = code(amt > 0 ? "00100000" : "3004", amt > 0 ? "成功" : "支付金额必须大于0");
        if (amt > 0) {
            String[][] plans = "ccb".equalsIgnoreCase(r.s("platForm"))
                    ? new String[][]{{"3", "2.5"}, {"6", "4.0"}, {"12", "7.2"}}
                    : new String[][]{{"3", "2.3"}, {"6", "4.5"}, {"12", "7.5"}};
            JsonArray list = new JsonArray();
            for (String[] p : plans) {
                int n = Integer.parseInt(p[0]);
                JsonObject e = new JsonObject();
                e.addProperty("installPeriod", p[0]);
                e.addProperty("rate", p[1]);
                e.addProperty("preAmt", String.valueOf(amt / n));
                e.addProperty("serviceFee", new BigDecimal(amt).multiply(new BigDecimal(p[1])).divide(new BigDecimal(100 * n), 0, BigDecimal.ROUND_DOWN).toPlainString());
                list.add(e);
            }
            out.add("obj", list);
        }
        return StubServer.raw("application/json;charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Cards in db "cards" (number -> {pwd, balance, phone}), the member's seeded; another number is no card. */
    private static JsonObject card(StubServer.Req r) {
        JsonObject cards = StubServer.db().has("cards") ? StubServer.db().getAsJsonObject("cards") : new JsonObject();
        JsonElement c = cards.get(r.s("CardNo"));
        if (c == null) throw new StubServer.Fail("3002", "卡号不存在");
        if (!r.s("Password").isEmpty() && !r.s("Password").equals(c.getAsJsonObject().get("pwd").getAsString())) {
            throw new StubServer.Fail("3001", "卡密码错误");
        }
        return c.getAsJsonObject();
    }

    private static JsonObject memberCard(StubServer.Req r) {
        JsonObject c = card(r), info = new JsonObject();
        info.addProperty("dye", c.get("balance").getAsString());
        if (c.has("phone")) info.addProperty("dsjhm", c.get("phone").getAsString());
        JsonObject out = code("200", "成功");
        out.add("resp_info", info);
        return out;
    }

    private static JsonObject integralCard(StubServer.Req r) {
        JsonObject c = card(r), info = new JsonObject();
        info.addProperty("dye", c.get("balance").getAsString());
        info.addProperty("czkh", r.s("CardNo"));
        JsonObject out = code("200", "成功");
        out.add("resp_info", info);
        return out;
    }

    /** A card pays only what its balance covers; the order stays unpaid. */
    private static JsonObject cardPay(StubServer.Req r) {
        JsonObject c = card(r);
        long balance = new BigDecimal(c.get("balance").getAsString()).movePointRight(2).longValue();
        if (balance < fen(r, "PayAmt")) throw new StubServer.Fail("3006", "卡余额不足");
        throw new StubServer.Fail("3007", "卡支付暂不可用");
    }

    private static JsonObject discount() {
        JsonObject o = new JsonObject();
        o.addProperty("discountAmt", "0");
        o.addProperty("message", "");
        o.addProperty("transactionId", "");
        return o;
    }

    /** The pay methods of the cashier in groups; "excludeTemplate" codes are left out. */
    private static Object methods(StubServer.Req r) {
        if (r.s("merId").isEmpty()) throw new StubServer.Fail("1003", "缺少商户号");
        TreeSet<String> excluded = new TreeSet<>();
        if (r.params.has("excludeTemplate")) r.params.getAsJsonArray("excludeTemplate").forEach(e -> excluded.add(e.getAsString()));
        String[][][] groups = {
                {{"第三方支付", ""}, {"wechat", "微信支付"}, {"alipay", "支付宝"}, {"unionpay", "银联支付"}},
                {{"银行支付", ""}, {"abcpay", "农行支付"}, {"ccbPay", "建行支付"}, {"wingpay", "翼支付"}},
                {{"分期支付", "分期"}, {"huabei", "花呗分期"}, {"abcinstalpay", "农行分期"}, {"ccbInstallPay", "建行分期"}},
                {{"卡支付", "卡支付"}, {"okcard", "会员卡"}, {"blcard", "积点卡"}, {"allinpay", "通联卡"}, {"okpay", "OK支付"}, {"okBCard", "OK卡"}, {"okRCard", "储值卡"}},
        };
        JsonArray out = new JsonArray();
        for (String[][] g : groups) {
            JsonObject o = new JsonObject();
            o.addProperty("groupName", g[0][0]);
            o.addProperty("groupDesc", g[0][1]);
            JsonArray shown = new JsonArray(), more = new JsonArray();
            for (int i = 1; i < g.length; i++) {
                if (excluded.contains(g[i][0])) continue;
                JsonObject m = new JsonObject();
                m.addProperty("payType", g[i][0]);
                m.addProperty("payName", g[i][1]);
                m.addProperty("payDesc", "");
                (shown.size() < 2 ? shown : more).add(m);
            }
            o.add("payShowList", shown);
            o.add("payCombineList", more);
            out.add(o);
        }
        // this gateway answers the bare list, not the app gateway's envelope
        return StubServer.raw("application/json;charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The notices deployed at a resource slot (db "resources": slot -> list), in the gateway's bare form. */
    private static Object notices(StubServer.Req r) {
        JsonElement q = r.params.get("otherresource");
        String id = q != null && q.isJsonObject() && q.getAsJsonObject().has("resourceId") ? q.getAsJsonObject().get("resourceId").getAsString() : "";
        JsonObject all = StubServer.db().has("resources") ? StubServer.db().getAsJsonObject("resources") : new JsonObject();
        JsonObject slot = new JsonObject();
        slot.addProperty("resourceId", id);
        slot.add("advList", all.has(id) ? all.get(id) : new JsonArray());
        JsonArray out = new JsonArray();
        out.add(slot);
        return StubServer.raw("application/json;charset=UTF-8", one("otherResource", out).toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Object codeMethods(StubServer.Req r) {
        CommonPart.signedIn(r);
        return one("payTypes", "[{\"payType\":\"01\",\"payName\":\"余额支付\"},{\"payType\":\"05\",\"payName\":\"数字证书支付\"}]");
    }

    /** Five one-time codes of the member, each 18 digits; the app shows them one by one. */
    private static Object payCode(StubServer.Req r) {
        JsonObject m = CommonPart.signedIn(r);
        JsonArray codes = new JsonArray();
        String id = m.get("memberId").getAsString();
        for (int i = 0; i < 5; i++) {
            long n = Math.abs((id + ":" + r.s("deviceNo") + ":" + (++seq)).hashCode());
            codes.add(String.format(Locale.ROOT, "28%016d", n));
        }
        JsonObject db = StubServer.db();
        if (!db.has("payCodes")) db.add("payCodes", new JsonObject());
        db.getAsJsonObject("payCodes").add(id, codes);
        return one("authCodes", Base64.getEncoder().encodeToString(codes.toString().getBytes(StandardCharsets.UTF_8)));
    }

    private static Object codeResult(StubServer.Req r) {
        CommonPart.signedIn(r);
        JsonObject o = record(r.s("merOrderNo"));
        JsonObject out = one("orderStatus", "paid".equals(o.get("state").getAsString()) ? "0000" : "0001");
        out.add("", o.get("paidAmt"));   // the result page reads the amount (fen) under a name its code hides: answered as it reads it
        return out;
    }

    /** A cashier's order paid with one of the member's codes, told once; none until a test marks a code paid (markPaid with the code). */
    private static Object checkOrder(StubServer.Req r) {
        String id = CommonPart.signedIn(r).get("memberId").getAsString();
        JsonObject codes = StubServer.db().has("payCodes") ? StubServer.db().getAsJsonObject("payCodes") : new JsonObject();
        for (JsonElement c : codes.has(id) ? codes.getAsJsonArray(id) : new JsonArray()) {
            JsonObject p = payments().has(c.getAsString()) ? payments().getAsJsonObject(c.getAsString()) : null;
            if (p == null || !"paid".equals(p.get("state").getAsString()) || p.has("told")) continue;
            p.addProperty("told", true);
            JsonObject o = new JsonObject();
            for (String k : new String[] {"merOrderNo", "payOrderNo", "queryId"}) o.addProperty(k, c.getAsString());
            return o;
        }
        throw new StubServer.Fail("50001", "未查询到订单");
    }

    /** The list a cashier rang up (cash list code "C" and digits): the first two goods of the seed. */
    private static Object cashDetail(StubServer.Req r) {
        JsonArray list = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : StubServer.db().getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (list.size() == 2) break;
            JsonObject p = new JsonObject();
            p.addProperty("productId", g.get("goodsId").getAsString());
            p.addProperty("productName", g.get("goodsName").getAsString());
            p.addProperty("productPrice", g.get("price").getAsString());
            p.addProperty("productNum", "1");
            p.addProperty("productTotalPrice", g.get("price").getAsString());
            p.addProperty("unit", g.get("unit").getAsString());
            p.addProperty("isBulk", "0");
            p.addProperty("cashierId", r.s("cashierId"));
            total = total.add(new BigDecimal(g.get("price").getAsString()));
            list.add(p);
        }
        if (!r.s("cashierId").matches("C\\d+")) throw new StubServer.Fail("60003", "收银单不存在");
        JsonObject o = new JsonObject();
        o.addProperty("mobileCashPrice", total.toPlainString());
        o.add("productList", list);
        return o;
    }

    /** The red packet of the member's paid order (orderNo: its code or parent number): the member's unused coupons to share. */
    private static Object redPacket(StubServer.Req r) {
        JsonObject m = CommonPart.signedIn(r), order = null;
        String no = r.s("orderNo"), id = m.get("memberId").getAsString();
        for (JsonElement e : StubServer.db().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(OrderPart.str(o, "memberId")) && (no.equals(OrderPart.str(o, "tradeCode")) || no.equals(OrderPart.str(o, "tradeParentNo")))) order = o;
        }
        if (order == null) throw new StubServer.Fail("60001", "订单不存在");
        JsonObject pay = payments().has(OrderPart.str(order, "tradeParentNo")) ? payments().getAsJsonObject(OrderPart.str(order, "tradeParentNo")) : null;
        String state = OrderPart.str(order, "state");
        if (!(pay != null && "paid".equals(OrderPart.str(pay, "state")) || !"waitPay".equals(state) && !"cancel".equals(state))) throw new StubServer.Fail("80001", "订单未支付");
        java.util.List<String> codes = new java.util.ArrayList<>(), names = new java.util.ArrayList<>();
        for (JsonElement e : StubServer.db().getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!id.equals(OrderPart.str(c, "memberId")) || !"1".equals(OrderPart.str(c, "couponStatusId"))) continue;
            codes.add(OrderPart.str(c, "couponCode"));
            names.add(OrderPart.str(c, "couponName"));
        }
        if (codes.isEmpty()) throw new StubServer.Fail("80002", "暂无红包");
        JsonObject o = new JsonObject();
        o.addProperty("id", "RP" + OrderPart.str(order, "tradeCode"));
        o.addProperty("batchNumber", OrderPart.str(order, "tradeCode"));
        o.addProperty("actName", "支付红包");
        o.addProperty("status", "1");
        o.addProperty("isReceive", "0");
        o.addProperty("couponList", String.join(",", codes));
        o.addProperty("couponNum", String.valueOf(codes.size()));
        o.addProperty("shareTitle", "送你" + codes.size() + "张优惠券");
        o.addProperty("shareDesc", String.join("、", names));
        o.addProperty("kvPicurl", "https://img.shop.example/img/red_packet_kv.png");
        o.addProperty("sharePicurl", "https://img.shop.example/img/red_packet.png");
        o.addProperty("shareCouponUrl", "https://m.shop.example/h5/redPacket.html?orderNo=" + OrderPart.str(order, "tradeCode"));
        return o;
    }

    /** "10001": a cash list code (C and digits) suits; "10002": a bar code (or code or id) of goods on sale. */
    private static Object scanResult(StubServer.Req r) {
        JsonObject o = new JsonObject();
        String code = r.s("codeId");
        o.addProperty("scanType", r.s("scanType"));
        o.addProperty("code", 0);
        if ("10001".equals(r.s("scanType"))) {
            o.addProperty("checkResult", code.matches("C\\d+") ? "suit" : "notSuit");
            return o;
        }
        o.addProperty("checkResult", "");
        for (JsonElement e : StubServer.db().getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (code.equals(g.get("goodsCode").getAsString()) || code.equals(g.get("goodsId").getAsString()) || g.has("barCode") && code.equals(g.get("barCode").getAsString())) {
                o.addProperty("checkResult", "suit");
                o.addProperty("productSpuId", g.get("goodsId").getAsString());
            }
        }
        return o;
    }
}
