// Stand-in for the shop's backend: the endpoints of the cart and supermarket part (cart add,
// update, select, delete, count, the cart grouped by promotion with its totals, settlement check,
// recommendations).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serves the cart and supermarket endpoints from the shared JSON store that StubServer.db()
 * returns. routes binds each path to a handler. The handlers read the seed's goods, categories and
 * promotions, and they read or change the carts kept in the same store. A cart is a live JSON
 * array of items (cartItemId, goodsId, quantity, isSelect, remark ids and names) that cart()
 * finds, so any change made to it stays in the store. list joins each item with its goods and its
 * promotion to build the grouped view, and toBuy and spread reuse it for their totals. A bad
 * request ends when a handler throws StubServer.Fail with an error code and a message.
 */
public final class CartPart implements StubServer.Part {
    /**
     * Counter behind the cart item ids. It is raised before use, so ids run "C1", "C2" and on
     * across every cart. It is not kept in the store, so it starts from zero again whenever the
     * class is loaded.
     */
    private static int seq = 0;

    @Override
    public void routes(StubServer s) {
        // Each path maps to a handler that takes the request and returns the response body;
        // several handlers answer "" when there is nothing to return.
        s.on("/cart/baseinfo/addGoodToCartInfoVersion.json", CartPart::add);
        s.on("/cart/buffet/updateCartItemByCartType.json", CartPart::update);
        s.on("/cart/buffet/deleteCartItemByCartType.json", CartPart::delete);
        s.on("/cart/baseinfo/deleteCartItemByCartType.json", ScanPart::clear);             // "101" and the buffet's clear
        s.on("/cart/baseinfo/selectCartTypeCountNum.json", CartPart::count);
        // With a null ruleId the list covers the whole cart; the v3 path narrows the groups and
        // totals to the promotion named by ruleId.
        s.on("/cart/baseinfo/selectCartItemListForPromotion_v2.json", r -> list(r, null));
        s.on("/cart/v3/selectPromotionCartItem.json", r -> list(r, r.s("ruleId")));
        s.on("/cart/baseinfo/selectCartItemSupportPromotionVersion_V2.json", CartPart::toBuy);
        s.on("/cart/baseinfo/selectCartRecommendProductAndBanner.json", CartPart::recommend);
        s.on("/cart/baseinfo/selectRecommendProductAndBanner.json", CartPart::recommend);   // the pay result page
        s.on("/cart/baseinfo/updateCartItemIsSelect.json", CartPart::selectAll);             // service "86"
        s.on("/product/supermarket/selectSupermarketCategory.json", CartPart::categories);  // "6"
        s.on("/product/supermarket/selectProductList.json", CartPart::goodsList);           // "8"
        s.on("/product/supermarket/selectRecommendProductList.json", CartPart::recommendList); // "17"
        s.on("/product/supermarket/selectSupermarketSingleList.json", CartPart::singleList); // "84"
        s.on("/promotion/selectPromotionProductList.json", CartPart::promotionGoods);       // "103"
        s.on("/promotion/selectPromotionSpread.json", CartPart::spread);                    // "107"
        s.on("/cart/baseinfo/synchronizeCart.json", CartPart::sync);                        // "96"
    }

    /** The cart of the signed-in member, else of the device. */
    static JsonArray cart(StubServer.Req r) {
        // The memberToken is looked up in the store's sessions map, which must exist. A missing or
        // unknown token falls back to the device's cart, keyed "device:" plus the deviceId.
        JsonElement id = StubServer.db().getAsJsonObject("sessions").get(r.s("memberToken"));
        String key = id != null ? id.getAsString() : "device:" + r.s("deviceId");
        // Creates the carts map when the store has none; adding the existing map again under the
        // same key changes nothing.
        JsonObject carts = StubServer.db().has("carts") ? StubServer.db().getAsJsonObject("carts") : new JsonObject();
        StubServer.db().add("carts", carts);
        // The empty array is stored before it is returned, so items the caller adds to it are
        // kept.
        if (!carts.has(key)) carts.add(key, new JsonArray());
        return carts.getAsJsonArray(key);
    }

