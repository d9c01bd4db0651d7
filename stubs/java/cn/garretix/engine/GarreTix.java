// Stand-in for the GarreTix AR engine's library loader: the engine ships no native libraries
// for this host, so there is nothing to load.
package cn.garretix.engine;

public class GarreTix {
    public static void loadLibraries(String libdir) {
    }
}
