// Stand-in for the AMap SDK (com.amap.api; maps, location and search can't reach their service here):
// searchPOIAsyn asks the place search service for places around the bound's centre (nearest
// first) or, without a bound, by keyword in the query's city, one page of the query's size; the
// service is the stand-in server of the run setting riso.server (/v3/place/around, /v3/place/text),
// which searches the places it holds. The listener hears them with the success code (1000) on the
// main thread; an unknown word finds none. Without an answer the result is empty with the network
// error code (1804).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean cityLimit;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Thread(() -> {
            ArrayList<PoiItem> pois = new ArrayList<>();
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                String url = System.getProperty("riso.server") + (bound != null ? "/v3/place/around?location=" + bound.center.getLongitude() + ","
                        + bound.center.getLatitude() + "&radius=" + bound.radiusInMeters + "&" : "/v3/place/text?")
                        + "keywords=" + URLEncoder.encode(query.query, "UTF-8") + "&city=" + URLEncoder.encode(query.city, "UTF-8")
                        + "&citylimit=" + query.cityLimit + "&offset=" + query.pageSize + "&page=" + query.pageNum;
                try (InputStream in = new URL(url).openStream()) {
                    JSONArray found = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("pois");
                    for (int i = 0; i < found.length(); i++) {
                        JSONObject p = found.getJSONObject(i);
                        String[] at = p.getString("location").split(",");
                        PoiItem poi = new PoiItem(p.getString("id"), new LatLonPoint(Double.parseDouble(at[1]), Double.parseDouble(at[0])),
                                p.getString("name"), p.getString("address"));
                        poi.setProvinceName(p.getString("pname"));
                        poi.setCityName(p.getString("cityname"));
                        poi.setAdName(p.getString("adname"));
                        poi.setAdCode(p.getString("adcode"));
                        pois.add(poi);
                    }
                }
            } catch (Exception e) {
                pois.clear();
                code = AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION;
            }
            int rCode = code;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(pois), rCode);
                }
            });
        }).start();
    }
}
