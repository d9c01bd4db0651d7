/*
 * Holds final references to five views of one layout, a LinearLayout and four text views, assigned
 * once by a subclass constructor and exposed as public fields.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewItemSelectAddrBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView aliasText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView receiverNameText;

  @NonNull
  public final TextView receiverPhoneText;

  /**
   * Parameters are alphabetical, addressText then aliasText then itemLayout, which differs from
   * the field order, so subclasses must match this list.
   */
  protected ViewItemSelectAddrBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addressText, TextView aliasText, LinearLayout itemLayout, TextView receiverNameText, TextView receiverPhoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.aliasText = aliasText;
    this.addressText = addressText;
    this.receiverNameText = receiverNameText;
    this.receiverPhoneText = receiverPhoneText;
  }
}
