/*
 * Holds the modify password screen's confirm button and, for the title bar, a nested
 * MineViewTitleBarBinding rather than a plain view, so the title bar's own fields are reached
 * through titleBar.
 */
package com.ixrarex.riso.mine.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.ixrarex.riso.mine.databinding.MineViewTitleBarBinding;

/**
 * Base for the modify password layout: the included title bar and the confirm button.
 */
public abstract class ActivityMineModifyPwdBinding extends ViewDataBinding {

    @NonNull
    public final MineViewTitleBarBinding titleBar;
    @NonNull
    public final Button modifyButton;

    protected ActivityMineModifyPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, MineViewTitleBarBinding titleBar, Button modifyButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.modifyButton = modifyButton;
    }
}
