// Stand-in for Tencent MMKV (com.tencent:mmkv): its native library can't load here. Keeps the
// key-value pairs in memory for the life of the process, under the short member names the app calls.
package com.tencent.mmkv;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static final MMKV DEFAULT = new MMKV();
    private final Map<String, Object> values = new HashMap<>();

    /** defaultMMKV() */
    public static MMKV a() {
        return DEFAULT;
    }

    /** decodeString(key, defaultValue) */
    public synchronized String a(String key, String defaultValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    /** encode(key, String) */
    public synchronized boolean b(String key, String value) {
        values.put(key, value);
        return true;
    }

    public synchronized boolean a(String key, int value) { values.put(key, value); return true; }

    public synchronized boolean a(String key, boolean value) { values.put(key, value); return true; }

    public synchronized boolean a(String key, float value) { values.put(key, value); return true; }

    public synchronized boolean a(String key, long value) { values.put(key, value); return true; }

    public synchronized boolean a(String key, double value) { values.put(key, value); return true; }

    public synchronized boolean a(String key, byte[] value) { values.put(key, value); return true; }
}
