/*
 * Lists AR packages in a ListView and opens a scan screen for the tapped one, fetching the list
 * through a chain of three signed Volley GET requests. loadData stamps the shared date and fetches
 * the folder listing. It then passes the id of the folder at index 1 to getFolders, whose response
 * triggers getAppsByFolderId for the same id. That last response replaces list and asks the
 * CallBack to refresh. Every URL carries a SHA-1 signature that getUrl builds from the same date
 * field, so loadData has to run before the other two requests.
 */
package com.ixrarex.riso.ar.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.ixrarex.riso.ar.R;
import com.ixrarex.riso.ar.activity.ArScanActivity;
import com.ixrarex.riso.ar.model.GetAppsByFolderId;
import com.ixrarex.riso.ar.model.GetFolders;
import com.ixrarex.riso.ar.utils.ParseJson;
import com.bl.sdk.util.LogUtils;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class ArContentAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    final String TAG = getClass().getSimpleName().toString();
    CallBack callBack;
    GetFolders getFolders;
    /**
     * UTC timestamp set only by loadData and reused in both the date parameter and the signature
     * of every request; it is null until loadData runs.
     */
    private String date;
    private final String URL = "http://copapi.garretix.cn/";
    public static final String APPKEY = "YOUR_APP_KEY";
    public static final String APPSECRER = "YOUR_APP_SECRET";
    private Context context;
    private RequestQueue queue;
    private ListView listView;
    /**
     * Rows shown by the adapter; the apps response replaces this reference rather than adding to
     * it.
     */
    List<GetAppsByFolderId.ResultEntity.AppsEntity> list;
    /**
     * Latest parsed apps response; onItemClick reads the tapped entry's arid from here.
     */
    GetAppsByFolderId getAppsByFolderId;
    private TextView textView;

    /**
     * Registers the adapter as the list's click listener and creates a request queue of its own
     * for all later calls.
     */
    public ArContentAdapter(Context context, ListView listView, List<GetAppsByFolderId.ResultEntity.AppsEntity> list, CallBack callBack) {
        this.context = context;
        this.listView = listView;
        this.list = list;
        this.callBack = callBack;
        queue = Volley.newRequestQueue(context);
        listView.setOnItemClickListener(this);
    }

    /**
     * 默认方法,在网络访问失败的时候,调用此方法
     */
    private Response.ErrorListener errorListener() {
        // Used by all three requests; a failure is only logged, so the list keeps whatever it
        // showed before.
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.log(TAG, "unknow error");
            }
        };
    }

    /**
     * 通过文件夹ID,查询AR包
     */
    final GetAppsByFolderId getAppsByFolderId(final String folderId) {
        // the request uses the folder id passed in
        String url = URL + "mobile/apps?appKey=" + APPKEY + "&date=" + date + "&signature=" + getUrl("folderId", folderId) + "&folderId=" + folderId;
        // The folder id goes into both the signature input and the folderId parameter, so the two
        // must match.
        JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    getAppsByFolderId = ParseJson.getAppsByFolderId(response.toString());
                    LogUtils.log(TAG, getAppsByFolderId.toString());
                    // Swapping the reference before updateData lets getCount and getView see the
                    // new apps on the next redraw.
                    list = getAppsByFolderId.getResult().getApps();
                    callBack.updateData();
                }
            }
        }, errorListener());
        queue.add(request);
        // Returns the field as it stands when the request is queued, so this is the previous
        // response or null, not the one being fetched.
        return getAppsByFolderId;
    }

    /**
     * 获取时间
     */
    private String getDate() {
        Date mydate = new Date();
        // Pattern gives milliseconds and a literal Z in UTC; loadData stores the result once so
        // that URL and signature carry the identical string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));//设置时区
        String myDate = format.format(mydate);
        LogUtils.log(TAG, "=====" + myDate);
        return myDate;
    }

    /**
     * 获取文件夹目录
     */
    final GetFolders getFolders(final String firstKey) {
        // Signed with the folderId key exactly as getAppsByFolderId signs its request.
        String url = URL + "mobile/folders?appKey=" + APPKEY + "&date=" + date + "&signature=" + getUrl("folderId", firstKey) + "&folderId=" + firstKey;
        JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    getFolders = ParseJson.getFolders(response.toString());
                    LogUtils.log(TAG, getFolders.toString());
                    // The folder response is only stored; the chain continues by querying apps for
                    // the same id.
                    getAppsByFolderId(firstKey);
                }
            }
        }, errorListener());
        queue.add(request);
        // Like getAppsByFolderId, returns the value stored before this request completes.
        return getFolders;
    }

    private String getSHA1(String info) {
        byte[] digesta = null;
        try {
            // The input is hashed from the string's bytes in the platform default charset.
            MessageDigest alga = MessageDigest.getInstance("SHA-1");
            alga.update(info.getBytes());
            digesta = alga.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return getString(digesta);
    }

    private String getString(byte[] digesta) {
        StringBuffer hexstr = new StringBuffer();
        String shastr = "";
        for (int i = 0; i < digesta.length; i++) {
            // Masking with 0xFF maps a negative byte to 0–255, e.g. -1 becomes ff; a one-digit
            // result gets a leading 0, e.g. 0x0a gives "a" then "0a", so a 20-byte digest yields
            // 40 hex characters.
            shastr = Integer.toHexString(digesta[i] & 0xFF);
            if (shastr.length() == 1) {
                hexstr.append(0).append(shastr);
            } else {
                hexstr.append(shastr);
            }
        }
        return hexstr.toString();
    }

    /**
     * Sorts the names appKey, date and the optional key, appends name+value for each in that
     * order, adds the secret and hex-encodes the SHA-1. With key folderId the input is
     * appKey<key>date<date>folderId<id><secret>; an empty key leaves the third pair out, as
     * loadData needs.
     */
    private String getUrl(String key, String param) {
        List<String> response = new ArrayList<>();
        response.add("appKey");
        response.add("date");
        if (!key.isEmpty()) {
            response.add(key);
        }
        Collections.sort(response);
        Map<String, String> getMap = new HashMap();
        getMap.put("appKey", "appKey" + APPKEY);
        getMap.put("date", "date" + date);
        if (!key.isEmpty()) {
            getMap.put(key, key + param);
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < response.size(); i++) {
            sb.append(getMap.get(response.get(i)));
        }
        String sign = getSHA1(sb.toString() + APPSECRER);
        return sign == null ? "" : sign;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty one.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled row is passed in; a recycled row brings its ViewHolder in
        // the tag.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.item, parent, false);
            holder = new ViewHolder();
            textView = (TextView) contentView.findViewById(R.id.textview);
            holder.textView = textView;
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        holder.textView.setText(list.get(position).getTitle());
        return contentView;
    }

    class ViewHolder {
        TextView textView;
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // Sets the date that every later signature depends on, so it has to come first.
        date = getDate();   //获取当前的日期
        String url = URL + "mobile/folders?appKey=" + APPKEY + "&date=" + date + "&signature=" + getUrl("", "");
        LogUtils.log(TAG, url);
        JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    GetFolders folders = ParseJson.getFolders(response.toString());
                    LogUtils.log(TAG, folders.toString());
                    // Takes the second folder of the listing (index 1), so the listing needs at
                    // least two folders.
                    getFolders(folders.getResult().getFolders().get(1).getId());
                }
            }
        }, errorListener());
        queue.add(request);
    }

    /**
     * AR包项事件监听方法
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String couponURLid;
        // Reads arid from the stored response; positions line up with the shown rows because list
        // was taken from that same response.
        couponURLid = getAppsByFolderId.getResult().getApps().get(position).getArid();
        Intent intent = new Intent(context, ArScanActivity.class);
        intent.putExtra("arid", couponURLid);
        context.startActivity(intent);
    }

    /**
     * 回调接口
     */
    public interface CallBack {
        /**
         * Invoked once list has been replaced, so the host can redraw the ListView with the new
         * rows.
         */
        void updateData();
    }
}
