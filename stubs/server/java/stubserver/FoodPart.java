// Stand-in for the shop's backend: the catering category list of the food page (each root category
// of the seed with the goods of its sub-categories).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class FoodPart implements StubServer.Part {
    @Override
    public void routes(StubServer s) {
        s.on("/product/cateringCategoryList.json", r -> {
            JsonArray cats = StubServer.db().getAsJsonArray("categories"), out = new JsonArray();
            for (JsonElement e : cats) {
                JsonObject c = e.getAsJsonObject();
                if (!"0".equals(c.get("parentId").getAsString())) continue;
                JsonArray products = new JsonArray();
                for (JsonElement g : StubServer.db().getAsJsonArray("goods")) {
                    String sub = g.getAsJsonObject().get("categoryId").getAsString();
                    for (JsonElement k : cats) {
                        JsonObject kc = k.getAsJsonObject();
                        if (kc.get("categoryId").getAsString().equals(sub) && kc.get("parentId").getAsString().equals(c.get("categoryId").getAsString())) {
                            JsonObject p = new JsonObject();
                            p.addProperty("categoryProductId", g.getAsJsonObject().get("goodsId").getAsString());
                            p.addProperty("categoryProductName", g.getAsJsonObject().get("goodsName").getAsString());
                            p.addProperty("categoryProductIcon", g.getAsJsonObject().get("pic").getAsString());
                            products.add(p);
                        }
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("categoryId", c.get("categoryId").getAsString());
                o.addProperty("categoryName", c.get("categoryName").getAsString());
                o.add("categoryProductList", products);
                out.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("cateringCategoryList", out);
            return o;
        });
    }
}