    /** Login cart sync: what the device put in its carts before sign-in joins the member's carts. */
    private static Object sync(StubServer.Req r) {
        // Requires a signed-in member. The device's carts of all three kinds are then moved under
        // that member's id.
        String member = CommonPart.signedIn(r).get("memberId").getAsString();
        JsonObject o = new JsonObject();
        boolean change = false;
        // Each pair names a carts map of the store and the response key that reports whether
        // anything moved from it.
        for (String[] k : new String[][]{{"carts", "nomal"}, {"scanCarts", "scancode"}, {"buffetCarts", "buffet"}}) {
            // Where the store has no such map, a throwaway one is used, so nothing moves and that
            // flag is false.
            JsonObject carts = StubServer.db().has(k[0]) ? StubServer.db().getAsJsonObject(k[0]) : new JsonObject();
            // The device's entry is removed even when it is empty, so the device has no cart of
            // this kind after sign-in.
            JsonElement device = carts.remove("device:" + r.s("deviceId"));
            boolean moved = device != null && device.getAsJsonArray().size() > 0;
            if (moved && !carts.has(member)) carts.add(member, new JsonArray());
            // Items go through merge one at a time, so goods already in the member's cart grow in
            // quantity instead of appearing twice. Example: the device has 2 of G1, and the member
            // has 1 of G1 with the same remarks, so the member ends with 3.
            if (moved) for (JsonElement e : device.getAsJsonArray()) merge(carts.getAsJsonArray(member), e.getAsJsonObject());
            o.addProperty(k[1], moved);
            change |= moved;
        }
        o.addProperty("change", change);
        o.addProperty("msg", change ? "登录前加入的商品已合并到购物车" : "");
        return o;
    }

    /** The same goods (and remarks) add up; other items join the cart. */
    private static void merge(JsonArray cart, JsonObject it) {
        // Normal cart items keep their count in quantity, and other items use cartProductNum. Both
        // sides are read under the key of the incoming item.
        String q = it.has("quantity") ? "quantity" : "cartProductNum";
        for (JsonElement e : cart) {
            JsonObject m = e.getAsJsonObject();
            // Fields are compared as their JSON text. A field missing on both sides matches
            // ("null" equals "null"), but a string "5" and a number 5 don't.
            if (String.valueOf(m.get("goodsId")).equals(String.valueOf(it.get("goodsId"))) && String.valueOf(m.get("productSkuId")).equals(String.valueOf(it.get("productSkuId")))
                    && String.valueOf(m.get("remarkAttributeIds")).equals(String.valueOf(it.get("remarkAttributeIds")))) {
                int n = m.get(q).getAsInt() + it.get(q).getAsInt();
                // The stored count keeps its JSON type: "2" plus 3 stores the string "5", and a
                // number 2 plus 3 stores the number 5.
                if (m.get(q).getAsJsonPrimitive().isString()) m.addProperty(q, String.valueOf(n)); else m.addProperty(q, n);
                return;
            }
        }
        // With no match, the incoming object itself joins the cart.
        cart.add(it);
    }

