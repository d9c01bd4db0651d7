/*
 * Holds typed references to the image preview screen's ConvenientBanner, stored as bannerView, and
 * its position TextView, stored as positionText, both set once by the constructor.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;

public abstract class ActivityImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ConvenientBanner bannerView;

  @NonNull
  public final TextView positionText;

  protected ActivityImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentArea, ConvenientBanner mRbvBanner, TextView tvPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = mRbvBanner;
    this.positionText = tvPosition;
  }
}
