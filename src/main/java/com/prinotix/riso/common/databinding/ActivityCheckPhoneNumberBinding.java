/*
 * Abstract data-binding class for the phone-number check screen. It exposes the agreement
 * checkbox, the phone input, the clear icon, and the next and one-key login controls as public
 * final view fields. A generated subclass fills these fields once through the protected
 * constructor. It declares no binding variables, so the screen drives these views directly.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCheckPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLoginByAccount;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout tvCommonCheck;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout layoutOneKeyLogin;

  @NonNull
  public final TextView btnOneKeyLogin;

  /**
   * Views arrive in an order unlike the field declarations, so a subclass must pass each argument
   * at its exact position. Swapping two TextViews would still compile and silently wire the wrong
   * view.
   */
  protected ActivityCheckPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnOneKeyLogin, CheckBox cbAgreement, EditText etPhoneNumber, Button btnNext, ImageView ivDelete, LinearLayout layoutOneKeyLogin, TextView tv86, TextView tvAgreement, LinearLayout tvCommonCheck, TextView tvLoginByAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLoginByAccount = tvLoginByAccount;
    this.tv86 = tv86;
    this.etPhoneNumber = etPhoneNumber;
    this.ivDelete = ivDelete;
    this.tvCommonCheck = tvCommonCheck;
    this.cbAgreement = cbAgreement;
    this.tvAgreement = tvAgreement;
    this.btnNext = btnNext;
    this.layoutOneKeyLogin = layoutOneKeyLogin;
    this.btnOneKeyLogin = btnOneKeyLogin;
  }
}
