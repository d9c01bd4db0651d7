/*
 * Holds final references to the six child views of one store activity card, stored as given after
 * the library base gets the component, root and watched-field count.
 */
package com.ixrarex.riso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Base for one store activity card.
 */
public abstract class HomeItemStoreActivityViewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout activityLayout;

    @NonNull
    public final SimpleDraweeView activityImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView signUpText;

    /**
     * Four arguments are TextViews, matched to name, time, address and sign-up only by position,
     * so a caller passing them in another order compiles but fills the wrong fields.
     */
    protected HomeItemStoreActivityViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout activityLayout, SimpleDraweeView activityImage, TextView nameText, TextView timeText, TextView addressText, TextView signUpText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityLayout = activityLayout;
        this.activityImage = activityImage;
        this.nameText = nameText;
        this.timeText = timeText;
        this.addressText = addressText;
        this.signUpText = signUpText;
    }
}
