/*
 * Holds process-wide analytics context in one lazily created instance: the current resource id,
 * deploy id and resource type as atomic string references that start empty, an optional flag map,
 * a list of allowed keys and a JSON history array. Other classes in this package read these values
 * when they build event properties.
 */
package cn.com.ixrarex.bailianmobile.libs.analysis;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;

public class SensorsAnalysisUtil {

    private JSONArray history = new JSONArray();
    private List<String> allowedKeys;
    private AtomicReference<String> resourceId;
    private AtomicReference<String> deployId;
    private AtomicReference<String> resourceType;
    private HashMap<String, String> flags;

    private SensorsAnalysisUtil() {
        // list allocated and never kept
        new ArrayList<>();
        allowedKeys = new ArrayList<>();
        resourceId = new AtomicReference<>("");
        deployId = new AtomicReference<>("");
        resourceType = new AtomicReference<>("");
    }

    public static SensorsAnalysisUtil getInstance() {
        return InnerSensorAnalysisUtil.instance;
    }

    public String getResourceId() {
        return resourceId.get();
    }

    public String getDeployId() {
        return deployId.get();
    }

    public String getResourceType() {
        return resourceType.get();
    }

    /**
     * The field is read into a local once, so the null check and the lookup use the same map. A
     * flag is on only when its value equals "1", so a missing key or a null map gives false.
     */
    public boolean isFlagOn(String key) {
        HashMap<String, String> flags = this.flags;
        if (flags == null) {
            return false;
        }
        return TextUtils.equals(flags.get(key), "1");
    }


    /**
     * Package-private. It returns the field itself, so callers in the package share the one array.
     */
    JSONArray getHistory() {
        return history;
    }

    /**
     * is value in the allowed keys list
     *
     * @param srcValue value to check
     * @return true if the list contains it
     */
    public boolean isAllowed(String srcValue) {
        return allowedKeys.contains(srcValue);
    }

    /**
     * Holder class. The JVM builds the instance only when this class is first used, on the first
     * getInstance call, and class initialization is thread-safe.
     */
    static class InnerSensorAnalysisUtil {
        static SensorsAnalysisUtil instance = new SensorsAnalysisUtil();
    }
}
