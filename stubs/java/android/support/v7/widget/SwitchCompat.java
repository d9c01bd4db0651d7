// Stand-in for the support library's android.support.v7.widget.SwitchCompat (not served): a thin subclass of androidx.appcompat.widget.SwitchCompat.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SwitchCompat extends androidx.appcompat.widget.SwitchCompat {
    public SwitchCompat(Context context) {
        super(context);
    }

    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
