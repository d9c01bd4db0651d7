/*
 * Holds the agreement page's views: the binding of the included title bar layout and the agreement
 * WebView.
 */
package com.ixrarex.riso.mine.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.ixrarex.riso.mine.databinding.MineViewTitleBarBinding;

/**
 * Base for the agreement layout: the included title bar and the WebView.
 */
public abstract class ActivityMineAgreementBinding extends ViewDataBinding {

    /**
     * This is a nested binding rather than a view, so the title bar's own views are reached
     * through it.
     */
    @NonNull
    public final MineViewTitleBarBinding titleBar;
    @NonNull
    public final WebView webAgreement;

    protected ActivityMineAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, MineViewTitleBarBinding titleBar, WebView webAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.webAgreement = webAgreement;
    }
}
