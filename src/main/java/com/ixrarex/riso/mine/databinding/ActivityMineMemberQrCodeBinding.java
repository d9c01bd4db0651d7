/*
 * Exposes the member QR code screen's views as final fields that a subclass fills once from the
 * inflated layout. No variable is declared, so any name text or QR image must be set through these
 * references.
 */
package com.ixrarex.riso.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.prinotix.riso.common.view.RisoTitleBarView;

/**
 * Base for the member QR code layout: member name, QR image and the pay-code button.
 */
public abstract class ActivityMineMemberQrCodeBinding extends ViewDataBinding {

    @NonNull
    public final RisoTitleBarView titleBar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView qrCodeImage;
    @NonNull
    public final TextView payButton;

    /**
     * The order of the view parameters is the order in which the subclass casts bindings slots 1
     * to 4.
     */
    protected ActivityMineMemberQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, RisoTitleBarView titleBar, TextView nameText, ImageView qrCodeImage, TextView payButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.nameText = nameText;
        this.qrCodeImage = qrCodeImage;
        this.payButton = payButton;
    }
}
