// Stand-in for the shop's backend: the endpoints of the scan and self-service part (scan-buy goods by
// barcode, scan cart, scan-buy orders; buffet menu, buffet cart and buffet orders with their
// pickup numbers; captchas; AR game records).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;

public final class ScanPart implements StubServer.Part {
    @Override
    public void routes(StubServer s) {
        // menu: the seed's root categories stand for the buffet's first level, their children for
        // the second level; a dish's index is its place in the first-level category's list
        s.on("/product/v3/getBuffetRootCategory.json", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : children("0")) {
                JsonObject o = new JsonObject();
                o.addProperty("categoryId", c.get("categoryId").getAsString());
                o.addProperty("categoryName", c.get("categoryName").getAsString());
                o.addProperty("imageURL", c.get("pic").getAsString());
                out.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("categoryList", out);
            o.addProperty("storeId", r.s("storeId"));
            return o;
        });
        s.on("/product/v3/getTwoLevelBuffetCategory.json", r -> {
            JsonArray levels = new JsonArray();
            int start = 0;
            for (JsonObject c : children(r.s("categoryId"))) {
                int n = dishes(c.get("categoryId").getAsString()).size();
                if (n == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("categoryName", c.get("categoryName").getAsString());
                o.addProperty("startIndex", String.valueOf(start));
                o.addProperty("endIndex", String.valueOf(start + n - 1));
                levels.add(o);
                start += n;
            }
            JsonObject o = new JsonObject();
            o.addProperty("categoryId", r.s("categoryId"));
            o.addProperty("notTwoLevel", String.valueOf(levels.size() == 0));
            o.add("twoLevelBuffetProductRes", levels);
            return o;
        });
        s.on("/product/v3/getBuffetProductPage.json", r -> {
            java.util.List<JsonObject> all = new java.util.ArrayList<>();
            for (JsonObject c : children(r.s("categoryId"))) all.addAll(dishes(c.get("categoryId").getAsString()));
            all.addAll(dishes(r.s("categoryId")));
            int size = r.s("pageSize").isEmpty() ? 10 : Integer.parseInt(r.s("pageSize"));
            int index = r.s("index").isEmpty() ? -1 : Integer.parseInt(r.s("index"));
            int from = "0".equals(r.s("direction")) ? Math.max(0, index - size) : "1".equals(r.s("direction")) ? index + 1 : Math.max(0, index);
            int to = "0".equals(r.s("direction")) ? Math.max(0, index) : Math.min(all.size(), from + size);
            JsonArray out = new JsonArray();
            for (int k = from; k < to; k++) {
                JsonObject g = all.get(k), p = new JsonObject();
                p.addProperty("index", String.valueOf(k));
                p.addProperty("productId", g.get("goodsId").getAsString());
                p.addProperty("skuId", g.get("goodsId").getAsString());
                p.addProperty("productName", g.get("goodsName").getAsString());
                p.addProperty("brief", g.get("brand").getAsString());
                p.addProperty("salePrice", g.get("price").getAsString());
                p.addProperty("originalPrice", g.get("marketPrice").getAsString());
                p.addProperty("productIcon", g.get("pic").getAsString());
                p.addProperty("unit", g.get("unit").getAsString());
                p.addProperty("stock", g.get("stock").getAsString());
                p.addProperty("categoryId", g.get("categoryId").getAsString());
                for (JsonObject c : children(r.s("categoryId"))) if (c.get("categoryId").equals(g.get("categoryId"))) p.add("showClassName", c.get("categoryName"));
                p.addProperty("areaName", "自助餐区");
                p.addProperty("isRemarkAttr", remarkMark(g));
                out.add(p);
            }
            return out;
        });
        // captchas: the slider (its answer is a share of the picture's width, checked within 0.05;
        // three misses switch to the picture code), the picture code, and the risk check of a Shumei rid
        s.on("/app/captcha/slide/imgs.htm", r -> {
            String flag = "F" + next();
            JsonObject c = captchas();
            c.addProperty(flag, String.format("%.2f", 0.2 + RANDOM.nextInt(60) / 100.0));
            JsonObject o = new JsonObject();
            o.addProperty("captchaSwitch", "1");
            o.addProperty("uniqueFlag", flag);
            // the pictures are this server's (Fresco loads them directly; a picture that fails to load makes the dialog reload)
            o.addProperty("oriCopyImages", StubServer.url() + "/img/captcha_" + flag + ".png");
            o.addProperty("slideImages", StubServer.url() + "/img/captcha_" + flag + "_piece.png");
            return o;
        });
        s.on("/app/login/get/verifyCode.htm", r -> {
            String code = String.valueOf(1000 + RANDOM.nextInt(9000));
            captchas().addProperty("imageCode", code);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, 120, 40);
            g.setColor(java.awt.Color.BLACK);
            g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.BOLD, 28));
            g.drawString(code, 20, 30);
            g.dispose();
            java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", b);
            return StubServer.raw("image/png", b.toByteArray());
        });
        s.on("/app/checkAndSendSms.htm", r -> {
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) throw new StubServer.Fail("10001", "手机号码格式不正确");
            JsonObject c = captchas();
            JsonObject o = new JsonObject();
            boolean ok;
            if ("2".equals(r.s("verifyImgType"))) {
                ok = c.has("imageCode") && c.get("imageCode").getAsString().equals(r.s("verifyImgCode"));
                c.remove("imageCode");
                o.addProperty("status", ok ? "1" : "0");
                o.addProperty("msg", ok ? "" : "验证码错误");
            } else {
                String flag = r.s("uniqueFlag");
                if (!c.has(flag)) throw new StubServer.Fail("10002", "验证码已失效");
                ok = !r.s("xPercent").isEmpty() && Math.abs(Double.parseDouble(r.s("xPercent")) - c.get(flag).getAsDouble()) <= 0.05;
                int misses = c.has(flag + ":misses") ? c.get(flag + ":misses").getAsInt() : 0;
                if (!ok) c.addProperty(flag + ":misses", ++misses);
                if (ok || misses >= 3) c.remove(flag);
                o.addProperty("status", ok ? "1" : misses >= 3 ? "-1" : "0");
                o.addProperty("msg", ok ? "" : "拼图位置不正确");
            }
            if (ok) {
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                JsonObject sent = new JsonObject();
                sent.addProperty("code", code);
                sent.addProperty("time", System.currentTimeMillis());
                StubServer.db().getAsJsonObject("smsCodes").add(mobile, sent);
                StubServer.db().getAsJsonObject("smsSent").addProperty(mobile, code);
            }
            return o;
        });
        // promotion labels of goods: each product's promotions (at most tagSize) as its tags
        s.on("/product/v1/label", r -> {
            JsonArray products = new JsonArray();
            int size = r.s("tagSize").isEmpty() ? 3 : Integer.parseInt(r.s("tagSize"));
            for (JsonElement id : list(r, "productIds")) {
                JsonObject g = goods(id.getAsString());
                if (g == null) continue;
                JsonArray tags = new JsonArray();
                for (JsonElement e : StubServer.db().getAsJsonArray("promotions")) {
                    JsonObject p = e.getAsJsonObject();
                    if (tags.size() >= size || !p.getAsJsonArray("goodsIds").contains(g.get("goodsId"))) continue;
                    JsonObject t = new JsonObject();
                    t.addProperty("ruleId", p.get("promotionId").getAsString());
                    t.addProperty("tagCode", p.get("promotionType").getAsString());
                    t.addProperty("tagName", p.get("promotiomName").getAsString());
                    t.addProperty("activityDesc", p.get("promotiomDes").getAsString());
                    t.addProperty("tagType", "promotionTag");
                    tags.add(t);
                }
                JsonObject o = new JsonObject();
                o.addProperty("skuId", g.get("goodsId").getAsString());
                o.addProperty("skuCode", g.get("goodsCode").getAsString());
                o.add("tags", tags);
                products.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("channelCode", r.s("channelCode"));
            o.add("products", products);
            return o;
        });
        // AR games: each play of a device is kept (db "arGames"), a sign-in gives the device's plays
        // to the member, and a play's video is kept with it
        s.on("/ar/game/addArInfo.json", r -> {                                              // "66"
            if (r.s("deviceId").isEmpty()) throw new StubServer.Fail("10004", "缺少设备号");
            JsonObject g = new JsonObject();
            g.addProperty("arGameId", "AR" + next());
            for (String k : new String[] {"arGameType", "deviceId", "deviceType", "memberId", "dataList"}) g.addProperty(k, r.s(k));
            arGames().add(g);
            return g;
        });
        s.on("/ar/game/updateArInfo.json", r -> {                                           // "67"
            int n = 0;
            for (JsonElement e : arGames()) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("deviceId").getAsString().equals(r.s("deviceId")) && g.get("memberId").getAsString().isEmpty()) { g.addProperty("memberId", r.s("memberId")); n++; }
            }
            JsonObject o = new JsonObject();
            o.addProperty("updateNum", String.valueOf(n));
            return o;
        });
        s.on("/ar/game/saveArVideo.json", r -> {                                            // "68"
            for (JsonElement e : arGames()) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("arGameId").getAsString().equals(r.s("arGameId"))) { g.addProperty("videoURL", r.s("videoURL")); return ""; }
            }
            throw new StubServer.Fail("10005", "游戏记录不存在");
        });
        s.on("/promotion/baseinfo/shuMeiSverify.json", r -> {
            if (r.s("rid").isEmpty()) throw new StubServer.Fail("10003", "验证未通过");
            return "";
        });
        // scan-buy: goods by barcode into the scan cart (cartType "2"), the cart, quantities, delete, verify, order
        s.on("/cart/scanbuy/addGoodToCartByBarCode.json", r -> {
            JsonObject g = byBarCode(r.s("barCode"));
            if (g == null) throw new StubServer.Fail("30001", "未找到该商品");
            if (!g.getAsJsonArray("storeIds").toString().contains("\"" + r.s("storeId") + "\"")) throw new StubServer.Fail("30002", "当前门店不售卖该商品");
            JsonArray cart = scanCart(r);
            JsonObject it = null;
            for (JsonElement e : cart) if (e.getAsJsonObject().get("productSkuId").getAsString().equals(g.get("goodsId").getAsString())) it = e.getAsJsonObject();
            int n = it == null ? 1 : Integer.parseInt(it.get("cartProductNum").getAsString()) + 1;
            if (n > g.get("stock").getAsInt()) throw new StubServer.Fail("30003", "库存不足");
            if (it == null) {
                it = new JsonObject();
                it.addProperty("cartItemId", "S" + next());
                it.addProperty("productSkuId", g.get("goodsId").getAsString());
                cart.add(it);
            }
            it.addProperty("cartProductNum", String.valueOf(n));
            JsonObject o = new JsonObject();
            o.addProperty("productSkuId", g.get("goodsId").getAsString());
            o.addProperty("productName", g.get("goodsName").getAsString());
            o.addProperty("productIcon", g.get("pic").getAsString());
            return o;
        });
        s.on("/cart/scanbuy/selectCartItemList.json", r -> {
            JsonArray items = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            int size = 0;
            for (JsonElement e : scanCart(r)) {
                JsonObject it = line(e.getAsJsonObject());
                total = total.add(new BigDecimal(it.get("totailPrice").getAsString()));
                size += Integer.parseInt(it.get("cartProductNum").getAsString());
                items.add(it);
            }
            JsonArray groups = new JsonArray();
            if (items.size() > 0) {
                JsonObject gr = new JsonObject();
                gr.addProperty("promotionId", "");
                gr.addProperty("promotionType", "11");
                gr.addProperty("promotiomName", "");
                gr.add("productSimpleInfoForCartBos", items);
                groups.add(gr);
            }
            JsonObject o = new JsonObject();
            o.addProperty("totalPrice", total.setScale(2).toPlainString());
            o.addProperty("totalDiscount", "0");
            o.addProperty("size", String.valueOf(size));
            o.addProperty("deliveryFee", "0");
            o.add("cartBagList", new JsonArray());
            o.add("productSimpleInfoToCartForPromotionBos", groups);
            return o;
        });
        s.on("/cart/baseinfo/updateCartItemNumByCartType.json", r -> {
            JsonArray cart = "1".equals(r.s("cartType")) ? cart(r) : scanCart(r);
            for (JsonElement e : list(r, "cartItemReqList")) {
                JsonObject req = e.getAsJsonObject();
                JsonObject it = null;
                for (JsonElement c : cart) if (c.getAsJsonObject().get("cartItemId").getAsString().equals(req.get("cartItemId").getAsString())) it = c.getAsJsonObject();
                if (it == null) throw new StubServer.Fail("20003", "购物车中没有这件商品");
                int q = Integer.parseInt(req.get("quantity").getAsString());
                if (q < 1) throw new StubServer.Fail("20004", "数量不能小于1");
                if (q > goods(it.get("productSkuId").getAsString()).get("stock").getAsInt()) throw new StubServer.Fail("30003", "库存不足");
                it.addProperty("cartProductNum", String.valueOf(q));
            }
            return "";
        });
        s.on("/cart/scanbuy/deleteCartItem.json", r -> {
            JsonArray ids = list(r, "cartItemIds"), cart = scanCart(r);
            if (ids.size() == 0) throw new StubServer.Fail("20005", "请先选择商品");
            for (int i = cart.size() - 1; i >= 0; i--) if (ids.contains(cart.get(i).getAsJsonObject().get("cartItemId"))) cart.remove(i);
            return "";
        });
        s.on("/order/scanbuy/verifyGoods.json", ScanPart::verify);
        s.on("/order/buffet/verifyGoods.json", ScanPart::verify);
        s.on("/order/scanbuy/createOrder.json", r -> create(r, false));
        s.on("/order/buffet/createOrder.json", r -> create(r, true));
        s.on("/cart/buffet/addGoodToBuffetCartInfo.json", r -> {
            JsonObject g = goods(r.s("skuId"));
            if (g == null) throw new StubServer.Fail("-1", "商品不存在");
            int q = Integer.parseInt(r.s("quantity").isEmpty() ? "1" : r.s("quantity"));
            JsonArray cart = cart(r);
            for (JsonElement e : cart) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("productSkuId").getAsString().equals(r.s("skuId")) && c.get("remarkAttributeIds").getAsString().equals(r.s("remarkAttributeIds"))) {
                    int n = c.get("cartProductNum").getAsInt() + q;
                    if (n > g.get("stock").getAsInt()) throw new StubServer.Fail("-1", "库存不足");
                    c.addProperty("cartProductNum", String.valueOf(n));
                    return "";
                }
            }
            if (q > g.get("stock").getAsInt()) throw new StubServer.Fail("-1", "库存不足");
            JsonObject c = new JsonObject();
            c.addProperty("cartItemId", "B" + (StubServer.db().has("buffetSeq") ? StubServer.db().get("buffetSeq").getAsInt() : 1));
            StubServer.db().addProperty("buffetSeq", (StubServer.db().has("buffetSeq") ? StubServer.db().get("buffetSeq").getAsInt() : 1) + 1);
            c.addProperty("productSkuId", r.s("skuId"));
            c.addProperty("productName", g.get("goodsName").getAsString());
            c.addProperty("productPicture", g.get("pic").getAsString());
            c.addProperty("unit", g.get("unit").getAsString());
            c.addProperty("unitPrice", g.get("price").getAsString());
            c.addProperty("stock", g.get("stock").getAsString());
            c.addProperty("cartProductNum", String.valueOf(q));
            c.addProperty("remarkAttributeIds", r.s("remarkAttributeIds"));
            c.addProperty("remarkAttributeNames", r.s("remarkAttributeNames"));
            cart.add(c);
            return "";
        });
        s.on("/cart/buffet/selectBuffetCartItemListForPromotionAndAreaName.json", r -> {
            BigDecimal total = BigDecimal.ZERO;
            int size = 0;
            JsonArray items = new JsonArray();
            for (JsonElement e : cart(r)) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                int n = c.get("cartProductNum").getAsInt();
                total = total.add(new BigDecimal(c.get("unitPrice").getAsString()).multiply(BigDecimal.valueOf(n)));
                size += n;
                items.add(c);
            }
            JsonArray areas = new JsonArray();
            if (items.size() > 0) {
                JsonObject a = new JsonObject();
                a.addProperty("areaName", "自助餐区");
                a.add("validProduct", items);
                areas.add(a);
            }
            JsonObject o = new JsonObject();
            o.addProperty("size", size);
            o.addProperty("totalPrice", total.setScale(2).toPlainString());
            o.addProperty("totalDiscount", "0");
            o.add("areaValidProduct", areas);
            return o;
        });
    }

    /** Empties the buffet cart (cartType "1") or the scan cart ("2"); /cart/baseinfo/deleteCartItemByCartType.json is CartPart's route. */
    static Object clear(StubServer.Req r) {
        JsonArray cart = "1".equals(r.s("cartType")) ? cart(r) : scanCart(r);
        while (cart.size() > 0) cart.remove(0);
        return "";
    }

    /** Deletes buffet cart items (cartType "1"); /cart/buffet/deleteCartItemByCartType.json is CartPart's route. */
    static Object buffetDelete(StubServer.Req r) {
        JsonArray ids = r.params.getAsJsonArray("cartItemIds");
        if (ids == null || ids.size() == 0) throw new StubServer.Fail("20005", "请先选择商品");
        JsonArray cart = cart(r);
        for (int i = cart.size() - 1; i >= 0; i--) if (ids.contains(cart.get(i).getAsJsonObject().get("cartItemId"))) cart.remove(i);
        return "";
    }


    /** Checks the goods of an order to be (itemMap: productSkuId, num, the chosen remarks) and prices it. */
    private static Object verify(StubServer.Req r) {
            JsonArray valid = new JsonArray();
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonElement e : list(r, "itemMap")) {
                JsonObject req = e.getAsJsonObject();
                JsonObject g = goods(req.get("productSkuId").getAsString());
                if (g == null) throw new StubServer.Fail("30001", "商品已下架");
                JsonObject it = new JsonObject();
                it.addProperty("productSkuId", g.get("goodsId").getAsString());
                it.addProperty("productName", g.get("goodsName").getAsString());
                it.addProperty("productPicture", g.get("pic").getAsString());
                it.addProperty("cartProductNum", req.get("num").getAsString());
                it.addProperty("unitPrice", g.get("price").getAsString());
                it.addProperty("unit", g.get("unit").getAsString());
                it.addProperty("brandName", g.get("brand").getAsString());
                it.addProperty("isGift", "0");
                it.addProperty("remarkAttributeIds", OrderPart.str(req, "remarkAttributeIds"));
                it.addProperty("remarkAttributeNames", OrderPart.str(req, "remarkAttributeNames"));
                sum = sum.add(new BigDecimal(g.get("price").getAsString()).multiply(new BigDecimal(req.get("num").getAsString())));
                valid.add(it);
            }
            JsonObject o = new JsonObject();
            BigDecimal coupon = BigDecimal.ZERO;
            for (JsonObject c : OrderPart.chosenCoupons(r, sum)) coupon = coupon.add(new BigDecimal(c.get("couponValue").getAsString()));
            coupon = coupon.min(sum);
            o.addProperty("itemAmount", sum.setScale(2).toPlainString());
            o.addProperty("sumAmount", sum.subtract(coupon).setScale(2).toPlainString());
            o.addProperty("couponAmount", coupon.setScale(2).toPlainString());
            for (String k : new String[] {"promotionAmount", "freight", "lunchBoxAmount", "pointAmount", "maxUsePoint", "usePoint", "ecpAmount", "maxUseEcp", "rebates"}) o.addProperty(k, "0");
            o.addProperty("rate", "100");
            o.addProperty("availableEcp", false);
            o.add("validProduct", valid);
            JsonObject depot = new JsonObject();
            depot.addProperty("depotName", "自助餐区");
            depot.add("productSimpleInfoForVerificationBos", valid);
            JsonArray depots = new JsonArray();
            depots.add(depot);
            o.add("productInfoForVerificationRes", depots);
            return o;
        
    }

    /** Buffet check-out (isAutoOrder "1"; CartPart's route): the chosen lines of the buffet cart, or those that can't be bought. */
    static Object buffetToBuy(StubServer.Req r) {
        JsonArray valid = new JsonArray(), invalid = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : list(r, "list")) {
            JsonObject line = e.getAsJsonObject(), it = null;
            for (JsonElement c : cart(r)) if (c.getAsJsonObject().get("cartItemId").equals(line.get("cartItemId"))) it = c.getAsJsonObject();
            JsonObject g = it == null ? null : goods(it.get("productSkuId").getAsString());
            if (g == null || g.get("stock").getAsInt() < it.get("cartProductNum").getAsInt()) {
                invalid.add(line.get("cartItemId"));
                continue;
            }
            JsonObject v = it.deepCopy();
            v.addProperty("unitPrice", g.get("price").getAsString());
            total = total.add(new BigDecimal(g.get("price").getAsString()).multiply(new BigDecimal(it.get("cartProductNum").getAsString())));
            valid.add(v);
        }
        if (valid.size() == 0 && invalid.size() == 0) throw new StubServer.Fail("20005", "请先选择商品");
        JsonObject o = new JsonObject();
        o.add("invalidCartItemId", invalid);
        o.addProperty("invaCartItemMsg", invalid.size() > 0 ? "部分菜品已售罄，请修改后再结算" : "");
        o.add("validProduct", valid);
        o.addProperty("totalPrice", total.setScale(2).toPlainString());
        o.addProperty("totalDiscount", "0");
        return o;
    }

    /** Creates an unpaid scan-buy (tradeType "1221") or buffet (tradeType "1220", each dish with its chosen remarks) order and empties that cart. */
    private static Object create(StubServer.Req r, boolean buffet) {
            JsonObject m = CommonPart.signedIn(r);
            BigDecimal sum = BigDecimal.ZERO;
            JsonArray skus = new JsonArray();
            java.util.List<JsonObject[]> lines = new java.util.ArrayList<>();
            for (JsonElement e : list(r, "skuList")) {
                JsonObject req = e.getAsJsonObject();
                JsonObject g = goods(req.get("skuId").getAsString());
                int q = Integer.parseInt(req.get("quantity").getAsString());
                if (g == null || g.get("stock").getAsInt() < q) throw new StubServer.Fail("60003", "库存不足");
                lines.add(new JsonObject[] {req, g});
                sum = sum.add(new BigDecimal(g.get("price").getAsString()).multiply(BigDecimal.valueOf(q)));
                JsonObject sku = new JsonObject();
                sku.addProperty("skuId", g.get("goodsId").getAsString());
                sku.addProperty("skuName", g.get("goodsName").getAsString());
                sku.addProperty("skuImg", g.get("pic").getAsString());
                sku.addProperty("salesPrice", g.get("price").getAsString());
                sku.addProperty("quantity", String.valueOf(q));
                sku.addProperty("isGift", "0");
                sku.addProperty("unit", g.get("unit").getAsString());
                sku.addProperty("singleAmount", new BigDecimal(g.get("price").getAsString()).multiply(BigDecimal.valueOf(q)).toPlainString());
                if (buffet) sku.addProperty("depotName", "自助餐区");
                if (buffet) sku.addProperty("remarkName", OrderPart.str(req, "remarkName"));
                skus.add(sku);
            }
            if (skus.size() == 0) throw new StubServer.Fail("60001", "请选择商品");
            java.util.List<JsonObject> coupons = OrderPart.chosenCoupons(r, sum);
            BigDecimal coupon = BigDecimal.ZERO;
            for (JsonObject c : coupons) coupon = coupon.add(new BigDecimal(c.get("couponValue").getAsString()));
            coupon = coupon.min(sum);
            String items = sum.setScale(2).toPlainString();
            sum = sum.subtract(coupon);
            String amount = sum.setScale(2).toPlainString();
            if (!r.s("tradeAmount").isEmpty() && new BigDecimal(r.s("tradeAmount")).compareTo(sum) != 0) throw new StubServer.Fail("60004", "订单金额有变化，请重新确认");
            for (JsonElement e : skus) {
                JsonObject g = goods(e.getAsJsonObject().get("skuId").getAsString());
                g.addProperty("stock", g.get("stock").getAsInt() - Integer.parseInt(e.getAsJsonObject().get("quantity").getAsString()));
            }
            for (JsonObject c : coupons) {
                c.addProperty("couponStatusId", "2");
                c.addProperty("couponStatus", "已使用");
            }
            JsonArray cart = buffet ? cart(r) : scanCart(r);
            while (cart.size() > 0) cart.remove(0);
            String code = (buffet ? "B" : "S") + System.currentTimeMillis() % 100000000 + next();
            JsonObject o = new JsonObject();
            o.addProperty("memberId", m.get("memberId").getAsString());
            o.addProperty("tradeCode", code);
            o.addProperty("tradeId", "T" + code);   // the comment page finds the order by it
            o.addProperty("tradeParentNo", "P" + code);
            o.addProperty("tradeType", buffet ? "1220" : "1221");
            o.addProperty("state", "waitPay");
            o.addProperty("tradeStatus", "1010");
            o.addProperty("orderStatus", "1010");
            o.addProperty("storeId", r.s("storeId"));
            o.addProperty("consignee", m.get("memberName").getAsString());
            o.addProperty("consigneePhone", m.get("mobile").getAsString());
            o.addProperty("weight", OrderPart.weight(lines).toPlainString() + "kg");   // the detail page shows it as given
            for (JsonElement e : StubServer.db().getAsJsonArray("stores")) {
                JsonObject st = e.getAsJsonObject();
                if (!st.get("storeId").getAsString().equals(r.s("storeId"))) continue;
                o.addProperty("storeName", st.get("storeName").getAsString());
                o.addProperty("storeTel", st.get("phone").getAsString());
            }
            if (buffet) o.addProperty("sortCode", sortCode(r.s("storeId")));
            o.addProperty("payments", "在线支付");
            o.addProperty("freight", "0");
            o.addProperty("tradeTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            o.addProperty("payDeadline", System.currentTimeMillis() + 30 * 60 * 1000L);
            o.addProperty("itemAmount", items);
            o.addProperty("couponAmount", coupon.setScale(2).toPlainString());
            for (String k : new String[] {"sumAmount", "tradeAmount", "payAmount"}) o.addProperty(k, amount);
            o.add("orderSkuList", skus);
            if (!StubServer.db().has("orders")) StubServer.db().add("orders", new JsonArray());
            StubServer.db().getAsJsonArray("orders").add(o);
            JsonObject p = new JsonObject();
            p.addProperty("merOrderNo", "P" + code);
            p.addProperty("orderAmt", amount);
            p.addProperty("allNeedMoney", amount);
            p.addProperty("isPay", "0");
            p.addProperty("orderTime", o.get("tradeTime").getAsString());
            return OrderPart.cashier(p, o);
        
    }

    /** A dish's remark mark as the buffet's list and dish search read it: "" for a dish whose options
     *  (its detail's remarks, in the options popup) are chosen first, any other value for one added at once. */
    static String remarkMark(JsonObject g) {
        return CartPart.remark(g).isEmpty() ? "0" : "";
    }

    private static int seq = 0;
    private static final java.util.Random RANDOM = new java.util.Random();

    private static JsonArray arGames() {
        if (!StubServer.db().has("arGames")) StubServer.db().add("arGames", new JsonArray());
        return StubServer.db().getAsJsonArray("arGames");
    }

    private static JsonObject captchas() {
        if (!StubServer.db().has("captchas")) StubServer.db().add("captchas", new JsonObject());
        return StubServer.db().getAsJsonObject("captchas");
    }

    private static java.util.List<JsonObject> children(String parentId) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : StubServer.db().getAsJsonArray("categories"))
            if (parentId.equals(e.getAsJsonObject().get("parentId").getAsString())) out.add(e.getAsJsonObject());
        return out;
    }

    private static java.util.List<JsonObject> dishes(String categoryId) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : StubServer.db().getAsJsonArray("goods"))
            if (categoryId.equals(e.getAsJsonObject().get("categoryId").getAsString())) out.add(e.getAsJsonObject());
        return out;
    }

    private static int next() { return ++seq; }

    /** The store's next pickup number for a buffet order: its count of them, from 001 (db "sortCodes": storeId -> count). */
    private static String sortCode(String storeId) {
        JsonObject db = StubServer.db();
        if (!db.has("sortCodes")) db.add("sortCodes", new JsonObject());
        JsonObject counts = db.getAsJsonObject("sortCodes");
        int n = (counts.has(storeId) ? counts.get(storeId).getAsInt() : 0) + 1;
        counts.addProperty(storeId, n);
        return String.format("%03d", n);
    }

    /** A list parameter, sent as a JSON array or as JSON text. */
    private static JsonArray list(StubServer.Req r, String name) {
        JsonElement e = r.params.get(name);
        if (e == null || e.isJsonNull()) return new JsonArray();
        if (e.isJsonArray()) return e.getAsJsonArray();
        JsonElement parsed = com.google.gson.JsonParser.parseString(e.getAsString());
        return parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
    }

    /** Goods whose barcode, id or code is the scanned text. */
    private static JsonObject byBarCode(String code) {
        for (JsonElement e : StubServer.db().getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            for (String k : new String[] {"barCode", "goodsId", "goodsCode"}) if (g.has(k) && g.get(k).getAsString().equals(code)) return g;
        }
        return null;
    }

    private static JsonObject line(JsonObject it) {
        JsonObject g = goods(it.get("productSkuId").getAsString());
        JsonObject o = it.deepCopy();
        o.addProperty("productName", g.get("goodsName").getAsString());
        o.addProperty("productPicture", g.get("pic").getAsString());
        o.addProperty("unitPrice", g.get("price").getAsString());
        o.addProperty("unit", g.get("unit").getAsString());
        o.addProperty("stock", g.get("stock").getAsString());
        o.addProperty("isSelect", "1");
        o.addProperty("totailPrice", new BigDecimal(g.get("price").getAsString()).multiply(new BigDecimal(it.get("cartProductNum").getAsString())).setScale(2).toPlainString());
        return o;
    }

    /** The scan-buy cart (cartType "2") of the signed-in member, else of the device. */
    private static JsonArray scanCart(StubServer.Req r) {
        return carts(r, "scanCarts");
    }

    /** The buffet cart (cartType "1") of the signed-in member, else of the device. */
    private static JsonArray cart(StubServer.Req r) {
        return carts(r, "buffetCarts");
    }

    private static JsonArray carts(StubServer.Req r, String name) {
        JsonElement id = StubServer.db().getAsJsonObject("sessions").get(r.s("memberToken"));
        String key = id != null ? id.getAsString() : "device:" + r.s("deviceId");
        JsonObject db = StubServer.db();
        if (!db.has(name)) db.add(name, new JsonObject());
        JsonObject carts = db.getAsJsonObject(name);
        if (!carts.has(key)) carts.add(key, new JsonArray());
        return carts.getAsJsonArray(key);
    }

    private static JsonObject goods(String id) {
        for (JsonElement e : StubServer.db().getAsJsonArray("goods"))
            if (e.getAsJsonObject().get("goodsId").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }
}
