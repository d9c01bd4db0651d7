/*
 * Abstract binding for the photo preview screen. It exposes a ConvenientBanner and a positive
 * button as public final fields that a generated subclass supplies once through the constructor,
 * which takes the button first.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.bigkoo.convenientbanner.ConvenientBanner;

public abstract class ActivityPhotoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ConvenientBanner cbPreview;

  @NonNull
  public final Button btnPositive;

  protected ActivityPhotoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnPositive, ConvenientBanner cbPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPreview = cbPreview;
    this.btnPositive = btnPositive;
  }
}
