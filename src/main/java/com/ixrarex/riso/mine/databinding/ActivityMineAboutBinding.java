/*
 * Holds the about page's views that have ids, for the activity to use directly. These are the
 * title bar, the version text, the update row with its hint text and dot, the about and agreement
 * rows, and an environment row. Each field is final and assigned once by the subclass constructor.
 */
package com.ixrarex.riso.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.prinotix.riso.common.view.RisoTitleBarView;

/**
 * Base for the about layout: version text, update row with its hint and dot, and the about, agreement and hidden environment rows.
 */
public abstract class ActivityMineAboutBinding extends ViewDataBinding {

    @NonNull
    public final RisoTitleBarView titleBar;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final RelativeLayout updateRow;
    @NonNull
    public final TextView updateHint;
    /**
     * Plain View, so showing or hiding the dot needs only setVisibility.
     */
    @NonNull
    public final View updateDot;
    @NonNull
    public final RelativeLayout aboutRow;
    @NonNull
    public final RelativeLayout agreementRow;
    /**
     * Typed as View, unlike the about and agreement rows, so RelativeLayout methods need a cast.
     */
    @NonNull
    public final View environmentRow;

    protected ActivityMineAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, RisoTitleBarView titleBar, TextView versionText, RelativeLayout updateRow, TextView updateHint, View updateDot, RelativeLayout aboutRow, RelativeLayout agreementRow, View environmentRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.versionText = versionText;
        this.updateRow = updateRow;
        this.updateHint = updateHint;
        this.updateDot = updateDot;
        this.aboutRow = aboutRow;
        this.agreementRow = agreementRow;
        this.environmentRow = environmentRow;
    }
}
