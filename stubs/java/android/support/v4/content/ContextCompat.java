// Stand-in for the support library's android.support.v4.content.ContextCompat (not served): a thin subclass of androidx.core.content.ContextCompat.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
