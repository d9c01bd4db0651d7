/*
 * Loads per-request settings from a semicolon-separated assets file into one process-wide
 * instance. setup must run before getInstance, which throws until then; later setup calls reuse
 * the instance and reload the file. Each line is kept as a plain setting, a service-name mapping,
 * or a request trait keyed by its id. getRequestTrait and getCacheOption look traits up by that
 * id.
 */
package com.bl.riso.net;

import android.content.Context;

import com.bl.riso.utils.StringUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class BLRequestConfig {
    private static BLRequestConfig instance;
    private Map<String, BLRequestTrait> requestTraits;
    private Map<String, String> serviceNamesByPath;
    private Map<String, String> settings;

    private BLRequestConfig() {
        this.requestTraits = new HashMap();
        this.serviceNamesByPath = new HashMap();
        this.settings = new HashMap();
    }

    public static BLRequestConfig getInstance() {
        if (instance != null) {
            return instance;
        }
        throw new IllegalAccessError("BLRequestConfig should setup before first call");
    }

    // reads "requests.csv" from the assets: two-column lines are settings, longer lines describe requests
    private void loadRequests(Context context, String baseUrl) {
        try {
            InputStreamReader streamReader = new InputStreamReader(context.getAssets().open("requests.csv"));
            BufferedReader reader = new BufferedReader(streamReader);
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // The -1 limit keeps trailing empty columns, so a line ending in ;; still yields
                // its full column count.
                String[] columns = line.split(";", -1);
                if (columns.length == 2) {
                    this.settings.put(columns[0], columns[1]);
                } else if (columns.length >= 13 && columns[12] != null
                        && "service_name".compareToIgnoreCase(columns[12]) != 0) {
                    // Skips the header row, whose column 12 reads service_name in any case. The
                    // service name is keyed by the last path segment of column 3; for example,
                    // a/b/list.htm maps list.htm.
                    String[] pathParts = columns[3].split("/");
                    this.serviceNamesByPath.put(pathParts[pathParts.length - 1], columns[12]);
                }
                // Every line is also offered to parse. parse returns null for fewer than 12
                // columns or a row that fails validation, so two-column settings and the header
                // add no trait.
                BLRequestTrait requestTrait = BLRequestTrait.parse(columns);
                if (requestTrait != null) {
                    // An empty base URL column falls back to the baseUrl passed to setup.
                    if (StringUtils.isEmpty((Object) requestTrait.getBaseUrl())) {
                        requestTrait.setBaseUrl(baseUrl);
                    }
                    this.requestTraits.put(requestTrait.getId(), requestTrait);
                }
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static synchronized void setup(Context context, String baseUrl) {
        if (instance == null) {
            instance = new BLRequestConfig();
        }
        // requestTraits is not cleared here, so traits from an earlier setup stay unless a
        // reloaded line reuses their id.
        instance.settings.clear();
        instance.serviceNamesByPath.clear();
        instance.loadRequests(context, baseUrl);
    }

    public BLCacheOption getCacheOption(String path) {
        BLRequestTrait requestTrait = getRequestTrait(path);
        if (requestTrait != null) {
            return new BLCacheOption(requestTrait);
        }
        return null;
    }

    public BLRequestTrait getRequestTrait(String path) {
        return this.requestTraits.get(path);
    }
}
