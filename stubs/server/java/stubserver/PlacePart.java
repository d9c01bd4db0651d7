// Stand-in for the map search service that the AMap SDK asks (input tips, places by keyword in a
// city, places around a point): it searches the places that this backend holds, the seed's streets
// and stores with their coordinates, and answers in the service's own form ({status, count, tips}
// or {status, count, pois}); an unknown word finds nothing.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class PlacePart implements StubServer.Part {
    @Override
    public void routes(StubServer s) {
        s.on("/v3/assistant/inputtips", r -> answer("tips", found(r), 1, Integer.MAX_VALUE));
        s.on("/v3/place/text", r -> answer("pois", found(r), page(r), size(r)));
        s.on("/v3/place/around", r -> {
            String[] at = r.s("location").split(",");
            double lng = Double.parseDouble(at[0]), lat = Double.parseDouble(at[1]);
            double radius = r.s("radius").isEmpty() ? 3000 : Double.parseDouble(r.s("radius"));
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject p : found(r)) {
                double d = distance(lat, lng, p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble());
                if (d <= radius) { p.addProperty("distance", String.valueOf((long) d)); near.add(p); }
            }
            near.sort((a, b) -> Long.compare(a.get("distance").getAsLong(), b.get("distance").getAsLong()));
            return answer("pois", near, page(r), size(r));
        });
    }

    /** Metres between two points on the earth. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static int page(StubServer.Req r) { return r.s("page").isEmpty() ? 1 : Integer.parseInt(r.s("page")); }

    private static int size(StubServer.Req r) { return r.s("offset").isEmpty() ? 20 : Integer.parseInt(r.s("offset")); }

    /** The streets, then the stores (a store takes the codes of the street its address lies on), that hold the keywords, in the city when it limits them. */
    private static List<JsonObject> found(StubServer.Req r) {
        List<JsonObject> all = new ArrayList<>();
        JsonArray streets = StubServer.db().getAsJsonArray("streets");
        for (JsonElement e : streets) all.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : StubServer.db().getAsJsonArray("stores")) {
            JsonObject st = e.getAsJsonObject(), p = st.deepCopy();
            p.addProperty("name", st.get("storeName").getAsString());
            for (JsonElement s : streets) {
                if (p.get("address").getAsString().startsWith(s.getAsJsonObject().get("name").getAsString())) {
                    p.add("cityCode", s.getAsJsonObject().get("cityCode"));
                    p.add("adCode", s.getAsJsonObject().get("adCode"));
                }
            }
            all.add(p);
        }
        String word = r.s("keywords"), city = r.s("city");
        boolean limit = "true".equals(r.s("citylimit"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : all) {
            boolean inCity = city.isEmpty() || p.get("cityName").getAsString().startsWith(city) || city.equals(str(p, "cityCode")) || city.equals(str(p, "adCode"));
            if ((p.get("name").getAsString().contains(word) || p.get("address").getAsString().contains(word)) && (inCity || !limit)) out.add(p);
        }
        return out;
    }

    private static String str(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsString() : ""; }

    /** One page of places in the service's fields. */
    private static Object answer(String kind, List<JsonObject> places, int page, int size) {
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < places.size() && i < (long) page * size; i++) {
            JsonObject p = places.get(i), o = new JsonObject();
            o.addProperty("id", (p.has("storeId") ? "S" + p.get("storeId").getAsString() : "R" + p.get("name").getAsString()));
            o.addProperty("name", p.get("name").getAsString());
            o.addProperty("address", p.get("address").getAsString());
            o.addProperty("location", p.get("longitude").getAsString() + "," + p.get("latitude").getAsString());
            o.addProperty("adcode", str(p, "adCode"));
            o.addProperty("district", p.get("districtName").getAsString());
            o.addProperty("pname", p.get("provinceName").getAsString());
            o.addProperty("cityname", p.get("cityName").getAsString());
            o.addProperty("adname", p.get("districtName").getAsString());
            if (p.has("distance")) o.add("distance", p.get("distance"));
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        o.addProperty("info", "OK");
        o.addProperty("count", String.valueOf(places.size()));
        o.add(kind, a);
        return StubServer.raw("application/json;charset=UTF-8", StubServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }
}
