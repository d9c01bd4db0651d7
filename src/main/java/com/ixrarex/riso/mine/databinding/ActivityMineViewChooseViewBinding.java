/*
 * Holds the environment chooser's label and four buttons as final fields that the subclass assigns
 * once from the inflated layout. No variable is declared, so any label text or click handling goes
 * through these references.
 */
package com.ixrarex.riso.mine.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the environment chooser: current environment label and the PRE, PRD, SIT and close buttons.
 */
public abstract class ActivityMineViewChooseViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCurrentEnvironment;
    @NonNull
    public final Button btnPre;
    @NonNull
    public final Button btnPrd;
    @NonNull
    public final Button btnSit;
    @NonNull
    public final Button btnClose;

    /**
     * The button parameters follow the order of slots 2 to 5 in the subclass's casts.
     */
    protected ActivityMineViewChooseViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCurrentEnvironment, Button btnPre, Button btnPrd, Button btnSit, Button btnClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCurrentEnvironment = tvCurrentEnvironment;
        this.btnPre = btnPre;
        this.btnPrd = btnPrd;
        this.btnSit = btnSit;
        this.btnClose = btnClose;
    }
}
