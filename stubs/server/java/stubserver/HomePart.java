// Stand-in for the shop's backend: the endpoints of the home part (home floors, categories, search).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public final class HomePart implements StubServer.Part {
    @Override
    public void routes(StubServer s) {
        more(s);
        s.on("/product/v3/getRootCategory.json", r -> {
            JsonObject o = new JsonObject();
            o.add("categoryBos", categories("0"));
            return o;
        });
        s.on("/product/v3/getTwoLevelCategory.json", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("categoryId", r.s("categoryId"));
            // each second level owns the index range of its goods in the first level's one list
            JsonArray levels = categories(r.s("categoryId"));
            int at = 0;
            for (JsonElement e : levels) {
                JsonObject c = e.getAsJsonObject();
                int n = goods(g -> g.get("categoryId").getAsString().equals(c.get("categoryId").getAsString())).size();
                c.addProperty("startIndex", String.valueOf(at));
                c.addProperty("endIndex", String.valueOf(at + n - 1));
                at += n;
            }
            o.addProperty("notTwoLevel", String.valueOf(levels.size() == 0));
            o.add("twoLevelCategoryBos", levels);
            return o;
        });
        s.on("/product/v3/getProductPage.json", HomePart::categoryPage);
        s.on("/product/v3/searchProduct.json", HomePart::search);
        s.on("/product/searchSuggest.json", r -> {
            JsonArray names = new JsonArray();
            for (JsonObject g : goods(matches(r.s("searchKey")))) names.add(g.get("goodsName").getAsString());
            JsonObject o = new JsonObject();
            o.add("suggestList", names);
            return o;
        });
        s.on("/product/v3/searchRelatedProductCategory.json", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : categories(null)) {
                JsonObject c = e.getAsJsonObject();
                String id = c.get("categoryId").getAsString();
                if (!goods(matches(r.s("searchKey")).and(g -> id.equals(g.get("categoryId").getAsString()))).isEmpty()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("categoryCode", id);
                    o.addProperty("categoryName", c.get("categoryName").getAsString());
                    out.add(o);
                }
            }
            return out;
        });
        s.on("/product/v3/searchRelatedProductBrands.json", r -> {
            JsonArray out = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject g : goods(matches(r.s("searchKey")).and(g -> r.s("ruleId").isEmpty() || inPromotion(r.s("ruleId")).test(g)))) {
                String b = g.get("brand").getAsString();
                if (seen.contains(b)) continue;
                seen.add(b);
                JsonObject o = new JsonObject();
                o.addProperty("brandCode", b);
                o.addProperty("brandName", b);
                out.add(o);
            }
            return out;
        });
        // home floors: each asked advert type gets one position of the seed's goods pictures
        s.on("/store/baseinfo/queryBannerInfoByAdvTpes.json", r -> {
            JsonArray out = new JsonArray();
            for (String type : r.s("advPositionTypeList").replaceAll("[\\[\\]\"' ]", "").split(",")) {
                if (type.isEmpty()) continue;
                JsonObject pos = new JsonObject();
                pos.addProperty("advType", type);
                pos.addProperty("advPositionId", type);
                JsonArray pics = new JsonArray();
                for (JsonObject g : goods(g -> true)) {
                    JsonObject p = new JsonObject();
                    p.addProperty("advType", type);
                    p.addProperty("advId", g.get("goodsId").getAsString());
                    p.addProperty("advName", g.get("goodsName").getAsString());
                    p.addProperty("advPositionName", g.get("goodsName").getAsString());
                    p.addProperty("advContent", "");
                    p.addProperty("relativePath", g.get("pic").getAsString());
                    p.addProperty("linkUrl", "riso://marketDetail?goodsId=" + g.get("goodsId").getAsString());   // a goods picture opens its goods
                    p.addProperty("advPositionInfo", "");
                    p.add("productList", new JsonArray());
                    pics.add(p);
                }
                if (seeded(type) != null) pics = seeded(type);
                pos.add("picTypeList", pics);
                out.add(pos);
            }
            JsonObject o = new JsonObject();
            o.add("cmsAdvPositionInfo", out);
            return o;
        });
    }

    /** The home's other floors: self orders, update hint, guess-you-like, one resource position, store activities, limited-time buy. */
    static void more(StubServer s) {
        // the member's self-service orders in the making: none unless a test put some in the data
        s.on("/order/baseinfo/getSelfOrderList.json", r -> StubServer.db().has("selfOrders") ? StubServer.db().get("selfOrders") : new JsonArray());
        // the asking version against the seed's latest: a newer one is offered (forced where the seed says so)
        s.on("/store/selectRspRemindInfo.json", r -> {
            JsonObject latest = StubServer.db().getAsJsonObject("latestVersion"), o = new JsonObject();
            boolean newer = newer(latest.get("versionsId").getAsString(), r.s("versionsId"));
            o.addProperty("versionsId", latest.get("versionsId").getAsString());
            o.addProperty("client", r.s("client"));
            o.addProperty("operatingSystem", r.s("operatingSystem"));
            o.addProperty("isUpdate", newer && latest.get("forceUpdate").getAsBoolean() ? "D00002" : "D00001");
            o.addProperty("isAlert", newer ? "D00002" : "D00001");
            o.addProperty("isUpdateRemind", String.valueOf(newer));
            o.addProperty("remark", latest.get("remark").getAsString());
            o.addProperty("linkUrl", latest.get("linkUrl").getAsString());
            return o;
        });
        s.on("/product/recommend/searchRecommendProduct.json", r -> {
            int size = Math.max(1, parse(r.s("pageSize"), 10)), page = Math.max(1, parse(r.s("pageNumber"), 1));
            List<JsonObject> all = goods(g -> true);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                JsonObject g = all.get(i), o = product(g);
                o.addProperty("skuCode", g.get("goodsCode").getAsString());
                o.addProperty("productName", g.get("goodsName").getAsString());
                o.addProperty("productShortName", g.get("goodsName").getAsString());
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("recommendProductList", list);
            o.addProperty("pages", String.valueOf((all.size() + size - 1) / size));
            return o;
        });
        s.on("/store/baseinfo/queryBannerListInfo.json", r -> {
            String type = r.s("advPositionType");
            JsonObject o = new JsonObject();
            o.addProperty("advType", type);
            o.addProperty("advPositionId", type);
            JsonArray pics = new JsonArray();
            for (JsonObject g : goods(g -> true)) {
                JsonObject p = new JsonObject();
                p.addProperty("advType", type);
                p.addProperty("advId", g.get("goodsId").getAsString());
                p.addProperty("advName", g.get("goodsName").getAsString());
                p.addProperty("relativePath", g.get("pic").getAsString());
                p.addProperty("linkUrl", "");
                p.addProperty("advPositionInfo", "");
                pics.add(p);
            }
            if (seeded(type) != null) pics = seeded(type);
            o.add("picTypeList", pics);
            return o;
        });
        // store activities: the seed's activities of the asked store, with the store's name
        s.on("/promotion/storeActivity.json", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : StubServer.db().getAsJsonArray("storeActivities")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                if (!o.remove("storeId").getAsString().equals(r.s("storeId"))) continue;
                for (JsonElement st : StubServer.db().getAsJsonArray("stores")) {
                    if (st.getAsJsonObject().get("storeId").getAsString().equals(r.s("storeId"))) o.add("storeName", st.getAsJsonObject().get("storeName"));
                }
                out.add(o);
            }
            return out;
        });
        // selected topics: the seed's promotions, a page at a time; "total" is the number of pages
        s.on("/store/baseinfo/selectTopicList.json", r -> {
            JsonArray ps = StubServer.db().getAsJsonArray("promotions"), list = new JsonArray();
            int size = Math.max(1, parse(r.s("pageSize"), 10)), page = Math.max(1, parse(r.s("currentPage"), 1));
            for (int i = (page - 1) * size; i < Math.min(ps.size(), page * size); i++) {
                JsonObject p = ps.get(i).getAsJsonObject(), o = new JsonObject();
                o.add("aCode", p.get("promotionId"));
                o.add("aDisplayname", p.get("promotiomDes"));
                o.addProperty("inletImg", "https://img.shop.example/img/topic" + i + ".png");
                o.addProperty("aAppUrl", StubServer.db().getAsJsonObject("bootConfig").get("url_before_h5").getAsString() + "/topic/" + p.get("promotionId").getAsString() + ".html");
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", String.valueOf((ps.size() + size - 1) / size));
            o.add("list", list);
            return o;
        });
        // limited-time buy: one session of today, its goods a page at a time
        s.on("/store/baseinfo/queryXsqgAdvList.json", r -> {
            JsonObject o = new JsonObject(), adv = new JsonObject();
            long now = System.currentTimeMillis();
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            o.addProperty("advPositionId", "XSQG");
            o.addProperty("advPositionName", "限时抢购");
            o.addProperty("advPositionType", r.s("advPositionType"));
            o.addProperty("curTime", f.format(now));
            adv.addProperty("advId", "XSQG1");
            adv.addProperty("advName", "今日场");
            adv.addProperty("advPositionId", "XSQG");
            adv.addProperty("startTime", f.format(now - 3600_000L));
            adv.addProperty("endTime", f.format(now + 3600_000L));
            JsonArray list = new JsonArray();
            list.add(adv);
            o.add("advList", list);
            return o;
        });
        s.on("/store/baseInfo/v1/queryXsqgAdvProduct.json", r -> {
            List<JsonObject> all = goods(g -> true);
            int size = Math.max(1, parse(r.s("pageSize"), 10)), page = Math.max(1, parse(r.s("pageId"), 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                JsonObject g = all.get(i), o = new JsonObject();
                o.addProperty("productId", g.get("goodsId").getAsString());
                o.addProperty("productSkuId", g.get("goodsId").getAsString());
                o.addProperty("productName", g.get("goodsName").getAsString());
                o.addProperty("productIcon", g.get("pic").getAsString());
                o.addProperty("effectPrice", g.get("price").getAsString());
                o.addProperty("originalPrice", g.get("marketPrice").getAsString());
                o.addProperty("productUnit", g.get("unit").getAsString());
                o.addProperty("productStock", g.get("stock").getAsString());
                o.addProperty("isHaveRemark", CartPart.remark(g));
                o.add("productLabelNameNewList", new JsonArray());
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("advPositionId", r.s("advPositionId"));
            o.addProperty("productPages", (all.size() + size - 1) / size);
            o.add("productList", list);
            return o;
        });
    }

    /** The entries that the seed gives an advert position (homeAdverts), their productIds as the floor's goods; null where it gives none. */
    private static JsonArray seeded(String type) {
        JsonObject all = StubServer.db().getAsJsonObject("homeAdverts");
        if (all == null || !all.has(type)) return null;
        JsonArray out = new JsonArray();
        for (JsonElement e : all.getAsJsonArray(type)) {
            JsonObject p = e.getAsJsonObject().deepCopy(), ids = new JsonObject();
            p.addProperty("advType", type);
            p.addProperty("advPositionId", type);
            p.add("productList", new JsonArray());
            if (p.has("productIds")) for (JsonElement id : p.remove("productIds").getAsJsonArray()) ids.addProperty(id.getAsString(), "");
            for (String id : ids.keySet()) p.getAsJsonArray("productList").add(floorProduct(CartPart.goods(id)));   // in the advert's order
            out.add(p);
        }
        return out;
    }

    /** A goods as a product of a home floor: with its name. */
    private static JsonObject floorProduct(JsonObject g) {
        JsonObject o = product(g);
        o.addProperty("productName", g.get("goodsName").getAsString());
        return o;
    }

    /** Whether version a is newer than b, number by number ("1.10.0" after "1.9.2"). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int m = i < x.length ? parse(x[i], 0) : 0, n = i < y.length ? parse(y[i], 0) : 0;
            if (m != n) return m > n;
        }
        return false;
    }

    private static Predicate<JsonObject> matches(String key) {
        return g -> key.isEmpty() || g.get("goodsName").getAsString().contains(key) || g.get("brand").getAsString().contains(key);
    }

    private static List<JsonObject> goods(Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : StubServer.db().getAsJsonArray("goods")) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** A seed goods as a product of the home's and search's answers: ids, picture, prices, unit, stock, SKU count and remark flag. */
    private static JsonObject product(JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("productId", g.get("goodsId").getAsString());
        o.addProperty("productSkuId", g.get("goodsId").getAsString());
        o.addProperty("productIcon", g.get("pic").getAsString());
        o.addProperty("productSalePrice", g.get("price").getAsString());
        o.addProperty("productOriginalPrice", g.get("marketPrice").getAsString());
        o.addProperty("productUnit", g.get("unit").getAsString());
        o.addProperty("productStock", g.get("stock").getAsString());
        o.addProperty("productSkuCount", CartPart.skuCount(g));
        o.addProperty("isRemarkAttr", CartPart.remark(g));
        o.addProperty("isHaveRemark", CartPart.remark(g));
        return o;
    }

    private static String categoryName(String id) {
        for (JsonElement e : StubServer.db().getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("categoryId").getAsString().equals(id)) return e.getAsJsonObject().get("categoryName").getAsString();
        }
        return "";
    }

    /** The categories under parentId (all with null), in the shape both category beans read. */
    private static JsonArray categories(String parentId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : StubServer.db().getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (parentId != null && !parentId.equals(c.get("parentId").getAsString())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("categoryId", c.get("categoryId").getAsString());
            o.addProperty("categoryName", c.get("categoryName").getAsString());
            o.addProperty("parentCategoryId", c.get("parentId").getAsString());
            o.addProperty("imageURL", c.get("pic").getAsString());
            out.add(o);
        }
        return out;
    }

    private static boolean inCategory(JsonObject g, String categoryId) {
        String c = g.get("categoryId").getAsString();
        if (categoryId.isEmpty() || c.equals(categoryId)) return true;
        for (JsonElement e : StubServer.db().getAsJsonArray("categories")) {
            JsonObject k = e.getAsJsonObject();
            if (k.get("categoryId").getAsString().equals(c)) return k.get("parentId").getAsString().equals(categoryId);
        }
        return false;
    }

    /**
     * A category's goods as one list ordered by second level, "pageSize" at a time: from "index" on,
     * or after it (direction "1") or before it (direction "0").
     */
    private static Object categoryPage(StubServer.Req r) {
        List<JsonObject> all = goods(g -> inCategory(g, r.s("categoryId")));
        List<String> order = new ArrayList<>();
        for (JsonElement e : StubServer.db().getAsJsonArray("categories")) order.add(e.getAsJsonObject().get("categoryId").getAsString());
        all.sort(Comparator.comparingInt(g -> order.indexOf(g.get("categoryId").getAsString())));
        int at = Math.max(0, parse(r.s("index"), 0)), size = parse(r.s("pageSize"), 10);
        String dir = r.s("direction");
        int from = "1".equals(dir) ? at + 1 : "0".equals(dir) ? Math.max(0, at - size) : at;
        int to = "0".equals(dir) ? at : from + size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), to); i++) {
            JsonObject g = all.get(i), o = new JsonObject();
            o.addProperty("productId", g.get("goodsId").getAsString());
            o.addProperty("skuId", g.get("goodsId").getAsString());
            o.addProperty("productName", g.get("goodsName").getAsString());
            o.addProperty("productIcon", g.get("pic").getAsString());
            o.addProperty("salePrice", g.get("price").getAsString());
            o.addProperty("originalPrice", g.get("marketPrice").getAsString());
            o.addProperty("stock", g.get("stock").getAsString());
            o.addProperty("categoryId", g.get("categoryId").getAsString());
            // the second level the goods is shown under, and its unit
            o.addProperty("showClassId", g.get("categoryId").getAsString());
            o.addProperty("showClassName", categoryName(g.get("categoryId").getAsString()));
            o.addProperty("unit", g.get("unit").getAsString());
            o.addProperty("isRemarkAttr", CartPart.remark(g));
            o.addProperty("index", String.valueOf(i));
            out.add(o);
        }
        return out;
    }

    /** The goods of the promotion ruleId ("": of any promotion). */
    private static Predicate<JsonObject> inPromotion(String ruleId) {
        return g -> {
            for (JsonElement e : StubServer.db().getAsJsonArray("promotions")) {
                JsonObject p = e.getAsJsonObject();
                if ((ruleId.isEmpty() || ruleId.equals(p.get("promotionId").getAsString())) && p.getAsJsonArray("goodsIds").contains(g.get("goodsId"))) return true;
            }
            return false;
        };
    }

    /** Keyword, category, promotion (ruleId; isFall: promotion price only), brand and price filters, then the sort (price, or 销量 by the orders), then one page. */
    private static Object search(StubServer.Req r) {
        String start = r.s("startPrice"), end = r.s("endPrice"), cat = r.s("categoryId"), rule = r.s("ruleId"), brands = r.s("brandCodes");
        List<JsonObject> hits = goods(matches(r.s("searchKey")).and(g -> inCategory(g, cat))
                .and(g -> rule.isEmpty() || inPromotion(rule).test(g))
                .and(g -> !"true".equals(r.s("isFall")) || inPromotion("").test(g))
                .and(g -> !brands.contains("\"") || brands.contains("\"" + g.get("brand").getAsString() + "\""))
                .and(g -> start.isEmpty() || g.get("price").getAsDouble() >= Double.parseDouble(start))
                .and(g -> end.isEmpty() || g.get("price").getAsDouble() <= Double.parseDouble(end)));
        String sort = r.s("sort");
        if (sort.startsWith("PRICE")) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(g -> g.get("price").getAsDouble());
            hits.sort(sort.equals("PRICE_DESC") ? byPrice.reversed() : byPrice);
        } else if (sort.equals("NEW_DESC")) {   // 销量: most sold first
            hits.sort(Comparator.comparingInt(HomePart::sold).reversed());
        }
        int size = Math.max(1, parse(r.s("pageSize"), 10)), page = Math.max(1, parse(r.s("pageNumber"), 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
            JsonObject g = hits.get(i), o = product(g);
            o.addProperty("productShortName", g.get("goodsName").getAsString());
            o.addProperty("productFullName", g.get("goodsName").getAsString());
            o.addProperty("productBrand", g.get("brand").getAsString());
            if ("buffetOrderGoods".equals(r.s("searchScene"))) o.addProperty("isRemarkAttr", ScanPart.remarkMark(g));   // the buffet's dish search
            list.add(o);
        }
        JsonObject o = new JsonObject();
        // a category's list opens with its banner (the food list shows it first)
        for (JsonElement e : StubServer.db().getAsJsonArray("categories")) if (!cat.isEmpty() && cat.equals(e.getAsJsonObject().get("categoryId").getAsString())) {
            JsonObject b = new JsonObject();
            b.addProperty("bannerIcon", e.getAsJsonObject().get("pic").getAsString());
            b.addProperty("bannerName", e.getAsJsonObject().get("categoryName").getAsString());
            b.addProperty("bannerUrl", "");
            o.add("cateringBanner", b);
        }
        o.addProperty("total", hits.size());
        o.addProperty("pages", String.valueOf((hits.size() + size - 1) / size));
        o.add("productList", list);
        return o;
    }

    /** The goods' quantity over all orders. */
    private static int sold(JsonObject g) {
        int n = 0;
        for (JsonElement o : StubServer.db().getAsJsonArray("orders")) {
            for (JsonElement e : o.getAsJsonObject().getAsJsonArray("orderSkuList")) {
                if (e.getAsJsonObject().get("skuId").equals(g.get("goodsId"))) n += parse(e.getAsJsonObject().get("quantity").getAsString(), 0);
            }
        }
        return n;
    }

    private static int parse(String s, int dflt) {
        try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return dflt; }
    }
}
