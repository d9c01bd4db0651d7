/*
 * Holds typed references to the SMS code screen's input field, next button and three text views,
 * assigned once by the constructor.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCheckSmsCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText smsCodeEdit;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView loginByAccountText;

  @NonNull
  public final TextView phoneHintText;

  /**
   * tvCountdown is stored as countdownText and phgoneHintText as phoneHintText; the implementing
   * class supplies them from slots 4 and 2.
   */
  protected ActivityCheckSmsCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText smsCodeEdit, Button nextButton, TextView tvCountdown, TextView loginByAccountText,
      TextView phgoneHintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smsCodeEdit = smsCodeEdit;
    this.nextButton = nextButton;
    this.countdownText = tvCountdown;
    this.loginByAccountText = loginByAccountText;
    this.phoneHintText = phgoneHintText;
  }
}