    /**
     * Looks the id up first among the top-level goods, so a goods wins over a SKU with the same
     * id, and it returns that stored object itself. It returns null when nothing matches.
     */
    static JsonObject goods(String id) {
        for (JsonElement e : StubServer.db().getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("goodsId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        // a SKU of a goods with several ("skus"): the goods' fields with the SKU's own
        for (JsonElement e : StubServer.db().getAsJsonArray("goods")) {
            for (JsonElement k : e.getAsJsonObject().has("skus") ? e.getAsJsonObject().getAsJsonArray("skus") : new JsonArray()) {
                // A SKU hit returns a merged copy made by sku, not an object from the store.
                if (k.getAsJsonObject().get("goodsId").getAsString().equals(id)) return sku(e.getAsJsonObject(), k.getAsJsonObject());
            }
        }
        return null;
    }

    /** One SKU of the goods g: g's fields with the SKU's own. */
    static JsonObject sku(JsonObject g, JsonObject k) {
        // Works on a deep copy, so the seed goods keeps its skus and its values. Removing skus
        // keeps the result flat, and each SKU field then replaces g's. Example: g {goodsId G1,
        // price 10, unit box, skus} with k {goodsId G1-2, price 12} gives {goodsId G1-2, price 12,
        // unit box}.
        JsonObject o = g.deepCopy();
        o.remove("skus");
        k.entrySet().forEach(f -> o.add(f.getKey(), f.getValue()));
        return o;
    }

    /** The number of SKUs of a goods: its "skus", else one. */
    static String skuCount(JsonObject g) {
        // Returned as a string, in the form listItem sends it.
        return String.valueOf(g.has("skus") ? g.getAsJsonArray("skus").size() : 1);
    }

    /** "D00002" for a goods with remark options ("remarks"), else "". */
    static String remark(JsonObject g) {
        // The value goes to listItem's isRemarkAttr; an empty remarks array counts as none.
        return g.has("remarks") && g.getAsJsonArray("remarks").size() > 0 ? "D00002" : "";
    }

    private static JsonObject item(JsonArray cart, String cartItemId) {
        for (JsonElement e : cart) {
            if (e.getAsJsonObject().get("cartItemId").getAsString().equals(cartItemId)) return e.getAsJsonObject();
        }
        // An unknown id ends the whole request with error 20003. update, delete and toBuy rely on
        // this to reject ids that aren't in the cart.
        throw new StubServer.Fail("20003", "购物车中没有这件商品");
    }

    private static void checkQuantity(JsonObject g, int q) {
        // The lower bound is checked first, so a quantity of 0 fails with 20004 even when the
        // goods is sold out.
        if (q < 1) throw new StubServer.Fail("20004", "数量至少为1");
        int stock = g.get("stock").getAsInt();
        // Example: stock 3 with q 5 fails with 20002, and the message names 3 and the goods' unit.
        // Stock 0 gives the sold-out message instead.
        if (q > stock) throw new StubServer.Fail("20002", stock == 0 ? "商品已售罄" : "库存不足,最多可购买" + stock + g.get("unit").getAsString());
    }

    private static Object add(StubServer.Req r) {
        // The app sends the id as skuId or as productSkuId; skuId wins when both are present.
        String skuId = r.s("skuId").isEmpty() ? r.s("productSkuId") : r.s("skuId");
        JsonObject g = goods(skuId);
        if (g == null) throw new StubServer.Fail("20001", "商品不存在");
        // A missing quantity adds one. A value that is not a number makes parseInt throw
        // NumberFormatException.
        int q = r.s("quantity").isEmpty() ? 1 : Integer.parseInt(r.s("quantity"));
        JsonArray cart = cart(r);
        for (JsonElement e : cart) {
            JsonObject it = e.getAsJsonObject();
            // An item of the same goods with the same remark ids is the same line. Its quantity
            // grows by q and it is selected again, but first the sum is checked against stock: 2
            // in the cart plus 3 more fails when stock is 4.
            if (it.get("goodsId").getAsString().equals(skuId) && it.get("remarkAttributeIds").getAsString().equals(r.s("remarkAttributeIds"))) {
                checkQuantity(g, it.get("quantity").getAsInt() + q);
                it.addProperty("quantity", it.get("quantity").getAsInt() + q);
                it.addProperty("isSelect", "1");
                return "";
            }
        }
        // A new line is checked on its own quantity. It is stored with a numeric quantity and
        // isSelect "1".
        checkQuantity(g, q);
        JsonObject it = new JsonObject();
        it.addProperty("cartItemId", "C" + (++seq));
        it.addProperty("goodsId", skuId);
        it.addProperty("quantity", q);
        it.addProperty("isSelect", "1");
        it.addProperty("remarkAttributeIds", r.s("remarkAttributeIds"));
        it.addProperty("remarkAttributeNames", r.s("remarkAttributeNames"));
        cart.add(it);
        return "";
    }

    private static Object update(StubServer.Req r) {
        JsonArray cart = cart(r);
        // Entries are applied in order, so when one fails, the entries before it stay changed.
        for (JsonElement e : r.params.getAsJsonArray("cartItemReqList")) {
            JsonObject req = e.getAsJsonObject();
            JsonObject it = item(cart, req.get("cartItemId").getAsString());
            // The quantity is read as text and parsed, so both "3" and 3 are accepted.
            int q = Integer.parseInt(req.get("quantity").getAsString());
            // Stock is checked only when the quantity changes, so resending an unchanged quantity
            // passes even if stock has since dropped below it.
            if (q != it.get("quantity").getAsInt()) checkQuantity(goods(it.get("goodsId").getAsString()), q);
            it.addProperty("quantity", q);
            // isSelect stays as it was when the entry leaves it out or sends null.
            if (req.has("isSelect") && !req.get("isSelect").isJsonNull()) it.addProperty("isSelect", req.get("isSelect").getAsString());
        }
        return "";
    }

    /** Selects or unselects the whole cart (isSelect "1" or "0"). */
    static Object selectAll(StubServer.Req r) {
        // Any isSelect other than "1", a missing one included, unselects every item.
        for (JsonElement e : cart(r)) e.getAsJsonObject().addProperty("isSelect", "1".equals(r.s("isSelect")) ? "1" : "0");
        return "";
    }

    private static Object delete(StubServer.Req r) {
        // cartType "1" goes to the buffet cart's own delete.
        if ("1".equals(r.s("cartType"))) return ScanPart.buffetDelete(r);
        JsonArray cart = cart(r);
        JsonArray ids = r.params.getAsJsonArray("cartItemIds");
        // An empty or missing id list fails with 20005 before anything is removed.
        if (ids == null || ids.size() == 0) throw new StubServer.Fail("20005", "请先选择商品");
        // Each id is found through item, so an unknown id fails with 20003 after the ids before it
        // were already removed.
        for (JsonElement id : ids) cart.remove(item(cart, id.getAsString()));
        return "";
    }

    private static Object count(StubServer.Req r) {
        int n = 0;
        // Counts units, not lines: items of 2 and 3 give totalNum 5, and an empty cart gives 0.
        for (JsonElement e : cart(r)) n += e.getAsJsonObject().get("quantity").getAsInt();
        JsonObject c = new JsonObject();
        c.addProperty("cartId", "0");
        c.addProperty("cartName", "购物车");
        c.addProperty("cartType", 0);
        c.addProperty("totalNum", n);
        JsonArray a = new JsonArray();
        a.add(c);
        return a;
    }

    /** Why the goods can't be bought in the request's store, or null. */
    static String failure(JsonObject g, String storeId) {
        // The checks run in this order, so a goods that is off the shelf, not sold in the store
        // and out of stock reports only the first cause.
        if (g == null) return "商品已下架";
        // The store test searches the JSON text of storeIds for the quoted id. So "S1" matches
        // ["S1","S2"] but not ["S10"], and an empty storeId skips the test.
        if (!storeId.isEmpty() && !g.getAsJsonArray("storeIds").toString().contains("\"" + storeId + "\"")) return "当前门店不售卖";
        if (g.get("stock").getAsInt() <= 0) return "商品已售罄";
        return null;
    }

    private static JsonObject row(JsonObject it, JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("cartItemId", it.get("cartItemId").getAsString());
        // The SKU and SPU fields both carry the cart's goodsId.
        o.addProperty("productSkuId", it.get("goodsId").getAsString());
        o.addProperty("productSpuId", it.get("goodsId").getAsString());
        o.addProperty("cartProductNum", it.get("quantity").getAsString());
        o.addProperty("isSelect", it.get("isSelect").getAsString());
        o.addProperty("remarkAttributeIds", it.get("remarkAttributeIds").getAsString());
        o.addProperty("remarkAttributeNames", it.get("remarkAttributeNames").getAsString());
        // With no goods (off the shelf), the row carries only the cart's own fields.
        if (g != null) {
            o.addProperty("productName", g.get("goodsName").getAsString());
            o.addProperty("productPicture", g.get("pic").getAsString());
            o.addProperty("brandName", g.get("brand").getAsString());
            o.addProperty("unitPrice", g.get("price").getAsString());
            o.addProperty("mtkPrice", g.get("marketPrice").getAsString());
            o.addProperty("stock", g.get("stock").getAsString());
            o.addProperty("unit", g.get("unit").getAsString());
            o.addProperty("saleModel", "BL6000");
        }
        return o;
    }

    private static BigDecimal amount(JsonObject it, JsonObject g) {
        // Exact decimal product: price "12.50" with quantity 3 gives 37.50.
        return new BigDecimal(g.get("price").getAsString()).multiply(new BigDecimal(it.get("quantity").getAsInt()));
    }

    /**
     * The cart grouped as the app shows it: one group per promotion of the seed (its goods, the
     * selected amount, whether its threshold is met, the gift), a group of type "11" for goods in
     * no promotion, the goods that can't be bought, and the totals of the selected goods.
     * With a ruleId only that promotion's group is returned, and the totals are its own.
     */
    private static Object list(StubServer.Req r, String ruleId) {
        String storeId = r.s("storeId");
        // The LinkedHashMap keeps the groups in the order their first goods appear in the cart.
        // Goods in no promotion share the key "".
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        JsonArray valid = new JsonArray(), invalid = new JsonArray();
        BigDecimal total = BigDecimal.ZERO, discount = BigDecimal.ZERO;
        int size = 0;
        for (JsonElement e : cart(r)) {
            JsonObject it = e.getAsJsonObject();
            JsonObject g = goods(it.get("goodsId").getAsString());
            String why = failure(g, storeId);
            JsonObject row = row(it, g);
            // A row that can't be bought joins invalid with its cause and counts in no group and
            // no total.
            if (why != null) {
                row.addProperty("failureCause", why);
                invalid.add(row);
                continue;
            }
            valid.add(row);
            // Goods in several promotions are grouped under the first of them in the seed's order.
            JsonObject p = promotion(g.get("goodsId").getAsString());
            String pid = p == null ? "" : p.get("promotionId").getAsString();
            JsonObject group = groups.get(pid);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("promotionId", pid);
                group.addProperty("promotionType", p == null ? "11" : p.get("promotionType").getAsString());
                group.addProperty("promotiomName", p == null ? "" : p.get("promotiomName").getAsString());
                group.addProperty("promotiomDes", p == null ? "" : p.get("promotiomDes").getAsString());
                group.addProperty("promotionRuleTotalPrice", "0.00");
                group.add("productSimpleInfoForCartBos", new JsonArray());
                groups.put(pid, group);
            }
            group.getAsJsonArray("productSimpleInfoForCartBos").add(row);
            // Only selected items count, and with a ruleId only those of that promotion; size
            // counts units. Prices must have at most two decimals, because setScale(2) without a
            // rounding mode throws ArithmeticException otherwise.
            if ("1".equals(it.get("isSelect").getAsString()) && (ruleId == null || ruleId.equals(pid))) {
                BigDecimal a = amount(it, g);
                total = total.add(a);
                size += it.get("quantity").getAsInt();
                group.addProperty("promotionRuleTotalPrice", new BigDecimal(group.get("promotionRuleTotalPrice").getAsString()).add(a).setScale(2).toPlainString());
            }
        }
        JsonArray bos = new JsonArray();
        for (JsonObject group : groups.values()) {
            // Each group's promotion is looked up by its id. The "" group of goods in no promotion
            // finds none and gets match false.
            JsonObject p = promotion(null, group.get("promotionId").getAsString());
            if (p != null) {
                // match means the group's selected amount reaches the promotion's limit; only then
                // does its discount count.
                boolean match = new BigDecimal(group.get("promotionRuleTotalPrice").getAsString()).compareTo(new BigDecimal(p.get("limit").getAsString())) >= 0;
                group.addProperty("match", match);
                if (p.has("discount") && match) discount = discount.add(new BigDecimal(p.get("discount").getAsString()));
                if (p.has("giftGoodsId")) {
                    JsonObject gift = goods(p.get("giftGoodsId").getAsString());
                    group.addProperty("spuId", gift.get("goodsId").getAsString());
                    group.addProperty("productName", gift.get("goodsName").getAsString());
                    // The gift count is capped by the gift's stock: qty 2 with stock 1 offers 1.
                    group.addProperty("qty", String.valueOf(Math.min(p.get("qty").getAsInt(), gift.get("stock").getAsInt())));
                }
            } else {
                group.addProperty("match", false);
            }
            // With a ruleId the other groups are still worked out, but they are left out of the
            // answer.
            if (ruleId == null || ruleId.equals(group.get("promotionId").getAsString())) bos.add(group);
        }
        JsonObject o = new JsonObject();
        o.addProperty("size", String.valueOf(size));
        // Example: a promotion with limit 100 and discount 20, and selected goods of 60 and 50.
        // The group holds 110.00 and match is true, so totalDiscount is 20.00 and totalPrice is
        // 90.00.
        o.addProperty("totalPrice", total.subtract(discount).setScale(2).toPlainString());
        o.addProperty("totalDiscount", discount.setScale(2).toPlainString());
        o.addProperty("deliveryFee", "0.00");
        o.add("validProduct", valid);
        // invalidProduct is empty for a single promotion, while validProduct still lists every
        // valid row of the cart.
        o.add("invalidProduct", ruleId == null ? invalid : new JsonArray());
        o.add("productSimpleInfoToCartForPromotionBos", bos);
        return o;
    }

    static JsonObject promotion(String goodsId) {
        return promotion(goodsId, null);
    }

    /**
     * Returns the first promotion whose id equals promotionId or whose goodsIds JSON text holds
     * the quoted goodsId. A null argument matches nothing, and a store without promotions gives
     * null.
     */
    private static JsonObject promotion(String goodsId, String promotionId) {
        if (!StubServer.db().has("promotions")) return null;
        for (JsonElement e : StubServer.db().getAsJsonArray("promotions")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("promotionId").getAsString().equals(promotionId)
                    || (goodsId != null && p.getAsJsonArray("goodsIds").toString().contains("\"" + goodsId + "\""))) return p;
        }
        return null;
    }

