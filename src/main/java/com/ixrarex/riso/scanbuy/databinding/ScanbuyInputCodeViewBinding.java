/*
 * Declares the views with ids of the code entry layout as public final fields: the ImageViews
 * leftImage and deleteImage, the TextViews centerText and toScanButton, the EditText codeEdit and
 * the Button affirmButton. The protected constructor passes the binding component, root view and
 * local field count to ViewDataBinding and then stores the six views in its parameter order. Each
 * field is marked @NonNull, so the subclass is expected to supply a real view for every argument,
 * matched by type and position.
 */
package com.ixrarex.riso.scanbuy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for scanbuy_input_code_view.xml: its views with ids.
 */
public abstract class ScanbuyInputCodeViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final TextView centerText;

    @NonNull
    public final EditText codeEdit;

    @NonNull
    public final ImageView deleteImage;

    @NonNull
    public final Button affirmButton;

    @NonNull
    public final TextView toScanButton;

    protected ScanbuyInputCodeViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftImage, TextView centerText, EditText codeEdit, ImageView deleteImage, Button affirmButton, TextView toScanButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.centerText = centerText;
        this.codeEdit = codeEdit;
        this.deleteImage = deleteImage;
        this.affirmButton = affirmButton;
        this.toScanButton = toScanButton;
    }
}
