// Stand-in for the AMap SDK (com.amap.api; maps, location and search can't reach their service here):
// requestInputtipsAsyn asks the tips service for places that hold the keyword (in the query's
// city when it limits them); the service is the stand-in server of the run setting riso.server
// (/v3/assistant/inputtips), which searches the places it holds. The listener hears the tips with
// the success code (1000) on the main thread; an unknown word gives an empty list. Without an
// answer the list is empty with the network error code (1804).
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        new Thread(() -> {
            List<Tip> tips = new ArrayList<>();
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                String url = System.getProperty("riso.server") + "/v3/assistant/inputtips?keywords=" + URLEncoder.encode(query.getKeyword(), "UTF-8")
                        + "&city=" + URLEncoder.encode(query.getCity(), "UTF-8") + "&citylimit=" + query.getCityLimit();
                try (InputStream in = new URL(url).openStream()) {
                    JSONArray found = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("tips");
                    for (int i = 0; i < found.length(); i++) {
                        JSONObject t = found.getJSONObject(i);
                        String[] at = t.getString("location").split(",");
                        Tip tip = new Tip();
                        tip.setName(t.getString("name"));
                        tip.setDistrict(t.getString("district"));
                        tip.setAddress(t.getString("address"));
                        tip.setAdcode(t.getString("adcode"));
                        tip.setPostion(new LatLonPoint(Double.parseDouble(at[1]), Double.parseDouble(at[0])));
                        tips.add(tip);
                    }
                }
            } catch (Exception e) {
                tips.clear();
                code = AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION;
            }
            int rCode = code;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onGetInputtips(tips, rCode);
                }
            });
        }).start();
    }
}
