// Stand-in for the support-era data binding's android.databinding.DataBindingUtil (not served):
// the same calls as androidx.databinding.DataBindingUtil, which does the work.
package android.databinding;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class DataBindingUtil {
    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return androidx.databinding.DataBindingUtil.bind(root);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return androidx.databinding.DataBindingUtil.setContentView(activity, layoutId);
    }
}
