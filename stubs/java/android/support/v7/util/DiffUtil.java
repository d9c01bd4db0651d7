// Stand-in for the support library's android.support.v7.util.DiffUtil (not served). The code only
// extends its Callback and calls none of its members.
package android.support.v7.util;

public class DiffUtil {
    public abstract static class Callback {
    }
}
