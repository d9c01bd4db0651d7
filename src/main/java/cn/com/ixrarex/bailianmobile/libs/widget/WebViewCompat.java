/*
 * WebView whose constructors each pass the given context through wrapContext and then call
 * removeJsBridges. Before API 17 the context is used as is. From API 17 it is replaced by a
 * configuration context built from a new, unset Configuration.
 */
package cn.com.ixrarex.bailianmobile.libs.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WebViewCompat extends WebView {
    public static Context wrapContext(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return context;
        }
        Configuration config = new Configuration();
        return context.createConfigurationContext(config);
    }

    public WebViewCompat(Context context) {
        super(wrapContext(context));
        removeJsBridges();
    }

    public WebViewCompat(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
        removeJsBridges();
    }

    public WebViewCompat(Context context, AttributeSet attrs, int defStyle) {
        super(wrapContext(context), attrs, defStyle);
        removeJsBridges();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebViewCompat(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(wrapContext(context), attrs, defStyle, defStyleRes);
        removeJsBridges();
    }

    public WebViewCompat(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(wrapContext(context), attrs, defStyle, privateBrowsing);
        removeJsBridges();
    }

    /**
     * Runs from inside every constructor, so an override executes before a subclass's own field
     * initializers have run.
     */
    protected void removeJsBridges() {
        // Each call removes whatever object is registered under that JavaScript name in this
        // WebView.
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }
}
