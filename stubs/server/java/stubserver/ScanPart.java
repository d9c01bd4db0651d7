// Stand-in for the shop's backend: the endpoints of the scan and self-service part (buffet menu, buffet cart).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;

public final class ScanPart implements StubServer.Part {
    @Override
    public void routes(StubServer s) {
        // menu: the seed's categories and goods stand for the store's buffet stalls and dishes
        s.on("/product/v3/getBuffetRootCategory.json", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : StubServer.db().getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("categoryId", c.get("categoryId").getAsString());
                o.addProperty("categoryName", c.get("categoryName").getAsString());
                out.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("categoryBos", out);
            return o;
        });
        s.on("/product/v3/getBuffetProductPage.json", r -> {
            JsonArray list = new JsonArray();
            int i = 0;
            for (JsonElement e : StubServer.db().getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (!r.s("categoryId").isEmpty() && !r.s("categoryId").equals(g.get("categoryId").getAsString())) continue;
                JsonObject p = new JsonObject();
                p.addProperty("index", String.valueOf(i++));
                p.addProperty("productId", g.get("goodsId").getAsString());
                p.addProperty("productSkuId", g.get("goodsId").getAsString());
                p.addProperty("productFullName", g.get("goodsName").getAsString());
                p.addProperty("productSalePrice", g.get("price").getAsString());
                p.addProperty("productOriginalPrice", g.get("marketPrice").getAsString());
                p.addProperty("productIcon", g.get("pic").getAsString());
                p.addProperty("productUnit", g.get("unit").getAsString());
                p.addProperty("productStock", g.get("stock").getAsString());
                list.add(p);
            }
            JsonObject o = new JsonObject();
            o.addProperty("pages", 1);
            o.add("productList", list);
            return o;
        });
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

    /** Deletes buffet cart items (cartType "1"); /cart/buffet/deleteCartItemByCartType.json is CartPart's route. */
    static Object buffetDelete(StubServer.Req r) {
        JsonArray ids = r.p.getAsJsonArray("cartItemIds");
        if (ids == null || ids.size() == 0) throw new StubServer.Fail("20005", "请先选择商品");
        JsonArray cart = cart(r);
        for (int i = cart.size() - 1; i >= 0; i--) if (ids.contains(cart.get(i).getAsJsonObject().get("cartItemId"))) cart.remove(i);
        return "";
    }

    /** The buffet cart of the signed-in member, else of the device. */
    private static JsonArray cart(StubServer.Req r) {
        JsonElement id = StubServer.db().getAsJsonObject("sessions").get(r.s("memberToken"));
        String key = id != null ? id.getAsString() : "device:" + r.s("deviceId");
        JsonObject db = StubServer.db();
        if (!db.has("buffetCarts")) db.add("buffetCarts", new JsonObject());
        JsonObject carts = db.getAsJsonObject("buffetCarts");
        if (!carts.has(key)) carts.add(key, new JsonArray());
        return carts.getAsJsonArray(key);
    }

    private static JsonObject goods(String id) {
        for (JsonElement e : StubServer.db().getAsJsonArray("goods"))
            if (e.getAsJsonObject().get("goodsId").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }
}
