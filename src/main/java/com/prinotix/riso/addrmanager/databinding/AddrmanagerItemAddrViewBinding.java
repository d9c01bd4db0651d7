/*
 * Abstract binding base for one address list row: it exposes the alias, full address, receiver
 * name and receiver phone text views and holds the ReceiverInfoBean the row displays.
 */
package com.prinotix.riso.addrmanager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.common.bean.ReceiverInfoBean;

public abstract class AddrmanagerItemAddrViewBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvFullAddress;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverPhone;

  /**
   * Bindable row data; the Impl subclass observes it and rebuilds all four texts when it changes.
   */
  @Bindable
  protected ReceiverInfoBean receiverInfo;

  protected AddrmanagerItemAddrViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgEdit, TextView tvAlias, TextView tvFullAddress,
      TextView tvExpiredTitle, TextView tvReceiverName, TextView tvReceiverPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlias = tvAlias;
    this.tvFullAddress = tvFullAddress;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverPhone = tvReceiverPhone;
  }
}
