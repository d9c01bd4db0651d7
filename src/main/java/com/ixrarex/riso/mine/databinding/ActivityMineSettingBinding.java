/*
 * Declares the setting screen's views and the one variable, a MineSettingActivity, that the
 * layout's click handling reads. The subclass fills the view fields from the inflated layout and
 * implements setSettingActivity, which stores the activity in mSettingActivity and schedules a
 * rebind. getSettingActivity returns whatever was last set, or null before any call.
 */
package com.ixrarex.riso.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.ixrarex.riso.mine.activity.MineSettingActivity;
import com.prinotix.riso.common.view.RisoTitleBarView;

/**
 * Base for the setting layout. The five link rows open the settingActivity URLs.
 */
public abstract class ActivityMineSettingBinding extends ViewDataBinding {

    /**
     * ruleRow1 to ruleRow3 and the two freeWebRow fields are the only views that the subclass
     * gives click listeners; the other views are reached only through their references.
     */
    @NonNull
    public final TextView ruleRow1;
    @NonNull
    public final TextView ruleRow2;
    @NonNull
    public final TextView ruleRow3;
    @NonNull
    public final TextView freeWebRow1;
    @NonNull
    public final TextView freeWebRow2;
    @NonNull
    public final RisoTitleBarView titleBar;
    @NonNull
    public final RelativeLayout helpRow;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final RelativeLayout accountRow;
    @NonNull
    public final RelativeLayout logoutRow;
    @NonNull
    public final RelativeLayout notifyRow;
    @NonNull
    public final TextView actionButton;

    /**
     * Null until setSettingActivity runs; the subclass reads it when a click happens, so a later
     * set applies to every click made after it.
     */
    @Nullable
    protected MineSettingActivity mSettingActivity;

    protected ActivityMineSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ruleRow1, TextView ruleRow2, TextView ruleRow3, TextView freeWebRow1, TextView freeWebRow2, RisoTitleBarView titleBar, RelativeLayout helpRow, TextView versionText, RelativeLayout accountRow, RelativeLayout logoutRow, RelativeLayout notifyRow, TextView actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ruleRow1 = ruleRow1;
        this.ruleRow2 = ruleRow2;
        this.ruleRow3 = ruleRow3;
        this.freeWebRow1 = freeWebRow1;
        this.freeWebRow2 = freeWebRow2;
        this.titleBar = titleBar;
        this.helpRow = helpRow;
        this.versionText = versionText;
        this.accountRow = accountRow;
        this.logoutRow = logoutRow;
        this.notifyRow = notifyRow;
        this.actionButton = actionButton;
    }

    public abstract void setSettingActivity(@Nullable MineSettingActivity settingActivity);

    @Nullable
    public MineSettingActivity getSettingActivity() {
        return mSettingActivity;
    }
}
