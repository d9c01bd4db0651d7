// Stand-in for the support library's android.support.v7.app.AppCompatActivity (not served): a thin subclass of androidx.appcompat.app.AppCompatActivity.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
