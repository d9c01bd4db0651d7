// Stand-in for the support library's android.support.v4.app.ActivityCompat (not served): a thin subclass of androidx.core.app.ActivityCompat.
package android.support.v4.app;

public class ActivityCompat extends androidx.core.app.ActivityCompat {
    protected ActivityCompat() {
    }
}
