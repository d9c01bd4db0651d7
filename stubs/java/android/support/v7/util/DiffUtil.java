// Stand-in for the support library's DiffUtil under the shortened name the code uses (c_2, its
// Callback as c_2.a_2); not served. The code only extends a_2 and calls none of its members.
package android.support.v7.util;

public class c_2 {
    public abstract static class a_2 {
    }
}
