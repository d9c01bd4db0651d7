// Stand-in for the shop's backend: the endpoints of the goods detail and comments part (goods
// detail with pictures, prices, promotions, stock, specification parameters and its SKU; the
// evaluations of a goods, paged; stock check; a recipe goods' steps and materials, its material
// package and adding that to the cart; the goods of an order to comment on; a comment photo
// stored and served back; saving a goods comment or an append, and an order's service rating).
// Comments live in db "goodsComments", photos in memory. A goods may carry "remarks" (SKU
// attributes), "predictDeliveryTime" (pre-sale), "recipe" {steps, materials, others} and "skus"
// (its SKUs, each a goodsId, its "spec" {name: value} and the fields it has of its own).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class GoodsPart implements StubServer.Part {
    private static int seq = 0;
    private static final java.util.Map<String, byte[]> PHOTOS = new java.util.HashMap<>();

    @Override
    public void routes(StubServer s) {
        s.on("/product/v1/detail.json", GoodsPart::detail);
        s.on("/product/comment/selectCommentDefaultList.json", GoodsPart::defaultComments);   // "49"
        s.on("/product/comment/selectCommentList.json", GoodsPart::comments);                // "50"
        s.on("/product/verifyProductStock.json", GoodsPart::verifyStock);                     // "24"
        s.on("/product/selectProductHyaline.json", GoodsPart::hyaline);                       // "80"
        s.on("/order/comment/selectOrderCommentList.json", GoodsPart::orderGoods);            // "47"
        s.on("/product/comment/saveProductComment.json", GoodsPart::save);                    // "48"
        s.on("/product/comment/selectCommentDetail.json", GoodsPart::commentDetail);          // "51"
        s.on("/order/comment/saveOrderComment.json", GoodsPart::saveOrderRating);             // "57"
        s.on("/product/selectMaterialProductList.json", r -> materials(r, null));             // "25"
        s.on("/product/updateMaterialProductList.json", r -> materials(r, r.s("materialProductList"))); // "26"
        s.on("/cart/baseinfo/batchAddCartItem.json", GoodsPart::batchAdd);                    // "60"
        s.on("/evulate/*", GoodsPart::photo);
        s.on("/product/selectProductDetail.json", GoodsPart::detail);                       // "9"
        s.on("/product/selectSpuParamList.json", GoodsPart::specs);                          // "16"
        s.on("/product/selectSkuBySpuParams.json", GoodsPart::sku);                          // "10"
    }

    private static String str(JsonObject o, String k) { return OrderPart.str(o, k); }

    private static int parse(String s, int dflt) {
        try { return (int) Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return dflt; }   // stars come as "4.0"
    }

    private static JsonArray arr(String name) {
        if (!StubServer.db().has(name)) StubServer.db().add(name, new JsonArray());
        return StubServer.db().getAsJsonArray(name);
    }

    private static JsonObject goodsOf(StubServer.Req r) {
        String id = r.s("productId").isEmpty() ? r.s("productSkuId") : r.s("productId");
        JsonObject g = CartPart.goods(id);
        if (g == null) throw new StubServer.Fail("30001", "商品不存在");
        return g;
    }

    private static JsonObject kv(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }

    private static Object detail(StubServer.Req r) {
        JsonObject g = goodsOf(r);
        String id = str(g, "goodsId");
        JsonObject d = new JsonObject();
        d.addProperty("productId", id);
        d.addProperty("productSkuId", id);
        d.addProperty("skuCode", str(g, "goodsCode"));
        d.addProperty("productShortName", str(g, "goodsName"));
        d.addProperty("productFullName", str(g, "goodsName"));
        d.addProperty("productBrand", str(g, "brand"));
        d.addProperty("productBrief", str(g, "brand") + " " + str(g, "goodsName"));
        d.addProperty("productSalePrice", str(g, "price"));
        d.addProperty("productOriginalPrice", str(g, "marketPrice"));
        d.addProperty("productUnit", str(g, "unit"));
        d.addProperty("productStock", g.get("stock").getAsString());
        d.addProperty("isOnSale", g.getAsJsonArray("storeIds").toString().contains("\"" + r.s("storeId") + "\"") || r.s("storeId").isEmpty() ? "1" : "0");
        d.addProperty("isReturnable", "true");
        d.addProperty("productType", "BL0301");
        d.addProperty("saleModel", "BL6000");
        d.addProperty("productSkuCount", CartPart.skuCount(g));
        d.addProperty("productDetailImgUrl", "https://h5.shop.example/detail/" + id + ".html");
        JsonArray pics = new JsonArray();
        pics.add(str(g, "pic"));
        pics.add(str(g, "pic").replace(".png", "_2.png"));
        d.add("productPictrues", pics);
        JsonArray pops = new JsonArray();
        for (JsonElement e : StubServer.db().getAsJsonArray("promotions")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.getAsJsonArray("goodsIds").toString().contains("\"" + id + "\"")) continue;
            JsonObject o = new JsonObject();
            o.addProperty("ruleId", str(p, "promotionId"));
            o.addProperty("popType", str(p, "promotionType"));
            o.addProperty("name", str(p, "promotiomName"));
            o.addProperty("popDes", str(p, "promotiomDes"));
            o.addProperty("activityDesc", str(p, "promotiomName"));
            if (p.has("giftGoodsId")) {   // a gift promotion names its gift, which opens the gift's goods
                JsonObject gift = CartPart.goods(p.get("giftGoodsId").getAsString());
                o.addProperty("name", str(gift, "goodsName"));
                o.addProperty("spuId", str(gift, "goodsId"));
            }
            pops.add(o);
        }
        d.add("productPopDetailList", pops);
        JsonArray spec = new JsonArray();
        spec.add(kv("品牌", str(g, "brand")));
        spec.add(kv("包装", str(g, "unit")));
        spec.add(kv("商品编码", str(g, "goodsCode")));
        d.add("specMap", spec);
        d.add("remarkAttrRes", g.has("remarks") ? g.get("remarks") : new JsonArray());
        d.addProperty("productIntroBrief", str(g, "brand") + "精选");
        if (g.has("predictDeliveryTime")) {
            d.addProperty("isPreSale", "D00002");
            d.addProperty("predictDeliveryTime", str(g, "predictDeliveryTime"));
        }
        JsonObject recipe = g.has("recipe") ? g.getAsJsonObject("recipe") : new JsonObject();
        JsonArray steps = new JsonArray();
        int n = 0;
        for (JsonElement e : recipe.has("steps") ? recipe.getAsJsonArray("steps") : new JsonArray()) {
            JsonObject o = new JsonObject();
            o.addProperty("stepId", id + "-" + ++n);
            o.addProperty("stepOrder", String.valueOf(n));
            o.addProperty("stepContent", e.getAsString());
            o.addProperty("stepPicture", "https://img.shop.example/img/step" + id + "_" + n + ".png");
            steps.add(o);
        }
        d.add("productStepList", steps);
        JsonArray mats = new JsonArray();
        for (JsonElement e : recipe.has("materials") ? recipe.getAsJsonArray("materials") : new JsonArray()) {
            JsonObject m = CartPart.goods(str(e.getAsJsonObject(), "goodsId")), o = new JsonObject();
            o.addProperty("productSkuId", str(m, "goodsId"));
            o.addProperty("materialName", str(m, "goodsName"));
            o.addProperty("materialNum", str(e.getAsJsonObject(), "num"));
            o.addProperty("materialUnit", str(m, "unit"));
            mats.add(o);
        }
        d.add("materialList", mats);
        d.addProperty("materialProductSkuCount", String.valueOf(mats.size()));
        d.add("recommendProductList", new JsonArray());
        d.addProperty("commentCount", String.valueOf(commentsOf(id).size()));
        return d;
    }

    /** The spec groups of a goods with several SKUs: each name of its SKUs' "spec" with its values, a value in stock where one of its SKUs is. */
    private static Object specs(StubServer.Req r) {
        JsonObject g = goodsOf(r);
        java.util.Map<String, java.util.Map<String, Boolean>> groups = new java.util.LinkedHashMap<>();
        for (JsonElement e : g.has("skus") ? g.getAsJsonArray("skus") : new JsonArray()) {
            JsonObject k = CartPart.sku(g, e.getAsJsonObject());
            for (java.util.Map.Entry<String, JsonElement> v : k.getAsJsonObject("spec").entrySet()) {
                groups.computeIfAbsent(v.getKey(), x -> new java.util.LinkedHashMap<>()).merge(v.getValue().getAsString(), k.get("stock").getAsInt() > 0, Boolean::logicalOr);
            }
        }
        JsonArray list = new JsonArray();
        for (java.util.Map.Entry<String, java.util.Map<String, Boolean>> e : groups.entrySet()) {
            JsonObject o = new JsonObject();
            JsonArray values = new JsonArray();
            o.addProperty("spuParamId", e.getKey());
            o.addProperty("spuParamName", e.getKey());
            e.getValue().forEach((v, stock) -> {
                JsonObject p = new JsonObject();
                p.addProperty("spuParamValue", v);
                p.addProperty("hasStock", stock ? "1" : "0");
                values.add(p);
            });
            o.add("spuParamValueList", values);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("productSpuParamList", list);
        return o;
    }

    /** The SKU that the chosen spec values name, with its price and stock; none named: the goods' price and no stock. */
    private static Object sku(StubServer.Req r) {
        JsonObject g = goodsOf(r), o = new JsonObject();
        JsonElement asked = com.google.gson.JsonParser.parseString(r.s("spuParamList").isEmpty() ? "[]" : r.s("spuParamList"));
        o.addProperty("productSkuId", "");
        o.addProperty("price", str(g, "price"));
        o.addProperty("stock", "0");
        for (JsonElement e : g.has("skus") ? g.getAsJsonArray("skus") : new JsonArray()) {
            JsonObject k = CartPart.sku(g, e.getAsJsonObject()), spec = k.getAsJsonObject("spec");
            boolean all = asked.isJsonArray() && asked.getAsJsonArray().size() == spec.size();
            for (JsonElement a : asked.isJsonArray() ? asked.getAsJsonArray() : new JsonArray()) {
                all &= str(a.getAsJsonObject(), "spuParamValue").equals(str(spec, str(a.getAsJsonObject(), "spuParamId")));
            }
            if (!all) continue;
            o.addProperty("productSkuId", str(k, "goodsId"));
            o.addProperty("price", str(k, "price"));
            o.addProperty("stock", k.get("stock").getAsString());
        }
        return o;
    }

    private static JsonArray commentsOf(String skuId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr("goodsComments")) {
            if (str(e.getAsJsonObject(), "productSkuId").equals(skuId)) out.add(e);
        }
        return out;
    }

    private static JsonArray pics(JsonObject c, String memberId) {
        JsonArray out = new JsonArray();
        int i = 0;
        for (String url : str(c, "pics").split(",")) {
            if (url.isEmpty()) continue;
            JsonObject p = new JsonObject();
            p.addProperty("commentPicId", str(c, "commentId") + "-" + ++i);
            p.addProperty("commentPicRelativePath", url);
            p.addProperty("commentPicMemberId", memberId);
            out.add(p);
        }
        return out;
    }

    /** One comment in the fields the app reads; its appends as children. */
    private static JsonObject out(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("commentId", str(c, "commentId"));
        o.addProperty("commentContent", str(c, "content"));
        o.addProperty("commentScore", str(c, "score"));
        o.addProperty("commentPublishedDate", str(c, "date"));
        o.addProperty("commentMemberId", str(c, "memberId"));
        o.addProperty("commentMemberNickName", str(c, "nickName"));
        o.addProperty("commentMemberHeadPortrait", "https://img.shop.example/img/avatar" + str(c, "memberId") + ".png");
        o.add("commentImageList", pics(c, str(c, "memberId")));
        JsonArray children = new JsonArray();
        if (c.has("children")) {
            for (JsonElement e : c.getAsJsonArray("children")) {
                JsonObject ch = e.getAsJsonObject().deepCopy();
                ch.addProperty("commentId", str(c, "commentId") + "a");
                ch.addProperty("memberId", str(c, "memberId"));
                ch.addProperty("nickName", str(c, "nickName"));
                children.add(out(ch));
            }
        }
        o.add("childCommentDetailBo", children);
        return o;
    }

    private static Object defaultComments(StubServer.Req r) {
        JsonArray list = new JsonArray();
        JsonArray all = commentsOf(goodsOf(r).get("goodsId").getAsString());
        for (int i = 0; i < all.size() && i < 2; i++) list.add(out(all.get(i).getAsJsonObject()));
        JsonObject o = new JsonObject();
        o.add("commentDefaultList", list);
        return o;
    }

    private static Object comments(StubServer.Req r) {
        JsonArray all = commentsOf(goodsOf(r).get("goodsId").getAsString());
        int size = Math.max(1, parse(r.s("pageSize"), 10));
        int page = Math.max(1, parse(r.s("pageNumber"), 1));
        JsonArray list = new JsonArray();
        double sum = 0;
        for (int i = 0; i < all.size(); i++) {
            sum += Double.parseDouble(str(all.get(i).getAsJsonObject(), "score"));
            if (i >= (page - 1) * size && i < page * size) list.add(out(all.get(i).getAsJsonObject()));
        }
        JsonObject o = new JsonObject();
        o.addProperty("commentCount", String.valueOf(all.size()));
        o.addProperty("commentAvgPoint", all.size() == 0 ? "0" : String.format("%.1f", sum / all.size()));
        o.addProperty("pages", (all.size() + size - 1) / size);
        o.add("commentDetailBoList", list);
        return o;
    }

    /** The goods whose stock is short for the asked quantity, with the reason. */
    private static Object verifyStock(StubServer.Req r) {
        JsonArray short_ = new JsonArray();
        JsonElement asked = com.google.gson.JsonParser.parseString(r.s("list").isEmpty() ? "[]" : r.s("list"));
        for (JsonElement e : asked.isJsonArray() ? asked.getAsJsonArray() : new JsonArray()) {
            JsonObject it = e.getAsJsonObject();
            JsonObject g = CartPart.goods(str(it, "skuId"));
            int want = parse(str(it, "quantity"), 1);
            if (g == null || g.get("stock").getAsInt() < want) {
                JsonObject f = new JsonObject();
                f.addProperty("errorMsg", g == null ? "商品不存在" : str(g, "goodsName"));
                f.addProperty("remark", g == null ? "" : "库存不足,最多可购买" + g.get("stock").getAsInt() + str(g, "unit"));
                short_.add(f);
            }
        }
        JsonObject o = new JsonObject();
        o.add("errorIsFallRes", short_);
        return o;
    }

    /** Whether the goods has the food layout: a recipe with steps or materials. */
    private static Object hyaline(StubServer.Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("isRecipe", goodsOf(r).has("recipe"));
        return o;
    }

    /** A recipe's material package: its goods with the asked (else the recipe's) numbers, and the total. */
    private static Object materials(StubServer.Req r, String asked) {
        JsonObject g = goodsOf(r);
        JsonObject recipe = g.has("recipe") ? g.getAsJsonObject("recipe") : new JsonObject();
        JsonObject nums = new JsonObject();
        if (asked != null) {
            for (JsonElement e : com.google.gson.JsonParser.parseString(asked).getAsJsonArray()) nums.add(str(e.getAsJsonObject(), "productSkuId"), e.getAsJsonObject().get("quantity"));
        }
        JsonArray list = new JsonArray();
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (JsonElement e : recipe.has("materials") ? recipe.getAsJsonArray("materials") : new JsonArray()) {
            JsonObject m = CartPart.goods(str(e.getAsJsonObject(), "goodsId")), o = new JsonObject();
            String id = str(m, "goodsId");
            int num = Math.min(parse(nums.has(id) ? nums.get(id).getAsString() : str(e.getAsJsonObject(), "num"), 1), m.get("stock").getAsInt());
            o.addProperty("productSkuId", id);
            o.addProperty("productName", str(m, "goodsName"));
            o.addProperty("productNum", String.valueOf(num));
            o.addProperty("productPicture", str(m, "pic"));
            o.addProperty("productPrice", str(m, "price"));
            o.addProperty("productStock", m.get("stock").getAsString());
            o.addProperty("productUnit", str(m, "unit"));
            o.addProperty("specifications", str(m, "unit"));
            list.add(o);
            total = total.add(new java.math.BigDecimal(str(m, "price")).multiply(java.math.BigDecimal.valueOf(num)));
        }
        JsonObject o = new JsonObject();
        o.add("materialProductList", list);
        o.add("otherMaterials", recipe.has("others") ? recipe.get("others") : new JsonArray());
        o.addProperty("totalPrice", total.setScale(2).toPlainString());
        return o;
    }

    /** Several goods into the cart at once; a goods already there adds up. */
    private static Object batchAdd(StubServer.Req r) {
        JsonArray cart = CartPart.cart(r);
        for (JsonElement e : com.google.gson.JsonParser.parseString(r.s("itemReqs")).getAsJsonArray()) {
            JsonObject it = e.getAsJsonObject(), g = CartPart.goods(str(it, "productSkuId"));
            if (g == null) throw new StubServer.Fail("20001", "商品不存在");
            int q = parse(str(it, "num"), 1);
            JsonObject row = null;
            for (JsonElement c : cart) {
                if (str(c.getAsJsonObject(), "goodsId").equals(str(g, "goodsId")) && str(c.getAsJsonObject(), "remarkAttributeIds").isEmpty()) row = c.getAsJsonObject();
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("cartItemId", "B" + System.currentTimeMillis() + ++seq);
                row.addProperty("goodsId", str(g, "goodsId"));
                row.addProperty("quantity", 0);
                row.addProperty("isSelect", "1");
                row.addProperty("remarkAttributeIds", "");
                row.addProperty("remarkAttributeNames", "");
                cart.add(row);
            }
            if (row.get("quantity").getAsInt() + q > g.get("stock").getAsInt()) throw new StubServer.Fail("20002", "库存不足");
            row.addProperty("quantity", row.get("quantity").getAsInt() + q);
        }
        return "";
    }

    /** A comment photo: PUT stores the bytes under its path, GET gives them back. */
    private static Object photo(StubServer.Req r) {
        if ("PUT".equals(r.method)) {
            if (r.bytes.length == 0) throw new StubServer.Fail("400", "empty photo");
            PHOTOS.put(r.path, r.bytes);
            return StubServer.raw("text/plain", new byte[0]);
        }
        byte[] b = PHOTOS.get(r.path);
        if (b == null) throw new StubServer.Fail("404", "no photo " + r.path);
        return StubServer.raw("image/jpeg", b);
    }

    private static JsonObject orderOf(StubServer.Req r) {
        JsonObject m = CommonPart.signedIn(r);
        for (JsonElement e : arr("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "tradeId").equals(r.s("tradeId")) && str(o, "memberId").equals(str(m, "memberId"))) return o;
        }
        throw new StubServer.Fail("60001", "订单不存在");
    }

    private static JsonObject commentOf(String tradeId, String skuId, String memberId) {
        for (JsonElement e : arr("goodsComments")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "tradeId").equals(tradeId) && str(c, "productSkuId").equals(skuId) && str(c, "memberId").equals(memberId)) return c;
        }
        return null;
    }

    /** Whether every goods of the order is commented and the order is rated. */
    static boolean commented(JsonObject order) {
        boolean all = order.has("serviceAttitudeScore");
        for (JsonElement e : order.getAsJsonArray("orderSkuList")) all &= commentOf(str(order, "tradeId"), str(e.getAsJsonObject(), "skuId"), str(order, "memberId")) != null;
        return all;
    }

    /** An order commented and rated waits for no comment. */
    private static void done(JsonObject order) {
        if (commented(order) && "waitEvaluat".equals(str(order, "state"))) order.addProperty("state", "finish");
    }

    /** The goods of an order with their comment state: "10" none yet, "15" commented, "20" appended too. */
    private static Object orderGoods(StubServer.Req r) {
        JsonObject order = orderOf(r);
        JsonArray list = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("orderSkuList")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject c = commentOf(str(order, "tradeId"), str(s, "skuId"), str(order, "memberId"));
            JsonObject g = new JsonObject();
            g.addProperty("tradeId", str(order, "tradeId"));
            g.addProperty("productSkuId", str(s, "skuId"));
            g.addProperty("productSpuId", str(s, "spuId"));
            g.addProperty("productName", str(s, "skuName"));
            g.addProperty("productDesc", str(s, "quantity") + str(s, "unit"));
            g.addProperty("productImagePath", str(s, "skuImg"));
            g.addProperty("isComment", c == null ? "10" : c.getAsJsonArray("children").size() == 0 ? "15" : "20");
            g.addProperty("appendStatus", c == null ? "" : c.getAsJsonArray("children").size() == 0 ? "" : "appended");
            list.add(g);
        }
        JsonObject o = new JsonObject();
        o.add("omsOrderCommentList", list);
        return o;
    }

    /** A goods of a paid order is commented once and appended once; an empty comment or score is refused. */
    private static Object save(StubServer.Req r) {
        JsonObject m = CommonPart.signedIn(r);
        JsonObject order = orderOf(r);
        if (!order.getAsJsonArray("orderSkuList").toString().contains("\"skuId\":\"" + r.s("productSkuId") + "\"")) {
            throw new StubServer.Fail("70001", "订单中没有这件商品");
        }
        if (r.s("content").trim().isEmpty()) throw new StubServer.Fail("70002", "请填写评价内容");
        int score = parse(r.s("score"), 0);
        if (score < 1 || score > 5) throw new StubServer.Fail("70003", "请为商品打分");
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject c = commentOf(r.s("tradeId"), r.s("productSkuId"), str(m, "memberId"));
        JsonObject res = new JsonObject();
        if (c == null) {
            c = new JsonObject();
            c.addProperty("commentId", "C" + System.currentTimeMillis() + ++seq);
            c.addProperty("productSkuId", r.s("productSkuId"));
            c.addProperty("productSpuId", r.s("productSpuId"));
            c.addProperty("tradeId", r.s("tradeId"));
            c.addProperty("memberId", str(m, "memberId"));
            c.addProperty("nickName", str(m, "nickName"));
            c.addProperty("score", String.valueOf(score));
            c.addProperty("content", r.s("content"));
            c.addProperty("pics", r.s("pics"));
            c.addProperty("date", date);
            c.add("children", new JsonArray());
            arr("goodsComments").add(c);
            done(order);
            res.addProperty("appendStatus", "");
        } else {
            if (c.getAsJsonArray("children").size() > 0) throw new StubServer.Fail("70004", "已追加过评价");
            JsonObject ch = new JsonObject();
            ch.addProperty("content", r.s("content"));
            ch.addProperty("pics", r.s("pics"));
            ch.addProperty("score", String.valueOf(score));
            ch.addProperty("date", date);
            c.getAsJsonArray("children").add(ch);
            res.addProperty("appendStatus", "appended");
        }
        return res;
    }

    private static Object commentDetail(StubServer.Req r) {
        JsonObject m = CommonPart.signedIn(r);
        JsonObject c = commentOf(r.s("tradeId"), r.s("productSkuId"), str(m, "memberId"));
        return c == null ? new JsonObject() : out(c);
    }

    private static Object saveOrderRating(StubServer.Req r) {
        JsonObject order = orderOf(r);
        for (String k : new String[] {"packagingScore", "pickingSpeedScore", "serviceAttitudeScore"}) {
            int v = parse(r.s(k), 0);
            if (v < 1 || v > 5) throw new StubServer.Fail("70003", "请为订单打分");
            order.addProperty(k, String.valueOf(v));
        }
        done(order);
        return "";
    }
}
