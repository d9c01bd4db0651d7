/*
 * Talks to an AR cloud service and caches what it downloads. Lookups go through query, which signs
 * the request with the key, a UTC timestamp and the secret, then loads JSON from it. loadApp wraps
 * the reply in one SPARApp, while preloadApps wraps each listed app and also indexes it by target
 * description for getAppByTarget. SPARApp.deployPackage calls back into deploy, which downloads
 * the package into the cache on a background task, unpacks it and drops a marker so later calls
 * return at once. setServerAddress and setAccessTokens must run before any lookup, since query
 * reads their fields unchecked.
 */
package com.ixrarex.riso.ar.spar;

import android.content.Context;
import android.os.AsyncTask;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client of the SPAR cloud: looks up AR apps by id (signed with the access tokens), keeps the
 * preloaded apps by target and deploys their packages into the app's cache.
 */
public class SPARManager {
    private static SPARManager instance;
    private final Context context;
    /**
     * Filled only by preloadApps; a later app with the same target description replaces the
     * earlier one.
     */
    private final Map<String, SPARApp> appsByTarget = new HashMap<>();
    private String server, appKey, appSecret;

    private SPARManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used, and only its application context is kept, so the
     * singleton holds no activity.
     */
    public static synchronized SPARManager getInstance(Context context) {
        if (instance == null) instance = new SPARManager(context);
        return instance;
    }

    public void setServerAddress(String server) {
        this.server = server;
    }

    public void setAccessTokens(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    /**
     * The reply's result object becomes one SPARApp; failures and progress reach cb through Step.
     */
    public void loadApp(String arId, final AsyncCallback<SPARApp> cb) {
        query("/mobile/app", "arid", arId, new Step<JSONObject>(cb) {
            public void onSuccess(JSONObject res) {
                cb.onSuccess(new SPARApp(SPARManager.this, res.optJSONObject("result")));
            }
        });
    }

    public void preloadApps(String appId, final AsyncCallback<List<SPARApp>> cb) {
        query("/mobile/preload", "arid", appId, new Step<JSONObject>(cb) {
            public void onSuccess(JSONObject res) {
                JSONArray apps = res.optJSONObject("result").optJSONArray("apps");
                List<SPARApp> list = new ArrayList<>();
                // A missing apps array gives an empty list, not a failure.
                for (int i = 0; apps != null && i < apps.length(); i++) {
                    SPARApp app = new SPARApp(SPARManager.this, apps.optJSONObject(i));
                    appsByTarget.put(app.getTargetDesc(), app);
                    list.add(app);
                }
                cb.onSuccess(list);
            }
        });
    }

    /**
     * Returns null for a target that no preload has listed.
     */
    public SPARApp getAppByTarget(String targetDesc) {
        return appsByTarget.get(targetDesc);
    }

    /** The cache file of a url: its SHA-1 under cache/spar, keeping the file's extension. */
    public String getURLLocalPath(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return new File(context.getCacheDir(), "spar/" + sha1(url) + (dot < 0 ? "" : name.substring(dot))).getAbsolutePath();
    }

    private void query(String path, String key, String value, Step<JSONObject> cb) {
        try {
            // A new formatter per call, fixed to UTC and US symbols, so the timestamp text does
            // not change with the device locale.
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            JSONObject q = new JSONObject().put("appKey", appKey).put("date", f.format(new Date())).put(key, value);
            // signature: SHA-1 of the name+value pairs in name order, then the secret
            q.put("signature", sha1("appKey" + appKey + key + value + "date" + q.getString("date") + appSecret));
            // The query string carries appKey, date, the lookup pair and signature, and the full
            // URL goes through local before loading.
            JSONLoader.loadFromURL(local(server + path + "?" + Util.toQueryString(q)), cb);
        } catch (Exception e) {
            // Any failure while building the request, including a malformed URL, reaches the
            // callback here, on the calling thread.
            cb.onFail(e);
        }
    }

    /** Downloads a package to the cache and unpacks it beside the manifest's cache path. */
    void deploy(final String packageURL, String manifestURL, final AsyncCallback<Void> cb) {
        // getURLLocalPath always returns a file directly under cache/spar, so dir is that folder
        // for any manifest URL and every package unpacks into it.
        final File dir = new File(getURLLocalPath(manifestURL)).getParentFile();
        // The marker sits beside the downloaded zip and is named after the package URL; its
        // presence alone counts as deployed.
        final File done = new File(getURLLocalPath(packageURL) + ".done");
        if (done.exists()) {
            // Already deployed: success is reported at once on the calling thread, with no
            // progress calls.
            cb.onSuccess(null);
            return;
        }
        new AsyncTask<Void, Float, Throwable>() {
            protected Throwable doInBackground(Void... v) {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(local(packageURL)).openConnection();
                    // getContentLength gives -1 when the server sends no length.
                    int total = c.getContentLength(), read = 0, n;
                    File zip = new File(getURLLocalPath(packageURL));
                    zip.getParentFile().mkdirs();
                    byte[] buf = new byte[8192];
                    try (InputStream in = c.getInputStream(); FileOutputStream out = new FileOutputStream(zip)) {
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                            // Example: with total 100000, a first 8192-byte read reports 0.08192;
                            // with no known length every report is 0.
                            publishProgress(total > 0 ? (read += n) / (float) total : 0f);
                        }
                    }
                    // -1 marks the switch from downloading to unpacking; onProgressUpdate turns it
                    // into "unpack" at 1.
                    publishProgress(-1f);
                    try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
                        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                            File f = new File(dir, e.getName());
                            // Entries whose resolved path falls outside dir are skipped rather
                            // than written.
                            if (!f.getCanonicalPath().startsWith(dir.getCanonicalPath())) continue;
                            if (e.isDirectory()) { f.mkdirs(); continue; }
                            f.getParentFile().mkdirs();
                            try (FileOutputStream out = new FileOutputStream(f)) {
                                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                            }
                        }
                    }
                    // Written last, so a download or unpack that throws leaves no marker and the
                    // next deploy starts over.
                    done.createNewFile();
                    return null;
                } catch (Exception e) {
                    // The error is handed to onPostExecute instead of being thrown on the worker
                    // thread.
                    return e;
                }
            }

            protected void onProgressUpdate(Float... p) {
                cb.onProgress(p[0] < 0 ? "unpack" : "download", p[0] < 0 ? 1f : p[0]);
            }

            // Runs on the main thread, so cb hears success or failure there.
            protected void onPostExecute(Throwable t) {
                if (t != null) cb.onFail(t);
                else cb.onSuccess(null);
            }
        }.execute();
    }

    private static String local(String url) {
        // HttpUrl.get throws on a malformed URL; both callers catch it inside their try blocks.
        return NetworkConfig.rewrite(HttpUrl.get(url)).toString();
    }

    private static String sha1(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            // Each digest byte becomes two lowercase hex digits, so the result is always 40
            // characters.
            for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes("UTF-8"))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            // SHA-1 and UTF-8 are present on every Java platform, so this only wraps an unexpected
            // checked exception.
            throw new IllegalStateException(e);
        }
    }

    /** Hands failures and progress on to the caller's callback. */
    abstract static class Step<T> implements AsyncCallback<T> {
        /**
         * Only failures and progress go to next; each subclass supplies its own onSuccess and
         * passes the result on itself.
         */
        private final AsyncCallback<?> next;

        Step(AsyncCallback<?> next) {
            this.next = next;
        }

        public void onProgress(String taskName, float progress) {
            next.onProgress(taskName, progress);
        }

        public void onFail(Throwable t) {
            next.onFail(t);
        }
    }
}