    /**
     * The settlement check of the selected lines: each line that the store can't sell or whose
     * quantity passes the stock is reported; otherwise the totals, as in the cart list.
     */
    private static Object toBuy(StubServer.Req r) {
        // isAutoOrder "1" hands the check to the buffet cart.
        if ("1".equals(r.s("isAutoOrder"))) return ScanPart.buffetToBuy(r);
        JsonArray errors = new JsonArray();
        JsonArray cart = cart(r);
        for (JsonElement e : r.params.getAsJsonArray("list")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = goods(line.get("skuId").getAsString());
            String why = failure(g, r.s("storeId"));
            // why is null only for a goods that exists, so g is set here. A line above stock is
            // reported, even though the cart itself allowed that quantity.
            if (why == null && Integer.parseInt(line.get("quantity").getAsString()) > g.get("stock").getAsInt()) why = "库存不足";
            // A line naming a cartItemId that is not in the cart fails the whole request with
            // 20003.
            if (line.has("cartItemId")) item(cart, line.get("cartItemId").getAsString());
            if (why != null) {
                JsonObject err = new JsonObject();
                // An unknown goods is named by its skuId.
                err.addProperty("errorMsg", (g == null ? line.get("skuId").getAsString() : g.get("goodsName").getAsString()) + ": " + why);
                err.addProperty("remark", "请修改购物车后再结算");
                errors.add(err);
            }
        }
        // The totals come from the whole cart's selected items, not from the lines in the request.
        JsonObject all = (JsonObject) list(r, null);
        JsonObject o = new JsonObject();
        o.add("errorIsFallRes", errors);
        o.add("totalPrice", all.get("totalPrice"));
        o.add("totalDiscount", all.get("totalDiscount"));
        o.add("validProduct", all.get("validProduct"));
        return o;
    }

