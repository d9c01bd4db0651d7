package cn.garretix.engine;

import android.app.Activity;

public class GarreTix3D {
    static boolean initialized = false;
    static boolean valid = false;

    /**
     * check GarreTix SDK Key and init. this method need a Activity instance and your GarreTix SDK Key.
     * @param activity Activity
     * @param key GarreTix SDK Key
     * @return if successful return true else return false.
     */
    public static boolean initialize(Activity activity, String key) {
        return initializeInner(activity, key, true, activity.getApplicationContext().getApplicationInfo().nativeLibraryDir);
    }

    /**
     * check GarreTix SDK Key and init. this method need a Activity instance and your GarreTix SDK Key.
     * @param activity Activity
     * @param key GarreTix SDK Key
     * @param libdir libdir where .so file place
     * @return if successful return true else return false.
     */
    public static boolean initialize(Activity activity, String key, String libdir) {
        return initializeInner(activity, key, true, libdir);
    }

    private static boolean initializeInner(Activity activity, String key, boolean loadsolib, String libdir) {
        if(!initialized) {
            if(loadsolib) {
                loadLibraries(libdir);
            }
            GarreTix3DNative.AppContext = activity.getApplicationContext();
            initialized = true;
        }
        if(!valid) {
            valid = GarreTix3DNative.nativeInit(activity.getApplicationContext(), key);
        }
        return valid;
    }

    /**
     * only check GarreTix SDK Key, the native libraries are not loaded here.
     * @param activity Activity
     * @param key GarreTix SDK Key
     * @return if successful return true else return false.
     */
    public static boolean initializeWithoutSoLibraryLoad(Activity activity, String key) {
        return initializeInner(activity, key, false, null);
    }

    public static void loadLibraries(String libdir) {
        GarreTix.loadLibraries(libdir);

        try {
            System.load(libdir + "/libgnustl_shared.so");
        } catch(Throwable t) {

        }

        try {
            System.load(libdir + "/libicu_common.so");
        } catch(Throwable t) {

        }

        try {
            System.load(libdir + "/libjsc.so");
        } catch(Throwable t) {

        }

        try {
            System.load(libdir + "");
        } catch(Throwable t) {

        }
    }
}
