/*
 * Static helpers: one deletes a file or a whole directory tree depth-first, and the other turns a
 * JSON object's top-level entries into a URL-encoded query string.
 */
package com.ixrarex.riso.ar.spar;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    /**
     * A missing path is ignored, and the result of each delete call is not checked, so a failure
     * passes without notice.
     */
    public static void deleteQuietly(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                String[] subFile = file.list();
                // Children are removed first because a directory must be empty before delete can
                // remove it.
                for (String aSubFile : subFile) {
                    deleteQuietly(filePath + "/" + aSubFile);
                }
                file.delete();
            }
        }

    }

    /**
     * Keys come in the order json.keys() returns them; for example {"a":"x y","b":"1"} gives
     * "a=x+y&b=1", and an empty object gives "".
     */
    public static String toQueryString(JSONObject json) throws UnsupportedEncodingException, JSONException {
        StringBuilder sb = new StringBuilder();
        Iterator<String> iterator = json.keys();
        boolean isFirst = true;

        while (iterator.hasNext()) {
            // The flag puts "&" only between pairs, never before the first one.
            if(isFirst) {
                isFirst = false;
            }else {
                sb.append("&");
            }

            String key = iterator.next();

            String urlSegment = String.format("%s=%s", URLEncoder.encode(key, "UTF-8"), URLEncoder.encode(json.getString(key), "UTF-8"));
            sb.append(urlSegment);
        }
        return sb.toString();
    }
}