    /** Goods of the store that aren't in the cart yet, with the cart's banner. */
    static Object recommend(StubServer.Req r) {
        // A goods is skipped whenever its quoted id appears anywhere in the cart's JSON text, and
        // that covers every item's goodsId.
        String inCart = cart(r).toString();
        JsonArray products = new JsonArray();
        for (JsonElement e : StubServer.db().getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (failure(g, r.s("storeId")) != null || inCart.contains("\"" + g.get("goodsId").getAsString() + "\"")) continue;
            JsonObject p = new JsonObject();
            p.addProperty("productId", g.get("goodsId").getAsString());
            p.addProperty("productSkuId", g.get("goodsId").getAsString());
            p.addProperty("productName", g.get("goodsName").getAsString());
            p.addProperty("productShortName", g.get("goodsName").getAsString());
            p.addProperty("productBrand", g.get("brand").getAsString());
            p.addProperty("productIcon", g.get("pic").getAsString());
            p.addProperty("productSalePrice", g.get("price").getAsString());
            p.addProperty("productOriginalPrice", g.get("marketPrice").getAsString());
            p.addProperty("productStock", g.get("stock").getAsString());
            p.addProperty("productUnit", g.get("unit").getAsString());
            products.add(p);
        }
        JsonObject adv = new JsonObject();
        // The banner is fixed; only its position id echoes the request's advPositionType.
        adv.addProperty("advPositionId", r.s("advPositionType"));
        adv.addProperty("advPositionName", "你可能会喜欢");
        adv.addProperty("relativePath", "https://img.shop.example/img/cart_banner.png");
        adv.addProperty("linkUrl", "https://m.shop.example/h5/cart_banner.html");
        JsonObject o = new JsonObject();
        o.add("cmsAdvRes", adv);
        o.add("recommendProduct", products);
        return o;
    }

