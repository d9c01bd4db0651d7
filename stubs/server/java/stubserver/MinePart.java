// Stand-in for the shop's backend: the endpoints of the mine and coupon part (member centre counts,
// the member's coupons by state, coupon code conversion, wait-pay orders, delivery ranges, the
// device list, the store list, invitation card and its mini-program QR code, invitation rewards). Coupons live in db "coupons" (each with its memberId), codes in "couponCodes";
// orders are read from db "orders" (memberId, state: waitPay, waitSend, waitEvaluat, ...).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class MinePart implements StubServer.Part {
    @Override
    public void routes(StubServer s) {
        s.on("/member/baseinfo/getMemberCenterInfo.json", MinePart::memberCenter);   // service "58"
        s.on("/coupon/getMemberCouponListV3.json", r -> couponPage(r, "0", 1, 100)); // service "12"
        s.on("/coupon/getMemberCouponListByShop.json", r -> couponPage(r, r.s("conponStatus"),
                num(r.s("pageNumber"), 1), num(r.s("pageSize"), 10)));
        s.on("/coupon/exchangeCouponByPassword.json", MinePart::convert);          // service "79"
        s.on("/order/queryWaitPayOrderList.json", MinePart::waitPay);             // service "27"
        s.on("/store/queryDeliveryRange.json", MinePart::deliveryRange);         // service "42"
        s.on("/member/baseinfo/memberBigdata.json", MinePart::bigdata);
        s.on("/store/selectMdmStoreList.json", MinePart::allStores);
        s.on("/member/ldx/status.json", MinePart::rewards);
        s.on("/member/ldx/search.json", MinePart::inviteCard);
        s.on("/wechat/unlimitedWxacode.json", MinePart::wxacode);
    }

    private static int num(String s, int dflt) {
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { return dflt; }
    }

    private static JsonArray arr(String name) {
        if (!StubServer.db().has(name)) StubServer.db().add(name, new JsonArray());
        return StubServer.db().getAsJsonArray(name);
    }

    private static int orders(String memberId, String state) {
        int n = 0;
        for (JsonElement e : arr("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (memberId.equals(str(o, "memberId")) && state.equals(str(o, "state"))) n++;
        }
        return n;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /** "0" asks for the usable coupons (state 1 or 2, not past endTime), anything else for the rest. */
    private static boolean usable(JsonObject c) {
        String st = str(c, "couponStatusId");
        return ("1".equals(st) || "2".equals(st)) && str(c, "endTime").compareTo(today()) >= 0;
    }

    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    private static JsonArray coupons(String memberId, boolean wantUsable) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!memberId.equals(str(c, "memberId"))) continue;
            if (!usable(c) && ("1".equals(str(c, "couponStatusId")) || "2".equals(str(c, "couponStatusId")))) {
                c.addProperty("couponStatusId", "4");   // past its end: expired
                c.addProperty("couponStatus", "已过期");
            }
            if (usable(c) == wantUsable) out.add(c);
        }
        return out;
    }

    private static Object memberCenter(StubServer.Req r) {
        JsonObject m = CommonPart.signedIn(r);
        String id = str(m, "memberId");
        JsonObject n = new JsonObject();
        n.addProperty("memberPoint", str(m, "points"));
        n.addProperty("toBePaid", String.valueOf(orders(id, "waitPay")));
        n.addProperty("toBeReceived", String.valueOf(orders(id, "waitSend")));
        n.addProperty("beEvaluated", String.valueOf(orders(id, "waitEvaluat")));
        n.addProperty("couponNum", String.valueOf(coupons(id, true).size()));
        JsonObject o = new JsonObject();
        o.add("omsOrderTypeNum", n);
        return o;
    }

    private static Object couponPage(StubServer.Req r, String state, int page, int size) {
        String id = str(CommonPart.signedIn(r), "memberId");
        JsonArray all = coupons(id, "0".equals(state));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) list.add(all.get(i));
        String usableCount = String.valueOf(coupons(id, true).size());
        JsonObject o = new JsonObject();
        o.add("couponList", list);
        o.addProperty("couponCount", usableCount);
        o.addProperty("useCouponCount", usableCount);
        o.addProperty("pages", size <= 0 ? 0 : (all.size() + size - 1) / size);
        o.addProperty("currentPage", String.valueOf(page));
        return o;
    }

    /** A code from "couponCodes" turns into a coupon of the member, once per member. */
    private static Object convert(StubServer.Req r) {
        JsonObject m = CommonPart.signedIn(r);
        String code = r.s("activityPassword").trim();
        if (code.isEmpty()) throw new StubServer.Fail("10020", "请输入兑换码");
        JsonObject codes = StubServer.db().has("couponCodes") ? StubServer.db().getAsJsonObject("couponCodes") : new JsonObject();
        JsonElement t = codes.get(code);
        if (t == null) throw new StubServer.Fail("10021", "兑换码错误");
        JsonObject tpl = t.getAsJsonObject();
        String id = str(m, "memberId");
        for (JsonElement e : arr("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (id.equals(str(c, "memberId")) && code.equals(str(c, "activityPassword"))) {
                throw new StubServer.Fail("10022", "该兑换码已兑换");
            }
        }
        if (tpl.has("left") && tpl.get("left").getAsInt() <= 0) throw new StubServer.Fail("10023", "兑换码已兑完");
        if (tpl.has("left")) tpl.addProperty("left", tpl.get("left").getAsInt() - 1);
        JsonObject c = tpl.deepCopy();
        c.remove("left");
        c.addProperty("memberId", id);
        c.addProperty("activityPassword", code);
        c.addProperty("couponCode", "C" + code + id);
        c.addProperty("couponId", String.valueOf(90000 + arr("coupons").size()));
        c.addProperty("couponStatusId", "1");
        c.addProperty("couponStatus", "未使用");
        c.addProperty("acquireTime", today());
        arr("coupons").add(c);
        return "";
    }

    private static Object waitPay(StubServer.Req r) {
        String id = str(CommonPart.signedIn(r), "memberId");
        JsonArray list = new JsonArray();
        for (JsonElement e : arr("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(str(o, "memberId")) && "waitPay".equals(str(o, "state"))) list.add(OrderPart.listItem(o));   // with its seconds left
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("pageTotal", String.valueOf(list.size()));
        return o;
    }

    /** Each store delivers within its radius (metres, default 3000); its range is drawn as an octagon. */
    private static Object deliveryRange(StubServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr("stores")) {
            JsonObject st = e.getAsJsonObject();
            double lat = st.get("latitude").getAsDouble(), lng = st.get("longitude").getAsDouble();
            double radius = st.has("deliveryRadius") ? st.get("deliveryRadius").getAsDouble() : 3000;
            if (!r.s("memberLat").isEmpty() && !r.s("memberLng").isEmpty()
                    && metres(lat, lng, Double.parseDouble(r.s("memberLat")), Double.parseDouble(r.s("memberLng"))) > radius) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("storeName", str(st, "storeName"));
            o.addProperty("storeTel", str(st, "phone"));
            o.addProperty("storeAddress", str(st, "address"));
            o.addProperty("deliveryRadius", radius);
            o.addProperty("latitude", lat);
            o.addProperty("longitude", lng);
            JsonArray range = new JsonArray();
            for (int i = 0; i < 8; i++) {
                double a = Math.PI * i / 4;
                JsonArray p = new JsonArray();
                p.add(lng + radius * Math.cos(a) / (111320 * Math.cos(Math.toRadians(lat))));
                p.add(lat + radius * Math.sin(a) / 110540);
                range.add(p);
            }
            o.add("deliveryRange", range);
            out.add(o);
        }
        return out;
    }

    /** The members that oldMemberId invited (db "invitations", each with its oldMemberId), 10 a page. */
    private static Object rewards(StubServer.Req r) {
        String id = str(CommonPart.signedIn(r), "memberId");
        JsonArray mine = new JsonArray(), page = new JsonArray();
        for (JsonElement e : arr("invitations")) if (id.equals(str(e.getAsJsonObject(), "oldMemberId"))) mine.add(e);
        int no = num(r.s("pageNo"), 1), size = num(r.s("pageSize"), 10);
        for (int i = (no - 1) * size; i >= 0 && i < mine.size() && i < no * size; i++) page.add(mine.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("count", mine.size());
        o.addProperty("currentPage", no);
        o.addProperty("pageSize", size);
        o.addProperty("pages", (mine.size() + size - 1) / size);
        o.add("list", page);
        return o;
    }

    /** The invitation card of the member's store: the store's batch number for the symbol, picture and title. */
    private static Object inviteCard(StubServer.Req r) {
        CommonPart.signedIn(r);
        for (JsonElement e : arr("stores")) {
            JsonObject st = e.getAsJsonObject(), o = new JsonObject();
            if (!str(st, "storeId").equals(r.s("storeId"))) continue;
            o.addProperty("obnName", str(st, "storeName"));
            o.addProperty("mdBatchno", r.s("symbol") + str(st, "storeCode"));
            o.addProperty("iconUrl", "https://img.shop.example/img/invite" + str(st, "storeId") + ".png");
            o.addProperty("mainTitle", "邀请好友，一起领券");
            o.addProperty("describe", str(st, "storeName") + "新人礼");
            return o;
        }
        throw new StubServer.Fail("10030", "门店不存在");
    }

    /** A mini-program code: a QR (zxing) of the page with its scene, as Base64 PNG; light modules clear when is_hyaline. */
    private static Object wxacode(StubServer.Req r) throws Exception {
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(
                r.s("page") + "?scene=" + r.s("scene"), com.google.zxing.BarcodeFormat.QR_CODE, 280, 280);
        int light = "true".equals(r.s("is_hyaline")) ? 0x00FFFFFF : 0xFFFFFFFF;
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < m.getHeight(); y++) for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0xFF000000 : light);
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", b);
        return java.util.Base64.getEncoder().encodeToString(b.toByteArray());
    }

    /** Every store, the nearest to the member's point first (list order without a point). */
    private static Object allStores(StubServer.Req r) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : arr("stores")) {
            JsonObject st = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("pkStoreId", str(st, "storeId"));
            o.addProperty("storeName", str(st, "storeName"));
            o.addProperty("storeTel", str(st, "phone"));
            o.addProperty("address", str(st, "address"));
            o.addProperty("storeAddress", str(st, "address"));
            o.addProperty("deliveryRadius", st.has("deliveryRadius") ? str(st, "deliveryRadius") : "3000");
            o.addProperty("latitude", str(st, "latitude"));
            o.addProperty("longitude", str(st, "longitude"));
            out.add(o);
        }
        try {
            double lat = Double.parseDouble(r.s("memberLat")), lng = Double.parseDouble(r.s("memberLng"));
            out.sort(java.util.Comparator.comparingDouble(o -> metres(lat, lng,
                    o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble())));
        } catch (NumberFormatException noPoint) {
            // no point: list order
        }
        JsonArray a = new JsonArray();
        out.forEach(a::add);
        return a;
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The member's sign-ins by device and by township (db "logins": memberId, model, manufacturer, township, time). */
    private static Object bigdata(StubServer.Req r) {
        String id = str(CommonPart.signedIn(r), "memberId");
        JsonObject o = new JsonObject();
        o.add("equipmentList", counts(id, l -> str(l, "manufacturer") + "\n" + str(l, "model"), "manufacturer", "model"));
        o.add("locationList", counts(id, l -> str(l, "township"), "township"));
        o.addProperty("memberId", id);
        return o;
    }

    /** Sign-ins grouped by key (its parts "\n"-joined go to names), counted over 7 days, 30 days and a year. */
    private static JsonArray counts(String id, java.util.function.Function<JsonObject, String> key, String... names) {
        long now = System.currentTimeMillis(), day = 86400000L;
        java.util.Map<String, long[]> by = new java.util.LinkedHashMap<>();
        for (JsonElement e : arr("logins")) {
            JsonObject l = e.getAsJsonObject();
            if (!id.equals(str(l, "memberId")) || key.apply(l).trim().isEmpty()) continue;
            long age = now - l.get("time").getAsLong();
            long[] n = by.computeIfAbsent(key.apply(l), k -> new long[3]);
            if (age <= 7 * day) n[0]++;
            if (age <= 30 * day) n[1]++;
            if (age <= 365 * day) n[2]++;
        }
        JsonArray out = new JsonArray();
        by.forEach((k, n) -> {
            JsonObject d = new JsonObject();
            for (int i = 0; i < names.length; i++) d.addProperty(names[i], k.split("\n")[i]);
            d.addProperty("d7", n[0] == 0 ? null : String.valueOf(n[0]));
            d.addProperty("d30", n[1] == 0 ? null : String.valueOf(n[1]));
            d.addProperty("y1", n[2] == 0 ? null : String.valueOf(n[2]));
            out.add(d);
        });
        return out;
    }
}
