// Stand-in for the shop's backend: the endpoints of the orders and addresses part (receiver
// addresses per member with their delivery status, stores in range, the order calculation of the
// selected cart goods, order creation, order lists by state, unpaid order, detail, cancel, pay, buy again).
// Addresses live in db "addresses" (memberId -> list); orders in db "orders", shared with MinePart
// (memberId, state: waitPay, waitSend, waitEvaluat, finish, cancel; tradeStatus as the app reads it).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class OrderPart implements StubServer.Part {
    /** An unpaid order is cancelled after 30 minutes. */
    static final long PAY_MILLIS = 30 * 60 * 1000;
    /** Goods under this amount pay freight. */
    static final BigDecimal FREE_FREIGHT = new BigDecimal("49"), FREIGHT = new BigDecimal("5");
    /** Points per yuan. */
    static final int RATE = 100;
    /** The shop's merchant number at the pay gateway. */
    static final String MER_ID = "M1001";
    private static int seq = 0;

    @Override
    public void routes(StubServer s) {
        s.on("/member/baseinfo/getReceiverInfoStoreList.json", OrderPart::addresses);
        s.on("/member/baseinfo/addReceiverInfo.json", OrderPart::addAddress);
        s.on("/member/baseinfo/updatereceiverInfo.json", OrderPart::updateAddress);
        s.on("/member/baseinfo/deleteReceiverInfo.json", OrderPart::deleteAddress);
        s.on("/store/selectMdmStoreListInfoRange.json", OrderPart::storesInRange);
        s.on("/order/baseinfo/getModeForShort.json", r -> outOfStockModes());
        s.on("/coupon/getRecommendCoupon.json", OrderPart::recommendCoupons);
        s.on("/coupon/getOrderCouponListV2.json", OrderPart::orderCoupons);
        s.on("/coupon/getOrderCouponList.json", OrderPart::orderCoupons);                  // "46": scan-buy and self-service
        s.on("/order/verify/verifyProductCalculateCart.json", OrderPart::calculate);
        s.on("/order/verify/createMainOrder.json", OrderPart::create);
        s.on("/order/baseinfo/getOrderList.json", OrderPart::list);
        s.on("/order/baseinfo/getUnPaidOrderDetail.json", OrderPart::unpaid);
        s.on("/order/baseinfo/getOrderDetail.json", OrderPart::detail);
        s.on("/order/baseinfo/cancelOrderByMember.json", OrderPart::cancel);
        s.on("/order/baseinfo/getOrderImmedPay.json", OrderPart::immedPay);
        s.on("/order/baseinfo/getOrderPayment.json", OrderPart::payment);
        s.on("/order/baseinfo/getOrderProductSaleable.json", OrderPart::saleable);   // "95": buy again
    }

    static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static JsonArray arr(JsonObject parent, String name) {
        if (!parent.has(name)) parent.add(name, new JsonArray());
        return parent.getAsJsonArray(name);
    }

    private static String id(JsonObject member) { return str(member, "memberId"); }

    private static String now(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }

    // ---- addresses

    private static JsonArray addressesOf(JsonObject member) {
        JsonObject all = StubServer.db().has("addresses") ? StubServer.db().getAsJsonObject("addresses") : new JsonObject();
        StubServer.db().add("addresses", all);
        return arr(all, id(member));
    }

    /** The member's addresses; status 1 for the current store, 2 for another store, 3 for none. */
    private static Object addresses(StubServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : addressesOf(CommonPart.signedIn(r))) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            java.util.List<JsonObject> stores = CommonPart.storesNear(str(a, "latitude"), str(a, "longitude"));
            String status = "3", store = "";
            for (JsonObject st : stores) {
                if (str(st, "storeId").equals(r.s("storeId"))) { status = "1"; store = r.s("storeId"); break; }
            }
            if ("3".equals(status) && !stores.isEmpty()) { status = "2"; store = str(stores.get(0), "storeId"); }
            a.addProperty("addressStatus", status);
            a.addProperty("fkStoreId", store);
            a.addProperty("isNextDay", "0");
            out.add(a);
        }
        return out;
    }

    private static JsonObject fill(JsonObject a, StubServer.Req r) {
        String name = r.s("receiverName").trim(), phone = r.s("receiverMphone").trim();
        if (name.isEmpty()) throw new StubServer.Fail("30001", "请输入收货人姓名");
        if (!phone.matches("1\\d{10}")) throw new StubServer.Fail("30002", "请输入正确的手机号码");
        if (r.s("address").replace("null", "").trim().isEmpty()) throw new StubServer.Fail("30003", "请选择收货地址");
        for (String k : new String[] {"addrAlias", "address", "city", "district", "districtType", "province",
                "receiverTel", "zipcode", "longitude", "latitude", "adcode"}) {
            a.addProperty(k, r.s(k).replace("null", ""));
        }
        String[] street = str(a, "address").split("#", 2);   // the app sends street#detail; the list gives them apart
        a.addProperty("address", street[0]);
        a.addProperty("addressSplit", street.length > 1 ? street[1] : "");
        a.addProperty("receiverName", name);
        a.addProperty("receiverMphone", phone);
        a.addProperty("adCode", r.s("adcode"));
        for (String k : new String[] {"province", "city", "district"}) {   // names where the app sent none
            a.addProperty(k + "Name", r.s(k + "Name").isEmpty() ? str(a, k) : r.s(k + "Name"));
        }
        return a;
    }

    private static void makeDefault(JsonArray list, JsonObject a) {
        for (JsonElement e : list) e.getAsJsonObject().addProperty("defaultFlag", "0");
        a.addProperty("defaultFlag", "1");
    }

    private static Object addAddress(StubServer.Req r) {
        JsonArray list = addressesOf(CommonPart.signedIn(r));
        if (list.size() >= 20) throw new StubServer.Fail("30004", "收货地址最多20个");
        JsonObject a = fill(new JsonObject(), r);
        a.addProperty("addressId", "A" + System.currentTimeMillis() % 100000000 + (++seq));
        makeDefault(list, a);
        list.add(a);
        return a;
    }

    private static JsonObject address(JsonArray list, String addressId) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), "addressId").equals(addressId)) return e.getAsJsonObject();
        }
        throw new StubServer.Fail("30005", "收货地址不存在");
    }

    private static Object updateAddress(StubServer.Req r) {
        JsonArray list = addressesOf(CommonPart.signedIn(r));
        JsonObject a = fill(address(list, r.s("addressId")), r);
        if ("1".equals(r.s("defaultFlag"))) makeDefault(list, a);
        return "";
    }

    private static Object deleteAddress(StubServer.Req r) {
        JsonArray list = addressesOf(CommonPart.signedIn(r));
        list.remove(address(list, r.s("addressId")));
        return "";
    }

    private static Object storesInRange(StubServer.Req r) {
        java.util.List<JsonObject> stores = CommonPart.storesNear(r.s("memberLat"), r.s("memberLng"));
        if (stores.isEmpty()) throw new StubServer.Fail("40001", "该地址暂不在配送范围内");
        JsonArray out = new JsonArray();
        for (JsonObject st : stores) {
            JsonObject o = new JsonObject();
            o.addProperty("pkStoreId", str(st, "storeId"));
            o.addProperty("storeName", str(st, "storeName"));
            o.addProperty("storeAddress", str(st, "address"));
            o.addProperty("address", str(st, "address"));
            o.addProperty("storeTel", str(st, "phone"));
            o.addProperty("deliveryRadius", st.has("deliveryRadius") ? str(st, "deliveryRadius") : "3000");
            o.addProperty("isNextDay", "0");
            o.addProperty("isValid", "1");
            out.add(o);
        }
        return out;
    }

    // ---- calculation

    private static Object outOfStockModes() {
        JsonArray list = new JsonArray();
        String[][] modes = {{"1", "1", "缺货时电话与我沟通"}, {"2", "2", "缺货时将该商品退款"}, {"2", "3", "缺货时取消整个订单"}};
        for (String[] m : modes) {
            JsonObject o = new JsonObject();
            o.addProperty("code", m[0]);
            o.addProperty("itemCode", m[1]);
            o.addProperty("itemName", m[2]);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("dataList", list);
        return o;
    }

    /** The member's unused coupons that the goods amount reaches (the threshold is in couponDesc: 满N). */
    private static java.util.List<JsonObject> usableCoupons(JsonObject member, BigDecimal amount) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        if (!StubServer.db().has("coupons")) return out;
        for (JsonElement e : StubServer.db().getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!id(member).equals(str(c, "memberId")) || !"1".equals(str(c, "couponStatusId"))) continue;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("满(\\d+)").matcher(str(c, "couponDesc") + str(c, "couponName"));
            if (m.find() && amount.compareTo(new BigDecimal(m.group(1))) < 0) continue;
            out.add(c);
        }
        out.sort((a, b) -> new BigDecimal(str(b, "couponValue")).compareTo(new BigDecimal(str(a, "couponValue"))));
        return out;
    }

    private static JsonObject couponOut(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"couponCode", "couponDesc", "couponId", "couponName", "couponValue", "endTime"}) o.addProperty(k, str(c, k));
        o.addProperty("couponRuleId", str(c, "couponTempId"));
        o.addProperty("couponType", str(c, "couponTypeId"));
        return o;
    }

    private static JsonObject couponInfo(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("couponRuleId", str(c, "couponTempId"));
        JsonArray codes = new JsonArray();
        codes.add(str(c, "couponCode"));
        o.add("couponCodes", codes);
        return o;
    }

    private static Object recommendCoupons(StubServer.Req r) {
        JsonObject m = CommonPart.signedIn(r);
        java.util.List<JsonObject> cs = usableCoupons(m, askedAmount(r));
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        if (!cs.isEmpty()) list.add(couponInfo(cs.get(0)));
        o.add("couponList", list);
        o.addProperty("count", String.valueOf(list.size()));
        o.addProperty("discount", cs.isEmpty() ? "0" : str(cs.get(0), "couponValue"));
        return o;
    }

    private static Object orderCoupons(StubServer.Req r) {
        JsonObject m = CommonPart.signedIn(r);
        java.util.Set<String> chosen = chosenCodes(r);
        JsonArray list = new JsonArray();
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonObject c : usableCoupons(m, askedAmount(r))) {
            JsonObject o = couponOut(c);
            boolean sel = chosen.contains(str(c, "couponCode"));
            o.addProperty("isSelect", sel ? "1" : "0");
            o.addProperty("isCheck", sel);
            if (sel) amount = amount.add(new BigDecimal(str(c, "couponValue")));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("couponList", list);
        o.addProperty("couponCount", String.valueOf(list.size()));
        o.addProperty("couponAmount", amount.toPlainString());
        return o;
    }

    /** Coupon codes named by the request's couponInfo or coupons (a JSON list of couponRuleId and couponCodes). */
    private static java.util.Set<String> chosenCodes(StubServer.Req r) {
        java.util.Set<String> out = new java.util.HashSet<>();
        JsonElement info = r.params.has("couponInfo") ? r.params.get("couponInfo") : r.params.get("coupons");
        if (info != null && info.isJsonPrimitive()) info = JsonParser.parseString(info.getAsString());
        if (info == null || !info.isJsonArray()) return out;
        for (JsonElement e : info.getAsJsonArray()) {
            JsonElement codes = e.getAsJsonObject().get("couponCodes");
            if (codes != null && codes.isJsonArray()) codes.getAsJsonArray().forEach(c -> out.add(c.getAsString()));
        }
        return out;
    }

    /** The coupons of the signed-in member that the request chose and the amount reaches (none signed out). */
    static java.util.List<JsonObject> chosenCoupons(StubServer.Req r, BigDecimal amount) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        JsonElement id = StubServer.db().getAsJsonObject("sessions").get(r.s("memberToken"));
        java.util.Set<String> chosen = chosenCodes(r);
        JsonObject m = id == null ? null : CommonPart.member("memberId", id.getAsString());
        if (m != null) for (JsonObject c : usableCoupons(m, amount)) if (chosen.contains(str(c, "couponCode"))) out.add(c);
        return out;
    }

    /** The selected cart lines of the member, each with its goods; refused when none is selected. */
    private static java.util.List<JsonObject[]> selected(StubServer.Req r) {
        java.util.List<JsonObject[]> out = new java.util.ArrayList<>();
        for (JsonElement e : CartPart.cart(r)) {
            JsonObject it = e.getAsJsonObject();
            if (!"1".equals(str(it, "isSelect"))) continue;
            JsonObject g = CartPart.goods(str(it, "goodsId"));
            if (g != null) out.add(new JsonObject[] {it, g});
        }
        if (out.isEmpty()) throw new StubServer.Fail("50001", "请选择要结算的商品");
        return out;
    }

    /** The goods amount of the request's productInfos (skuId, productNum; priced from the seed), else of the selected cart lines. */
    private static BigDecimal askedAmount(StubServer.Req r) {
        JsonElement infos = r.params.get("productInfos");
        if (infos != null && infos.isJsonPrimitive()) infos = JsonParser.parseString(infos.getAsString());
        if (infos == null || !infos.isJsonArray()) return goodsAmount(selected(r));
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : infos.getAsJsonArray()) {
            JsonObject i = e.getAsJsonObject(), g = CartPart.goods(str(i, "skuId"));
            if (g != null) sum = sum.add(new BigDecimal(str(g, "price")).multiply(new BigDecimal(str(i, "productNum").isEmpty() ? "1" : str(i, "productNum"))));
        }
        return sum;
    }

    /** The cart's rule: each promotion whose selected goods reach its limit takes off its discount. */
    private static BigDecimal promotion(java.util.List<JsonObject[]> lines) {
        java.util.Map<JsonObject, BigDecimal> by = new java.util.LinkedHashMap<>();
        for (JsonObject[] l : lines) {
            JsonObject p = CartPart.promotion(str(l[1], "goodsId"));
            if (p != null && p.has("discount")) by.merge(p, new BigDecimal(str(l[1], "price")).multiply(new BigDecimal(str(l[0], "quantity"))), BigDecimal::add);
        }
        BigDecimal off = BigDecimal.ZERO;
        for (java.util.Map.Entry<JsonObject, BigDecimal> e : by.entrySet()) {
            if (e.getValue().compareTo(new BigDecimal(str(e.getKey(), "limit"))) >= 0) off = off.add(new BigDecimal(str(e.getKey(), "discount")));
        }
        return off;
    }

    private static BigDecimal goodsAmount(java.util.List<JsonObject[]> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject[] l : lines) sum = sum.add(new BigDecimal(str(l[1], "price")).multiply(new BigDecimal(str(l[0], "quantity"))));
        return sum;
    }

    /** The totals of the selected goods: promotions met, coupons chosen, points used, freight under 49 yuan. */
    private static JsonObject totals(StubServer.Req r, JsonObject member, java.util.List<JsonObject[]> lines) {
        BigDecimal items = goodsAmount(lines);
        BigDecimal coupon = BigDecimal.ZERO;
        java.util.Set<String> chosen = chosenCodes(r);
        for (JsonObject c : usableCoupons(member, items)) {
            if (chosen.contains(str(c, "couponCode"))) coupon = coupon.add(new BigDecimal(str(c, "couponValue")));
        }
        BigDecimal promotion = promotion(lines);
        coupon = coupon.min(items.subtract(promotion));
        BigDecimal freight = items.compareTo(FREE_FREIGHT) >= 0 ? BigDecimal.ZERO : FREIGHT;
        int have = member.has("points") ? member.get("points").getAsInt() : 0;
        int maxPoints = Math.min(have, items.subtract(promotion).subtract(coupon).multiply(new BigDecimal(RATE)).intValue());
        int points = 0;
        String asked = r.s("points").isEmpty() ? r.s("pointNum") : r.s("points");
        if (!asked.isEmpty()) {
            try { points = Integer.parseInt(asked); } catch (NumberFormatException e) { throw new StubServer.Fail("50002", "积分格式不正确"); }
            if (points < 0 || points > maxPoints) throw new StubServer.Fail("50003", "最多可使用" + maxPoints + "积分");
        }
        BigDecimal pointMoney = new BigDecimal(points).divide(new BigDecimal(RATE), 2, RoundingMode.DOWN);
        BigDecimal sum = items.subtract(promotion).subtract(coupon).subtract(pointMoney).add(freight).setScale(2, RoundingMode.HALF_UP);
        JsonObject o = new JsonObject();
        o.addProperty("itemAmount", items.setScale(2).toPlainString());
        o.addProperty("couponAmount", coupon.setScale(2).toPlainString());
        o.addProperty("pointAmount", pointMoney.toPlainString());
        o.addProperty("promotionAmount", promotion.setScale(2).toPlainString());
        o.addProperty("rebates", "0");
        o.addProperty("totalFreight", freight.setScale(2).toPlainString());
        o.addProperty("sumAmount", sum.toPlainString());
        o.addProperty("usePoint", String.valueOf(points));
        o.addProperty("maxUsePoint", String.valueOf(maxPoints));
        o.addProperty("rate", RATE);
        o.addProperty("availableEcp", false);
        o.addProperty("maxUseEcp", "0");
        o.addProperty("ecpAmount", "0");
        o.addProperty("userEcp", "0");
        return o;
    }

    private static JsonObject product(JsonObject it, JsonObject g) {
        JsonObject p = new JsonObject();
        p.addProperty("cartItemId", str(it, "cartItemId"));
        p.addProperty("cartProductNum", str(it, "quantity"));
        p.addProperty("productSkuId", str(g, "goodsId"));
        p.addProperty("productSpuId", str(g, "goodsId"));
        p.addProperty("productName", str(g, "goodsName"));
        p.addProperty("productPicture", str(g, "pic"));
        p.addProperty("brandName", str(g, "brand"));
        p.addProperty("unitPrice", str(g, "price"));
        p.addProperty("unit", str(g, "unit"));
        p.addProperty("saleModel", "BL6000");
        p.addProperty("isGift", "0");
        p.addProperty("totalPrice", new BigDecimal(str(g, "price")).multiply(new BigDecimal(str(it, "quantity"))).toPlainString());
        p.addProperty("remarkAttributeNames", str(it, "remarkAttributeNames"));
        return p;
    }

    /** Today's remaining two-hour slots from 09:00 to 21:00, and tomorrow's. */
    private static JsonArray deliveryTimes() {
        JsonArray days = new JsonArray();
        long t = System.currentTimeMillis();
        java.util.Calendar c = java.util.Calendar.getInstance();
        int hour = c.get(java.util.Calendar.HOUR_OF_DAY);
        for (int d = 0; d < 2; d++) {
            JsonObject day = new JsonObject();
            day.addProperty("deliveryDay", new SimpleDateFormat("yyyy-MM-dd").format(new Date(t + d * 86400000L)));
            day.addProperty("deliveryDayDesc", d == 0 ? "今天" : "明天");
            JsonArray slots = new JsonArray();
            for (int h = 9; h < 21; h += 2) {
                if (d == 0 && h <= hour) continue;
                slots.add(String.format("%02d:00-%02d:00", h, h + 2));
            }
            day.add("deliveryTimeList", slots);
            if (slots.size() > 0) days.add(day);   // a day with no slot left is not offered
        }
        return days;
    }

    /** The weight in kg of the lines, from each goods' weight in db "goodsWeight". */
    static BigDecimal weight(java.util.List<JsonObject[]> lines) {
        JsonObject w = StubServer.db().has("goodsWeight") ? StubServer.db().getAsJsonObject("goodsWeight") : new JsonObject();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject[] l : lines) sum = sum.add(new BigDecimal(w.has(str(l[1], "goodsId")) ? str(w, str(l[1], "goodsId")) : "0").multiply(new BigDecimal(str(l[0], "quantity"))));
        return sum.stripTrailingZeros();
    }

    private static Object calculate(StubServer.Req r) {
        JsonObject m = CommonPart.signedIn(r);
        java.util.List<JsonObject[]> lines = selected(r);
        JsonObject o = totals(r, m, lines);
        JsonArray products = new JsonArray();
        for (JsonObject[] l : lines) products.add(product(l[0], l[1]));
        JsonObject pack = new JsonObject();
        pack.addProperty("packLineNum", "1");
        pack.addProperty("packageName", "包裹1");
        pack.addProperty("deliverNo", "D01");
        pack.addProperty("freight", o.get("totalFreight").getAsString());
        pack.addProperty("productCount", String.valueOf(products.size()));
        pack.addProperty("sumWeight", weight(lines).toPlainString());
        pack.add("storeDeliveryTimes", deliveryTimes());
        pack.add("validProduct", products);
        JsonArray packs = new JsonArray();
        packs.add(pack);
        JsonObject info = new JsonObject();
        info.addProperty("deliverNo", "D01");
        info.addProperty("deliverName", "门店配送");
        info.add("packproductDetails", packs);
        JsonArray infos = new JsonArray();
        infos.add(info);
        o.add("deliverProductInfos", infos);
        return o;
    }

    // ---- orders

    private static JsonArray orders() { return arr(StubServer.db(), "orders"); }

    /** Unpaid orders whose payment the pay gateway holds as made are paid (a buffet order goes to the kitchen: 制作中; a scan-buy order's goods leave with the member: finished, its comment awaited); those past their time are cancelled. */
    private static void expire() {
        long t = System.currentTimeMillis();
        JsonObject pays = StubServer.db().has("payments") ? StubServer.db().getAsJsonObject("payments") : new JsonObject();
        for (JsonElement e : orders()) {
            JsonObject o = e.getAsJsonObject();
            if (!"waitPay".equals(str(o, "state"))) continue;
            JsonObject p = pays.has(str(o, "tradeParentNo")) ? pays.getAsJsonObject(str(o, "tradeParentNo")) : pays.getAsJsonObject(str(o, "tradeCode"));
            if (p != null && "paid".equals(str(p, "state"))) {
                if ("1221".equals(str(o, "tradeType"))) setState(o, "waitEvaluat", "1040");
                else setState(o, "waitSend", "1220".equals(str(o, "tradeType")) ? "1021" : "1020");
                o.addProperty("payTime", now(t));
            } else if (o.get("payDeadline").getAsLong() <= t) setState(o, "cancel", "1045");
        }
    }

    private static void setState(JsonObject o, String state, String tradeStatus) {
        o.addProperty("state", state);
        o.addProperty("tradeStatus", tradeStatus);
        o.addProperty("orderStatus", tradeStatus);
    }

    private static JsonObject order(StubServer.Req r) {
        expire();
        String member = id(CommonPart.signedIn(r));
        String code = r.s("tradeCode").isEmpty() ? r.s("tradeParentNo") : r.s("tradeCode");
        for (JsonElement e : orders()) {
            JsonObject o = e.getAsJsonObject();
            if (member.equals(str(o, "memberId")) && (code.equals(str(o, "tradeCode")) || code.equals(str(o, "tradeParentNo")))) return o;
        }
        throw new StubServer.Fail("60001", "订单不存在");
    }

    private static Object create(StubServer.Req r) {
        JsonObject m = CommonPart.signedIn(r);
        if (r.s("consignee").isEmpty() || r.s("consigneePhone").isEmpty() || r.s("address").replace("null", "").isEmpty()) {
            throw new StubServer.Fail("60002", "请选择收货地址");
        }
        java.util.List<JsonObject[]> lines = selected(r);
        for (JsonObject[] l : lines) {
            if (l[1].get("stock").getAsInt() < Integer.parseInt(str(l[0], "quantity"))) {
                throw new StubServer.Fail("60003", str(l[1], "goodsName") + "库存不足");
            }
        }
        JsonObject t = totals(r, m, lines);
        if (!r.s("tradeAmount").isEmpty() && new BigDecimal(r.s("tradeAmount")).compareTo(new BigDecimal(t.get("sumAmount").getAsString())) != 0) {
            throw new StubServer.Fail("60004", "订单金额有变化，请重新确认");
        }
        long now = System.currentTimeMillis();
        String code = new SimpleDateFormat("yyMMddHHmmss").format(new Date(now)) + String.format("%04d", ++seq);
        JsonObject o = new JsonObject();
        o.addProperty("memberId", id(m));
        o.addProperty("tradeCode", "T" + code);
        o.addProperty("tradeId", "T" + code);
        o.addProperty("tradeParentNo", "P" + code);
        setState(o, "waitPay", "1010");
        o.addProperty("tradeType", "0");
        o.addProperty("tradeTime", now(now));
        o.addProperty("payDeadline", now + PAY_MILLIS);
        o.addProperty("consignee", r.s("consignee"));
        o.addProperty("consigneePhone", r.s("consigneePhone"));
        o.addProperty("address", r.s("address"));
        o.addProperty("memberComment", r.s("memberComment"));
        o.addProperty("isBill", r.s("isBill"));
        for (String k : new String[] {"billTaxpayer", "billType", "billContent", "billPhone"}) o.addProperty(k, r.s(k));
        JsonElement packs = r.s("packproductDetails").isEmpty() ? null : JsonParser.parseString(r.s("packproductDetails"));
        if (packs != null && packs.isJsonArray() && packs.getAsJsonArray().size() > 0) o.addProperty("receiveTimeSlot", str(packs.getAsJsonArray().get(0).getAsJsonObject(), "receiveTimeSlot"));
        o.addProperty("storeId", r.s("storeId"));
        JsonObject store = null;
        for (JsonElement e : StubServer.db().getAsJsonArray("stores")) if (str(e.getAsJsonObject(), "storeId").equals(r.s("storeId"))) store = e.getAsJsonObject();
        o.addProperty("storeName", str(store, "storeName"));
        o.addProperty("storeAddress", str(store, "address"));
        o.addProperty("storeTel", str(store, "phone"));
        for (String k : new String[] {"itemAmount", "promotionAmount", "couponAmount", "pointAmount", "totalFreight", "sumAmount", "usePoint"}) o.add(k, t.get(k));
        o.addProperty("tradeAmount", t.get("sumAmount").getAsString());
        o.addProperty("payAmount", t.get("sumAmount").getAsString());
        o.addProperty("freight", t.get("totalFreight").getAsString());
        JsonArray skus = new JsonArray();
        for (JsonObject[] l : lines) {
            JsonObject s = new JsonObject();
            s.addProperty("skuId", str(l[1], "goodsId"));
            s.addProperty("spuId", str(l[1], "goodsId"));
            s.addProperty("skuName", str(l[1], "goodsName"));
            s.addProperty("skuImg", str(l[1], "pic"));
            s.addProperty("salesPrice", str(l[1], "price"));
            s.addProperty("mktPrice", str(l[1], "marketPrice"));
            s.addProperty("unit", str(l[1], "unit"));
            s.addProperty("quantity", str(l[0], "quantity"));
            s.addProperty("singleAmount", new BigDecimal(str(l[1], "price")).multiply(new BigDecimal(str(l[0], "quantity"))).toPlainString());
            s.addProperty("saleModel", "BL6000");
            s.addProperty("isGift", "0");
            skus.add(s);
            l[1].addProperty("stock", l[1].get("stock").getAsInt() - Integer.parseInt(str(l[0], "quantity")));
            CartPart.cart(r).remove(l[0]);
        }
        o.add("orderSkuList", skus);
        int used = Integer.parseInt(t.get("usePoint").getAsString());
        if (used > 0) m.addProperty("points", m.get("points").getAsInt() - used);
        java.util.Set<String> chosen = chosenCodes(r);
        for (JsonElement e : StubServer.db().getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (id(m).equals(str(c, "memberId")) && chosen.contains(str(c, "couponCode"))) {
                c.addProperty("couponStatusId", "2");
                c.addProperty("couponStatus", "已使用");
            }
        }
        orders().add(o);
        return payInfo(o);
    }

    /** What the cashier needs to pay an unpaid order. */
    private static JsonObject payInfo(JsonObject o) {
        JsonObject p = new JsonObject();
        p.addProperty("merOrderNo", str(o, "tradeParentNo"));
        p.addProperty("orderAmt", str(o, "tradeAmount"));
        p.addProperty("allNeedMoney", str(o, "tradeAmount"));
        p.addProperty("discountMoney", str(o, "couponAmount"));
        p.addProperty("memberId", str(o, "memberId"));
        p.addProperty("orderTime", str(o, "tradeTime"));
        p.addProperty("isPay", "waitPay".equals(str(o, "state")) ? "0" : "1");
        p.addProperty("productId", str(o.getAsJsonArray("orderSkuList").get(0).getAsJsonObject(), "skuId"));
        return cashier(p, o);
    }

    /** The cashier's fields of an unpaid order: the merchant, when it was placed and its minutes to pay from then. */
    static JsonObject cashier(JsonObject p, JsonObject o) {
        Date placed = new Date(o.get("payDeadline").getAsLong() - PAY_MILLIS);
        p.addProperty("merId", MER_ID);
        p.addProperty("tranDate", new SimpleDateFormat("yyyyMMdd").format(placed));
        p.addProperty("tranTime", new SimpleDateFormat("HHmmss").format(placed));
        p.addProperty("orderExpiryEndTime", String.valueOf(PAY_MILLIS / 60000));
        p.addProperty("marAfterUrl", "");
        return p;
    }

    /** Orders of a tab: "" all, "10" unpaid, "20" to receive, "30" to evaluate, "50" finished. */
    private static Object list(StubServer.Req r) {
        expire();
        String member = id(CommonPart.signedIn(r));
        String tab = r.s("tradeStatus");
        JsonArray all = new JsonArray();
        for (int i = orders().size() - 1; i >= 0; i--) {
            JsonObject o = orders().get(i).getAsJsonObject();
            String st = str(o, "state");
            boolean in = tab.isEmpty()
                    || "10".equals(tab) && "waitPay".equals(st)
                    || "20".equals(tab) && ("waitSend".equals(st) || "delivering".equals(st))
                    || "30".equals(tab) && "waitEvaluat".equals(st)
                    || "50".equals(tab) && ("waitEvaluat".equals(st) || "finish".equals(st));
            if (member.equals(str(o, "memberId")) && in) all.add(listItem(o));
        }
        int size = Math.max(1, parse(r.s("pageSize"), 10)), page = Math.max(1, parse(r.s("pageId"), 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("pageTotal", String.valueOf((all.size() + size - 1) / size));
        out.addProperty("tradeStatus", tab);
        return out;
    }

    private static int parse(String s, int dflt) {
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { return dflt; }
    }

    private static String secondsLeft(JsonObject o) {
        long left = "waitPay".equals(str(o, "state")) ? o.get("payDeadline").getAsLong() - System.currentTimeMillis() : 0;
        return String.valueOf(Math.max(0, left / 1000));
    }

    static JsonObject listItem(JsonObject o) {
        JsonObject i = o.deepCopy();
        i.remove("payDeadline");
        i.addProperty("waitPayTime", secondsLeft(o));
        i.addProperty("isComment", "finish".equals(str(o, "state")) || GoodsPart.commented(o) ? "1" : "0");
        return i;
    }

    /** An amount of the order detail: "0" where it is none or zero, as its pages hide only "" and "0". */
    private static String amount(JsonObject o, String k) {
        return str(o, k).isEmpty() || new BigDecimal(str(o, k)).signum() == 0 ? "0" : str(o, k);
    }

    /** A number the app reads as one: "0" where the order has none. */
    private static String num(JsonObject o, String k) { return str(o, k).isEmpty() ? "0" : str(o, k); }

    private static Object unpaid(StubServer.Req r) {
        JsonObject o = order(r);
        if (!"waitPay".equals(str(o, "state"))) throw new StubServer.Fail("60005", "订单已失效");
        JsonObject w = new JsonObject();
        for (String k : new String[] {"address", "consignee", "consigneePhone", "memberComment", "storeAddress", "storeTel", "tradeParentNo"}) w.addProperty(k, str(o, k));
        w.addProperty("couponAmount", num(o, "couponAmount"));
        w.addProperty("allGoodsPrice", str(o, "itemAmount"));
        w.addProperty("discountAmount", num(o, "promotionAmount"));
        w.addProperty("ecp", "0");
        w.addProperty("fright", num(o, "freight"));
        w.addProperty("point", num(o, "usePoint"));   // in cents: the points used, 100 a yuan
        w.addProperty("needAmount", str(o, "tradeAmount"));
        w.addProperty("needPayAmount", str(o, "tradeAmount"));
        w.addProperty("tradeParentAmount", str(o, "tradeAmount"));
        w.addProperty("waitPayTime", secondsLeft(o));
        JsonObject pack = new JsonObject();
        pack.addProperty("tradeCode", str(o, "tradeCode"));
        pack.addProperty("tradeTime", str(o, "tradeTime"));
        pack.addProperty("packageName", "包裹1");
        pack.addProperty("packLineNum", "1");
        pack.addProperty("deliveryName", "门店配送");
        pack.addProperty("receiveTimeSlot", str(o, "receiveTimeSlot"));
        pack.add("skuOrderList", o.get("orderSkuList"));
        JsonArray packs = new JsonArray();
        packs.add(pack);
        JsonObject deliver = new JsonObject();
        deliver.addProperty("deliverNo", "D01");
        deliver.addProperty("deliverName", "门店配送");
        deliver.add("orderQueryDetailResList", packs);
        JsonArray delivers = new JsonArray();
        delivers.add(deliver);
        w.add("deliverOrderResList", delivers);
        return w;
    }

    private static Object detail(StubServer.Req r) {
        JsonObject o = listItem(order(r));
        o.add("skuOrderList", o.get("orderSkuList"));
        o.addProperty("commodityAmount", str(o, "itemAmount"));
        o.addProperty("couponAmount", amount(o, "couponAmount"));             // the member's coupons (优惠券金额)
        o.addProperty("discountAmount", amount(o, "promotionAmount"));        // the promotions met (优惠金额)
        o.addProperty("discountCouAmount", "0");                              // deduction coupons (优惠抵扣券): the shop has none
        o.addProperty("pointNum", str(o, "usePoint"));
        o.addProperty("originalAmount", str(o, "itemAmount"));
        o.addProperty("isPay", "waitPay".equals(str(o, "state")) || "cancel".equals(str(o, "state")) && str(o, "payTime").isEmpty() ? "0" : "1");
        o.addProperty("isCancel", "waitPay".equals(str(o, "state")) ? "1" : "0");
        o.addProperty("delivery", "1");
        if ("1220".equals(str(o, "tradeType"))) {   // a buffet order's dishes by the counter (depot) that makes them
            JsonObject depot = new JsonObject();
            depot.addProperty("fkDepotName", "自助餐区");
            depot.add("omsOrderSkuResList", o.get("orderSkuList"));
            o.add("omsSelfOrderResList", new JsonArray());
            o.getAsJsonArray("omsSelfOrderResList").add(depot);
        }
        return o;
    }

    /** The goods of an order to buy again; onSale (the app's sold-out mark) is "1" where the store can't sell one now. */
    private static Object saleable(StubServer.Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : order(r).getAsJsonArray("orderSkuList")) {
            JsonObject s = e.getAsJsonObject(), p = new JsonObject();
            p.addProperty("skuId", str(s, "skuId"));
            p.addProperty("productIcon", str(s, "skuImg"));
            p.addProperty("onSale", CartPart.failure(CartPart.goods(str(s, "skuId")), r.s("storeId")) == null ? "0" : "1");
            p.addProperty("remarkAttributeIds", str(s, "remarkAttributeIds"));
            p.addProperty("remarkAttributeNames", str(s, "remarkAttributeNames"));
            list.add(p);
        }
        JsonObject o = new JsonObject();
        o.add("productDetailResList", list);
        return o;
    }

    /** Only an unpaid order can be cancelled, with the member's reason; its goods go back to stock, its points to the member. */
    private static Object cancel(StubServer.Req r) {
        JsonObject o = order(r);
        if (!"waitPay".equals(str(o, "state"))) throw new StubServer.Fail("60006", "订单当前状态不可取消");
        o.addProperty("cancelTime", now(System.currentTimeMillis()));
        o.addProperty("cancelBecause", r.s("cancelBecause"));
        setState(o, "cancel", "1045");
        for (JsonElement e : o.getAsJsonArray("orderSkuList")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject g = CartPart.goods(str(s, "skuId"));
            if (g != null) g.addProperty("stock", g.get("stock").getAsInt() + Integer.parseInt(str(s, "quantity")));
        }
        JsonObject m = CommonPart.signedIn(r);
        int used = parse(str(o, "usePoint"), 0);
        if (used > 0) m.addProperty("points", m.get("points").getAsInt() + used);
        return "";
    }

    private static Object immedPay(StubServer.Req r) {
        JsonObject o = order(r);
        if (!"waitPay".equals(str(o, "state"))) throw new StubServer.Fail("60005", "订单已失效");
        return payInfo(o);
    }

    private static Object payment(StubServer.Req r) {
        JsonObject o = order(r);
        JsonObject p = new JsonObject();
        for (String k : new String[] {"address", "consignee", "consigneePhone", "tradeAmount", "tradeType", "sortCode"}) p.addProperty(k, str(o, k));
        p.addProperty("isPay", "waitPay".equals(str(o, "state")) || "cancel".equals(str(o, "state")) ? "0" : "1");
        return p;
    }
}