    /**
     * Returns direct children only; "0" is the parent id of the first-level categories.
     */
    private static JsonArray children(String parentId) {
        JsonArray a = new JsonArray();
        for (JsonElement e : StubServer.db().getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("parentId").getAsString().equals(parentId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("categoryId", c.get("categoryId").getAsString());
            o.addProperty("categoryName", c.get("categoryName").getAsString());
            o.addProperty("categoryIcon", c.get("pic").getAsString());
            a.add(o);
        }
        return a;
    }

    /** The first-level categories, each with its second-level ones. */
    private static Object categories(StubServer.Req r) {
        JsonArray list = children("0");
        for (JsonElement e : list) e.getAsJsonObject().add("sonCategoryList", children(e.getAsJsonObject().get("categoryId").getAsString()));
        JsonObject o = new JsonObject();
        o.add("categoryList", list);
        o.addProperty("bannerIcon", "");
        o.addProperty("bannerUrl", "");
        return o;
    }

    /** The categories of the weekly list: every second-level category. */
    private static Object singleList(StubServer.Req r) {
        JsonArray all = new JsonArray();
        // Holds the second-level categories only, in the order of their first-level parents.
        for (JsonElement e : children("0")) all.addAll(children(e.getAsJsonObject().get("categoryId").getAsString()));
        JsonObject o = new JsonObject();
        o.addProperty("categoryId", r.s("classId"));
        o.addProperty("categoryName", r.s("cateName"));
        o.add("supermarketCategoryList", all);
        return o;
    }

    /** One page (pageNumber from 1, pageSize) of the store's goods that pass the filter. */
    private static JsonObject page(StubServer.Req r, String listName, java.util.function.Predicate<JsonObject> filter) {
        JsonArray hits = new JsonArray();
        for (JsonElement e : StubServer.db().getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            String storeId = r.s("storeId");
            // An empty storeId takes goods of every store. Unlike failure, this filter doesn't
            // check stock.
            if ((storeId.isEmpty() || g.getAsJsonArray("storeIds").toString().contains("\"" + storeId + "\"")) && filter.test(g)) hits.add(listItem(g));
        }
        // Defaults are page size 10 and page 1. pageSize must be at least 1, since the page count
        // divides by it, and pageNumber must be at least 1.
        int size = r.s("pageSize").isEmpty() ? 10 : Integer.parseInt(r.s("pageSize"));
        int number = r.s("pageNumber").isEmpty() ? 1 : Integer.parseInt(r.s("pageNumber"));
        JsonArray page = new JsonArray();
        // Example: 23 hits with pageSize 10 and pageNumber 3 take hits 20 to 22, and pages is
        // (23+9)/10 = 3. A page past the end is empty, and no hits still report one page.
        for (int i = (number - 1) * size; i < Math.min(hits.size(), number * size); i++) page.add(hits.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("pages", String.valueOf(Math.max(1, (hits.size() + size - 1) / size)));
        o.addProperty("total", hits.size());
        o.add(listName, page);
        return o;
    }

    private static JsonObject listItem(JsonObject g) {
        JsonObject o = new JsonObject();
        String id = g.get("goodsId").getAsString();
        o.addProperty("productId", id);
        o.addProperty("productSkuId", id);
        o.addProperty("productShortName", g.get("goodsName").getAsString());
        o.addProperty("productFullName", g.get("goodsName").getAsString());
        o.addProperty("productIcon", g.get("pic").getAsString());
        o.addProperty("productBrand", g.get("brand").getAsString());
        o.addProperty("productSalePrice", g.get("price").getAsString());
        o.addProperty("productOriginalPrice", g.get("marketPrice").getAsString());
        o.addProperty("productStock", g.get("stock").getAsString());
        o.addProperty("productUnit", g.get("unit").getAsString());
        o.addProperty("productSkuCount", skuCount(g));
        o.addProperty("isRemarkAttr", remark(g));
        o.addProperty("saleModel", "BL6000");
        o.addProperty("isPreSale", "0");
        return o;
    }

    /** Goods of a category (or of its sub-categories) or whose name holds the search key. */
    private static Object goodsList(StubServer.Req r) {
        String categoryId = r.s("categoryId"), key = r.s("searchKey");
        return page(r, "productList", g -> {
            String c = g.get("categoryId").getAsString();
            // A search key overrides the category: only goods whose name holds it match.
            if (!key.isEmpty()) return g.get("goodsName").getAsString().contains(key);
            // Otherwise a goods matches when it is in the category itself or in a direct child of
            // it, found by a quoted-id search in the children's JSON.
            return c.equals(categoryId) || children(categoryId).toString().contains("\"" + c + "\"");
        });
    }

    private static Object recommendList(StubServer.Req r) {
        // Every in-stock goods of the store, in seed order.
        return page(r, "recommendProductList", g -> g.get("stock").getAsInt() > 0);
    }

    private static Object promotionGoods(StubServer.Req r) {
        JsonObject p = promotion(null, r.s("ruleId"));
        // An unknown ruleId fails with 30001.
        if (p == null) throw new StubServer.Fail("30001", "活动已结束");
        return page(r, "productList", g -> p.getAsJsonArray("goodsIds").toString().contains("\"" + g.get("goodsId").getAsString() + "\""));
    }

    /** Whether the cart's selected goods of the promotion reach its threshold, and what is missing. */
    private static Object spread(StubServer.Req r) {
        JsonObject p = promotion(null, r.s("ruleId"));
        if (p == null) throw new StubServer.Fail("30001", "活动已结束");
        JsonObject group = null;
        // Calling list with the promotion's own id returns at most one group, which the loop
        // keeps. With no valid goods of that promotion in the cart, group stays null and the
        // amount is zero.
        for (JsonElement e : ((JsonObject) list(r, p.get("promotionId").getAsString())).getAsJsonArray("productSimpleInfoToCartForPromotionBos")) group = e.getAsJsonObject();
        BigDecimal have = group == null ? BigDecimal.ZERO : new BigDecimal(group.get("promotionRuleTotalPrice").getAsString());
        // Example: limit 100 with 60.00 selected leaves 40 missing, so isMatch is false and
        // promotionLimit is "40.00". With 120.00 selected, isMatch is true and promotionLimit is
        // empty.
        BigDecimal missing = new BigDecimal(p.get("limit").getAsString()).subtract(have);
        JsonObject o = new JsonObject();
        o.addProperty("isMatch", missing.signum() <= 0);
        o.addProperty("ruleType", p.get("promotionType").getAsString());
        o.addProperty("promotionLimit", missing.signum() <= 0 ? "" : missing.setScale(2).toPlainString());
        return o;
    }
}
