// Stand-in for the native bridge of the GarreTix AR engine (its .so libraries can't load here).
// The key check stays in force: no key is accepted, so GarreTix3D.initialize always fails.
package cn.garretix.engine;

import android.content.Context;

public class GarreTix3DNative {
    public static Context AppContext;

    public static boolean nativeInit(Context context, String key) {
        return false;
    }
}
