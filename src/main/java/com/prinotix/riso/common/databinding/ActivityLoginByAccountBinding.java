/*
 * Abstract binding for the account-and-password login screen. It exposes the back, input, clear,
 * password-visibility and login views and three navigation texts as public final fields. A
 * generated subclass supplies every view through the constructor. No binding variables exist, so
 * the activity handles input and clicks itself.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginByAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final ImageView ivClearAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivClearPassword;

  @NonNull
  public final ImageView ivPasswordToggle;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView phoneLogin;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView forgetPassword;

  /**
   * Parameters are in alphabetical order, not field order, so each view must go to the matching
   * position. The base constructor runs first with the local field count.
   */
  protected ActivityLoginByAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, Button btnLogin, EditText etAccount, EditText etPassword, TextView forgetPassword, ImageView ivClearAccount, ImageView ivClearPassword, ImageView ivPasswordToggle, TextView phoneLogin, TextView register) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.etAccount = etAccount;
    this.ivClearAccount = ivClearAccount;
    this.etPassword = etPassword;
    this.ivClearPassword = ivClearPassword;
    this.ivPasswordToggle = ivPasswordToggle;
    this.btnLogin = btnLogin;
    this.phoneLogin = phoneLogin;
    this.register = register;
    this.forgetPassword = forgetPassword;
  }
}
